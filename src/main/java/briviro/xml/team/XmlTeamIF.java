/*
 * Declares the operations other code uses on a team: setters and getters for plain fields, access
 * to sub-objects, and get-or-create lookups for stats. Its TAG also names the element that XmlTeam
 * writes.
 */
package briviro.xml.team;

import briviro.xml.XmlPrintableIF;

public interface XmlTeamIF
extends
	XmlPrintableIF {

	static final String TAG = "xmlTeam";

	public void setCode(
		int code);

	public void setName(
		String name);

	public void setTown(
		String town);

	public void setArea(
		String area);

	public void setCountry(
		String country);

	public void setMoney(
		int money);

	public void setSalaryCap(
		int cap);

	public void setHoloTvRights(
		int rights);

	public void setHomeColor(
		String color);

	public void setAwayColor(
		String color);

	public int getCode();

	public String getName();

	public String getTown();

	public String getArea();

	public String getCountry();

	public int getMoney();

	public int getSalaryCap();
	
	public int getHoloTvRights();

	public int getSalaryAmount();

	public String getHomeColor();

	public String getAwayColor();

	public XmlManagerIF getXmlManager();

	public XmlStadiumIF getXmlStadium();

	/**
	 * Adds a new scout on each call rather than reading one; getXmlScout(int) reads existing
	 * scouts.
	 */
	public XmlScoutIF getXmlScout();

	public XmlPlayerIF getNewXmlPlayer();

	public XmlTacticIF getNewXmlTacticPro();

	public XmlTacticIF getNewXmlTacticYouth();

	public XmlTacticIF getXmlTacticPro();

	public XmlTacticIF getXmlTacticYouth();

	public int getNumberOfScout();
	public XmlScoutIF getXmlScout(
		int number);

	public int getNumberOfPlayers();
	public XmlPlayerIF getXmlPlayer(
		int index);
	public XmlPlayerIF getXmlPlayerByCode(
		int code);

	/**
	 * Both stats lookups return null for kinds their classes reject, and otherwise create missing
	 * entries.
	 */
	public XmlTeamStatsOverallIF getXmlTeamStatsOverall(
		String kind);

	public XmlTeamStatsSerieIF getXmlTeamStatsSerie(
		String kind,
		String serie);

	public boolean hasSlushFund();
	public XmlSlushFundIF getXmlSlushFund();
	/**
	 * Replaces any slush fund already held.
	 */
	public XmlSlushFundIF createXmlSlushFund();

}
