/*
 * Holds the points of a bonus action and converts them to and from an xmlBonus element.
 */
package briviro.xml.game;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.xml.XmlPrintableIF;

public class XmlBonus implements XmlBonusIF, XmlPrintableIF {

	private int _points = 0;
	
	XmlBonus() {}
	
	XmlBonus(Element elt) {
		// Throws NumberFormatException when points is missing or not an integer.
		_points = Integer.parseInt(elt.getAttribute("points"));
	}
	
	public void setElement(Document doc, Node parent) {
		Element elt = doc.createElement(TAG);
		elt.setAttribute("points", ""+_points);
		parent.appendChild(elt);	
	}

	public void setPoints(int points) {
		_points = points;
	}
	
	public int getPoints() {
		return _points;
	}	
	
}
