/*
 * Holds one championship day: a day number and that day's game results in order, read from and
 * written back to a DOM element tagged xmlChampDayResults. Results come either from the element's
 * xmlGameResult descendants or from getNewXmlGameResult, which appends an empty result for the
 * caller to fill in.
 */
package briviro.xml.competitions;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import briviro.GameTools;
import briviro.xml.XmlPrintableIF;

public class XmlChampDayResults implements XmlChampDayResultsIF,
		XmlPrintableIF {

	private int _day = 0;
	private ArrayList/* XmlGameResult */ _games = new ArrayList/* XmlGameResult */();
	
	XmlChampDayResults() {
	}
	
	XmlChampDayResults(Element elt) {
		_day = GameTools.getIntFromString(elt.getAttribute("day"));
		
		// getElementsByTagName searches all descendants in document order, so results keep the
		// order they have in the file.
		NodeList list = elt.getElementsByTagName(XmlGameResult.TAG);
		for (int i = 0; i < list.getLength(); i++) {
			Element aux = (Element) list.item(i);
			_games.add(XmlCompetitionsBase.getXmlGameResult(aux));
		}
	}
	
	public void setElement(Document doc, Node parent) {
		Element elt = doc.createElement(TAG);
		
		elt.setAttribute("day", "" + _day);
		
		parent.appendChild(elt);
		
		for (int i = 0; i < _games.size(); i++) {
			((XmlGameResult) _games.get(i)).setElement(doc, elt);
		}
	}

	public int getDay() {
		return _day;
	}

	public void setDay(int day) {
		_day = day;
	}
	
	public XmlGameResultIF getNewXmlGameResult() {
		XmlGameResultIF game = XmlCompetitionsBase.getXmlGameResult();
		_games.add(game);
		return game;
	}

	public int getNumberOfGameResults() {
		return _games.size();
	}

	public XmlGameResultIF getXmlGameResult(int index) {
		return (XmlGameResultIF) _games.get(index);
	}
}
