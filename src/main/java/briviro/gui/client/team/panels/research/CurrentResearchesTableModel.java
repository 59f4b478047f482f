package briviro.gui.client.team.panels.research;

import java.util.ArrayList;
import java.util.Collections;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.GameTools;
import briviro.gui.client.UbClient;
import briviro.gui.client.team.orders.ResearchOrdersIF;
import briviro.xml.ZipXmlReport;
import briviro.xml.research.XmlResearchIF;

/**
 * Team research Table model.
 * Abstract model for the weekly research table.
 */
class CurrentResearchesTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel {
    /** research datas. */
    private XmlResearchIF m_research;
    /** Research list. */
    private ArrayList m_list;
    /** Orders. */
    private ResearchOrdersIF _orders;
    /** research changes allowed. */
    private boolean _researchEnabled;

    // ================================================================================
    // columns
    protected static final int COL_TECHNO = 0;

    protected static final int COL_FIELD = 1;

    protected static final int COL_TOTAL = 2;

    protected static final int COL_WEEKLY = 3;

    protected static final int COL_PROGRESS = 4;

    /** Columns Names. */
    private String[] _columnNames;

    /**
     * Constructor.
     * @param report Xml report
     * @param orders team orders
     */
    CurrentResearchesTableModel(ZipXmlReport report, ResearchOrdersIF orders) {
        m_research = report.getResearch();
        m_list = new ArrayList();
        _orders = orders;

        // One row per technology under research, all sharing the same research data and orders; an
        // empty search list gives an empty table.
        for (int i = 0; i < m_research.getNumberOfTechnologiesSearch(); i++) {
            m_list.add(new CurrentResearch(m_research.getXmlTechnologySearch(i), m_research, _orders));
        }

        // research orders can't be changed from day 11 on
        _researchEnabled = true;
        // From day 11 on, isCellEditable returns false for every cell, so weekly amounts become
        // read-only for this report.
        if (report.getGeneral().getCurrentDay() >= 11) {
            _researchEnabled = false;
        }

        _columnNames = new String[5];
        _columnNames[COL_TECHNO] = UbClient.LOCALES.getString("research.Technology");
        _columnNames[COL_FIELD] = UbClient.LOCALES.getString("research.TechnologyField");
        _columnNames[COL_TOTAL] = UbClient.LOCALES.getString("research.TotalInvestedAbbrev");
        _columnNames[COL_WEEKLY] = UbClient.LOCALES.getString("research.InvestedAbbrev");
        _columnNames[COL_PROGRESS] = UbClient.LOCALES.getString("research.Progress");

        // Runs last, so the list is filled before the first sort; rows start ordered by technology
        // name.
        sortByColumn(COL_TECHNO, true);
    }

    /**
     * Return the name of a column.
     * @param columnIndex column index
     * @return Name of the column
     */
    public String getColumnName(int columnIndex) {
        return (_columnNames[columnIndex]);
    }

    /**
     * Return the number of columns.
     * @return Number of columns
     */
    public int getColumnCount() {
        return (_columnNames.length);
    }

    /**
     * Return the Class of the elements in a column.
     * @param columnIndex column index
     * @return The Class of the elements
     */
    public Class getColumnClass(int columnIndex) {
        // Each Class is loaded on first use and cached in a static field; total and weekly report
        // Integer, every other column String.
        switch (columnIndex) {
            case COL_TECHNO:
                return (stringClass != null) ? stringClass : (stringClass
                        = loadClass("java.lang.String"));
            case COL_FIELD:
                return (stringClass != null) ? stringClass : (stringClass
                        = loadClass("java.lang.String"));
            case COL_TOTAL:
                return (integerClass != null) ? integerClass : (integerClass
                        = loadClass("java.lang.Integer"));
            case COL_WEEKLY:
                return (integerClass != null) ? integerClass : (integerClass
                        = loadClass("java.lang.Integer"));
            case COL_PROGRESS:
                return (stringClass != null) ? stringClass : (stringClass
                        = loadClass("java.lang.String"));
            default:
                return (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"));
        }
    }

    /**
     * Return the column width for a column.
     * @param columnIndex column index
     * @return The width of the column
     */
    public int getColumnWidth(int columnIndex) {
        switch (columnIndex) {
            case COL_TECHNO:
                return 200;
            case COL_FIELD:
                return 100;
            case COL_TOTAL:
                return 100;
            case COL_WEEKLY:
                return 100;
            case COL_PROGRESS:
                return 100;
            default:
                // Unknown column indices get a width of 0.
                return 0;
        }
    }

    public String getColumnTooltip(int columnIndex) {
        // Only total, weekly and progress have tooltips; null means none for the other columns.
        if (columnIndex == COL_TOTAL) {
            return UbClient.LOCALES.getString("research.TotalInvestedDesc");
        }
        if (columnIndex == COL_WEEKLY) {
            return UbClient.LOCALES.getString("research.InvestedDesc");
        }
        if (columnIndex == COL_PROGRESS) {
            return UbClient.LOCALES.getString("research.ProgressDesc");
        }
        return null;
    }

    /**
     * Return true if a column can be sorted.
     * @param column The id of the column
     * @return true the column is sortable
     */
    public boolean isSortable(int column) {
        return true;
    }

    /**
     * Sort the data with the elements of a column.
     * @param column The id of the column
     * @param isAscending true for ascending order, false for descending
     */
    public void sortByColumn(final int column, boolean isAscending) {
        // The parent call runs first. The list is then re-sorted with the matching comparator and
        // the table redraws all rows; an index with no comparator leaves the list as it was and
        // fires no change.
        super.sortByColumn(column, isAscending);

        EnhancedTableModelComparator comp = null;
        if (column == COL_TECHNO) {
            comp = COMPARATOR_TECHNO;
        }
        if (column == COL_FIELD) {
            comp = COMPARATOR_FIELD;
        }
        if (column == COL_PROGRESS) {
            comp = COMPARATOR_PROGRESS;
        }
        if (column == COL_TOTAL) {
            comp = COMPARATOR_TOTAL;
        }
        if (column == COL_WEEKLY) {
            comp = COMPARATOR_WEEKLY;
        }

        if (comp != null) {
            // Sort order 2 marks an ascending request and 3 a descending one; the comparators test
            // only for 2.
            if (isAscending) {
                comp.setSortOrder(2);
            } else {
                comp.setSortOrder(3);
            }
            Collections.sort(m_list, comp);

            fireTableDataChanged();
        }

    }

    /**
     * Return the number of rows.
     * @return Number of rows
     */
    public int getRowCount() {
        return (m_list.size());
    }

    /**
     * Return the object in a cell.
     * @param rowIndex Row id
     * @param columnIndex Column id
     * @return The value of the cell
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        CurrentResearch row = (CurrentResearch) m_list.get(rowIndex);
        switch (columnIndex) {
            case COL_TECHNO:
                return (row.getTechno());
            case COL_FIELD:
                return (row.getField());
            case COL_TOTAL:
                return (row.getTotal() + "");
            case COL_WEEKLY:
                return (row.getWeekly() + "");
            case COL_PROGRESS:
                return (row.getProgress() + " %");
            default:
                return (null);
        }
    }

    /**
     * setValueAt
     * Modifying the weekly investment of a research.
     * @param value value
     * @param rowIndex rowIndex
     * @param columnIndex columnIndex
     */
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
        // Only the weekly column is written; edits to any other column are ignored.
        if (columnIndex == COL_WEEKLY) {
            CurrentResearch row = (CurrentResearch) m_list.get(rowIndex);
            // 0 cancels the research, a positive amount is passed to startResearch as the weekly
            // sum, and a negative amount changes nothing.
            int asked = GameTools.getIntFromString((String) value);
            if (asked == 0) {
                _orders.cancelResearch(row.getCode());
            }

            if (asked > 0) {
                _orders.startResearch(row.getCode(), asked);
            }

            // The orders go back into the row; because the field is static in CurrentResearch,
            // this sets them for every row.
            row.setOrders(_orders);
        }
    }

    /**
     * isCellEditable
     * @param rowIndex id of the row
     * @param columnIndex id of the column
     * @return true if the cell can be edited
     */
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Only the weekly column is editable, and only while _researchEnabled holds, that is
        // before day 11.
        if (columnIndex == COL_WEEKLY) {
            return _researchEnabled;
        }
        return false;
    }

    // ================================================================================
    // Data comparator

    /** Comparator on techno. */
    private static EnhancedTableModelComparator COMPARATOR_TECHNO = new EnhancedTableModelComparator() {
        public int compare(Object a, Object b) {
            CurrentResearch itemA = (CurrentResearch) a;
            CurrentResearch itemB = (CurrentResearch) b;
            int result = (itemA.getTechno()).compareTo(itemB.getTechno());
            // Order 2 keeps natural name order; any other order reverses it.
            return (getSortOrder() == 2) ? result : -result;
        }
    };

    /** Comparator on field. */
    private static EnhancedTableModelComparator COMPARATOR_FIELD = new EnhancedTableModelComparator() {
        public int compare(Object a, Object b) {
            CurrentResearch itemA = (CurrentResearch) a;
            CurrentResearch itemB = (CurrentResearch) b;
            int result = (itemA.getField()).compareTo(itemB.getField());
            if (result == 0) {
                // Ties on field fall back to the technology name, so rows within one field are
                // alphabetical.
                result = (itemA.getTechno()).compareTo(itemB.getTechno());
            }
            return (getSortOrder() == 2) ? result : -result;
        }
    };

    /** Comparator on progress. */
    private static EnhancedTableModelComparator COMPARATOR_PROGRESS = new EnhancedTableModelComparator() {
        public int compare(Object a, Object b) {
            CurrentResearch itemA = (CurrentResearch) a;
            CurrentResearch itemB = (CurrentResearch) b;
            // Numeric columns invert the test: with order 2 the larger progress comes first, for
            // example 80 before 30. Ties fall back to field name.
            int result = itemA.getProgress() - itemB.getProgress();
            if (result == 0) {
                result = (itemA.getField()).compareTo(itemB.getField());
            }
            return (getSortOrder() == 2) ? -result : result;
        }
    };

    /** Comparator on total. */
    private static EnhancedTableModelComparator COMPARATOR_TOTAL = new EnhancedTableModelComparator() {
        public int compare(Object a, Object b) {
            CurrentResearch itemA = (CurrentResearch) a;
            CurrentResearch itemB = (CurrentResearch) b;
            // Same rule as progress: order 2 puts the largest total first, ties ordered by field.
            int result = itemA.getTotal() - itemB.getTotal();
            if (result == 0) {
                result = (itemA.getField()).compareTo(itemB.getField());
            }
            return (getSortOrder() == 2) ? -result : result;
        }
    };

    /** Comparator on weekly. */
    private static EnhancedTableModelComparator COMPARATOR_WEEKLY = new EnhancedTableModelComparator() {
        public int compare(Object a, Object b) {
            CurrentResearch itemA = (CurrentResearch) a;
            CurrentResearch itemB = (CurrentResearch) b;
            // Weekly amounts come live from the orders, so this order reflects edits made since
            // the last sort.
            int result = itemA.getWeekly() - itemB.getWeekly();
            if (result == 0) {
                result = (itemA.getField()).compareTo(itemB.getField());
            }
            return (getSortOrder() == 2) ? -result : result;
        }
    };

    // ================================================================================
    /**
     * Load a class by its name.
     * @param name class name
     * @return the class
     */
    static Class loadClass(String name) {
        Class result;
        try {
            result = Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Rethrown as an Error, so callers such as getColumnClass need no checked-exception
            // handling.
            throw new NoClassDefFoundError(e.getMessage());
        }
        return result;
    }

    /** Class string. */
    static Class stringClass;

    /** Class integer. */
    static Class integerClass;

}
