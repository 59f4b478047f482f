/*
 * Orders players by current-season assists, breaks ties by player code, and flips the sign when
 * getSortOrder() returns 2.
 */
package briviro.gui.client.team.panels.comparators;

import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.xml.XmlPlayerBasicIF;
import briviro.xml.XmlPlayerStatsIF;

/**
 * Comparator for Assists column
 */
public class PlayerComparatorSeasonAssists extends EnhancedTableModelComparator
{
  //--------------------------------------------------------------------------------

  public int compare(Object first, Object second)
  {
    // Both arguments must implement XmlPlayerBasicIF, or the cast throws ClassCastException.
    XmlPlayerBasicIF plA = (XmlPlayerBasicIF)first;
    XmlPlayerBasicIF plB = (XmlPlayerBasicIF)second;

    XmlPlayerStatsIF itemA = plA.getXmlCurrentSeasonStats();
    XmlPlayerStatsIF itemB = plB.getXmlCurrentSeasonStats();

    // Seven assists against four gives 3, so the first player sorts after the second before any
    // flip.
    int result = itemA.getAssists() - itemB.getAssists();

    if (result == 0) result = plA.getCode() - plB.getCode();

    if (getSortOrder() == 2) return -result; else return result;
  }

  //--------------------------------------------------------------------------------
}
