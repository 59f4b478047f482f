/*
 * Holds the target position of a stand-up action and converts it to and from an xmlStandUp DOM
 * element whose only attribute is position.
 */
package briviro.xml.game;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.xml.XmlPrintableIF;

/**
 * Implementation of XmlStandUpIF, plus read and print capabilities.
 * @see XmlStandUpIF
 * @see XmlPrintableIF
 */
public class XmlStandUp implements XmlStandUpIF, XmlPrintableIF {

	int _position = 0;

	XmlStandUp(){
		// default constructor
	}

	/**
	 * A missing or non-numeric position attribute makes Integer.parseInt throw
	 * NumberFormatException, so no object is built.
	 */
	XmlStandUp(Element elt){
		_position = Integer.parseInt(elt.getAttribute("position"));
	}

	public void setElement(Document doc, Node parent) {
		Element elt = doc.createElement(XmlStandUpIF.TAG);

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
