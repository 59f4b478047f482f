// Stands in for the outside tools library lefebvre.tools (not part of this project).
package lefebvre.tools.graphics;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/** Renders a Boolean cell as a centred check box. */
public class CheckBoxTableCellRenderer extends JCheckBox implements TableCellRenderer
{
    public CheckBoxTableCellRenderer()
    {
        setHorizontalAlignment(SwingConstants.CENTER);
        setBorderPainted(false);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
        boolean hasFocus, int row, int column)
    {
        setSelected(Boolean.TRUE.equals(value));
        setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
        setEnabled(table.isEnabled());
        return this;
    }
}
