package briviro.gui.client.team.panels.common;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import briviro.xml.transplants.XmlTransplantIF;

/**
 * Shows the transplants of TransplantsListComboBox by their name.
 */
class TransplantsListRenderer extends BasicComboBoxRenderer {

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		JLabel result = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		// Other values, such as null for an empty combo, keep the base rendering.
		if (value instanceof XmlTransplantIF) {
			result.setText(((XmlTransplantIF) value).getName());
		}
		return result;
	}
}
