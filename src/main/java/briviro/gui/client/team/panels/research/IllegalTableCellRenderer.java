package briviro.gui.client.team.panels.research;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import briviro.gui.client.UbClient;

/**
 * Shows whether a transplant is illegal as the localized "Yes" or "No".
 */
class IllegalTableCellRenderer extends DefaultTableCellRenderer {

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		JLabel result = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		result.setHorizontalAlignment(JLabel.CENTER);
		// Null and non-Boolean values keep the base rendering.
		if (value instanceof Boolean) {
			boolean illegal = ((Boolean) value).booleanValue();
			result.setText(UbClient.LOCALES.getString(illegal ? "Yes" : "No"));
		}
		return result;
	}
}
