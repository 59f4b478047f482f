/*
 * Compares players by getStrength from XmlPlayerKnownBasicIF, breaks ties by code, and flips the
 * sign when getSortOrder() is 2.
 */
package briviro.gui.client.team.panels.comparators;

import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.xml.XmlPlayerKnownBasicIF;

/**
 * Comparator for Strength column
 */
public class PlayerComparatorStrength extends EnhancedTableModelComparator
{
  //--------------------------------------------------------------------------------

  public int compare(Object first, Object second)
  {
    XmlPlayerKnownBasicIF itemA = (XmlPlayerKnownBasicIF)first;
    XmlPlayerKnownBasicIF itemB = (XmlPlayerKnownBasicIF)second;

    // Strength 7 against 5 gives 2; equal strength gives 0 and goes to the code check.
    int result = itemA.getStrength() - itemB.getStrength();

    if (result == 0) result = itemA.getCode() - itemB.getCode();

    // Every sort order except 2 returns the difference unchanged.
    if (getSortOrder() == 2) return -result; else return result;
  }

  //--------------------------------------------------------------------------------
}
