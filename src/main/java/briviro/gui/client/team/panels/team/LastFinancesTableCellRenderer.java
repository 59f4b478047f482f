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
class LastFinancesTableCellRenderer extends DefaultTableCellRenderer
{
	/**
	 * Both colours are read once when the class loads, so a later look-and-feel change does not
	 * update them.
	 */
	private static final Color BACKGROUND_BASIC = UIManager.getColor("List.oddBackground");
	private static final Color BACKGROUND_ALTER = UIManager.getColor("List.evenBackground");

	/**
	 * Renders the first and last rows in bold with their amount in column 3,
	 * the other rows in plain text with column 3 in italic.
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {		   

		JLabel result = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// The first and last rows of the model are bold totals. The last index follows the model's
		// current row count.
		if (row==0 || row==table.getModel().getRowCount()-1) {
			result.setFont(result.getFont().deriveFont(Font.BOLD));
			result.setBackground(BACKGROUND_ALTER);

			// In these rows column 3 must hold an Integer, otherwise the cast throws
			// ClassCastException.
			if (column==3) {
				int amount = ((Integer)value).intValue();
				String text = new StringBuffer().append(amount).append(" ").append(UbClient.LOCALES.getString("currency")).toString();
				result.setText(text);
				result.setHorizontalAlignment(JLabel.RIGHT);
				if (amount<0)
					result.setForeground(Color.red);
				else
					result.setForeground(java.awt.Color.black);
			}
		} else {
			// Black is set again because the label is reused, so a red total would otherwise carry
			// over to later cells.
			result.setForeground(Color.black);
			result.setBackground(BACKGROUND_BASIC);	

			switch(column) {
			case 3:
				result.setFont(result.getFont().deriveFont(Font.ITALIC));
				break;
			default:
				result.setFont(result.getFont().deriveFont(Font.PLAIN));
			}
		}
		// Makes the label paint the background chosen above.
		result.setOpaque(true);
		return result;
	}

}
