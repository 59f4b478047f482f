package briviro.gui.client.team.panels.competitions;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

import lefebvre.tools.graphics.StrippedLinesTableCellRenderer;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.panels.TeamActionPanel;
import briviro.gui.client.team.panels.renderers.StrippedLineIntegerTableCellRenderer;
import briviro.xml.competitions.XmlChampionshipIF;

/**
 * Template panel intended to be used to display a championship's information.
 * This panel is not meant to be added to the main panel directly: please use 
 * 'getInstance' to retrieve an instance of this class that can be displayed.
 *
 */
public class ChampionshipInfoPanel extends TeamActionPanel {
	
	/** This panel's ID */
	public static final String ID = "ChampionshipInfoPanel";
	
	/** The unique instance of this class (singleton)*/
	private static ChampionshipInfoPanel _instance;
	
	/** The panel's main label */
	private JLabel _nameLabel;
	
	/** The Championship whose information is being displayed */
	private XmlChampionshipIF _championship;
	
	/** The panel that displays the team standings */
	private ChampionshipStandingsPanel _standings;
	
	/** The panel used to display the results of the championship */
	private ChampionshipResultsPanel _results;

	
	/** 
	 * Returns the unique instance of this class, in order to display a specific
	 * championship's information
	 * The param array should be filled with a single element: the XmlChampionship
	 * 
	 * @param mainPanel The main window panel
	 * @param lastPane The last displayed panel
	 * @param params The panel's parameters
	 */
	public static final ChampionshipInfoPanel getInstance(
			TeamMainPanel mainPanel,
			TeamActionPanel lastPane,
			Object[] params) {
		// params must hold at least one element, and it must be an XmlChampionshipIF, or the cast
		// fails.
		XmlChampionshipIF champ = (XmlChampionshipIF)params[0];
		if (_instance != null && _instance._mainPanel == mainPanel) {
			// An existing instance of this main panel is kept; only the back target changes.
			_instance._lastPane = lastPane;
		} else {
			_instance = new ChampionshipInfoPanel(mainPanel, lastPane, champ);
		}
		// This also runs on a fresh instance, because initLayout only sets a blank title and the
		// tabs must be filled with this championship.
		_instance.reinit(champ);
		return _instance;
	}  
	
	
	/**
	 * Builds a new ChampionshipInfoPanel
	 * 
	 * @param mainPanel The main window panel
	 * @param lastPane The last displayed panel
	 * @param champ The championship to register
	 */
	private ChampionshipInfoPanel(
			TeamMainPanel mainPanel,
			TeamActionPanel lastPane,
			XmlChampionshipIF champ) {
		super(mainPanel, lastPane);
		// Must be set before initLayout, which builds both tabs from it.
		_championship = champ;
		initLayout();
	}
	
	
	/**
	 * Re-inits the layout. Required as the instance is retrieved through
	 * a singleton.
	 */
	private void reinit(XmlChampionshipIF champ) {
		_championship = champ;
		// Replaces the blank placeholder title set by initLayout.
		_nameLabel.setText(_championship.getName());
		_standings.reinit(_championship);
		_results.reinit(_championship);
	}
	
	
	/**
	 * Initializes the layout
	 */
	private void initLayout() {
	    GridBagLayout gridbag = new GridBagLayout();
	    GridBagConstraints c = new GridBagConstraints();
	    setLayout(gridbag);
	    c.fill = GridBagConstraints.BOTH;
	    c.gridwidth = GridBagConstraints.REMAINDER;
	    c.weightx = 1.0;
		
		// The title panel
		_nameLabel = TeamActionPanel.createTitlePanel(
				this, " ", gridbag, c);
		
		// The title keeps weighty 0 and this pane gets weighty 1, so all extra height goes to the
		// tabs.
		JTabbedPane tpane = buildChampionshipTabbedPane();
		c.weighty = 1.0;
		gridbag.setConstraints(tpane, c);
		add(tpane);
	}
	
	
	/** Creates the tabbed pane */
	private JTabbedPane buildChampionshipTabbedPane() {
		JTabbedPane tpane = new JTabbedPane();
		
		// The tab that displays the standings
		_standings = new ChampionshipStandingsPanel(_championship);
		tpane.addTab(
				UbClient.LOCALES.getString("competition.Standings"),
				_standings);
		
		// The tab that displays the results of the championship days
		_results = new ChampionshipResultsPanel(_championship);
		tpane.addTab(
				UbClient.LOCALES.getString("competition.Results"),
				_results);
		
		return tpane;
	}
	
	
	/** 
	 * Builds the panel meant to display last game's statistics
	 * 
	 * @return an empty JPanel
	 */
	private JPanel buildStatisticsPanel() {
		JPanel pane = new JPanel();
		return pane;
	}

    /**
     * Taken from the look and feel when the class loads. UIManager.getColor gives null for a key
     * the look and feel lacks.
     */
    final static Color EVEN = UIManager.getColor("List.evenBackground");
    final static Color UNEVEN = UIManager.getColor("List.oddBackground");
    
    /**
     * A single renderer instance is shared by every table that installs it.
     */
    final static TableCellRenderer INT_RENDERER = new 
			StrippedLineIntegerTableCellRenderer(
				0,
				ChampionshipInfoPanel.EVEN,
				ChampionshipInfoPanel.UNEVEN);
    final static TableCellRenderer STRING_RENDERER = new 
			StrippedLinesTableCellRenderer(
					ChampionshipInfoPanel.EVEN,
					ChampionshipInfoPanel.UNEVEN);    	
}
