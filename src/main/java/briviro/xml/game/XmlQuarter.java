package briviro.xml.game;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import briviro.xml.XmlPrintableIF;

/**
 * XML specific class for quarter data. This class is used as the type of the
 * object for this data
 */
public class XmlQuarter implements XmlQuarterIF, XmlPrintableIF {

	/**
	 * Turns and statistics keep insertion order, which is also the order they are written and
	 * parsed back.
	 */
	int _number = 0;
	ArrayList _turns = new ArrayList();
	ArrayList _statistics = new ArrayList();

	/**
	 * Creates a new empty object
	 */
	XmlQuarter() {
		// do nothing
	}

	/**
	 * Creates an object of this type parsing the node
	 * 
	 * @param elt
	 *            Node to parse
	 */
	XmlQuarter(Element elt) {
		// A missing number makes getAttribute return an empty string, and parseInt then throws
		// NumberFormatException.
		_number = Integer.parseInt(elt.getAttribute("number"));

		// getElementsByTagName matches descendants at any depth, in document order, not just
		// direct children. This name must equal the tag XmlTurn writes.
		NodeList list = elt.getElementsByTagName("xmlTurn");
		for (int i = 0; i < list.getLength(); i++) {
			Element aux = (Element) list.item(i);
			_turns.add(XmlGameBase.getXmlTurn(aux));
		}

		list = elt.getElementsByTagName(XmlQuarterStatisticsIF.TAG);
		for (int i = 0; i < list.getLength(); i++) {
			Element aux = (Element) list.item(i);
			_statistics.add(XmlGameBase.getXmlQuarterStatistics(aux));
		}
	}

	/**
	 * Append this object to a parent node with a tag name "xmlQuarter"
	 * 
	 * @param doc
	 *            Document in which all is being created
	 * @param parent
	 *            Node in which to append the new nodes. A new node with tag
	 *            "xmlQuarter" will be append to the parent node and the basic
	 *            objects of this object will be append to the new node
	 */
	public void setElement(Document doc, Node parent) {
		Element elt = doc.createElement(XmlQuarterIF.TAG);
		elt.setAttribute("number", "" + _number);
		parent.appendChild(elt);

		// The cast needs the concrete XmlTurn from the factory; any other XmlTurnIF throws
		// ClassCastException. Turns are written before statistics.
		for (int i = 0; i < _turns.size(); i++) {
			((XmlTurn) _turns.get(i)).setElement(doc, elt);
		}

		// The same cast rule applies to XmlQuarterStatistics.
		for (int i = 0; i < _statistics.size(); i++) {
			((XmlQuarterStatistics) _statistics.get(i)).setElement(doc, elt);
		}
	}

	/**
	 * Sets the position of this quarter in the game
	 * 
	 * @param number
	 *            position of this quarter in the game
	 */
	public void setNumber(int number) {
		_number = number;
	}

	/**
	 * Gets the position of this quarter in the game
	 * 
	 * @return position of this quarter in the game
	 */
	public int getNumber() {
		return _number;
	}

	/**
	 * Creates a new turn and appends it to the list of turns
	 * 
	 * @return new object representing a turn
	 */
	public XmlTurnIF getNewXmlTurn() {
		// The turn is appended last, so its index equals the turn count before the call.
		XmlTurnIF turn = XmlGameBase.getXmlTurn();
		_turns.add(turn);
		return turn;
	}

	/**
	 * Creates a new quarter statistics and appends it to the list of quarter
	 * statistics
	 * 
	 * @return new object representing a quarter statistics
	 */
	public XmlQuarterStatisticsIF getNewXmlQuarterStatistics() {
		// Likewise, the new statistics object's index equals the previous count.
		XmlQuarterStatisticsIF stat = XmlGameBase.getXmlQuarterStatistics();
		_statistics.add(stat);
		return stat;
	}

	/**
	 * Gets the number of turns of this quarter
	 * 
	 * @return number of turns of this quarter
	 */
	public int getNumberOfTurns() {
		return _turns.size();
	}

	/**
	 * Gets the turn with the position <code>index</code> in the list
	 * 
	 * @param index
	 *            position of the turn in the list
	 * @return turn at that position in the list
	 */
	public XmlTurnIF getXmlTurn(int index) {
		return (XmlTurnIF) _turns.get(index);
	}

	/**
	 * Gets the number of quarter statistics of this quarter
	 * 
	 * @return number of quarter statistics of this quarter
	 */
	public int getNumberOfQuarterStatistics() {
		return _statistics.size();
	}

	/**
	 * Gets the quarter statistics with the position <code>index</code> in the
	 * list
	 * 
	 * @param index
	 *            position of the quarter statistics in the list
	 * @return quarter statistics at that position in the list
	 */
	public XmlQuarterStatisticsIF getXmlQuarterStatistics(int index) {
		return (XmlQuarterStatisticsIF) _statistics.get(index);
	}

}
