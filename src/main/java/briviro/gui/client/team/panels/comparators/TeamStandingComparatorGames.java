/*
 * Ranks team standings by games played, computed as wins plus draws plus losses, then by code,
 * with getSortOrder() setting the direction.
 */
package briviro.gui.client.team.panels.comparators;

import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.xml.competitions.XmlTeamStandingIF;

/**
 * Comparator for Games column
 */
public class TeamStandingComparatorGames extends EnhancedTableModelComparator
{
  //--------------------------------------------------------------------------------

  public int compare(Object first, Object second)
  {
    XmlTeamStandingIF itemA = (XmlTeamStandingIF)first;
    XmlTeamStandingIF itemB = (XmlTeamStandingIF)second;

    // Five wins, two draws and one loss make 8 games; against a team with 6 games the result is 2.
    int result = (itemA.getWins() + itemA.getDraws() + itemA.getLosses()) - (itemB.getWins() + itemB.getDraws() + itemB.getLosses());

    if (result == 0) result = itemA.getCode() - itemB.getCode();

    if (getSortOrder() == 2) return -result; else return result;
  }

  //--------------------------------------------------------------------------------
}
