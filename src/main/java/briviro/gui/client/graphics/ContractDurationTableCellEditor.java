package briviro.gui.client.graphics;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;

/**
 * Which transform a combobox into a JTable cell editor.
 *
 */
public class ContractDurationTableCellEditor extends DefaultCellEditor
{
	/**
	 * @uml.property  name="_combo"
	 * @uml.associationEnd  
	 */
	private ContractDurationComboBox _combo;


	/**
	 * This factory method injects the ContractDuration combobox into the table cell editor.
	 *
	 * @return   The DefaultCellEditor
	 */
	public static ContractDurationTableCellEditor createContractDurationCellEditor()
	{
		// The constructor is private, so this is the only way to build one. The combo passed to
		// the base editor is the same instance kept for coloring.
		return new ContractDurationTableCellEditor(new ContractDurationComboBox());
	}

	private ContractDurationTableCellEditor(ContractDurationComboBox combo)
	{
		super(combo);
		_combo = combo;

	}

	public Component getTableCellEditorComponent(JTable table,
												 Object value,
												 boolean isSelected,
												 int row,
												 int column)
	{

		// Matches the combo's colors to the table's selection state. The base editor then loads
		// the cell value into the combo.
		if (!isSelected)
		{
			// Not currently selected; use the table's foreground color
			_combo.setForeground(table.getForeground());
		}
		else
		{
			// Use the table's selection foreground color
			_combo.setForeground(table.getSelectionForeground());
		}

		if (!isSelected)
		{
			// Not currently selected; use the table's background color
			_combo.setBackground(table.getBackground());
		}
		else
		{
			// Use the table's selection background color
			_combo.setBackground(table.getSelectionBackground());
		}
		return super.getTableCellEditorComponent(table, value, isSelected, row, column);
	}

}
