package briviro.xml;

/**
 * Interface defined for a player stats.
 * This information have a kind (season/carreer) and make the link with season and team. 
 */
public interface XmlPlayerStatsIF
{
	/** Tag for a player stats */
	public static final String TAG = "xmlPlayerStats";	

	/** Carreer stats is defined by team name and season if necessary */
	public static final String KIND_CARREER = "carreer";

	/** Season stats is defined by team name and season */
	public static final String KIND_SEASON = "season";	

	/**
	 * Set the season linked to these stats. 
	 * @param season new season value
	 */
	public void setSeason(int season);

	/**
	 * Set the team linked to these stats. 
	 * @param team the new team (including season current or career if no team defined)
	 */
	public void setTeam(String team);

	/**
	 * Set the number of games.
	 * @param games new number of games
	 */
	public void setGames(int games);

	/**
	 * Set the number of points.
	 * @param points new number of points
	 */
	public void setPoints(int points);
	
	/**
	 * Set the number of goals.
	 * @param goals new number of goals
	 */
	public void setGoals(int goals);
	
	/**
	 * Set the number of bonus.
	 * @param bonuses new number of bonuses
	 */
	public void setBonuses(int bonuses);
	
	/**
	 * Set the number of kills.
	 * @param kills new number of kills
	 */
	public void setKills(int kills);
	
	/**
	 * Set the number of assists.
	 * @param assists new number of assists
	 */
	public void setAssists(int assists);
	
	/**
	 * Set the number of passes completed.
	 * @param passes new number of passes completed
	 */
	public void setPassesSuccess(int passes);

	/**
	 * Set the percent of shoots that reach the target.
	 * @param percent new percent of shoots reached the target
	 */
	public void setShootPercent(double percent);

	/**
	 * Set the number of interceptions.
	 * @param interceptions new number interceptions
	 */
	public void setInterceptions(int interceptions);
	
	/**
	 * Get the defined season.
	 * @return the defined season
	 */
	public int getSeason();
	
	/**
	 * Get the team linked to these stats. 
	 * @return team the team (including season current or career if no team defined)
	 */
	public String getTeam();

	/**
	 * Get the number of games.
	 * @return games the number of games
	 */
	public int getGames();
	
	/**
	 * Get the number of points.
	 * @return points the number of points
	 */
	public int getPoints();

	/**
	 * Get the number of goals.
	 * @return goals the number of goals
	 */
	public int getGoals();

	/**
	 * Get the number of bonus.
	 * @return bonuses the number of bonuses
	 */
	public int getBonuses();
		
	/**
	 * Get the number of kills.
	 * @return kills the number of kills
	 */
	public int getKills();
	
	/**
	 * Get the number of assists.
	 * @return assists the number of assists
	 */
	public int getAssists();
	
	/**
	 * Get the number of passses success.
	 * @return passes the number of passes success
	 */
	public int getPassesSuccess();
	
	/**
	 * Get the percent of shoots that reach the target.
	 * @return percent the percent of shoots reached the target
	 */
	public double getShootPercent();
	
	/**
	 * Get the number of interceptions.
	 * @return interceptions the number of interceptions
	 */
	public int getInterceptions();

}
