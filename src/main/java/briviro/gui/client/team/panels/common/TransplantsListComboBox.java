/*
 * Combo box whose list items are drawn by a TransplantsListRenderer.
 */
package briviro.gui.client.team.panels.common;

import javax.swing.JComboBox;

class TransplantsListComboBox extends JComboBox {

	TransplantsListComboBox() {
		
		setRenderer(new TransplantsListRenderer());
		
	}
}
