/*
 * Holds scouting details (a number, a stadium location and a duration) and maps them to attributes
 * of one DOM element with the same names. The Element constructor reads the three attributes, and
 * setElement writes them back as a single child of the given parent.
 */
package briviro.xml.team;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.GameTools;
import briviro.xml.XmlPrintableIF;

/**
 * XmlScout
 *
 * scouting a player: which team, location in stadium, duration.
 */
public class XmlScout implements XmlScoutIF,XmlPrintableIF {
	private int _number=0;
	private String _location=null;
	private int _duration=0;
	
	
	/** empty constructor */
	XmlScout() {
	}
	
	/** create a scout from an xml node */
	XmlScout(Element elt) {
		_number=GameTools.getIntFromString(elt.getAttribute("number"));
		_location=elt.getAttribute("location");
		_duration=GameTools.getIntFromString(elt.getAttribute("duration"));
	}
	
	@Override public int getNumber() {return _number;}
	@Override public String getLocation() {return _location;}
	@Override public int getDuration() {return _duration;}

	@Override public void setNumber(int number) {
		_number = number;
	}

	@Override public void setLocation(String location) {
		_location = location;
	}

	@Override public void setDuration(int duration) {
		_duration = duration;
	}


	public void setElement(Document doc,Node parent) {
		Element elt=doc.createElement(TAG);
		elt.setAttribute("number",""+_number);
		// A null location is turned into the text "null" by string concatenation.
		elt.setAttribute("location",""+_location);
		elt.setAttribute("duration",""+_duration);
		parent.appendChild(elt);
	}
}
