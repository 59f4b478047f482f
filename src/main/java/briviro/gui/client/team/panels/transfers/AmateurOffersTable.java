/*
 * Shows pending amateur offers in a table. Columns 1 and 2 (duration and salary, matching the
 * model's COL_DURATION and COL_SALARY) use contract-duration and salary renderers. The duration
 * column is edited with the contract-duration combo editor.
 */
package briviro.gui.client.team.panels.transfers;

import lefebvre.tools.graphics.table.EnhancedTable;

import briviro.gui.client.graphics.ContractDurationTableCellEditor;
import briviro.gui.client.graphics.ContractDurationTableCellRenderer;
import briviro.gui.client.graphics.SalaryTableCellRenderer;

public class AmateurOffersTable
    extends EnhancedTable
{

    private AmateurOffersTableModel _model;

    public AmateurOffersTable(AmateurOffersTableModel model)
    {

        super(model);
        this._model = model;

        // Cell rendereres

        getColumnModel().getColumn(1).setCellRenderer(new ContractDurationTableCellRenderer());
        getColumnModel().getColumn(2).setCellRenderer(new SalaryTableCellRenderer());

        // Cell editors

        getColumnModel().getColumn(1).setCellEditor(ContractDurationTableCellEditor.createContractDurationCellEditor());
    }

}
