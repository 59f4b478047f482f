/*
 * Declares the accessors for a team's per-game statistics, including creating, counting and
 * looking up its player statistics entries by index.
 */
package briviro.xml;

public interface XmlGameTeamStatsIF
{
	public static final String TAG = "xmlGameTeamStats";

	public void setCode(int value);
	public void setHome(boolean value);

	public int getCode();
	public boolean isHome();

	public XmlGamePlayerStatsIF getNewXmlGamePlayerStats();
	public int getNumberOfGamePlayersStats();
	public XmlGamePlayerStatsIF getXmlGamePlayerStats(int index);
}
