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
import briviro.gui.client.team.panels.common.PlayerGeneralPanel;
import briviro.gui.client.team.panels.common.PlayerStatusPanel;
import briviro.gui.client.team.panels.common.PlayerUnknownCharacteristicsPanel;
import briviro.xml.XmlPlayerUnknownBasicIF;

/**
 * The panel used to display available rookies.
 */
public class RookieAvailablePanel extends TeamActionPanel implements
		ActionListener {
	public static final String ID = "RookieAvailablePanel";

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// Fields
	////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * The unique instance of the panel.
	 */
	private static RookieAvailablePanel _instance;
	/**
	 * The players model containing the list of players.
	 */
	private static TableModel _playersModel;

	/**
	 * The index of the current player to display.
	 */
	private int _playerIndex;
	/**
	 * Label containing players name.
	 */
	private JLabel _nameLabel;
	/**
	 * The tabbed pane which contains different player characteristics.
	 */
	private JTabbedPane _tpane;
	/**
	 * The button opening the previous available player.
	 */
	private JButton _lastPlayerBtn;
	/**
	 * The button opening the next available player.
	 */
	private JButton _nextPlayerBtn;

	/**
	 * Panel containing general info about a player.
	 */
	private PlayerGeneralPanel _generalPanel;
	/**
	 * Panel containing general characteristics about a player.
	 */
	private PlayerUnknownCharacteristicsPanel _characsPanel;
	/**
	 * Panel containing current status about a player.
	 */
	private PlayerStatusPanel _statusPanel;

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// Methods
	////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Gets a unique instance of the rookie available panel.
	 * 
	 * @param mainPanel
	 *            The main panel.
	 * @param lastPane
	 *            The previous pane used for the back action.
	 * @param params
	 *            The player index to display (an Integer) followed by the
	 *            players table model.
	 * @return The unique instance of the rookie available panel.
	 */
	public static final RookieAvailablePanel getInstance(
			TeamMainPanel mainPanel, TeamActionPanel lastPane, Object[] params) {
		// One panel is shared by the callers of a main panel. On reuse only the back target is
		// replaced, because the layout is built just once in the constructor.
		if (_instance != null && _instance._mainPanel == mainPanel)
			_instance._lastPane = lastPane;
		else
			_instance = new RookieAvailablePanel(mainPanel, lastPane);
		// params[0] must be an Integer and params[1] a TableModel, otherwise the casts throw. The
		// model is kept in a static field shared with the single instance.
		int index = ((Integer) params[0]).intValue();
		_playersModel = (TableModel) params[1];
		// The index must be set before reinit, because display reads it.
		_instance._playerIndex = index;
		_instance.reinit();
		return _instance;
	}

	/**
	 * Sole constructor.
	 * 
	 * @param mainPanel
	 *            The main panel.
	 * @param lastPane
	 *            The previous pane used for the back action.
	 */
	private RookieAvailablePanel(TeamMainPanel mainPanel,
			TeamActionPanel lastPane) {
		super(mainPanel, lastPane);
		initLayout();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see briviro.gui.client.team.panels.TeamActionPanel#reinit()
	 */
	public void reinit() {
		display();
		// Each opening returns to the first tab. Stepping between players with the buttons calls
		// only display, so the selected tab stays as it is.
		_tpane.setSelectedIndex(0);
	}

	/**
	 * Displays information about the current player.
	 */
	private void display() {
		_nameLabel.setText(getPlayer().getName());
		// Each button is enabled only when a neighbour exists, so navigation keeps the index
		// within 0 to getNbPlayers() - 1.
		_lastPlayerBtn.setEnabled(_playerIndex > 0);
		_nextPlayerBtn.setEnabled(_playerIndex + 1 < getNbPlayers());
		_generalPanel.setPlayer(getPlayer());
		_characsPanel.setPlayer(getPlayer());
		_statusPanel.setPlayer(getPlayer());
	}

	/**
	 * Initializes the layout of the panel.
	 */
	private void initLayout() {
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		setLayout(gridbag);

		// add title panel
		c.fill = GridBagConstraints.BOTH;
		// REMAINDER puts every component on its own row. The same constraints object is reused, so
		// fill and weightx carry over to each later component.
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 1;
		_nameLabel = TeamActionPanel.createTitlePanel(this, " ", gridbag, c);

		// add player tabbed pane
		JTabbedPane tpane = buildPlayerTabbedPane();
		// Only the tabbed pane gets vertical weight, so it takes all extra height while the struts
		// and buttons keep their preferred height.
		c.weighty = 1;
		gridbag.setConstraints(tpane, c);
		add(tpane);

		// add vertical strut
		Component strut = Box.createVerticalStrut(5);
		// The weight is reset here, otherwise the struts and buttons would also stretch
		// vertically.
		c.weighty = 0;
		gridbag.setConstraints(strut, c);
		add(strut);

		// add buttons panel
		JPanel pane = buildButtonPanel();
		c.weighty = 0;
		gridbag.setConstraints(pane, c);
		add(pane);

		// add vertical strut
		strut = Box.createVerticalStrut(5);
		c.weighty = 0;
		gridbag.setConstraints(strut, c);
		add(strut);
	}

	/**
	 * Builds the button panel used to navigate through players or to return to
	 * the previous screen.
	 * 
	 * @return The button panel.
	 */
	private JPanel buildButtonPanel() {
		JPanel pane = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);
		c.fill = GridBagConstraints.BOTH;
		c.anchor = GridBagConstraints.CENTER;

		// left glue
		Component glue = Box.createGlue();
		// Glue with weight 1 goes before, between and after the three buttons, which have weight
		// 0. Extra width is therefore split evenly and the buttons stay spaced and centred.
		c.weightx = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// back player button
		_lastPlayerBtn = new JButton(new ImageIcon(ImageLoader
				.getBackBtnImage()));
		_lastPlayerBtn.setPressedIcon(new ImageIcon(ImageLoader
				.getBackPressedBtnImage()));
		_lastPlayerBtn.setOpaque(false);
		_lastPlayerBtn.addActionListener(this);
		c.weightx = 0;
		gridbag.setConstraints(_lastPlayerBtn, c);
		pane.add(_lastPlayerBtn);

		// middle glue
		glue = Box.createGlue();
		c.weightx = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// back to previous screen button
		JButton btn = new JButton(TeamBackAction.getAction(_mainPanel,
				_lastPane));
		c.weightx = 0;
		gridbag.setConstraints(btn, c);
		pane.add(btn);

		// middle glue
		glue = Box.createGlue();
		c.weightx = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// forward player button
		_nextPlayerBtn = new JButton(new ImageIcon(ImageLoader
				.getNextBtnImage()));
		_nextPlayerBtn.setPressedIcon(new ImageIcon(ImageLoader
				.getNextPressedBtnImage()));
		_nextPlayerBtn.setOpaque(false);
		_nextPlayerBtn.addActionListener(this);
		c.weightx = 0;
		gridbag.setConstraints(_nextPlayerBtn, c);
		pane.add(_nextPlayerBtn);

		// right glue
		glue = Box.createGlue();
		c.weightx = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		return pane;
	}

	/**
	 * Builds the tabbed pane which displays different player characteristics.
	 * 
	 * @return The tabbed pane.
	 */
	private JTabbedPane buildPlayerTabbedPane() {
		_tpane = new JTabbedPane();
		_generalPanel = new PlayerGeneralPanel(null);
		_tpane.addTab(UbClient.LOCALES.getString("player.General"),
				_generalPanel);
		_characsPanel = new PlayerUnknownCharacteristicsPanel();
		_tpane.addTab(UbClient.LOCALES.getString("player.Characteristics"),
				_characsPanel);
		_statusPanel = new PlayerStatusPanel();
		_tpane.addTab(UbClient.LOCALES.getString("player.Status"), _statusPanel);
		return _tpane;
	}

	/**
	 * The current player to display.
	 */
	private XmlPlayerUnknownBasicIF getPlayer() {
		// Column -1 is not a displayed column. The model must return the whole player object for
		// it, or this cast fails.
		return (XmlPlayerUnknownBasicIF) _playersModel.getValueAt(_playerIndex,
				-1);
	}

	/**
	 * Gets the number of players in the players model.
	 * 
	 * @return The number of players.
	 */
	private int getNbPlayers() {
		return _playersModel.getRowCount();
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// ActionListener interface
	////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Moves to the previous or next player.
	 * 
	 * @param e
	 *            The event invoking the method.
	 */
	public void actionPerformed(ActionEvent e) {
		// The same listener serves both navigation buttons, told apart by the event source.
		if (e.getSource().equals(_lastPlayerBtn)) {
			_playerIndex--;
			display();
		} else if (e.getSource().equals(_nextPlayerBtn)) {
			_playerIndex++;
			display();
		}
	}
}
