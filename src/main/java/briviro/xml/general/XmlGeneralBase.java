/*
 * Static factories that give a blank XmlGeneral or one read from an Element, since its
 * constructors are package-private.
 */
package briviro.xml.general;

import org.w3c.dom.Element;

import briviro.xml.XmlBase;

public class XmlGeneralBase extends XmlBase {

	public static XmlGeneral getXmlGeneral() {
		return new XmlGeneral();
	}
	
	public static XmlGeneral getXmlGeneral(Element elt) {
		return new XmlGeneral(elt);
	}
	
}
