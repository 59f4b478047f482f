/*
 * Draws a map image and lays a green overlay over it for each of 14 areas whose percentage is
 * above zero. The constructor copies the percentages and then sizes the panel to the image.
 * paintComponent clears the panel, draws the map, and stacks every active overlay at the origin.
 * setPercent changes one entry but does not repaint, so the new value shows only on the next
 * paint.
 */
package briviro.gui.client.team.panels.transfers;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;

import javax.swing.JPanel;

import briviro.gui.client.ImageLoader;

public class BriviroMapPanel extends JPanel {
  private Image _briviroMap;
  private int[] _percent = new int[14];
  
  /**
   * percent must hold at least 14 entries. Only the first 14 are copied, so later changes to the
   * caller's array do not reach the panel.
   */
  public BriviroMapPanel(int[] percent) {
    for ( int i = 0; i < 14; i++ )
      _percent[i] = percent[i];
    
    initLayout();
  }
  
  private void initLayout() {
    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    this.setLayout( gridbag );

    c.fill = GridBagConstraints.BOTH;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.weightx = 1.0;

    _briviroMap = ImageLoader.getBriviroMap();
    
    // Image.getWidth and getHeight return -1 while the size is not yet known, so the panel size
    // relies on the image already being loaded.
    Dimension size = new Dimension(_briviroMap.getWidth(this), _briviroMap.getHeight(this));
    this.setSize(size);
    this.setPreferredSize(size);
    this.setMinimumSize(size);
  }

  public void paintComponent(Graphics g) {
    Dimension size = this.getSize();
    g.clearRect(0, 0, size.width, size.height);
    
    // If no image was stored, the map is fetched again from ImageLoader on each paint.
    if ( _briviroMap == null )
      g.drawImage(ImageLoader.getBriviroMap(), 0, 0, this);
    else
      g.drawImage(_briviroMap, 0, 0, this);

    // highlight every area with a positive percentage (areas are numbered from 1)
    for ( int i = 0; i < 14; i++ )
      if ( _percent[i] > 0 )
        g.drawImage(ImageLoader.getAreaZoneImage(Color.green, i+1), 0, 0, this);
  }
  
  /**
   * area is a zero-based index, so area 0 is painted as zone 1.
   */
  protected void setPercent(int area, int percent) {
    _percent[area] = percent;
  }

}
