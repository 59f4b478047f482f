/*
 * Represents one player in a game's XML: jersey index, jersey number text, code, name and control
 * status, plus a list of transplant children. The Element constructor reads it from an
 * xmlGamePlayer element, and setElement writes it back, appending the player element before its
 * transplant children in list order. Transplants are added either by parsing or through
 * getNewXmlPlayerTransplant, and can be fetched by position or by localization.
 */
package briviro.xml.game;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import briviro.GameTools;
import briviro.xml.XmlPlayerTransplant;
import briviro.xml.XmlPlayerTransplantIF;
import briviro.xml.XmlPrintableIF;

public class XmlGamePlayer implements XmlGamePlayerIF, XmlPrintableIF {

    int _jersey;
    String _jerseyNumber;
    int _code;
    String _name;
    String _status;
    private ArrayList _transplants = new ArrayList();

    XmlGamePlayer() {
        _jersey = 0;
        _jerseyNumber = "";
        _code = 0;
        _name = null;
        _status = null;
    }

    XmlGamePlayer(Element elt) {
        _jersey = GameTools.getIntFromString(elt.getAttribute("jersey"));
        _jerseyNumber = elt.getAttribute("jerseyNumber");
        _code = GameTools.getIntFromString(elt.getAttribute("code"));
        _name = elt.getAttribute("name");
        _status = elt.getAttribute("control");
        // A DOM getAttribute call returns an empty string when the attribute is absent, so a
        // missing or empty control falls back to CONTROL_NORMAL and a parsed player always has a
        // non-empty status.
        if( _status == null || _status.length() == 0 ) _status = XmlGamePlayerIF.CONTROL_NORMAL;
        
        // getElementsByTagName searches all descendants, not only direct children, so transplants
        // nested deeper under this element are collected too.
        NodeList list = elt.getElementsByTagName("xmlPlayerTransplant");
        for (int i = 0; i < list.getLength(); i++) {
            Element aux = (Element) list.item(i);
            _transplants.add( XmlGameBase.getXmlPlayerTransplant(aux) );
        }

    }

    public void setElement(Document doc, Node parent) {
        Element elt = doc.createElement(TAG);
        elt.setAttribute("jersey", "" + _jersey);
        elt.setAttribute("jerseyNumber", _jerseyNumber);
        elt.setAttribute("name", _name);
        elt.setAttribute("code", "" + _code);
        elt.setAttribute("control", _status);
        parent.appendChild(elt);

        for( int i = 0 ; i < _transplants.size() ; i++ )
            ((XmlPlayerTransplant) _transplants.get(i)).setElement(doc,elt);
        
    }

    public void setJersey(int jersey) {
        _jersey = jersey;
    }

    public void setJerseyNumber(String jerseyNumber) {
        _jerseyNumber = jerseyNumber;
    }

    public void setCode(int code) {
        _code = code;
    }

    public void setName(String name) {
        _name = name;
    }

    public void setControlStatus(String status) {
        _status = status;
    }

    public int getCode() {
        return _code;
    }

    public int getJersey() {
        return _jersey;
    }

    public String getJerseyNumber() {
        return _jerseyNumber;
    }

    public String getName() {
        return _name;
    }

    public String getControlStatus() {
        return _status;
    }

    /**
     * Creates a transplant with its default values, stores it in this player's list at once and
     * returns it for the caller to fill; the next setElement writes it.
     */
    public XmlPlayerTransplantIF getNewXmlPlayerTransplant() {
        XmlPlayerTransplantIF transplant = XmlGameBase.getXmlPlayerTransplant();
        _transplants.add(transplant);
        return transplant;
    }

    public int getNumberOfPlayerTransplants() {
        return _transplants.size();
    }

    public XmlPlayerTransplantIF getXmlPlayerTransplant(int index) {
        return (XmlPlayerTransplantIF) _transplants.get(index);
    }

    /**
     * A linear scan that returns the first transplant matching both localization and localization
     * index, so a lookup for (2, 0) skips one at (2, 1); it returns null when none match.
     */
    public XmlPlayerTransplantIF getXmlPlayerTransplantByLocalization(int localization, int index) {
        for( int i=0 ; i < this.getNumberOfPlayerTransplants() ; i++ ) {
            XmlPlayerTransplantIF transplant = this.getXmlPlayerTransplant(i);
            if( transplant.getLocalization() == localization && transplant.getLocalizationIndex() == index ) {
                return transplant;
            }
        }
        return null;
    }

}
