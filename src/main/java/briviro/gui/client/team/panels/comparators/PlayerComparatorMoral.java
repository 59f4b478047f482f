/*
 * Orders player rows by morale rank, taken as the position of getMoral() in a shared static list,
 * then by code, negating the result when getSortOrder() returns 2.
 */
package briviro.gui.client.team.panels.comparators;

import java.util.Vector;

import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.xml.XmlPlayerBasicIF;

public class PlayerComparatorMoral extends EnhancedTableModelComparator {
	// Moral levels from worst to best; the index gives the sort rank
	private static Vector $MORALES;

	/**
	 * Fills the shared list only on the first construction; later instances reuse it, so compare
	 * always finds it filled.
	 */
	public PlayerComparatorMoral() {
		if ($MORALES == null) {
			$MORALES = new Vector();
			$MORALES.add("Depressive");
			$MORALES.add("VeryPoor");
			$MORALES.add("Poor");
			$MORALES.add("Average");
			$MORALES.add("QuiteGood");
			$MORALES.add("Good");
			$MORALES.add("VeryGood");
			$MORALES.add("Excellent");
		}
	}

	public int compare(Object oi1, Object oi2) {
		XmlPlayerBasicIF o1 = (XmlPlayerBasicIF) oi1;
		XmlPlayerBasicIF o2 = (XmlPlayerBasicIF) oi2;

		// Poor is at 2 and Good at 5, giving -3; a value absent from the list gets -1 from indexOf
		// and ranks below Depressive.
		int cp = $MORALES.indexOf(o1.getMoral()) - $MORALES.indexOf(o2.getMoral());
		if (cp == 0) {
			cp = o1.getCode() - o2.getCode();
		}

		if (getSortOrder() == 2) {
			return -cp;
		} else {
			return cp;
		}
	}
}
