/*
 * Keeps rookie center state: a spontaneous-rookie count and an ordered list of trained rookies.
 * The Element constructor reads the spontaneousRookies attribute and every nested trained-rookie
 * element. setElement writes the attribute, attaches the element, then appends each rookie in list
 * order, so a reload restores the same order.
 */
package briviro.xml.rookieCenter;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import briviro.GameTools;

/**
 * 
 * @see XmlRookieCenterIF
 */
public class XmlRookieCenter implements XmlRookieCenterIF{

	private ArrayList _rookies = new ArrayList();
	/**
	 * A new center starts at 1, while one read from an element takes whatever the attribute gives.
	 */
	int _spontaneousRookies		= 1;

	XmlRookieCenter () {}
	
	XmlRookieCenter(Element elt) {
		_spontaneousRookies = GameTools.getIntFromString(elt.getAttribute("spontaneousRookies"));
		
		NodeList list = elt.getElementsByTagName(XmlTrainedRookie.TAG);
		for (int i=0;i<list.getLength();i++) {
			Element aux = (Element) list.item(i);
			XmlTrainedRookie rookie = XmlRookieCenterBase.getXmlTrainedRookie(aux);
			_rookies.add(rookie);
		}
	}
	
	public void setElement(Document doc,Node parent) {
		// creates element
		Element elt = doc.createElement(TAG);
		elt.setAttribute("spontaneousRookies",""+_spontaneousRookies);
		
		// attach it to parent
		parent.appendChild(elt);
		
		for (int i=0;i<_rookies.size();i++) {
			((XmlTrainedRookie)_rookies.get(i)).setElement(doc,elt);
		}
	}
	
	/**
	 * The rookie is already in the list when returned, so it is saved even if the caller sets
	 * nothing on it.
	 */
	public XmlTrainedRookieIF getNewXmlTrainedRookie() {
		XmlTrainedRookie rookie = XmlRookieCenterBase.getXmlTrainedRookie();
		_rookies.add(rookie);
		return rookie;
	}

	public int getNumberOfTrainedRookies() {
		return _rookies.size();
	}
	public XmlTrainedRookieIF getXmlTrainedRookie(int index) {
		return (XmlTrainedRookieIF)_rookies.get(index);
	}
	
	/**
	 * Linear search by int code that returns the first match in list order, or null if none
	 * matches.
	 */
	public XmlTrainedRookieIF getXmlTrainedRookieByCode(int code) {
		for (int i=0;i<this.getNumberOfTrainedRookies();i++) {
			XmlTrainedRookieIF rookie = this.getXmlTrainedRookie(i);
			if (code==rookie.getCode()) return rookie;
		}
		return null;
	}

	public int getSpontaneousRookies() {
		return _spontaneousRookies;
	}

	public void setSpontaneousRookies(int spontaneousRookies) {
		_spontaneousRookies = spontaneousRookies;
	}
}
