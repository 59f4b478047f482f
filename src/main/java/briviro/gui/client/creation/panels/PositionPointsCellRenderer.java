/*
 * Draws a position-points cell as its value's text, greyed for rows 6 and above, whose points
 * PlayersTableModel fixes.
 */
package briviro.gui.client.creation.panels;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class PositionPointsCellRenderer extends DefaultTableCellRenderer {
	
	public Component getTableCellRendererComponent(JTable table, Object content, boolean isSelected, boolean hasFocus, int row, int column) {
		DefaultTableCellRenderer label = (DefaultTableCellRenderer) super.getTableCellRendererComponent(table, content, isSelected, hasFocus, row,column);
		if (row >= 6) {
			label.setForeground(Color.LIGHT_GRAY);
		} else {
			// The same renderer component draws every cell, so the colour is cleared here to undo
			// grey left by a lower row.
			label.setForeground(null);
		}
		label.setText(content.toString());
		return label;
	}
}
