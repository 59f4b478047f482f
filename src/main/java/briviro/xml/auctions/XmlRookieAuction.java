package briviro.xml.auctions;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * One rookie-auction entry. It has the same attributes and children as an amateur entry, so it is
 * read and written as one, under its own TAG.
 */
public class XmlRookieAuction extends XmlAmateurAuction
	implements		XmlRookieAuctionIF {

	/**
	 * Empty entry for the factory in XmlAuctionsBase.
	 */
	XmlRookieAuction() {
	}

	/**
	 * Builds the entry from a parsed element.
	 */
	XmlRookieAuction(Element elt) {
		super(elt);
	}

	/**
	 * Appends this entry under parent as an amateur entry, then renames that element to TAG.
	 */
	public void setElement(Document doc, Node parent) {
		super.setElement(doc, parent);
		doc.renameNode(parent.getLastChild(), null, XmlRookieAuctionIF.TAG);
	}
}
