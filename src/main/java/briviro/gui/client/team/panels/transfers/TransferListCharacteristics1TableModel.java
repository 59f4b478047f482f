/*
 * Table model that shows transfer-list auctions as name, country, age and height columns, reading
 * each row directly from the list it is given. Its toString text is what the transfer panel's
 * combo displays. Sorting reorders that same list in place with comparators shared by all
 * instances, then fires a data change. Column -1 returns the auction object itself, and no cell is
 * editable.
 */
package briviro.gui.client.team.panels.transfers;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.table.TableCellRenderer;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.panels.comparators.PlayerComparatorAge;
import briviro.gui.client.team.panels.comparators.PlayerComparatorCountry;
import briviro.gui.client.team.panels.comparators.PlayerComparatorHeight;
import briviro.gui.client.team.panels.comparators.PlayerComparatorName;
import briviro.gui.client.team.panels.renderers.CountryTableCellRenderer;
import briviro.xml.auctions.XmlPlayerAuctionIF;

/**
 * TransferListCharacteristics1TableModel
 */
class TransferListCharacteristics1TableModel extends AbstractEnhancedTableModel implements EnhancedTableModel {
	// **********************************************************************************
	// DATAS
	// **********************************************************************************
	private ArrayList m_list;
	// **********************************************************************************
	// CONSTANTS
	// **********************************************************************************
	private final static int COL_NAME = 0;
	/**
	 * These indices are both the positions in _columnNames and the column numbers tested in every
	 * switch and if-chain below.
	 */
	private final static int COL_COUNTRY = 1;
	private final static int COL_AGE = 2;
	private final static int COL_HEIGHT = 3;
	private String[] _columnNames;	
	// **********************************************************************************
	// INITIALIZATION
	// **********************************************************************************
	/**
	 * Constructor.
	 * @param data data
	 */
	TransferListCharacteristics1TableModel(ArrayList data)
	{
		// Stores the caller's list itself, not a copy, so sorting here reorders the list the panel
		// and its other models read.
		m_list = data;
		_columnNames = new String[4];
		_columnNames[COL_NAME] = UbClient.LOCALES.getString("player.Name");	
		_columnNames[COL_COUNTRY] = UbClient.LOCALES.getString("player.CountryAbbrev");	
		_columnNames[COL_AGE] = UbClient.LOCALES.getString("player.Age");	
		_columnNames[COL_HEIGHT] = UbClient.LOCALES.getString("player.HeightAbbrev");	
	}
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// This is the label shown in the model combo: the localized general label followed by "
		// 2".
		return new StringBuffer(String.valueOf(UbClient.LOCALES.getString("auctions.General"))).append(" 2").toString();
	}
	/*
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnName(int)
	 */
	public String getColumnName(int c) {
		return _columnNames[c];
	}
	/*
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnCount()
	 */
	public int getColumnCount() {
		return _columnNames.length;
	}
	/*
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnClass(int)
	 */
	public Class getColumnClass(int c) {
		return String.class;
	}
	/*
	 * (non-Javadoc)
	 * @see lefebvre.tools.graphics.table.EnhancedTableModel#getColumnWidth(int)
	 */
	public int getColumnWidth(int c) {
		// A column index outside 0 to 3 gets width 0.
		if (c == COL_NAME) return 100;
		if (c == COL_COUNTRY) return 80;
		if (c == COL_AGE) return 70;
		if (c == COL_HEIGHT) return 280;
		return 0;
	}
	/*
	 * (non-Javadoc)
	 * @see lefebvre.tools.graphics.table.EnhancedTableModel#getColumnTooltip(int)
	 */
	public String getColumnTooltip(int c) {
		if (c == COL_NAME) return UbClient.LOCALES.getString("player.Name"); 
		if (c == COL_COUNTRY) return UbClient.LOCALES.getString("player.CountryDesc"); 
		if (c == COL_AGE) return UbClient.LOCALES.getString("player.Age");
		if (c == COL_HEIGHT) return UbClient.LOCALES.getString("player.HeightDesc");
		return null;
	}
	/*
	 * (non-Javadoc)
	 * @see lefebvre.tools.graphics.table.EnhancedTableModel#isSortable(int)
	 */
	public boolean isSortable(int c) {
		if (c == COL_NAME) return true; 
		if (c == COL_COUNTRY) return true; 
		if (c == COL_AGE) return true;
		if (c == COL_HEIGHT) return true;
		return false;
	}
	/*
	 * (non-Javadoc)
	 * @see lefebvre.tools.graphics.table.EnhancedTableModel#sortByColumn(int, boolean)
	 */
	public void sortByColumn(int c, boolean isAscending) {
		// The base class handles the sort first, then this model reorders its rows.
		super.sortByColumn(c, isAscending);
		EnhancedTableModelComparator comp = null;
		if (c == COL_NAME) comp = COMPARATOR_NAME;
		if (c == COL_COUNTRY) comp = COMPARATOR_COUNTRY;
		if (c == COL_AGE) comp = COMPARATOR_AGE;
		if (c == COL_HEIGHT) comp = COMPARATOR_HEIGHT;
		// Columns without a comparator leave the list untouched and fire no event.
		if(comp != null) {
			if(isAscending) comp.setSortOrder(2);
			else comp.setSortOrder(3);
			// Sorts the shared list in place, so row indices held elsewhere, such as the panel's
			// remembered selection, now point at whatever auction sits there after the sort.
			Collections.sort(m_list, comp);
			// Tells attached tables that every row may have changed, so they redraw in the new
			// order.
			fireTableDataChanged();
		}
	}
	/*
	 * (non-Javadoc)
	 * @see lefebvre.tools.graphics.table.EnhancedTableModel#getColumnRenderer(int)
	 */
	public TableCellRenderer getColumnRenderer(int c) {
		// Only the country column has its own renderer; every other column returns null.
		if (c == COL_COUNTRY) return RENDERER_COUNTRY;
		return null;
	}
	/*
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	public int getRowCount() {
		return m_list.size();
	}
	/*
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int r, int c) {
		// r must lie between 0 and size-1, otherwise ArrayList.get throws
		// IndexOutOfBoundsException.
		XmlPlayerAuctionIF player = (XmlPlayerAuctionIF)m_list.get(r);
		switch (c) {
			// Link
			case -1 : return player;
			// Name
			case COL_NAME: return player.getShortName();
			case COL_COUNTRY: return player.getCountry();
			// An age of 24 gives "24 " followed by the localized word for years.
			case COL_AGE: return new StringBuffer().append(player.getAge()).append(" ").append(UbClient.LOCALES.getString("player.years")).toString();
			case COL_HEIGHT: return player.getHeightString();
		}
		return null;
	}
	/*
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#setValueAt(java.lang.Object, int, int)
	 */
	public void setValueAt(Object value, int r, int c) {}
	/*
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#isCellEditable(int, int)
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex) { return false;}
	// **********************************************************************************
	// COMPARATORS
	// **********************************************************************************
	private static EnhancedTableModelComparator COMPARATOR_NAME = new PlayerComparatorName();
	private static EnhancedTableModelComparator COMPARATOR_COUNTRY = new PlayerComparatorCountry();
	private static EnhancedTableModelComparator COMPARATOR_AGE = new PlayerComparatorAge();
	private static EnhancedTableModelComparator COMPARATOR_HEIGHT = new PlayerComparatorHeight();
	// **********************************************************************************
	// RENDERERS
	// **********************************************************************************
	private TableCellRenderer RENDERER_COUNTRY = new CountryTableCellRenderer();
}
