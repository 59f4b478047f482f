/*
 * Orders player rows by contract salary, then by code, negating the result when getSortOrder()
 * returns 2; salaries 500 and 300 give 200.
 */
package briviro.gui.client.team.panels.comparators;

import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.xml.XmlPlayerBasicIF;

public class PlayerComparatorContractSalary extends EnhancedTableModelComparator {
	public int compare(Object oi1, Object oi2) {
		XmlPlayerBasicIF o1 = (XmlPlayerBasicIF) oi1;
		XmlPlayerBasicIF o2 = (XmlPlayerBasicIF) oi2;

		int cp = 0;
		if (o1.getXmlPlayerContract() != null && o2.getXmlPlayerContract() != null) {
			cp = o1.getXmlPlayerContract().getSalary() - o2.getXmlPlayerContract().getSalary();
		} else if (o1.getXmlPlayerContract() != null) {
			cp = 1;
		} else if (o2.getXmlPlayerContract() != null) {
			cp = -1;
		}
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
