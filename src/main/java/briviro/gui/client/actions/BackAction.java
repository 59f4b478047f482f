/*
 * Action labelled with the localized "Back" text. When fired, it puts back the exact panel object
 * it was given, so that panel reappears as it was left instead of being rebuilt.
 */
package briviro.gui.client.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import briviro.gui.client.UbClient;
import briviro.gui.client.UbClientFrame;
import briviro.gui.client.panels.ActionPanel;

public class BackAction extends AbstractAction{
    
    private ActionPanel _lastPane;

    private BackAction(ActionPanel lastPane){
        super(UbClient.LOCALES.getString("Back"));
        _lastPane = lastPane;
    }
    public static final BackAction getAction(ActionPanel lastPane){
        return new BackAction(lastPane);
    }
    public void actionPerformed(ActionEvent e){
        ((UbClientFrame)UbClient.FRAME).setCurrentPanel(_lastPane);
    }
}
