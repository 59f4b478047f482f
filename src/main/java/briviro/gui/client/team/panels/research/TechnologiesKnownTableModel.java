package briviro.gui.client.team.panels.research;

import java.util.ArrayList;
import java.util.Collections;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.gui.client.UbClient;
import briviro.xml.research.XmlResearchIF;
import briviro.xml.research.XmlTechnologyIF;

/**
 * Technologies known table model.
 */
public class TechnologiesKnownTableModel
	extends AbstractEnhancedTableModel
	implements EnhancedTableModel {
	
	/** Research data. */
	private ArrayList m_list = new ArrayList();

	/** Technology column index = 0. */
	private final static int COL_TECHNO 	= 0;

	/** Technology field column index = 1. */
	private final static int COL_FIELD 	= 1;
				
	/** columns names. */
	private String[] _columnNames;
	
	/**
	 * Table model constructor.
	 * @param data Research data found.
	 */
	public TechnologiesKnownTableModel(XmlResearchIF data) {
		// initialize data list
		for (int i = 0; i < data.getNumberOfTechnologiesFound(); ++i) {
			// Item references are copied in index order. Sorting later reorders this list only,
			// not the research data.
			m_list.add(data.getXmlTechnologyFound(i));
		}
		// define column names
		_columnNames = new String[2];
		_columnNames[COL_TECHNO]    = UbClient.LOCALES.getString("research.Technology");
		_columnNames[COL_FIELD]     = UbClient.LOCALES.getString("research.TechnologyField");
		
		// sort by techno by default
		sortByColumn(COL_TECHNO, true);
	}
	
	/**
	 * Return the column name.
	 * @param		c The column number.
	 * @return		The column name.
	 */
	public String getColumnName(int c) { return _columnNames[c]; }

	/**
	 * Return the number of columns in the model.
	 * @return		The number of columns (always equal to 2).
	 */
	public int getColumnCount() { return _columnNames.length; }

	/**
	 * Return the class definition of the column class.
	 * All the columns contain String values, so the returned Class is always
	 * a String Class.
	 * @param		c The column number.
	 * @return		The String column class.
	 */
	public Class getColumnClass(int c) { return String.class; }
	
	/**
	 * Ask for the prefered column width.
	 * @param		col The column index.
	 * @return		The preferred column width.
	 */
	public int getColumnWidth(int col) {
		switch (col) {
			// Any other column index gets width 0.
			case COL_TECHNO: return 300;
			case COL_FIELD: return 200;
		}
		
		return 0;
	}

	/**
	 * Return the tooltip associated with the column header.
	 * @param		c The column index.
	 * @return		The String of the tooltip.
	 */
	public String getColumnTooltip(int c) { return null; }
	
	/**
	 * Return true if the given column is sortable.
	 * @param		column The column to verify.
	 * @return		true if the given column is sortable.
	 */
	public boolean isSortable(int column) {
		// all columns are sortable
		return true;
	}

	/**
	 * Sort by the given column.
	 * @param	column Index of the column to sort on.
	 * @param	isAscending If true, sort in ascending order,
	 *					if false, sort in descending order.
	 */
	public void sortByColumn(int column, boolean isAscending) {
		super.sortByColumn(column, isAscending);
		
		// select the proper comparator
		EnhancedTableModelComparator comp = null;
		// For an unknown column comp stays null, and the list is neither sorted nor refreshed.
		if (column == COL_TECHNO) comp = COMPARATOR_TECHNO;
		if (column == COL_FIELD) comp = COMPARATOR_FIELD;
		
		// sort the data list
		if (comp != null) {
			// specifies sorting order (2 = ascending, 3 = descending)
			if (isAscending) comp.setSortOrder(2);
			else comp.setSortOrder(3);
			// The comparators are static and shared by all model instances, so the sort order is
			// set right before each sort. Collections.sort is stable: items that compare equal
			// keep their previous order. Null names or fields would throw.
			Collections.sort(m_list, comp);
			
			// refresh JTable model
			this.fireTableDataChanged();
		}
	}
	
	/**
	 * Return the number of rows in the model.
	 * @return		The number of rows.
	 */
	public int getRowCount() { return m_list.size(); }
	
	/**
	 * Return the data object located at the (r,c) location.
	 * @param		r The row index.
	 * @param		c The column index.
	 * @return		The data present at the specified location.
	 */
	public Object getValueAt(int r, int c) {
		// r must be in 0..size-1, or ArrayList throws IndexOutOfBoundsException.
		XmlTechnologyIF techno = (XmlTechnologyIF)m_list.get(r);
		switch (c) {
			case COL_TECHNO: return techno.getName();
			case COL_FIELD: return techno.getField();
		}
		
		return null;
	}
		
	/**
	 * Get selected XmlTechnologyFound.
	 * @param r Index of the selected row.
	 * @return XmlTechnologyFound matching selected row.
	 */
	protected XmlTechnologyIF getXmlTechnology(int r) {
		return (XmlTechnologyIF) m_list.get(r);
	}

	/**
	 * Comparator used to sort the table model on TECHNO column.
	 */
	private static EnhancedTableModelComparator COMPARATOR_TECHNO = new EnhancedTableModelComparator() {
		public int compare(Object a, Object b) {
			XmlTechnologyIF itemA = (XmlTechnologyIF)a;
			XmlTechnologyIF itemB = (XmlTechnologyIF)b;
			
			// String.compareTo is case-sensitive, so "Zeta" sorts before "alpha".
			int result = itemA.getName().compareTo(itemB.getName());
	
			// take the sort order into account (2 = ascending)
			if (getSortOrder() == 2) return result;
			// Negating is safe because String.compareTo returns a char or length difference, never
			// Integer.MIN_VALUE.
			return -result;
		}
	};

	/**
	 * Comparator used to sort the table model on FIELD column.
	 */
	private static EnhancedTableModelComparator COMPARATOR_FIELD = new EnhancedTableModelComparator() {
		public int compare(Object a, Object b) {
			XmlTechnologyIF itemA = (XmlTechnologyIF)a;
			XmlTechnologyIF itemB = (XmlTechnologyIF)b; 
			
			// compare fields
			int result = itemA.getField().compareTo(itemB.getField());
			
			// if equals, compare techno name
			if (result == 0) {
				// The name tie-break orders rows within a field. Descending order reverses both
				// keys.
				result = itemA.getName().compareTo(itemB.getName());
			}
			
			// take the sort order into account (2 = ascending)
			if (getSortOrder() == 2) return result;	
			return -result;
		}
	};

}
