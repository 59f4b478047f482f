package briviro.gui.client.creation.panels;

import java.awt.Component;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import briviro.gui.client.ImageLoader;
import briviro.gui.client.UbClient;

/**
 * Shows a country code of the combo as its mini flag followed by the localized country name.
 * @see CountryComboBox
 */
class CountryComboBoxRenderer extends BasicComboBoxRenderer {

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		// The label is reused for every item, so the icon is always set again. Null is the empty
		// selection and shows nothing.
		label.setIcon(null);
		if (value != null) {
			String country = value.toString();
			Image img = ImageLoader.getMiniFlag(country);
			if (img != null) {
				label.setIcon(new ImageIcon(img));
			}
			label.setText(UbClient.LOCALES.getString("country." + country));
		}
		return label;
	}
}
