package briviro.gui.client.team.panels.team;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;

import briviro.gui.client.UbClient;
import briviro.xml.ZipXmlReport;
import briviro.xml.team.XmlPlayerIF;
import briviro.xml.team.XmlTeamIF;

/**
 * Read-only salaries summary. One row per player with his weekly salary, then the total of the
 * salaries, then what remains of the salary cap (the cap minus that total, negative when the cap
 * is exceeded).
 */
public class TeamSalariesTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel {

    private XmlTeamIF _team;

    static final int COL_ITEM = 0;
    static final int COL_SALARY = 1;

    /**
     * Index of the remaining row, set by the last model built. It is static because
     * SalaryTableCellRenderer asks for it without a model; the finances screen builds only one.
     */
    private static int _remainRow = -1;

    public TeamSalariesTableModel(ZipXmlReport report) {
        super();
        _team = report.getTeam();
        _columnNames = new String[2];
        _columnNames[COL_ITEM] = UbClient.LOCALES.getString("player.Name");
        _columnNames[COL_SALARY] = UbClient.LOCALES.getString("player.ContractSalary");
        // Players, then the total row, then the remaining row.
        _remainRow = _team.getNumberOfPlayers() + 1;
    }

    /**
     * Row of the remaining salary cap, which the renderer highlights.
     */
    public static int getRemainRowNumber() {
        return _remainRow;
    }

    /**
     * Sorting is refused because the total and remaining rows must stay last.
     */
    public boolean isSortable(int column) {
        return false;
    }

    public int getSortColumn() {
        return -1;
    }

    public int getSortOrder() {
        return 1;
    }

    public void sortByColumn(int column, boolean isAscending) {
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    public int getColumnWidth(int c) {
        if (c == COL_ITEM) return 200;
        if (c == COL_SALARY) return 80;
        return 0;
    }

    public String getColumnTooltip(int c) {
        if (c == COL_SALARY) return UbClient.LOCALES.getString("player.ContractSalaryDesc");
        return null;
    }

    private String[] _columnNames;

    public String getColumnName(int c) {
        return _columnNames[c];
    }

    public int getColumnCount() {
        return _columnNames.length;
    }

    public Class getColumnClass(int c) {
        if (c == COL_ITEM) return String.class;
        return Integer.class;
    }

    public int getRowCount() {
        return _team.getNumberOfPlayers() + 2;
    }

    /**
     * For example, a cap of 10000 and salaries of 3000 and 4500 give the rows 3000, 4500, the total
     * 7500 and the remaining 2500.
     */
    public Object getValueAt(int r, int c) {
        int players = _team.getNumberOfPlayers();
        if (r < players) {
            XmlPlayerIF player = _team.getXmlPlayer(r);
            if (c == COL_ITEM) return player.getName();
            if (c == COL_SALARY) return new Integer(player.getXmlPlayerContract().getSalary());
            return null;
        }
        if (r == players) {
            if (c == COL_ITEM) return UbClient.LOCALES.getString("finances.Total");
            if (c == COL_SALARY) return new Integer(getTotal());
            return null;
        }
        if (c == COL_ITEM) return UbClient.LOCALES.getString("finances.SalariesRemain");
        if (c == COL_SALARY) return new Integer(_team.getSalaryCap() - getTotal());
        return null;
    }

    /**
     * Sum of the weekly salaries of all the players.
     */
    private int getTotal() {
        int total = 0;
        for (int i = 0; i < _team.getNumberOfPlayers(); i++) {
            total += _team.getXmlPlayer(i).getXmlPlayerContract().getSalary();
        }
        return total;
    }
}
