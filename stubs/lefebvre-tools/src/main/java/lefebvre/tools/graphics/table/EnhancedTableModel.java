// Stands in for the outside tools library lefebvre.tools (not part of this project).
package lefebvre.tools.graphics.table;

import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * A table model that also gives each column's width, renderer and header tooltip, and sorts
 * itself. Sort orders: 1 unsorted, 2 ascending, 3 descending.
 */
public interface EnhancedTableModel extends TableModel
{
    /** Preferred width of the column, in pixels. */
    int getColumnWidth(int col);

    /** Tooltip of the column header, or null. */
    String getColumnTooltip(int col);

    /** Renderer of the column, or null to keep the table's default one. */
    TableCellRenderer getColumnRenderer(int col);

    /** Whether a click on the column header may sort the rows. */
    boolean isSortable(int col);

    /** Sorts the rows on the column. */
    void sortByColumn(int col, boolean ascending);

    /** The column the rows are sorted on, -1 if none. */
    int getSortColumn();

    /** The current sort order: 1 unsorted, 2 ascending, 3 descending. */
    int getSortOrder();
}
