/*
 * Builds a JPanel whose border pairs a title at the left and top with a 5-pixel inner margin.
 */
package briviro.gui;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class PanelFactory
{
	private static final JPanel createTitledPanel(String title)
	{
		// Create panel
		JPanel pane = new JPanel();
		
		// Create border
		Border eborder = BorderFactory.createEmptyBorder(5,5,5,5);
		Border tborder = BorderFactory.createTitledBorder(
				null, title, TitledBorder.LEFT, TitledBorder.TOP);
		// The titled border is the outer one, so the padding lies between the title and the
		// content.
		pane.setBorder(BorderFactory.createCompoundBorder(tborder, eborder));
		
		return pane;
	}
}
