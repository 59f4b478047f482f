package briviro.xml;

import lefebvre.tools.encoding.UTF8CharConverter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.GameTools;

/**
 * This class defines all statistics of a player, according to KIND_CARREER or KIND_SEASON types.
 */
public class XmlPlayerStats
	implements XmlPlayerStatsIF, XmlPrintableIF
{
	/** 
	 * Test if a kind of stats is correct. 
	 * @param kind new kind 
	 * @return TRUE if the new kind is correct, or FALSE if not
	 */
	protected static final boolean isCorrect(String kind)
	{
		// The constant is the receiver of equals, so a null kind returns false instead of
		// throwing. Only the two KIND_ values are accepted, and the match is case-sensitive.
		if (KIND_CARREER.equals(kind) || KIND_SEASON.equals(kind)) 
		return true;
		else 
		return false;			
	}		
	
	/**
	 * The kind stays null until setKind is called. The element constructor sets it too, but never
	 * checks it with isCorrect.
	 */
	private String _kind = null;
	private int _season = 0;
	private String _team = "";
	private int _games = 0;
	private int _points = 0;
	private int _goals = 0;
	private int _bonuses = 0;
	private int _kills = 0;
	private int _assists = 0;
	private int _passesSuccess = 0;
	private double _shootPercent = 0.0d;
	private int _interceptions = 0;

	/**
	 * The default constructor. Instantiate object with default values but set stats kind as NULL and return a new XmlPlayerStats.
	 */
	public XmlPlayerStats()
	{
		//empty
	}
	
	/**
	 * Instantiate an XmlPlayerStats from a known XmlElement.<br>
	 * @param elt the known xml element
	 */
	public XmlPlayerStats(Element elt)
	{
		// DOM getAttribute returns an empty string for a missing attribute, so a read kind or team
		// is never null.
		_kind = elt.getAttribute("kind");
		_season = GameTools.getIntFromString(elt.getAttribute("season"));
		_team = elt.getAttribute("team");
		_games = GameTools.getIntFromString(elt.getAttribute("games"));
		_points = GameTools.getIntFromString(elt.getAttribute("points"));
		_goals = GameTools.getIntFromString(elt.getAttribute("goals"));
		_bonuses = GameTools.getIntFromString(elt.getAttribute("bonuses"));
		_kills = GameTools.getIntFromString(elt.getAttribute("kills"));
		_assists = GameTools.getIntFromString(elt.getAttribute("assists"));
		_passesSuccess = GameTools.getIntFromString(elt.getAttribute("passesSuccess"));
		// Unlike the integer fields, this one is parsed directly. A missing or non-numeric
		// shootPercent makes the constructor throw NumberFormatException, because the empty string
		// does not parse. The value read here is not truncated the way setShootPercent truncates.
		_shootPercent = Double.parseDouble(elt.getAttribute("shootPercent"));
		_interceptions = GameTools.getIntFromString(elt.getAttribute("interceptions"));
		
	}
	
	/**
	 * Add a representation of this to a parent element.
	 * @param doc the document 
	 * @param parent the parent element
	 * 
	 */
	public void setElement(Document doc, Node parent)
	{
		// TAG resolves to XmlPlayerStatsIF.TAG, "xmlPlayerStats".
		Element elt = doc.createElement(TAG);
		elt.setAttribute("kind", _kind);
		elt.setAttribute("season", ""+_season);
		elt.setAttribute("team", _team);
		elt.setAttribute("games", ""+_games);
		elt.setAttribute("points", ""+_points);
		elt.setAttribute("goals", ""+_goals);
		elt.setAttribute("bonuses", ""+_bonuses);
		elt.setAttribute("kills", ""+_kills);
		elt.setAttribute("assists", ""+_assists);
		elt.setAttribute("passesSuccess", ""+_passesSuccess);
		// Double text from string concatenation, such as "45.67", is what Double.parseDouble reads
		// back in the element constructor, so the value survives a write and read.
		elt.setAttribute("shootPercent", ""+_shootPercent);
		elt.setAttribute("interceptions", ""+_interceptions);
		parent.appendChild(elt);
	}

	/**
	 * Set the statistic kind. 
	 * @param kind new statistic kind 
	 */
	public void setKind(String kind)
	{
		_kind = kind;
	}
	
	/**
	 * Set the team linked to these stats. 
	 * @param team the new team (including season current or career if no team defined)
	 */
	public void setTeam(String team)
	{
		// Only this setter converts the team. A team read from an element is stored as given.
		_team = UTF8CharConverter.convertToUTF8(team);
	}

	/**
	 * Set the season linked to these stats. 
	 * @param season new season value
	 */
	public void setSeason(int season)
	{
		_season = season;
	}

	/**
	 * Set the number of games.
	 * @param games new number of games
	 */
	public void setGames(int games)
	{
		_games = games;
	}

	/**
	 * Set the number of points.
	 * @param points new number of points
	 */
	public void setPoints(int points)
	{
		_points = points;
	}
	
	/**
	 * Set the number of goals.
	 * @param goals new number of goals
	 */
	public void setGoals(int goals)
	{
		_goals = goals;
	}
	
	/**
	 * Set the number of bonus.
	 * @param bonuses new number of bonuses
	 */
	public void setBonuses(int bonuses)
	{
		_bonuses = bonuses;
	}
	
	/**
	 * Set the number of kills.
	 * @param kills new number of kills
	 */
	public void setKills(int kills)
	{
		_kills = kills;
	}
	
	/**
	 * Set the number of assists.
	 * @param assists new number of assists
	 */
	public void setAssists(int assists)
	{
		_assists = assists;
	}
	
	/**
	 * Set the number of passes completed.
	 * @param passes new number of passes completed
	 */
	public void setPassesSuccess(int passes)
	{
		_passesSuccess = passes;
	}

	/**
	 * Set the percent of shoots that reach the target, truncated to two decimals.
	 * @param percent new percent of shoots reached the target
	 */
	public void setShootPercent(double percent)
	{
		// This truncates to two decimals by flooring. For example, 45.678 gives 4567 and then
		// 45.67. Floor goes toward negative infinity, so -0.451 gives -46 and then -0.46.
		int aux = (int)Math.floor(100 * percent);
		// A percent that already has two decimals keeps them, even when the product lands just below.
		if ((aux + 1) / 100.0d == percent)
			aux++;
		// Dividing by 100.0d keeps the division in double, which keeps the two decimals.
		_shootPercent = aux / 100.0d;
	}

	/**
	 * Set the number of interceptions.
	 * @param interceptions new number interceptions
	 */
	public void setInterceptions(int interceptions)
	{
		_interceptions = interceptions;
	}
	
	/**
	 * Get the statistic kind. 
	 * @return the defined kind (null if nothing defined)
	 */
	public String getKind()
	{
		return _kind;
	}
		
	/**
	 * Get the team linked to these stats. 
	 * @return team the team (including season current or career if no team defined)
	 */
	public String getTeam()
	{
		return _team;
	}

	/**
	 * Get the defined season.
	 * @return the defined season (0 if nothing defined)
	 */
	public int getSeason()
	{
		return _season;
	}
	
	/**
	 * Get the number of games.
	 * @return games the number of games
	 */
	public int getGames()
	{
		return _games;
	}
	
	/**
	 * Get the number of points.
	 * @return points the number of points
	 */
	public int getPoints()
	{
		return _points;
	}

	/**
	 * Get the number of goals.
	 * @return goals the number of goals
	 */
	public int getGoals()
	{
		return _goals;
	}

	/**
	 * Get the number of bonus.
	 * @return bonuses the number of bonuses
	 */
	public int getBonuses()
	{
		return _bonuses;
	}
		
	/**
	 * Get the number of kills.
	 * @return kills the number of kills
	 */
	public int getKills()
	{
		return _kills;
	}
	
	/**
	 * Get the number of assists.
	 * @return assists the number of assists
	 */
	public int getAssists()
	{
		return _assists;
	}
	
	/**
	 * Get the number of passses success.
	 * @return passes the number of passes success
	 */
	public int getPassesSuccess()
	{
		return _passesSuccess;
	}
	
	/**
	 * Get the percent of shoots that reach the target.
	 * @return percent the percent of shoots reached the target
	 */
	public double getShootPercent()
	{
		return _shootPercent;
	}
	
	/**
	 * Get the number of interceptions.
	 * @return interceptions the number of interceptions
	 */
	public int getInterceptions()
	{
		return _interceptions;
	}
	

}
