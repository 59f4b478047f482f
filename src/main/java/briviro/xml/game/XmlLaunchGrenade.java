/*
 * Models a grenade throw: a target code, a grenade kind, whether the victim keeps the ball, and a
 * list of victim nodes. Parsing reads the three attributes and turns each xmlVictim descendant
 * into a victim through XmlGameBase. setElement writes the attributes, appends the element, and
 * then serializes each victim inside it in list order.
 */
package briviro.xml.game;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import briviro.GameTools;
import briviro.xml.XmlPrintableIF;

public class XmlLaunchGrenade implements XmlLaunchGrenadeIF,XmlPrintableIF {

	private int _to;
	private String _kind;
    private boolean _victimHasBall;
	ArrayList _victims = new ArrayList();
	
	XmlLaunchGrenade() {
		_to = 0;
		_kind = null;
        _victimHasBall = false;
	}
	
    XmlLaunchGrenade(Element elt) {
	    _to = GameTools.getIntFromString(elt.getAttribute("to"));
		_kind= elt.getAttribute("kind");
        // Only the exact text "true" gives true; a missing attribute reads as an empty string and
        // so gives false.
        _victimHasBall = elt.getAttribute("victimHasBall").equals("true");

		NodeList list = elt.getElementsByTagName("xmlVictim");
		for( int i=0 ; i < list.getLength() ; i++ ) {
			Element aux = (Element)list.item(i);
			_victims.add( XmlGameBase.getXmlVictim(aux) );
		}
            
	}

	public void setElement( Document doc , Node parent ) {
	    Element elt = doc.createElement(TAG);
		elt.setAttribute( "to" , "" + _to );
		elt.setAttribute( "kind" , _kind );
        elt.setAttribute( "victimHasBall" , "" + _victimHasBall );
		parent.appendChild(elt);
        for( int i = 0 ; i < _victims.size() ; i++ ) ((XmlPrintableIF)_victims.get(i)).setElement(doc,elt);
	}
	
	public void setTo( int to ) { _to = to; }
	public void setKind( String kind ) { _kind = kind; }
    public void setVictimHasBall( boolean hasball ) { _victimHasBall = hasball; }

	public int getTo() { return _to; }
	public String getKind() { return _kind; }
    public boolean hasVictimBall() { return _victimHasBall; }

    public int getNumberOfVictims() { return _victims.size(); }
	/**
	 * Adds the new victim to the list before returning it, so the caller's later changes appear in
	 * the serialized output.
	 */
	public XmlVictimIF getNewXmlVictim() {
        XmlVictimIF victim = XmlGameBase.getXmlVictim();
        _victims.add(victim);
        return victim;
    }
	public XmlVictimIF getXmlVictim( int index ) {
        return (XmlVictimIF)_victims.get(index);
    }
	
		
}
