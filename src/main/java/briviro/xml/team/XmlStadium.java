/*
 * Models a stadium as a name, a ticket price, two construction factors and a list of stands,
 * converted to and from a DOM element with the stands as child elements. The Element constructor
 * reads the attributes and builds each stand through XmlTeamBase, while getNewXmlStadiumStand
 * appends a fresh stand when a stadium is built in code. Capacity and maintenance are not stored
 * but summed over the stands on each call.
 */
package briviro.xml.team;

import java.util.ArrayList;

import lefebvre.tools.encoding.UTF8CharConverter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import briviro.xml.XmlPrintableIF;

/** stadium: price of ticket, stands, ... */
public class XmlStadium implements XmlStadiumIF, XmlPrintableIF {
	private String _name=null;
	private double _ticketPrice=0;
	/**
	 * Both construction factors default to 1, and an element without the attribute keeps that
	 * value.
	 */
	private double _constPriceFactor=1;
	private double _constDurationFactor=1;
	private ArrayList _stands=new ArrayList();
	
	/** empty constructor */
	XmlStadium() {
	}
	
	/** create a stadium from an xml node */
	XmlStadium(Element elt) {
		_name=elt.getAttribute("name");
		// ticketPrice is required: parseDouble throws NumberFormatException when the value is
		// empty or not numeric, whereas the two factors below are optional.
		_ticketPrice=Double.parseDouble(elt.getAttribute("ticketPrice"));
		String str=null;
		str=elt.getAttribute("constPriceFactor");
		// An empty value leaves the default of 1 instead of failing to parse.
		if (str!=null && str.length()>0) {
			_constPriceFactor=Double.parseDouble(str);
		}
		str=elt.getAttribute("constDurationFactor");
		if (str!=null && str.length()>0) {
			_constDurationFactor=Double.parseDouble(str);
		}
		// Stands are collected from any depth below elt, in document order.
		NodeList list=elt.getElementsByTagName(XmlStadiumStandIF.TAG);
		Element aux;
		XmlStadiumStandIF stand;
		for (int i=0;i<list.getLength();i++) {
			aux=(Element)list.item(i);
			stand=XmlTeamBase.getXmlStadiumStand(aux);
			_stands.add(stand);
		}
	}
	
	@Override public void setElement(Document doc,Node parent) {
		Element elt=doc.createElement(TAG);
		elt.setAttribute("name",_name);
		elt.setAttribute("ticketPrice",""+_ticketPrice);
		elt.setAttribute("constPriceFactor",""+_constPriceFactor);
		elt.setAttribute("constDurationFactor",""+_constDurationFactor);
		parent.appendChild(elt);
		
		for (int i=0;i<_stands.size();i++) {
			((XmlStadiumStand)_stands.get(i)).setElement(doc,elt);
		}		
	}

	@Override public XmlStadiumStandIF getNewXmlStadiumStand() {
		XmlStadiumStandIF stand=XmlTeamBase.getXmlStadiumStand();
		_stands.add(stand);
		return stand;
	}
	@Override public void setName(String name) {
		// A name set here goes through UTF8CharConverter, whereas a name read from XML is stored
		// as it is.
		_name=UTF8CharConverter.convertToUTF8(name);
	}
	@Override public void setTicketPrice(double ticketPrice) {
		_ticketPrice=ticketPrice;
	}
	@Override public void setConstructionPriceFactor(double factor) {
		_constPriceFactor=factor;
	}
	@Override public void setConstructionDurationFactor(double factor) {
		_constDurationFactor=factor;
	}
	@Override public String getName() { return _name; }
	@Override public double getTicketPrice() { return _ticketPrice; }
	@Override public double getConstructionPriceFactor() { return _constPriceFactor; }
	@Override public double getConstructionDurationFactor() { return _constDurationFactor; }
	/**
	 * Returns the first stand whose location equals the argument, or null if none does. equals is
	 * called on each stand's location, so every stand needs a non-null location.
	 */
	@Override public XmlStadiumStandIF getXmlStadiumStand(String location) {
		XmlStadiumStandIF stand;
		for (int i=0;i<_stands.size();i++) {
			stand=(XmlStadiumStandIF)_stands.get(i);
			if (stand.getLocation().equals(location)) {
				return stand;
			}
		}
		
		return null;
	}
	/**
	 * Only stands with workDuration exactly 0 count, so both stands under work and destroyed ones
	 * (-1) add nothing. For example, stands of 5000 and 3000 seats, with the second at
	 * workDuration 4, give 5000.
	 */
	@Override public int getCapacity() {
		int capacity=0;
		XmlStadiumStandIF stand;
		for (int i=0;i<_stands.size();i++) {
			stand=(XmlStadiumStandIF)_stands.get(i);
			if (stand.getWorkDuration()==0) { /* include only stands without work in progress */
				capacity+=stand.getCapacity();
			}
		}
		
		return capacity;
	}
	/**
	 * Unlike getCapacity, this sums every stand, including stands under work.
	 */
	@Override public int getMaintenancePrice() {
		int maintenance=0;
		XmlStadiumStandIF stand;
		for (int i=0;i<_stands.size();i++) {
			stand=(XmlStadiumStandIF)_stands.get(i);
			maintenance+=stand.getMaintenancePrice();
		}
		
		return maintenance;
	}
}
