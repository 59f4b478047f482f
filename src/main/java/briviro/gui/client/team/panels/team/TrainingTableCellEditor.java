/*
 * Edits a training choice through a combo box of six fixed labels, from none to blitzer, drawn in
 * a plain font by TrainingListCellRenderer. The static factory builds the combo and hands it to
 * the private constructor. DefaultCellEditor then selects the cell's value in that combo and
 * returns the picked item when editing stops.
 */
package briviro.gui.client.team.panels.team;

import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

class TrainingTableCellEditor
    extends DefaultCellEditor
{

    private JComboBox _combo;

    public static TrainingTableCellEditor createTrainingTableCellEditor()
    {
        JComboBox combo = new JComboBox();
        combo.addItem("none");
        combo.addItem("general");
        combo.addItem("goalie");
        combo.addItem("blocker");
        combo.addItem("marauder");
        combo.addItem("blitzer");
        Font fnt = combo.getFont();
        fnt = fnt.deriveFont(Font.PLAIN);
        combo.setFont(fnt);
        combo.setRenderer(new TrainingListCellRenderer());

        return new TrainingTableCellEditor(combo);

    }

    private TrainingTableCellEditor(JComboBox combo)
    {
        super(combo);
        this._combo = combo;
    }

    /**
     * One combo serves every cell, so its colors are reset on each edit to the table's normal or
     * selection colors; otherwise it would keep the previous cell's look.
     */
    public Component getTableCellEditorComponent(JTable table, Object value,
        boolean isSelected, int row, int column)
    {

        // Set foreground

        if (!isSelected)
            _combo.setForeground(table.getForeground());
        else
            _combo.setForeground(table.getSelectionForeground());

        // Set background

        if (!isSelected)
            _combo.setBackground(table.getBackground());
        else
            _combo.setBackground(table.getSelectionBackground());

        // Return component

        return super.getTableCellEditorComponent(table, value, isSelected, row,
            column);

    }

}
