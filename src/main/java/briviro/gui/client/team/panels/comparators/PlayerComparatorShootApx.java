/*
 * Orders players by getShootApx from XmlPlayerUnknownBasicIF, then by code, and reverses the sign
 * when getSortOrder() is 2.
 */
package briviro.gui.client.team.panels.comparators;

import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.xml.XmlPlayerUnknownBasicIF;

/**
 * Comparator for Shoot column
 */
public class PlayerComparatorShootApx extends EnhancedTableModelComparator
{
  //--------------------------------------------------------------------------------

  public int compare(Object first, Object second)
  {
    // Arguments that do not implement XmlPlayerUnknownBasicIF throw ClassCastException at these
    // casts.
    XmlPlayerUnknownBasicIF itemA = (XmlPlayerUnknownBasicIF)first;
    XmlPlayerUnknownBasicIF itemB = (XmlPlayerUnknownBasicIF)second;

    // Values 3 and 5 give -2, so the first player comes first before any flip.
    int result = itemA.getShootApx() - itemB.getShootApx();

    if (result == 0) result = itemA.getCode() - itemB.getCode();

    if (getSortOrder() == 2) return -result; else return result;
  }

  //--------------------------------------------------------------------------------
}
