/*
 * Renders a cell's value as centered localized text, looked up under "player.appx" followed by the
 * value, with a tooltip under the same key followed by "tooltip".
 */
package briviro.gui.client.team.panels.renderers;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import briviro.gui.client.UbClient;

public class CharacteristicEvalutationTableCellRenderer extends DefaultTableCellRenderer {
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {

		// The value must not be null, since toString is called on it.
		String text = UbClient.LOCALES.getString("player.appx" + value.toString());
		String tooltip = UbClient.LOCALES.getString("player.appx" + value.toString() + "tooltip");
		JLabel label = (JLabel) super.getTableCellRendererComponent(table, text, isSelected, hasFocus, row, column);
		label.setHorizontalAlignment(JLabel.CENTER);
		label.setToolTipText(tooltip);
		// The label returned by super is this renderer, so returning this returns the configured
		// label.
		return this;
	}
}
