package briviro.gui.client.graphics;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import briviro.gui.client.UbClient;

/**
 * Format the offered salary as "xx currency"
 */
public class SalaryTableCellRenderer extends DefaultTableCellRenderer
{
	public SalaryTableCellRenderer()
	{
	}

	public Component getTableCellRendererComponent(JTable table,
												   Object value,
												   boolean isSelected,
												   boolean hasFocus,
												   int row,
												   int column)
	{
		JLabel result = (JLabel) super.getTableCellRendererComponent(table,
																	 value,
																	 isSelected,
																	 hasFocus,
																	 row,
																	 column);

		// e.g. 250 becomes "250 " plus the currency word. Null and non-Integer values keep the base
		// rendering.
		if (value instanceof Integer)
		{
			String text = new StringBuffer(value.toString()).append(" ")
					.append(UbClient.LOCALES.getString("currency")).toString();
			result.setText(text);
		}
		return result;
	}
}
