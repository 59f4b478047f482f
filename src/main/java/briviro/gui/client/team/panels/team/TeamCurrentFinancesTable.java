/*
 * Shows a TeamCurrentFinancesTableModel in an EnhancedTable and installs a separate
 * CurrentFinancesTableCellRenderer for Integer columns and for String columns.
 */
package briviro.gui.client.team.panels.team;

import lefebvre.tools.graphics.table.EnhancedTable;

public class TeamCurrentFinancesTable extends EnhancedTable
{

    private TeamCurrentFinancesTableModel _model;

    public TeamCurrentFinancesTable(TeamCurrentFinancesTableModel model)
    {
        super(model);

        _model = model;

        setDefaultRenderer(Integer.class, new CurrentFinancesTableCellRenderer());
        setDefaultRenderer(String.class, new CurrentFinancesTableCellRenderer());
    }
}
