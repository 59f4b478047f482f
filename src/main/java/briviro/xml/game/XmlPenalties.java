/*
 * Holds a penalty series, made of winner flags, a comment id and an ordered list of shots, and
 * converts it to and from a DOM element. Shots are created through getNewXmlPenaltyShot or parsed
 * from child elements, and setElement appends the series element to the parent before appending
 * each shot under it.
 */
package briviro.xml.game;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import briviro.GameTools;
import briviro.xml.XmlPrintableIF;

public class XmlPenalties implements XmlPenaltiesIF, XmlPrintableIF {

	private int _commentId = 1;
	private boolean _homeWinner = false;
	private boolean _defaultWinner = false;

	/**
	 * Raw list of shot objects; getXmlPenaltyShot and setElement cast its entries, so only shot
	 * instances may be added.
	 */
	private ArrayList _shots = new ArrayList();

	XmlPenalties() {
		_commentId = GameTools.getRandomInt(3);
	}

	XmlPenalties(Element elt) {
		_homeWinner = (elt.getAttribute("homeWinner").equals("true"));
		_defaultWinner = (elt.getAttribute("defaultWinner").equals("true"));
		_commentId = GameTools.getIntFromString(elt.getAttribute("commentId"));
		// Any comment id below 1, such as 0 or a negative value, is raised to 1.
		if (_commentId < 1) {
			_commentId = 1;
		}

		// getElementsByTagName returns matching descendants at any depth in document order, so
		// shots keep their written order.
		NodeList list = elt
				.getElementsByTagName(XmlPenaltyShotIF.TAG);
		for (int i = 0; i < list.getLength(); i++) {
			Element aux = (Element) list.item(i);
			_shots.add(XmlGameBase.getXmlPenaltyShot(aux));
		}
	}

	public void setElement(Document doc, Node parent) {
		Element elt = doc.createElement(XmlPenaltiesIF.TAG);
		elt.setAttribute("commentId", "" + _commentId);
		elt.setAttribute("homeWinner", "" + _homeWinner);
		elt.setAttribute("defaultWinner", "" + _defaultWinner);
		parent.appendChild(elt);

		for (int i = 0; i < _shots.size(); i++) {
			((XmlPrintableIF) _shots.get(i)).setElement(doc, elt);
		}
	}

	public void setCommentId(int id) {
		_commentId = id;
	}

	public void setHomeWinner(boolean home) {
		_homeWinner = home;
	}

	public void setDefaultWinner(boolean defaultWin) {
		_defaultWinner = defaultWin;
	}

	public int getCommentId() {
		return _commentId;
	}

	public boolean isHomeWinner() {
		return _homeWinner;
	}

	public boolean isDefaultWinner() {
		return _defaultWinner;
	}

	public XmlPenaltyShotIF getNewXmlPenaltyShot() {
		XmlPenaltyShot shot = (XmlPenaltyShot) XmlGameBase.getXmlPenaltyShot();
		// Numbers are 1-based by list size: with two shots stored, the new one gets number 3.
		shot.setNumber(_shots.size() + 1);
		shot.setCommentId(GameTools.getRandomInt(3));
		_shots.add(shot);
		return shot;
	}

	public int getNumberOfPenaltyShots() {
		return _shots.size();
	}

	public XmlPenaltyShotIF getXmlPenaltyShot(int index) {
		return (XmlPenaltyShotIF) _shots.get(index);
	}

}
