/*
 * Orders player rows by code alone; it keeps the difference when getSortOrder() returns 2 and
 * negates it otherwise, so codes 12 and 7 give 5 or -5.
 */
package briviro.gui.client.team.panels.comparators;

import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.xml.XmlPlayerBasicIF;

public class PlayerComparatorDefault extends EnhancedTableModelComparator {
	public int compare(Object oi1, Object oi2) {
		XmlPlayerBasicIF o1 = (XmlPlayerBasicIF) oi1;
		XmlPlayerBasicIF o2 = (XmlPlayerBasicIF) oi2;

		int cp = o1.getCode() - o2.getCode();

		if (getSortOrder() == 2) {
			return cp;
		} else {
			return -cp;
		}
	}
}
