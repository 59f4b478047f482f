/*
 * Edits a player's position points through a combo box whose choices are rebuilt each time editing
 * starts. The choices run from 0 up to what the other two potentials of that row leave under the
 * total of 10, read from CreationData, so a pick cannot push the sum past the cap.
 */
package briviro.gui.client.creation.panels;

import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

import briviro.gui.client.creation.data.CreationData;

class PositionPointsCellEditor extends DefaultCellEditor {
	private JComboBox _pointsCombo;
	private PlayersTableModel _model;

	PositionPointsCellEditor(JComboBox combo, PlayersTableModel model) {
		super(combo);
		_model=model;
		_pointsCombo = combo;
		// Only the combo's font style is changed, to plain, keeping its family and size.
		Font fnt = _pointsCombo.getFont().deriveFont(Font.PLAIN);
		_pointsCombo.setFont(fnt);
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		// The combo takes the table's selection or normal colours so the cell looks the same while
		// being edited.
		if (!isSelected) {
			_pointsCombo.setForeground(table.getForeground());
		} else {
			_pointsCombo.setForeground(table.getSelectionForeground());
		}
		if (!isSelected) {
			_pointsCombo.setBackground(table.getBackground());
		} else {
			_pointsCombo.setBackground(table.getSelectionBackground());
		}
		// Any other column leaves max at 0, giving a single choice of 0; for blitzer with marauder
		// 2 and blocker 5, max is 3 and the items are 0, 1, 2, 3.
		int max=0;
		if (column == PlayersTableModel.COL_BLITZER) {
			max=10 - CreationData.getInstance().getPlayer(row).getMarauderPotential()
					- CreationData.getInstance().getPlayer(row).getBlockerPotential();
		}
		if (column == PlayersTableModel.COL_MARAUDER) {
			max=10 - CreationData.getInstance().getPlayer(row).getBlitzerPotential()
					- CreationData.getInstance().getPlayer(row).getBlockerPotential();
		}
		if (column == PlayersTableModel.COL_BLOCKER) {
			max=10 - CreationData.getInstance().getPlayer(row).getMarauderPotential()
					- CreationData.getInstance().getPlayer(row).getBlitzerPotential();
		}
		_pointsCombo.removeAllItems();
		for (int i=0; i <= max;i++) {
			_pointsCombo.addItem(new Integer(i));
		}
		return super.getTableCellEditorComponent(table, value, isSelected, row, column);
	}
}
