/*
 * Holds one attack between an actor and a victim: its kind, the victim's side and jersey, success,
 * both players' positions and statuses, whether the ball is dropped, and the kill points. The
 * Element constructor and setElement mirror each other over the same attribute names. Three
 * attributes are optional: statuses are written only when set and dropsBall only when true, so
 * reading absent attributes back restores null statuses and false. The status getters turn a null
 * status into "ok".
 */
package briviro.xml.game;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.GameTools;
import briviro.xml.XmlPrintableIF;

public class XmlAttack implements XmlAttackIF, XmlPrintableIF {
	
	private String _kind = null;
	private boolean _victimHome = false;
	private int _victimJersey = 0;
	private boolean _success = false;
	/**
	 * Null means no status attribute; the getters report it as "ok".
	 */
	private String _actorStatus = null;
	private String _victimStatus = null;
	private String _actorPosition = null;
	private String _victimPosition = null;
	private boolean _dropsBall = false;
	private int _killPoints = 0;
	
	/* Constructors */
	XmlAttack() {}
	
	XmlAttack(Element elt) {
		_kind = elt.getAttribute("kind");
		_victimHome = elt.getAttribute("victimHome").equals("true");
		_victimJersey = GameTools.getIntFromString(elt.getAttribute("victimJersey"));
		_success = elt.getAttribute("success").equals("true");
		// Positions are kept as strings here, unlike the integer position of the move elements.
		_actorPosition = elt.getAttribute("actorPosition");
		_victimPosition = elt.getAttribute("victimPosition");
		_killPoints = GameTools.getIntFromString(elt.getAttribute("killPoints"));
		// DOM getAttribute returns an empty string for a missing attribute, so an empty value is
		// treated as absent and the field stays null.
		String aux = elt.getAttribute("actorStatus"); 
		if (!aux.equals(""))
			_actorStatus = aux;
		aux = elt.getAttribute("victimStatus");
		if (!aux.equals(""))
			_victimStatus = aux;
		aux = elt.getAttribute("dropsBall");
		if (!aux.equals(""))
			_dropsBall = aux.equals("true");
	}
	
	/* Add data to XML document */
	public void setElement(Document doc, Node parent) {
		Element elt = doc.createElement(TAG);
		elt.setAttribute("kind", _kind);
		elt.setAttribute("victimHome", ""+_victimHome);
		elt.setAttribute("victimJersey", ""+_victimJersey);
		elt.setAttribute("success", ""+_success);
		elt.setAttribute("actorPosition", _actorPosition);
		elt.setAttribute("victimPosition", _victimPosition);
		elt.setAttribute("killPoints", ""+_killPoints);
		if (_actorStatus != null)
			elt.setAttribute("actorStatus", _actorStatus);
		if (_victimStatus != null)
			elt.setAttribute("victimStatus", _victimStatus);
		// Written only when true, since a missing dropsBall attribute already reads back as false.
		if (_dropsBall)
			elt.setAttribute("dropsBall", ""+_dropsBall);
		parent.appendChild(elt);
	}

	/* Setters */
	public void setKind(String kind) {
		_kind = kind;
	}
	public void setVictimHome(boolean home) {
		_victimHome = home;
	}
	public void setVictimJersey(int jersey) {
		_victimJersey = jersey;
	}
	public void setSuccess(boolean success) {
		_success = success;
	}
	public void setActorPosition(String position) {
		_actorPosition = position;
	}
	public void setVictimPosition(String position) {
		_victimPosition = position;
	}
	public void setKillPoints(int points) {
		_killPoints = points;
	}
	public void setActorStatus(String status) {
		_actorStatus = status;
	}
	public void setVictimStatus(String status) {
		_victimStatus = status;
	}
	public void setDropsBall(boolean dropsBall) {
		_dropsBall = dropsBall;
	}
	
	/* Getters */
	public String getKind() {
		return _kind;
	}
	public boolean isVictimHome() {
		return _victimHome;
	}
	public int getVictimJersey() {
		return _victimJersey;
	}
	public boolean isSuccess() {
		return _success;
	}
	public String getActorPosition() {
		return _actorPosition;
	}
	public String getVictimPosition() {
		return _victimPosition;
	}
	public int getKillPoints() {
		return _killPoints;
	}
	/**
	 * Returns "ok" when no status was read or set, so this getter never returns null.
	 */
	public String getActorStatus() {
		if (_actorStatus != null)
			return _actorStatus;
		else
			return "ok";
	}
	public String getVictimStatus() {
		if (_victimStatus != null)
			return _victimStatus;
		else
			return "ok";
	}
	public boolean isDropsBall() {
		return _dropsBall;
	}	
	
}
