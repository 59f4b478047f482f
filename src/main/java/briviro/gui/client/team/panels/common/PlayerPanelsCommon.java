/*
 * Builds labels of fixed width for the player panels: 80 pixels for characteristic names, 150
 * pixels for long names and 50 pixels for values. Each keeps the preferred height of its initial
 * text. Setting both the preferred and minimum size keeps GridBagLayout from shrinking the labels
 * when space is short.
 */
package briviro.gui.client.team.panels.common;

import java.awt.Dimension;

import javax.swing.JLabel;

public class PlayerPanelsCommon
{


  public static final JLabel buildCharacNameLabel(String name)
  {
    JLabel label=new JLabel(name);
    Dimension d=label.getPreferredSize();
    d.width=80;
    label.setSize(d);
    label.setPreferredSize(d);
    label.setMinimumSize(d);
    return label;
  }

  public static final JLabel buildLongCharacNameLabel(String name)
  {
    JLabel label=new JLabel(name);
    Dimension d=label.getPreferredSize();
    d.width=150;
    label.setSize(d);
    label.setPreferredSize(d);
    label.setMinimumSize(d);
    return label;
  }

  public static final JLabel buildCharacValueLabel()
  {
    // The initial single space gives the label one line of text height before any real value is
    // set.
    JLabel label=new JLabel(" ");
    Dimension d=label.getPreferredSize();
    d.width=50;
    label.setSize(d);
    label.setPreferredSize(d);
    label.setMinimumSize(d);
    return label;
  }


}
