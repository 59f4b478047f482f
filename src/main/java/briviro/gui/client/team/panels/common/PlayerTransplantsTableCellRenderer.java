package briviro.gui.client.team.panels.common;

import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import briviro.gui.client.team.orders.TransplantOrdersIF;
import briviro.xml.XmlPlayerBasicIF;

/**
 * Renders String cells of the transplants table. Column 1 turns italic on the row that the
 * player's pending order targets within the current body part.
 */
class PlayerTransplantsTableCellRenderer extends DefaultTableCellRenderer {
    /**
     * Transplant orders to display
     */
    private TransplantOrdersIF _orders;
    private XmlPlayerBasicIF _player;
    /**
     * Defaults to 0 until setLocalization is called.
     */
    private int _localization;

    /**
     * Constructor of this class 
     * @param orders
     */
    PlayerTransplantsTableCellRenderer(TransplantOrdersIF orders) {
        super();
        _orders = orders;
        _player = null;
    }

    /*
     * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        JLabel result = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        // Italic or normal?
        // Only for the second column
        boolean italic = false;
        // Without a player or orders nothing is italic. Orders are null from day 11 on.
        if (column == 1 && _player != null && _orders != null) {
            ArrayList order = _orders.getTransplantOrderForPlayer(_player.getCode());
            if (order != null) {
                // Order entries 1 and 2 are the localization and the row index, both as Integer.
                int localization = ((Integer) order.get(1)).intValue();
                int index = ((Integer) order.get(2)).intValue();
                if (localization == _localization && row == index) {
                    italic = true;
                }
            }
        }

        // Font specification
        Font fnt = result.getFont();
        if (italic) {
            fnt = fnt.deriveFont(Font.ITALIC);
        }
        else {
            fnt = fnt.deriveFont(Font.PLAIN);
        }
        result.setFont(fnt);

        return result;
    }

    /**
     * Sets the player whose issued transplant orders will be shown
     * @param player
     */
    void setPlayer(XmlPlayerBasicIF player) {
        _player = player;
    }

    /**
     * Sets the localization for which orders will be displayed
     * @param localization
     */
    void setLocalization(int localization) {
        _localization = localization;
    }
}
