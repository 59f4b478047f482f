package briviro.gui.client.graphics;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import briviro.gui.client.UbClient;

/**
 * Shows a body part number as its localized name, e.g. 3 looks up key "player.Localization3".
 */
public class LocalizationTableCellRenderer extends DefaultTableCellRenderer
{
	public LocalizationTableCellRenderer()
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

		// Null and non-Integer values keep the base rendering.
		if (value instanceof Integer)
		{
			result.setText(UbClient.LOCALES.getString(new StringBuffer("player.Localization")
					.append(value).toString()));
		}
		return result;
	}
}
