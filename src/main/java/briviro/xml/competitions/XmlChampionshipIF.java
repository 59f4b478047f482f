/*
 * Contract for a championship: setters and getters for its code, name, level and challenge flag,
 * plus methods that add, count and fetch team standings and day results.
 */
package briviro.xml.competitions;

import briviro.xml.XmlPrintableIF;

public interface XmlChampionshipIF extends XmlPrintableIF {
	public static final String TAG = "xmlChampionship";
	
	
	public void setCode(String code);
	public void setName(String name);
	public void setLevel(int level);
	public void setChallengeAllowed(boolean allowed);
	
	public XmlTeamStandingIF getNewXmlTeamStanding();
	public XmlChampDayResultsIF getNewXmlChampDayResults();
	
	
	public String getCode();
	public String getName();
	public int getLevel();
	public boolean isChallengeAllowed();
	
	public int getNumberOfTeamStandings();
	public XmlTeamStandingIF getXmlTeamStanding(int index);
	/**
	 * Looks a standing up by its numeric team code rather than by its position.
	 */
	public XmlTeamStandingIF getXmlTeamStandingByCode(int code);
	
	public int getNumberOfChampDayResults();
	public XmlChampDayResultsIF getXmlChampDayResults(int index);
	
	
	
}
