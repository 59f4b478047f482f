/*
 * Models one turn as its number, ball and two scores, plus a list of player positions and an
 * ordered list of numbered actions, and converts it to and from an xmlTurn DOM element. Reading
 * parses the attributes, then rebuilds the actions sorted by their number attribute and the
 * positions in document order, both through XmlGameBase. When a turn is built, the actor set by
 * setActorHome and setActorJersey is stamped onto each action that a getNewXml method creates,
 * numbers it and returns for the caller to fill.
 */
package briviro.xml.game;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import briviro.GameTools;
import briviro.xml.XmlPrintableIF;

/**
 * Implementation of XmlTurnIF, plus read and print capabilities.
 * @see XmlTurnIF
 * @see XmlPrintableIF
 */
public class XmlTurn implements XmlTurnIF, XmlPrintableIF {
	int _number = 0;
	int _ball = 0;
	int _homeScore = 0;
	int _awayScore = 0;

	/**
	 * Action wrappers in the order they were added, numbered from 1 to size by addAction.
	 */
	ArrayList _actions = new ArrayList();
	ArrayList _players = new ArrayList();

	/**
	 * The current actor is copied into each action as it is created; setElement does not write it,
	 * so a turn read from XML starts with false and 0.
	 */
	private boolean _actorHome;
	private int _actorJersey;
	
	XmlTurn(){
		// default constructor
	}

	XmlTurn(Element elt){
		_number = GameTools.getIntFromString(elt.getAttribute("number"));
		_ball = GameTools.getIntFromString(elt.getAttribute("ball"));
		_homeScore = GameTools.getIntFromString(elt.getAttribute("homeScore"));
		_awayScore = GameTools.getIntFromString(elt.getAttribute("awayScore")); 

		Element aux = null;

		// Actions are added in the order given by their "number" attribute
		NodeList list = elt.getElementsByTagName("xmlAction");
		// For each expected number i+1, the whole list is scanned for the element with that
		// number. With document order 2,1, i=0 matches j=1 and i=1 matches j=0. If no element
		// carries i+1, the scan ends with aux at the last element, and that element is added.
		for( int i = 0; i < list.getLength(); i++){
			for( int j = 0; j < list.getLength(); j++){
				aux = (Element)list.item(j);
				int number = Integer.parseInt(aux.getAttribute("number"));
				if( number == i+1 ) break;
			}
			XmlActionIF xmlAct = XmlGameBase.getXmlAction(aux);
			_actions.add(xmlAct);
		}

		// Positions keep document order; getElementsByTagName also matches nested descendants, not
		// only direct children.
		list = elt.getElementsByTagName("xmlPlayerPosition");
		for( int i = 0; i < list.getLength(); i++){
			aux = (Element)list.item(i);		
			_players.add(XmlGameBase.getXmlPlayerPosition(aux));
		}
	}

	/**
	 * The turn element is appended to parent before its children, and positions are written before
	 * actions. Reading matches by tag name, so this order does not affect how either list is
	 * parsed.
	 */
	public void setElement(Document doc, Node parent) {
		Element elt = doc.createElement(XmlTurnIF.TAG);
		elt.setAttribute("number", ""+_number);
		elt.setAttribute("ball", ""+_ball);
		elt.setAttribute("homeScore", ""+_homeScore);
		elt.setAttribute("awayScore", ""+_awayScore);
		parent.appendChild(elt);

		// Each stored entry is cast to XmlPrintableIF, so an entry that does not implement it
		// throws ClassCastException.
		for( int i = 0; i < _players.size(); i++){
			((XmlPrintableIF)_players.get(i)).setElement(doc, elt);
		}

		for( int i = 0; i < _actions.size(); i++){
			((XmlPrintableIF)_actions.get(i)).setElement(doc, elt);
		}
	}

	public void setNumber(int number) {
		_number = number;
	}

	public void setBall(int ball) {
		_ball = ball;
	}

	public void setHomeScore(int score) {
		_homeScore = score;		
	}

	public void setAwayScore(int score) {
		_awayScore = score;		
	}

	public int getNumber() {
		return _number;
	}

	public int getBall() {
		return _ball;
	}

	public int getHomeScore() {
		return _homeScore;
	}

	public int getAwayScore() {
		return _awayScore;
	}

	/**
	 * The new action is numbered size+1 before it is added, so the first gets 1, matching the
	 * order the reading constructor rebuilds. The actor is copied at this moment, so setActorHome
	 * and setActorJersey must come before the getNewXml call they apply to.
	 */
	private void addAction(Object action) {
		XmlActionIF xmlAct = XmlGameBase.getXmlAction();
		xmlAct.setNumber(_actions.size()+1);
		xmlAct.setCommentId(GameTools.getRandomInt(3)); // Pick a random comment
		xmlAct.setActorHome(_actorHome);
		xmlAct.setActorJersey(_actorJersey);
		xmlAct.setAction(action);
		_actions.add(xmlAct);
	}
	
	/**
	 * Unlike the action factories, a position is added directly, with no wrapper or number.
	 */
	public XmlPlayerPositionIF getNewXmlPlayerPosition() {
		XmlPlayerPositionIF pos = XmlGameBase.getXmlPlayerPosition();
		_players.add(pos);
		return pos;
	}

	/**
	 * Every action factory below follows this pattern: create through XmlGameBase, wrap via
	 * addAction, and return the inner object, which the caller fills in place after it is already
	 * registered.
	 */
	public XmlDontKnowBallIF getNewXmlDontKnowBall() {
		XmlDontKnowBallIF action = XmlGameBase.getXmlDontKnowBall();
		addAction(action);
		return action;
	}
	
	public XmlDontKnowMoveIF getNewXmlDontKnowMove() {
		XmlDontKnowMoveIF action = XmlGameBase.getXmlDontKnowMove();
		addAction(action);
		return action;
	}

	public XmlMoveIF getNewXmlMove() {
		XmlMoveIF action = XmlGameBase.getXmlMove();		
		addAction(action);
		return action;
	}

	public XmlBlockedMoveIF getNewXmlBlockedMove() {
		XmlBlockedMoveIF action = XmlGameBase.getXmlBlockedMove();		
		addAction(action);
		return action;
	}

	public XmlPassIF getNewXmlPass() {
		XmlPassIF action = XmlGameBase.getXmlPass();		
		addAction(action);
		return action;
	}

	public XmlShootIF getNewXmlShoot() {
		XmlShootIF action = XmlGameBase.getXmlShoot();		
		addAction(action);
		return action;
	}

	public XmlStandUpIF getNewXmlStandUp() {
		XmlStandUpIF action = XmlGameBase.getXmlStandUp();		
		addAction(action);
		return action;
	}

	public XmlAttackIF getNewXmlAttack() {
		XmlAttackIF action = XmlGameBase.getXmlAttack();
		addAction(action);
		return action;
	}

	public XmlLaunchGrenadeIF getNewXmlLaunchGrenade() {
		XmlLaunchGrenadeIF action = XmlGameBase.getXmlLaunchGrenade();
		addAction(action);
		return action;
	}

	public XmlNoGrenadeIF getNewXmlNoGrenade() {
		XmlNoGrenadeIF action = XmlGameBase.getXmlNoGrenade();
		addAction(action);
		return action;
	}
	
	public XmlHooligansIF getNewXmlHooligans() {
		XmlHooligansIF action = XmlGameBase.getXmlHooligans();
		addAction(action);
		return action;
	}
	
	public XmlKeepBallIF getNewXmlKeepBall() {
		XmlKeepBallIF action = XmlGameBase.getXmlKeepBall();		
		addAction(action);
		return action;
	}

	public XmlTakeBallIF getNewXmlTakeBall() {
		XmlTakeBallIF action = XmlGameBase.getXmlTakeBall();		
		addAction(action);
		return action;
	}
	
	public XmlWaitIF getNewXmlWait() {
		XmlWaitIF action = XmlGameBase.getXmlWait();		
		addAction(action);
		return action;
	}
	
	public XmlBonusIF getNewXmlBonus() {
		XmlBonusIF action = XmlGameBase.getXmlBonus();		
		addAction(action);
		return action;
	}
	
	public int getNumberOfPlayerPositions() {
		return _players.size();
	}
	
	public XmlPlayerPositionIF getXmlPlayerPosition(int index) {
		return (XmlPlayerPositionIF)_players.get(index);
	}
	
	public int getNumberOfActions() {
		return _actions.size();
	}
	
	public XmlActionIF getXmlAction(int index) {
		return (XmlActionIF)_actions.get(index);
	}

	public void setActorHome(boolean home) {
		_actorHome = home;
	}

	public void setActorJersey(int jersey) {
		_actorJersey = jersey;
	}
}
