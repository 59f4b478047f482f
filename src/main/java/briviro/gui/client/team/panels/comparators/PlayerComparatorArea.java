/*
 * Orders player rows by the natural order of getArea(), then by code; unlike the numeric
 * comparators alongside it, it keeps the sign when getSortOrder() returns 2 and negates otherwise.
 */
package briviro.gui.client.team.panels.comparators;

import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.xml.XmlPlayerBasicIF;

public class PlayerComparatorArea extends EnhancedTableModelComparator {
	public int compare(Object oi1, Object oi2) {
		XmlPlayerBasicIF o1 = (XmlPlayerBasicIF) oi1;
		XmlPlayerBasicIF o2 = (XmlPlayerBasicIF) oi2;

		int cp = o1.getArea().compareTo(o2.getArea());
		if (cp == 0) {
			cp = o1.getCode() - o2.getCode();
		}

		if (getSortOrder() == 2) {
			return cp;
		} else {
			return -cp;
		}
	}
}
