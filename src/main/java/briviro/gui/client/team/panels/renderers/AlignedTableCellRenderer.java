package briviro.gui.client.team.panels.renderers;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows the value's text with a fixed horizontal alignment, so one instance can serve several
 * columns.
 */
public class AlignedTableCellRenderer extends DefaultTableCellRenderer {
	/**
	 * @param alignment a SwingConstants horizontal alignment, e.g. 0 = CENTER
	 */
	public AlignedTableCellRenderer(int alignment) {
		setHorizontalAlignment(alignment);
	}
}
