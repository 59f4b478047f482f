/*
 * Holds one team's line in a championship table: rank, team code, name, points, wins, draws,
 * losses, and points for and against. It is read from and written to an xmlTeamStanding element
 * with one attribute per field and no children. XmlChampionship orders standings by rank and finds
 * them by code.
 */
package briviro.xml.competitions;

import lefebvre.tools.encoding.UTF8CharConverter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.xml.XmlPrintableIF;

public class XmlTeamStanding implements XmlTeamStandingIF, XmlPrintableIF {
	
	private int _rank = 0;
	private int _code = 0;
	private String _name = null;
	private int _points = 0;
	private int _wins = 0;
	private int _draws = 0;
	private int _losses = 0;
	private int _pointsFor = 0;
	private int _pointsAgainst = 0;

	XmlTeamStanding() {
	}

	XmlTeamStanding(Element elt) {
		// Integer.parseInt throws NumberFormatException on non-numeric text or on a missing
		// attribute, which DOM returns as an empty string, so every numeric attribute must be
		// present and valid.
		_rank = Integer.parseInt(elt.getAttribute("rank"));
		_code = Integer.parseInt(elt.getAttribute("code"));
		// The name is kept as read; only setName passes it through UTF8CharConverter.
		_name = elt.getAttribute("name");
		_points = Integer.parseInt(elt.getAttribute("points"));
		_wins = Integer.parseInt(elt.getAttribute("wins"));
		_draws = Integer.parseInt(elt.getAttribute("draws"));
		_losses = Integer.parseInt(elt.getAttribute("losses"));
		_pointsFor = Integer.parseInt(elt.getAttribute("pointsFor"));
		_pointsAgainst = Integer.parseInt(elt.getAttribute("pointsAgainst"));
	}

	public void setElement(Document doc, Node parent) {
		Element elt = doc.createElement(TAG);
		
		elt.setAttribute("rank", "" + _rank);
		elt.setAttribute("code", "" + _code);
		elt.setAttribute("name", _name);
		elt.setAttribute("points", "" + _points);
		elt.setAttribute("wins", "" + _wins);
		elt.setAttribute("draws", "" + _draws);
		elt.setAttribute("losses", "" + _losses);
		elt.setAttribute("pointsFor", "" + _pointsFor);
		elt.setAttribute("pointsAgainst", "" + _pointsAgainst);
		
		parent.appendChild(elt);
	}

	public void setRank(int rank) {
		_rank = rank;
	}

	public void setCode(int code) {
		_code = code;
	}

	/**
	 * Stores the converter's result, so getName may differ from the string that was passed in.
	 */
	public void setName(String name) {
		_name = UTF8CharConverter.convertToUTF8(name);
	}

	public void setPoints(int points) {
		_points = points;
	}

	public void setWins(int wins) {
		_wins = wins;
	}

	public void setDraws(int draws) {
		_draws = draws;
	}

	public void setLosses(int losses) {
		_losses = losses;
	}

	public void setPointsFor(int pointsFor) {
		_pointsFor = pointsFor;
	}

	public void setPointsAgainst(int pointsAgainst) {
		_pointsAgainst = pointsAgainst;
	}
	
	/**
	 * Lower values sort first when a championship is read from XML.
	 */
	public int getRank() {
		return _rank;
	}

	public int getCode() {
		return _code;
	}

	public String getName() {
		return _name;
	}

	public int getPoints() {
		return _points;
	}

	public int getWins() {
		return _wins;
	}

	public int getDraws() {
		return _draws;
	}

	public int getLosses() {
		return _losses;
	}

	public int getPointsFor() {
		return _pointsFor;
	}

	public int getPointsAgainst() {
		return _pointsAgainst;
	}


}
