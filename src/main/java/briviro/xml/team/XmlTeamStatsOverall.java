/*
 * Holds one team's game counts and points for a single kind and maps them to and from an
 * xmlTeamStatsOverall element. XmlTeam stores one instance per kind and sets the kind itself,
 * since only package code can call setKind.
 */
package briviro.xml.team;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.GameTools;
import briviro.xml.XmlPrintableIF;

public class XmlTeamStatsOverall
implements
	XmlTeamStatsOverallIF,
	XmlPrintableIF {

	/**
	 * A null kind gives false, because each constant's equals is called with kind as the argument;
	 * the match is case-sensitive.
	 */
	protected static final boolean isCorrect(	// Returns true if kind is
		String kind){							// a known kind, else false

		if (!KIND_TOTAL.equals(kind) && !KIND_AWAY.equals(kind) && !KIND_HOME.equals(kind)){
			return false;
		}

		return true;
	
	}

	private String _kind = null;
	private int _games = 0;
	private int _wins = 0;
	private int _ties = 0;
	private int _losses = 0;
	private int _pointsFor = 0;
	private int _pointsAgainst = 0;

	XmlTeamStatsOverall(){
	}

	/**
	 * The kind is read without a check by isCorrect, so a parsed team can hold entries under any
	 * kind string.
	 */
	XmlTeamStatsOverall(
		Element elt){

// Attribute
		_kind = elt.getAttribute("kind");
		_games = GameTools.getIntFromString(elt.getAttribute("G"));
		_wins = GameTools.getIntFromString(elt.getAttribute("W"));
		_ties = GameTools.getIntFromString(elt.getAttribute("T"));
		_losses = GameTools.getIntFromString(elt.getAttribute("L"));
		_pointsFor = GameTools.getIntFromString(elt.getAttribute("pF"));
		_pointsAgainst = GameTools.getIntFromString(elt.getAttribute("pA"));
	
	}

	public void setElement(
		Document doc,
		Node parent){
		
		// Uses the same short attribute names that the Element constructor reads, so a written
		// element parses back to the same counts.
		Element elt = doc.createElement(TAG);
		elt.setAttribute("kind", _kind);
		elt.setAttribute("G", "" + _games);
		elt.setAttribute("W", "" + _wins);
		elt.setAttribute("T", "" + _ties);
		elt.setAttribute("L", "" + _losses);
		elt.setAttribute("pF", "" + _pointsFor);
		elt.setAttribute("pA", "" + _pointsAgainst);
		
// Append to Parent
		parent.appendChild(elt);
	
	}

	protected void setKind(
		String kind){
	
		_kind = kind;
	
	}

	/**
	 * Setters store values as given; nothing keeps games equal to wins plus ties plus losses.
	 */
	public void setGames(
		int games){
	
		_games = games;
	
	}

	public void setWins(
		int wins){
	
		_wins = wins;
	
	}

	public void setTies(
		int ties){
	
		_ties = ties;
	
	}

	public void setLosses(
		int losses){
	
		_losses = losses;
	
	}

	public void setPointsFor(
		int points){
	
		_pointsFor = points;
	
	}

	public void setPointsAgainst(
		int points){
	
		_pointsAgainst = points;
	
	}

	protected String getKind(){
	
		return _kind;
	
	}

	public int getGames(){
	
		return _games;
	
	}

	public int getWins(){
	
		return _wins;
	
	}

	public int getTies(){
	
		return _ties;
	
	}

	public int getLosses(){
	
		return _losses;
	
	}

	public int getPointsFor(){
	
		return _pointsFor;
	
	}

	public int getPointsAgainst(){
	
		return _pointsAgainst;
	
	}

}
