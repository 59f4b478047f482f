/*
 * Compares players by getShape from XmlPlayerKnownBasicIF, falls back to code, and reverses the
 * sign when getSortOrder() is 2.
 */
package briviro.gui.client.team.panels.comparators;

import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.xml.XmlPlayerKnownBasicIF;

/**
 * Comparator for Shape column
 */
public class PlayerComparatorShape extends EnhancedTableModelComparator
{
  //--------------------------------------------------------------------------------

  public int compare(Object first, Object second)
  {
    XmlPlayerKnownBasicIF itemA = (XmlPlayerKnownBasicIF)first;
    XmlPlayerKnownBasicIF itemB = (XmlPlayerKnownBasicIF)second;

    // Shape is read straight from the player, not from season stats; 8 against 6 gives 2.
    int result = itemA.getShape() - itemB.getShape();

    if (result == 0) result = itemA.getCode() - itemB.getCode();

    if (getSortOrder() == 2) return -result; else return result;
  }

  //--------------------------------------------------------------------------------
}
