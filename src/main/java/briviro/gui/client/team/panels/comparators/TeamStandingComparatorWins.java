/*
 * Orders team standings by win count, then by code; unlike the rank comparator, it negates the
 * result when the sort order is 2.
 */
package briviro.gui.client.team.panels.comparators;

import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.xml.competitions.XmlTeamStandingIF;

public class TeamStandingComparatorWins extends EnhancedTableModelComparator {

	public int compare(final Object o1, final Object o2) {
		XmlTeamStandingIF c1=(XmlTeamStandingIF)o1;
		XmlTeamStandingIF c2=(XmlTeamStandingIF)o2;
		int res = c1.getWins()-c2.getWins();
		if (res==0) res=c1.getCode()-c2.getCode();
		// For example, 7 wins against 4 gives 3, negated to -3, so the team with more wins sorts
		// first in order 2.
		if (getSortOrder()==2) return -res;
		else return res;
	}
}
