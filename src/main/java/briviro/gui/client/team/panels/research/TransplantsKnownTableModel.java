/*
 * Presents a list of transplants as a four-column sortable table of name, localization, price and
 * illegal flag. The constructor copies every transplant from the data source into m_list, builds
 * the localized headers and sorts by name ascending. getValueAt and getXmlTransplant then read
 * rows from that list by index, so row numbers follow the current sort. sortByColumn picks one of
 * four static comparators, sets its sort order, reorders m_list in place and notifies listeners.
 * The comparators are shared by all instances, so each sort sets the order before using one.
 */
package briviro.gui.client.team.panels.research;

import java.util.ArrayList;
import java.util.Collections;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.gui.client.UbClient;
import briviro.xml.transplants.XmlTransplantIF;
import briviro.xml.transplants.XmlTransplantsIF;

/**
 * Model for transplants table
 */
public class TransplantsKnownTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel {

	// transplants list
	private ArrayList m_list = new ArrayList();

	// columns
	protected static final int COL_TRANSPLANT = 0;
	protected static final int COL_LOCALIZATION = 1;
	protected static final int COL_PRICE = 2;
	protected static final int COL_ILLEGAL = 3;

	// names of columns
	private String[] _columnNames;

	/**
	 * Constructor.
	 * @param data data
	 */
	public TransplantsKnownTableModel(XmlTransplantsIF data) {

		// fill list
		for (int i = 0; i < data.getNumberOfTransplants(); i++) {
			m_list.add(data.getXmlTransplant(i));
		}
		
		// column names
		_columnNames = new String[4];
		_columnNames[COL_TRANSPLANT] = UbClient.LOCALES.getString("research.Transplant");
		_columnNames[COL_LOCALIZATION] = UbClient.LOCALES.getString("research.TransplantLocalization");
		_columnNames[COL_PRICE] = UbClient.LOCALES.getString("research.TransplantPrice");
		// The illegal header is the localized label with " ?" appended.
		_columnNames[COL_ILLEGAL] = (new StringBuffer(String.valueOf(UbClient.LOCALES.getString("research.TransplantIllegal")))).append(" ?").toString();
		
		// sort model
		sortByColumn(COL_TRANSPLANT, true);
	}

	/**
	 * Name of a column.
	 */
	public String getColumnName(int c) {
		return _columnNames[c];
	}

	/**
	 * Give the class for a column.
	 */
	public Class getColumnClass(int c) {
		// Localization and price are Integer and the flag is Boolean, matching the wrapper objects
		// built in getValueAt; any other index falls back to String.
		if (c == COL_TRANSPLANT) return String.class;
		if (c == COL_LOCALIZATION) return Integer.class;
		if (c == COL_PRICE) return Integer.class;
		if (c == COL_ILLEGAL) return Boolean.class;
		return String.class;
	}

	/**
	 * Number of columns in table
	 */
	public int getColumnCount() {
		return _columnNames.length;
	}

	/**
	 * Width of a column.
	 */
	public int getColumnWidth(int c) {
		// These literal indices follow the same order as the COL_ constants: name 200,
		// localization 100, price 100, illegal 50.
		if (c == 0) return 200;
		if (c == 1) return 100;
		if (c == 2) return 100;
		if (c == 3) return 50;
		return 0;
	}

	/**
	 * Tooltip for a column.
	 */
	public String getColumnTooltip(int c) {
		return null;
	}

	/**
	 * Tell if a column is sortable.
	 */
	public boolean isSortable(int column) {
		return true;
	}

	/**
	 * Sort model.
	 */
	public void sortByColumn(int column, boolean isAscending) {
		// The superclass hears of every request, including a column with no comparator; for such a
		// column the list stays as it is and no change event fires.
		super.sortByColumn(column, isAscending);

		EnhancedTableModelComparator comp = null;
		if (column == COL_TRANSPLANT) comp = COMPARATOR_TRANSPLANT;
		if (column == COL_LOCALIZATION) comp = COMPARATOR_LOCALIZATION;
		if (column == COL_PRICE) comp = COMPARATOR_PRICE;
		if (column == COL_ILLEGAL) comp = COMPARATOR_ILLEGAL;

		if (comp != null) {
			// 2 is ascending, 3 is descending
			if (isAscending) {
				// Each comparator reads this value back through getSortOrder, and because the
				// comparators are static, the value set here holds until the next sort sets it
				// again.
				comp.setSortOrder(2);
			} else {
				comp.setSortOrder(3);
			}
			Collections.sort(m_list, comp);
			// Every row index may now point to a different transplant, so the whole table is
			// reported as changed.
			fireTableDataChanged();
		}
	}

	/**
	 * Number of rows in table
	 */
	public int getRowCount() {
		return m_list.size();
	}

	/**
	 * Value for a cell. 
	 */
	public Object getValueAt(int r, int c) {

		// Row r indexes the sorted list, so the same row shows a different transplant after a
		// sort; an index out of range throws from ArrayList.get.
		XmlTransplantIF transplant = (XmlTransplantIF) m_list.get(r);

		switch (c) {
			case COL_TRANSPLANT : {
				return transplant.getName();
			}
			case COL_LOCALIZATION : {
				return new Integer(transplant.getLocalization());
			}
			case COL_PRICE : {
				return new Integer(transplant.getPrice());
			}
			case COL_ILLEGAL : {
				return new Boolean(transplant.isIllegal());
			}
		} // end switch

		// unknown column
		return null;
	}

	/**
	 * Give the transplant at a row.
	 */
	protected XmlTransplantIF getXmlTransplant(int r) {
		return (XmlTransplantIF) m_list.get(r);
	}

	// Comparators

	private static EnhancedTableModelComparator COMPARATOR_TRANSPLANT = new EnhancedTableModelComparator() {
		public int compare(Object first, Object second) {

			XmlTransplantIF itemA = (XmlTransplantIF) first;
			XmlTransplantIF itemB = (XmlTransplantIF) second;

			int result = itemA.getName().compareTo(itemB.getName());
			return (getSortOrder() == 2) ? result : -result;
		}
	};

	private static EnhancedTableModelComparator COMPARATOR_LOCALIZATION = new EnhancedTableModelComparator() {
		public int compare(Object first, Object second) {

			XmlTransplantIF itemA = (XmlTransplantIF) first;
			XmlTransplantIF itemB = (XmlTransplantIF) second;

			// The comparison uses the localized text for the localization code rather than the
			// number, so the order follows the label strings of the current locale; equal labels
			// fall back to the name.
			String locA = UbClient.LOCALES.getString(new StringBuffer("player.Localization").append(itemA.getLocalization()).toString());
			String locB = UbClient.LOCALES.getString(new StringBuffer("player.Localization").append(itemB.getLocalization()).toString());
			int result = locA.compareTo(locB);
			if (result == 0) {
				result = itemA.getName().compareTo(itemB.getName());
			}

			return (getSortOrder() == 2) ? result : -result;
		}
	};

	private static EnhancedTableModelComparator COMPARATOR_PRICE = new EnhancedTableModelComparator() {
		public int compare(Object first, Object second) {

			XmlTransplantIF itemA = (XmlTransplantIF) first;
			XmlTransplantIF itemB = (XmlTransplantIF) second;

			int result = itemA.getPrice() - itemB.getPrice();
			if (result == 0) {
				result = itemA.getName().compareTo(itemB.getName());
			}

			// Unlike the name comparator, order 2 negates here: prices 100 and 40 give 60,
			// returned as -60, so 100 sorts first, and names break ties in descending order.
			return (getSortOrder() == 2) ? -result : result;
		}
	};

	private static EnhancedTableModelComparator COMPARATOR_ILLEGAL = new EnhancedTableModelComparator() {
		public int compare(Object first, Object second) {

			XmlTransplantIF itemA = (XmlTransplantIF) first;
			XmlTransplantIF itemB = (XmlTransplantIF) second;

			// Flags are encoded as A illegal = 2 and B illegal = 4: A alone gives 2 - 3 = -1, B
			// alone gives 4 - 3 = 1, and both (6) or neither (0) tie at 0 and fall back to the name.
			int result = 0;
			if (itemA.isIllegal()) { result += 2; }
			if (itemB.isIllegal()) { result += 4; }

			if (result == 6 || result == 0) { result = 0; } else { result -= 3; }
			if (result == 0) {
				result = itemA.getName().compareTo(itemB.getName());
			}

			// Order 2 negates here as well: A illegal and B legal give -1, returned as 1, so legal
			// transplants come before illegal ones and names descend within each group.
			return (getSortOrder() == 2) ? -result : result;
		}
	};
}
