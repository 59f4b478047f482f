/*
 * Compares players by kills in the current season, falls back to player code, and reverses the
 * outcome when getSortOrder() returns 2.
 */
package briviro.gui.client.team.panels.comparators;

import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.xml.XmlPlayerBasicIF;
import briviro.xml.XmlPlayerStatsIF;

/**
 * Comparator for Kills column
 */
public class PlayerComparatorSeasonKills extends EnhancedTableModelComparator
{
  //--------------------------------------------------------------------------------

  public int compare(Object first, Object second)
  {
    XmlPlayerBasicIF plA = (XmlPlayerBasicIF)first;
    XmlPlayerBasicIF plB = (XmlPlayerBasicIF)second;

    XmlPlayerStatsIF itemA = plA.getXmlCurrentSeasonStats();
    XmlPlayerStatsIF itemB = plB.getXmlCurrentSeasonStats();

    // One kill against zero gives 1, placing the first player after the second unless reversed.
    int result = itemA.getKills() - itemB.getKills();

    if (result == 0) result = plA.getCode() - plB.getCode();

    // Any sort order other than 2 leaves the result as computed.
    if (getSortOrder() == 2) return -result; else return result;
  }

  //--------------------------------------------------------------------------------
}
