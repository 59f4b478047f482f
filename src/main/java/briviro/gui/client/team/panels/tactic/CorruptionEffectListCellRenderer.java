package briviro.gui.client.team.panels.tactic;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import briviro.gui.client.UbClient;

/**
 * Shows the corruption effect choices of the combo: TRUE asks for more controls, FALSE for fewer.
 */
class CorruptionEffectListCellRenderer extends BasicComboBoxRenderer {

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		JLabel result = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		// Null and non-Boolean values keep the base rendering.
		if (value instanceof Boolean) {
			if (((Boolean) value).booleanValue())
				result.setText(UbClient.LOCALES.getString("finances.DoCorruptionIncEffect"));
			else
				result.setText(UbClient.LOCALES.getString("finances.DoCorruptionDecEffect"));
		}
		return result;
	}
}
