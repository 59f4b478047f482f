package briviro.gui.client.team.panels.team;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import lefebvre.tools.graphics.table.EnhancedTable;

import briviro.GameConstants;
import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.actions.TeamNewScreenAction;
import briviro.gui.client.team.panels.TeamActionPanel;
import briviro.gui.graphics.UbComponentsFactory;

/**
 * Singleton panel listing the trained rookies of the rookie center. A rookie opens its card in
 * TeamRookiePanel.
 */
public class TeamRookieCenterPanel extends TeamActionPanel implements MouseListener
{
	// Identificator
	public static final String ID="TeamRookieCenterPanel";

	// Single Instance
	private static TeamRookieCenterPanel _instance;
	/**
	 * Single instance per main panel: the rookies are read from its report. Later calls with it
	 * only replace _lastPane.
	 */
	public static final TeamRookieCenterPanel getInstance(TeamMainPanel mainPanel,
														  TeamActionPanel lastPane)
	{
		if (_instance!=null && _instance._mainPanel == mainPanel)
			_instance._lastPane=lastPane;
		else
			_instance=new TeamRookieCenterPanel(mainPanel,lastPane);
		return _instance;
	}

	// Private attributes
	private EnhancedTable _rookiesTable;

	// Private constructor
	private TeamRookieCenterPanel(TeamMainPanel mainPanel,TeamActionPanel lastPane)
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
				UbClient.LOCALES.getString("team.RookieCenter"),gridbag,c);

		// Rookies list panel
		JPanel pane=buildRookiesListPanel();
		c.weighty=0;
		gridbag.setConstraints(pane,c);
		add(pane);

		// Glue
		Component glue=Box.createGlue();
		c.weighty=1;
		gridbag.setConstraints(glue,c);
		add(glue);
	}

	// Rookies list panel
	private JPanel buildRookiesListPanel()
	{
		JPanel pane=UbComponentsFactory.createTitledPanel(
			UbClient.LOCALES.getString("auctions.RookiesList"));
		GridBagLayout gridbag=new GridBagLayout();
		GridBagConstraints c=new GridBagConstraints();
		pane.setLayout(gridbag);
		c.fill=GridBagConstraints.BOTH;
		c.insets=new Insets(5,5,5,5);
		c.gridwidth=GridBagConstraints.REMAINDER;
		c.weightx=1;
		c.weighty=0;

		JPanel sub=buildTablePanel();
		gridbag.setConstraints(sub,c);
		pane.add(sub);

		JLabel textArea=new JLabel();
		textArea.setHorizontalAlignment(SwingConstants.CENTER);
		textArea.setText(UbClient.LOCALES.getString("team.playersClickInfo"));
		gridbag.setConstraints(textArea,c);
		pane.add(textArea);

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
		// Extra width is split 33/34/33, so the table stays centred.
		c.weightx=33;
		gridbag.setConstraints(glue,c);
		pane.add(glue);

		_rookiesTable=new EnhancedTable(
			new RookiesListTableModel(_mainPanel.getReport().getRookieCenter()));
		// The rookie center holds at most MAX_ROOKIES rookies, so they all fit.
		_rookiesTable.setMaximumLines(GameConstants.MAX_ROOKIES);
		_rookiesTable.setMinimumLines(GameConstants.MAX_ROOKIES);
		_rookiesTable.addMouseListener(this);
		JScrollPane spane=new JScrollPane(_rookiesTable);
		c.weightx=34;
		gridbag.setConstraints(spane,c);
		pane.add(spane);

		glue=Box.createGlue();
		c.weightx=33;
		gridbag.setConstraints(glue,c);
		pane.add(glue);

		return pane;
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
	 * As in TeamPlayersListPanel, a first press on a row records it and a second press on the
	 * same row opens the rookie's card, with the row index and the table's model as parameters.
	 */
	public void mousePressed(MouseEvent e)
	{
		int aux=_rookiesTable.getSelectedRow();
		if ((aux>=0)&&(aux==_rowSelected))
		{
			mouseExited(e);
			Object[] params={new Integer(_rowSelected),_rookiesTable.getModel()};
			// The screen name is the same string as TeamRookiePanel.ID.
			TeamNewScreenAction.getAction(_mainPanel,"","TeamRookiePanel",params).actionPerformed(null);
		}
		else if (aux>=0)
			_rowSelected=aux;
	}
	private int _rowSelected=-1;
}
