/*
 * Describes a move from one position to another, optionally toward a destination kind, with a
 * jersey and a home flag that matter only when the destination is a player. The Element
 * constructor reads all five values. setElement always writes from and to, writes destination only
 * when it is set, and writes the jersey and home attributes only for DESTINATION_PLAYER.
 */
package briviro.xml.game;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.GameTools;
import briviro.xml.XmlPrintableIF;

public class XmlMove implements XmlMoveIF, XmlPrintableIF {

	private int _from;
	private int _to;
	private String _destination;
	private int _destinationJersey;
	private boolean _destinationHome;

	XmlMove() {
		_from = 0;
		_to = 0;
		_destination = null;
		_destinationJersey = 0;
		_destinationHome = false;
	}

	XmlMove(Element elt) {
		_from = GameTools.getIntFromString(elt.getAttribute("from"));
		_to = GameTools.getIntFromString(elt.getAttribute("to"));
		String aux = elt.getAttribute("destination");
		// An empty destination attribute, which is also how an absent one reads, leaves
		// _destination null so that it stays omitted when serialized again.
		if (!aux.equals(""))
			_destination = aux;
		_destinationJersey = GameTools.getIntFromString(elt.getAttribute("destinationJersey"));
		_destinationHome = elt.getAttribute("destinationHome").equals("true");
	}

	public void setElement(Document doc, Node parent) {
		Element elt = doc.createElement(TAG);
		elt.setAttribute("from", "" + _from);
		elt.setAttribute("to", "" + _to);
		if (_destination != null)
			elt.setAttribute("destination", _destination);
		// Calling equals on the constant keeps a null destination from throwing; for example,
		// destination "ball" writes only from, to and destination.
		if (XmlMoveIF.DESTINATION_PLAYER.equals(_destination)) {
			elt
					.setAttribute("destinationJersey", ""
							+ _destinationJersey);
			elt.setAttribute("destinationHome", "" + _destinationHome);
		}
		parent.appendChild(elt);
	}

	public void setFrom(int from) {
		_from = from;
	}

	public void setTo(int to) {
		_to = to;
	}

	/** set the destination : DESTINATION_BALL, DESTINATION_BALLOWNER or DESTINATION_PLAYER */
	public void setDestination(String destination) {
		_destination = destination;
	}

	public void setDestinationJersey(int jersey) {
		_destinationJersey = jersey;
	}

	public void setDestinationHome(boolean home) {
		_destinationHome = home;
	}

	public int getFrom() {
		return _from;
	}

	public int getTo() {
		return _to;
	}

	public String getDestination() {
		return _destination;
	}

	public int getDestinationJersey() {
		return _destinationJersey;
	}

	public boolean isDestinationHome() {
		return _destinationHome;
	}

}
