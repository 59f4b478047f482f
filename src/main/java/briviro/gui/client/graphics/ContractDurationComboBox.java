package briviro.gui.client.graphics;

import javax.swing.JComboBox;

/**
 * Building combobox to choose between 1,2 or 3 years of contract.
 *
 */
public class ContractDurationComboBox extends JComboBox
{
	public ContractDurationComboBox()
	{
		Integer i;
		// Items are the Integers 1, 2 and 3; the renderer adds the year label.
		for (int j = 1; j <= 3; ++j)
		{
			i = new Integer(j);
			addItem(i);
		}

		setRenderer(new ContractDurationListCellRenderer());
	}
}
