/*
 * Declares the element name used to write and read amateur auction records.
 */
package briviro.xml.auctions;

import briviro.xml.XmlPlayerUnknownBasicIF;

public interface XmlAmateurAuctionIF extends XmlPlayerUnknownBasicIF {

	public static final String TAG = "xmlAmateurAuction";
	
}
