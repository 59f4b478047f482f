package briviro.xml.tacticOrders;

import lefebvre.tools.encoding.UTF8CharConverter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.xml.XmlPrintableIF;

/**
 * One tactic order held as five string attributes. Every field starts as "", so an order made by
 * the no-arg constructor is written with empty attributes.
 */
public class XmlOrder implements XmlOrderIF, XmlPrintableIF {
	/**
	 * Class name of the corresponding order 
	 */
	String _classname = "";
	/**
	 * orderType : type of order
	 */
	String _orderType = "";
	/**
	 * Parameter of the order
	 */
	String _parameter = "";
	/**
	 * Short description of the order
	 */
	String _sDescription = "";
	/**
	 * Long description of the order
	 */
	String _lDescription = "";

	/**
	 * Creates a new XmlOrder object.
	 */
	XmlOrder() {
	}

	/**
	 * Creates a new XmlOrder object.
	 *
	 * @param elt DOM element from the parser
	 */
	XmlOrder(Element elt) {
		// For a missing attribute, DOM getAttribute returns "" rather than null, so an order
		// parsed from an incomplete element has empty fields.
		_classname = elt.getAttribute("classname");
		_orderType = elt.getAttribute("orderType");
		_parameter = elt.getAttribute("parameter");
		_sDescription = elt.getAttribute("shortDescription");
		_lDescription = elt.getAttribute("longDescription");
	}

	/**
	 * Method for common printable purpose.
	 * It makes it possible to build an object to Xml format or another.
	 *
	 * @param doc DOM document to consider
	 * @param parent parent for this new element
	 */
	public void setElement(Document doc, Node parent) {
		// These attribute names must match the ones the element constructor reads, or a written
		// order will not read back the same.
		Element elt = doc.createElement(TAG);

		elt.setAttribute("classname", _classname);
		elt.setAttribute("orderType", _orderType);
		elt.setAttribute("parameter", _parameter);
		elt.setAttribute("shortDescription", _sDescription);
		elt.setAttribute("longDescription", _lDescription);

		parent.appendChild(elt);
	}

	/**
	 * Setter for classname property
	 *
	 * @param classname classname property
	 */
	public void setClassname(String classname) {
		_classname = classname;
	}

	/**
	 * Setter for orderType property
	 *
	 * @param orderType orderType property
	 */
	public void setOrderType(String orderType) {
		_orderType = orderType;
	}

	/**
	 * Setter for parameter property
	 *
	 * @param parameter parameter property
	 */
	public void setParameter(String parameter) {
		_parameter = parameter;
	}

	/**
	 * Setter for short description property
	 *
	 * @param description short description property
	 */
	public void setShortDescription(String description) {
		// Only the setters pass descriptions through UTF8CharConverter. Descriptions read by the
		// element constructor are stored as parsed.
		_sDescription = UTF8CharConverter.convertToUTF8(description);
	}

	/**
	 * Setter for long description property
	 *
	 * @param description long description property
	 */
	public void setLongDescription(String description) {
		_lDescription = UTF8CharConverter.convertToUTF8(description);
	}

	/**
	 * Getter for classname property
	 *
	 * @return classname property
	 */
	public String getClassname() {
		return _classname;
	}

	/**
	 * Getter for orderType property
	 *
	 * @return orderType property
	 */
	public String getOrderType() {
		return _orderType;
	}

	/**
	 * Getter for parameter property
	 *
	 * @return parameter property
	 */
	public String getParameter() {
		return _parameter;
	}

	/**
	 * Getter for short description property
	 *
	 * @return short description property
	 */
	public String getShortDescription() {
		return _sDescription;
	}

	/**
	 * Getter for long description property
	 *
	 * @return long description property
	 */
	public String getLongDescription() {
		return _lDescription;
	}
}
