package briviro.gui.client.team.panels.tactic;

import lefebvre.tools.collections.IntList;
import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.orders.ChallengeOrdersIF;
import briviro.xml.ZipXmlReport;
import briviro.xml.competitions.XmlChampionshipIF;
import briviro.xml.competitions.XmlTeamStandingIF;

/**
 * Model to select challenges.
 */
class ChallengesTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel {

	private int _teamCode;
	private XmlChampionshipIF _championship;
	private IntList _teamsList;
	private ChallengeOrdersIF _orders;

	private boolean _challengesEnabled;

	// columns
	protected static final int COL_TEAM = 0;
	protected static final int COL_RANK = 1;
	protected static final int COL_AMOUNT = 2;

	// names of columns
	private String[] _columnNames;

	/**
	 * Constructor.
	 * @param report ZIP XML report
	 * @param championship championship
	 * @param orders orders
	 */
	ChallengesTableModel(ZipXmlReport report, XmlChampionshipIF championship, ChallengeOrdersIF orders) {
		_teamCode = report.getTeam().getCode();
		_championship = championship;
		_orders = orders;
		
		// challenges are only enabled from day 2 to day 10
		_challengesEnabled = true;
		// Must be set before buildTeamsList, which leaves the list empty when challenges are
		// disabled.
		int day = report.getGeneral().getCurrentDay();
		if (day < 2 || day >= 11) {
			_challengesEnabled = false;
		}
		
		// build teams list
		buildTeamsList();

		// column names
		_columnNames = new String[3];
		_columnNames[COL_TEAM] = UbClient.LOCALES.getString("tactic.ChallengeTeamAbbrev");
		_columnNames[COL_RANK] = UbClient.LOCALES.getString("tactic.ChallengeRankAbbrev");
		_columnNames[COL_AMOUNT] = UbClient.LOCALES.getString("tactic.ChallengeAmountAbbrev");
	}
	
	// Implementation of EnhancedTableModel

	/**
	 * Name of a column.
	 */
	public String getColumnName(int c) {
		return _columnNames[c];
	}

	/**
	 * Number of columns in table
	 */
	public int getColumnCount() {
		return _columnNames.length;
	}

	/**
	 * Give the class for a column.
	 */
	public Class getColumnClass(int c) {
		if (c == COL_TEAM) return String.class;
		if (c == COL_RANK) return String.class;
		if (c == COL_AMOUNT) return Integer.class;
		return String.class;
	}

	/**
	 * Width of a column.
	 */
	public int getColumnWidth(int c) {
		if (c == COL_TEAM) return 200;
		if (c == COL_RANK) return 50;
		if (c == COL_AMOUNT) return 100;
		return 0;
	}

	/**
	 * Tooltip for a column.
	 */
	public String getColumnTooltip(int c) {
		if (c == COL_TEAM) return UbClient.LOCALES.getString("tactic.ChallengeTeamDesc");
		if (c == COL_RANK) return UbClient.LOCALES.getString("tactic.ChallengeRankDesc");
		if (c == COL_AMOUNT) return UbClient.LOCALES.getString("tactic.ChallengeAmountDesc"); 
		return null;
	}

	/**
	 * Tell if a column is sortable.
	 */
	public boolean isSortable(int column) {
		// Rows stay in standings order; sortByColumn does nothing.
		return false;
	}

	/**
	 * Sort model.
	 */
	public void sortByColumn(int column, boolean isAscending) {
	}

	/**
	 * Number of rows in table
	 */
	public int getRowCount() {
		return _teamsList.size();
	}

	/**
	 * Value for a cell. 
	 */
	public Object getValueAt(int r, int c) {
		int code = _teamsList.item(r);
		XmlTeamStandingIF standing = _championship.getXmlTeamStandingByCode(code);
		
		switch (c) {
			case COL_TEAM : return standing.getName();
			// Rank is wrapped for display, e.g. rank 3 gives "(3.)".
			case COL_RANK : return new StringBuffer("(").append(standing.getRank()).append(".)").toString();
			case COL_AMOUNT : return new Integer(_orders.getChallengeAmount(code));
		} // end switch

		// unknown column
		return null;
	}

	/**
	 * Set value at a cell.
	 */ 
	public void setValueAt(Object value, int r, int c) {
		int code = _teamsList.item(r);
		// The value comes from the Integer amount column. Null or 0 cancels the challenge, a
		// positive amount issues it, and a negative amount changes nothing.
		Integer amount = (Integer) value;
		if (amount == null || amount.intValue() == 0) {
			_orders.cancelChallenge(code);
		}
		if (amount != null && amount.intValue() > 0) {
			_orders.issueChallenge(code, amount);
		}
	}

	/**
	 * Tell if a cell is editable.
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		if (columnIndex == COL_AMOUNT) {
			// Only the amount column can be edited, and only while challenges are enabled.
			return _challengesEnabled;
		}
		return false;
	}

	// private methods

	/**
	 * Build teams list.
	 */
	private void buildTeamsList() {
		_teamsList = new IntList();
		
		// A missing championship or disabled challenges give an empty table.
		if (_championship == null || ! _challengesEnabled)
			return;

		// Stays 0 when the team is not in the standings; then only ranks of 1 or lower pass the
		// filter below.
		int teamRank = 0;
		for (int i = 0; i < _championship.getNumberOfTeamStandings(); i++) {
			XmlTeamStandingIF standing = _championship.getXmlTeamStanding(i);
			if (_teamCode == standing.getCode()) {
				teamRank = standing.getRank();
				break;
			}
		}
		
		for (int i = 0; i < _championship.getNumberOfTeamStandings(); i++) {
			XmlTeamStandingIF standing = _championship.getXmlTeamStanding(i);
			// Keeps teams up to five places above and one below: with rank 8, ranks 3 to 9 pass,
			// then the team itself is skipped.
			int diff = teamRank - standing.getRank();
			if (diff < -1 || diff > 5) continue;
			if (standing.getCode() == _teamCode) continue;
			
			_teamsList.add(standing.getCode());
		}
	}
}
