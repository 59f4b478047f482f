/*
 * Gathers in one place the creation of the node objects of the game XML tree. Each node class gets
 * a pair of static methods: a no-arg one that returns an object with its constructor defaults, to
 * be filled through setters and later written out with setElement, and one taking a DOM Element
 * that reads that object's attributes and nested children. Parent nodes call these pairs for their
 * children both while parsing and when a caller asks for a new child, so the tree is built the
 * same way in both directions.
 */
package briviro.xml.game;

import org.w3c.dom.Element;

import briviro.xml.XmlBase;
import briviro.xml.XmlGameTeamStats;
import briviro.xml.XmlPlayerTransplant;

/**
 * Java's protected access also covers the whole package, so node classes such as XmlGamePlayer and
 * XmlLaunchGrenade, which don't extend this class, can still call these factories directly.
 */
public class XmlGameBase extends XmlBase {

    // XmlGame

    public static XmlGameIF getXmlGame() { return new XmlGame(); }
    public static XmlGameIF getXmlGame(Element elt) { return new XmlGame( elt ); }

    // XmlComposition

    protected static XmlComposition getXmlComposition() { return new XmlComposition(); }
    protected static XmlComposition getXmlComposition(Element elt) { return new XmlComposition( elt ); }
    protected static XmlGamePlayer getXmlGamePlayer() { return new XmlGamePlayer(); }
    protected static XmlGamePlayer getXmlGamePlayer(Element elt) { return new XmlGamePlayer( elt ); }
    /**
     * XmlPlayerTransplant and XmlGameTeamStats come from briviro.xml. XmlGamePlayer gets its
     * transplants only through these methods and never constructs them itself.
     */
    protected static XmlPlayerTransplant getXmlPlayerTransplant() { return new XmlPlayerTransplant(); }
    /**
     * XmlGamePlayer's Element constructor calls this once for each xmlPlayerTransplant element
     * beneath it, while its getNewXmlPlayerTransplant uses the no-arg form.
     */
    protected static XmlPlayerTransplant getXmlPlayerTransplant(Element elt) { return new XmlPlayerTransplant( elt ); }

    // xmlQuarter

    protected static XmlQuarter getXmlQuarter() { return new XmlQuarter(); }
    /**
     * Quarter, turn, statistics and player-position nodes follow the same pairing: the Element
     * form parses an existing element, and the no-arg form starts from constructor defaults.
     */
    protected static XmlQuarter getXmlQuarter(Element elt) { return new XmlQuarter( elt ); }
    protected static XmlTurn getXmlTurn() { return new XmlTurn(); }
    protected static XmlTurn getXmlTurn(Element elt) { return new XmlTurn( elt ); }
    protected static XmlQuarterStatistics getXmlQuarterStatistics() { return new XmlQuarterStatistics(); }
    protected static XmlQuarterStatistics getXmlQuarterStatistics(Element elt) { return new XmlQuarterStatistics( elt ); }
    protected static XmlPlayerPosition getXmlPlayerPosition() { return new XmlPlayerPosition(); }
    protected static XmlPlayerPosition getXmlPlayerPosition(Element elt) { return new XmlPlayerPosition( elt ); }

    // XmlAction

    protected static XmlAction getXmlAction() { return new XmlAction(); }
    protected static XmlAction getXmlAction(Element elt) { return new XmlAction( elt ); }

    // XmlDontKnowBall

    protected static XmlDontKnowBall getXmlDontKnowBall() { return new XmlDontKnowBall(); }
    protected static XmlDontKnowBall getXmlDontKnowBall(Element elt) { return new XmlDontKnowBall( elt ); }

    // XmlDontKnowMove

    protected static XmlDontKnowMove getXmlDontKnowMove() { return new XmlDontKnowMove(); }
    protected static XmlDontKnowMove getXmlDontKnowMove(Element elt) { return new XmlDontKnowMove( elt ); }

    // XmlMove

    protected static XmlMove getXmlMove() { return new XmlMove(); }
    /**
     * A move from the no-arg form has a null destination, so it serializes without destination,
     * jersey or home attributes until setDestination is called.
     */
    protected static XmlMove getXmlMove(Element elt) { return new XmlMove( elt ); }

    // XmlBlockedMove

    protected static XmlBlockedMove getXmlBlockedMove() { return new XmlBlockedMove(); }
    protected static XmlBlockedMove getXmlBlockedMove(Element elt) { return new XmlBlockedMove( elt ); }

    // XmlPass

    protected static XmlPass getXmlPass() { return new XmlPass(); }
    protected static XmlPass getXmlPass(Element elt) { return new XmlPass( elt ); }

    // XmlShoot

    protected static XmlShoot getXmlShoot() { return new XmlShoot(); }
    protected static XmlShoot getXmlShoot(Element elt) { return new XmlShoot( elt ); }

    // XmlStandUp

    protected static XmlStandUp getXmlStandUp() { return new XmlStandUp(); }
    protected static XmlStandUp getXmlStandUp(Element elt) { return new XmlStandUp( elt ); }

    // XmlAttack

    protected static XmlAttack getXmlAttack() { return new XmlAttack(); }
    protected static XmlAttack getXmlAttack(Element elt) { return new XmlAttack( elt ); }

    // XmlLaunchGrenade

    protected static XmlLaunchGrenade getXmlLaunchGrenade() { return new XmlLaunchGrenade(); }
    /**
     * A grenade from the no-arg form has a null kind and an empty victim list.
     */
    protected static XmlLaunchGrenade getXmlLaunchGrenade(Element elt) { return new XmlLaunchGrenade( elt ); }

    // XmlNoGrenade

    protected static XmlNoGrenade getXmlNoGrenade() { return new XmlNoGrenade(); }
    protected static XmlNoGrenade getXmlNoGrenade(Element elt) { return new XmlNoGrenade( elt ); }

    // XmlHooligans

    protected static XmlHooligans getXmlHooligans() { return new XmlHooligans(); }
    protected static XmlHooligans getXmlHooligans(Element elt) { return new XmlHooligans( elt ); }

    // XmlVictim

    protected static XmlVictim getXmlVictim() { return new XmlVictim(); }
    /**
     * XmlLaunchGrenade builds its victims only here: the Element form for each xmlVictim found
     * while parsing, and the no-arg form in getNewXmlVictim.
     */
    protected static XmlVictim getXmlVictim(Element elt) { return new XmlVictim( elt ); }

    // XmlKeepBall

    protected static XmlKeepBall getXmlKeepBall() { return new XmlKeepBall(); }
    /**
     * A keep-ball from the no-arg form has position 0, which setElement writes out as "0".
     */
    protected static XmlKeepBall getXmlKeepBall(Element elt) { return new XmlKeepBall( elt ); }

    // XmlTakeBall

    protected static XmlTakeBall getXmlTakeBall() { return new XmlTakeBall(); }
    protected static XmlTakeBall getXmlTakeBall(Element elt) { return new XmlTakeBall( elt ); }

    // XmlWait

    protected static XmlWait getXmlWait() { return new XmlWait(); }
    protected static XmlWait getXmlWait(Element elt) { return new XmlWait( elt ); }

    // XmlBonus

    protected static XmlBonus getXmlBonus() { return new XmlBonus(); }
    protected static XmlBonus getXmlBonus(Element elt) { return new XmlBonus( elt ); }

    // XmlPenalties

    protected static XmlPenalties getXmlPenalties() { return new XmlPenalties(); }
    protected static XmlPenalties getXmlPenalties(Element elt) { return new XmlPenalties( elt ); }

    // XmlPenaltyShot

    protected static XmlPenaltyShot getXmlPenaltyShot() { return new XmlPenaltyShot(); }
    protected static XmlPenaltyShot getXmlPenaltyShot(Element elt) { return new XmlPenaltyShot( elt ); }

    // XmlGameTeamStats

    protected static XmlGameTeamStats getXmlGameTeamStats() { return new XmlGameTeamStats(); }
    protected static XmlGameTeamStats getXmlGameTeamStats(Element elt) { return new XmlGameTeamStats( elt ); }

}
