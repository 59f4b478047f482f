/*
 * Shows one row of a table model as a player, spread over six tabs, with arrow buttons that step
 * to the previous or next row. getInstance keeps one shared instance and stores the row index and
 * the model. It then calls reinit, which fills every tab and selects the first one. A different
 * main panel causes a fresh instance to be built. Each player lookup reads column -1 of the
 * current row, so the model must answer that column with the player object.
 */
package briviro.gui.client.team.panels.transfers;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.table.TableModel;

import briviro.gui.client.ImageLoader;
import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.actions.TeamBackAction;
import briviro.gui.client.team.panels.TeamActionPanel;
import briviro.gui.client.team.panels.common.PlayerContractPanel;
import briviro.gui.client.team.panels.common.PlayerGeneralPanel;
import briviro.gui.client.team.panels.common.PlayerStatisticsPanel;
import briviro.gui.client.team.panels.common.PlayerStatusPanel;
import briviro.gui.client.team.panels.common.PlayerTransplantsPanel;
import briviro.gui.client.team.panels.common.PlayerUnknownCharacteristicsPanel;
import briviro.xml.XmlPlayerUnknownBasicIF;

public class TransferListPlayerPanel extends TeamActionPanel implements ActionListener {
  public static final String ID = "TransferListPlayerPanel";
  
  private static TransferListPlayerPanel _instance;
  /**
   * params[0] must be an Integer row index and params[1] the TableModel whose column -1 yields the
   * player object. Another mainPanel than the instance's builds the instance anew.
   */
  public static final TransferListPlayerPanel getInstance(TeamMainPanel mainPanel, TeamActionPanel lastPane, Object[] params) {
    // Reuse depends on identity: only the very same main panel object keeps the existing instance.
    // Any other main panel rebuilds every component.
    if ( _instance != null && _instance._mainPanel == mainPanel )
      _instance._lastPane = lastPane;
    else
      _instance = new TransferListPlayerPanel(mainPanel, lastPane);
    
    int index = ((Integer)params[0]).intValue();
    // The model is stored before reinit because display reads it through getPlayer and
    // getNbPlayers.
    _playersModel = (TableModel)params[1];
    
    _instance._playerIndex = index;

    // Must run after the index and model are set, or display would show the previous player.
    _instance.reinit();

    return _instance;
  }
  
  /**
   * Static, so every instance shares whichever model getInstance received last.
   */
  private static TableModel _playersModel;
  /**
   * Zero-based row in _playersModel. The arrow buttons keep it between 0 and the row count minus
   * one.
   */
  private int _playerIndex;
  
  private JLabel _nameLabel;
  private JTabbedPane _tpane;
  private JButton _lastPlayerBtn;
  private JButton _nextPlayerBtn;
  
  private PlayerGeneralPanel _generalPanel;
  private PlayerContractPanel _contractPanel;
  private PlayerUnknownCharacteristicsPanel _characsPanel;
  private PlayerStatusPanel _statusPanel;
  private PlayerTransplantsPanel _transplantsPanel;
  private PlayerStatisticsPanel _statsPanel;

  private TransferListPlayerPanel(TeamMainPanel mainPanel, TeamActionPanel lastPane) {
    super(mainPanel, lastPane);
    
    initLayout();
  }
  
  /**
   * Entering the panel always returns to the first tab, while arrow navigation through display
   * alone keeps the tab the user chose.
   */
  public void reinit() {
    display();
    
    _tpane.setSelectedIndex(0);
  }
  
  private void display() {
    // Each getPlayer call reads the model again. If the model is re-sorted meanwhile, the same
    // index can point to another player.
    _nameLabel.setText(getPlayer().getName());
    
    // With 3 rows, index 0 disables previous and index 2 disables next, because 2+1 < 3 is false.
    // With one row, both buttons are disabled.
    _lastPlayerBtn.setEnabled(_playerIndex > 0);
    _nextPlayerBtn.setEnabled(_playerIndex+1 < getNbPlayers());
    
    _generalPanel.setPlayer(getPlayer());
    _contractPanel.setPlayer(getPlayer());
    _characsPanel.setPlayer(getPlayer());
    _statusPanel.setPlayer(getPlayer());
    _transplantsPanel.setPlayer(getPlayer());
    _statsPanel.setPlayer(getPlayer());
  }

  private void initLayout() {
    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    this.setLayout( gridbag );

    c.fill = GridBagConstraints.BOTH;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.weightx = 1.0;
    // The title label starts as a single space and gets the player's name in display.
    _nameLabel = createTitlePanel(this, " ", gridbag, c);
    
    JTabbedPane tpane = buildPlayerTabbedPane();
    // Only the tabbed pane has vertical weight, so it takes all extra height while the struts and
    // button row keep their preferred height.
    c.weighty = 1.0;
    gridbag.setConstraints(tpane, c);
    this.add(tpane);
    
    Component strut = Box.createVerticalStrut(5);
    c.weighty = 0;
    gridbag.setConstraints(strut, c);
    this.add(strut);
    
    JPanel pane = buildButtonPanel();
    c.weighty = 0;
    gridbag.setConstraints(pane, c);
    this.add(pane);
    
    strut = Box.createVerticalStrut(5);
    c.weighty = 0;
    gridbag.setConstraints(strut, c);
    this.add(strut);
  }
  
  private JPanel buildButtonPanel() {
    JPanel pane = new JPanel();
    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    pane.setLayout(gridbag);
    
    c.fill = GridBagConstraints.BOTH;
    c.anchor = GridBagConstraints.CENTER;

    // Five glues of weight 1 surround the three zero-weight buttons, so extra width is shared
    // equally and the buttons stay evenly spaced and centred.
    Component glue = Box.createGlue();
    c.weightx = 1.0;
    gridbag.setConstraints(glue, c);
    pane.add(glue);
    
    _lastPlayerBtn = new JButton(new ImageIcon(ImageLoader.getBackBtnImage()));
    _lastPlayerBtn.setPressedIcon(new ImageIcon(ImageLoader.getBackPressedBtnImage()));
    _lastPlayerBtn.setOpaque(false);
    _lastPlayerBtn.addActionListener(this);
    c.weightx = 0.0;
    gridbag.setConstraints(_lastPlayerBtn, c);
    pane.add(_lastPlayerBtn);

    glue = Box.createGlue();
    c.weightx = 1.0;
    gridbag.setConstraints(glue, c);
    pane.add(glue);
    
    // The back button's action is built from _mainPanel and _lastPane as they stand when the panel
    // is constructed.
    JButton btn = new JButton(TeamBackAction.getAction(_mainPanel, _lastPane));
    c.weightx = 0.0;
    gridbag.setConstraints(btn, c);
    pane.add(btn);
    
    glue = Box.createGlue();
    c.weightx = 1.0;
    gridbag.setConstraints(glue, c);
    pane.add(glue);
    
    _nextPlayerBtn = new JButton(new ImageIcon(ImageLoader.getNextBtnImage()));
    _nextPlayerBtn.setPressedIcon(new ImageIcon(ImageLoader.getNextPressedBtnImage()));
    _nextPlayerBtn.setOpaque(false);
    _nextPlayerBtn.addActionListener(this);
    c.weightx = 0.0;
    gridbag.setConstraints(_nextPlayerBtn, c);
    pane.add(_nextPlayerBtn);

    glue = Box.createGlue();
    c.weightx = 1.0;
    gridbag.setConstraints(glue, c);
    pane.add(glue);
    
    return pane;
  }

  private JTabbedPane buildPlayerTabbedPane() {
    _tpane = new JTabbedPane();
    
    // The sub-panels start with no player. display gives each one the current player.
    _generalPanel = new PlayerGeneralPanel(null);
    _tpane.addTab(UbClient.LOCALES.getString("player.General"), _generalPanel);
    
    _contractPanel = new PlayerContractPanel(null);
    _tpane.addTab(UbClient.LOCALES.getString("player.Contract"), _contractPanel);
    
    _characsPanel = new PlayerUnknownCharacteristicsPanel();
    _tpane.addTab(UbClient.LOCALES.getString("player.Characteristics"), _characsPanel);
    
    _statusPanel = new PlayerStatusPanel();
    _tpane.addTab(UbClient.LOCALES.getString("player.Status"), _statusPanel);
    
    // The transplants panel takes the main panel's report once, at construction.
    _transplantsPanel = new PlayerTransplantsPanel(_mainPanel.getReport(), null, null);
    _tpane.addTab(UbClient.LOCALES.getString("player.Transplants"), _transplantsPanel);
    
    _statsPanel = new PlayerStatisticsPanel();
    _tpane.addTab(UbClient.LOCALES.getString("player.Statistics"), _statsPanel);

    return _tpane;
  }
  
  // column -1 of the model holds the player object itself
  private XmlPlayerUnknownBasicIF getPlayer() { return (XmlPlayerUnknownBasicIF) _playersModel.getValueAt(_playerIndex, -1); }
  private int getNbPlayers() { return _playersModel.getRowCount(); }

  /**
   * Because the buttons are disabled at the ends, a click moves the index only within range.
   * display then refreshes the tabs without changing the selected one.
   */
  public void actionPerformed(ActionEvent e) {
    if ( e.getSource().equals(_lastPlayerBtn) ) {
      _playerIndex--;
      display();
    } else if ( e.getSource().equals(_nextPlayerBtn) ) {
      _playerIndex++;
      display();
    }
  }
}
