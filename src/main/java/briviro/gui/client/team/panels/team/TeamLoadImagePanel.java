package briviro.gui.client.team.panels.team;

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
import briviro.gui.client.team.panels.TeamActionPanel;

/**
 * Lets the user pick a ".jpg" image that Load gives to the orders, which show it in the report
 * and send it with the orders. The field and the logo screens differ only in their texts, their
 * size limits and the orders they fill.
 */
abstract class TeamLoadImagePanel extends TeamActionPanel
    implements FileSelectionListener, ActionListener
{
    private FileSelector _fileselector ;
    private JButton      _loadButton ;
    private JButton      _cancelButton ;
    private JPanel       _messagePanel ;
    private JLabel       _msgIcon ;
    private JLabel       _msgText ;

    /**
     * The last file checked by refresh; Load is enabled only while it is a usable image.
     */
    private File         _file ;

    private final String _selectKey ;
    private final String _loadKey ;
    private final int    _maxWidth ;
    private final int    _maxHeight ;
    private final int    _maxSize ;

    TeamLoadImagePanel(TeamMainPanel mainPanel, TeamActionPanel lastPane, String selectKey,
                       String loadKey, int maxWidth, int maxHeight, int maxSize)
    {
        super(mainPanel,lastPane) ;
        _selectKey = selectKey ;
        _loadKey   = loadKey ;
        _maxWidth  = maxWidth ;
        _maxHeight = maxHeight ;
        _maxSize   = maxSize ;
        initLayout() ;
    }

    /** The image file already ordered, or null. */
    abstract File getOrderedFile() ;

    /** Orders the image file of this path. */
    abstract void order(String path) ;

    /**
     * Selects the file already ordered, if it still exists; otherwise the selector keeps its
     * previous selection.
     */
    public void reinit()
    {
        File file = getOrderedFile() ;
        if (file != null && file.isFile())
        {
            _fileselector.setSelectedFile(file) ;
        }
        refresh(_fileselector.getSelectedFile()) ;
    }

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

        // File selection, starting in the working directory
        File directory = new File(System.getProperty("user.dir")) ;
        FilenameFilter filter = new ExtensionFilenameFilter(new String[] {".jpg", ".jpeg"}) ;
        _fileselector = new FileSelector(directory,filter) ;
        _fileselector.addFileSelectionListener(this) ;
        c.weighty = 1.0 ;
        c.fill    = GridBagConstraints.BOTH ;
        gridbag.setConstraints(_fileselector,c) ;
        add(_fileselector) ;

        // Load and Cancel side by side in the last row
        _loadButton = new JButton(UbClient.LOCALES.getString("Load")) ;
        _loadButton.addActionListener(this) ;
        c.weighty   = 1 ;
        c.fill      = GridBagConstraints.NONE ;
        c.gridwidth = 1 ;
        gridbag.setConstraints(_loadButton,c) ;
        add(_loadButton) ;

        _cancelButton = new JButton(UbClient.LOCALES.getString("Cancel")) ;
        _cancelButton.addActionListener(this) ;
        gridbag.setConstraints(_cancelButton,c) ;
        add(_cancelButton) ;
    }

    public void fileSelected(FileSelectionEvent evt)
    {
        refresh(evt.getSelectedFile()) ;
    }

    /**
     * Fixed preferred size of 300x75: icon and text after 50-pixel struts, kept left by a glue.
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
        gridbag.setConstraints(_msgIcon,c) ;
        pane.add(_msgIcon) ;

        strut = Box.createHorizontalStrut(50) ;
        gridbag.setConstraints(strut,c) ;
        pane.add(strut) ;

        _msgText   = new JLabel() ;
        gridbag.setConstraints(_msgText,c) ;
        pane.add(_msgText) ;

        Component glue = Box.createGlue() ;
        c.weightx  = 1 ;
        gridbag.setConstraints(glue,c) ;
        pane.add(glue) ;

        return pane ;
    }

    /**
     * A null or directory selection asks for a file. A file that is not a readable image, or that
     * is wider, higher or heavier than its limits allow, shows an error. Load is
     * enabled only in the remaining case.
     */
    private void refresh(File file)
    {
        Image   icon    = ImageLoader.getMsgInfo() ;
        String  message = UbClient.LOCALES.getString(_selectKey) ;
        boolean button  = false ;
        _file = null ;

        if (file != null && file.isFile())
        {
            // ImageIcon loads the image synchronously; -1 means it could not be read.
            ImageIcon image = new ImageIcon(file.getPath()) ;
            if (image.getIconWidth() <= 0 || image.getIconHeight() <= 0)
            {
                icon    = ImageLoader.getMsgError() ;
                message = UbClient.LOCALES.getString("team.imageInvalid") ;
            }
            else if (image.getIconWidth() > _maxWidth
                     || image.getIconHeight() > _maxHeight
                     || file.length() > _maxSize)
            {
                icon    = ImageLoader.getMsgError() ;
                message = new StringBuffer()
                    .append(UbClient.LOCALES.getString("team.imageTooBig")).append(" ")
                    .append(_maxWidth).append("x")
                    .append(_maxHeight).append(", ")
                    .append(_maxSize).toString() ;
            }
            else
            {
                button  = true ;
                _file   = file ;
                message = UbClient.LOCALES.getString(_loadKey) ;
            }
        }

        _loadButton.setEnabled(button) ;
        _msgIcon.setIcon(new ImageIcon(icon)) ;
        _msgText.setText(message) ;
        _messagePanel.repaint() ;
    }

    /**
     * Load orders the checked file, then both buttons go back to the previous pane, which listens
     * to the orders and shows the new image.
     */
    public void actionPerformed(ActionEvent e)
    {
        if (_loadButton.equals(e.getSource()))
        {
            order(_file.getPath()) ;
        }
        TeamBackAction.getAction(_mainPanel,_lastPane).actionPerformed(e) ;
    }
}
