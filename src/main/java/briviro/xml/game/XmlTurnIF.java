/*
 * Declares the turn contract: scalar setters and getters, factory methods that each create,
 * register and return a new position or a new action of one kind, and indexed reads of both lists.
 */
package briviro.xml.game;

/**
 * All information regarding one turn (or round) of the current match in a game event stage.
 */
public interface XmlTurnIF {
	public static final String TAG = "xmlTurn";
	
	public void setNumber(int number);
	public void setBall(int ball);
	public void setHomeScore(int score);
	public void setAwayScore(int score);
	/**
	 * In XmlTurn, the actor set here is stamped onto actions created afterwards by the getNewXml
	 * methods, so it must be set first.
	 */
	public void setActorHome(boolean home);
	public void setActorJersey(int jersey);

	public XmlPlayerPositionIF getNewXmlPlayerPosition();	
	public XmlMoveIF getNewXmlMove();	
	public XmlBlockedMoveIF getNewXmlBlockedMove();
	public XmlDontKnowMoveIF getNewXmlDontKnowMove();
	public XmlStandUpIF getNewXmlStandUp();
	public XmlWaitIF getNewXmlWait();	
	public XmlDontKnowBallIF getNewXmlDontKnowBall();	
	public XmlPassIF getNewXmlPass();	
	public XmlShootIF getNewXmlShoot();	
	public XmlKeepBallIF getNewXmlKeepBall();	
	public XmlTakeBallIF getNewXmlTakeBall();
	public XmlAttackIF getNewXmlAttack();
	public XmlLaunchGrenadeIF getNewXmlLaunchGrenade();
	public XmlNoGrenadeIF getNewXmlNoGrenade();
	public XmlHooligansIF getNewXmlHooligans();
	public XmlBonusIF getNewXmlBonus();
	
	public int getNumber();
	public int getBall();
	public int getHomeScore();
	public int getAwayScore();
	
	/**
	 * Indexes run from 0 to the matching count minus one.
	 */
	public int getNumberOfPlayerPositions();
	public XmlPlayerPositionIF getXmlPlayerPosition(int index);
	public int getNumberOfActions();
	public XmlActionIF getXmlAction(int index);
}
