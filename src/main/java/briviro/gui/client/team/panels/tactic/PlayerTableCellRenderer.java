/*
 * Renders a Player cell. A player whose life is below 50 is shown in italics with the
 * look-and-feel's alternate text colour and, when enabled, a localized tooltip; any other player
 * gets a plain font and the normal table foreground.
 */
package briviro.gui.client.team.panels.tactic;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.orders.tactic.Player;

class PlayerTableCellRenderer extends DefaultTableCellRenderer {
  
  //---------------------------------
  private Color m_colorNormal,m_colorAlternate;
  private String m_tooltip;
  private boolean m_isTooltip;
  
  //---------------------------------
  PlayerTableCellRenderer(boolean tooltipOn) {
    m_isTooltip = tooltipOn;
    m_colorNormal = UIManager.getColor("Table.foreground");
    m_colorAlternate = UIManager.getColor("Text.alternateForeground");
    // The colours and tooltip text are read once, so each render call only switches the tooltip on
    // or off.
    m_tooltip = UbClient.LOCALES.getString("tactic.PlayerNotEnoughLife");
  }
  
  //---------------------------------
  public Component getTableCellRendererComponent(JTable table,Object value,boolean isSelected,boolean hasFocus,int row,int column) {
    JLabel result = (JLabel)super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
    Player player = (Player)value;
    if(player != null) {
      int pv = player.getXmlPlayer().getLife();
      // The threshold is inclusive: a life of 50 counts as fit, while 49 does not.
      boolean ok = pv >= 50 ? true : false;
      if(!ok) {
        Font newF = result.getFont().deriveFont(Font.ITALIC);
        result.setFont(newF);
        result.setForeground(m_colorAlternate);
      } else {
        // The plain font and normal colour are set explicitly because the renderer reuses one
        // label for every cell. Without this, one weak player would leave later cells italic.
        Font newF = result.getFont().deriveFont(Font.PLAIN);
        result.setFont(newF);
        result.setForeground(m_colorNormal);
      }
      if(!ok && m_isTooltip)
        result.setToolTipText(m_tooltip);
      else
        result.setToolTipText(null);
    } else {
      // Clearing here keeps a tooltip left by a previous cell from showing on an empty one.
      result.setToolTipText(null);
    }
    return result;
  }
}
