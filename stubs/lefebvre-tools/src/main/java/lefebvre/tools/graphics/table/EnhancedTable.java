// Stands in for the outside tools library lefebvre.tools (not part of this project).
package lefebvre.tools.graphics.table;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * A table that takes its column widths, renderers and header tooltips from an EnhancedTableModel
 * each time its columns are built from the model (so on every setModel). A click on a sortable
 * header asks the model to sort itself; a second click on the same column reverses the order.
 * There is no row sorter: view rows are model rows. The viewport shows as many rows as the model
 * has, kept between the minimum and maximum line counts.
 */
public class EnhancedTable extends JTable
{
    private int _minLines;
    private int _maxLines;

    public EnhancedTable(EnhancedTableModel model)
    {
        super(model);
        getTableHeader().addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                int viewCol = getTableHeader().columnAtPoint(e.getPoint());
                if (viewCol >= 0)
                    sortByColumn(convertColumnIndexToModel(viewCol));
            }
        });
    }

    /** A table showing at most the given number of lines. */
    public EnhancedTable(EnhancedTableModel model, int lines)
    {
        this(model);
        _maxLines = lines;
    }

    /** The viewport shows at least n lines, even when the model has fewer rows. */
    public void setMinimumLines(int n)
    {
        _minLines = n;
        revalidate();
    }

    /** The viewport shows at most n lines; the other rows scroll. */
    public void setMaximumLines(int n)
    {
        _maxLines = n;
        revalidate();
    }

    public Dimension getPreferredScrollableViewportSize()
    {
        int lines = getRowCount();
        if (_maxLines > 0 && lines > _maxLines)
            lines = _maxLines;
        if (lines < _minLines)
            lines = _minLines;
        int width = 0;
        TableColumnModel columns = getColumnModel();
        for (int i = 0; i < columns.getColumnCount(); i++)
            width += columns.getColumn(i).getPreferredWidth();
        return new Dimension(width, lines * getRowHeight());
    }

    public void createDefaultColumnsFromModel()
    {
        super.createDefaultColumnsFromModel();
        EnhancedTableModel model = (EnhancedTableModel) getModel();
        TableColumnModel columns = getColumnModel();
        for (int i = 0; i < columns.getColumnCount(); i++)
        {
            TableColumn column = columns.getColumn(i);
            int width = model.getColumnWidth(column.getModelIndex());
            if (width > 0)
                column.setPreferredWidth(width);
            TableCellRenderer renderer = model.getColumnRenderer(column.getModelIndex());
            if (renderer != null)
                column.setCellRenderer(renderer);
        }
    }

    protected JTableHeader createDefaultTableHeader()
    {
        return new JTableHeader(columnModel)
        {
            public String getToolTipText(MouseEvent e)
            {
                int viewCol = columnAtPoint(e.getPoint());
                if (viewCol < 0)
                    return null;
                return ((EnhancedTableModel) EnhancedTable.this.getModel())
                    .getColumnTooltip(convertColumnIndexToModel(viewCol));
            }
        };
    }

    /** Sorts ascending, or descending if the column is already sorted ascending. */
    private void sortByColumn(int col)
    {
        EnhancedTableModel model = (EnhancedTableModel) getModel();
        if (!model.isSortable(col))
            return;
        boolean ascending = !(model.getSortColumn() == col && model.getSortOrder() == 2);
        model.sortByColumn(col, ascending);
    }
}
