/*
 * Holds one team's data in memory and maps it to and from a DOM element. The Element constructor
 * reads the attributes and every descendant sub-element through XmlTeamBase factories. setElement
 * writes the same attributes and asks each held child object to append itself, so a parsed team
 * can be written back out. In between, setters change plain fields, and the getter and create
 * methods either make sub-objects lazily or append new ones, which is how new content reaches the
 * output.
 */
package briviro.xml.team;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import lefebvre.tools.encoding.UTF8CharConverter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import briviro.GameTools;
import briviro.xml.XmlPlayerContractIF;
import briviro.xml.XmlPrintableIF;

public class XmlTeam
implements
	XmlTeamIF,
	XmlPrintableIF {

// Team Generalities
	private int _code = 0;
	private String _name = null;
	private String _town = null;
	private String _area = null;
	private String _country = null;
	private int _money = 0;
	private int _salaryCap = 0;
	private int _holoTvRights = 0;
	private String _homeColor = null;
	private String _awayColor = null;

// Sub Tags
	private XmlManager _manager = null;
	private XmlStadium _stadium = null;
	/**
	 * Scouts and players are kept in document order when parsed; the no-argument getXmlScout and
	 * getNewXmlPlayer append to the end.
	 */
	private ArrayList _scouts = new ArrayList();
	private ArrayList _players = new ArrayList();
	private XmlTactic _tacticPro = null;
	private XmlTactic _tacticYouth = null;
	private Hashtable _statsOverall = new Hashtable();
	/**
	 * Keyed by kind + "/" + serie, so kind "home" with serie "A" gives the key "home/A", and each
	 * key holds at most one entry.
	 */
	private Hashtable _statsSerie = new Hashtable();
	private XmlSlushFund _slushFund = null;

	/**
	 * Leaves every sub-object null or empty; getXmlManager and getXmlStadium create the manager
	 * and stadium on first use, and setElement needs both.
	 */
	XmlTeam(){
	}

	XmlTeam(
		Element elt){

// *** TEAM GENERAL ***
// Attribute
		_code = GameTools.getIntFromString(elt.getAttribute("code"));
		_name = elt.getAttribute("name");
		_town = elt.getAttribute("town");
		_area = elt.getAttribute("area");
		_country = elt.getAttribute("country");
		_money = GameTools.getIntFromString(elt.getAttribute("money"));
		_salaryCap = GameTools.getIntFromString(elt.getAttribute("salaryCap"));
		_holoTvRights = GameTools.getIntFromString(elt.getAttribute("holoTvRights"));
		_homeColor = elt.getAttribute("homeColor");
		// Any value that is not exactly six characters long falls back to "FFFFFF"; DOM reads a
		// missing attribute as empty, so a missing attribute also takes this branch.
		if (_homeColor == null || _homeColor.length() != 6){
			_homeColor = "FFFFFF";
		}
		_awayColor = elt.getAttribute("awayColor");
		if (_awayColor == null || _awayColor.length() != 6){
			_awayColor = "000000";
		}

// Child Nodes
		Element aux = null;

// Xml Manager
		aux = (Element) elt.getElementsByTagName("xmlManager").item(0);
		_manager = XmlTeamBase.getXmlManager(aux);

// Xml Stadium
		aux = (Element) elt.getElementsByTagName("xmlStadium").item(0);
		_stadium = XmlTeamBase.getXmlStadium(aux);

// Xml Scouts (facultative)
		NodeList scoutList = elt.getElementsByTagName("xmlScout");
		for (int i = 0; i < scoutList.getLength(); i++){
			aux = (Element) scoutList.item(i);
			_scouts.add(XmlTeamBase.getXmlScout(aux));
		}

// Xml Players
		NodeList list = elt.getElementsByTagName("xmlPlayer");
		for (int i = 0; i < list.getLength(); i++){
			aux = (Element) list.item(i);
			_players.add(XmlTeamBase.getXmlPlayer(aux));
		}

// Xml Tactic
		list = elt.getElementsByTagName("xmlTactic");
		if (list.getLength() > 0){
			for (int i = 0; i < list.getLength(); i++){
				aux = (Element) list.item(i);
				XmlTactic tac = XmlTeamBase.getXmlTactic(aux);
				// Only the kinds "Pro" and "Youth" are kept; any other kind is dropped, and a
				// later tactic of the same kind overwrites an earlier one.
				if (tac.getKind().equals("Pro")){
					_tacticPro = tac;
				}
				if (tac.getKind().equals("Youth")){
					_tacticYouth = tac;
				}
			}
		}

// Xml Team Stats Overall
		list = elt.getElementsByTagName(XmlTeamStatsOverallIF.TAG);
		for (int i = 0; i < list.getLength(); i++){
			aux = (Element) list.item(i);
			XmlTeamStatsOverall stat = XmlTeamBase.getXmlTeamStatsOverall(aux);
			// Keyed by kind, so a duplicate kind keeps the last one read.
			_statsOverall.put(stat.getKind(), stat);
		}

// Xml Team Stats Serie
		list = elt.getElementsByTagName("xmlTeamStatsSerie");
		for (int i = 0; i < list.getLength(); i++){
			aux = (Element) list.item(i);
			XmlTeamStatsSerie stat = XmlTeamBase.getXmlTeamStatsSerie(aux);
			// The key must be built exactly as in getXmlTeamStatsSerie, or later lookups would
			// miss parsed entries and create second ones.
			_statsSerie.put(stat.getKind() + "/" + stat.getSerie(), stat);
		}

// Xml Slush Fund
		list = elt.getElementsByTagName("xmlSlushFund");
		// Only the first slush fund element is used; without one, hasSlushFund stays false.
		if (list.getLength() > 0){
			aux = (Element) list.item(0);
			_slushFund = XmlTeamBase.getXmlSlushFund(aux);
		}

	}

	/**
	 * _manager and _stadium are written without a null check, so they must be set first, either by
	 * the Element constructor or by the lazy getters. Stats come from Hashtable enumerations, so
	 * their element order is not fixed.
	 */
	public void setElement(
		Document doc,
		Node parent){

// *** TEAM GENERAL ***
		Element elt = doc.createElement(TAG);
		elt.setAttribute("code", "" + _code);
		elt.setAttribute("name", _name);
		elt.setAttribute("town", _town);
		elt.setAttribute("area", _area);
		elt.setAttribute("country", _country);
		elt.setAttribute("money", "" + _money);
		elt.setAttribute("salaryCap", "" + _salaryCap);
		elt.setAttribute("holoTvRights", "" + _holoTvRights);
		elt.setAttribute("homeColor", _homeColor);
		elt.setAttribute("awayColor", _awayColor);
		
//	Append to Parent
		parent.appendChild(elt);

// *** Child nodes ***
// Xml Manager
		_manager.setElement(doc, elt);

// Xml Stadium
		_stadium.setElement(doc, elt);

// Xml Scouts (facultative)
		for (int i = 0; i < _scouts.size(); i++){
			((XmlScout) _scouts.get(i)).setElement(doc, elt);
		}

// Xml Players
		for (int i = 0; i < _players.size(); i++){
			((XmlPlayer) _players.get(i)).setElement(doc, elt);
		}

// Xml Tactic
		if (_tacticPro != null){
			_tacticPro.setElement(doc, elt);
		}

		if (_tacticYouth != null){
			_tacticYouth.setElement(doc, elt);
		}

// Xml Team Stats Overall
		for (Enumeration e = _statsOverall.elements(); e.hasMoreElements();){
			((XmlTeamStatsOverall) e.nextElement()).setElement(doc, elt);
		}

// Xml Team Stats Serie
		for (Enumeration e = _statsSerie.elements(); e.hasMoreElements();){
			((XmlTeamStatsSerie) e.nextElement()).setElement(doc, elt);
		}

// Xml Slush Fund
		if (_slushFund != null){
			_slushFund.setElement(doc, elt);
		}

	}

	public void setCode(
		int code){
	
		_code = code;
	
	}

	public void setName(
		String name){
	
		// Name and town pass through UTF8CharConverter.convertToUTF8, while area and country are
		// stored as given.
		_name = UTF8CharConverter.convertToUTF8(name);
	
	}

	public void setTown(
		String town){
	
		_town = UTF8CharConverter.convertToUTF8(town);
	
	}

	public void setArea(
		String area){

		_area = area;
	
	}

	public void setCountry(
		String country){
	
		_country = country;
	
	}

	public void setMoney(
		int money){

		_money = money;
	
	}

	public void setSalaryCap(
		int cap){

		_salaryCap = cap;
	
	}

	public void setHoloTvRights(
		int rights){
	
		_holoTvRights = rights;
	
	}

	public void setHomeColor(
		String color){
	
		_homeColor = color;
	
	}

	public void setAwayColor(
		String color){
	
		_awayColor = color;
	
	}

	public int getCode(){
	
		return _code;
	
	}

	public String getName(){
	
		return _name;
	
	}

	public String getTown(){
	
		return _town;
	
	}

	public String getArea(){
	
		return _area;
	
	}

	public String getCountry(){
	
		return _country;
	
	}

	public int getMoney(){
	
		return _money;
	
	}

	public int getSalaryCap(){
	
		return _salaryCap;
	
	}

	public String getHomeColor(){
	
		return _homeColor;
	
	}

	public String getAwayColor(){
	
		return _awayColor;
	
	}

	public int getHoloTvRights(){
	
		return _holoTvRights;
	
	}

	/**
	 * Sums getSalary over the players that have a contract; players without one add nothing. For
	 * example, contracts of 100 and 250 plus one player without a contract give 350.
	 */
	public int getSalaryAmount(){

		int amnt = 0;

		for (int i = 0; i < getNumberOfPlayers(); i++){
			XmlPlayerContractIF ctr = getXmlPlayer(i).getXmlPlayerContract();
			if (ctr != null){
				amnt += ctr.getSalary();
			}
		}

		return amnt;

	}

	public XmlManagerIF getXmlManager(){

		if (_manager == null){
			_manager = (XmlManager) XmlTeamBase.getXmlManager();
		}

		return _manager;
	
	}

	public XmlStadiumIF getXmlStadium(){

		if (_stadium == null){
			_stadium = (XmlStadium) XmlTeamBase.getXmlStadium();
		}

		return _stadium;
	
	}

	public XmlTacticIF getXmlTacticPro(){

		return _tacticPro;
	
	}

	public XmlTacticIF getXmlTacticYouth(){

		return _tacticYouth;
	
	}

	/**
	 * Creates a tactic and tags it "Pro" only when none exists; otherwise it returns the existing
	 * one, whether parsed or created earlier.
	 */
	public XmlTacticIF getNewXmlTacticPro(){

		if (_tacticPro == null){
			_tacticPro = (XmlTactic) XmlTeamBase.getXmlTactic();
			_tacticPro.setKind("Pro");
		}

		return _tacticPro;
	
	}

	public XmlTacticIF getNewXmlTacticYouth(){
	
		if (_tacticYouth == null){
			_tacticYouth = (XmlTactic) XmlTeamBase.getXmlTactic();
			_tacticYouth.setKind("Youth");
		}

		return _tacticYouth;
	
	}

	/**
	 * Each call creates and appends a new scout, so getNumberOfScout grows by one;
	 * getXmlScout(int) reads the scouts already held.
	 */
	public XmlScoutIF getXmlScout(){

		XmlScoutIF scout = XmlTeamBase.getXmlScout();
		_scouts.add(scout);
		return scout;
	
	}

	public XmlPlayerIF getNewXmlPlayer(){

		XmlPlayerIF player = XmlTeamBase.getXmlPlayer();
		_players.add(player);
		return player;
	
	}

	public int getNumberOfScout(){
	
		return _scouts.size();
	
	}

	public XmlScoutIF getXmlScout(
		int number){
	
		return (XmlScoutIF) _scouts.get(number);
	
	}

	public int getNumberOfPlayers(){
	
		return _players.size();
	
	}

	public XmlPlayerIF getXmlPlayer(
		int index){
	
		return (XmlPlayerIF) _players.get(index);
	
	}

	/**
	 * Linear scan that returns the first player with a matching code, or null when none matches.
	 */
	public XmlPlayerIF getXmlPlayerByCode(
		int code){

		for (int i = 0; i < _players.size(); i++){
			XmlPlayerIF player = getXmlPlayer(i);
			if (player.getCode() == code){
				return player;
			}
		}

		return null;

	}

	/**
	 * Returns null for a kind that isCorrect rejects; otherwise returns the stored entry, creating
	 * and registering an empty one on first request so that setElement will write it.
	 */
	public XmlTeamStatsOverallIF getXmlTeamStatsOverall(
		String kind){
	
		if (!XmlTeamStatsOverall.isCorrect(kind)){
			return null;
		}

		XmlTeamStatsOverall stat = (XmlTeamStatsOverall) _statsOverall.get(kind);
		if (stat == null){
			stat = (XmlTeamStatsOverall) XmlTeamBase.getXmlTeamStatsOverall();
			stat.setKind(kind);
			_statsOverall.put(kind, stat);
		}

		return stat;
	
	}

	/**
	 * Same get-or-create pattern, keyed by kind + "/" + serie and gated by
	 * XmlTeamStatsSerie.isCorrect.
	 */
	public XmlTeamStatsSerieIF getXmlTeamStatsSerie(
		String kind,
		String serie){
	
		if (!XmlTeamStatsSerie.isCorrect(kind, serie)){
			return null;
		}

		XmlTeamStatsSerie stat = (XmlTeamStatsSerie) _statsSerie.get(kind + "/" + serie);
		if (stat == null){
			stat = (XmlTeamStatsSerie) XmlTeamBase.getXmlTeamStatsSerie();
			stat.setKind(kind);
			stat.setSerie(serie);
			_statsSerie.put(kind + "/" + serie, stat);
		}

		return stat;
	
	}

	public boolean hasSlushFund(){

		if (_slushFund != null){
			return true;
		} 

		return false;
	
	}

	public XmlSlushFundIF getXmlSlushFund(){

		return _slushFund;
	
	}

	/**
	 * Each call replaces any existing slush fund with a new one.
	 */
	public XmlSlushFundIF createXmlSlushFund(){

		_slushFund = (XmlSlushFund) XmlTeamBase.getXmlSlushFund();

		return _slushFund;
	
	}

}
