/*
 * Static factories for the research classes, each with a blank and an Element-reading form; the
 * technology and running-research ones are protected, so only this package and subclasses reach
 * them, as XmlResearch does while loading and adding entries.
 */
package briviro.xml.research;

import org.w3c.dom.Element;

import briviro.xml.XmlBase;

public class XmlResearchBase extends XmlBase {

	public static XmlResearch getXmlResearch() {
		return new XmlResearch();
	}
	
	public static XmlResearch getXmlResearch(Element elt) {
		return new XmlResearch(elt);
	}

	protected static XmlTechnology getXmlTechnology() {
		return new XmlTechnology();
	}
	
	protected static XmlTechnology getXmlTechnology(Element elt) {
		return new XmlTechnology(elt);
	}
	protected static XmlResearchRunning getXmlResearchRunning() {
		return new XmlResearchRunning();
	}
	
	protected static XmlResearchRunning getXmlResearchRunning(Element elt) {
		return new XmlResearchRunning(elt);
	}
	
}
