/*
 * Holds one transplant, made of a code, name, description, kind, six integer values and an illegal
 * flag, and converts it to and from a DOM element. The element constructor and setElement use the
 * same attribute constants from XmlTransplantIF, so each field written out is read back under the
 * same name. Instances are made through XmlTransplantsBase, either empty for filling through the
 * setters or from an existing element, and XmlTransplants keeps them in a list. Name and
 * description pass through UTF8CharConverter when set through the setters, but are stored as read
 * when built from an element.
 */
package briviro.xml.transplants;

import lefebvre.tools.encoding.UTF8CharConverter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.GameTools;
import briviro.xml.XmlPrintableIF;

public class XmlTransplant implements XmlTransplantIF, XmlPrintableIF {

	///////////////////////////////////
	////          PRIVATE         /////
	///////////////////////////////////
	
	private String _code = null;
	/**
	 * String fields start as null and stay null after the default constructor until their setters
	 * run.
	 */
	private String _name = null;
	private String _description = null;
	private String _kind = null;
	
	/**
	 * Numeric values default to zero and the flag defaults to false, so an instance from the
	 * default constructor writes zeros and "false" until its setters are called.
	 */
	private int _localization = 0;
	private int _price = 0;
	private int _recovery = 0;
	private int _attack = 0;
	private int _protection = 0;
	private int _structure = 0;
	private boolean _illegal = false;
	
	///////////////////////////////////
	///////////////////////////////////
	///////////////////////////////////
	

	
	///////////////////////////////////
	////           PUBLIC         /////
	///////////////////////////////////
	
	/**
	 * Default constructor
	 */
	XmlTransplant() {
		// nothing
	}

	/**
	 * Create a new transplants from an XML element
	 * @param elt
	 * 			the XML element
	 */
	XmlTransplant(final Element elt) {
		// Each field is read from the attribute of the matching name; under DOM rules an absent
		// attribute comes back as the empty string rather than null.
		_code = elt.getAttribute(XmlTransplantIF.ATTRIBUTE_CODE);
		_name = elt.getAttribute(XmlTransplantIF.ATTRIBUTE_NAME);
		_description = elt.getAttribute(XmlTransplantIF.ATTRIBUTE_DESCRIPTION);
		_kind = elt.getAttribute(XmlTransplantIF.ATTRIBUTE_KIND);
		// The six numeric fields go through GameTools.getIntFromString, the same parser used for
		// team serie counts, so they follow its handling of empty or non-numeric text.
		_localization = GameTools.getIntFromString(elt.getAttribute(XmlTransplantIF.ATTRIBUTE_LOCALIZATION));
		_price = GameTools.getIntFromString(elt.getAttribute(XmlTransplantIF.ATTRIBUTE_PRICE));
		_recovery = GameTools.getIntFromString(elt.getAttribute(XmlTransplantIF.ATTRIBUTE_RECOVERY));
		_attack = GameTools.getIntFromString(elt.getAttribute(XmlTransplantIF.ATTRIBUTE_ATTACK));
		_protection = GameTools.getIntFromString(elt.getAttribute(XmlTransplantIF.ATTRIBUTE_PROTECTION));
		_structure = GameTools.getIntFromString(elt.getAttribute(XmlTransplantIF.ATTRIBUTE_STRUCTURE));
		// Only the exact lowercase text "true" sets the flag; "True", "1" or an absent attribute
		// all leave it false. This matches what String.valueOf writes in setElement.
		_illegal = elt.getAttribute(XmlTransplantIF.ATTRIBUTE_ILLEGAL).equals("true");
	}

	
	//////////////
	// FROM IF
	//////////////

	/* (non-Javadoc)
	 * @see briviro.xml.XmlPrintableIF#setElement(org.w3c.dom.Document, org.w3c.dom.Node)
	 */
	@Override
	public void setElement(final Document doc, final Node n) {
		// main element
		final Element elt = doc.createElement(TAG);
		
		// set data
		elt.setAttribute(ATTRIBUTE_CODE, _code);
		elt.setAttribute(ATTRIBUTE_NAME, _name);
		elt.setAttribute(ATTRIBUTE_DESCRIPTION, _description);
		elt.setAttribute(ATTRIBUTE_KIND, _kind);
		// Integers are written as decimal text, so a price of 250 becomes "250", which the element
		// constructor parses back.
		elt.setAttribute(ATTRIBUTE_LOCALIZATION, String.valueOf(_localization));
		elt.setAttribute(ATTRIBUTE_PRICE, String.valueOf(_price));
		elt.setAttribute(ATTRIBUTE_RECOVERY, String.valueOf(_recovery));
		elt.setAttribute(ATTRIBUTE_ATTACK, String.valueOf(_attack));
		elt.setAttribute(ATTRIBUTE_PROTECTION, String.valueOf(_protection));
		elt.setAttribute(ATTRIBUTE_STRUCTURE, String.valueOf(_structure));
		// The boolean is written as "true" or "false", and "true" is the one form the element
		// constructor reads as true.
		elt.setAttribute(ATTRIBUTE_ILLEGAL, String.valueOf(_illegal));

		// add this element and its children
		n.appendChild(elt);
	}

	/* (non-Javadoc)
	 * @see briviro.xml.transplants.XmlTransplantIF#setCode(java.lang.String)
	 */
	@Override
	public void setCode(final String code) {
		// The code is the key that XmlTransplants.getXmlTransplantByCode compares with equals, so
		// it is matched exactly and case-sensitively.
		_code = code;
	}

	/* (non-Javadoc)
	 * @see briviro.xml.transplants.XmlTransplantIF#setName(java.lang.String)
	 */
	@Override
	public void setName(final String name) {
		// The name is passed through UTF8CharConverter before it is stored, so getName returns the
		// converted form, not the argument as given.
		_name = UTF8CharConverter.convertToUTF8(name);
	}

	/* (non-Javadoc)
	 * @see briviro.xml.transplants.XmlTransplantIF#setDescription(java.lang.String)
	 */
	@Override
	public void setDescription(final String description) {
		// The description gets the same conversion as the name, while code and kind are stored as
		// given.
		_description = UTF8CharConverter.convertToUTF8(description);
	}

	/* (non-Javadoc)
	 * @see briviro.xml.transplants.XmlTransplantIF#setKind(java.lang.String)
	 */
	@Override
	public void setKind(final String kind) {
		_kind = kind;
	}

	/* (non-Javadoc)
	 * @see briviro.xml.transplants.XmlTransplantIF#setLocalization(int)
	 */
	@Override
	public void setLocalization(final int localization) {
		_localization = localization;
	}

	/* (non-Javadoc)
	 * @see briviro.xml.transplants.XmlTransplantIF#setPrice(int)
	 */
	@Override
	public void setPrice(final int price) {
		_price = price;
	}

	/* (non-Javadoc)
	 * @see briviro.xml.transplants.XmlTransplantIF#setRecovery(int)
	 */
	@Override
	public void setRecovery(final int recovery) {
		_recovery = recovery;
	}

	/* (non-Javadoc)
	 * @see briviro.xml.transplants.XmlTransplantIF#setAttack(int)
	 */
	@Override
	public void setAttack(final int attack) {
		_attack = attack;
	}

	/* (non-Javadoc)
	 * @see briviro.xml.transplants.XmlTransplantIF#setProtection(int)
	 */
	@Override
	public void setProtection(final int protection) {
		_protection = protection;
	}

	/* (non-Javadoc)
	 * @see briviro.xml.transplants.XmlTransplantIF#setStructure(int)
	 */
	@Override
	public void setStructure(final int structure) {
		_structure = structure;
	}

	/* (non-Javadoc)
	 * @see briviro.xml.transplants.XmlTransplantIF#setIllegal(boolean)
	 */
	@Override
	public void setIllegal(final boolean illegal) {
		_illegal = illegal;
	}

	
	//////////////
	// FROM IF
	//////////////

	/* (non-Javadoc)
	 * @see briviro.xml.transplants.XmlTransplantIF#getCode()
	 */
	@Override
	public String getCode() {
		return _code;
	}
	
	/* (non-Javadoc)
	 * @see briviro.xml.transplants.XmlTransplantIF#getName()
	 */
	@Override
	public String getName() {
		return _name;
	}

	/* (non-Javadoc)
	 * @see briviro.xml.transplants.XmlTransplantIF#getDescription()
	 */
	@Override
	public String getDescription() {
		return _description;
	}

	/* (non-Javadoc)
	 * @see briviro.xml.transplants.XmlTransplantIF#getKind()
	 */
	@Override
	public String getKind() {
		return _kind;
	}

	/* (non-Javadoc)
	 * @see briviro.xml.transplants.XmlTransplantIF#getLocalization()
	 */
	@Override
	public int getLocalization() {
		return _localization;
	}

	/* (non-Javadoc)
	 * @see briviro.xml.transplants.XmlTransplantIF#getPrice()
	 */
	@Override
	public int getPrice() {
		return _price;
	}

	/* (non-Javadoc)
	 * @see briviro.xml.transplants.XmlTransplantIF#getRecovery()
	 */
	@Override
	public int getRecovery() {
		return _recovery;
	}

	/* (non-Javadoc)
	 * @see briviro.xml.transplants.XmlTransplantIF#getAttack()
	 */
	@Override
	public int getAttack() {
		return _attack;
	}

	/* (non-Javadoc)
	 * @see briviro.xml.transplants.XmlTransplantIF#getProtection()
	 */
	@Override
	public int getProtection() {
		return _protection;
	}

	/* (non-Javadoc)
	 * @see briviro.xml.transplants.XmlTransplantIF#getStructure()
	 */
	@Override
	public int getStructure() {
		return _structure;
	}

	/* (non-Javadoc)
	 * @see briviro.xml.transplants.XmlTransplantIF#isIllegal()
	 */
	@Override
	public boolean isIllegal() {
		// Reports the flag set by setIllegal or read from the illegal attribute.
		return _illegal;
	}
	
	///////////////////////////////////
	///////////////////////////////////
	///////////////////////////////////
}
