/*
 * Orders team standings by name with String.compareTo, then by code, and returns the negated
 * result unless getSortOrder() is 2.
 */
package briviro.gui.client.team.panels.comparators;

import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.xml.competitions.XmlTeamStandingIF;

/**
 * Comparator for Name column
 */
public class TeamStandingComparatorName extends EnhancedTableModelComparator
{
  //--------------------------------------------------------------------------------

  public int compare(Object first, Object second)
  {
    XmlTeamStandingIF itemA = (XmlTeamStandingIF)first;
    XmlTeamStandingIF itemB = (XmlTeamStandingIF)second;

    // compareTo is case-sensitive and works on UTF-16 code units, so uppercase ASCII letters sort
    // before lowercase ones; a null name throws NullPointerException.
    int result = itemA.getName().compareTo(itemB.getName());

    if (result == 0) result = itemA.getCode() - itemB.getCode();

    if (getSortOrder() == 2) return result; else return -result;
  }

  //--------------------------------------------------------------------------------
}
