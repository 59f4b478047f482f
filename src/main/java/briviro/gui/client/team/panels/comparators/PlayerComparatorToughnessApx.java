/*
 * Sorts XmlPlayerUnknownBasicIF rows by getToughnessApx, then by code, and negates the result when
 * getSortOrder() returns 2.
 */
package briviro.gui.client.team.panels.comparators;

import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.xml.XmlPlayerUnknownBasicIF;

/**
 * Comparator for Toughness column
 */
public class PlayerComparatorToughnessApx extends EnhancedTableModelComparator
{
  //--------------------------------------------------------------------------------

  public int compare(Object first, Object second)
  {
    // A row of another type makes these casts throw ClassCastException.
    XmlPlayerUnknownBasicIF itemA = (XmlPlayerUnknownBasicIF)first;
    XmlPlayerUnknownBasicIF itemB = (XmlPlayerUnknownBasicIF)second;

    // Values 5 and 1 give 4, placing the first row after the second unless reversed.
    int result = itemA.getToughnessApx() - itemB.getToughnessApx();

    if (result == 0) result = itemA.getCode() - itemB.getCode();

    if (getSortOrder() == 2) return -result; else return result;
  }

  //--------------------------------------------------------------------------------
}
