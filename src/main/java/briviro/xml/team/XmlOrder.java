package briviro.xml.team;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.xml.XmlPrintableIF;

/**
 * XmlOrder class is a Xml Object containing an order with its priority and kind
 */
public class XmlOrder implements XmlOrderIF, XmlPrintableIF {
	/**
	 * Priority defaults to 0 and the strings stay null until set or parsed.
	 */
	int _priority = 0;
	String _order = null;
	String _parameter = null;
	String _kind = null;

	XmlOrder() {
	}

	XmlOrder(Element elt) {
		// parseInt throws NumberFormatException when priority is missing ("") or not a decimal
		// integer, so such an element cannot be loaded.
		_priority = Integer.parseInt(elt.getAttribute("priority"));
		_order = elt.getAttribute("order");
		_parameter = elt.getAttribute("parameter");
		_kind = elt.getAttribute("kind");
	}

	// See interfaces 
	public void setElement(Document doc, Node parent) {
		Element elt = doc.createElement(TAG);

		// Written as decimal text, e.g. 3 becomes "3", which parseInt reads back.
		elt.setAttribute("priority", "" + _priority);
		elt.setAttribute("order", _order);
		elt.setAttribute("parameter", _parameter);
		// The kind is written exactly as stored. Neither setKind nor the element constructor
		// checks it against the KIND_ constants.
		elt.setAttribute("kind", _kind);
		parent.appendChild(elt);
	}

	// See interface 
	public void setPriority(int priority) {
		_priority = priority;
	}

	// See interface 
	public void setOrder(String order) {
		_order = order;
	}

	// See interface 
	public void setParameter(String parameter) {
		_parameter = parameter;
	}

	// See interface 
	public void setKind(String kind) {
		_kind = kind;
	}

	// See interface 
	public int getPriority() {
		return _priority;
	}

	// See interface 
	public String getOrder() {
		return _order;
	}

	// See interface 
	public String getParameter() {
		return _parameter;
	}

	// See interface 
	public String getKind() {
		return _kind;
	}
}
