/*
 * Models one championship: a code, name, level, challenge flag, a ranked list of team standings
 * and a list of day results. Reading from a DOM element sorts the standings by rank, but standings
 * added through getNewXmlTeamStanding keep insertion order. setElement writes the attributes, then
 * every standing, then every day, under one xmlChampionship element.
 */
package briviro.xml.competitions;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import briviro.GameTools;
import briviro.xml.XmlPrintableIF;

public class XmlChampionship implements XmlChampionshipIF, XmlPrintableIF {

	private String _code = null;
	private String _name = null;
	private int _level;
	private boolean _challenges = true;

	private ArrayList/* XmlTeamStanding */_teams = new ArrayList/* XmlTeamStanding */();
	private ArrayList/* XmlChampDayResults */_days = new ArrayList/* XmlChampDayResults */();


	XmlChampionship() {
	}

	XmlChampionship(Element elt) {
		_code = elt.getAttribute("code");
		_name = elt.getAttribute("name");
		_level = GameTools.getIntFromString(elt.getAttribute("level"));
		// Only the exact text "true" enables challenges; an absent attribute reads as an empty
		// string and gives false.
		_challenges = elt.getAttribute("challengesAllowed").equals("true");

		// on s'assure que les teams soient aux bons rangs
		ArrayList/* XmlTeamStanding */teams = new ArrayList/* XmlTeamStanding */();

		NodeList list = elt.getElementsByTagName(XmlTeamStanding.TAG);
		for (int i = 0; i < list.getLength(); i++) {
			Element aux = (Element) list.item(i);
			teams.add(XmlCompetitionsBase.getXmlTeamStanding(aux));
		}

		// Selection sort by ascending rank: each pass takes the lowest rank left and moves it to
		// _teams. Ties keep document order because only a strictly lower rank replaces the current
		// pick. Example: ranks 3, 1, 2 come out as 1, 2, 3.
		while (teams.size() > 0) {
			int index = 0;
			XmlTeamStandingIF item = (XmlTeamStandingIF) teams.get(0);

			for (int i = 1; i < teams.size(); i++) {
				XmlTeamStandingIF current = (XmlTeamStandingIF) teams.get(i);
				if (current.getRank() < item.getRank()) {
					item = current;
					index = i;
				}
			}
			_teams.add(item);
			teams.remove(index);
		}

		list = elt.getElementsByTagName(XmlChampDayResults.TAG);
		for (int i = 0; i < list.getLength(); i++) {
			Element aux = (Element) list.item(i);
			_days.add(XmlCompetitionsBase.getXmlChampDayResults(aux));
		}
	}

	public void setElement(Document doc, Node parent) {
		Element elt = doc.createElement(TAG);

		elt.setAttribute("code", _code);
		elt.setAttribute("name", _name);
		elt.setAttribute("level", "" + _level);
		elt.setAttribute("challengesAllowed", "" + _challenges);

		parent.appendChild(elt);

		for (int i = 0; i < _teams.size(); i++) {
			((XmlTeamStanding) _teams.get(i)).setElement(doc, elt);
		}
		for (int i = 0; i < _days.size(); i++) {
			((XmlChampDayResults) _days.get(i)).setElement(doc, elt);
		}

	}

	public void setCode(String code) {
		_code = code;
	}

	public void setName(String name) {
		_name = name;
	}

	public void setLevel(int level) {
		_level = level;
	}

	public void setChallengeAllowed(boolean allowed) {
		_challenges = allowed;
	}

	/**
	 * New standings are appended after existing ones and are not re-sorted, so callers must add
	 * them in rank order when order matters.
	 */
	public XmlTeamStandingIF getNewXmlTeamStanding() {
		XmlTeamStandingIF team = XmlCompetitionsBase.getXmlTeamStanding();
		_teams.add(team);
		return team;
	}

	public XmlChampDayResultsIF getNewXmlChampDayResults() {
		XmlChampDayResultsIF day = XmlCompetitionsBase.getXmlChampDayResults();
		_days.add(day);
		return day;
	}

	public String getCode() {
		return _code;
	}

	public String getName() {
		return _name;
	}

	public int getLevel() {
		return _level;
	}

	public boolean isChallengeAllowed() {
		return _challenges;
	}

	public int getNumberOfTeamStandings() {
		return _teams.size();
	}

	public XmlTeamStandingIF getXmlTeamStanding(int index) {
		return (XmlTeamStandingIF) _teams.get(index);
	}
	
	/**
	 * Linear search that returns the first standing whose team code matches, or null when none
	 * does.
	 */
	public XmlTeamStandingIF getXmlTeamStandingByCode(int code) {
		for (int i = 0; i < getNumberOfTeamStandings(); i++) {
			XmlTeamStandingIF standing = getXmlTeamStanding(i);
			if (standing.getCode() == code)
				return standing;
		}
		return null;
	}
	
	
	public int getNumberOfChampDayResults() {
		return _days.size();
	}

	/**
	 * An index out of range returns null here, whereas getXmlTeamStanding lets the list throw
	 * IndexOutOfBoundsException.
	 */
	public XmlChampDayResultsIF getXmlChampDayResults(int index) {
		if (index >= 0 && index < getNumberOfChampDayResults()) return (XmlChampDayResultsIF) _days
				.get(index);
		else
			return null;
	}

}
