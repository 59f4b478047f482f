/*
 * Compares players by getWounds from XmlPlayerBasicIF, falls back to code, and negates the result
 * when getSortOrder() is 2.
 */
package briviro.gui.client.team.panels.comparators;

import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.xml.XmlPlayerBasicIF;

/**
 * Comparator for Player Wounds column
 */
public class PlayerComparatorWounds extends EnhancedTableModelComparator
{
  //--------------------------------------------------------------------------------

  public int compare(Object first, Object second)
  {
    XmlPlayerBasicIF itemA = (XmlPlayerBasicIF)first;
    XmlPlayerBasicIF itemB = (XmlPlayerBasicIF)second;

    // Wounds are read from the player itself, not from season stats; 2 against 0 gives 2.
    int result = itemA.getWounds() - itemB.getWounds();

    if (result == 0) result = itemA.getCode() - itemB.getCode();

    if (getSortOrder() == 2) return -result; else return result;
  }

  //--------------------------------------------------------------------------------
}
