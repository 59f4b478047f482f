package briviro.xml.game;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.xml.XmlPrintableIF;

/**
 * XML specific class for quarter statistics data. This class is used as the
 * type of the object for this data
 */
public class XmlQuarterStatistics implements XmlQuarterStatisticsIF,
		XmlPrintableIF {

	/**
	 * Both attributes are always written, and both are needed when parsing.
	 */
	boolean _homeTeam = false;
	int _points = 0;

	/**
	 * Creates a new empty object
	 */
	XmlQuarterStatistics() {
		// do nothing
	}

	/**
	 * Creates an object of this type parsing the node
	 * 
	 * @param elt
	 *            Node to parse
	 */
	XmlQuarterStatistics(Element elt) {
		// Only the exact text "true" marks the home team. Any other value, including a missing
		// attribute, gives false.
		_homeTeam = elt.getAttribute("homeTeam").equals("true");
		// A missing or non-numeric points attribute throws NumberFormatException; there is no
		// default.
		_points = Integer.parseInt(elt.getAttribute("points"));
	}

	/**
	 * Append this object to a parent node with a tag name
	 * "xmlQuarterStatistics"
	 * 
	 * @param doc
	 *            Document in which all is being created
	 * @param parent
	 *            Node in which to append the new nodes. A new node with tag
	 *            "xmlQuarterStatistics" will be append to the parent node and
	 *            the basic objects of this object will be append to the new
	 *            node
	 */
	public void setElement(Document doc, Node parent) {
		Element elt = doc.createElement(XmlQuarterStatisticsIF.TAG);
		elt.setAttribute("homeTeam", "" + _homeTeam);
		elt.setAttribute("points", "" + _points);
		parent.appendChild(elt);
	}

	/**
	 * @see XmlQuarterStatisticsIF#setHomeTeam(boolean)
	 */
	public void setHomeTeam(boolean home) {
		_homeTeam = home;
	}

	/**
	 * @see XmlQuarterStatisticsIF#setPoints(int)
	 */
	public void setPoints(int points) {
		_points = points;
	}

	/**
	 * @see XmlQuarterStatisticsIF#isHomeTeam()
	 */
	public boolean isHomeTeam() {
		return _homeTeam;
	}

	/**
	 * @see XmlQuarterStatisticsIF#getPoints()
	 */
	public int getPoints() {
		return _points;
	}

}
