package briviro.xml.transplants;

import briviro.xml.XmlPrintableIF;

/**
 * A list of transplants kept under one xmlTransplants element. Entries are added only through
 * getNewXmlTransplant, and this interface offers no way to remove them.
 */
public interface XmlTransplantsIF extends XmlPrintableIF {

	/** elements **/
	static final String TAG = "xmlTransplants";
	
	/**
	 * Add a new transplant to this transplants
	 * @return
	 * 			an XML transplant complete
	 */
	XmlTransplantIF getNewXmlTransplant();
	
	/**
	 * Return the number of transplants
	 * @return
	 * 		the number of transplants
	 */
	int getNumberOfTransplants();
	
	/**
	 * Get a transplant from its index
	 * @param index
	 * 			the index of the transplant to read
	 * @return
	 * 		an XML transplant	
	 */
	XmlTransplantIF getXmlTransplant(final int index);
	
	/**
	 * Get a transplant from its code
	 * @param code
	 * 			the code of the transplant
	 * @return
	 * 		a transplant having the given code
	 */
	XmlTransplantIF getXmlTransplantByCode(final String code);
}
