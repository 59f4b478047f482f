/*
 * Draws a player's face image scaled to a fixed 87 by 112 pixels, which is also the panel's
 * preferred size. setFace loads the image through ImageLoader from a kind and number, then
 * repaints; while no image is set only the background is painted.
 */
package briviro.gui.client.team.panels.common;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

import briviro.gui.client.ImageLoader;

class PlayerFacePanel extends JPanel {
    public PlayerFacePanel() {
        Dimension size = new Dimension(87, 112);
        this.setPreferredSize(size);
    }

    public void setFace(String kind, String number) {
        m_faceImg = ImageLoader.getFaceImage(this, kind, number);
        repaint();
    }

    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (m_faceImg != null) {
            // Passing the panel as the observer makes it repaint when an image that was still
            // loading becomes available.
            g.drawImage(m_faceImg, 0, 0, 87, 112, this);
        }
    }

    private Image m_faceImg = null;
}
