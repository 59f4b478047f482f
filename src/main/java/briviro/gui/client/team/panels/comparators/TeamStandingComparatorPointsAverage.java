/*
 * Ranks team standings by a difference, points for minus points against, rather than a ratio, then
 * by code, with getSortOrder() choosing the sign.
 */
package briviro.gui.client.team.panels.comparators;

import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.xml.competitions.XmlTeamStandingIF;

/**
 * Comparator for Points Average column
 */
public class TeamStandingComparatorPointsAverage extends EnhancedTableModelComparator
{
  //--------------------------------------------------------------------------------

  public int compare(Object first, Object second)
  {
    XmlTeamStandingIF itemA = (XmlTeamStandingIF)first;
    XmlTeamStandingIF itemB = (XmlTeamStandingIF)second;

    // Twenty for and twelve against give 8, fifteen and ten give 5, so the result is 3.
    int result = (itemA.getPointsFor() - itemA.getPointsAgainst()) - (itemB.getPointsFor() - itemB.getPointsAgainst());

    if (result == 0) result = itemA.getCode() - itemB.getCode();

    if (getSortOrder() == 2) return -result; else return result;
  }

  //--------------------------------------------------------------------------------
}
