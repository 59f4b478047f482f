/*
 * Records one game: home and away teams with their points, whether it was played, season, day,
 * competition code and turn, challenge amount, audience, interest, and per-team statistics. The
 * constructor parses these from an xmlGameResult element, and setElement writes the same attribute
 * names back and then appends each statistics child. The two methods must stay in step whenever a
 * field is added.
 */
package briviro.xml.competitions;

import java.util.ArrayList;

import lefebvre.tools.encoding.UTF8CharConverter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import briviro.GameTools;
import briviro.xml.XmlGameTeamStats;
import briviro.xml.XmlGameTeamStatsIF;
import briviro.xml.XmlPrintableIF;

public class XmlGameResult implements XmlGameResultIF, XmlPrintableIF {

	private String _homeTeam;
	private int _homePoints;
	private String _awayTeam;
	private int _awayPoints;
	private boolean _played;
	private int _season;
	private int _day;
	private String _competitionCode;
	private int _competitionTurn;
	private int _challengeAmount;
	private int _audience;
	private int _interest;
	/**
	 * Per-team statistics, in the order they were read or added.
	 */
	private ArrayList/*XmlGameTeamStats*/_gamestats = new ArrayList/*XmlGameTeamStats*/();

	
	XmlGameResult() {
	}
	
	XmlGameResult(Element elt) {
		// Team names are taken from the attributes as stored; only the setters pass names through
		// UTF8CharConverter.
		_homeTeam = elt.getAttribute("homeTeam");
		_homePoints = GameTools.getIntFromString(elt.getAttribute("homePoints"));
		_awayTeam = elt.getAttribute("awayTeam");
		_awayPoints = GameTools.getIntFromString(elt.getAttribute("awayPoints"));
		// played defaults to true, and only the exact text "false" clears it. An absent attribute,
		// which DOM returns as an empty string, therefore counts as played.
		_played = true;
		String aux = elt.getAttribute("played"); 
		if (aux != null) 
		{
			if (aux.equals("false")) _played = false;
			else _played = true;
		}
		
		
		_season = GameTools.getIntFromString(elt.getAttribute("season"));
		_day = GameTools.getIntFromString(elt.getAttribute("day"));
		_competitionCode = elt.getAttribute("competition");
		_competitionTurn = GameTools.getIntFromString(elt.getAttribute("competitionTurn"));
		_challengeAmount = GameTools.getIntFromString(elt.getAttribute("challengeAmount"));
		_audience = GameTools.getIntFromString(elt.getAttribute("audience"));
		_interest = GameTools.getIntFromString(elt.getAttribute("interest"));
		
		// Statistics are collected from every xmlGameTeamStats descendant, in document order,
		// through the package factory.
		NodeList list = elt.getElementsByTagName("xmlGameTeamStats");
		for (int i = 0; i < list.getLength(); i++) {
			Element myelt = (Element) list.item(i);
			_gamestats.add(XmlCompetitionsBase.getXmlGameTeamStats(myelt));
		}
	}
	
	public void setElement(Document doc, Node parent) {
		Element elt = doc.createElement(TAG);
		
		elt.setAttribute("homeTeam", "" + _homeTeam);
		elt.setAttribute("homePoints", "" + _homePoints);
		elt.setAttribute("awayTeam", "" + _awayTeam);
		elt.setAttribute("awayPoints", "" + _awayPoints);
		elt.setAttribute("played", "" + _played);
		
		elt.setAttribute("season", "" + _season);
		elt.setAttribute("day", "" + _day);
		elt.setAttribute("competition", _competitionCode);
		elt.setAttribute("competitionTurn", "" + _competitionTurn);
		elt.setAttribute("challengeAmount", "" + _challengeAmount);
		elt.setAttribute("audience", "" + _audience);
		elt.setAttribute("interest", "" + _interest);
		
		parent.appendChild(elt);
		
		// The cast holds because getNewXmlTeamGameStats and the element constructor both fill the
		// list from XmlCompetitionsBase, which creates XmlGameTeamStats objects.
		for (int i = 0; i < _gamestats.size(); i++) {
			((XmlGameTeamStats)_gamestats.get(i)).setElement(doc, elt);
		}
		
	}
	
	/**
	 * Stores the converter's result, so getHomeTeam may not return the exact string that was
	 * passed in.
	 */
	public void setHomeTeam(String team) {
		_homeTeam = UTF8CharConverter.convertToUTF8(team);
	}

	public void setHomePoints(int points) {
		_homePoints = points;
	}

	/**
	 * Applies the same conversion as setHomeTeam to the away team name.
	 */
	public void setAwayTeam(String team) {
		_awayTeam = UTF8CharConverter.convertToUTF8(team);
	}

	public void setAwayPoints(int points) {
		_awayPoints = points;
	}
	
	public void setPlayed(boolean played) {
		_played = played;
	}

	public void setSeason(int season) {
		_season = season;
	}

	public void setDay(int day) {
		_day = day;
	}

	/**
	 * Stored without conversion, unlike the team names.
	 */
	public void setCompetitionCode(String competition) {
		_competitionCode = competition;
	}

	public void setCompetitionTurn(int turn) {
		_competitionTurn = turn;
	}

	public void setChallengeAmount(int amount) {
		_challengeAmount = amount;
	}

	public void setAudience(int audience) {
		_audience = audience;
	}

	public void setInterest(int interest) {
		_interest = interest;
	}
	
	public String getHomeTeam() {
		return _homeTeam;
	}

	public int getHomePoints() {
		return _homePoints;
	}

	public String getAwayTeam() {
		return _awayTeam;
	}

	public int getAwayPoints() {
		return _awayPoints;
	}

	public boolean isPlayed() {
		return _played;
	}

	public int getSeason() {
		return _season;
	}

	public int getDay() {
		return _day;
	}

	public String getCompetitionCode() {
		return _competitionCode;
	}

	public int getCompetitionTurn() {
		return _competitionTurn;
	}

	public int getChallengeAmount() {
		return _challengeAmount;
	}

	public int getAudience() {
		return _audience;
	}

	public int getInterest() {
		return _interest;
	}

	/**
	 * Appends a new, empty statistics object and returns it so the caller can fill it in; it is
	 * written out in insertion order.
	 */
	public XmlGameTeamStatsIF getNewXmlTeamGameStats() {
		XmlGameTeamStatsIF stat = XmlCompetitionsBase.getXmlGameTeamStats();
		_gamestats.add(stat);
		
		return stat;
	}
	
	public int getNumberOfTeamGameStats() {
		return _gamestats.size();
	}
	
	public XmlGameTeamStatsIF getXmlTeamGameStats(int index) {
		return (XmlGameTeamStatsIF)_gamestats.get(index);
	}

}
