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
import briviro.gui.client.team.panels.TeamActionPanel;
import briviro.gui.client.team.panels.common.PlayerEvolutionPanel;
import briviro.gui.client.team.panels.common.PlayerGeneralPanel;
import briviro.gui.client.team.panels.common.PlayerKnownCharacteristicsPanel;
import briviro.gui.client.team.panels.common.PlayerStatisticsPanel;
import briviro.gui.client.team.panels.common.PlayerStatusPanel;
import briviro.gui.client.team.panels.common.RookieContractPanel;
import briviro.xml.rookieCenter.XmlTrainedRookieIF;

/**
 * Card of one trained rookie of the rookie center, with previous/next buttons. The contract tab
 * signs the rookie once training is over, or dismisses it (RookieContractPanel).
 */
public class TeamRookiePanel extends TeamActionPanel implements ActionListener
{
	// Identificator
	public static final String ID="TeamRookiePanel";

	// Single Instance
	private static TeamRookiePanel _instance;
	/**
	 * Static and replaced on every getInstance call, so the previous model is dropped.
	 */
	private static TableModel _rookiesModel;
	/**
	 * params[0] must be an Integer row index and params[1] the TableModel, whose column -1 gives
	 * the XmlTrainedRookieIF of a row.
	 */
	public static final TeamRookiePanel getInstance(TeamMainPanel mainPanel,
													TeamActionPanel lastPane,
													Object[] params)
	{
		if (_instance!=null && _instance._mainPanel == mainPanel)
			_instance._lastPane=lastPane;
		else
			_instance=new TeamRookiePanel(mainPanel,lastPane);
		// The model and index must be set before reinit(), because display() reads both.
		_rookiesModel=(TableModel)params[1];
		_instance._rookieIndex=((Integer)params[0]).intValue();
		_instance.reinit();
		return _instance;
	}

	// Private attributes
	private int _rookieIndex;
	private JLabel _nameLabel;
	private JTabbedPane _tpane;

	private JButton _lastRookieBtn;
	private JButton _nextRookieBtn;

	private PlayerGeneralPanel   _generalPanel;
	private RookieContractPanel  _contractPanel;
	private PlayerKnownCharacteristicsPanel _characsPanel;
	private PlayerStatusPanel    _statusPanel;
	private PlayerStatisticsPanel _statsPanel;
	private PlayerEvolutionPanel _evolutionPanel;

	// Private constructor
	private TeamRookiePanel(TeamMainPanel mainPanel,
							TeamActionPanel lastPane)
	{
		super(mainPanel,lastPane);
		initLayout();
	}

	/**
	 * Called on every getInstance call. It returns to the first tab; the back and next buttons
	 * call only display(), so the current tab is kept.
	 */
	public void reinit()
	{
		display();
		_tpane.setSelectedIndex(0);
	}

	// Display
	private void display()
	{
		XmlTrainedRookieIF rookie=getRookie();
		_nameLabel.setText(rookie.getName());
		// Each button is enabled only when a neighbouring row exists.
		_lastRookieBtn.setEnabled(_rookieIndex>0);
		_nextRookieBtn.setEnabled(_rookieIndex+1<_rookiesModel.getRowCount());
		_generalPanel.setPlayer(rookie);
		_contractPanel.setPlayer(rookie);
		_characsPanel.setPlayer(rookie);
		_statusPanel.setPlayer(rookie);
		_statsPanel.setPlayer(rookie);
		_evolutionPanel.setPlayer(rookie);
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

		// Rookie panel
		JTabbedPane tpane=buildRookieTabbedPane();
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

	// Button panel: previous, back and next, spread evenly by glues
	private JPanel buildButtonPanel()
	{
		JPanel pane=new JPanel();
		GridBagLayout gridbag=new GridBagLayout();
		GridBagConstraints c=new GridBagConstraints();
		pane.setLayout(gridbag);
		c.fill=GridBagConstraints.BOTH;
		c.anchor=GridBagConstraints.CENTER;

		Component glue=Box.createGlue();
		c.weightx=1;
		gridbag.setConstraints(glue,c);
		pane.add(glue);

		_lastRookieBtn=new JButton(new ImageIcon(ImageLoader.getBackBtnImage()));
		_lastRookieBtn.setPressedIcon(
			new ImageIcon(ImageLoader.getBackPressedBtnImage()));
		_lastRookieBtn.setOpaque(false);
		_lastRookieBtn.addActionListener(this);
		c.weightx=0;
		gridbag.setConstraints(_lastRookieBtn,c);
		pane.add(_lastRookieBtn);

		glue=Box.createGlue();
		c.weightx=1;
		gridbag.setConstraints(glue,c);
		pane.add(glue);

		// The card is opened only from the rookie center, so the pane given at construction is
		// always the one to go back to.
		JButton btn=new JButton(TeamBackAction.getAction(_mainPanel,_lastPane));
		c.weightx=0;
		gridbag.setConstraints(btn,c);
		pane.add(btn);

		glue=Box.createGlue();
		c.weightx=1;
		gridbag.setConstraints(glue,c);
		pane.add(glue);

		_nextRookieBtn=new JButton(new ImageIcon(ImageLoader.getNextBtnImage()));
		_nextRookieBtn.setPressedIcon(
			new ImageIcon(ImageLoader.getNextPressedBtnImage()));
		_nextRookieBtn.setOpaque(false);
		_nextRookieBtn.addActionListener(this);
		c.weightx=0;
		gridbag.setConstraints(_nextRookieBtn,c);
		pane.add(_nextRookieBtn);

		glue=Box.createGlue();
		c.weightx=1;
		gridbag.setConstraints(glue,c);
		pane.add(glue);

		return pane;
	}

	/**
	 * The general tab is read-only (no orders). The contract tab gets the misc orders, which hold
	 * the signing and dismissal orders, and the rookie center, which gives the training left.
	 */
	private JTabbedPane buildRookieTabbedPane()
	{
		_tpane=new JTabbedPane();
		_generalPanel=new PlayerGeneralPanel(null);
		_tpane.addTab(UbClient.LOCALES.getString("player.General"),_generalPanel);
		_contractPanel=new RookieContractPanel(
			_mainPanel.getOrderFile().getMiscOrders(),
			_mainPanel.getReport().getRookieCenter());
		_tpane.addTab(UbClient.LOCALES.getString("player.Contract"),_contractPanel);
		_characsPanel=new PlayerKnownCharacteristicsPanel();
		_tpane.addTab(UbClient.LOCALES.getString("player.Characteristics"),_characsPanel);
		_statusPanel=new PlayerStatusPanel();
		_tpane.addTab(UbClient.LOCALES.getString("player.Status"),_statusPanel);
		_statsPanel=new PlayerStatisticsPanel();
		_tpane.addTab(UbClient.LOCALES.getString("player.Statistics"),_statsPanel);
		_evolutionPanel=new PlayerEvolutionPanel();
		_tpane.addTab(UbClient.LOCALES.getString("player.Evolution"),_evolutionPanel);
		return _tpane;
	}

	// Get rookie
	private XmlTrainedRookieIF getRookie()
	{
		return (XmlTrainedRookieIF)_rookiesModel.getValueAt(_rookieIndex,-1);
	}

	// Listener
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource().equals(_lastRookieBtn))
		{
			_rookieIndex--;
			display();
		}
		else if (e.getSource().equals(_nextRookieBtn))
		{
			_rookieIndex++;
			display();
		}
	}
}
