/*
 * Orders player rows by last name, then first name, then nickname, then code, each string compared
 * with String.compareTo; it keeps the sign when getSortOrder() returns 2 and negates otherwise.
 */
package briviro.gui.client.team.panels.comparators;

import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.xml.XmlPlayerBasicIF;

public class PlayerComparatorName extends EnhancedTableModelComparator {
	public int compare(Object oi1, Object oi2) {
		XmlPlayerBasicIF o1 = (XmlPlayerBasicIF) oi1;
		XmlPlayerBasicIF o2 = (XmlPlayerBasicIF) oi2;

		int cp = o1.getLastName().compareTo(o2.getLastName());
		if (cp == 0) {
			cp = o1.getFirstName().compareTo(o2.getFirstName());
		}
		if (cp == 0) {
			cp = o1.getNickName().compareTo(o2.getNickName());
		}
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
