package briviro.gui.client.team.panels.team;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import briviro.gui.client.UbClient;

/**
 * Shows the Boolean choices of the transfer editor combo as the localized "Yes" or "No", as
 * TransferableCellRenderer does in the table.
 */
class TransferableListCellRenderer
    extends BasicComboBoxRenderer
{

    public Component getListCellRendererComponent(JList list, Object value,
        int index, boolean isSelected, boolean cellHasFocus)
    {
        JLabel result = (JLabel) super.getListCellRendererComponent(list,
            value, index, isSelected, cellHasFocus);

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
