/*
 * Declares the accessors for one player's per-game statistics and the XML element name those
 * statistics are stored under.
 */
package briviro.xml;

public interface XmlGamePlayerStatsIF
{
	/**
	 * XmlGamePlayerStats writes elements with this name, and XmlGameTeamStats searches for it when
	 * reading, so changing it means stored player entries are no longer found.
	 */
	public static final String TAG = "xmlGamePlayerStats";

	public void setCode(int value);
	public void setName(String value);
	public void setQuarters(int value);
	public void setPoints(int value);
	public void setGoals(int value);
	public void setBonuses(int value);
	public void setKills(int value);
	public void setPasses(int value);
	public void setAssists(int value);
	public void setInterceptions(int value);
	public void setKilled(boolean value);

	public int getCode();
	public String getName();
	public int getQuarters();
	public int getPoints();
	public int getGoals();
	public int getBonuses();
	public int getKills();
	public int getPasses();
	public int getAssists();
	public int getInterceptions();
	public boolean isKilled();
}
