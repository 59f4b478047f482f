/*
 * Lets the user choose a directory and a name for saving orders, stores the result as the main
 * panel's order file, then runs the save action. getInstance keeps one cached panel per main panel
 * and always calls reinit, which copies the current order file into the selector and the filename
 * field. The filename field's document listener and the selector callback both call refresh, which
 * enables Save only while the field is non-empty. The _init flag makes fileSelected ignore
 * selections made by reinit itself. On Save, the directory comes from the selector and the name
 * from the field, with its extension forced to ".ord".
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
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import lefebvre.tools.graphics.fileselection.ExtensionFilenameFilter;
import lefebvre.tools.graphics.fileselection.FileSelectionEvent;
import lefebvre.tools.graphics.fileselection.FileSelectionListener;
import lefebvre.tools.graphics.fileselection.FileSelector;

import briviro.gui.client.ImageLoader;
import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.actions.TeamBackAction;
import briviro.gui.client.team.actions.TeamSaveOrdersAction;
import briviro.gui.client.team.panels.TeamActionPanel;

public class SaveOrdersPanel extends TeamActionPanel
    implements FileSelectionListener, ActionListener
{
    public static final String ID = "SaveOrdersPanel";

    /**
     * Only one panel is cached; a call with a different main panel replaces it.
     */
    private static SaveOrdersPanel _instance = null ;

    /**
     * True only while reinit runs; if setSelectedFile notifies listeners, fileSelected sees this
     * and skips its own update, because reinit sets the field and refreshes itself.
     */
    private boolean       _init ;
    private FileSelector  _fileselector ;
    private JButton       _saveButton ;
    private JButton       _backButton ;
    private JTextField    _filenameField ;
    private JPanel        _messagePanel ;
    private JLabel        _msgIcon ;
    private JLabel        _msgText ;

    /**
     * Built once per main panel; later calls with it just replace _lastPane and the pane Cancel
     * returns to before reinit.
     */
    public static final SaveOrdersPanel getInstance(
        TeamMainPanel mainPanel, TeamActionPanel lastPane)
    {
        if (_instance != null && _instance._mainPanel == mainPanel)
        {
            _instance._lastPane = lastPane ;
            // setAction copies the new action's text onto the button, so the Cancel label is
            // restored right after.
            _instance._backButton.setAction(TeamBackAction.getAction(mainPanel,lastPane)) ;
            _instance._backButton.setText(UbClient.LOCALES.getString("Cancel")) ;
        }
        else
        {
             _instance = new SaveOrdersPanel(mainPanel,lastPane) ;
        }

        _instance.reinit() ;

        return _instance ;
    }

    private SaveOrdersPanel(TeamMainPanel mainPanel, TeamActionPanel lastPane)
    {
        super(mainPanel,lastPane) ;
        initLayout() ;
    }

    public void reinit()
    {
        _init = true ;

        // Get current orders file (if any)
        File file = _mainPanel.getOrderFile().getFile() ;

        // With no current order file, the field and selector keep their earlier contents. Setting
        // the field text already fires the document listener and its refresh; the explicit refresh
        // repeats the same update.
        if (file != null)
        {
            _fileselector.setSelectedFile(file) ;
            _filenameField.setText(file.getName()) ;
            refresh() ;
        }

        _init = false ;
    }

    /**
     * refresh at the end reads _filenameField and _saveButton, so both must be built before it
     * runs; the field starts empty, so Save starts disabled.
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
        FilenameFilter filter = new ExtensionFilenameFilter(".ord") ;
        _fileselector = new FileSelector(directory,filter) ;
        _fileselector.addFileSelectionListener(this) ;
        c.weighty = 1.0 ;
        c.fill    = GridBagConstraints.BOTH ;
        gridbag.setConstraints(_fileselector,c) ;
        add(_fileselector) ;

        // Filename
        JPanel panel = buildFilenamePanel() ;
        c.weighty = 1 ;
        c.fill    = GridBagConstraints.BOTH ;
        gridbag.setConstraints(panel,c) ;
        add(panel) ;

        // Save button
        _saveButton = new JButton(UbClient.LOCALES.getString("Save")) ;
        _saveButton.addActionListener(this) ;
        c.weighty   = 1 ;
        c.fill      = GridBagConstraints.NONE ;
        c.gridwidth = 1 ;
        gridbag.setConstraints(_saveButton,c) ;
        add(_saveButton) ;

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

        // Refresh message
        refresh() ;
    }

    /**
     * Only the file's name goes into the field; the directory is read from the selector when Save
     * is pressed. setText fires the document listener, which already refreshes before the explicit
     * refresh.
     */
    public void fileSelected(FileSelectionEvent evt)
    {
        if (! _init)
        {
            _filenameField.setText(evt.getSelectedFile().getName()) ;
            refresh() ;
        }
    }

    /**
     * Glue with weightx 1 on both sides of the label and the 30-column field keeps them centred in
     * the row.
     */
    private JPanel buildFilenamePanel()
    {
        JPanel pane = new JPanel() ;
        GridBagLayout gridbag = new GridBagLayout() ;
        GridBagConstraints c = new GridBagConstraints() ;
        pane.setLayout(gridbag) ;

        Component glue = Box.createGlue() ;
        c.weightx  = 1 ;
        gridbag.setConstraints(glue,c) ;
        pane.add(glue) ;

        c.weightx  = 0 ;
        JLabel label = 
            new JLabel(UbClient.LOCALES.getString("orders.Filename")+" ") ;
        gridbag.setConstraints(label,c) ;
        pane.add(label) ;

        _filenameField = new JTextField() ;
        // Every edit, including setText calls made by this class, re-runs refresh, so the Save
        // button tracks whether the field is empty.
        DocumentListener listener = new DocumentListener()
            {
                public void changedUpdate(DocumentEvent e)
                {
                    refresh() ;
                }
                public void insertUpdate(DocumentEvent e)
                {
                    refresh() ;
                }
                public void removeUpdate(DocumentEvent e)
                {
                    refresh() ;
                }
            } ;
        _filenameField.getDocument().addDocumentListener(listener) ;
        _filenameField.setColumns(30) ;
        gridbag.setConstraints(_filenameField,c) ;
        pane.add(_filenameField) ;

        glue = Box.createGlue() ;
        c.weightx  = 1 ;
        gridbag.setConstraints(glue,c) ;
        pane.add(glue) ;

        return pane ;
    }

    /**
     * Same layout as the load panel's message row: strut, icon, strut, text, then glue taking the
     * spare width.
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
     * Refresh report message.
     */
    private void refresh()
    {
        Image   icon    = null ;
        String  message = "" ;
        boolean button  = false ;
        // Only emptiness is checked: "" gives "orders.selectOrdersFile" and disables Save, while
        // any other text, even spaces, gives "orders.saveOrders" and enables it.
        if (_filenameField.getText().length() == 0)
        {
            icon    = ImageLoader.getMsgInfo() ;
            message = UbClient.LOCALES.getString("orders.selectOrdersFile") ;
        }
        else
        {
            button  = true ;
            icon    = ImageLoader.getMsgInfo() ;
            message = UbClient.LOCALES.getString("orders.saveOrders") ;
        }

        _saveButton.setEnabled(button) ;
        _msgIcon.setIcon(new ImageIcon(icon)) ;
        _msgText.setText(message) ;
        _messagePanel.repaint() ;
    }

    public void actionPerformed(ActionEvent e)
    {
        if (_saveButton.equals(e.getSource()))
        {
            String filename = _filenameField.getText() ;
            // The text after the last dot is replaced by "ord": "turn3.txt" has a dot at index 5
            // and becomes "turn3.ord"; "turn3" has no dot (-1) and becomes "turn3.ord"; ".ord" has
            // its dot at index 0, so nothing is cut and it becomes ".ord.ord".
            int index = filename.lastIndexOf(".") ;
            if (index > 0)
            {
                filename = filename.substring(0,index) ;
            }
            filename += ".ord" ;
            // The file goes in the selector's current directory, not necessarily the directory of
            // the selected file.
            File selected = new File(_fileselector.getSelectedDirectory(),filename) ;

            // Set current orders file
           _mainPanel.getOrderFile().setFile(selected) ;

           // Run save
            TeamSaveOrdersAction action =
                TeamSaveOrdersAction.getAction(_mainPanel,_lastPane,"") ;
            // The order file has just been set, and the save action is then run with the same
            // event.
            action.actionPerformed(e) ;
        }
    }
}
