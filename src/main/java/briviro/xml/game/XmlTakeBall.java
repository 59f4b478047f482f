/*
 * Holds the position of a take-ball action, writes it as an xmlTakeBall element with one position
 * attribute, and reads it back from one.
 */
package briviro.xml.game;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.xml.XmlPrintableIF;

public class XmlTakeBall implements XmlTakeBallIF, XmlPrintableIF {

	int _position = 0;

	XmlTakeBall(){
		// default constructor
	}
	
	/**
	 * A missing or non-numeric position makes Integer.parseInt throw NumberFormatException.
	 */
	XmlTakeBall(Element elt){
		_position = Integer.parseInt(elt.getAttribute("position"));
	}
	
	public void setElement(Document doc, Node parent) {
		Element elt = doc.createElement(XmlTakeBallIF.TAG);
		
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
