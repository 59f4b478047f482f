package briviro.xml.auctions;

import briviro.xml.XmlPlayerUnknownBasicIF;

public interface XmlRookieAuctionIF extends XmlPlayerUnknownBasicIF {

	/**
	 * Element name written for each rookie entry and searched for on load (XmlAuctions reads the
	 * same literal).
	 */
	public static final String TAG = "xmlRookieAuction";
	
}
