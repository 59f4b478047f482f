/*
 * Builds the team statistics screen: a title row, then a tabbed pane with a summary tab and a
 * series tab. The summary tab holds a three-line table backed by TeamStatisticsTableModel. The
 * series tab stacks three titled panels, each holding a four-line table backed by
 * TeamSeriesTableModel. Every table reads the report of the main panel when the panel is built,
 * and shares the even/odd background colours defined at the bottom. getInstance keeps one panel
 * alive and rebuilds it only when a different main panel asks for it.
 */
package briviro.gui.client.team.panels.team;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;

import lefebvre.tools.graphics.StrippedLinesTableCellRenderer;
import lefebvre.tools.graphics.table.EnhancedTable;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.panels.TeamActionPanel;
import briviro.gui.client.team.panels.renderers.StrippedLineIntegerTableCellRenderer;
import briviro.gui.graphics.UbComponentsFactory;

public class TeamStatisticsPanel extends TeamActionPanel
{
	public static final String ID = "TeamStatisticsPanel";

	/**
	 * One cached panel, shared by every caller; it is replaced whenever a different main panel
	 * asks for it.
	 */
	private static TeamStatisticsPanel _instance;

	/**
	 * Only the first call for a main panel builds the panel. Later calls with it just replace
	 * _lastPane, and the tables keep the report data read at that build.
	 */
	public static final TeamStatisticsPanel getInstance(TeamMainPanel mainPanel, TeamActionPanel lastPane)
	{
		// Main panels are compared by identity, so a different main panel object always causes a
		// full rebuild.
		if (_instance != null && _instance._mainPanel == mainPanel)
		{
			_instance._lastPane = lastPane;
		}
		else
		{
			_instance = new TeamStatisticsPanel(mainPanel, lastPane);
		}

		return _instance;
	}

	private TeamStatisticsPanel(TeamMainPanel mainPanel, TeamActionPanel lastPane)
	{
		super(mainPanel, lastPane);
		// The build methods read _mainPanel.getReport(), so the layout is built only after the
		// superclass constructor has run.
		initLayout();
	}

	private void initLayout()
	{
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		setLayout(gridbag);

		c.fill = GridBagConstraints.BOTH;
		// REMAINDER gives both the title and the tabbed pane a full row of their own.
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 1.0;

		TeamActionPanel.createTitlePanel(this, UbClient.LOCALES.getString("team.Statistics"), gridbag, c);

		JTabbedPane tpane = new JTabbedPane();
		tpane.addTab(UbClient.LOCALES.getString("statistics.summary"), buildSummaryPanel());
		tpane.addTab(UbClient.LOCALES.getString("statistics.series"), buildSeriesPanel());

		tpane.setSelectedIndex(0);

		// Vertical weight is raised only now, so the tabbed pane, added last, takes the spare
		// height.
		c.weighty = 1.0;
		gridbag.setConstraints(tpane, c);
		add(tpane);
	}

	private JPanel buildSummaryPanel()
	{
		JPanel pane = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		pane.setLayout(gridbag);

		c.insets = new Insets(20, 20, 20, 20);
		c.fill = GridBagConstraints.BOTH;

		// This 50-pixel strut fills a row of its own and pushes the table down from the top of the
		// tab.
		Component strut = Box.createVerticalStrut(50);
		c.weightx = 100.0f;
		c.weighty = 0.0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(strut, c);
		pane.add(strut);

		// The row is left glue, then table, then right glue. The table column has no horizontal
		// weight, so spare width goes to the glue on either side (roughly 30 to 50) and the table
		// keeps its own width.
		Component glue = Box.createGlue();
		c.weightx = 30.0;
		c.weighty = 0.0;
		c.gridwidth = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		TeamStatisticsTableModel statsTableModel = new TeamStatisticsTableModel(_mainPanel.getReport());
		EnhancedTable table = new EnhancedTable(statsTableModel);

		// Fixing the table at exactly 3 lines matches the 3 rows the model always reports.
		table.setMaximumLines(3);
		table.setMinimumLines(3);

		// Use stripped lines in the table
		table.setDefaultRenderer(String.class, new StrippedLinesTableCellRenderer(EVEN, UNEVEN));
		table.setDefaultRenderer(Integer.class, new StrippedLineIntegerTableCellRenderer(4, EVEN, UNEVEN));

		JScrollPane spane = new JScrollPane(table);

		c.weightx = 0.0;
		c.weighty = 0.0;
		c.gridwidth = 1;
		gridbag.setConstraints(spane, c);
		pane.add(spane);

		glue = Box.createGlue();
		c.weightx = 50.0;
		c.weighty = 0.0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// This last row takes all the vertical weight, so spare height ends up below the table.
		glue = Box.createGlue();
		c.weightx = 0.0;
		c.weighty = 100.0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		return pane;
	}

	private JScrollPane buildSeriesPanel()
	{
		JPanel pane = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		pane.setLayout(gridbag);

		c.weightx = 100.0f;
		c.weighty = 33.0f;

		c.insets = new Insets(5, 10, 5, 10);
		c.fill = GridBagConstraints.BOTH;

		// With gridx fixed at 0 and gridy left relative, each panel added is placed below the
		// previous one: total, then home, then away.
		c.gridx = 0;

		pane.add(buildSeriePanel("total"), c);
		pane.add(buildSeriePanel("home"), c);
		pane.add(buildSeriePanel("away"), c);

		JScrollPane spane = new JScrollPane(pane);

		return spane;
	}

	private JPanel buildSeriePanel(String serie)
	{
		// The serie word selects both the locale key "statistics.<serie>" for the title and the
		// data in TeamSeriesTableModel.
		JPanel pane = UbComponentsFactory.createTitledPanel(
			UbClient.LOCALES.getString(new StringBuffer("statistics.").append(serie).toString()));
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		pane.setLayout(gridbag);

		c.insets = new Insets(0, 0, 0, 0);

		TeamSeriesTableModel seriesModel = new TeamSeriesTableModel(_mainPanel.getReport(), serie);
		EnhancedTable table = new EnhancedTable(seriesModel);

		table.setMaximumLines(4);
		table.setMinimumLines(4);

		// Use stripped lines in the table
		table.setDefaultRenderer(String.class, new StrippedLinesTableCellRenderer(EVEN, UNEVEN));
		table.setDefaultRenderer(Integer.class, new StrippedLineIntegerTableCellRenderer(4, EVEN, UNEVEN));

		JScrollPane spane = new JScrollPane(table);

		c.weightx = 100.0f;
		c.weighty = 100.0f;

		// With fill NONE and anchor CENTER, the scroll pane keeps its preferred size and is
		// centred, while the weights only spread the empty space around it.
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints(spane, c);
		pane.add(spane, c);

		return pane;
	}

	/**
	 * Colors used to draw each line in the table
	 */
	final static Color EVEN = UIManager.getColor("List.evenBackground");
	/**
	 * Both colours are read once, when the class loads, from the current look and feel.
	 * UIManager.getColor returns null for a key that the look and feel does not define.
	 */
	final static Color UNEVEN = UIManager.getColor("List.oddBackground");

}
