/*
 * Holds just a target code, read from and written to the to attribute of an xmlNoGrenade element,
 * with GameTools parsing the attribute when reading.
 */
package briviro.xml.game;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.GameTools;
import briviro.xml.XmlPrintableIF;

public class XmlNoGrenade implements XmlNoGrenadeIF, XmlPrintableIF {

	private int _to;
		
	XmlNoGrenade() {
		_to = 0;
	}
		
	XmlNoGrenade( Element elt ) {
	    _to = GameTools.getIntFromString(elt.getAttribute("to"));
	}

	public int getTo() { return _to; }
	public void setTo( int to ) { _to = to; }


	/**
	 * Writes the code even when it still holds the default of 0.
	 */
	public void setElement( Document doc , Node parent ) {
	    Element elt = doc.createElement(TAG);
		elt.setAttribute( "to" , "" + _to );
		parent.appendChild(elt);
	}

	
		
}
