// Stands in for the outside tools library lefebvre.tools (not part of this project).
package lefebvre.tools.pdf.itext;

/** The data of an EnhancedPDFTable. */
public interface EnhancedPDFTableModel
{
    int getColumnCount();

    /** Relative width of the column. */
    int getColumnWidth(int c);

    String getColumnName(int c);

    int getRowCount();

    /** The cell value; its toString() is printed, null prints nothing. */
    Object getValueAt(int r, int c);
}
