package briviro.gui.client.game.graphics;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;

import briviro.gui.ClientConfiguration;
import briviro.gui.client.UbClient;

/**
 * Options popup menu when right clicking on the field background panel.
 */
public class FieldPopupMenu extends JPopupMenu implements ActionListener
{
    /**
     * The "Show numbers on field" menu
     */
    private JCheckBoxMenuItem _itemShow;
    
    /**
     * The background panel which owns this menu
     */
    private FieldBackgroundPanel _fieldBackgroundPanel;
    
    /**
     * Default constructor
     */
    public FieldPopupMenu(FieldBackgroundPanel fieldBackgroundPanel)
    {
        super();
        _fieldBackgroundPanel = fieldBackgroundPanel;
        
        _itemShow = new JCheckBoxMenuItem(UbClient.LOCALES.getString ("visualization.ShowNumbers"));
        _itemShow.addActionListener(this);
        this.add(_itemShow);
        
        // The checkbox starts in the state saved in ClientConfiguration.
        if(ClientConfiguration.getShowNumbers())
            _itemShow.setSelected(true);
    }

    /**
     * Manage click on menu options
     */
    public void actionPerformed(ActionEvent e)
    {
        // Only the show-numbers item is handled.
        if(e.getSource().equals(_itemShow))
        {
            // The setting is toggled in ClientConfiguration, and the checkbox is then set from it
            // so the two always agree.
            ClientConfiguration.setShowNumbers(!ClientConfiguration.getShowNumbers());
            _itemShow.setState(ClientConfiguration.getShowNumbers());
            // The owning panel draws the numbers overlay, so it must repaint to show or hide it.
            _fieldBackgroundPanel.repaint();
        }
    }
}
