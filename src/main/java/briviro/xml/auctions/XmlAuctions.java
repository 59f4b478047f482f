/*
 * Groups auction records of four kinds (amateur, rookie, player and end of contract) and converts
 * the whole set to and from one DOM element. The Element constructor collects each kind by its tag
 * name into a separate list, and setElement writes the lists back as children of a single
 * xmlAuctions element. Callers add records with the getNew methods, which create a record through
 * XmlAuctionsBase, append it and return it, and then look records up by position or by code.
 */
package briviro.xml.auctions;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import briviro.xml.XmlPrintableIF;

public class XmlAuctions
	implements 		XmlAuctionsIF,
					XmlPrintableIF {

	
	/**
	 * Each list is filled only through XmlAuctionsBase, so it holds the concrete classes that
	 * setElement casts back to.
	 */
	private ArrayList _amateurs = new ArrayList();
	private ArrayList _rookies = new ArrayList();
	private ArrayList _players = new ArrayList();
	private ArrayList _endOfContract = new ArrayList();
	
	XmlAuctions() {
		super();
	}

	XmlAuctions(Element elt) {
		// getElementsByTagName searches the whole subtree, so records are found at any depth below
		// elt, each kind in document order.
		NodeList list = elt.getElementsByTagName(XmlAmateurAuctionIF.TAG);
		for (int i = 0; i < list.getLength(); i++) {
			Element aux = (Element) list.item(i);
			_amateurs.add(XmlAuctionsBase.getXmlAmateurAuction(aux));
		}
		list = elt.getElementsByTagName("xmlRookieAuction");
		for (int i = 0; i < list.getLength(); i++) {
			Element aux = (Element) list.item(i);
			_rookies.add(XmlAuctionsBase.getXmlRookieAuction(aux));
		}
		list = elt.getElementsByTagName("xmlPlayerAuction");
		for (int i = 0; i < list.getLength(); i++) {
			Element aux = (Element) list.item(i);
			_players.add(XmlAuctionsBase.getXmlPlayerAuction(aux));
		}
		list = elt.getElementsByTagName("xmlEndOfContractAuction");
		for (int i = 0; i < list.getLength(); i++) {
			Element aux = (Element) list.item(i);
			_endOfContract.add(XmlAuctionsBase.getXmlEndOfContractAuction(aux));
		}
	}
	
	/**
	 * Output order is amateurs, rookies, players, then end of contract, each in list order. The
	 * constructor groups by tag, so on rereading only the order within each kind is kept, not any
	 * interleaving between kinds.
	 */
	public void setElement(Document doc, Node parent) {
		Element elt = doc.createElement(XmlAuctionsIF.TAG);
		parent.appendChild(elt);
		for (int i = 0; i < _amateurs.size(); i++) {
			XmlAmateurAuction amateur = (XmlAmateurAuction) _amateurs.get(i);
			amateur.setElement(doc, elt);
		}
		for (int i = 0; i < _rookies.size(); i++) {
			XmlRookieAuction rookie = (XmlRookieAuction) _rookies.get(i);
			rookie.setElement(doc, elt);
		}
		for (int i = 0; i < _players.size(); i++) {
			XmlPlayerAuction player = (XmlPlayerAuction) _players.get(i);
			player.setElement(doc, elt);
		}
		for (int i = 0; i < _endOfContract.size(); i++) {
			XmlEndOfContractAuction player = (XmlEndOfContractAuction) _endOfContract.get(i);
			player.setElement(doc, elt);
		}
		
	}

	// setting / getting amateurs
	public XmlAmateurAuctionIF getNewXmlAmateurAuction(){
		// The record is appended before the caller fills it, so it already belongs to the set and
		// to any later setElement; nothing stops two records from sharing a code.
		XmlAmateurAuctionIF amateur = XmlAuctionsBase.getXmlAmateurAuction();
		_amateurs.add(amateur);
		return amateur;
	}
	
	public int getNumberOfAmateurAuctions(){
		return _amateurs.size();
	}

	/**
	 * index must be from 0 to getNumberOfAmateurAuctions() minus one, or ArrayList throws
	 * IndexOutOfBoundsException.
	 */
	public XmlAmateurAuctionIF getXmlAmateurAuction(int index){
		return (XmlAmateurAuctionIF) _amateurs.get(index);
	}

	/**
	 * Scans in list order, so with duplicate codes the first match wins, and it returns null when
	 * no record has the code. For example, codes 5, 7, 5 searched for 5 give the record at index
	 * 0.
	 */
	public XmlAmateurAuctionIF getXmlAmateurAuctionByCode(int code){
		for (int i = 0; i < getNumberOfAmateurAuctions(); i++) {
			XmlAmateurAuctionIF item =  getXmlAmateurAuction(i);
			if (item.getCode() == code) return item;
		}
		return null;
	}
	
	// setting / getting rookies
	public XmlRookieAuctionIF getNewXmlRookieAuction(){
		XmlRookieAuctionIF rookie = XmlAuctionsBase.getXmlRookieAuction();
		_rookies.add(rookie);
		return rookie;
	}
	
	public int getNumberOfRookieAuctions(){
		return _rookies.size();
	}

	public XmlRookieAuctionIF getXmlRookieAuction(int index){
		return (XmlRookieAuctionIF) _rookies.get(index);
	}

	/**
	 * Uses the same first-match scan over the rookie list, returning null when the code is absent.
	 */
	public XmlRookieAuctionIF getXmlRookieAuctionByCode(int code){
		for (int i = 0; i < getNumberOfRookieAuctions(); i++) {
			XmlRookieAuctionIF item =  getXmlRookieAuction(i);
			if (item.getCode() == code) return item;
		}
		return null;
	}
	
	// setting / getting players
	public XmlPlayerAuctionIF getNewXmlPlayerAuction(){
		XmlPlayerAuctionIF player = XmlAuctionsBase.getXmlPlayerAuction();
		_players.add(player);
		return player;
	}
	
	public int getNumberOfPlayerAuctions(){
		return _players.size();
	}

	public XmlPlayerAuctionIF getXmlPlayerAuction(int index){
		return (XmlPlayerAuctionIF) _players.get(index);
	}

	/**
	 * Uses the same first-match scan over the player list, returning null when the code is absent.
	 */
	public XmlPlayerAuctionIF getXmlPlayerAuctionByCode(int code){
		for (int i = 0; i < getNumberOfPlayerAuctions(); i++) {
			XmlPlayerAuctionIF item =  getXmlPlayerAuction(i);
			if (item.getCode() == code) return item;
		}
		return null;
	}
	
	// setting / getting players by contract expiration
	public XmlEndOfContractAuctionIF getNewXmlEndOfContractAuction(){
		XmlEndOfContractAuctionIF player = XmlAuctionsBase.getXmlEndOfContractAuction();
		_endOfContract.add(player);
		return player;
	}
	
	public int getNumberOfEndOfContractAuctions(){
		return _endOfContract.size();
	}

	public XmlEndOfContractAuctionIF getXmlEndOfContractAuction(int index){
		return (XmlEndOfContractAuctionIF) _endOfContract.get(index);
	}

	/**
	 * Uses the same first-match scan over the end of contract list, returning null when the code
	 * is absent.
	 */
	public XmlEndOfContractAuctionIF getXmlEndOfContractAuctionByCode(int code){
		for (int i = 0; i < getNumberOfEndOfContractAuctions(); i++) {
			XmlEndOfContractAuctionIF item =  getXmlEndOfContractAuction(i);
			if (item.getCode() == code) return item;
		}
		return null;
	}
	
	

}
