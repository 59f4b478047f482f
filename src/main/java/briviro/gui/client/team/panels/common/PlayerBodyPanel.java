/*
 * Draws a body picture for the selected localization, then draws one image for each transplant of
 * the current player on top of it at the same origin. The preferred size comes from the image for
 * localization -1, which is also the starting selection. No player is set until setPlayer is
 * called.
 */
package briviro.gui.client.team.panels.common;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

import briviro.gui.client.ImageLoader;
import briviro.xml.XmlPlayerBasicIF;

class PlayerBodyPanel extends JPanel {

	PlayerBodyPanel() {
		super();
		Image ref = ImageLoader.getBodyImage(-1);
		// Image.getWidth and getHeight return -1 while the size is not yet known, which would give
		// a negative preferred size.
		Dimension size = new Dimension(ref.getWidth(this), ref.getHeight(this));
		setPreferredSize(size);
		m_localization = -1;
		m_player = null;
	}

	void setLocalizationSelected(int localization) {
		// Repaints only when the selection actually changes.
		if (localization != m_localization) {
			m_localization = localization;
			repaint();
		}
	}
	
	void setPlayer(XmlPlayerBasicIF player) {
		m_player = player;
		repaint();
	}
	
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		Image img = ImageLoader.getBodyImage(m_localization);
		g.drawImage(img, 0, 0, this);
		if (m_player != null) {
			// Transplants are drawn in index order, so later ones cover earlier ones where they
			// overlap.
			for (int i = 0; i < m_player.getNumberOfPlayerTransplants(); i++) {
				int localization = m_player.getXmlPlayerTransplant(i).getLocalization();
				int index = m_player.getXmlPlayerTransplant(i).getLocalizationIndex();
				img = ImageLoader.getTransImage(localization, index);
				g.drawImage(img, 0, 0, this);
			}
		}
	}
	
	private XmlPlayerBasicIF m_player;
	private int m_localization;
	
}
