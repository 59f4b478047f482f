/*
 * Holds an integer position in memory and, when serialized under a parent node, appends an
 * xmlHooligans element that carries no attributes.
 */
package briviro.xml.game;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.xml.XmlPrintableIF;

public class XmlHooligans implements XmlHooligansIF, XmlPrintableIF {

    int _position;

    XmlHooligans() {
        _position = 0;
    }

    XmlHooligans(Element elt) {

    }

    public void setElement(Document doc, Node parent) {
        Element elt = doc.createElement(TAG);
        parent.appendChild(elt);
    }

    public void setPosition(int position) {
        _position = position;
    }

    public int getPosition() {
        return _position;
    }
}
