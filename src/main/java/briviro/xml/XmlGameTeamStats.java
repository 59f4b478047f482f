/*
 * Holds one team's statistics for a game: a code, a home flag and an ordered list of per-player
 * statistics. It converts them to and from DOM elements. Reading collects the player entries found
 * inside the team element. Writing appends the team element first and then each player entry
 * beneath it, in list order.
 */
package briviro.xml;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import briviro.GameTools;

public class XmlGameTeamStats
implements XmlGameTeamStatsIF, XmlPrintableIF
{
	private int _code = 0;
	private boolean _home = false;
	private ArrayList _playerStats = new ArrayList();

	public XmlGameTeamStats()
	{
	}


	public XmlGameTeamStats(Element elt)
	{
		_code = GameTools.getIntFromString(elt.getAttribute("code"));
		_home = elt.getAttribute("home").equals("true");

		// getElementsByTagName matches descendants at any depth, in document order, not only
		// direct children.
		final NodeList list = elt.getElementsByTagName(XmlGamePlayerStatsIF.TAG);
		for (int i=0; i<list.getLength(); i++)
		{
			final Element element = (Element)list.item(i);
			_playerStats.add(XmlBase.getXmlGamePlayerStats(element));
		}
	}

	public void setElement(Document doc, Node parent)
	{
		final Element elt = doc.createElement(XmlGameTeamStatsIF.TAG);

		elt.setAttribute("code", _code + "");
		elt.setAttribute("home", _home + "");
		parent.appendChild(elt);

		for (int i=0; i<_playerStats.size(); i++)
		{
			// The cast requires every list entry to be an XmlGamePlayerStats, otherwise it throws
			// ClassCastException.
			XmlGamePlayerStats stat = (XmlGamePlayerStats)_playerStats.get(i);
			stat.setElement(doc, elt);
		}
	}


	public void setCode(int value) { _code = value; }
	public void setHome(boolean value) { _home = value; }


	public int getCode() { return _code; }
	public boolean isHome() { return _home; }

	public XmlGamePlayerStatsIF getNewXmlGamePlayerStats()
	{
		XmlGamePlayerStatsIF stat = XmlBase.getXmlGamePlayerStats();
		// The entry is added to the list before it is returned, so the caller fills it in place
		// and it is then written out with the team.
		_playerStats.add(stat);
		return stat;
	}

	public int getNumberOfGamePlayersStats()
	{
		return _playerStats.size();
	}

	public XmlGamePlayerStatsIF getXmlGamePlayerStats(int index)
	{
		return (XmlGamePlayerStatsIF)_playerStats.get(index);
	}
}
