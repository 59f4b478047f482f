package briviro.gui.client.team.panels.comparators;

import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.xml.XmlPlayerBasicIF;
import briviro.xml.XmlPlayerStatsIF;

/**
 * Comparator for Shoot % column
 */
public class PlayerComparatorSeasonShootPercent extends EnhancedTableModelComparator
{
  //--------------------------------------------------------------------------------

  public int compare(Object first, Object second)
  {
    XmlPlayerBasicIF plA = (XmlPlayerBasicIF)first;
    XmlPlayerBasicIF plB = (XmlPlayerBasicIF)second;

    XmlPlayerStatsIF itemA = plA.getXmlCurrentSeasonStats();
    XmlPlayerStatsIF itemB = plB.getXmlCurrentSeasonStats();

    // Scaling by 100 before truncating keeps gaps of 0.01 or more, e.g. 0.50 against 0.25 gives 25.
    // A gap under 0.01 either way truncates to 0 and goes to the code.
    int result = (int)(100.0*(itemA.getShootPercent() - itemB.getShootPercent()));

    if (result == 0) result = plA.getCode() - plB.getCode();

    if (getSortOrder() == 2) return -result; else return result;
  }

  //--------------------------------------------------------------------------------
}
