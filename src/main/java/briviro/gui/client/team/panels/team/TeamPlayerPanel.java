/*
 * Shows one player from a players TableModel in a set of tabs, with previous and next buttons to
 * move through the model's rows and a button that goes back to the last screen. getInstance takes
 * an Integer row index in params[0] and a TableModel in params[1]. It stores the model in a static
 * field, sets the index, and calls reinit, which refreshes every tab and selects the first one.
 * Each display call passes the current row's player to all seven tab panels and enables the two
 * arrow buttons according to where the index is in the model.
 */
package briviro.gui.client.team.panels.team;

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
import briviro.gui.client.team.orders.MiscOrdersIF;
import briviro.gui.client.team.panels.TeamActionPanel;
import briviro.gui.client.team.panels.common.PlayerContractPanel;
import briviro.gui.client.team.panels.common.PlayerEvolutionPanel;
import briviro.gui.client.team.panels.common.PlayerGeneralPanel;
import briviro.gui.client.team.panels.common.PlayerKnownCharacteristicsPanel;
import briviro.gui.client.team.panels.common.PlayerStatisticsPanel;
import briviro.gui.client.team.panels.common.PlayerStatusPanel;
import briviro.gui.client.team.panels.common.PlayerTransplantsPanel;
import briviro.xml.XmlPlayerKnownBasicIF;

public class TeamPlayerPanel extends TeamActionPanel implements ActionListener
{
	// Identificator
	public static final String ID="TeamPlayerPanel";

	// Single Instance
	private static TeamPlayerPanel _instance;
	/**
	 * This is static, so getPlayer and getNbPlayers read whatever model the latest getInstance
	 * call passed in.
	 */
	private static TableModel _playersModel;
	/**
	 * params must hold an Integer at index 0 and a TableModel at index 1; any other types make the
	 * casts below throw ClassCastException.
	 */
	public static final TeamPlayerPanel getInstance(TeamMainPanel mainPanel,
													 TeamActionPanel lastPane,
													 Object[] params)
	{
		if (_instance!=null && _instance._mainPanel == mainPanel)
			_instance._lastPane=lastPane;
		else
			_instance=new TeamPlayerPanel(mainPanel,lastPane);
		int index=((Integer)params[0]).intValue();
		// The model has to be set before reinit, because display reads the player and the row
		// count through it.
		_playersModel=(TableModel)params[1];
		_instance._playerIndex=index;
		_instance.reinit();
		return _instance;
	}

	// Private attributes
	private int _playerIndex;
	private JLabel _nameLabel;
	private JTabbedPane _tpane;
	/**
	 * A field initializer runs after the super constructor has set _mainPanel and before
	 * initLayout, so the orders are ready when the general and contract tabs are built.
	 */
	private MiscOrdersIF _orders=_mainPanel.getOrderFile().getMiscOrders();

	private JButton _lastPlayerBtn;
	private JButton _nextPlayerBtn;

	private PlayerGeneralPanel   _generalPanel;
	private PlayerContractPanel  _contractPanel;
	private PlayerKnownCharacteristicsPanel _characsPanel;
	private PlayerStatusPanel    _statusPanel;
	private PlayerTransplantsPanel _transplantsPanel;
	private PlayerStatisticsPanel _statsPanel;
	private PlayerEvolutionPanel _evolutionPanel;

	// Private constructor
	private TeamPlayerPanel(TeamMainPanel mainPanel,
							TeamActionPanel lastPane)
	{
		super(mainPanel,lastPane);
		initLayout();
	}

	public void reinit()
	{
		display();
		// Opening the panel through getInstance always shows the first tab, while the arrow
		// buttons call display only and stay on the current tab.
		_tpane.setSelectedIndex(0);
	}

	// Display
	private void display()
	{
		_nameLabel.setText(getPlayer().getName());
		// With 12 rows, index 0 disables the previous button, and index 11 disables next because
		// 11+1<12 is false, so arrow clicks keep the index within 0..11.
		_lastPlayerBtn.setEnabled(_playerIndex>0);
		_nextPlayerBtn.setEnabled(_playerIndex+1<getNbPlayers());
		_generalPanel.setPlayer(getPlayer());
		_contractPanel.setPlayer(getPlayer());
		_characsPanel.setPlayer(getPlayer());
		_statusPanel.setPlayer(getPlayer());
		_transplantsPanel.setPlayer(getPlayer());
		_statsPanel.setPlayer(getPlayer());
		_evolutionPanel.setPlayer(getPlayer());
	}

	// Layout initialization
	private void initLayout()
	{
		GridBagLayout gridbag=new GridBagLayout();
		GridBagConstraints c=new GridBagConstraints();
		setLayout(gridbag);
		c.fill=GridBagConstraints.BOTH;
		c.gridwidth=GridBagConstraints.REMAINDER;
		c.weightx=1;

		// Title panel
		_nameLabel=TeamActionPanel.createTitlePanel(this,
			" ",gridbag,c);

		// Player panel
		JTabbedPane tpane=buildPlayerTabbedPane();
		// The tabs take all the extra height, while the struts and the button row keep their own
		// sizes.
		c.weighty=1;
		gridbag.setConstraints(tpane,c);
		add(tpane);

		// Strut
		Component strut=Box.createVerticalStrut(5);
		c.weighty=0;
		gridbag.setConstraints(strut,c);
		add(strut);

		// Button panel
		JPanel pane=buildButtonPanel();
		c.weighty=0;
		gridbag.setConstraints(pane,c);
		add(pane);
		
		// Strut
		strut=Box.createVerticalStrut(5);
		c.weighty=0;
		gridbag.setConstraints(strut,c);
		add(strut);
	}

	// Button panel
	private JPanel buildButtonPanel()
	{
		JPanel pane=new JPanel();
		GridBagLayout gridbag=new GridBagLayout();
		GridBagConstraints c=new GridBagConstraints();
		pane.setLayout(gridbag);
		c.fill=GridBagConstraints.BOTH;
		c.anchor=GridBagConstraints.CENTER;

		Component glue=Box.createGlue();
		// Four glues of equal weight alternate with three buttons of weight 0, which spreads the
		// previous, back and next buttons evenly across the row.
		c.weightx=1;
		gridbag.setConstraints(glue,c);
		pane.add(glue);
		
		_lastPlayerBtn=new JButton(new ImageIcon(ImageLoader.getBackBtnImage()));
		_lastPlayerBtn.setPressedIcon(
			new ImageIcon(ImageLoader.getBackPressedBtnImage()));
		_lastPlayerBtn.setOpaque(false);
		_lastPlayerBtn.addActionListener(this);
		c.weightx=0;
		gridbag.setConstraints(_lastPlayerBtn,c);
		pane.add(_lastPlayerBtn);

		glue=Box.createGlue();
		c.weightx=1;
		gridbag.setConstraints(glue,c);
		pane.add(glue);

		// The back action is fetched once, with the _lastPane given to the constructor, because
		// the button row is built only when the panel is made.
		JButton btn=new JButton(TeamBackAction.getAction(_mainPanel,_lastPane));
		c.weightx=0;
		gridbag.setConstraints(btn,c);
		pane.add(btn);

		glue=Box.createGlue();
		c.weightx=1;
		gridbag.setConstraints(glue,c);
		pane.add(glue);

		_nextPlayerBtn=new JButton(new ImageIcon(ImageLoader.getNextBtnImage()));
		_nextPlayerBtn.setPressedIcon(
			new ImageIcon(ImageLoader.getNextPressedBtnImage()));
		_nextPlayerBtn.setOpaque(false);
		_nextPlayerBtn.addActionListener(this);
		c.weightx=0;
		gridbag.setConstraints(_nextPlayerBtn,c);
		pane.add(_nextPlayerBtn);

		glue=Box.createGlue();
		c.weightx=1;
		gridbag.setConstraints(glue,c);
		pane.add(glue);

		return pane;
	}

	// Player panel
	private JTabbedPane buildPlayerTabbedPane()
	{
		_tpane=new JTabbedPane();
		_generalPanel=new PlayerGeneralPanel(_orders);
		_tpane.addTab(UbClient.LOCALES.getString("player.General"),_generalPanel);
		_contractPanel=new PlayerContractPanel(_orders);
		_tpane.addTab(UbClient.LOCALES.getString("player.Contract"),_contractPanel);
		_characsPanel=new PlayerKnownCharacteristicsPanel();
		_tpane.addTab(UbClient.LOCALES.getString("player.Characteristics"),_characsPanel);
		_statusPanel=new PlayerStatusPanel();
		_tpane.addTab(UbClient.LOCALES.getString("player.Status"),_statusPanel);
		_transplantsPanel=new PlayerTransplantsPanel(
			_mainPanel.getReport(),
			_mainPanel.getOrderFile().getTransplantOrders(),
			_mainPanel.getReport().getTransplants());
		_tpane.addTab(UbClient.LOCALES.getString("player.Transplants"),_transplantsPanel);
		_statsPanel=new PlayerStatisticsPanel();
		_tpane.addTab(UbClient.LOCALES.getString("player.Statistics"),_statsPanel);
		_evolutionPanel=new PlayerEvolutionPanel();
		_tpane.addTab(UbClient.LOCALES.getString("player.Evolution"),_evolutionPanel);
		return _tpane;
	}

	// Get player
	private XmlPlayerKnownBasicIF getPlayer()
	{
		// This relies on the model returning the whole player object of a row when asked for
		// column -1.
		return (XmlPlayerKnownBasicIF)_playersModel.getValueAt(_playerIndex,-1);
		
	}

	private int getNbPlayers()
	{
		return _playersModel.getRowCount();
	}

	// Listener
	public void actionPerformed (ActionEvent e)
	{
		// The buttons are compared by identity through equals, so any other source does nothing.
		if (e.getSource().equals(_lastPlayerBtn))
		{
			_playerIndex--;
			display();
		}
		else if (e.getSource().equals(_nextPlayerBtn))
		{
			_playerIndex++;
			display();
		}
	}
}
