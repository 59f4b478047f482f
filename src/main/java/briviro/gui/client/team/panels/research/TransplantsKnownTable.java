package briviro.gui.client.team.panels.research;

import lefebvre.tools.graphics.table.EnhancedTable;

import briviro.gui.client.graphics.AmountTableCellRenderer;
import briviro.gui.client.graphics.LocalizationTableCellRenderer;

/**
 * This table displays known transplants and their attributes.
 */
public class TransplantsKnownTable extends EnhancedTable {

	/** Underlying table model. */
	private TransplantsKnownTableModel 	_model;

	/**
	 * Parameterized constructor with EnhancedTableModel instance.
	 * @param model Table model instance.
	 */
	public TransplantsKnownTable(TransplantsKnownTableModel model) {
		super(model, 10);
		_model = model;
        // This assumes the model has at least four columns, or getColumn throws. Column 0 keeps
        // the default renderer.
        getColumnModel().getColumn(1).setCellRenderer(new LocalizationTableCellRenderer());
        getColumnModel().getColumn(2).setCellRenderer(new AmountTableCellRenderer());
        getColumnModel().getColumn(3).setCellRenderer(new IllegalTableCellRenderer());
    }
		
}
