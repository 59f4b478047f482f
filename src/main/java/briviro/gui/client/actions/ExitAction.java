/*
 * Shared action that stores the client configuration and then exits with status 0. The one
 * instance is created on the first getAction call, which must come after LOCALES is loaded,
 * because the label is read then.
 */
package briviro.gui.client.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import briviro.gui.ClientConfiguration;
import briviro.gui.client.UbClient;

public class ExitAction extends AbstractAction{
    
    private static ExitAction _instance;

    private ExitAction(){
        super(UbClient.LOCALES.getString("Exit"));
    }
    public static final ExitAction getAction(){
        if(_instance==null)
            _instance = new ExitAction();
        return _instance;
    }
    public void actionPerformed(ActionEvent e){
        ClientConfiguration.store();
        System.exit(0);
    }
}
