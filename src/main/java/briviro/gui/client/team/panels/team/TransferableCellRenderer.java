package briviro.gui.client.team.panels.team;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import briviro.gui.client.UbClient;

/**
 * Shows whether a player is on the transfer list as the localized "Yes" or "No".
 */
class TransferableCellRenderer
    extends DefaultTableCellRenderer
{

    public Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus, int row, int column)
    {
        JLabel result = (JLabel) super.getTableCellRendererComponent(table,
            value, isSelected, hasFocus, row, column);

        // Null and non-Boolean values keep the base rendering.
        if (value instanceof Boolean)
        {
            if (((Boolean) value).booleanValue())
                result.setText(UbClient.LOCALES.getString("Yes"));
            else
                result.setText(UbClient.LOCALES.getString("No"));
        }

        return result;
    }

}
