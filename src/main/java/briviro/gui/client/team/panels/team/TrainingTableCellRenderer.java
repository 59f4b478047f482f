package briviro.gui.client.team.panels.team;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import briviro.gui.client.UbClient;

/**
 * Shows a training type as its localized name, e.g. "goalie" looks up key "team.Traininggoalie".
 */
class TrainingTableCellRenderer
    extends DefaultTableCellRenderer
{

    public Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus, int row, int column)
    {
        JLabel result = (JLabel) super.getTableCellRendererComponent(table,
            value, isSelected, hasFocus, row, column);

        // Null and non-String values keep the base rendering.
        if (value instanceof String)
            result.setText(UbClient.LOCALES.getString("team.Training" + value));

        return result;
    }

}
