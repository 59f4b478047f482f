/*
 * Keeps an ordered list of transplants and converts the whole list to and from a DOM container
 * element. The element constructor fills the list from matching elements through
 * XmlTransplantsBase. getNewXmlTransplant appends an empty entry for the caller to fill, and
 * setElement writes every entry in list order under one new container.
 */
package briviro.xml.transplants;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import briviro.xml.XmlPrintableIF;

public class XmlTransplants implements XmlTransplantsIF, XmlPrintableIF {

	///////////////////////////////////
	////          PRIVATE         /////
	///////////////////////////////////
	
	private ArrayList _transplants = new ArrayList();
	
	///////////////////////////////////
	///////////////////////////////////
	///////////////////////////////////
	

	
	
	///////////////////////////////////
	////           PUBLIC         /////
	///////////////////////////////////
	
	/**
	 * Default constructor
	 */
	XmlTransplants() {
		// nothing
	}

	/**
	 * Create new transplants from an XML element
	 * @param elt
	 * 			the XML element
	 */
	XmlTransplants(final Element elt) {
		// iterate in the different transplant elements
		final NodeList list = elt.getElementsByTagName(XmlTransplantIF.TAG);
		// getElementsByTagName returns matching descendants at any depth in document order, not
		// only direct children.
		for (int i=0; i<list.getLength(); i++) {
			final Element aux = (Element) list.item(i);
			_transplants.add(XmlTransplantsBase.getXmlTransplant(aux));
		}
	}

	
	//////////////
	// FROM IF
	//////////////
	
	/* (non-Javadoc)
	 * @see briviro.xml.XmlPrintableIF#setElement(org.w3c.dom.Document, org.w3c.dom.Node)
	 */
	@Override
	public void setElement(final Document doc, final Node n) {
		// main element
		final Element elt = doc.createElement(TAG);
		// The container is attached to the parent first, and each transplant then appends its own
		// element under it, so list order becomes element order.
		n.appendChild(elt);
		
		// iterates on the different transplants to add
		for (int i=0; i<_transplants.size(); i++) {
			// The cast holds because both ways of adding, the element constructor and
			// getNewXmlTransplant, store instances made by XmlTransplantsBase.
			final XmlTransplant transplant = (XmlTransplant) _transplants.get(i);
			transplant.setElement(doc, elt);
		}
	}

	/* (non-Javadoc)
	 * @see briviro.xml.transplants.XmlTransplantsIF#getNewXmlTransplant()
	 */
	@Override
	public XmlTransplantIF getNewXmlTransplant() {
		final XmlTransplantIF transplant = XmlTransplantsBase.getXmlTransplant();
		// The entry is added before it is returned, so later setter calls on it show up in the
		// next setElement without a separate add.
		_transplants.add(transplant);
		return transplant;
	}

	
	//////////////
	// FROM IF
	//////////////
	
	/* (non-Javadoc)
	 * @see briviro.xml.transplants.XmlTransplantsIF#getNumberOfTransplants()
	 */
	@Override
	public int getNumberOfTransplants() {
		return _transplants.size();
	}

	/* (non-Javadoc)
	 * @see briviro.xml.transplants.XmlTransplantsIF#getXmlTransplant(int)
	 */
	@Override
	public XmlTransplantIF getXmlTransplant(final int index) {
		// An index outside 0 to size minus one makes ArrayList throw IndexOutOfBoundsException.
		return (XmlTransplantIF) _transplants.get(index);
	}
	
	/* (non-Javadoc)
	 * @see briviro.xml.transplants.XmlTransplantsIF#getXmlTransplantByCode(java.lang.String)
	 */
	@Override
	public XmlTransplantIF getXmlTransplantByCode(final String code) {
		// The scan runs in list order, so when codes repeat the first match wins and later
		// duplicates are never returned.
		for (int i=0; i<getNumberOfTransplants(); i++) {
			final XmlTransplantIF transplant = getXmlTransplant(i);
			if (transplant.getCode().equals(code)) {
				return transplant;
			}
		}
		return null;
	}


	///////////////////////////////////
	///////////////////////////////////
	///////////////////////////////////

}
