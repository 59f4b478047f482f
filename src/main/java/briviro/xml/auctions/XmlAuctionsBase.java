/*
 * Maps each XML interface of the auctions package to its implementing class, with one factory pair
 * per type: a no-argument method for a blank object and an Element method that builds the object
 * from parsed XML. Only the two XmlAuctions factories are public. The others are protected, so
 * classes in this package call them to create nested objects, and outside the package only
 * subclasses reach them. Every call returns a new instance.
 */
package briviro.xml.auctions;

import org.w3c.dom.Element;

import briviro.xml.XmlBase;
import briviro.xml.XmlPlayerContract;
import briviro.xml.XmlPlayerStats;
import briviro.xml.XmlPlayerTransplant;

/**
 * 
 * Association entre une IF xml et l'implementation.
 * 
 */
public class XmlAuctionsBase extends XmlBase {

	
	/**
	 * Starting point for an empty auction set that callers fill through its getNew methods.
	 */
	public static XmlAuctionsIF getXmlAuctions() {
		return new XmlAuctions();
	}

	/**
	 * elt may be the xmlAuctions element or any ancestor of it, because records are located by tag
	 * name in its whole subtree.
	 */
	public static XmlAuctionsIF getXmlAuctions(Element elt) {
		return new XmlAuctions(elt);
	}
	
	////////
	/////   AUCTIONS
	////////
	protected static XmlAmateurAuction getXmlAmateurAuction() {
		return new XmlAmateurAuction();
	}
	
	protected static XmlAmateurAuction getXmlAmateurAuction(Element elt) {
		return new XmlAmateurAuction(elt);
	}
	
	protected static XmlRookieAuction getXmlRookieAuction() {
		return new XmlRookieAuction();
	}
	
	protected static XmlRookieAuction getXmlRookieAuction(Element elt) {
		return new XmlRookieAuction(elt);
	}
	
	protected static XmlPlayerAuction getXmlPlayerAuction() {
		return new XmlPlayerAuction();
	}
	
	protected static XmlPlayerAuction getXmlPlayerAuction(Element elt) {
		return new XmlPlayerAuction(elt);
	}
	
	protected static XmlEndOfContractAuction getXmlEndOfContractAuction() {
		return new XmlEndOfContractAuction();
	}
	
	protected static XmlEndOfContractAuction getXmlEndOfContractAuction(Element elt) {
		return new XmlEndOfContractAuction(elt);
	}
	
	////////
	/////   CONTRACTS
	////////
	protected static XmlPlayerContract getXmlPlayerContract() {
		return new XmlPlayerContract();
	}

	protected static XmlPlayerContract getXmlPlayerContract(Element elt) {
		return new XmlPlayerContract(elt);
	}

	////////
	/////   PLAYER TRANSPLANTS
	////////
	protected static XmlPlayerTransplant getXmlPlayerTransplant() {
		return new XmlPlayerTransplant();
	}

	protected static XmlPlayerTransplant getXmlPlayerTransplant(Element elt) {
		return new XmlPlayerTransplant(elt);
	}

	////////
	/////   PLAYER STATS
	////////
	protected static XmlPlayerStats getXmlPlayerStats() {
		return new XmlPlayerStats();
	}

	protected static XmlPlayerStats getXmlPlayerStats(Element elt) {
		return new XmlPlayerStats(elt);
	}

	////////
	/////   OFFER
	////////
	protected static XmlContractOffer getXmlContractOffer() {
		return new XmlContractOffer();
	}

	protected static XmlContractOffer getXmlContractOffer(Element elt) {
		return new XmlContractOffer(elt);
	}
	
	
	
	
}
