/*
 * Compares team standings by losses, then by code, and negates the difference when getSortOrder()
 * returns 2.
 */
package briviro.gui.client.team.panels.comparators;

import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.xml.competitions.XmlTeamStandingIF;

/**
 * Comparator for Losses column
 */
public class TeamStandingComparatorLosses extends EnhancedTableModelComparator
{
  //--------------------------------------------------------------------------------

  public int compare(Object first, Object second)
  {
    XmlTeamStandingIF itemA = (XmlTeamStandingIF)first;
    XmlTeamStandingIF itemB = (XmlTeamStandingIF)second;

    // Two losses against five gives -3, ranking the first team ahead before any flip.
    int result = itemA.getLosses() - itemB.getLosses();

    // Equal losses fall to the codes, so only matching codes yield 0.
    if (result == 0) result = itemA.getCode() - itemB.getCode();

    if (getSortOrder() == 2) return -result; else return result;
  }

  //--------------------------------------------------------------------------------
}
