/*
 * Holds one numbered action of a game: the acting player's side and jersey, a comment id, and one
 * nested action element such as a move, pass, shoot or attack. The Element constructor reads these
 * from an xmlAction element and hands the nested child to the matching XmlGameBase factory.
 * setElement writes the attributes back and then appends the nested action inside the new element.
 * Builders use the package-private no-arg constructor plus the setters instead.
 */
package briviro.xml.game;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.GameTools;
import briviro.xml.XmlPrintableIF;

public class XmlAction implements XmlActionIF, XmlPrintableIF {

	private int _number = 0;
	private boolean _actorHome = false;
	private int _actorJersey = 0;
	/**
	 * Starts at 1, and the parsing constructor raises any value below 1 to 1; setCommentId does
	 * not apply that floor.
	 */
	private int _commentId = 1;
	
	/**
	 * The nested action is written as the child of the xmlAction element by setElement, so it must
	 * be set before that call.
	 */
	private XmlPrintableIF _action = null;
	
	/* Constructors */
	XmlAction() {}
	
	XmlAction(Element elt) {
		_number = GameTools.getIntFromString(elt.getAttribute("number"));
		_commentId = GameTools.getIntFromString(elt.getAttribute("commentId"));
		if (_commentId < 1)
			_commentId = 1;
		_actorHome = elt.getAttribute("actorHome").equals("true");
		_actorJersey = GameTools.getIntFromString(elt.getAttribute("actorJersey"));
		// Takes the first descendant element in document order, so the nested action must be the
		// first child. With no child element, item(0) is null and getTagName throws
		// NullPointerException. A tag that matches none of the checks below leaves _action null.
		Element myaction = (Element) elt.getElementsByTagName("*").item(0);
		String tag = myaction.getTagName();
		if (tag.equals("xmlMove"))
			_action = XmlGameBase.getXmlMove(myaction);
		if (tag.equals("xmlBlockedMove"))
			_action = XmlGameBase.getXmlBlockedMove(myaction);
		if (tag.equals("xmlDontKnowMove"))
			_action = XmlGameBase.getXmlDontKnowMove(myaction);
		if (tag.equals("xmlStandUp"))
			_action = XmlGameBase.getXmlStandUp(myaction);
		if (tag.equals("xmlWait"))
			_action = XmlGameBase.getXmlWait(myaction);
		if (tag.equals("xmlDontKnowBall"))
			_action = XmlGameBase.getXmlDontKnowBall(myaction);
		if (tag.equals("xmlPass"))
			_action = XmlGameBase.getXmlPass(myaction);
		if (tag.equals("xmlShoot"))
			_action = XmlGameBase.getXmlShoot(myaction);
		if (tag.equals("xmlKeepBall"))
			_action = XmlGameBase.getXmlKeepBall(myaction);
		if (tag.equals("xmlTakeBall"))
			_action = XmlGameBase.getXmlTakeBall(myaction);
		if (tag.equals("xmlAttack"))
			_action = XmlGameBase.getXmlAttack(myaction);
		if (tag.equals("xmlLaunchGrenade"))
			_action = XmlGameBase.getXmlLaunchGrenade(myaction);
		if (tag.equals("xmlNoGrenade"))
			_action = XmlGameBase.getXmlNoGrenade(myaction);
		if (tag.equals("xmlBonus"))
			_action = XmlGameBase.getXmlBonus(myaction);
		if (tag.equals("xmlHooligans"))
			_action = XmlGameBase.getXmlHooligans(myaction);
	}
	
	/* Add data to XML document */
	public void setElement(Document doc, Node parent) {
		Element elt = doc.createElement(TAG);
		elt.setAttribute("number", ""+_number);
		elt.setAttribute("commentId", ""+_commentId);
		elt.setAttribute("actorHome", ""+_actorHome);
		elt.setAttribute("actorJersey", ""+_actorJersey);
		parent.appendChild(elt);
		_action.setElement(doc, elt);
	}
	
	/* Setters */
	public void setAction(Object action) {
		// Throws ClassCastException unless the object implements XmlPrintableIF.
		_action = (XmlPrintableIF) action;
	}	
	public Object getAction() {
		return _action;
	}	
	public void setNumber(int number) {
		_number = number;
	}
	public void setCommentId(int id) {
		_commentId = id;
	}
	public void setActorHome(boolean home) {
		_actorHome = home;
	}
	public void setActorJersey(int jersey) {
		_actorJersey = jersey;
	}
	
	/* Getters */
	public int getNumber() {
		return _number;
	}
	public int getCommentId() {
		return _commentId;
	}
	public boolean isActorHome() {
		return _actorHome;
	}
	public int getActorJersey() {
		return _actorJersey;
	}
	
}
