/*
 * Styles the auction PDF tables. Header and cells have no borders, and the header has a 0.7 gray
 * fill. Cells are shaded 0.9 on odd rows only. The name column is left-aligned and every other
 * column is centered.
 */
package briviro.gui.client.team.print;

import lefebvre.tools.pdf.itext.DefaultPDFTableRenderer;

class AlternatePDFTableRenderer extends DefaultPDFTableRenderer {
	public float getHeaderBorderWidth(Object value, int c) { return 0.f; }
	public float getHeaderGrayFill(Object value, int c) { return 0.7f; }
	public int getHeaderHAlignment(Object value, int c) { 
		// 0 = left, 1 = center
		if (c == 0)
			return 0;
		else
			return 1;
	}

	public float getCellBorderWidth(Object value, int r, int c) { return 0.f; }
	public float getCellGrayFill(Object value, int r, int c) {
		// Rows 1, 3, 5 and so on get 0.9 and even rows get 0, so adjacent rows alternate.
		if (r % 2 == 1)
			return 0.9f;
		else
			return 0.f;
	}
	public int getCellHAlignment(Object value, int r, int c) { 
		// 0 = left, 1 = center
		switch(c) {
			// COL_NAME is 0 in all three auction models, so this one constant covers each of them.
			case AuctionAmateurListPDFTableModel.COL_NAME:
				return 0;
			default:
				return 1;		
		}
	}
}
