/*
 * Orders player rows by the localized country text rather than the raw country value, then by
 * code; it keeps the sign when getSortOrder() returns 2 and negates otherwise.
 */
package briviro.gui.client.team.panels.comparators;

import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.gui.client.UbClient;
import briviro.xml.XmlPlayerBasicIF;

public class PlayerComparatorCountry extends EnhancedTableModelComparator {
	public int compare(Object oi1, Object oi2) {
		XmlPlayerBasicIF o1 = (XmlPlayerBasicIF) oi1;
		XmlPlayerBasicIF o2 = (XmlPlayerBasicIF) oi2;

		// Builds the key "country." plus the country value and looks it up in UbClient.LOCALES, so
		// the order follows the looked-up strings.
		String c1 = UbClient.LOCALES.getString(new StringBuffer("country.").append(o1.getCountry()).toString());
		String c2 = UbClient.LOCALES.getString(new StringBuffer("country.").append(o2.getCountry()).toString());

		int cp = c1.compareTo(c2);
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
