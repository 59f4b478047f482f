/*
 * Renders a country value as a centered mini flag with the localized country name as its tooltip.
 * When there is no flag image, it shows the name as text instead.
 */
package briviro.gui.client.team.panels.renderers;

import java.awt.Component;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import briviro.gui.client.ImageLoader;
import briviro.gui.client.UbClient;

public class CountryTableCellRenderer extends DefaultTableCellRenderer {
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {

		String country = value.toString();
		Image img = ImageLoader.getMiniFlag(country);
		String tip = UbClient.LOCALES.getString("country." + country);
		// Passing null makes super leave the text empty, which the flag branch depends on.
		JLabel label = (JLabel) super.getTableCellRendererComponent(table, null, isSelected, hasFocus, row, column);
		label.setHorizontalAlignment(JLabel.CENTER);
		if (img != null) {
			label.setIcon(new ImageIcon(img));
			label.setToolTipText(tip);
		} else {
			// The same renderer is reused for every cell, so the icon and tooltip left from an
			// earlier flagged cell must be cleared.
			label.setIcon(null);
			label.setToolTipText(null);
			label.setText(tip);
		}
		return this;
	}
}
