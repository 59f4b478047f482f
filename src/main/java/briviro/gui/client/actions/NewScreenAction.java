/*
 * Action with a caller-given label that, on each firing, asks ActionPanelFactory for a new panel
 * by screen id and makes it the frame's content. It passes along the panel the action was created
 * for.
 */
package briviro.gui.client.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import briviro.gui.client.UbClient;
import briviro.gui.client.UbClientFrame;
import briviro.gui.client.panels.ActionPanel;
import briviro.gui.client.panels.ActionPanelFactory;

public class NewScreenAction extends AbstractAction{
    
    private String _newScreenId;
    private ActionPanel _currentPane;

    private NewScreenAction(String name, String newScreenId, ActionPanel currentPane){
        super(name);
        _newScreenId = newScreenId;
        _currentPane = currentPane;
    }
    public static final NewScreenAction getAction(String name, String newScreenId, ActionPanel currentPane){
        return new NewScreenAction(name, newScreenId, currentPane);
    }
    public void actionPerformed(ActionEvent e){
        // A fresh panel is built on every click, so nothing carries over from an earlier visit to
        // the same screen.
        ActionPanel pane = ActionPanelFactory.buildActionPanel(_newScreenId, _currentPane);
        ((UbClientFrame)UbClient.FRAME).setCurrentPanel(pane);
    }
}
