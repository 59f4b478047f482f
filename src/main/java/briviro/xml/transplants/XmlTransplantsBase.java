package briviro.xml.transplants;

import org.w3c.dom.Element;

import briviro.xml.XmlBase;

/**
 * Factory for transplant objects, whose constructors are package-private. The public methods build
 * a whole list, and the protected ones build single transplants for XmlTransplants.
 */
public class XmlTransplantsBase extends XmlBase {

	
	///////////////////////////////////
	////           PUBLIC         /////
	///////////////////////////////////
	
	/**
	 * Create empty XML transplants
	 * @return
	 * 		XML transplants
	 */
	public static XmlTransplants getXmlTransplants() {
		return new XmlTransplants();
	}
	
	/**
	 * Create XML transplants from an existing element
	 * @param elt
	 * 			the element to read
	 * @return
	 * 		XML transplants
	 */
	public static XmlTransplants getXmlTransplants(final Element elt) {
		return new XmlTransplants(elt);
	}
	
	///////////////////////////////////
	///////////////////////////////////
	///////////////////////////////////
	

	
	///////////////////////////////////
	////         PROTECTED        /////
	///////////////////////////////////
	
	/**
	 * Create an empty XML transplant
	 * @return
	 * 		an XML transplant
	 */
	protected static XmlTransplant getXmlTransplant() {
		// XmlTransplants depends on these methods returning XmlTransplant, because it casts its
		// entries to that type in setElement.
		return new XmlTransplant();
	}
	
	/**
	 * Create an XML transplant from an existing element
	 * @param elt
	 * 			the element to read
	 * @return
	 * 		an XML transplant
	 */
	protected static XmlTransplant getXmlTransplant(final Element elt) {
		return new XmlTransplant(elt);
	}
	
	///////////////////////////////////
	///////////////////////////////////
	///////////////////////////////////

}
