/*
 * A read-only table model for a finances statement. It shows a start-amount row, then one row for
 * each known entry that has an operation in the report's finances, and an end-amount row.
 * buildRows fixes the entry rows once, at construction, in ENTRY_NAMES order. getValueAt shows
 * each amount as a debit if it is negative or a credit if it is positive, and computes the total
 * column as a running sum built from the row above. Without finances the model has no rows.
 */
package briviro.gui.client.team.panels.team;

import java.util.ArrayList;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;

import briviro.gui.client.UbClient;
import briviro.xml.ZipXmlReport;
import briviro.xml.finances.XmlFinancesIF;
import briviro.xml.finances.XmlOperationIF;
import briviro.xml.team.XmlTeamIF;

public class TeamLastFinancesTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel {

    private XmlTeamIF _team;
    private XmlFinancesIF _finances;

    /**
     * These indices are also positions in _columnNames and the values checked by getColumnWidth,
     * getColumnClass and getValueAt.
     */
    static final int COL_ITEM = 0;
    static final int COL_DEBIT = 1;
    static final int COL_CREDIT = 2;
    static final int COL_TOTAL = 3;

    public TeamLastFinancesTableModel(ZipXmlReport report) {
        super();
        _team = report.getTeam();
        _finances = report.getFinances();
        _columnNames = new String[4];
        _columnNames[COL_ITEM] = " ";
        _columnNames[COL_DEBIT] = UbClient.LOCALES.getString("finances.Debit");
        _columnNames[COL_CREDIT] = UbClient.LOCALES.getString("finances.Credit");
        _columnNames[COL_TOTAL] = UbClient.LOCALES.getString("finances.Total");

        // Without finances, _rows stays null; getRowCount checks _finances first and returns 0, so
        // _rows is never read.
        if (_finances != null) {
            buildRows();
        }
    }

    public boolean isSortable(int column) {
        return false;
    }

    public int getSortColumn() {
        return -1;
    }

    public int getSortOrder() {
        return 1;
    }

    /**
     * @see javax.swing.table.TableModel#isCellEditable(int, int)
     */
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    public int getColumnWidth(int c) {
        // The item column is 200 wide and the amount columns 80; any other index gets 0.
        if (c == COL_ITEM) return 200;
        if (c == COL_CREDIT) return 80;
        if (c == COL_DEBIT) return 80;
        if (c == COL_TOTAL) return 80;
        return 0;
    }

    public String getColumnTooltip(int c) {
        return null;
    }

    private String[] _columnNames;

    public String getColumnName(int c) {
        return _columnNames[c];
    }

    /**
     * @see javax.swing.table.AbstractTableModel#getColumnCount()
     */
    public int getColumnCount() {
        return _columnNames.length;
    }

    public Class getColumnClass(int c) {
        // Only the item column holds strings; all others are Integer, matching the two renderers
        // installed by TeamLastFinancesTable.
        if (c == COL_ITEM) return String.class;
        return Integer.class;
    }

    public void sortByColumn(int column, boolean isAscending) {
    }

    /**
     * This array contains the list of entries that will be shown in the table. If new entries are found in finances, they won't be shown in this
     * table
     */
    private static String[] ENTRY_NAMES = new String[] { "PlayersDismissals", "ChallengeInvest", "AuctionsInvest", "StadiumInvest",
                                                    "ResearchInvest", "TransplantInvest", "Advertising", "Corruption", "Embezzlement", "Fines",
                                                    "BankRevenues", "ChallengeRefund", "GameReceipt", "Merchandizing", "ChallengeWon",
                                                    "AuctionsRefund", "PlayersSold", "SellTax", "TrainingComp", "StadiumMaint", "HoloTV",
                                                    "Salaries", "Insurance", "LoanTaken", "LoanPayBack" };

    private String[] _rows;

    /**
     * Construct the list of rows. The list contains only entries which have an amount in the finances report.
     */
    private void buildRows() {
        ArrayList list = new ArrayList();
        // Row order follows ENTRY_NAMES, not the order of the finances report. Each name also
        // forms the locale key "finances.entry" + name used in the item column.
        for (int i = 0; i < ENTRY_NAMES.length; i++) {
            // An entry is kept only if it has an operation; for example, if 3 of the names have
            // one, _rows has length 3.
            if (_finances.getXmlOperationByEntry(ENTRY_NAMES[i]) != null) {
                list.add(ENTRY_NAMES[i]);
            }
        }
        _rows = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            _rows[i] = (String) list.get(i);
        }
    }

    /**
     * @see javax.swing.table.TableModel#getRowCount()
     */
    public int getRowCount() {
        if (_finances == null) return 0;
        // Two rows are added for the start and end amounts; for example, 3 entries give 5 rows.
        return _rows.length + 2;
    }

    /**
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    public Object getValueAt(int r, int c) {
        if (r == 0) {
            if (c == COL_ITEM) return UbClient.LOCALES.getString("finances.entryStartAmount"); //$NON-NLS-1$
            // The start row shows a value only in the item and total columns; a missing
            // "startAmount" operation gives a start total of 0.
            if (c == COL_TOTAL) {
                XmlOperationIF operation = _finances.getXmlOperationByEntry("startAmount"); //$NON-NLS-1$
                int amount = 0;
                if (operation != null) {
                    amount = operation.getAmount();
                }
                return new Integer(amount);
            }
            return null;
        }

        if (r == getRowCount() - 1) {
            if (c == COL_ITEM) return UbClient.LOCALES.getString("finances.entryEndAmount"); //$NON-NLS-1$
            // The end row's total is the running total of the last entry row, or of the start row
            // when there are no entries.
            if (c == COL_TOTAL) return getValueAt(r - 1, c);
            return null;
        }

        // Entry rows are shifted by one because row 0 is the start row.
        String entry = _rows[r - 1];
        if (c == COL_ITEM) {
            return UbClient.LOCALES.getString("finances.entry" + entry); //$NON-NLS-1$
        }
        // This relies on the operation that buildRows found for this entry still being present.
        int amount = _finances.getXmlOperationByEntry(entry).getAmount();
        if (c == COL_DEBIT) {
            // A zero amount shows in neither the debit nor the credit column, but still counts in
            // the total.
            if (amount < 0) {
                return new Integer(amount);
            }
            return null;
        }
        if (c == COL_CREDIT) {
            if (amount > 0) {
                return new Integer(amount);
            }
            return null;
        }
        if (c == COL_TOTAL) {
            // The running total recurses back to row 0, so row r makes r nested calls. For
            // example, a start of 1000, then -300 and +500, gives totals of 700 and 1200, and an
            // end row of 1200.
            Integer last = (Integer) getValueAt(r - 1, COL_TOTAL);
            return new Integer(last.intValue() + amount);
        }
        return null;
    }

}
