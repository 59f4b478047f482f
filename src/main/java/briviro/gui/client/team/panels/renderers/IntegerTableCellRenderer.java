package briviro.gui.client.team.panels.renderers;

import javax.swing.JLabel;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a number centred in its cell. Only the value's text is used, so a number already given as
 * a String (as some models do for Integer columns) is shown the same way.
 */
public class IntegerTableCellRenderer extends DefaultTableCellRenderer {
	public IntegerTableCellRenderer() {
		setHorizontalAlignment(JLabel.CENTER);
	}
}
