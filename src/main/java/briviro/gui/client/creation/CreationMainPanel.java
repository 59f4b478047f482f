/*
 * Team creation screen: a fixed-width button column on the left and, on the right, a container
 * showing one CreationActionPanel at a time, swapped through setCurrentPanel. Building it resets
 * the frame title and, if orders/creation.ord exists, loads it into the shared CreationData before
 * the first subpanel (CreationIdentityPanel) is created. The Send and Options buttons are kept in
 * a table keyed by their label text, so subpanels can reach them through getButton.
 */
package briviro.gui.client.creation;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.border.BevelBorder;

import briviro.gui.client.Debug;
import briviro.gui.client.UbClient;
import briviro.gui.client.actions.BackAction;
import briviro.gui.client.creation.actions.CreationNewScreenAction;
import briviro.gui.client.creation.actions.CreationSendOrdersAction;
import briviro.gui.client.creation.actions.CreationShowMenuAction;
import briviro.gui.client.creation.data.CreationData;
import briviro.gui.client.creation.panels.CreationActionPanel;
import briviro.gui.client.creation.panels.CreationActionPanelFactory;
import briviro.gui.client.panels.ActionPanel;
import briviro.gui.client.panels.ActionPanelFactory;

public class CreationMainPanel extends ActionPanel{
    
    public static final String ID = "CreationMainPanel";
    
    private CreationActionPanel _currentPane;
    
    public CreationMainPanel(ActionPanel lastPane){
        super(lastPane);
        String title = UbClient.getVersionTitle(UbClient.LOCALES.getString("Title"));
        UbClient.FRAME.setTitle(title);
        // The returned instance is not kept; the load below reaches it through getInstance again.
        CreationData.getInstance();
        // The file is read only when it exists, so a first-time user starts with no loaded orders.
        if(getOrdersFile().exists()){
            try{
                FileInputStream input = new FileInputStream(getOrdersFile());
                try{
                    CreationData.getInstance().load(input);
                }
                finally{
                    input.close();
                }
            }
            catch(FileNotFoundException e){}
            catch(IOException e){
                // Other read errors are only logged, and the screen is still built with whatever
                // data is present.
                Debug.println("Loading CreationData " + e.toString());
            }
        }
        
        setBorder(BorderFactory.createEmptyBorder());
        initLayout();
    }
    private void initLayout(){
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        
        setLayout(gridbag);
        
        // weighty 1 with BOTH fill lets both columns take the full height.
        c.weighty = 1;
        c.fill = GridBagConstraints.BOTH;
        
        JPanel pane = buildMenuPanel();
        // Weight 0 keeps the menu at its preferred 120-pixel width, while the content column
        // (weightx 1 below) takes all extra width.
        c.weightx = 0;
        gridbag.setConstraints(pane, c);
        add(pane);
        
        // Must run before setCurrentPanel, which uses the container, its layout and its
        // constraints.
        initCurrentPaneContainer();
        
        setCurrentPanel(CreationActionPanelFactory.buildActionPanel(this, "CreationIdentityPanel", null, null));
        
        c.weightx = 1;
        gridbag.setConstraints(_currentPaneContainer, c);
        add(_currentPaneContainer);
    }
    /**
     * Glue with weighty 1 above and below the buttons splits the spare height, which centres the
     * buttons vertically. REMAINDER gives each component its own row.
     */
    private JPanel buildMenuPanel(){
        _buttons = new Hashtable();
        JPanel pane = new JPanel();
        pane.setPreferredSize(new Dimension(120, 500));
        pane.setBorder(BorderFactory.createEtchedBorder());
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        pane.setLayout(gridbag);
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(2, 2, 2, 2);
        Component glue = Box.createGlue(); 
        c.weighty = 1.0;
        gridbag.setConstraints(glue, c);
        pane.add(glue);
        c.weighty = 0.0;
        JButton btn = new JButton(CreationSendOrdersAction.getAction(this, UbClient.LOCALES.getString("Send")));
        // Keyed by the localized label, so getButton must be called with the same localized text.
        _buttons.put(btn.getText(), btn);
        gridbag.setConstraints(btn, c);
        pane.add(btn);
        // A 20-pixel gap between Send and Options.
        Component strut = Box.createVerticalStrut(20);
        gridbag.setConstraints(strut, c);
        pane.add(strut);
        JPopupMenu popup = new JPopupMenu();
        popup.add(new JMenuItem(CreationNewScreenAction.getAction(this, UbClient.LOCALES.getString("team.InternetConfig"), "CreationInternetPanel")));
        btn = new JButton(CreationShowMenuAction.getAction(UbClient.LOCALES.getString("Options"), this, popup));
        _buttons.put(btn.getText(), btn);
        gridbag.setConstraints(btn, c);
        pane.add(btn);
        // The StartPanel is built once, when the menu is built, and every press of this button
        // returns to that same instance. Its BackAction label is replaced by the localized Exit
        // text, and this button is not entered in _buttons.
        btn = new JButton(BackAction.getAction(ActionPanelFactory.buildActionPanel("StartPanel", this)));
        btn.setText(UbClient.LOCALES.getString("Exit"));
        gridbag.setConstraints(btn, c);
        pane.add(btn);
        glue = Box.createGlue(); 
        c.weighty = 1.0;
        gridbag.setConstraints(glue, c);
        pane.add(glue);
        return pane;
    }
    /**
     * Builds a lowered-bevel panel containing a single centred "creation.CreateTeam" label.
     */
    private JPanel buildTitlePanel(){
        JPanel pane = new JPanel();
        pane.setPreferredSize(new Dimension(120, 500));
        pane.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        pane.setLayout(gridbag);
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(2, 2, 2, 2);
        JLabel label = new JLabel(UbClient.LOCALES.getString("creation.CreateTeam"));
        label.setHorizontalAlignment(JLabel.CENTER);
        c.weighty = 0.0;
        gridbag.setConstraints(label, c);
        pane.add(label);
        return pane;
    }
    public void setCurrentPanel(CreationActionPanel pane){
        // On the first call there is no old panel to remove. Afterwards, the old panel is taken
        // out of both the layout and the container before the new one goes in.
        if(_currentPane!=null){
            _cpcGridbag.removeLayoutComponent(_currentPane);
            _currentPaneContainer.remove(_currentPane);
        }
        _currentPane = pane;
        // One shared constraints object is reused for every subpanel. GridBagLayout stores its own
        // copy, so later panels are unaffected.
        _cpcGridbag.setConstraints(pane, _cpcConstraints);
        _currentPaneContainer.add(pane);
        // validate lays the container out again with the new child, and repaint redraws the
        // screen.
        _currentPaneContainer.validate();
        repaint();
    }
    public CreationActionPanel getCurrentPanel(){
        return _currentPane;
    }
    /**
     * A relative path, so it is resolved against the process's working directory. As a field
     * initializer it is set before the constructor body runs getOrdersFile.
     */
    private File _ordersFile = new File("orders/creation.ord");
    private JPanel _currentPaneContainer;
    private GridBagLayout _cpcGridbag;
    private GridBagConstraints _cpcConstraints;
    private Hashtable _buttons;
    
    public File getOrdersFile(){
        return _ordersFile;
    }
    private void initCurrentPaneContainer(){
        _currentPaneContainer = new JPanel();
        _cpcGridbag = new GridBagLayout();
        _cpcConstraints = new GridBagConstraints();
        _currentPaneContainer.setLayout(_cpcGridbag);
        _cpcConstraints.weightx = 1;
        _cpcConstraints.weighty = 1;
        _cpcConstraints.fill = GridBagConstraints.BOTH;
    }
    public JButton getButton(String name){
        // Returns null for any name that is not a registered label, including the Exit button's
        // label.
        return (JButton)_buttons.get(name);
    }
}
