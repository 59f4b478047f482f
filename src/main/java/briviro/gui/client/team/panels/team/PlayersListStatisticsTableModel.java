/*
 * Presents one row per player with the player's short name and current-season statistics, for a
 * table that can be sorted by any of its ten columns. The constructor keeps the given list by
 * reference and builds localized headers, and getRowCount and getValueAt read that same list and
 * turn each figure into a String. sortByColumn picks one of the static comparators, sets its
 * order, sorts the list in place and fires a data-changed event, so the caller's list is reordered
 * too. Column index -1 is answered with the player object itself rather than a display string.
 */
package briviro.gui.client.team.panels.team;

import java.util.ArrayList;
import java.util.Collections;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.panels.comparators.PlayerComparatorName;
import briviro.gui.client.team.panels.comparators.PlayerComparatorSeasonAssists;
import briviro.gui.client.team.panels.comparators.PlayerComparatorSeasonBonuses;
import briviro.gui.client.team.panels.comparators.PlayerComparatorSeasonGames;
import briviro.gui.client.team.panels.comparators.PlayerComparatorSeasonGoals;
import briviro.gui.client.team.panels.comparators.PlayerComparatorSeasonInterceptions;
import briviro.gui.client.team.panels.comparators.PlayerComparatorSeasonKills;
import briviro.gui.client.team.panels.comparators.PlayerComparatorSeasonPasses;
import briviro.gui.client.team.panels.comparators.PlayerComparatorSeasonPoints;
import briviro.gui.client.team.panels.comparators.PlayerComparatorSeasonShootPercent;
import briviro.xml.XmlPlayerStatsIF;
import briviro.xml.team.XmlPlayerIF;

public class PlayersListStatisticsTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel {

	/**
	 * Held by reference, not copied, so sorting here reorders the caller's list; getValueAt casts
	 * each element to XmlPlayerIF, so every entry must implement it.
	 */
	private ArrayList m_list;

	// Columns
	//=========
	private static final int COL_NAME           = 0;
	/**
	 * The column constants double as indexes into _columnNames, so they must stay contiguous from
	 * 0 to 9 to match its size of 10.
	 */
	private static final int COL_GAMES          = 1;
	private static final int COL_GOALS          = 2;
	private static final int COL_BONUSES        = 3;
	private static final int COL_KILLS          = 4;
	private static final int COL_POINTS         = 5;
	private static final int COL_ASSISTS        = 6;
	private static final int COL_PASSES         = 7;
	private static final int COL_SHOOTPERCENT   = 8;
	private static final int COL_INTERCEPTIONS  = 9;

	/**
	 * Localized header texts indexed by column constant; getColumnCount reports its length.
	 */
	private String[] _columnNames;

	//=================
	// Constructeur(s)
	//=================

	public PlayersListStatisticsTableModel(ArrayList data) {
		m_list = data;

	 	// Size 10 matches the ten column constants; a new column needs a larger array and a filled
	 	// slot, or getColumnName returns null for it.
	 	_columnNames = new String[10];

		// The name column header is a single space rather than a localized label, and
		// getColumnTooltip has no text for it either.
		_columnNames[COL_NAME]           = " ";
		_columnNames[COL_GAMES]          = UbClient.LOCALES.getString("player.GamesAbbrev");
		_columnNames[COL_GOALS]          = UbClient.LOCALES.getString("player.GoalsAbbrev");
		_columnNames[COL_BONUSES]        = UbClient.LOCALES.getString("player.BonusesAbbrev");
		_columnNames[COL_KILLS]          = UbClient.LOCALES.getString("player.KillsAbbrev");
		_columnNames[COL_POINTS]         = UbClient.LOCALES.getString("player.PointsAbbrev");
		_columnNames[COL_ASSISTS]        = UbClient.LOCALES.getString("player.AssistsAbbrev");
		_columnNames[COL_PASSES]         = UbClient.LOCALES.getString("player.PassesAbbrev");
		_columnNames[COL_SHOOTPERCENT]   = UbClient.LOCALES.getString("player.ShootPercentAbbrev");
		_columnNames[COL_INTERCEPTIONS]  = UbClient.LOCALES.getString("player.InterceptionsAbbrev");
		
	}

	//=================================================
	// Implémentation de l'interface EnhancedTableModel
	//=================================================

	public String toString()
	{
		// The model's string form is the localized statistics title, not a description of its
		// rows.
		return UbClient.LOCALES.getString("player.Statistics");
	}

	public String getColumnName(int column) {
		// Indexes the array directly, so a column outside 0..9 throws
		// ArrayIndexOutOfBoundsException instead of returning a default.
		return _columnNames[column];
	}

	public int getColumnCount() {
		return _columnNames.length;
	}

	public Class getColumnClass(int column) {
		return String.class;
	}

	public int getColumnWidth(int column) {

		// Widths add up to 516: 100 for the name, eight columns of 46 and 48 for shoot percent;
		// any other index gets 0.
		if(column == COL_NAME         ) return 100;
		if(column == COL_GAMES        ) return 46;
		if(column == COL_GOALS        ) return 46;
		if(column == COL_BONUSES      ) return 46;
		if(column == COL_KILLS        ) return 46;
		if(column == COL_POINTS       ) return 46;
		if(column == COL_ASSISTS      ) return 46;
		if(column == COL_PASSES       ) return 46;
		if(column == COL_SHOOTPERCENT ) return 48;
		if(column == COL_INTERCEPTIONS) return 46;

		return 0;
	}

	public String getColumnTooltip(int column) {
		// There is no branch for COL_NAME, so the name column and any unknown index fall through
		// to null.
		if(column == COL_GAMES         ) return UbClient.LOCALES.getString("player.GamesDesc");
		if(column == COL_GOALS         ) return UbClient.LOCALES.getString("player.GoalsDesc");
		if(column == COL_BONUSES       ) return UbClient.LOCALES.getString("player.BonusesDesc");
		if(column == COL_KILLS         ) return UbClient.LOCALES.getString("player.KillsDesc");
		if(column == COL_POINTS        ) return UbClient.LOCALES.getString("player.PointsDesc");
		if(column == COL_ASSISTS       ) return UbClient.LOCALES.getString("player.AssistsDesc");
		if(column == COL_PASSES        ) return UbClient.LOCALES.getString("player.PassesDesc");
		if(column == COL_SHOOTPERCENT  ) return UbClient.LOCALES.getString("player.ShootPercentDesc");
		if(column == COL_INTERCEPTIONS ) return UbClient.LOCALES.getString("player.InterceptionsDesc");

		else return null;
	}

	public boolean isSortable(int column) {

		// Every defined column is sortable; indexes outside 0..9 report false.
		if(column == COL_NAME         ) return true;
		if(column == COL_GAMES        ) return true;
		if(column == COL_GOALS        ) return true;
		if(column == COL_BONUSES      ) return true;
		if(column == COL_KILLS        ) return true;
		if(column == COL_POINTS       ) return true;
		if(column == COL_ASSISTS      ) return true;
		if(column == COL_PASSES       ) return true;
		if(column == COL_SHOOTPERCENT ) return true;
		if(column == COL_INTERCEPTIONS) return true;

		return false;
	}

	public void sortByColumn(int column, boolean isAscending) {
		// The base call comes first and runs for every column, even one that maps to no comparator
		// below.
		super.sortByColumn(column, isAscending);
		EnhancedTableModelComparator comp = null;

		if(column == COL_NAME         ) comp = COMPARATOR_NAME;
		if(column == COL_GAMES        ) comp = COMPARATOR_GAMES;
		if(column == COL_GOALS        ) comp = COMPARATOR_GOALS;
		if(column == COL_BONUSES      ) comp = COMPARATOR_BONUSES;
		if(column == COL_KILLS        ) comp = COMPARATOR_KILLS;
		if(column == COL_POINTS       ) comp = COMPARATOR_POINTS;
		if(column == COL_ASSISTS      ) comp = COMPARATOR_ASSISTS;
		if(column == COL_PASSES       ) comp = COMPARATOR_PASSES;
		if(column == COL_SHOOTPERCENT ) comp = COMPARATOR_SHOOTPERCENT;
		if(column == COL_INTERCEPTIONS) comp = COMPARATOR_INTERCEPTIONS;
		
		// With no comparator the list is left as it is and no change event is fired.
		if(comp != null) {
			// Ascending passes 2 and descending 3; the comparators are static, so this order stays
			// set on the shared instance for every model of this class until the next sort.
			if(isAscending) comp.setSortOrder(2);
			else            comp.setSortOrder(3);

			// Sorts the list in place, so getValueAt rows follow the new order.
			Collections.sort(m_list, comp);
			// Signals that all rows may have changed so the view redraws them in the new order.
			fireTableDataChanged();
		}
	}

	public int getRowCount() {
		// The count follows the live list, so entries its owner adds or removes show up on the
		// next query.
		return m_list.size();
	}

	public Object getValueAt(int row, int column) {
		XmlPlayerIF entry = (XmlPlayerIF)m_list.get(row);
		// Stats may be null; every statistic column then shows a zero instead of reading from
		// stats.
		XmlPlayerStatsIF stats = entry.getXmlCurrentSeasonStats();

		switch(column) {
			case -1            : return entry;
			case COL_NAME      : return entry.getShortName();
			// Values become Strings here to match getColumnClass, which reports String for every
			// column.
			case COL_GAMES     : return (stats == null ?       "0" : String.valueOf(stats.getGames()));
			case COL_GOALS     : return (stats == null ?       "0" : String.valueOf(stats.getGoals()));
			case COL_BONUSES   : return (stats == null ?       "0" : String.valueOf(stats.getBonuses()));
			case COL_KILLS     : return (stats == null ?       "0" : String.valueOf(stats.getKills()));
			case COL_POINTS    : return (stats == null ?       "0" : String.valueOf(stats.getPoints()));
			case COL_ASSISTS   : return (stats == null ?       "0" : String.valueOf(stats.getAssists()));
			// The passes column shows the count from getPassesSuccess.
			case COL_PASSES    : return (stats == null ?       "0" : String.valueOf(stats.getPassesSuccess()));
			// Shoot percent gets a " %" suffix, so a value printing as 12.5 becomes "12.5 %";
			// without stats it shows "0.0 %".
			case COL_SHOOTPERCENT: return (stats == null ? "0.0 %" : String.valueOf(stats.getShootPercent()) + " %");
			case COL_INTERCEPTIONS: return (stats == null ?       "0" : String.valueOf(stats.getInterceptions()));
		}

		return null;
	}

	// Nothing editable in the view
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		
		return false;
	}

	//==========
	// Comparators
	//==========
	private static EnhancedTableModelComparator COMPARATOR_NAME         = new PlayerComparatorName();
	/**
	 * Static comparators are built once when the class loads, before any instance exists, so
	 * declaring them last is fine; all instances share them.
	 */
	private static EnhancedTableModelComparator COMPARATOR_GAMES        = new PlayerComparatorSeasonGames();
	private static EnhancedTableModelComparator COMPARATOR_GOALS        = new PlayerComparatorSeasonGoals();
	private static EnhancedTableModelComparator COMPARATOR_BONUSES      = new PlayerComparatorSeasonBonuses();
	private static EnhancedTableModelComparator COMPARATOR_KILLS        = new PlayerComparatorSeasonKills();
	private static EnhancedTableModelComparator COMPARATOR_POINTS       = new PlayerComparatorSeasonPoints();
	private static EnhancedTableModelComparator COMPARATOR_ASSISTS      = new PlayerComparatorSeasonAssists();
	private static EnhancedTableModelComparator COMPARATOR_PASSES       = new PlayerComparatorSeasonPasses();
	private static EnhancedTableModelComparator COMPARATOR_SHOOTPERCENT = new PlayerComparatorSeasonShootPercent();
	private static EnhancedTableModelComparator COMPARATOR_INTERCEPTIONS= new PlayerComparatorSeasonInterceptions();
}
