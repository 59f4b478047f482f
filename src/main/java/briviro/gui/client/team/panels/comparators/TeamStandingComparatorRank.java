/*
 * Orders team standings by rank, then by code, and returns the result as is when the inherited
 * sort order is 2, negated otherwise.
 */
package briviro.gui.client.team.panels.comparators;

import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.xml.competitions.XmlTeamStandingIF;

public class TeamStandingComparatorRank extends EnhancedTableModelComparator {


	public int compare(final Object o1, final Object o2) {
		XmlTeamStandingIF c1=(XmlTeamStandingIF)o1;
		XmlTeamStandingIF c2=(XmlTeamStandingIF)o2;
		int res = c1.getRank()-c2.getRank();
		if (res==0) res=c1.getCode()-c2.getCode();
		// For example, ranks 3 and 5 give -2, so rank 3 sorts first in order 2.
		if (getSortOrder()==2) return res;
		else return -res;
	}
}
