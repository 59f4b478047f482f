/*
 * Defines the public contract for an auction set. For each of the four auction kinds it offers a
 * method that creates and adds a record, a count, access by index from 0 to the count minus one,
 * and a lookup by code. TAG names the element that the implementation writes.
 */
package briviro.xml.auctions;

import briviro.xml.XmlPrintableIF;

public interface XmlAuctionsIF extends XmlPrintableIF {
	
	public static final String TAG = "xmlAuctions";
			
	// setting / getting amateurs
	public XmlAmateurAuctionIF getNewXmlAmateurAuction();

	public int getNumberOfAmateurAuctions();
	public XmlAmateurAuctionIF getXmlAmateurAuction(int index);
	public XmlAmateurAuctionIF getXmlAmateurAuctionByCode(int code);
	
	// setting / getting rookies
	public XmlRookieAuctionIF getNewXmlRookieAuction();

	public int getNumberOfRookieAuctions();
	public XmlRookieAuctionIF getXmlRookieAuction(int index);
	public XmlRookieAuctionIF getXmlRookieAuctionByCode(int code);
	
	// setting / getting players
	public XmlPlayerAuctionIF getNewXmlPlayerAuction();

	public int getNumberOfPlayerAuctions();
	public XmlPlayerAuctionIF getXmlPlayerAuction(int index);
	public XmlPlayerAuctionIF getXmlPlayerAuctionByCode(int code);
	
	// setting / getting players by contract expiration
	public XmlEndOfContractAuctionIF getNewXmlEndOfContractAuction();

	public int getNumberOfEndOfContractAuctions();
	public XmlEndOfContractAuctionIF getXmlEndOfContractAuction(int index);
	public XmlEndOfContractAuctionIF getXmlEndOfContractAuctionByCode(int code);
}
