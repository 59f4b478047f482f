package briviro.gui.client.team.panels.transfers;

import lefebvre.tools.graphics.table.EnhancedTable;

import briviro.gui.client.graphics.ContractDurationTableCellEditor;
import briviro.gui.client.graphics.ContractDurationTableCellRenderer;
import briviro.gui.client.graphics.SalaryTableCellRenderer;

/**
 * <pre>
 * EndOfContractOffersTable est la classe JTable donnant la liste
 * des offres de fin de contrat effectuées par notre équipe.
 * </pre>
 */
public class EndOfContractOffersTable extends EnhancedTable
{
    // Modèle de l'table.
    private EndOfContractOffersTableModel _model;

    // Construction.
    public EndOfContractOffersTable(EndOfContractOffersTableModel model)
    {
        // The columns come from the model, so the COL_ constants must match the model's column
        // order.
        super(model);
        _model = model;

        // Affichage "durée de contrat".
    	getColumnModel().getColumn(EndOfContractOffersTableModel.COL_DURATION).setCellRenderer(new ContractDurationTableCellRenderer());

    	// Affichage "salaire".
    	getColumnModel().getColumn(EndOfContractOffersTableModel.COL_SALARY).setCellRenderer(new SalaryTableCellRenderer());

    	// Editeur "durée de contrat".
    	getColumnModel().getColumn(EndOfContractOffersTableModel.COL_DURATION).setCellEditor(ContractDurationTableCellEditor.createContractDurationCellEditor());
    }
}
