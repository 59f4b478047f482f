package briviro.xml.tacticOrders;

import org.w3c.dom.Element;

import briviro.xml.XmlBase;

/**
 * Base class for XmlTacticOrders Xml handling.
 *
*/
public class XmlTacticOrdersBase extends XmlBase {
	/**
	 * Gets a new XmlTacticOrders instance.
	 *
	 * @return new XmlTacticOrders instance
	 */
	public static XmlTacticOrders getXmlTacticOrders() {
		// The constructors are package-private, so code outside this package gets instances only
		// through these factories.
		return new XmlTacticOrders();
	}

	/**
	 * Gets a new XmlTacticOrders instance from an existing DOM Element
	 *
	 * @param elt DOM element from an existing tree
	 *
	 * @return new XmlTacticOrders instance
	 */
	public static XmlTacticOrders getXmlTacticOrders(Element elt) {
		return new XmlTacticOrders(elt);
	}

	/**
	 * Gets a new XmlOrder instance.
	 *
	 * @return new XmlOrder instance
	 */
	protected static XmlOrder getXmlOrder() {
		// Protected, so only this package and subclasses can create a bare order. The public
		// route, getNewXmlOrder, also adds it to a list.
		return new XmlOrder();
	}

	/**
	 * Gets a new XmlOrder instance from an existing element
	 *
	 * @param elt DOM element from an existing tree
	 *
	 * @return new XmlOrder instance
	 */
	protected static XmlOrder getXmlOrder(Element elt) {
		return new XmlOrder(elt);
	}
}
