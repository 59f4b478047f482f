/*
 * A table for the training model that gives the training column
 * (TeamTrainingTableModel.COL_TRAINING) its own cell renderer and its own cell editor.
 */
package briviro.gui.client.team.panels.team;

import lefebvre.tools.graphics.table.EnhancedTable;

public class TeamTrainingTable extends EnhancedTable
{
	public TeamTrainingTable(TeamTrainingTableModel model)
	{
		super(model);

		_model = model;

		// Custom renderer and editor for the training column
		getColumnModel().getColumn(TeamTrainingTableModel.COL_TRAINING).setCellRenderer(new TrainingTableCellRenderer());
		getColumnModel().getColumn(TeamTrainingTableModel.COL_TRAINING).setCellEditor(TrainingTableCellEditor.createTrainingTableCellEditor());
	}

	private TeamTrainingTableModel _model;
}
