// Stands in for the outside tools library lefebvre.tools (not part of this project).
package lefebvre.tools.pdf.itext;

import com.lowagie.text.Element;

/**
 * Styles the cells of an EnhancedPDFTable. Gray fills are PDF gray levels (1 is white); 0 means
 * no fill. Alignments are the com.lowagie.text.Element ones (0 left, 1 center, 2 right).
 * By default the header is bordered, centred and light gray, and the cells bordered, left
 * aligned and not filled.
 */
public class DefaultPDFTableRenderer
{
    public float getHeaderBorderWidth(Object value, int c)
    {
        return 0.5f;
    }

    public float getHeaderGrayFill(Object value, int c)
    {
        return 0.8f;
    }

    public int getHeaderHAlignment(Object value, int c)
    {
        return Element.ALIGN_CENTER;
    }

    public float getCellBorderWidth(Object value, int r, int c)
    {
        return 0.5f;
    }

    public float getCellGrayFill(Object value, int r, int c)
    {
        return 0f;
    }

    public int getCellHAlignment(Object value, int r, int c)
    {
        return Element.ALIGN_LEFT;
    }
}
