/*
 * Stores a player's jersey number and code, and maps them to and from an xmlTeamPlayer element
 * that carries both as attributes.
 */
package briviro.xml.game;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.xml.XmlPrintableIF;

/**
 * Implementation of XmlTeamPlayerIF, plus read and print capabilities.
 * @see XmlTeamPlayerIF
 * @see XmlPrintableIF
 */
public class XmlTeamPlayer implements XmlTeamPlayerIF, XmlPrintableIF {

	int _jersey = 0;
	int _code = 0;
	
	XmlTeamPlayer(){
		// default constructor
	}
	
	/**
	 * Both attributes must hold whole numbers; a missing or non-numeric one makes Integer.parseInt
	 * throw NumberFormatException, and no object is built.
	 */
	XmlTeamPlayer(Element elt){
		_jersey = Integer.parseInt(elt.getAttribute("jersey"));
		_code = Integer.parseInt(elt.getAttribute("code"));
	}

	public void setElement(Document doc, Node parent) {
		Element elt = doc.createElement(XmlTeamPlayerIF.TAG);
		
		elt.setAttribute("jersey", ""+_jersey);
		elt.setAttribute("code", ""+_code);
		
		parent.appendChild(elt);
	}

	public void setJersey(int jersey) {
		_jersey = jersey;
	}

	public void setCode(int code) {
		_code = code;	
	}

	public int getJersey() {
		return _jersey;
	}

	public int getCode() {
		return _code;
	}
}
