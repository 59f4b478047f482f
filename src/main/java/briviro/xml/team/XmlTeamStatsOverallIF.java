/*
 * Declares the overall team stats counters and the three kind names that
 * XmlTeamStatsOverall.isCorrect accepts.
 */
package briviro.xml.team;

public interface XmlTeamStatsOverallIF{

	static final String KIND_TOTAL = "total";
	static final String KIND_HOME = "home";
	static final String KIND_AWAY = "away";

	/**
	 * Element name used both when writing these stats and when XmlTeam looks up these elements.
	 */
	static final String TAG = "xmlTeamStatsOverall";

	public void setGames(
		int games);

	public void setWins(
		int wins);

	public void setTies(
		int ties);

	public void setLosses(
		int losses);

	public void setPointsFor(
		int points);

	public void setPointsAgainst(
		int points);

	public int getGames();

	public int getWins();

	public int getTies();

	public int getLosses();

	public int getPointsFor();

	public int getPointsAgainst();

}
