/*
 * Orders trained rookies by their remaining value, then by code, and returns the difference as is
 * for sort order 2, negated otherwise.
 */
package briviro.gui.client.team.panels.comparators;

import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.xml.rookieCenter.XmlTrainedRookieIF;

public class TrainedRookieComparatorRemaining extends EnhancedTableModelComparator {


	public int compare(final Object o1, final Object o2) {
		XmlTrainedRookieIF c1=(XmlTrainedRookieIF)o1;
		XmlTrainedRookieIF c2=(XmlTrainedRookieIF)o2;
		int res = c1.getRemaining() - c2.getRemaining();
		if (res==0) res=c1.getCode()-c2.getCode();
		// For example, remaining 2 against 6 gives -4, so the smaller remaining sorts first in
		// order 2.
		if (getSortOrder()==2) return res;
		else return -res;
	}
}
