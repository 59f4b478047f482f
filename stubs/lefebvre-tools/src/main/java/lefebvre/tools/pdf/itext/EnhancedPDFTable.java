// Stands in for the outside tools library lefebvre.tools (not part of this project).
package lefebvre.tools.pdf.itext;

import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

/**
 * A full-width PDF table built from a model: one header row (repeated on each page) from the
 * column names, then one row per model row, each cell styled by the renderer.
 */
public class EnhancedPDFTable extends PdfPTable
{
    private static final Font HEADER_FONT = FontFactory.getFont(FontFactory.HELVETICA, 7, Font.BOLD);
    private static final Font CELL_FONT = FontFactory.getFont(FontFactory.HELVETICA, 7, Font.NORMAL);

    public EnhancedPDFTable(EnhancedPDFTableModel model, DefaultPDFTableRenderer renderer)
        throws DocumentException
    {
        super(model.getColumnCount());
        int columns = model.getColumnCount();
        int[] widths = new int[columns];
        for (int c = 0; c < columns; c++)
            widths[c] = model.getColumnWidth(c);
        setWidths(widths);
        setWidthPercentage(100);
        for (int c = 0; c < columns; c++)
        {
            String name = model.getColumnName(c);
            addCell(newCell(name, HEADER_FONT, renderer.getHeaderBorderWidth(name, c),
                renderer.getHeaderGrayFill(name, c), renderer.getHeaderHAlignment(name, c)));
        }
        setHeaderRows(1);
        for (int r = 0; r < model.getRowCount(); r++)
        {
            for (int c = 0; c < columns; c++)
            {
                Object value = model.getValueAt(r, c);
                addCell(newCell(value, CELL_FONT, renderer.getCellBorderWidth(value, r, c),
                    renderer.getCellGrayFill(value, r, c), renderer.getCellHAlignment(value, r, c)));
            }
        }
    }

    /** A gray fill of 0 or less leaves the cell unfilled. */
    private static PdfPCell newCell(Object value, Font font, float border, float grayFill, int alignment)
    {
        PdfPCell cell = new PdfPCell(new Phrase(value == null ? "" : value.toString(), font));
        cell.setBorderWidth(border);
        if (grayFill > 0)
            cell.setGrayFill(grayFill);
        cell.setHorizontalAlignment(alignment);
        return cell;
    }
}
