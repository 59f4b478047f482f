package briviro.gui.client.team.panels.team;

import lefebvre.tools.graphics.table.EnhancedTable;

/**
 * Salaries table of the finances screen. Every cell is drawn by SalaryTableCellRenderer, which
 * highlights the remaining row of TeamSalariesTableModel.
 */
public class TeamSalariesTable extends EnhancedTable {

    public TeamSalariesTable(TeamSalariesTableModel model) {
        super(model);
        // The model reports only String and Integer columns, so one renderer type covers every
        // cell.
        setDefaultRenderer(Integer.class, new SalaryTableCellRenderer());
        setDefaultRenderer(String.class, new SalaryTableCellRenderer());
    }
}
