/*
 * Styles the tactic table: 0.1 borders everywhere, a 0.7 gray fill on headers and 0.0 on cells.
 * Headers are centered except the square column, which is left aligned, and body cells are
 * centered.
 */
package briviro.gui.client.team.print;

import lefebvre.tools.pdf.itext.DefaultPDFTableRenderer;

class TacticPDFTableRenderer extends DefaultPDFTableRenderer {

  public float getHeaderBorderWidth(Object value, int c) {
    return 0.1f;
  }

  public float getHeaderGrayFill(Object value, int c) {
    return 0.7f;
  }

  public int getHeaderHAlignment(Object value, int c) {
    if (c == TacticPDFTableModel.COL_SQUARE) {
      return 0; // left
    } else {
      return 1; // center
    }
  }

  public float getCellBorderWidth(Object value, int r, int c) {
    return 0.1f;
  }

  public float getCellGrayFill(Object value, int r, int c) {
    return 0.0f;
  }

  public int getCellHAlignment(Object value, int r, int c) {
    return 1; // center
  }
}
