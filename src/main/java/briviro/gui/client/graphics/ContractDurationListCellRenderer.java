/*
 * Combo box renderer that shows contract-duration integers as a count plus a localized year word,
 * such as "2 " followed by the plural form.
 */
package briviro.gui.client.graphics;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import briviro.gui.client.UbClient;

/**
 * 
 * Renderer class for the contract duration list.
 */
class ContractDurationListCellRenderer extends BasicComboBoxRenderer
{

	public ContractDurationListCellRenderer()
	{
	}

	public Component getListCellRendererComponent(JList list,
												  Object value,
												  int index,
												  boolean isSelected,
												  boolean cellHasFocus)
	{
		JLabel result = (JLabel) super.getListCellRendererComponent(list,
																	value,
																	index,
																	isSelected,
																	cellHasFocus);

		// Only exactly 1 takes the singular "year" key, and every other Integer, including 0 or a
		// negative, takes "years". Non-Integer values keep the superclass text.
		if (value instanceof Integer)
		{
			String text = new StringBuffer().append(value).append(" ").toString();
			int val = ((Integer) value).intValue();
			if (val == 1)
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
