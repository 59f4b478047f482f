/*
 * Lets the user pick a team report (.ubt or .zip) from the remembered team report folder, checks
 * it on a background thread and shows an icon and a message above the chooser. Every chooser
 * selection goes to refresh. For a non-directory file, refresh stores a new report in m_report,
 * interrupts the previous check thread and starts one that enables Load only when isReportOk holds
 * after loading. getParameters passes m_report on and saves its folder as the team report folder.
 */
package briviro.gui.client.panels;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.io.File;
import java.io.FilenameFilter;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lefebvre.tools.graphics.fileselection.ExtensionFilenameFilter;
import lefebvre.tools.graphics.fileselection.FileSelectionEvent;
import lefebvre.tools.graphics.fileselection.FileSelectionListener;
import lefebvre.tools.graphics.fileselection.FileSelector;

import briviro.gui.ClientConfiguration;
import briviro.gui.client.ImageLoader;
import briviro.gui.client.UbClient;
import briviro.gui.client.actions.BackAction;
import briviro.gui.client.actions.NewScreenAction;
import briviro.gui.client.graphics.ActionButton;
import briviro.xml.VersionFile;
import briviro.xml.ZipXmlReport;

public class SelectTeamReportPanel extends ActionPanel
                                   implements FileSelectionListener
{
  public static final String ID = "SelectTeamReportPanel";
  
  ActionButton m_loadButton;
  ZipXmlReport m_report;
  
  JPanel m_messagePanel;
  JLabel m_msgIcon;
  JLabel m_msgText;
  
  /**
   * initLayout must run before refresh(null), because refresh writes to the button, labels and
   * message panel that it creates.
   */
  public SelectTeamReportPanel(ActionPanel lastPane)
  {
    super(lastPane);
    
    initLayout();
    
    refresh(null);
  } // end public SelectTeamReportPanel(ActionPanel lastPane)
  
  /**
   * The shared constraints carry over between components. REMAINDER gives the message panel and
   * the chooser a full row each, and the reset to gridwidth 1 puts Load and Back side by side on
   * the last row.
   */
  private void initLayout()
  {
    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    setLayout(gridbag);
    
    c.weightx = 1.0;
    c.anchor = GridBagConstraints.CENTER;
    c.gridwidth = GridBagConstraints.REMAINDER;
    m_messagePanel = buildMessagePanel();
    // Zero vertical weight holds the message panel at its preferred height, while the chooser
    // takes the spare height.
    c.weighty = 0.0;
    c.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(m_messagePanel, c);
    add(m_messagePanel);
    
    // Starts in the folder that getParameters last saved.
    File directory = new File(ClientConfiguration.getTeamReportDirectory());
    String[] extensions = {".ubt", ".zip"};
    FilenameFilter filter = new ExtensionFilenameFilter(extensions);
    FileSelector chooser = new FileSelector(directory, filter);
    chooser.addFileSelectionListener(this);
    c.weighty = 1.0;
    c.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(chooser, c);
    add(chooser);
    
    m_loadButton = new ActionButton(NewScreenAction.getAction(
                                      UbClient.LOCALES.getString("Load"),
                                      "TeamMainPanel", this));
    c.weighty = 1.0;
    c.fill = GridBagConstraints.NONE;
    c.gridwidth = 1;
    gridbag.setConstraints(m_loadButton, c);
    add(m_loadButton);
    
    ActionButton btn = new ActionButton(BackAction.getAction(_lastPane));
    c.weighty = 1.0;
    c.fill = GridBagConstraints.NONE;
    c.gridwidth = 1;
    gridbag.setConstraints(btn, c);
    add(btn);
  } // end private void initLayout()
  
  /**
   * Hands the last selected report to the next screen on Load, and keeps its folder as the team
   * report folder. It stays null until a file has been picked.
   */
  public Object[] getParameters()
  {
    Object[] params = new Object[1];
    params[0] = m_report;
    // The parent is taken from the absolute file, so a bare relative name still yields a folder;
    // for /teams/t1.ubt it saves /teams.
    ClientConfiguration.setTeamReportDirectory(m_report.getFile().getAbsoluteFile().getParent());
    return params;
  } // end public Object[] getParameters()
  
  public void fileSelected(FileSelectionEvent evt)
  {
    // Every selection is passed on. Null or a directory resets the prompt and disables Load while
    // m_report keeps its last value; any other path, existing or not, starts a check.
    refresh(evt.getSelectedFile());
  } // end public void fileSelected(FileSelectionEvent evt)
  
  /**
   * Builds a 400x75 panel with one centred row: a 50-pixel strut, the icon label, a 50-pixel
   * strut, the text label, and glue whose weight takes all extra width. Assigns m_msgIcon and
   * m_msgText as it goes.
   */
  private JPanel buildMessagePanel()
  {
    JPanel pane = new JPanel();
    pane.setPreferredSize(new Dimension(400, 75));
    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    pane.setLayout(gridbag);
    
    c.weighty = 1.0;
    c.anchor = GridBagConstraints.CENTER;
    
    Component strut = Box.createHorizontalStrut(50);
    c.weightx = 0.0;
    gridbag.setConstraints(strut, c);
    pane.add(strut);
    
    // Status icon.
    m_msgIcon = new JLabel();
    c.weightx = 0.0;
    gridbag.setConstraints(m_msgIcon, c);
    pane.add(m_msgIcon);
    
    strut = Box.createHorizontalStrut(50);
    c.weightx = 0.0;
    gridbag.setConstraints(strut, c);
    pane.add(strut);
    
    // Status label.
    m_msgText = new JLabel();
    c.weightx = 0.0;
    gridbag.setConstraints(m_msgText, c);
    pane.add(m_msgText);
    
    Component glue = Box.createGlue();
    c.weightx = 1.0;
    gridbag.setConstraints(glue, c);
    pane.add(glue);
    
    return pane;
  } // end private JPanel buildMessagePanel()
  
  /**
   * The latest check thread, kept so the next selection can interrupt it.
   */
  private Thread m_loadThread = null;
  
  private void refresh(File reportFile)
  {
    if (reportFile != null && !reportFile.isDirectory())
    {
      // m_report is replaced before the check starts, and the final copy keeps the thread on this
      // report after a later selection replaces m_report.
      m_report = new ZipXmlReport(reportFile);
      final ZipXmlReport report = m_report;
      
      // Only sets the interrupt flag. The old thread finishes any load in progress, then sees the
      // flag and exits without updating the panel.
      if (m_loadThread != null && m_loadThread.isAlive())
        m_loadThread.interrupt();
      
      m_loadThread = new Thread()
      {
        public void run()
        {
          Image icon = null;
          String message = "";
          boolean button = false;
      
          // Loading state with Load disabled, so a button enabled for the previous report cannot
          // be used while this one is read.
          m_msgIcon.setIcon(new ImageIcon(ImageLoader.getMsgInfo()));
          m_msgText.setText(UbClient.LOCALES.getString("report.loading"));
          m_loadButton.setEnabled(false);
      
          icon = ImageLoader.getMsgInfo();
          message = UbClient.LOCALES.getString("report.selectTeamReport");
      
          if (isInterrupted())
            return;
          
          report.load(UbClient.DEBUG);
          
          // An interrupted load has been replaced by a newer selection and leaves the panel to it.
          if (isInterrupted())
          {
            return;
          } // end if (isInterrupted())
          else if (!report.isReportOk())
          {
            // A report whose isReportOk is false after loading is shown as invalid, and Load stays
            // disabled.
            icon = ImageLoader.getMsgError();
            message = UbClient.LOCALES.getString("report.invalidTeamReport");
          } // end else if (!m_report.isReportOk())
          else
          {
            button = true;
            
            VersionFile version = report.getVersionFile();
            // The result of isReleaseEnough against "1.702" and the report's stored client version
            // picks the load message or the newerClient warning; Load is enabled in both cases.
            if (VersionFile.isReleaseEnough("1.702",
                                            version.getUbClientVersion()))
            {
              icon = ImageLoader.getMsgInfo();
              message = UbClient.LOCALES.getString("report.loadTeamReport");
            } // end if (VersionFile.isReleaseEnough("1.702",
              //                                   version.getUbClientVersion())
            else
            {
              icon = ImageLoader.getMsgWarning();
              message = UbClient.LOCALES.getString("report.newerClient");
            } // end else
          } // end else
      
          m_loadButton.setEnabled(button);
          m_msgIcon.setIcon(new ImageIcon(icon));
          m_msgText.setText(message);
          m_messagePanel.repaint();
        } // end public void run()
      };
      
      m_loadThread.start();
    } // end if (reportFile != null && !reportFile.isDirectory())
    else
    {
      // Prompt state for null or a directory, and for the initial call from the constructor.
      m_loadButton.setEnabled(false);
      m_msgIcon.setIcon(new ImageIcon(ImageLoader.getMsgInfo()));
      m_msgText.setText(UbClient.LOCALES.getString("report.selectTeamReport"));
      m_messagePanel.repaint();
    } // end else
  } // end private void refresh(File reportFile)
} // end public class SelectTeamReportPanel extends ActionPanel
