/*
 * Stores one stand's location, current capacity, maintenance price, remaining work duration and
 * future capacity in attributes of a single DOM element. The Element constructor and setElement
 * use the same attribute names, so a stand written by setElement can be read back by the
 * constructor. isGrandStand classifies the stand by its location string alone.
 */
package briviro.xml.team;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.GameTools;
import briviro.xml.XmlPrintableIF;

/** stadium stand: location, capacity, ... */
public class XmlStadiumStand implements XmlStadiumStandIF, XmlPrintableIF {
	private String _location=null;
	private int _capacity=0;
	private int _maintenance=0;
	private int _workDuration=0;
	private int _futureCapacity=0;
	
	/** empty constructor */
	XmlStadiumStand() {
	}
	
	/** create a stadium stand from an xml node */
	XmlStadiumStand(Element elt) {
		_location=elt.getAttribute("location");
		_capacity=GameTools.getIntFromString(elt.getAttribute("capacity"));
		_maintenance=GameTools.getIntFromString(elt.getAttribute("maintenancePrice"));
		_workDuration=GameTools.getIntFromString(elt.getAttribute("workDuration"));
		_futureCapacity=GameTools.getIntFromString(elt.getAttribute("futureCapacity"));
	}

	@Override public void setElement(Document doc,Node parent) {
		Element elt=doc.createElement(TAG);
		elt.setAttribute("location",_location);
		elt.setAttribute("capacity",""+_capacity);
		elt.setAttribute("maintenancePrice",""+_maintenance);
		elt.setAttribute("workDuration",""+_workDuration);
		elt.setAttribute("futureCapacity",""+_futureCapacity);
		parent.appendChild(elt);
	}
	
	@Override public void setLocation(String location) { _location=location; }
	@Override public void setCapacity(int capacity) { _capacity=capacity; }
	@Override public void setMaintenancePrice(int maintenance) { _maintenance=maintenance; }
	@Override public void setWorkDuration(int duration) { _workDuration=duration; }
	@Override public void setFutureCapacity(int capacity) { _futureCapacity=capacity; }
	@Override public String getLocation() { return _location; }
	@Override public int getCapacity() { return _capacity; }
	@Override public int getMaintenancePrice() { return _maintenance; }
	/**
	 * XmlStadium.getCapacity counts this stand's capacity only while this value is 0.
	 */
	@Override public int getWorkDuration() { return _workDuration; }
	@Override public int getFutureCapacity() { return _futureCapacity; }
	
	/** return true if the location of the stand is grand stand */
	@Override public boolean isGrandStand() {
		// The constants call equals, so a null location returns false without throwing. Only
		// "north" and "south" count, so "east", "west" or any other string return false.
		if (LOCATION_NORTH.equals(_location) || LOCATION_SOUTH.equals(_location)) {
			return true;
		}
		return false;
	}
}
