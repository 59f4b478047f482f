/*
 * Shows one row per player with name, humanity and the codes of the player's transplants, for a
 * sortable table. The constructor keeps the caller's list by reference and builds localized
 * headers, and getValueAt formats each field as a String on demand. sortByColumn maps a column to
 * a static comparator, sets its order, sorts the list in place and fires a data-changed event.
 * Column index -1 returns the player object itself.
 */
package briviro.gui.client.team.panels.team;

import java.util.ArrayList;
import java.util.Collections;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.panels.comparators.PlayerComparatorHumanity;
import briviro.gui.client.team.panels.comparators.PlayerComparatorName;
import briviro.gui.client.team.panels.comparators.PlayerComparatorTransplants;
import briviro.xml.team.XmlPlayerIF;
import briviro.xml.transplants.XmlTransplantsIF;

public class PlayersListTransplantsTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel {

	/**
	 * Held by reference, so the in-place sort in sortByColumn reorders the caller's list.
	 */
	private ArrayList      m_list;
	private XmlTransplantsIF _transplants;

	// Columns
	//=========
	protected static final int COL_NAME         = 0;
	protected static final int COL_HUMANITY     = 1;
	protected static final int COL_TRANSPLANTS  = 2;

	private String[] _columnNames;

	//=================
	// Constructeur(s)
	//=================

	public PlayersListTransplantsTableModel(ArrayList data, XmlTransplantsIF transplants) {
		m_list         = data;
		_transplants   = transplants;

	 	// Size 3 matches the column constants 0 to 2, which index this array.
	 	_columnNames = new String[3];

		_columnNames[COL_NAME        ] = UbClient.LOCALES.getString("player.Name");
		_columnNames[COL_HUMANITY    ] = UbClient.LOCALES.getString("player.HumanityAbbrev");
		_columnNames[COL_TRANSPLANTS ] = UbClient.LOCALES.getString("player.TransplantsAbbrev");

	}

	//=================================================
	// Implémentation de l'interface EnhancedTableModel
	//=================================================

	public String toString()
	{
		return UbClient.LOCALES.getString("player.Transplants");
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
		// The wide transplants column leaves room for the joined codes; the widths add up to 516,
		// and any other index gets 0.
		if(column == COL_NAME        ) return 100;
		if(column == COL_HUMANITY    ) { return 60; }
		if(column == COL_TRANSPLANTS ) return 356;

		return 0;
	}

	public String getColumnTooltip(int column) {
		if(column == COL_NAME        ) return UbClient.LOCALES.getString("player.Name");
		if(column == COL_HUMANITY    ) return UbClient.LOCALES.getString("player.HumanityDesc");
		if(column == COL_TRANSPLANTS ) return UbClient.LOCALES.getString("player.TransplantsDesc");

		else return null;
	}

	public boolean isSortable(int column) {
		if(column == COL_NAME        ) return true;
		if(column == COL_HUMANITY    ) return true;
		if(column == COL_TRANSPLANTS ) return true;

		return false;
	}

	public void sortByColumn(int column, boolean isAscending) {
		super.sortByColumn(column, isAscending);
		EnhancedTableModelComparator comp = null;

		if(column == COL_NAME         ) comp = COMPARATOR_NAME;
		if(column == COL_HUMANITY     ) comp = COMPARATOR_HUMANITY;
		if(column == COL_TRANSPLANTS  ) comp = COMPARATOR_TRANSPLANTS;

		if(comp != null) {
			// Ascending passes 2 and descending 3; the comparators are static, so the order stays
			// set on the shared instance until the next sort.
			if(isAscending) comp.setSortOrder(2);
			else            comp.setSortOrder(3);

			// Only a mapped column reaches this sort and the change event that follows.
			Collections.sort(m_list, comp);
			fireTableDataChanged();
		}
	}

	public int getRowCount() {
		return m_list.size();
	}

	public Object getValueAt(int row, int column) {
		XmlPlayerIF       player = (XmlPlayerIF       ) m_list.get(row);

		switch(column) {

			// Index -1 hands back the whole player object, not a display value.
			case -1             : return player;
			case COL_NAME       : return player.getShortName();
			// Humanity gets a "%" suffix, so 70 shows as "70%".
			case COL_HUMANITY   : return player.getHumanity() + "%";
			case COL_TRANSPLANTS:
				// Starts empty, so a player with no transplants shows an empty cell.
				String transplantCodes = "";
				for(int i=0; i<player.getNumberOfPlayerTransplants(); i++) {
					// The separator goes before every code but the first, so codes A1 and B2 give
					// "A1 - B2".
					if(i>0) transplantCodes += " - ";
					transplantCodes += player.getXmlPlayerTransplant(i).getCode();

				}

				return transplantCodes;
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
	private static EnhancedTableModelComparator COMPARATOR_NAME         = new PlayerComparatorName();
	/**
	 * Created once per class and shared by every instance.
	 */
	private static EnhancedTableModelComparator COMPARATOR_HUMANITY     = new PlayerComparatorHumanity();
	private static EnhancedTableModelComparator COMPARATOR_TRANSPLANTS  = new PlayerComparatorTransplants();

}
