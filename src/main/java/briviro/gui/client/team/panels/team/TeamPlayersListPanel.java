/*
 * Lists the team's players in a table and lets the user pick from a combo box which of five table
 * models sets its columns. All five models are built over one player list taken from the report.
 * Choosing another combo item swaps the table's model. A second press on the row that is already
 * selected opens TeamPlayerPanel through TeamNewScreenAction, passing the row index and the
 * current model so that panel can step through the same rows.
 */
package briviro.gui.client.team.panels.team;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import lefebvre.tools.graphics.table.EnhancedTable;
import lefebvre.tools.graphics.table.EnhancedTableModel;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.actions.TeamNewScreenAction;
import briviro.gui.client.team.orders.MiscOrdersIF;
import briviro.gui.client.team.panels.TeamActionPanel;
import briviro.gui.graphics.UbComponentsFactory;
import briviro.xml.team.XmlTeamIF;
import briviro.xml.transplants.XmlTransplantsIF;

public class TeamPlayersListPanel extends TeamActionPanel implements MouseListener
{
	// Identificator
	public static final String ID="TeamPlayersListPanel";

	// Single Instance
	private static TeamPlayersListPanel _instance;
	/**
	 * Single instance per main panel: the players are read from its report. Later calls with it
	 * only replace _lastPane.
	 */
	public static final TeamPlayersListPanel getInstance(TeamMainPanel mainPanel,
														 TeamActionPanel lastPane)
	{
		// The check is on identity: a different main panel object gets a new panel, which is then
		// kept in place of the old one.
		if (_instance!=null && _instance._mainPanel == mainPanel)
			_instance._lastPane=lastPane;
		else
			_instance=new TeamPlayersListPanel(mainPanel,lastPane);
		return _instance;
	}

	// Private attributes
	private JComboBox _modelComboBox;
	private EnhancedTable _playersTable;

	// Private constructor
	private TeamPlayersListPanel(TeamMainPanel mainPanel,TeamActionPanel lastPane)
	{
		super(mainPanel,lastPane);
		initLayout();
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
		TeamActionPanel.createTitlePanel(this,
				UbClient.LOCALES.getString("team.Players"),gridbag,c);

		// PlayersList panel
		JPanel pane=buildPlayersListPanel();
		c.weighty=0;
		gridbag.setConstraints(pane,c);
		add(pane);

		// Glue
		Component glue=Box.createGlue();
		// The glue takes all the spare height, so the titled list panel stays at its preferred
		// height at the top.
		c.weighty=1;
		gridbag.setConstraints(glue,c);
		add(glue);
	}

	// Players list panel
	private JPanel buildPlayersListPanel()
	{
		JPanel pane=UbComponentsFactory.createTitledPanel(
			UbClient.LOCALES.getString("team.playersList"));
		GridBagLayout gridbag=new GridBagLayout();
		GridBagConstraints c=new GridBagConstraints();
		pane.setLayout(gridbag);
		c.fill=GridBagConstraints.BOTH;
		c.insets=new Insets(5,5,5,5);
		c.gridwidth=GridBagConstraints.REMAINDER;
		c.weightx=1;
		c.weighty=0;

		// The combo panel must be built before the table panel, because buildTablePanel creates
		// the table from the combo's selected item.
		JPanel sub=buildComboBoxPanel();
		gridbag.setConstraints(sub,c);
		pane.add(sub);
		sub=buildTablePanel();
		gridbag.setConstraints(sub,c);
		pane.add(sub);

		// This label shows the click hint under the table.
		JLabel textArea=new JLabel();
		textArea.setHorizontalAlignment(SwingConstants.CENTER);
		textArea.setText(UbClient.LOCALES.getString("team.playersClickInfo"));

		gridbag.setConstraints(textArea,c);
		pane.add(textArea);
		
		return pane;
	}

	// ComboBox panel
	private JPanel buildComboBoxPanel()
	{
		JPanel pane=new JPanel();
		GridBagLayout gridbag=new GridBagLayout();
		GridBagConstraints c=new GridBagConstraints();
		pane.setLayout(gridbag);
		c.fill=GridBagConstraints.BOTH;
		c.weighty=0;

		Component glue=Box.createGlue();
		c.weightx=1;
		gridbag.setConstraints(glue,c);
		pane.add(glue);

		JComboBox combo=buildModelComboBox();
		c.weightx=0;
		gridbag.setConstraints(combo,c);
		pane.add(combo);

		glue=Box.createGlue();
		c.weightx=1;
		gridbag.setConstraints(glue,c);
		pane.add(glue);

		return pane;
	}

	// Table panel
	private JPanel buildTablePanel()
	{
		JPanel pane=new JPanel();
		GridBagLayout gridbag=new GridBagLayout();
		GridBagConstraints c=new GridBagConstraints();
		pane.setLayout(gridbag);
		c.fill=GridBagConstraints.BOTH;
		c.weighty=0;

		Component glue=Box.createGlue();
		// The weights 33/34/33 give the table's scroll pane 34 of every 100 spare pixels and split
		// the rest between the two glues.
		c.weightx=33;
		gridbag.setConstraints(glue,c);
		pane.add(glue);

		_playersTable=new EnhancedTable(
			(EnhancedTableModel)_modelComboBox.getSelectedItem());
		_playersTable.setMaximumLines(15);
		_playersTable.addMouseListener(this);
		JScrollPane spane=new JScrollPane(_playersTable);
		c.weightx=34;
		gridbag.setConstraints(spane,c);
		pane.add(spane);

		glue=Box.createGlue();
		c.weightx=33;
		gridbag.setConstraints(glue,c);
		pane.add(glue);

		return pane;
	}

	// Model
	private JComboBox buildModelComboBox()
	{
		// The first item added becomes the selected one, so the table starts with the general
		// model.
		_modelComboBox=new JComboBox();
		XmlTeamIF team=_mainPanel.getReport().getTeam();
		XmlTransplantsIF transplants=_mainPanel.getReport().getTransplants();
		ArrayList players=new ArrayList();
		// Players are copied in team order, so row i of every model starts as
		// team.getXmlPlayer(i). All five models share this list.
		for (int i=0;i<team.getNumberOfPlayers();i++)
			players.add(team.getXmlPlayer(i));
		MiscOrdersIF orders=_mainPanel.getOrderFile().getMiscOrders();
		_modelComboBox.addItem(new PlayersListGeneralTableModel(players,orders));
		_modelComboBox.addItem(new PlayersListCharacteristicsTableModel(players));
		_modelComboBox.addItem(new PlayersListStatusTableModel(players));
		_modelComboBox.addItem(new PlayersListStatisticsTableModel(players));
		_modelComboBox.addItem(new PlayersListTransplantsTableModel(players,transplants));
		// The listener is added after the items, so adding them fires nothing before _playersTable
		// exists; the listener would otherwise read a null table.
		_modelComboBox.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				EnhancedTableModel model=(EnhancedTableModel)_modelComboBox.getSelectedItem();
				_playersTable.setModel(model);
			}
		});
		return _modelComboBox;
	}

	// Mouse click listener
	public void mouseEntered(MouseEvent e)
	{ setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR)); }
	public void mouseExited(MouseEvent e)
	{ setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)); }
	public void mouseClicked(MouseEvent e)
	{}
	public void mouseReleased(MouseEvent e)
	{}
	/**
	 * The first press on a row only records it, and a second press on that same row opens its
	 * details. For example, pressing row 3 stores 3, pressing row 3 again opens player 3, and
	 * pressing row 5 stores 5 instead.
	 */
	public void mousePressed(MouseEvent e)
	{
		int aux=_playersTable.getSelectedRow();
		if ((aux>=0)&&(aux==_rowSelected))
		{
			// This puts back the default cursor before the screen changes.
			mouseExited(e);
			// The row index and the current model are wrapped in the order
			// TeamPlayerPanel.getInstance casts them: an Integer first, then a TableModel.
			Object[] params={new Integer(_rowSelected),_playersTable.getModel()};
			// The screen name matches TeamPlayerPanel.ID.
			TeamNewScreenAction.getAction(_mainPanel,"","TeamPlayerPanel",params).actionPerformed(null);
		}
		else if (aux>=0)
			_rowSelected=aux;
	}
	/**
	 * The value -1 means no row has been recorded yet. It is not reset when the model changes, so
	 * a row recorded under one model counts for the next press under another.
	 */
	private int _rowSelected=-1;
}
