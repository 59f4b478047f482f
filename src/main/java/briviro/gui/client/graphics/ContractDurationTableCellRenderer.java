/*
 * Table renderer that shows integer contract durations as the number followed by a localized year
 * word, and leaves other cell values as the superclass renders them.
 */
package briviro.gui.client.graphics;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import briviro.gui.client.UbClient;

public class ContractDurationTableCellRenderer extends DefaultTableCellRenderer
{
	public ContractDurationTableCellRenderer()
	{
	}

	/**
	 * Format the contract duration as "xx year(s)"
	 */
	public Component getTableCellRendererComponent(JTable table,
												   Object value,
												   boolean isSelected,
												   boolean hasFocus,
												   int row,
												   int column)
	{
		// The superclass sets the colors and a default text, and only the text is replaced below.
		JLabel result = (JLabel) super.getTableCellRendererComponent(table,
																	 value,
																	 isSelected,
																	 hasFocus,
																	 row,
																	 column);

		if (value instanceof Integer)
		{
			int duration = ((Integer) value).intValue();
			String text = new StringBuffer(value.toString()).append(" ").toString();
			// Any duration of 1 or less, including 0 or a negative, takes the singular "year" key,
			// while 3 becomes "3 " plus the plural "years" text.
			if (duration <= 1)
				text = new StringBuffer(text).append(UbClient.LOCALES
						.getString("year")).toString();
			else
				text = new StringBuffer(text).append(UbClient.LOCALES
						.getString("years")).toString();

			result.setText(text);
		}
		return result;
	}
}
