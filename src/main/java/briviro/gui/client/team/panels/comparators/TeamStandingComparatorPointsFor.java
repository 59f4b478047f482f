/*
 * Orders team standings by getPointsFor, falls back to code on equal values, and flips the sign
 * when getSortOrder() returns 2.
 */
package briviro.gui.client.team.panels.comparators;

import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.xml.competitions.XmlTeamStandingIF;

/**
 * Comparator for Points For column
 */
public class TeamStandingComparatorPointsFor extends EnhancedTableModelComparator
{
  //--------------------------------------------------------------------------------

  public int compare(Object first, Object second)
  {
    XmlTeamStandingIF itemA = (XmlTeamStandingIF)first;
    XmlTeamStandingIF itemB = (XmlTeamStandingIF)second;

    // Eighteen against twenty-one gives -3, putting the first team ahead before any flip.
    int result = itemA.getPointsFor() - itemB.getPointsFor();

    if (result == 0) result = itemA.getCode() - itemB.getCode();

    // Only sort order 2 negates the result.
    if (getSortOrder() == 2) return -result; else return result;
  }

  //--------------------------------------------------------------------------------
}
