package briviro.gui.client.team.panels.renderers;

import java.awt.Color;

import lefebvre.tools.graphics.StrippedLinesTableCellRenderer;

/**
 * Shows an Integer with a fixed horizontal alignment, on backgrounds alternating by row like
 * StrippedLinesTableCellRenderer.
 */
public class StrippedLineIntegerTableCellRenderer extends StrippedLinesTableCellRenderer {
	/**
	 * @param alignment a SwingConstants horizontal alignment, e.g. 4 = RIGHT
	 * @param even the background of even rows, or null for the table background
	 * @param odd the background of odd rows, or null for the table background
	 */
	public StrippedLineIntegerTableCellRenderer(int alignment, Color even, Color odd) {
		super(even, odd);
		setHorizontalAlignment(alignment);
	}
}
