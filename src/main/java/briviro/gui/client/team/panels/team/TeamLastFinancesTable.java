/*
 * A table over a TeamLastFinancesTableModel that draws both its Integer amount cells and its
 * String item cells with LastFinancesTableCellRenderer.
 */
package briviro.gui.client.team.panels.team;

import lefebvre.tools.graphics.table.EnhancedTable;

public class TeamLastFinancesTable extends EnhancedTable {

    private TeamLastFinancesTableModel _model;

    public TeamLastFinancesTable(TeamLastFinancesTableModel model) {
        super(model);
        _model = model;
        setDefaultRenderer(Integer.class, new LastFinancesTableCellRenderer());
        setDefaultRenderer(String.class, new LastFinancesTableCellRenderer());
    }
}
