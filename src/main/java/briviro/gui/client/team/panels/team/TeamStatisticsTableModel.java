/*
 * A read-only, unsortable table model that shows a team's overall results in three rows: home,
 * away and total. Each row has games, wins, draws, losses, points for, points against and their
 * difference. The team is taken from the report once, in the constructor. Each cell then asks the
 * team for the stats of that row's localization whenever the table reads it. Column headers,
 * widths and tooltips are all chosen by the same column indices.
 */
package briviro.gui.client.team.panels.team;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;

import briviro.gui.client.UbClient;
import briviro.xml.ZipXmlReport;
import briviro.xml.team.XmlTeamIF;
import briviro.xml.team.XmlTeamStatsOverallIF;

public class TeamStatisticsTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel
{
	/**
	 * This is read from the report once; cell values are then looked up from it on every
	 * getValueAt call.
	 */
	private XmlTeamIF m_team;

	/**
	 * These indices are the slots of _columnNames and the cases in getValueAt, getColumnWidth and
	 * getColumnTooltip. A new column needs a new index in each of these places.
	 */
	private static final int COL_ITEM = 0;
	private static final int COL_GAMES = 1;
	private static final int COL_WINS = 2;
	private static final int COL_DRAWS = 3;
	private static final int COL_LOSSES = 4;
	private static final int COL_POINTSFOR = 5;
	private static final int COL_POINTSAGAINST = 6;
	private static final int COL_POINTSAVERAGE = 7;

	private String[] _columnNames;

	public TeamStatisticsTableModel(ZipXmlReport report)
	{
		m_team = report.getTeam();

		// The length of this array is the column count that getColumnCount returns.
		_columnNames = new String[8];

		// A single space leaves the label column's header blank.
		_columnNames[COL_ITEM] = " ";
		_columnNames[COL_GAMES] = UbClient.LOCALES.getString("competition.GamesAbb");
		_columnNames[COL_WINS] = UbClient.LOCALES.getString("competition.WinsAbb");
		_columnNames[COL_DRAWS] = UbClient.LOCALES.getString("competition.DrawsAbb");
		_columnNames[COL_LOSSES] = UbClient.LOCALES.getString("competition.LossesAbb");
		_columnNames[COL_POINTSFOR] = UbClient.LOCALES.getString("competition.PointsForAbb");
		_columnNames[COL_POINTSAGAINST] = UbClient.LOCALES.getString("competition.PointsAgainstAbb");
		_columnNames[COL_POINTSAVERAGE] = UbClient.LOCALES.getString("competition.PointsAverageAbb");
	}

	/**
	 * Every column is 40 wide except the label column (100) and the difference column (60). An
	 * unknown index gets 0.
	 */
	public int getColumnWidth(int c)
	{
		if (c == COL_ITEM)
			return 100;
		else if (c == COL_GAMES)
			return 40;
		else if (c == COL_WINS)
			return 40;
		else if (c == COL_DRAWS)
			return 40;
		else if (c == COL_LOSSES)
			return 40;
		else if (c == COL_POINTSFOR)
			return 40;
		else if (c == COL_POINTSAGAINST)
			return 40;
		else if (c == COL_POINTSAVERAGE)
			return 60;
		else
			return 0;
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnName(int)
	 */
	public String getColumnName(int c)
	{
		return _columnNames[c];
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnCount()
	 */
	public int getColumnCount()
	{
		return _columnNames.length;
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnClass(int)
	 */
	public Class getColumnClass(int c)
	{
		// Every column but the label column reports Integer, so the panel's Integer renderer draws
		// the numbers.
		if (c == COL_ITEM)
			return String.class;
		return Integer.class;
	}

	public String getColumnTooltip(int c)
	{
		if (c == COL_ITEM)
			return null;
		if (c == COL_GAMES)
			return UbClient.LOCALES.getString("competition.GamesDes");
		if (c == COL_WINS)
			return UbClient.LOCALES.getString("competition.WinsDes");
		if (c == COL_DRAWS)
			return UbClient.LOCALES.getString("competition.DrawsDes");
		if (c == COL_LOSSES)
			return UbClient.LOCALES.getString("competition.LossesDes");
		if (c == COL_POINTSFOR)
			return UbClient.LOCALES.getString("competition.PointsForDes");
		if (c == COL_POINTSAGAINST)
			return UbClient.LOCALES.getString("competition.PointsAgainstDes");
		if (c == COL_POINTSAVERAGE)
			return UbClient.LOCALES.getString("competition.PointsAverageDes");
		return null;
	}

	public boolean isSortable(int column)
	{
		// Sorting is turned off: no column is sortable, the sort column is reported as -1, and
		// sortByColumn does nothing.
		return false;
	}

	public int getSortColumn()
	{
		return -1;
	}

	public int getSortOrder()
	{
		return 1;
	}

	public void sortByColumn(int column, boolean isEscending)
	{}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	public int getRowCount()
	{
		return 3; /* away + home + total */
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int row, int col)
	{
		String localization = null;

		// Row 0 maps to "home" and row 1 to "away". Row 2, or any other row, maps to "total". The
		// same word picks both the stats and the locale key "statistics.<word>".
		if (row == 0)
			localization = "home";
		else if (row == 1)
			localization = "away";
		else
			localization = "total";

		// Stats are fetched anew for every cell, so each call reads the team's current values.
		XmlTeamStatsOverallIF stats = m_team.getXmlTeamStatsOverall(localization);

		switch (col)
		{
			case COL_ITEM:
				return UbClient.LOCALES.getString(new StringBuffer("statistics.").append(localization).toString());
			case COL_GAMES:
				return new Integer(stats.getGames());
			case COL_WINS:
				return new Integer(stats.getWins());
			case COL_DRAWS:
				return new Integer(stats.getTies());
			case COL_LOSSES:
				return new Integer(stats.getLosses());
			case COL_POINTSFOR:
				return new Integer(stats.getPointsFor());
			case COL_POINTSAGAINST:
				return new Integer(stats.getPointsAgainst());
			case COL_POINTSAVERAGE:
				// This column holds a difference, not a mean: 120 points for and 95 against show
				// 25. The value is negative when more points were conceded than scored.
				return new Integer(stats.getPointsFor() - stats.getPointsAgainst());
			default:
				return null;
		}
	}

	public boolean isCellEditable(int rowIndex, int columnIndex)
	{
		return false;
	}
}
