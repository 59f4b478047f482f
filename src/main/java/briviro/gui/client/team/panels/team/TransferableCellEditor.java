/*
 * Edits a Boolean cell through a combo holding true and false, drawn in a plain font by
 * TransferableListCellRenderer. The factory builds the combo and passes it to the private
 * constructor. DefaultCellEditor selects the cell's current Boolean and returns the chosen one,
 * which TeamTransfersTableModel.setValueAt casts back to Boolean.
 */
package briviro.gui.client.team.panels.team;

import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

class TransferableCellEditor
    extends DefaultCellEditor
{

    private JComboBox _combo;

    public static TransferableCellEditor createTransferableCellEditor()
    {
        JComboBox combo = new JComboBox();
        combo.addItem(new Boolean(true));
        combo.addItem(new Boolean(false));
        Font fnt = combo.getFont();
        fnt = fnt.deriveFont(Font.PLAIN);
        combo.setFont(fnt);
        combo.setRenderer(new TransferableListCellRenderer());

        return new TransferableCellEditor(combo);

    }

    private TransferableCellEditor(JComboBox combo)
    {
        super(combo);
        this._combo = combo;
    }

    /**
     * The shared combo is recolored on each edit to match the table's selected or unselected
     * colors.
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
