/*
 * Orders players by transplant count, then by their joined transplant names, then by code.
 */
package briviro.gui.client.team.panels.comparators;

import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.xml.XmlPlayerBasicIF;

/**
 * Comparator for Player Transplants column
 */
public class PlayerComparatorTransplants extends EnhancedTableModelComparator
{
  //--------------------------------------------------------------------------------

  public int compare(Object first, Object second)
  {
    XmlPlayerBasicIF itemA = (XmlPlayerBasicIF)first;
    XmlPlayerBasicIF itemB = (XmlPlayerBasicIF)second;

    int result = itemA.getNumberOfPlayerTransplants() - itemB.getNumberOfPlayerTransplants();

    // Names are compared only when both players hold the same nonzero count; when each has zero
    // transplants, the code decides.
    if (result == 0 && itemA.getNumberOfPlayerTransplants() > 0)
    {
      String strA = "";

      for (int i=0; i<itemA.getNumberOfPlayerTransplants(); i++)
      {
        if (i > 0) strA += " - ";

        strA += itemA.getXmlPlayerTransplant(i).getName();
      }

      String strB = "";

      for (int i=0; i<itemB.getNumberOfPlayerTransplants(); i++)
      {
        if (i > 0) strB += " - ";

        strB += itemB.getXmlPlayerTransplant(i).getName();
      }

      // The joined strings are compared lexicographically: "Arm - Eye" against "Arm - Leg" is
      // negative because E precedes L.
      result = strA.compareTo(strB);
    }

    if (result == 0) result = itemA.getCode() - itemB.getCode();

    // Unlike the stat comparators, sort order 2 keeps the result here, and other orders negate it.
    if (getSortOrder() == 2) return result; else return -result;
  }

  //--------------------------------------------------------------------------------
}
