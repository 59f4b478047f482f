/*
 * Lets the user pick an existing ".ord" orders file and load it into the main panel's order file.
 * getInstance keeps one cached panel per main panel and always calls reinit, which copies the main
 * panel's current order file into the selector and refreshes the message. Both reinit and selector
 * events go through refresh, which sets the message text and enables Load only when a file is
 * selected. Pressing Load first stores the selector's file as the main panel's order file, then
 * runs the load action with the same event.
 */
package briviro.gui.client.team.panels.orders;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FilenameFilter;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lefebvre.tools.graphics.fileselection.ExtensionFilenameFilter;
import lefebvre.tools.graphics.fileselection.FileSelectionEvent;
import lefebvre.tools.graphics.fileselection.FileSelectionListener;
import lefebvre.tools.graphics.fileselection.FileSelector;

import briviro.gui.client.ImageLoader;
import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.actions.TeamBackAction;
import briviro.gui.client.team.actions.TeamLoadOrdersAction;
import briviro.gui.client.team.panels.TeamActionPanel;

public class LoadOrdersPanel extends TeamActionPanel
    implements FileSelectionListener, ActionListener
{
    public static final String ID = "LoadOrdersPanel";

    /**
     * Only one panel is cached; calling getInstance with a different main panel replaces it, so
     * the panel built for the earlier main panel is no longer kept here.
     */
    private static LoadOrdersPanel _instance = null ;

    private FileSelector _fileselector ;
    private JButton      _loadButton ;
    private JButton      _backButton ;
    private JPanel       _messagePanel ;
    private JLabel       _msgIcon ;
    private JLabel       _msgText ;

    /**
     * Built once per main panel; later calls with it just replace _lastPane and the pane Cancel
     * returns to.
     * reinit always runs, so the selection and the message follow the current order file.
     */
    public static final LoadOrdersPanel getInstance(
        TeamMainPanel mainPanel, TeamActionPanel lastPane)
    {
        if (_instance != null && _instance._mainPanel == mainPanel)
        {
            _instance._lastPane = lastPane ;
            // The back action is rebuilt because the old one targets the previous last pane;
            // setAction also copies the action's own text onto the button, so the Cancel label has
            // to be set again afterwards.
            _instance._backButton.setAction(TeamBackAction.getAction(mainPanel,lastPane)) ;
            _instance._backButton.setText(UbClient.LOCALES.getString("Cancel")) ;
        }
        else
        {
            _instance = new LoadOrdersPanel(mainPanel,lastPane) ;
        }
        _instance.reinit() ;
        return _instance ;
    }

    private LoadOrdersPanel(TeamMainPanel mainPanel, TeamActionPanel lastPane)
    {
        super(mainPanel,lastPane) ;
        initLayout() ;
    }

    /**
     * With no current order file, the selector keeps whatever it showed before, but refresh(null)
     * still disables Load until the user picks a file.
     */
    public void reinit()
    {
        // Get current orders file (if any)
        File file = _mainPanel.getOrderFile().getFile() ;
        if (file != null)
        {
            _fileselector.setSelectedFile(file) ;
        }
        // Refresh message
        refresh(file) ;
    }

    /**
     * One constraints object is reused, so each field keeps its value for later components until
     * reassigned; the message panel and selector each take a full row (REMAINDER), then gridwidth
     * 1 puts Load and Cancel side by side on the last row.
     */
    private void initLayout()
    {
        GridBagLayout gridbag = new GridBagLayout() ;
        GridBagConstraints c = new GridBagConstraints() ;
        setLayout(gridbag) ;

        // Message
        c.weightx   = 1 ;
        c.anchor    = GridBagConstraints.CENTER ;
        c.gridwidth = GridBagConstraints.REMAINDER ;
        _messagePanel = buildMessagePanel() ;
        c.weighty   = 0 ;
        c.fill      = GridBagConstraints.BOTH ;
        gridbag.setConstraints(_messagePanel,c) ;
        add(_messagePanel) ;
        

        // File selection
        File directory = new File(System.getProperty("user.dir")) ;
        // The selector starts in the process working directory and is given an extension filter
        // for ".ord" names.
        FilenameFilter filter = new ExtensionFilenameFilter(".ord") ;
        _fileselector = new FileSelector(directory,filter) ;
        _fileselector.addFileSelectionListener(this) ;
        c.weighty = 1.0 ;
        c.fill    = GridBagConstraints.BOTH ;
        gridbag.setConstraints(_fileselector,c) ;
        add(_fileselector) ;

        // Load button
        _loadButton = new JButton(UbClient.LOCALES.getString("Load")) ;
        _loadButton.addActionListener(this) ;
        c.weighty   = 1 ;
        c.fill      = GridBagConstraints.NONE ;
        c.gridwidth = 1 ;
        gridbag.setConstraints(_loadButton,c) ;
        add(_loadButton) ;

        // Cancel button
        JButton btn = new JButton(
            TeamBackAction.getAction(_mainPanel,_lastPane)) ;
        _backButton = btn ;
        btn.setText(UbClient.LOCALES.getString("Cancel")) ;
        c.weighty   = 1 ;
        c.fill      = GridBagConstraints.NONE ;
        c.gridwidth = 1 ;
        gridbag.setConstraints(btn,c) ;
        add(btn) ;
    }

    public void fileSelected(FileSelectionEvent evt)
    {
        refresh(evt.getSelectedFile()) ;
    }

    /**
     * Row of a 50-pixel strut, the icon, another strut and the text, all with weightx 0; the
     * trailing glue takes weightx 1 and absorbs all extra width, so the group stays on the left.
     */
    private JPanel buildMessagePanel()
    {
        JPanel pane = new JPanel() ;
        pane.setPreferredSize(new Dimension(300,75)) ;
        GridBagLayout gridbag = new GridBagLayout() ;
        GridBagConstraints c = new GridBagConstraints() ;
        pane.setLayout(gridbag) ;

        c.weighty  = 1 ;
        c.anchor   = GridBagConstraints.CENTER ;
        Component strut = Box.createHorizontalStrut(50) ;
        c.weightx  = 0 ;
        gridbag.setConstraints(strut,c) ;
        pane.add(strut) ;

        _msgIcon   = new JLabel() ;
        c.weightx  = 0 ;
        gridbag.setConstraints(_msgIcon,c) ;
        pane.add(_msgIcon) ;

        strut = Box.createHorizontalStrut(50) ;
        c.weightx  = 0 ;
        gridbag.setConstraints(strut,c) ;
        pane.add(strut) ;

        _msgText   = new JLabel() ;
        c.weightx  = 0 ;
        gridbag.setConstraints(_msgText,c) ;
        pane.add(_msgText) ;

        Component glue = Box.createGlue() ;
        c.weightx  = 1 ;
        gridbag.setConstraints(glue,c) ;
        pane.add(glue) ;

        return pane ;        
    }

    /**
     * Both branches use the same info icon; only the text key and the Load button state differ:
     * null gives "orders.selectOrdersFile" with Load disabled, any file gives "orders.loadOrders"
     * with Load enabled.
     */
    private void refresh(File reportFile)
    {
        Image   icon   = null ;
        String  message = "" ;
        boolean button   = false ;

        if (reportFile == null)
        {
            icon    = ImageLoader.getMsgInfo() ;
            message = UbClient.LOCALES.getString("orders.selectOrdersFile") ;
        }
        else
        {
            button  = true ;
            icon    = ImageLoader.getMsgInfo() ;
            message = UbClient.LOCALES.getString("orders.loadOrders") ;
        }

        _loadButton.setEnabled(button) ;
        _msgIcon.setIcon(new ImageIcon(icon)) ;
        _msgText.setText(message) ;
        _messagePanel.repaint() ;
    }

    public void actionPerformed(ActionEvent e)
    {
        // Only the Load button is handled here; Cancel runs its own back action.
        if (_loadButton.equals(e.getSource()))
        {
            // Set current orders file
           _mainPanel.getOrderFile().setFile(_fileselector.getSelectedFile()) ;

            // Run load
            TeamLoadOrdersAction action =
                TeamLoadOrdersAction.getAction(_mainPanel,_lastPane,"") ;
            // The order file was set just above, before the load action is fetched and run.
            action.actionPerformed(e) ;
        }
    }
}
