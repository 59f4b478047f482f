/*
 * Orders player rows by height, falling back to the player code when heights match, and negates
 * the result when getSortOrder() returns 2; heights 180 and 175 give 5.
 */
package briviro.gui.client.team.panels.comparators;

import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.xml.XmlPlayerBasicIF;

public class PlayerComparatorHeight extends EnhancedTableModelComparator {
	public int compare(Object oi1, Object oi2) {
		XmlPlayerBasicIF o1 = (XmlPlayerBasicIF) oi1;
		XmlPlayerBasicIF o2 = (XmlPlayerBasicIF) oi2;

		int cp = o1.getHeight() - o2.getHeight();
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
