/*
 * Shows a list of XmlPlayerIF players as twelve columns: the short name, then eleven integer
 * characteristics. Each COL_ constant is the single index that drives the header, width, tooltip,
 * sortability, comparator and cell value for its column. Clicking a sortable column calls
 * sortByColumn, which picks a shared static comparator, reorders the player list in place and
 * fires a data-changed event so the table reads every row again. The model is read-only, and its
 * row count and cell values are read from the list on each call.
 */
package briviro.gui.client.team.panels.team;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.table.TableCellRenderer;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.panels.comparators.PlayerComparatorCombat;
import briviro.gui.client.team.panels.comparators.PlayerComparatorDodge;
import briviro.gui.client.team.panels.comparators.PlayerComparatorEndurance;
import briviro.gui.client.team.panels.comparators.PlayerComparatorInfluence;
import briviro.gui.client.team.panels.comparators.PlayerComparatorInitiative;
import briviro.gui.client.team.panels.comparators.PlayerComparatorIntercept;
import briviro.gui.client.team.panels.comparators.PlayerComparatorMemory;
import briviro.gui.client.team.panels.comparators.PlayerComparatorName;
import briviro.gui.client.team.panels.comparators.PlayerComparatorPass;
import briviro.gui.client.team.panels.comparators.PlayerComparatorShoot;
import briviro.gui.client.team.panels.comparators.PlayerComparatorStrength;
import briviro.gui.client.team.panels.comparators.PlayerComparatorToughness;
import briviro.gui.client.team.panels.renderers.IntegerTableCellRenderer;
import briviro.xml.team.XmlPlayerIF;

public class PlayersListCharacteristicsTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel
{
	/**
	 * This holds the caller's ArrayList itself, so the in-place sort in sortByColumn also reorders
	 * it for the caller. Its elements are cast to XmlPlayerIF in getValueAt.
	 */
	private ArrayList m_list;

	/**
	 * The column indices must be distinct and lie in 0..11, because they index _columnNames and
	 * select the switch cases in getValueAt.
	 */
	private static final int COL_NAME = 0;
	private static final int COL_MEMORY = 1;
	private static final int COL_INITIATIVE = 2;
	private static final int COL_DODGE = 3;
	private static final int COL_INTERCEPT = 4;
	private static final int COL_COMBAT = 5;
	private static final int COL_STRENGTH = 6;
	private static final int COL_ENDURANCE = 7;
	private static final int COL_TOUGHNESS = 8;
	private static final int COL_SHOOT = 9;
	private static final int COL_PASS = 10;
	private static final int COL_INFLUENCE = 11;

	/**
	 * Filled once in the constructor. Its length is the column count reported to the table.
	 */
	private String[] _columnNames;

	/** * Builds the model over the given player list and sets the localized column names. */
	public PlayersListCharacteristicsTableModel(ArrayList data)
	{
		m_list = data;
		{
			// This must equal the number of COL_ constants. A smaller value makes an assignment
			// below throw ArrayIndexOutOfBoundsException, and a larger value leaves null headers.
			final int nbColumns = 12;
			_columnNames = new String[nbColumns];
			// Headers use the abbreviated resource keys, apart from the name column.
			// getColumnTooltip supplies the full names.
			_columnNames[COL_NAME] = UbClient.LOCALES.getString("player.Name");
			_columnNames[COL_INITIATIVE] = UbClient.LOCALES.getString("player.InitiativeAbbrev");
			_columnNames[COL_COMBAT] = UbClient.LOCALES.getString("player.CombatAbbrev");
			_columnNames[COL_DODGE] = UbClient.LOCALES.getString("player.DodgeAbbrev");
			_columnNames[COL_ENDURANCE] = UbClient.LOCALES.getString("player.EnduranceAbbrev");
			_columnNames[COL_TOUGHNESS] = UbClient.LOCALES.getString("player.ToughnessAbbev");
			_columnNames[COL_STRENGTH] = UbClient.LOCALES.getString("player.StrengthAbbrev");
			_columnNames[COL_SHOOT] = UbClient.LOCALES.getString("player.ShootAbbrev");
			_columnNames[COL_PASS] =UbClient.LOCALES.getString("player.PassAbbrev");
			_columnNames[COL_INTERCEPT] = UbClient.LOCALES.getString("player.InterceptionAbbrev");
			_columnNames[COL_MEMORY] = UbClient.LOCALES.getString("player.MemoryAbbrev");
			_columnNames[COL_INFLUENCE] = UbClient.LOCALES.getString("player.InfluenceAbbrev");
		}
	}
	/** * Returns the localized title of this model. */
	public String toString(){
		return UbClient.LOCALES.getString("player.Characteristics");
	}

	/** * Returns the name of a column by index. */
	public String getColumnName(int c)
	{
		// There is no bounds check, so an index outside 0..11 throws
		// ArrayIndexOutOfBoundsException.
		return _columnNames[c];
	}

	/** * Returns the number of columns in the table */
	public int getColumnCount()
	{
		return _columnNames.length;
	}

	/** * This method is used to determine information about each column. */
	public Class getColumnClass(int c)
	{
		// The declared classes match what getValueAt returns: a String for the name and an Integer
		// for each characteristic.
		if (c==COL_NAME)
		{
			return String.class;
		}
		else
		{
			return Integer.class;
		}
	}

	public TableCellRenderer getColumnRenderer(int c)
	{
		if (c == COL_NAME)
		{
			// Returning null gives the name column no custom renderer. The eleven integer columns
			// all share the single static IntegerTableCellRenderer.
			return null;
		}
		else
		{
			return RENDERER_CHARACTERISTIC;
		}
	}

	/** * Override this to specify a preferred column width. */
	public int getColumnWidth(int c)
	{
		// The name is 100 wide, nine characteristics are 38 and memory and influence are 37, so
		// the table totals 100 + 342 + 74 = 516. Any unknown index gets 0.
		if (c == COL_NAME) {
			return 100;
		}
		if (c == COL_INITIATIVE) {
			return 38;
		}
		if (c == COL_COMBAT) {
			return 38;
		}
		if (c == COL_DODGE) {
			return 38;
		}
		if (c == COL_ENDURANCE) {
			return 38;
		}
		if (c == COL_TOUGHNESS) {
			return 38;
		}
		if (c == COL_STRENGTH) {
			return 38;
		}
		if (c == COL_SHOOT) {
			return 38;
		}
		if (c == COL_PASS) {
			return 38;
		}
		if (c == COL_INTERCEPT) {
			return 38;
		}
		if (c == COL_MEMORY) {
			return 37;
		}
		if (c == COL_INFLUENCE) {
			return 37;
		}
		return 0;
	}

	public String getColumnTooltip(int c)
	{
		// Tooltips use the full, unabbreviated keys. An index outside 0..11 returns null.
		if (c == COL_NAME) {
			return UbClient.LOCALES.getString("player.Name");
		}
		if (c == COL_INITIATIVE) {
			return UbClient.LOCALES.getString("player.Initiative");
		}
		if (c == COL_COMBAT) {
			return UbClient.LOCALES.getString("player.Combat");
		}
		if (c == COL_DODGE) {
			return UbClient.LOCALES.getString("player.Dodge");
		}
		if (c == COL_ENDURANCE) {
			return UbClient.LOCALES.getString("player.Endurance");
		}
		if (c == COL_TOUGHNESS) {
			return UbClient.LOCALES.getString("player.Toughness");
		}
		if (c == COL_STRENGTH) {
			return UbClient.LOCALES.getString("player.Strength");
		}
		if (c == COL_SHOOT) {
			return UbClient.LOCALES.getString("player.Shoot");
		}
		if (c == COL_PASS) {
			return UbClient.LOCALES.getString("player.Pass");
		}
		if (c == COL_INTERCEPT) {
			return UbClient.LOCALES.getString("player.Interception");
		}
		if (c == COL_MEMORY) {
			return UbClient.LOCALES.getString("player.Memory");
		}
		if (c == COL_INFLUENCE) {
			return UbClient.LOCALES.getString("player.Influence");
		}
		return null;
	}

	/** * Returns true for the model index of all columns that may be sorted. */
	public boolean isSortable(int column)
	{
		// Each of the twelve columns is sortable, so false is only returned for an unknown index.
		if (column == COL_NAME) {
			return true;
		}
		if (column == COL_INITIATIVE) {
			return true;
		}
		if (column == COL_COMBAT) {
			return true;
		}
		if (column == COL_DODGE) {
			return true;
		}
		if (column == COL_ENDURANCE) {
			return true;
		}
		if (column == COL_TOUGHNESS) {
			return true;
		}
		if (column == COL_STRENGTH) {
			return true;
		}
		if (column == COL_SHOOT) {
			return true;
		}
		if (column == COL_PASS) {
			return true;
		}
		if (column == COL_INTERCEPT) {
			return true;
		}
		if (column == COL_MEMORY) {
			return true;
		}
		if (column == COL_INFLUENCE) {
			return true;
		}
		return false;
	}

	/** * Sorts the player list by the given column and notifies the listeners. */
	public void sortByColumn(int column, boolean isAscending)
	{
		super.sortByColumn(column, isAscending);
		// comp stays null for an index with no comparator. In that case the list is left untouched
		// and no event is fired.
		EnhancedTableModelComparator comp = null;
		if (column == COL_NAME) {
			comp = COMPARATOR_NAME;
		}
		if (column == COL_INITIATIVE) {
			comp = COMPARATOR_INITIATIVE;
		}
		if (column == COL_COMBAT) {
			comp = COMPARATOR_COMBAT;
		}
		if (column == COL_DODGE) {
			comp = COMPARATOR_DODGE;
		}
		if (column == COL_ENDURANCE) {
			comp = COMPARATOR_ENDURANCE;
		}
		if (column == COL_TOUGHNESS) {
			comp = COMPARATOR_TOUGHNESS;
		}
		if (column == COL_STRENGTH) {
			comp = COMPARATOR_STRENGTH;
		}
		if (column == COL_SHOOT) {
			comp = COMPARATOR_SHOOT;
		}
		if (column == COL_PASS) {
			comp = COMPARATOR_PASS;
		}
		if (column == COL_INTERCEPT) {
			comp = COMPARATOR_INTERCEPT;
		}
		if (column == COL_MEMORY) {
			comp = COMPARATOR_MEMORY;
		}
		if (column == COL_INFLUENCE) {
			comp = COMPARATOR_INFLUENCE;
		}
		if (comp != null)
		{
			// sort order 2 is ascending, 3 descending
			if (isAscending) {
				// The comparators are static and shared by every instance of this model. The order
				// set here stays on the comparator until the next sort on that column sets it
				// again.
				comp.setSortOrder(2);
			} else {
				comp.setSortOrder(3);
			}
			// Collections.sort is stable, so players that compare equal keep their previous
			// relative order. For example, sorting by name and then by combat lists players with
			// equal combat in name order.
			Collections.sort(m_list, comp);
			// Row indices now map to different players, so listeners are told that all the data
			// changed rather than just some rows.
			fireTableDataChanged();
		}
	}

	/** * Returns the number of rows in the table. */
	public int getRowCount(){
		// The size is read from the shared list each time, so the result follows any change the
		// caller makes to that list.
		return m_list.size();
	}

	/** * Returns the value of a cell; column -1 gives the player itself. */
	public Object getValueAt(int r, int c)
	{
		// r must lie in 0..size-1, otherwise ArrayList.get throws IndexOutOfBoundsException. A
		// list element that is not an XmlPlayerIF throws ClassCastException here.
		final XmlPlayerIF player = (XmlPlayerIF)(m_list.get(r));
		switch (c)
		{
			// Column -1 is not a displayed column. It lets callers retrieve the player behind a
			// row, as in getValueAt(row, -1).
			case -1: return player;
			case COL_NAME: return player.getShortName();
			// Each call boxes the characteristic in a new Integer, matching the Integer class
			// declared for these columns.
			case COL_INITIATIVE : return new Integer(player.getInitiative());
			case COL_COMBAT : return new Integer(player.getCombat());
			case COL_DODGE : return new Integer(player.getDodge());
			case COL_ENDURANCE : return new Integer(player.getEndurance());
			case COL_TOUGHNESS : return new Integer(player.getToughness());
			case COL_STRENGTH : return new Integer(player.getStrength());
			case COL_SHOOT : return new Integer(player.getShoot());
			case COL_PASS : return new Integer(player.getPass());
			case COL_INTERCEPT : return new Integer(player.getIntercept());
			case COL_MEMORY : return new Integer(player.getMemory());
			case COL_INFLUENCE: return new Integer(player.getInfluence());
		}
		// Any column index without a case returns null.
		return null;
	}
	
	/** * For this model, no columns are editable. */
	public boolean isCellEditable(int rowIndex, int columnIndex){
		// Every cell is read-only, so the table never calls setValueAt on this model.
		return false;
	}
	
	/**
	 * These comparators are created once per class and reused by every sort of every instance of
	 * this model.
	 */
	private static EnhancedTableModelComparator COMPARATOR_NAME = new PlayerComparatorName();
	private static EnhancedTableModelComparator COMPARATOR_INITIATIVE = new PlayerComparatorInitiative();
	private static EnhancedTableModelComparator COMPARATOR_COMBAT = new PlayerComparatorCombat();
	private static EnhancedTableModelComparator COMPARATOR_DODGE = new PlayerComparatorDodge();
	private static EnhancedTableModelComparator COMPARATOR_ENDURANCE = new PlayerComparatorEndurance();
	private static EnhancedTableModelComparator COMPARATOR_TOUGHNESS = new PlayerComparatorToughness();
	private static EnhancedTableModelComparator COMPARATOR_STRENGTH = new PlayerComparatorStrength();
	private static EnhancedTableModelComparator COMPARATOR_SHOOT = new PlayerComparatorShoot();
	private static EnhancedTableModelComparator COMPARATOR_PASS = new PlayerComparatorPass();
	private static EnhancedTableModelComparator COMPARATOR_INTERCEPT = new PlayerComparatorIntercept();
	private static EnhancedTableModelComparator COMPARATOR_MEMORY = new PlayerComparatorMemory();
	private static EnhancedTableModelComparator COMPARATOR_INFLUENCE = new PlayerComparatorInfluence();

	
	/**
	 * A single renderer instance is returned for all eleven characteristic columns.
	 */
	private static TableCellRenderer RENDERER_CHARACTERISTIC = new IntegerTableCellRenderer();
}
