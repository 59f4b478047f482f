/*
 * Records which team and jersey an attack hit, and maps them to and from an xmlVictim element with
 * home and jersey attributes.
 */
package briviro.xml.game;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.GameTools;
import briviro.xml.XmlPrintableIF;

/**
 * Implementation of XmlVictimIF, plus read and print capabilities.
 * @see XmlVictimIF
 * @see XmlPrintableIF
 */
public class XmlVictim implements XmlVictimIF, XmlPrintableIF {
	
	private boolean _home = false;
	private int _jersey = 0;

	XmlVictim(){
		// default constructor
	}
	
	XmlVictim(Element elt){
		// Only the exact string true sets home; a missing attribute reads as an empty string and
		// so as false, and the true or false that setElement writes round-trips.
		_home = elt.getAttribute("home").equals("true");
		_jersey = GameTools.getIntFromString(elt.getAttribute("jersey"));
	}
	
	public void setElement(Document doc, Node parent) {
		Element elt = doc.createElement(XmlVictimIF.TAG);
		elt.setAttribute("home", ""+_home);
		elt.setAttribute("jersey", ""+_jersey);
		parent.appendChild(elt);
	}
	
	public void setHomeTeam(boolean home) {
		_home = home;
	}

	public void setJersey(int jersey) {
		_jersey = jersey;
	}
	
	public boolean isHomeTeam() {
		return _home;
	} 

	public int getJersey() {
		return _jersey;
	}
}
