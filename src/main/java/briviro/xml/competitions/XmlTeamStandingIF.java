/*
 * Contract for one team's standing: a setter and a getter for each table field, plus the tag of
 * its XML element.
 */
package briviro.xml.competitions;

public interface XmlTeamStandingIF {
	public static final String TAG = "xmlTeamStanding";
	
	public void setRank(int rank);
	public void setCode(int code);
	public void setName(String name);
	public void setPoints(int points);
	public void setWins(int wins);
	public void setDraws(int draws);
	public void setLosses(int losses);
	public void setPointsFor(int pointsFor);
	public void setPointsAgainst(int pointsAgainst);
	
	public int getRank();
	/**
	 * The numeric code is the key used to find a team's standing and its championship.
	 */
	public int getCode();
	public String getName();
	public int getPoints();
	public int getWins();
	public int getDraws();
	public int getLosses();
	public int getPointsFor();
	public int getPointsAgainst();

}
