package briviro.gui.client.team.panels.team;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import briviro.gui.client.UbClient;

/**
 * Shows the training types of the editor combo by their localized name, as
 * TrainingTableCellRenderer does in the table.
 */
class TrainingListCellRenderer
    extends BasicComboBoxRenderer
{

    public Component getListCellRendererComponent(JList list, Object value,
        int index, boolean isSelected, boolean cellHasFocus)
    {
        JLabel result = (JLabel) super.getListCellRendererComponent(list,
            value, index, isSelected, cellHasFocus);

        // Null and non-String values keep the base rendering.
        if (value instanceof String)
            result.setText(UbClient.LOCALES.getString("team.Training" + value));

        return result;
    }

}
