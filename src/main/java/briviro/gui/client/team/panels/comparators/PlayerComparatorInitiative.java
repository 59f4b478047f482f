/*
 * Orders known-player rows by initiative value, then by code when initiative matches, negating
 * when getSortOrder() returns 2; initiative 9 against 4 yields 5 before any negation.
 */
package briviro.gui.client.team.panels.comparators;

import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.xml.XmlPlayerKnownBasicIF;

public class PlayerComparatorInitiative extends EnhancedTableModelComparator {
	public int compare(Object oi1, Object oi2) {
		XmlPlayerKnownBasicIF o1 = (XmlPlayerKnownBasicIF) oi1;
		XmlPlayerKnownBasicIF o2 = (XmlPlayerKnownBasicIF) oi2;

		int cp = o1.getInitiative() - o2.getInitiative();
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
