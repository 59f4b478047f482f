package briviro.gui.client.team.panels.team;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;

import briviro.gui.client.UbClient;
import briviro.xml.ZipXmlReport;
import briviro.xml.team.XmlTeamIF;
import briviro.xml.team.XmlTeamStatsSerieIF;

/**
 * Read-only model of the series of one kind (total, home or away): four fixed rows (wins, wins
 * after extra time, losses after extra time, losses) with the season record and the current run.
 */
public class TeamSeriesTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel
{
	private XmlTeamIF m_team;
	private String m_kind;

	private static final int COL_ITEM = 0;
	private static final int COL_RECORD = 1;
	private static final int COL_CURRENT = 2;

	/**
	 * Row order; each serie code is also the suffix of the row's "statistics.serie" locale key.
	 */
	private static final String[] SERIES = new String[] {
		XmlTeamStatsSerieIF.SERIE_W,
		XmlTeamStatsSerieIF.SERIE_WT,
		XmlTeamStatsSerieIF.SERIE_LT,
		XmlTeamStatsSerieIF.SERIE_L };

	private String[] _columnNames;

	/**
	 * kind must be one of the XmlTeamStatsSerieIF.KIND_ values.
	 */
	public TeamSeriesTableModel(ZipXmlReport report, String kind)
	{
		m_team = report.getTeam();
		m_kind = kind;

		_columnNames = new String[3];
		_columnNames[COL_ITEM] = " ";
		_columnNames[COL_RECORD] = UbClient.LOCALES.getString("statistics.Record");
		_columnNames[COL_CURRENT] = UbClient.LOCALES.getString("statistics.Current");
	}

	public int getColumnWidth(int c)
	{
		if (c == COL_ITEM)
			return 200;
		else if (c == COL_RECORD)
			return 60;
		else if (c == COL_CURRENT)
			return 60;
		else
			return 0;
	}

	public String getColumnName(int c)
	{
		return _columnNames[c];
	}

	public int getColumnCount()
	{
		return _columnNames.length;
	}

	public Class getColumnClass(int c)
	{
		if (c == COL_ITEM)
			return String.class;
		return Integer.class;
	}

	public String getColumnTooltip(int c)
	{
		return null;
	}

	/**
	 * Sorting is off, so the rows always keep the order of SERIES.
	 */
	public boolean isSortable(int column)
	{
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

	public void sortByColumn(int column, boolean isAscending)
	{}

	public int getRowCount()
	{
		return SERIES.length;
	}

	public Object getValueAt(int row, int col)
	{
		XmlTeamStatsSerieIF serie = m_team.getXmlTeamStatsSerie(m_kind, SERIES[row]);

		switch (col)
		{
			case COL_ITEM:
				return UbClient.LOCALES.getString(new StringBuffer("statistics.serie").append(SERIES[row]).toString());
			case COL_RECORD:
				return new Integer(serie.getRecord());
			case COL_CURRENT:
				return new Integer(serie.getCurrent());
			default:
				return null;
		}
	}

	public boolean isCellEditable(int rowIndex, int columnIndex)
	{
		return false;
	}
}
