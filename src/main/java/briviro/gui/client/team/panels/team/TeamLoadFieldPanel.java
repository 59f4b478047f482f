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

import briviro.GameConstants;
import briviro.gui.client.ImageLoader;
import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.actions.TeamBackAction;
import briviro.gui.client.team.panels.TeamActionPanel;

/**
 * Lets the user pick a ".jpg" image as the stadium field. Load gives it to the stadium orders,
 * which show it in the report and send it with the orders. One instance is shared and reused
 * each time the panel is shown.
 */
public class TeamLoadFieldPanel extends TeamActionPanel
    implements FileSelectionListener, ActionListener
{
    public static final String ID = "TeamLoadFieldPanel";

    private static TeamLoadFieldPanel _instance = null ;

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

    /**
     * Only the first call builds the panel with mainPanel. Later calls just replace _lastPane.
     * reinit always runs, so the selection follows the field file of the stadium orders.
     */
    public static final TeamLoadFieldPanel getInstance(
        TeamMainPanel mainPanel, TeamActionPanel lastPane)
    {
        if (_instance != null)
        {
            _instance._lastPane = lastPane ;
        }
        else
        {
            _instance = new TeamLoadFieldPanel(mainPanel,lastPane) ;
        }
        _instance.reinit() ;
        return _instance ;
    }

    private TeamLoadFieldPanel(TeamMainPanel mainPanel, TeamActionPanel lastPane)
    {
        super(mainPanel,lastPane) ;
        initLayout() ;
    }

    /**
     * Selects the field file already ordered, if it still exists; otherwise the selector keeps
     * its previous selection.
     */
    public void reinit()
    {
        File file = _mainPanel.getOrderFile().getStadiumOrders().getFieldFile() ;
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
     * is wider, higher or heavier than GameConstants allows for a field, shows an error. Load is
     * enabled only in the remaining case.
     */
    private void refresh(File file)
    {
        Image   icon    = ImageLoader.getMsgInfo() ;
        String  message = UbClient.LOCALES.getString("stadium.selectFieldFile") ;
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
            else if (image.getIconWidth() > GameConstants.FIELDIMG_WIDTH
                     || image.getIconHeight() > GameConstants.FIELDIMG_HEIGHT
                     || file.length() > GameConstants.FIELDIMG_MAXSIZE)
            {
                icon    = ImageLoader.getMsgError() ;
                message = new StringBuffer()
                    .append(UbClient.LOCALES.getString("team.imageTooBig")).append(" ")
                    .append(GameConstants.FIELDIMG_WIDTH).append("x")
                    .append(GameConstants.FIELDIMG_HEIGHT).append(", ")
                    .append(GameConstants.FIELDIMG_MAXSIZE).toString() ;
            }
            else
            {
                button  = true ;
                _file   = file ;
                message = UbClient.LOCALES.getString("stadium.loadField") ;
            }
        }

        _loadButton.setEnabled(button) ;
        _msgIcon.setIcon(new ImageIcon(icon)) ;
        _msgText.setText(message) ;
        _messagePanel.repaint() ;
    }

    /**
     * Load orders the checked file as the new field, then both buttons go back to the previous
     * pane, which listens to the stadium orders and shows the new field.
     */
    public void actionPerformed(ActionEvent e)
    {
        if (_loadButton.equals(e.getSource()))
        {
            _mainPanel.getOrderFile().getStadiumOrders().setField(_file.getPath(),null) ;
        }
        TeamBackAction.getAction(_mainPanel,_lastPane).actionPerformed(e) ;
    }
}
