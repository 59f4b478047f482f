/*
 * Carries a single position, read from and written to the position attribute of an xmlKeepBall
 * element.
 */
package briviro.xml.game;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.xml.XmlPrintableIF;

public class XmlKeepBall implements XmlKeepBallIF, XmlPrintableIF {

    int _position;

    XmlKeepBall() {
        _position = 0;
    }

    XmlKeepBall(Element elt) {
        // Integer.parseInt throws NumberFormatException when the attribute is absent, which reads
        // as an empty string, or is not a number.
        _position = Integer.parseInt(elt.getAttribute("position"));
    }

    public void setElement(Document doc, Node parent) {
        Element elt = doc.createElement(TAG);
        elt.setAttribute("position", "" + _position);
        parent.appendChild(elt);
    }

    public void setPosition(int position) {
        _position = position;
    }

    public int getPosition() {
        return _position;
    }
}
