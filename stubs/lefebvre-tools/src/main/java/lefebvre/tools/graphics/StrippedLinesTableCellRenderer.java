// Stands in for the outside tools library lefebvre.tools (not part of this project).
package lefebvre.tools.graphics;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders unselected rows on alternating backgrounds: one color for even rows, another for odd
 * ones. A null color falls back to the table background.
 */
public class StrippedLinesTableCellRenderer extends DefaultTableCellRenderer
{
    private final Color _even;
    private final Color _uneven;

    public StrippedLinesTableCellRenderer(Color even, Color uneven)
    {
        _even = even;
        _uneven = uneven;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
        boolean hasFocus, int row, int column)
    {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (!isSelected)
        {
            Color c = row % 2 == 0 ? _even : _uneven;
            setBackground(c != null ? c : table.getBackground());
        }
        return this;
    }
}
