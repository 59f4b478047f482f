/*
 * Holds the integer position of a don't-know-move action and converts it to and from an
 * xmlDontKnowMove element.
 */
package briviro.xml.game;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.xml.XmlPrintableIF;

public class XmlDontKnowMove implements XmlDontKnowMoveIF, XmlPrintableIF {

	int _position = 0;
	
	XmlDontKnowMove() {}
	
	XmlDontKnowMove(Element elt) {
		// Integer.parseInt throws NumberFormatException if the position attribute is missing or
		// not a number.
		_position = Integer.parseInt(elt.getAttribute("position"));
	}
	
	public void setElement(Document doc, Node parent) {
		Element elt = doc.createElement(TAG);
		elt.setAttribute("position", ""+_position);
		parent.appendChild(elt);
	}
	
	public void setPosition(int position) {
		_position = position;
	}
	
	public int getPosition() {
		return _position;
	}	
	
}
