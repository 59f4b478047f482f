package briviro.gui.client.team.panels.renderers;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;

import lefebvre.tools.graphics.StrippedLinesTableCellRenderer;

/**
 * Shows a signed Integer difference, e.g. 18 as "+18", -18 as "-18" and 0 as "0", with a fixed
 * horizontal alignment on backgrounds alternating by row.
 */
public class StrippedLineDifferenceTableCellRenderer extends StrippedLinesTableCellRenderer {
	/**
	 * @param alignment a SwingConstants horizontal alignment, e.g. 0 = CENTER
	 * @param even the background of even rows, or null for the table background
	 * @param odd the background of odd rows, or null for the table background
	 */
	public StrippedLineDifferenceTableCellRenderer(int alignment, Color even, Color odd) {
		super(even, odd);
		setHorizontalAlignment(alignment);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// Negative values and zero already have the right text.
		if (value instanceof Integer && ((Integer) value).intValue() > 0) {
			label.setText("+" + value);
		}
		return label;
	}
}
