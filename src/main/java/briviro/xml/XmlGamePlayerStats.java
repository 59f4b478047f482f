/*
 * Holds one player's statistics for a single game and converts them to and from a DOM element
 * named XmlGamePlayerStatsIF.TAG. The element constructor fills every field from that element's
 * attributes. setElement writes the same attribute names back under a given parent, and the
 * setters and getters fill or read the values in between. Both methods must keep identical
 * attribute names, or saved data cannot be read back.
 */
package briviro.xml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.GameTools;

public class XmlGamePlayerStats
implements XmlGamePlayerStatsIF, XmlPrintableIF
{

	/**
	 * The counters start at 0 and the name at null until a setter or the element constructor fills
	 * them.
	 */
	private int _code = 0;
	private String _name = null;
	private int _quarters = 0;
	private int _points = 0;
	private int _goals = 0;
	private int _bonuses = 0;
	private int _kills = 0;
	private int _passes = 0;
	private int _assists = 0;
	private int _interceptions = 0;
	private boolean _killed = false;
	

	public XmlGamePlayerStats()
	{
	}


	public XmlGamePlayerStats(Element elt)
	{
		_code = GameTools.getIntFromString(elt.getAttribute("code"));
		_name = elt.getAttribute("name");
		_quarters = GameTools.getIntFromString(elt.getAttribute("quarters"));
		_points = GameTools.getIntFromString(elt.getAttribute("points"));
		_goals = GameTools.getIntFromString(elt.getAttribute("goals"));
		_bonuses = GameTools.getIntFromString(elt.getAttribute("bonuses"));
		_kills = GameTools.getIntFromString(elt.getAttribute("kills"));
		_passes = GameTools.getIntFromString(elt.getAttribute("passes"));
		_assists = GameTools.getIntFromString(elt.getAttribute("assists"));
		_interceptions = GameTools.getIntFromString(elt.getAttribute("interceptions"));
		// Only the exact text "true" sets the flag, so a missing attribute, "TRUE" or "yes" all
		// leave it false.
		_killed = elt.getAttribute("killed").equals("true");
	}


	public void setElement(Document doc, Node parent)
	{
		final Element elt = doc.createElement(XmlGamePlayerStatsIF.TAG);

		// Each number is turned into decimal text by string concatenation, so 12 becomes "12",
		// under the same attribute names the element constructor reads.
		elt.setAttribute("code", _code + "");
		elt.setAttribute("name", _name);
		elt.setAttribute("quarters", _quarters + "");
		elt.setAttribute("points", _points + "");
		elt.setAttribute("goals", _goals + "");
		elt.setAttribute("bonuses", _bonuses + "");
		elt.setAttribute("kills", _kills + "");
		elt.setAttribute("passes", _passes + "");
		elt.setAttribute("assists", _assists + "");
		elt.setAttribute("interceptions", _interceptions + "");
		elt.setAttribute("killed", _killed + "");

		// The element is added as the last child of parent, and doc must be the document that owns
		// parent.
		parent.appendChild(elt);
	}


	public void setCode(int value) { _code = value; }
	public void setName(String value) { _name = value; }
	public void setQuarters(int value) { _quarters = value; }
	public void setPoints(int value) { _points = value; }
	public void setGoals(int value) { _goals = value; }
	public void setBonuses(int value) { _bonuses = value; }
	public void setKills(int value) { _kills = value; }
	public void setPasses(int value) { _passes = value; }
	public void setAssists(int value) { _assists = value; }
	public void setInterceptions(int value) { _interceptions = value; }
	public void setKilled(boolean value) { _killed = value; }


	public int getCode() { return _code; }
	public String getName() { return _name; }
	public int getQuarters() { return _quarters; }
	public int getPoints() { return _points; }
	public int getGoals() { return _goals; }
	public int getBonuses() { return _bonuses; }
	public int getKills() { return _kills; }
	public int getPasses() { return _passes; }
	public int getAssists() { return _assists; }
	public int getInterceptions() { return _interceptions; }
	public boolean isKilled() { return _killed; }
}
