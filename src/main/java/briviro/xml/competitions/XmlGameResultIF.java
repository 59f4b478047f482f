/*
 * Contract for a game result: setters and getters for each recorded field, plus methods that add,
 * count and fetch per-team statistics. It does not extend XmlPrintableIF, so code holding only
 * this type cannot write the result to XML.
 */
package briviro.xml.competitions;

import briviro.xml.XmlGameTeamStatsIF;

public interface XmlGameResultIF {
	public static final String TAG = "xmlGameResult";
	
	
	public void setHomeTeam(String team);
	public void setHomePoints(int points);
	public void setAwayTeam(String team);
	public void setAwayPoints(int points);
	public void setPlayed(boolean played);
	public void setSeason(int season);
	public void setDay(int day);
	public void setCompetitionCode(String competition);
	public void setCompetitionTurn(int turn);
	public void setChallengeAmount(int amount);
	public void setAudience(int audience);
	public void setInterest(int interest);
	
	
	
	public String getHomeTeam();
	public int getHomePoints();
	public String getAwayTeam();
	public int getAwayPoints();
	public boolean isPlayed();
	public int getSeason();
	public int getDay();
	public String getCompetitionCode();
	public int getCompetitionTurn();
	public int getChallengeAmount();
	public int getAudience();
	public int getInterest();
	
	/**
	 * Each call adds another statistics entry rather than returning an existing one.
	 */
	public XmlGameTeamStatsIF getNewXmlTeamGameStats();
	public int getNumberOfTeamGameStats();
	public XmlGameTeamStatsIF getXmlTeamGameStats(int index);
	
}
