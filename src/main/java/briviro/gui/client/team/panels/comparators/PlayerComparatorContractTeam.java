/*
 * Orders player rows by the natural order of the contract's getTeam() value, then by code; it
 * keeps the sign when getSortOrder() returns 2 and negates otherwise.
 */
package briviro.gui.client.team.panels.comparators;

import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.xml.XmlPlayerBasicIF;

public class PlayerComparatorContractTeam extends EnhancedTableModelComparator {
	public int compare(Object oi1, Object oi2) {
		XmlPlayerBasicIF o1 = (XmlPlayerBasicIF) oi1;
		XmlPlayerBasicIF o2 = (XmlPlayerBasicIF) oi2;

		int cp = 0;
		if (o1.getXmlPlayerContract() != null && o2.getXmlPlayerContract() != null) {
			cp = o1.getXmlPlayerContract().getTeam().compareTo(o2.getXmlPlayerContract().getTeam());
		} else if (o1.getXmlPlayerContract() != null) {
			cp = 1;
		} else if (o2.getXmlPlayerContract() != null) {
			cp = -1;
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
