/*
 * Renders finance table cells. Rows 0 and 9 are bold on the even-row background, and all other
 * rows are plain on the odd-row background. Integer values are shown as the amount plus the
 * localized currency word, right-aligned, in red when negative.
 */
package briviro.gui.client.team.panels.team;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

import briviro.gui.client.UbClient;

/**
 * This class implements the renderer used
 * to draw cells in the finances table.
 */
class CurrentFinancesTableCellRenderer extends DefaultTableCellRenderer
{
    private static Color EVEN_BACKGROUND = UIManager.getColor("List.evenBackground");
	private static Color ODD_BACKGROUND = UIManager.getColor("List.oddBackground");
	
	/**
	 * Renders.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		JLabel result = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// Only rows 0 and 9 get the bold style. These indices are fixed here, not read from the
		// model's row count.
		if (row==0 || row==9)
		{
			result.setFont(result.getFont().deriveFont(Font.BOLD));
			result.setBackground(EVEN_BACKGROUND);
		}
		else
		{
			result.setBackground(ODD_BACKGROUND);	
			result.setFont(result.getFont().deriveFont(Font.PLAIN));
		}
		if (value instanceof Integer)
		{
			int amount = ((Integer)value).intValue();
			String text = new StringBuffer().append(amount).append(" ").append(UbClient.LOCALES.getString("currency")).toString();
			result.setText(text);
			result.setHorizontalAlignment(JLabel.RIGHT);
			// The foreground is set on both branches because the same label is reused for every
			// Integer cell; otherwise a red colour would carry over to the next one.
			if (amount<0)
				result.setForeground(Color.red);
			else
				result.setForeground(java.awt.Color.black);
		}
		return result;
	}
	
}
