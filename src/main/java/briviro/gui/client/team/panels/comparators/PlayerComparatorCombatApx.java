/*
 * Orders unknown-player rows by the approximate value getCombatApx(), then by code on ties,
 * negating when getSortOrder() returns 2; values 3 against 5 yield -2 before any negation.
 */
package briviro.gui.client.team.panels.comparators;

import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.xml.XmlPlayerUnknownBasicIF;

public class PlayerComparatorCombatApx extends EnhancedTableModelComparator {
	public int compare(Object oi1, Object oi2) {
		XmlPlayerUnknownBasicIF o1 = (XmlPlayerUnknownBasicIF) oi1;
		XmlPlayerUnknownBasicIF o2 = (XmlPlayerUnknownBasicIF) oi2;

		int cp = o1.getCombatApx() - o2.getCombatApx();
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
