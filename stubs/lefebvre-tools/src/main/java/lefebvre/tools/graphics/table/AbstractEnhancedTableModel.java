// Stands in for the outside tools library lefebvre.tools (not part of this project).
package lefebvre.tools.graphics.table;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * Base of the enhanced table models: no tooltip, no renderer, not sortable. sortByColumn only
 * records the sort state; subclasses sort their rows and fire the change themselves.
 */
public abstract class AbstractEnhancedTableModel extends AbstractTableModel implements EnhancedTableModel
{
    private int _sortColumn = -1;
    private int _sortOrder = 1;

    public AbstractEnhancedTableModel()
    {
    }

    public String getColumnTooltip(int col)
    {
        return null;
    }

    public TableCellRenderer getColumnRenderer(int col)
    {
        return null;
    }

    public boolean isSortable(int col)
    {
        return false;
    }

    /** Records the sort column and order (2 ascending, 3 descending); fires nothing. */
    public void sortByColumn(int col, boolean ascending)
    {
        _sortColumn = col;
        _sortOrder = ascending ? 2 : 3;
    }

    public int getSortColumn()
    {
        return _sortColumn;
    }

    public int getSortOrder()
    {
        return _sortOrder;
    }
}
