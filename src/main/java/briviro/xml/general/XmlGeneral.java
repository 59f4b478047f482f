/*
 * Holds the current season and day as two ints, both 0 until set, and copies them to and from one
 * XML element. The Element constructor reads the currentSeason and currentDay attributes, and
 * setElement writes them back under the same names, so a saved element reloads to the same values.
 */
package briviro.xml.general;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.GameTools;
import briviro.xml.XmlPrintableIF;

/**
 * @see XmlGeneralIF
 */
public class XmlGeneral implements XmlGeneralIF, XmlPrintableIF {

	private int _season = 0;
	private int _day   = 0;
	
	XmlGeneral () {}
	
	XmlGeneral (Element elt) {
		_season = GameTools.getIntFromString (elt.getAttribute("currentSeason"));
		_day	= GameTools.getIntFromString (elt.getAttribute("currentDay"));
	}
	
	public void setElement(Document doc,Node parent) {
		// create element
		Element elt =doc.createElement(TAG);
		// set current season
		elt.setAttribute("currentSeason",""+_season);
		// set current day
		elt.setAttribute("currentDay",""+_day);
		// attach element to parent
		parent.appendChild(elt);
	}

	public int getCurrentSeason() {
		return _season;
	}

	public int getCurrentDay() {
		return _day;
	}

	public void setCurrentSeason(int season) {
		_season = season;
	}

	public void setCurrentDay(int day) {
		_day = day;
	}

}
