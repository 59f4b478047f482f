/*
 * Renders integer table cells as an amount followed by the localized currency word, using a
 * horizontal alignment fixed at construction. In challenge mode the value -1 is shown as the
 * localized "unavailable" text instead.
 */
package briviro.gui.client.graphics;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import briviro.gui.client.UbClient;

public class AmountTableCellRenderer extends DefaultTableCellRenderer
{

	/**
	 * SwingConstants alignment value that is applied to the label on every render.
	 */
	private int m_alignment;

	/**
	 * @uml.property  name="_type"
	 */
	private int _type;
	
	/**
	 * The standard currency.
	 */
	public static final int DEFAULT_TYPE = 0;

	/**
	 * Challenge data.
	 */
	public static final int CHALLENGE_TYPE = 1;
	
	public AmountTableCellRenderer()
	{
		this(SwingConstants.LEFT);
		_type = DEFAULT_TYPE;
	}

	public AmountTableCellRenderer(int alignment)
	{
		m_alignment = alignment;
		_type = DEFAULT_TYPE;
	}

	public AmountTableCellRenderer(int alignment, int type)
	{
		m_alignment = alignment;
		_type = type;
	}	

	public Component getTableCellRendererComponent(JTable table,
												   Object value,
												   boolean isSelected,
												   boolean hasFocus,
												   int row,
												   int column)
	{
		// The superclass sets the colors, border and a default text from value, and the branches
		// below only replace that text.
		JLabel result = (JLabel) super.getTableCellRendererComponent(table,
																	 value,
																	 isSelected,
																	 hasFocus,
																	 row,
																	 column);
		result.setHorizontalAlignment(m_alignment);

		String text;

		// Null gives an empty cell. A non-Integer value, or an Integer with a type other than the
		// two constants, keeps the superclass text.
		if (value == null)
		{
			text = "";
			result.setText(text);
		}
		else if (value instanceof Integer)
		{
			if (_type == DEFAULT_TYPE)
			{
				// For example, 1500 becomes "1500 " plus the localized currency word.
				text = new StringBuffer(value.toString())
						.append(" ")
						.append(UbClient.LOCALES
								.getString("currency")).toString();
				result.setText(text);
			}
			else if (_type == CHALLENGE_TYPE)
			{
				// -1 marks an unavailable challenge
				if (((Integer) value).intValue() == -1)
					text = UbClient.LOCALES.getString("tactic.ChallengeUnavailable");
				else
					text = new StringBuffer(value.toString()).append(" ")
							.append(UbClient.LOCALES.getString("currency"))
							.toString();
				result.setText(text);
			}
		}

		return result;
	}
}
