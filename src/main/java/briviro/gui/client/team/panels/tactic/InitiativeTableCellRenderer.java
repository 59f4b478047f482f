/*
 * Renders an initiative cell as the requested initiative over the player's own initiative, e.g. "5
 * / 3", taking the player from column 1 of the quarter tactic model. The text uses the
 * look-and-feel's alternate foreground when the request exceeds what the player has, and the
 * normal table foreground otherwise; null values get default rendering.
 */
package briviro.gui.client.team.panels.tactic;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.orders.tactic.Player;

/**
 * InitiativeTableCellRenderer
 * Returns the rendered initiative cell, takes in account asked and allowed
 * initiative (Simple Alert when asking > player's initiative)
 */
class InitiativeTableCellRenderer extends DefaultTableCellRenderer {

    private QuarterTacticTableModel _model;
    private String _tooltip;

    /**
     * Both colours are read once from UIManager when the renderer is built, so a later
     * look-and-feel change is not picked up here.
     */
    private Color m_colorNormal;
    private Color m_colorAlternate;

    InitiativeTableCellRenderer(QuarterTacticTableModel model)
    {
        _model = model;
        _tooltip = UbClient.LOCALES.getString("tactic.InitiativeToolTip");
        m_colorNormal = UIManager.getColor("Table.foreground");
        m_colorAlternate = UIManager.getColor("Text.alternateForeground");
    }

    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column)
    {
        if( value == null )
        {
            return super.getTableCellRendererComponent(table, value, isSelected,
                                                       hasFocus, row, column);
        }
        // Column 1 of the model must hold the row's Player; a missing player counts as initiative
        // 0, so any positive request gets flagged.
        Player player = (Player)_model.getValueAt( row, 1 );
            // get the initiative of the current player
            int plInit;
        if( player == null )
        {
            plInit = 0;
        }
        else
        {
            plInit = player.getInitiative();
        }
            // The cell value must be an Integer; e.g. asking 5 against 3 gives "5 / 3" in the
            // alternate colour, while 3 against 3 stays normal.
            int askInit = ((Integer)value).intValue();
            String myval = new StringBuffer().append(askInit).append(" / ").append(plInit).toString();
            JLabel result = (JLabel)super.getTableCellRendererComponent(table,
                    myval, isSelected, hasFocus, row, column);
            if( askInit > plInit)
            {
                result.setForeground( this.m_colorAlternate );
            }
            else
            {
                result.setForeground( this.m_colorNormal );
            }
            // Adds the tooltip, for better clarity
            result.setToolTipText(_tooltip);
        // Centring is applied only on this path; null values skip it.
        result.setHorizontalAlignment(SwingConstants.CENTER);
        return result;
    }
}
