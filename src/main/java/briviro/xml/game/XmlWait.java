/*
 * Holds a wait action's position, writes it as an xmlWait element with a position attribute, and
 * parses it back from one.
 */
package briviro.xml.game;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.xml.XmlPrintableIF;

/**
 * Implementation of XmlWaitIF, plus read and print capabilities.
 * @see XmlWaitIF
 * @see XmlPrintableIF
 */
public class XmlWait implements XmlWaitIF, XmlPrintableIF {
	
	int _position = 0;
	
	XmlWait(){
		// default constructor
	}
	
	/**
	 * Integer.parseInt rejects a missing or non-numeric position with NumberFormatException.
	 */
	XmlWait(Element elt){
		_position = Integer.parseInt(elt.getAttribute("position"));
	}

	public void setElement(Document doc, Node parent) {
		Element elt = doc.createElement(XmlWaitIF.TAG);
		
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
