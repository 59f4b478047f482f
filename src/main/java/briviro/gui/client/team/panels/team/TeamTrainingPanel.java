/*
 * Builds the team training screen: a title row, then a titled panel with an explanation text above
 * an editable training table. Extra space is pushed to glue on the sides and below. The table
 * model is built from the main panel's report and order file, and listens to that order file for
 * changes. getInstance caches one panel and rebuilds it only when a different main panel asks for
 * it.
 */
package briviro.gui.client.team.panels.team;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.panels.TeamActionPanel;
import briviro.gui.graphics.UbComponentsFactory;

public class TeamTrainingPanel extends TeamActionPanel
{
	public static final String ID = "TeamTrainingPanel";

	/**
	 * One cached panel, replaced when a different main panel object requests it.
	 */
	private static TeamTrainingPanel _instance;

	/**
	 * Only the first call for a main panel builds the panel and its table model. Later calls
	 * with it only replace _lastPane.
	 */
	public static final TeamTrainingPanel getInstance(TeamMainPanel mainPanel, TeamActionPanel lastPane)
	{
		if (_instance != null && _instance._mainPanel == mainPanel)
		{
			_instance._lastPane = lastPane;
		}
		else
		{
			_instance = new TeamTrainingPanel(mainPanel, lastPane);
		}

		return _instance;
	}

	private TeamTrainingPanel(TeamMainPanel mainPanel, TeamActionPanel lastPane)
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

		TeamActionPanel.createTitlePanel(this, UbClient.LOCALES.getString("team.Training"), gridbag, c);

		JPanel pane = buildTrainingPanel();

		// The training panel gets no vertical weight and the glue below it gets all of it, so the
		// panel stays at its natural height near the top.
		c.weighty = 0.0;
		gridbag.setConstraints(pane, c);
		add(pane);

		Component glue = Box.createGlue();
		c.weighty = 1.0;
		gridbag.setConstraints(glue, c);
		add(glue);
	}

	private JPanel buildTrainingPanel()
	{
		JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("team.Training"));
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		pane.setLayout(gridbag);

		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(5, 5, 5, 5);

		// The grid has three columns. Glue sits in column 0 and column 2, each spanning both rows
		// with weight 50. The text (row 0) and the table (row 1) sit in column 1 with weight 0, so
		// the middle column is centred.
		Component glue = Box.createGlue();
		c.gridx = 0;
		c.gridy = 0;
		c.gridheight = 2;
		c.weightx = 50;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		JTextArea textArea = new JTextArea();
		JLabel label = new JLabel();

		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		// The text area is disabled and transparent, and takes the label's font and foreground. It
		// therefore shows wrapped, non-editable text that looks like a label rather than
		// greyed-out text.
		textArea.setDisabledTextColor(label.getForeground());
		textArea.setEnabled(false);
		textArea.setFont(label.getFont());
		textArea.setText(UbClient.LOCALES.getString("team.TrainingExpl"));
		textArea.setOpaque(false);
		c.gridx = 1;
		c.gridy = 0;
		c.gridheight = 1;
		c.weightx = 0;
		gridbag.setConstraints(textArea, c);
		pane.add(textArea);

		// The model subscribes to the order file in its constructor, so the table is redrawn
		// whenever the order file reports a change.
		_trainingTableModel = new TeamTrainingTableModel(_mainPanel.getReport(), _mainPanel.getOrderFile());
		TeamTrainingTable table = new TeamTrainingTable(_trainingTableModel);
		// Only a maximum of 14 lines is set here; no minimum is given.
		table.setMaximumLines(14);

		JScrollPane spane = new JScrollPane(table);

		c.gridx = 1;
		c.gridy = 1;
		c.gridheight = 1;
		c.weightx = 0;
		gridbag.setConstraints(spane, c);
		pane.add(spane);

		glue = Box.createGlue();
		c.gridx = 2;
		c.gridy = 0;
		c.gridheight = 2;
		c.weightx = 50;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		return pane;
	}

	/**
	 * Assigned in buildTrainingPanel, once per built panel.
	 */
	private TeamTrainingTableModel _trainingTableModel;
}
