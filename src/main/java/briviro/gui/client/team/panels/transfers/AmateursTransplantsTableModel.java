/*
 * Shows a list of amateur auction entries in a read-only table with three text columns: short
 * name, humanity with a percent sign, and transplant names joined by " - ". Header and tooltip
 * texts come from UbClient.LOCALES. Only the name and transplants columns can be sorted. For
 * those, sortByColumn picks a shared static comparator, sets its order, sorts the list in place
 * and fires a data-change event. Column -1 returns the raw entry so callers can reach the object
 * behind a row.
 */
package briviro.gui.client.team.panels.transfers;

import java.util.ArrayList;
import java.util.Collections;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.panels.comparators.PlayerComparatorName;
import briviro.gui.client.team.panels.comparators.PlayerComparatorTransplants;
import briviro.xml.auctions.XmlAmateurAuctionIF;

public class AmateursTransplantsTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel
{
	/**
	 * Holds the list passed to the constructor, not a copy, so sorting reorders the caller's list
	 * as well.
	 */
	private ArrayList m_list;

	// Table columns and column names.
	protected static final int COL_NAME = 0;
	protected static final int COL_HUMANITY = 1;
	protected static final int COL_TRANSPLANTS = 2;
	private String[] _columnNames;

	// Construction.
	public AmateursTransplantsTableModel(ArrayList data)
	{
		m_list = data;

		// Colonnes
		_columnNames = new String[3];
		_columnNames[COL_NAME] = UbClient.LOCALES.getString("player.Name");
		_columnNames[COL_HUMANITY] = UbClient.LOCALES.getString("player.HumanityAbbrev");
		_columnNames[COL_TRANSPLANTS] = UbClient.LOCALES.getString("player.TransplantsAbbrev");
	}

	// Accesors.
	public String toString()
	{
	    return UbClient.LOCALES.getString("player.Transplants");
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
		return String.class;
	}
    public int getColumnWidth(int c)
	{
		// Any index other than the three columns gets width 0.
		if (c == COL_NAME)
			return 100;
		if (c == COL_HUMANITY)
			return 60;
		if (c == COL_TRANSPLANTS)
			return 370;
		return 0;
	}
	public String getColumnTooltip(int c)
	{
		if (c == COL_NAME)
			return UbClient.LOCALES.getString("player.Name");
		if (c == COL_HUMANITY)
			return UbClient.LOCALES.getString("player.HumanityDesc");
		if (c == COL_TRANSPLANTS)
			return UbClient.LOCALES.getString("player.TransplantsDesc");
		return null;
	}

	public boolean isSortable(int column)
	{
		// The humanity column falls through to false, so it cannot be sorted.
		if (column == COL_NAME)
			return true;
		if (column == COL_TRANSPLANTS)
			return true;
		return false;
	}
	public void sortByColumn(int column, boolean isAscending)
	{
		super.sortByColumn(column, isAscending);
		EnhancedTableModelComparator comp = null;
		if (column == COL_NAME)
			comp = COMPARATOR_NAME;
		if (column == COL_TRANSPLANTS)
			comp = COMPARATOR_TRANSPLANTS;

		// The comparators are static, so setting the order here changes it for every instance of
		// this model.
		if (comp != null)
		{
			if (isAscending)
				comp.setSortOrder(2);
			else
				comp.setSortOrder(3);
			Collections.sort(m_list, comp);
			// Fired after sorting so the table redraws its rows in the new order.
			fireTableDataChanged();
		}
	}

	public int getRowCount()
	{
		return m_list.size();
	}

	public Object getValueAt(int r, int c)
	{
		// Every element must implement XmlAmateurAuctionIF, or this cast throws.
		XmlAmateurAuctionIF amateur = (XmlAmateurAuctionIF)m_list.get(r);
		String str = "";

		switch (c)
		{
		// Column -1 is not a visible column; it returns the whole record for a row.
		case -1:
			return amateur;
		
		case COL_NAME:
			return amateur.getShortName();

		case COL_HUMANITY:
			// A humanity of 80, for example, is shown as "80%".
			return (amateur.getHumanity()) + "%";

		case COL_TRANSPLANTS:
	        // Separators go only between names: transplants "A" and "B" give "A - B", and none
	        // gives an empty string.
	        for (int i = 0; i < amateur.getNumberOfPlayerTransplants(); i++)
	        {
	            if (i > 0)
	                str += " - ";
	            str += amateur.getXmlPlayerTransplant(i).getName();
	        }
			return str;
		}

		// Unknown column indexes yield null.
		return null;
	}

	public boolean isCellEditable(int rowIndex, int columnIndex)
	{
		return false;
	}

	// Comparateurs de tri.
	private static EnhancedTableModelComparator COMPARATOR_NAME = new PlayerComparatorName();
	private static EnhancedTableModelComparator COMPARATOR_TRANSPLANTS = new PlayerComparatorTransplants();
}
