/*
 * Builds the team transfers screen: a title row, then a titled panel with a transfers table
 * centred between two glue fillers, and glue below to take the spare height. The table model is
 * created from the main panel's report and order file. getInstance keeps one cached panel and
 * rebuilds it only when a different main panel object asks for it.
 */
package briviro.gui.client.team.panels.team;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.panels.TeamActionPanel;
import briviro.gui.graphics.UbComponentsFactory;

public class TeamTransfersPanel extends TeamActionPanel
{
	public static final String ID = "TeamTransfersPanel";

	/**
	 * One cached panel, replaced when a different main panel object requests it.
	 */
	private static TeamTransfersPanel _instance;

	/**
	 * Only the first call for a main panel builds the panel and its table model. Later calls
	 * with it only replace _lastPane.
	 */
	public static final TeamTransfersPanel getInstance(TeamMainPanel mainPanel, TeamActionPanel lastPane)
	{
		if (_instance != null && _instance._mainPanel == mainPanel)
		{
			_instance._lastPane = lastPane;
		}
		else
		{
			_instance = new TeamTransfersPanel(mainPanel, lastPane);
		}

		return _instance;
	}

	private TeamTransfersPanel(TeamMainPanel mainPanel, TeamActionPanel lastPane)
	{
		super(mainPanel, lastPane);
		initLayout();
	}

	private void initLayout()
	{
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		setLayout(gridbag);

		c.fill = GridBagConstraints.BOTH;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 1.0;

		TeamActionPanel.createTitlePanel(this, UbClient.LOCALES.getString("team.Transfers"), gridbag, c);

		JPanel pane = buildTransfersPanel();

		// The transfers panel gets no vertical weight and the glue after it gets all of it, so the
		// panel keeps its natural height at the top.
		c.weighty = 0.0;
		gridbag.setConstraints(pane, c);
		add(pane);

		Component glue = Box.createGlue();
		c.weighty = 1.0;
		gridbag.setConstraints(glue, c);
		add(glue);
	}

	private JPanel buildTransfersPanel()
	{
		JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("team.Transfers"));
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		pane.setLayout(gridbag);

		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(5, 5, 5, 5);

		Component glue = Box.createGlue();
		// The glue on each side has weight 1 and the table has weight 0, so the table keeps its
		// own width and is centred horizontally.
		c.weightx = 1.0;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Built once, from the report and order file of the main panel the panel is built with.
		_transfersTableModel = new TeamTransfersTableModel(_mainPanel.getReport(), _mainPanel.getOrderFile());
		TeamTransfersTable table = new TeamTransfersTable(_transfersTableModel);
		// The table shows at most 17 lines; no minimum is set.
		table.setMaximumLines(17);

		JScrollPane spane = new JScrollPane(table);

		c.weightx = 0;
		gridbag.setConstraints(spane, c);
		pane.add(spane);

		glue = Box.createGlue();
		c.weightx = 1.0;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		return pane;
	}

	/**
	 * Assigned once, in buildTransfersPanel.
	 */
	private TeamTransfersTableModel _transfersTableModel;
}
