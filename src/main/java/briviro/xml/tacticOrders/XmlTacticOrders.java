package briviro.xml.tacticOrders;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import briviro.xml.XmlPrintableIF;

/**
 * XmlTacticOrders : class that allows to store a list of tactic orders
 * Xml object
 *
*/
public class XmlTacticOrders implements XmlTacticOrdersIF, XmlPrintableIF {
	/**
	 * arraylist of orders
	 */
	ArrayList _orders = new ArrayList();

	/**
	 * Default constructor
	 */
	XmlTacticOrders() {
	}

	/**
	 * Creates a new XmlTacticOrders object.
	 *
	 * @param elt DOM element from the parser
	 */
	XmlTacticOrders(Element elt) {
		Element aux;
		// getElementsByTagName searches all descendants in document order, not just direct
		// children, so xmlOrder elements at any depth are collected.
		NodeList list = elt.getElementsByTagName(XmlOrderIF.TAG);

		for (int i = 0; i < list.getLength(); i++) {
			// The cast holds because getElementsByTagName returns only Element nodes.
			aux = (Element) list.item(i);
			_orders.add(XmlTacticOrdersBase.getXmlOrder(aux));
		}
	}

	/**
	 * Method for common printable purpose.
	 * It makes it possible to build an object to Xml format or another.
	 *
	 * @param doc DOM document to consider
	 * @param parent parent for this new element
	 */
	public void setElement(Document doc, Node parent) {
		Element elt = doc.createElement(TAG);

		// The container is attached first, and each order then appends itself under it, keeping
		// the list order.
		parent.appendChild(elt);

		for (int i = 0; i < _orders.size(); i++) {
			((XmlOrder) _orders.get(i)).setElement(doc, elt);
		}
	}

	/**
	 * Creates and gets a new XmlOrder. The new Order is added
	 * to the list.
	 *
	 * @return the newly create XmlOrder object
	 */
	public XmlOrderIF getNewXmlOrder() {
		// The order is registered before it is returned, so the caller fills it in place.
		// setElement writes whatever values it holds at that time.
		XmlOrderIF order = XmlTacticOrdersBase.getXmlOrder();
		_orders.add(order);

		return order;
	}

	/**
	 * Gets the number of  XmlOrder in this XmlBase.
	 *
	 * @return the number of XmlOrder in this XmlBase
	 */
	public int getNumberOfOrders() {
		return _orders.size();
	}

	/**
	 * Gets an XmlOrder at a given index.
	 *
	 * @param index index to consider
	 *
	 * @return "index"th XmlOrder
	 */
	public XmlOrderIF getXmlOrder(int index) {
		return (XmlOrderIF) _orders.get(index);
	}

	/**
	 * Gets the order with a given class name
	 *
	 * @param order class name of the order
	 *
	 * @return the matching order, or null if none
	 */
	public XmlOrderIF getXmlOrder(String order) {
		// Linear scan that returns the first order whose classname matches, so later duplicates
		// are never found by name. A null argument throws once the list is not empty.
		for (int i = 0; i < getNumberOfOrders(); i++) {
			if (order.equals(getXmlOrder(i).getClassname())) {
				return getXmlOrder(i);
			}
		}

		return null;
	}

}
