/*
 * Sets how each column of the composition table is drawn: a player renderer on column 0, a check
 * box on column 1, an integer renderer on column 4, and one shared aligned renderer on columns 2,
 * 5 and 6. Up to four more columns, whose indices the model reports, get that same aligned
 * renderer.
 */
package briviro.gui.client.team.panels.tactic;

import lefebvre.tools.graphics.CheckBoxTableCellRenderer;
import lefebvre.tools.graphics.table.EnhancedTable;

import briviro.gui.client.team.panels.renderers.AlignedTableCellRenderer;
import briviro.gui.client.team.panels.renderers.IntegerTableCellRenderer;

/**
 * Table of team composition.
 */
class CompositionTable extends EnhancedTable {
	protected CompositionTable(CompositionTableModel model) {
		super(model);
		getColumnModel().getColumn(0).setCellRenderer(new PlayerTableCellRenderer(true));
		getColumnModel().getColumn(1).setCellRenderer(new CheckBoxTableCellRenderer());

		AlignedTableCellRenderer renderer = new AlignedTableCellRenderer(0);
		getColumnModel().getColumn(4).setCellRenderer(new IntegerTableCellRenderer());
		getColumnModel().getColumn(2).setCellRenderer(renderer);
		getColumnModel().getColumn(6).setCellRenderer(renderer);
		getColumnModel().getColumn(5).setCellRenderer(renderer);
		
		// Each of the four getters is skipped when it returns 99, so only its other values are
		// looked up in the column model.
		if (model.getColumnMedmem1() != 99) {
			getColumnModel().getColumn(model.getColumnMedmem1()).setCellRenderer(renderer);
		}
		if (model.getColumnMedmem2() != 99) {
			getColumnModel().getColumn(model.getColumnMedmem2()).setCellRenderer(renderer);
		}
		if (model.getColumnMedpsyc() != 99) {
			getColumnModel().getColumn(model.getColumnMedpsyc()).setCellRenderer(renderer);
		}
		if (model.getColumnMedstng() != 99) {
			getColumnModel().getColumn(model.getColumnMedstng()).setCellRenderer(renderer);
		}
	}
}
