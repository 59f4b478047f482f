/*
 * Main window of the client. It is titled from the localized "Title" string with the version
 * inserted, and it shows one ActionPanel at a time. The close box is disabled, so quitting goes
 * through an action such as ExitAction, which stores the configuration first.
 */
package briviro.gui.client;

import java.awt.Dimension;
import java.awt.GraphicsConfiguration;

import briviro.gui.ApplicationFrame;
import briviro.gui.ClientConfiguration;
import briviro.gui.client.panels.ActionPanel;
import briviro.gui.client.panels.StartPanel;

public class UbClientFrame extends ApplicationFrame{
	
    public UbClientFrame(GraphicsConfiguration gc){
        super(gc);
        String title = UbClient.getVersionTitle(UbClient.LOCALES.getString("Title"));
        setTitle(title);
        setIconImage(ImageLoader.getUbIcon());
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    }
    public void endInit(){
        setCurrentPanel(new StartPanel());
    }
    public void setCurrentPanel(ActionPanel pane){
        // Fixing minimum, preferred and maximum size to the configured resolution makes pack()
        // size the window to exactly that resolution, whatever the panel holds.
        Dimension size = ClientConfiguration.getResolution();
        pane.setMinimumSize(size);
        pane.setPreferredSize(size);
        pane.setMaximumSize(size);
        setContentPane(pane);
        validate();
        pack();
    }
}
