/*
 * Renders list cells for entries held by a TeamNewsListModel. Each cell is the default renderer's
 * label, given the font of a plain JLabel and the list's normal or selection foreground.
 * XmlEventIF values show the model's short comment for that event, and any other value keeps the
 * default text.
 */
package briviro.gui.client.team.panels.team;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

import briviro.xml.events.XmlEventIF;

class TeamInfosListCellRenderer extends DefaultListCellRenderer {

    private JLabel _label;
    private TeamNewsListModel _listModel;

    TeamInfosListCellRenderer(TeamNewsListModel listModel) {
        super();
        _listModel = listModel;
        // This label is never displayed; it only supplies the default label font for each cell.
        _label = new JLabel();
    }

    /**
     * @see javax.swing.DefaultListCellRenderer#getListCellRendererComponent(javax.swing.JList,
     *      java.lang.Object, int, boolean, boolean)
     */
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        JLabel result = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        result.setFont(_label.getFont());
        if (isSelected) {
            result.setForeground(list.getSelectionForeground());
        } else {
            result.setForeground(list.getForeground());
        }

        if (value instanceof XmlEventIF) {
            XmlEventIF xml = (XmlEventIF) value;
            // The text comes from the model, not from the event's toString as the default renderer
            // would use.
            result.setText(_listModel.getSmallComment(xml));
        }
        return result;
    }
}
