/*
 * Holds a whole game record: stadium, audience, interest, challenge amount, season and competition
 * data, plus lists of team compositions, quarters and team stats and an optional penalties block.
 * The Element constructor fills these from an xmlGame element by searching its descendants for
 * each child tag and building every child through XmlGameBase factories. setElement writes the
 * attributes and then appends children in a fixed order: compositions, quarters, penalties if
 * present, then team stats. Builders call the getNew methods instead, which create a child, keep
 * it and return it to be filled.
 */
package briviro.xml.game;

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

public class XmlGame implements XmlGameIF, XmlPrintableIF {
	
	private String _stadium = null;
	private int _audience = 0;
	private int _interest = 0;
	/**
	 * Stored under the attribute name challengeAmnt.
	 */
	private int _challenge = 0;
	private int _season = 0;
	private String _competitionCode = null;
	private int _competitionTurn = 0;
	private ArrayList _compositions = new ArrayList();
	private ArrayList _quarters = new ArrayList();
	private ArrayList _gamestats = new ArrayList();
	private XmlPenalties _penalties = null;
	
	/* Constructors */
	XmlGame() {}
	
	XmlGame(Element elt) {
		_stadium = elt.getAttribute("stadium");
		_audience = GameTools.getIntFromString(elt.getAttribute("audience"));
		_interest = GameTools.getIntFromString(elt.getAttribute("interest"));
		_challenge = GameTools.getIntFromString(elt.getAttribute("challengeAmnt"));
		_season = GameTools.getIntFromString(elt.getAttribute("season"));
		_competitionCode = elt.getAttribute("competitionCode");
		_competitionTurn = GameTools.getIntFromString(elt.getAttribute("competitionTurn"));
		// getElementsByTagName searches all descendants, not only direct children, so every
		// element with a matching tag at any depth is collected, in document order.
		NodeList list = elt.getElementsByTagName("xmlComposition");
		for (int i=0; i<list.getLength(); i++) {
			Element aux = (Element) list.item(i);
			_compositions.add(XmlGameBase.getXmlComposition(aux));
		}
		list = elt.getElementsByTagName("xmlQuarter");
		for (int i=0; i<list.getLength(); i++) {
			Element aux = (Element) list.item(i);
			_quarters.add(XmlGameBase.getXmlQuarter(aux));
		}
		list = elt.getElementsByTagName("xmlPenalties");
		// Only the first xmlPenalties element is kept; with none, the game has no penalties block
		// and setElement skips it.
		if (list.getLength() == 0)
			_penalties = null;
		else {
			Element aux = (Element)list.item(0);
			_penalties = XmlGameBase.getXmlPenalties(aux);
		}
		list = elt.getElementsByTagName("xmlGameTeamStats");
		for (int i=0; i<list.getLength(); i++) {
			Element aux = (Element) list.item(i);
			_gamestats.add(XmlGameBase.getXmlGameTeamStats(aux));
		}
	}
	
	/* Add data to XML document */
	public void setElement(Document doc, Node parent) {
		Element elt = doc.createElement(TAG);
		// The stadium is converted here on write, whereas XmlComposition converts names in its
		// setters; setStadium and the parsing constructor store the value unconverted.
		elt.setAttribute("stadium", UTF8CharConverter.convertToUTF8(_stadium));
		elt.setAttribute("audience", ""+_audience);
		elt.setAttribute("interest", ""+_interest);
		elt.setAttribute("challengeAmnt", ""+_challenge);
		elt.setAttribute("season", ""+_season);
		elt.setAttribute("competitionCode", _competitionCode);
		elt.setAttribute("competitionTurn", ""+_competitionTurn);
		parent.appendChild(elt);
		// Each list entry is cast to its concrete class here, so entries must be of those classes
		// even though the getNew methods return them as interfaces.
		for (int i=0; i<_compositions.size(); i++)
			((XmlComposition)_compositions.get(i)).setElement(doc, elt);
		for (int i=0; i<_quarters.size(); i++)
			((XmlQuarter)_quarters.get(i)).setElement(doc, elt);
		if (_penalties != null)
			_penalties.setElement(doc, elt);
		for (int i=0; i<_gamestats.size(); i++)
			((XmlGameTeamStats)_gamestats.get(i)).setElement(doc, elt);
	}

	/* Setters */
	public void setStadium(String stadium) {
		_stadium = stadium;
	}
	public void setAudience(int audience) {
		_audience = audience;
	}
	public void setInterest(int interest) {
		_interest = interest;
	}
	public void setChallengeAmount(int amount) {
		_challenge = amount;
	}
	public void setSeason(int season) {
		_season = season;
	}
	public void setCompetitionCode(String code) {
		_competitionCode = code;
	}
	public void setCompetitionTurn(int turn) {
		_competitionTurn = turn;
	}
	
	/* Getters */
	public String getStadium() {
		return _stadium;
	}
	public int getAudience() {
		return _audience;
	}
	public int getInterest() {
		return _interest;
	}
	public int getChallengeAmount() {
		return _challenge;
	}
	public int getSeason() {
		return _season;
	}
	public String getCompetitionCode() {
		return _competitionCode;
	}
	public int getCompetitionTurn() {
		return _competitionTurn;
	}
	
	/* Compositions */
	public XmlCompositionIF getNewXmlComposition() {
		XmlCompositionIF compo = XmlGameBase.getXmlComposition();
		_compositions.add(compo);
		return compo;
	}
	
	/* Quarters */
	public XmlQuarterIF getNewXmlQuarter() {
		XmlQuarterIF quarter = XmlGameBase.getXmlQuarter();
		_quarters.add(quarter);
		return quarter;
	}

	/* Game Stats */
	public XmlGameTeamStatsIF getNewXmlTeamGameStats() {
		// Stats are written after penalties, in the order they were added.
		XmlGameTeamStatsIF stat = XmlGameBase.getXmlGameTeamStats();
		_gamestats.add(stat);
		return stat;
	}
	
	/* Getters */
	public int getNumberOfCompositions() {
		return _compositions.size();
	}
	public XmlCompositionIF getXmlComposition(int index) {
		return (XmlCompositionIF)_compositions.get(index);
	}
	public int getNumberOfQuarters() {
		return _quarters.size();
	}
	public XmlQuarterIF getXmlQuarter(int index) {
		return (XmlQuarterIF) _quarters.get(index);
	}
	public XmlPenaltiesIF getNewXmlPenalties() {
		// Creates the penalties block only once; later calls return the same instance, including
		// one read by the constructor.
		if (_penalties == null)
			_penalties = XmlGameBase.getXmlPenalties();
		return _penalties;
	}
	/**
	 * Null when the game has no penalties block.
	 */
	public XmlPenaltiesIF getXmlPenalties() {
		return _penalties;
	}
	public int getNumberOfTeamGameStats() {
		return _gamestats.size();
	}
	public XmlGameTeamStatsIF getXmlTeamGameStats(int index) {
		return (XmlGameTeamStatsIF) _gamestats.get(index);
	}	

}
