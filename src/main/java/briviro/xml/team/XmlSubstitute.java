/*
 * Pairs a number with a jersey for one substitution entry and maps both to attributes of one DOM
 * element. The Element constructor reads the attributes and setElement writes them.
 */
package briviro.xml.team;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.xml.XmlPrintableIF;

/**
 * XmlSubstitute
 *
 * Just contain a substitute line-up for a quarter
 */
public class XmlSubstitute implements XmlSubstituteIF, XmlPrintableIF {
	int _number=0;
	int _jersey=0;
	
	/** empty constructor */
	XmlSubstitute() {
	}
	
	/** create a substitute from an xml node */
	XmlSubstitute(Element elt) {
		// Both attributes are required: Integer.parseInt throws NumberFormatException if either
		// one is empty or not a whole number.
		_number=Integer.parseInt(elt.getAttribute("number"));
		_jersey=Integer.parseInt(elt.getAttribute("jersey"));
	}
	
	@Override public void setElement(Document doc,Node parent) {
		Element elt=doc.createElement(TAG);
		// Attributes are looked up by name, so writing jersey before number does not affect
		// reading.
		elt.setAttribute("jersey",""+_jersey);
		elt.setAttribute("number",""+_number);
		parent.appendChild(elt);
	}
	
	@Override public void setNumber(int number) {_number=number;}
	@Override public void setJersey(int jersey) {_jersey=jersey;}
	@Override public int getNumber() {return _number;}
	@Override public int getJersey() {return _jersey;}
}
