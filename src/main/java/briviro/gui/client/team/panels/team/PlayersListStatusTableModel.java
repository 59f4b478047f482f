/*
 * Shows one row per player with name, moral, shape, life and wounds, for a sortable table. The
 * constructor keeps the caller's list by reference and builds localized headers, and getValueAt
 * formats each player field as a String on demand. sortByColumn maps a column to one of the static
 * comparators, sets its order, sorts the list in place and fires a data-changed event. Column
 * index -1 returns the player object itself.
 */
package briviro.gui.client.team.panels.team;

import java.util.ArrayList;
import java.util.Collections;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.panels.comparators.PlayerComparatorLife;
import briviro.gui.client.team.panels.comparators.PlayerComparatorMoral;
import briviro.gui.client.team.panels.comparators.PlayerComparatorName;
import briviro.gui.client.team.panels.comparators.PlayerComparatorShape;
import briviro.gui.client.team.panels.comparators.PlayerComparatorWounds;
import briviro.xml.team.XmlPlayerIF;

public class PlayersListStatusTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel {

	/**
	 * Held by reference, so the in-place sort in sortByColumn reorders the caller's list.
	 */
	private ArrayList m_list;

	// Columns
	//=========
	protected static final int COL_NAME   = 0;
	protected static final int COL_MORAL  = 1;
	protected static final int COL_SHAPE  = 2;
	protected static final int COL_LIFE   = 3;
	protected static final int COL_WOUNDS = 4;

	private String[] _columnNames;

	//=================
	// Constructeur(s)
	//=================

	public PlayersListStatusTableModel(ArrayList data) {
		m_list = data;

	 	// Size 5 matches the column constants 0 to 4, which index this array.
	 	_columnNames = new String[5];

		_columnNames[COL_NAME  ] = UbClient.LOCALES.getString("player.Name");
		_columnNames[COL_MORAL ] = UbClient.LOCALES.getString("player.MoralAbbrev");
		_columnNames[COL_SHAPE ] = UbClient.LOCALES.getString("player.ShapeAbbrev");
		_columnNames[COL_LIFE  ] = UbClient.LOCALES.getString("player.LifeAbbrev");
		_columnNames[COL_WOUNDS] = UbClient.LOCALES.getString("player.WoundsAbbrev");
	}

	//=================================================
	// Implémentation de l'interface EnhancedTableModel
	//=================================================

	public String toString()
	{
		return UbClient.LOCALES.getString("player.Status");
	}

	public String getColumnName(int column) {
		return _columnNames[column];
	}

	public int getColumnCount() {
		return _columnNames.length;
	}

	public Class getColumnClass(int column) {
		return String.class;
	}

	public int getColumnWidth(int column) {
		// Widths add up to 516; any other index gets 0.
		if(column == COL_NAME  ) return 100;
		if(column == COL_MORAL ) return  88;
		if(column == COL_SHAPE ) return 104;
		if(column == COL_LIFE  ) return 104;
		if(column == COL_WOUNDS) return 120;

		return 0;
	}

	public String getColumnTooltip(int column) {
		// The name tooltip reuses the header key, so both show the same text.
		if(column == COL_NAME  ) return UbClient.LOCALES.getString("player.Name");
		if(column == COL_MORAL ) return UbClient.LOCALES.getString("player.MoralDesc");
		if(column == COL_SHAPE ) return UbClient.LOCALES.getString("player.ShapeDesc");
		if(column == COL_LIFE  ) return UbClient.LOCALES.getString("player.LifeDesc");
		if(column == COL_WOUNDS) return UbClient.LOCALES.getString("player.WoundsDesc");

		else return null;
	}

	public boolean isSortable(int column) {
		if(column == COL_NAME  ) return true;
		if(column == COL_MORAL ) return true;
		if(column == COL_SHAPE ) return true;
		if(column == COL_LIFE  ) return true;
		if(column == COL_WOUNDS) return true;

		return false;
	}

	public void sortByColumn(int column, boolean isAscending) {
		// The base call runs for every column before the comparator lookup.
		super.sortByColumn(column, isAscending);
		EnhancedTableModelComparator comp = null;

		if(column == COL_NAME  ) comp = COMPARATOR_NAME;
		if(column == COL_MORAL ) comp = COMPARATOR_MORAL;
		if(column == COL_SHAPE ) comp = COMPARATOR_SHAPE;
		if(column == COL_LIFE  ) comp = COMPARATOR_LIFE;
		if(column == COL_WOUNDS) comp = COMPARATOR_WOUNDS;

		if(comp != null) {
			// Ascending passes 2 and descending 3 to a comparator shared by all instances, so the
			// order stays set on it until the next sort.
			if(isAscending) comp.setSortOrder(2);
			else            comp.setSortOrder(3);

			// Only a mapped column sorts and fires the change event; an unknown column leaves the
			// list untouched.
			Collections.sort(m_list, comp);
			fireTableDataChanged();
		}
	}

	public int getRowCount() {
		return m_list.size();
	}

	public Object getValueAt(int row, int column) {
		XmlPlayerIF entry = (XmlPlayerIF) m_list.get(row);

		switch(column) {
			case -1           : return entry;
			case COL_NAME     : return entry.getShortName();
			case COL_MORAL    :
				// A null or empty moral shows as empty; otherwise the value is appended to a
				// locale key, so a moral of "Good" looks up "player.MoralGood".
				if(entry.getMoral() == null || entry.getMoral().length() == 0) return "";
				else return UbClient.LOCALES.getString("player.Moral" + entry.getMoral());

			// Shows the after-game value first and the current one in brackets, so 80 and 95 give
			// "80% (95%)"; life on the next line uses the same format.
			case COL_SHAPE    : return entry.getShapeAfterGame() + "% (" + entry.getShape()  + "%)";
			case COL_LIFE     : return entry.getLifeAfterGame()  + "% (" + entry.getLife()   + "%)";
			// Zero wounds shows the localized no-wound text; otherwise the count and a localized
			// unit, so 3 gives "3 " plus the weeks text.
			case COL_WOUNDS   : return (entry.getWounds() == 0 ? UbClient.LOCALES.getString("player.nowound") : entry.getWounds() + " " + UbClient.LOCALES.getString("weeks"));
		}

		// Any other column index gives null.
		return null;
	}

	// Nothing editable in the view
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	//==========
	// Comparators
	//==========
	private static EnhancedTableModelComparator COMPARATOR_NAME   = new PlayerComparatorName();
	/**
	 * Created once per class and shared by every instance.
	 */
	private static EnhancedTableModelComparator COMPARATOR_MORAL  = new PlayerComparatorMoral();
	private static EnhancedTableModelComparator COMPARATOR_SHAPE  = new PlayerComparatorShape();
	private static EnhancedTableModelComparator COMPARATOR_LIFE   = new PlayerComparatorLife();
	private static EnhancedTableModelComparator COMPARATOR_WOUNDS = new PlayerComparatorWounds();
}
