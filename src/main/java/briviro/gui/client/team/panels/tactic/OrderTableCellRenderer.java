package briviro.gui.client.team.panels.tactic;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

import briviro.gui.client.team.orders.tactic.PlayerTacticOrder;

/**
 * Renders an order cell with the order's short description and its long description as tooltip.
 * Orders the player cannot memorise are shown in italics in the alternate text colour.
 */
class OrderTableCellRenderer extends DefaultTableCellRenderer {

  //---------------------------------
  private QuarterTacticTableModel _model;
  private Color m_colorNormal,m_colorAlternate;

  //---------------------------------
  OrderTableCellRenderer(QuarterTacticTableModel model) {
    _model = model;
    m_colorNormal = UIManager.getColor("Table.foreground");
    m_colorAlternate = UIManager.getColor("Text.alternateForeground");
  }

  //---------------------------------
  public Component getTableCellRendererComponent(JTable table,Object value,boolean isSelected,boolean hasFocus,int row,int column) {
    PlayerTacticOrder order = (PlayerTacticOrder)value;
    // The descriptions need the tactic, because row parameters are shown as squares of this quarter.
    String text = null;
    String tooltip = null;
    if(order != null) {
      text = order.getShortDescription(_model.getQuarterTactic());
      tooltip = order.getLongDescription(_model.getQuarterTactic());
    }
    JLabel result = (JLabel)super.getTableCellRendererComponent(table,text,isSelected,hasFocus,row,column);
    if(order != null && !order.isMemorizable()) {
      result.setFont(result.getFont().deriveFont(Font.ITALIC));
      result.setForeground(m_colorAlternate);
    } else {
      result.setFont(result.getFont().deriveFont(Font.PLAIN));
      result.setForeground(m_colorNormal);
    }
    // The same label draws every cell, so an empty cell clears the tooltip left by the previous one.
    result.setToolTipText(tooltip);
    return result;
  }
}
