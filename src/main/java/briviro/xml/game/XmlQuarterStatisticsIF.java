/*
 * Declares the tag and the team flag and points accessors of quarter statistics.
 */
package briviro.xml.game;

public interface XmlQuarterStatisticsIF {
	
	public static final String TAG = "xmlQuarterStatistics";
	
	public void setHomeTeam(boolean home);
	
	public void setPoints(int points);
	
	public boolean isHomeTeam();

	public int getPoints();

}
