/*
 * Shows the team transfer model as a table. Boolean cells are drawn with the transferable renderer
 * and Integer cells as amounts. Boolean cells are edited through a combo that offers true and
 * false.
 */
package briviro.gui.client.team.panels.team;

import lefebvre.tools.graphics.table.EnhancedTable;

import briviro.gui.client.graphics.AmountTableCellRenderer;

public class TeamTransfersTable
    extends EnhancedTable
{

    private TeamTransfersTableModel _model;

    public TeamTransfersTable(TeamTransfersTableModel model)
    {

        super(model);
        this._model = model;

        setDefaultRenderer(java.lang.Boolean.class, new TransferableCellRenderer());
        setDefaultRenderer(java.lang.Integer.class, new AmountTableCellRenderer());
        setDefaultEditor(java.lang.Boolean.class, TransferableCellEditor.createTransferableCellEditor());
    }

}
