package briviro.xml.tacticOrders;

import briviro.xml.XmlPrintableIF;

/**
 * XmlTacticOrders : class that allows to store a list of tactic orders
 * Xml object
 *
*/
public interface XmlTacticOrdersIF extends XmlPrintableIF {
	/**
	 * tag is the tag corresponding to the Xml object
	 */
	public final static String TAG = "xmlTacticOrders";

	/**
	 * Creates and gets a new XmlOrder. The new Order is added
	 * to the list.
	 *
	 * @return the newly create XmlOrder object
	 */
	public XmlOrderIF getNewXmlOrder();

	/**
	 * Gets the number of  XmlOrder in this XmlBase.
	 *
	 * @return the number of XmlOrder in this XmlBase
	 */
	public int getNumberOfOrders();

	/**
	 * Gets an XmlOrder at a given index.
	 *
	 * @param index index to consider
	 *
	 * @return "index"th XmlOrder
	 */
	public XmlOrderIF getXmlOrder(int index);

	/**
	 * Gets the order with a given class name
	 *
	 * @param order class name of the order
	 *
	 * @return the matching order, or null if none
	 */
	public XmlOrderIF getXmlOrder(String order);

}
