/*
 * Holds one penalty shot and converts it to and from a DOM element whose attributes setElement
 * writes in full and the Element constructor reads back. The shot number has protected accessors
 * outside XmlPenaltyShotIF, so XmlPenalties sets it when creating shots.
 */
package briviro.xml.game;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.GameTools;
import briviro.xml.XmlPrintableIF;

public class XmlPenaltyShot implements XmlPenaltyShotIF, XmlPrintableIF {

	/**
	 * Defaults to 1, the lowest id the Element constructor keeps.
	 */
	private int _commentId = 1;
	private int _number = 0;
	private int _shooterJersey = 0;
	private boolean _shooterHome = false;
	private int _goalJersey = 0;
	private boolean _success = false;

	XmlPenaltyShot() {
		// do nothing
	}

	XmlPenaltyShot(Element elt) {
		_number = GameTools.getIntFromString(elt.getAttribute("number"));
		_commentId = GameTools.getIntFromString(elt.getAttribute("commentId"));
		// A comment id below 1, such as 0, is raised to 1.
		if (_commentId < 1) {
			_commentId = 1;
		}
		_shooterJersey = GameTools.getIntFromString(elt
				.getAttribute("shooterJersey"));
		// Only the exact string true sets a flag; an absent attribute or any other value gives
		// false.
		_shooterHome = (elt.getAttribute("shooterHome").equals("true"));
		_goalJersey = GameTools.getIntFromString(elt.getAttribute("goalJersey"));
		_success = (elt.getAttribute("success").equals("true"));
	}

	public void setElement(Document doc, Node parent) {
		Element elt = doc.createElement(XmlPenaltyShotIF.TAG);
		elt.setAttribute("number", "" + _number);
		elt.setAttribute("commentId", "" + _commentId);
		elt.setAttribute("shooterJersey", "" + _shooterJersey);
		elt.setAttribute("shooterHome", "" + _shooterHome);
		elt.setAttribute("goalJersey", "" + _goalJersey);
		elt.setAttribute("success", "" + _success);
		parent.appendChild(elt);
	}

	/**
	 * Protected so that package classes such as XmlPenalties assign the sequence number, not
	 * holders of the interface.
	 */
	protected void setNumber(int number) {
		_number = number;
	}

	public void setCommentId(int id) {
		_commentId = id;
	}

	public void setShooterJersey(int jersey) {
		_shooterJersey = jersey;
	}

	public void setShooterHome(boolean home) {
		_shooterHome = home;
	}

	public void setGoalJersey(int jersey) {
		_goalJersey = jersey;
	}

	public void setSuccess(boolean success) {
		_success = success;
	}

	protected int getNumber() {
		return _number;
	}

	public int getCommentId() {
		return _commentId;
	}

	public int getShooterJersey() {
		return _shooterJersey;
	}

	public boolean isShooterHome() {
		return _shooterHome;
	}

	public int getGoalJersey() {
		return _goalJersey;
	}

	public boolean isSuccess() {
		return _success;
	}

}
