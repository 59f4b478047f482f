/*
 * Draws the cells of the salary table with black text on the look and feel's odd-row list
 * background, a plain font in column 0 and italics in the other columns. The row whose index
 * matches TeamSalariesTableModel.getRemainRowNumber gets the even-row background and a bold font.
 * Both colors are read from UIManager once, when the class loads.
 */
package briviro.gui.client.team.panels.team;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

class SalaryTableCellRenderer extends DefaultTableCellRenderer
{
    private final static Color backgroundOdd =
            UIManager.getColor("List.oddBackground");
    private final static Color backgroundEven =
            UIManager.getColor("List.evenBackground");

    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column)
    {
        //get default comp
        JLabel result =
                (JLabel) super.getTableCellRendererComponent(table,
                                                             value,
                                                             isSelected,
                                                             hasFocus,
                                                             row,
                                                             column);

        // Forcing the text and background colors here replaces the colors the superclass set for
        // selected cells, so selection does not change how a cell looks.
        result.setForeground(Color.black);

        result.setBackground(backgroundOdd);

        if (column == 0)
        {
            result.setFont(result.getFont().deriveFont(Font.PLAIN));
        }
        else
        {
            result.setFont(result.getFont().deriveFont(Font.ITALIC));
        }

        // highlight the remaining-amount row
        if (row == TeamSalariesTableModel.getRemainRowNumber())
        {
            result.setBackground(backgroundEven);

            // deriveFont with a style sets the whole style, so this row is bold but not italic,
            // even in the columns made italic above.
            result.setFont(result.getFont().deriveFont(Font.BOLD));
        }

        // Opaque is needed for the background color set above to be painted.
        result.setOpaque(true);
        return result;
    }
}
