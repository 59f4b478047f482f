/*
 * Builds the team finances screen as one shared instance: a title above a tabbed pane holding
 * last-turn, current-turn and salary tables, plus optional Others and Specials tabs that edit the
 * miscellaneous orders. getInstance creates the screen when none exists or the main panel has
 * changed, then always sets the back target and calls reinit. The constructor runs initLayout,
 * which reads the report and order file through the main panel to build the models and sub-panels.
 * reinit later refreshes only the two order-editing sub-panels, which are kept in fields even when
 * their tab is not shown.
 */
package briviro.gui.client.team.panels.team;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.panels.TeamActionPanel;

/**
 * This class manages the panel
 * dedicated to finances.
 * 
 */
public class TeamFinancesPanel extends TeamActionPanel {
	/**
	 * Singleton finances screen. The first call to getInstance for a main panel builds it. Later
	 * calls with it only change the back target and refresh the two sub-panels.
	 */
	public static final String ID = "TeamFinancesPanel";

	/**
	 * Built once in initLayout from the main panel's report (the current-turn model also from its
	 * order file); nothing in this class rebuilds these models afterwards.
	 */
	private TeamLastFinancesTableModel _lastFinancesTableModel;
	private TeamCurrentFinancesTableModel _currentFinancesTableModel;
	private TeamSalariesTableModel _teamSalaryTableModel;
	/**
	 * The Others and Specials sub-panels always exist after initLayout, even when their tab is
	 * left out, because reinit calls both unconditionally.
	 */
	private TeamFinancesOthersPanel _othersPanel;
	private TeamFinancesSpecialsPanel _specialsPanel;


	/**
	 * Shared screen, replaced by a new instance whenever getInstance is called with a different
	 * main panel.
	 */
	private static TeamFinancesPanel _instance;
	
	/**
	 * Method getInstance.
	 * 
	 * @param pane
	 * @param lastPane
	 * @return TeamFinancesPanel
	 */
	public static final TeamFinancesPanel getInstance(
		TeamMainPanel pane,
		TeamActionPanel lastPane) {
		// Built on the first call for this pane. Which tabs exist is fixed at construction and is
		// not re-evaluated later.
		if (_instance == null || _instance._mainPanel != pane) {
			_instance =
				new TeamFinancesPanel(pane, lastPane);
		}
		
		// Set even on a freshly built instance, so the latest caller always becomes the back
		// target.
		_instance._lastPane = lastPane;
		// For a new instance the Specials sub-panel already ran reinit from its own constructor,
		// so here it runs a second time.
		_instance.reinit();
	
		return _instance;
	}

	/**
	 * Constructor for TeamFinancesPanel.
	 * 
	 * @param pane
	 * @param lastPane
	 */
	private TeamFinancesPanel(
		TeamMainPanel pane,
		TeamActionPanel lastPane) {
		// initLayout reaches the report and order file through _mainPanel, so it runs only after
		// the superclass constructor has been given the pane.
		super(pane, lastPane);
		initLayout();
	}
	
	
	
	
	
	/**
	 * Method reinit.
	 */
	public void reinit() {
		// Only these two sub-panels are refreshed; the three table models stay as initLayout built
		// them.
		_othersPanel.reinit();
	    _specialsPanel.reinit();
	}

	/**
	 * Method initLayout.
	 */
	private void initLayout() {
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		setLayout(gridbag);

		// REMAINDER with fill BOTH puts the title and the tabbed pane each on its own full-width
		// row.
		c.fill = GridBagConstraints.BOTH;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 1.0;
		
		// Title
		TeamActionPanel.createTitlePanel(this,
				 					  	 UbClient.LOCALES.getString("team.Finances"),
									  	 gridbag,
				 					  	 c);
			
		// Created before the tabs and regardless of the checks below, since reinit needs both
		// fields to be non-null.
		_othersPanel = new TeamFinancesOthersPanel(_mainPanel.getReport(), 
		                                           _mainPanel.getOrderFile().getMiscOrders());
		_specialsPanel = new TeamFinancesSpecialsPanel(_mainPanel.getReport(), 
		                                               _mainPanel.getOrderFile().getMiscOrders());
		
		// Tabbed pane
		JTabbedPane tpane = new JTabbedPane();
		tpane.addTab(UbClient.LOCALES.getString("finances.LastTurn"),
					 				            buildLastTurnFinancesPanel());
		tpane.addTab(UbClient.LOCALES.getString("finances.CurrentTurn"),
				                                buildCurrentTurnFinancesPanel());
		tpane.addTab(UbClient.LOCALES.getString("finances.Salaries"),
				                                buildSalaryPanel());
		// The Others tab appears only when the research lookup finds a technology for the code
		// FINBORW.
		if (_mainPanel.getReport().getResearch().getXmlTechnologyFoundByCode("FINBORW") != null) {
		    tpane.addTab(UbClient.LOCALES.getString("finances.Others"), _othersPanel);
		}
		// The Specials tab needs a slush fund; the Specials panel also checks this itself on every
		// reinit.
		if (_mainPanel.getReport().getTeam().hasSlushFund()) {
		    tpane.addTab(UbClient.LOCALES.getString("finances.Specials"), _specialsPanel);
		}
		// Opens on the current-turn tab; the first three tabs are added unconditionally, so index
		// 1 always exists.
		tpane.setSelectedIndex(1);
		// Vertical weight goes to the tabbed pane, so it absorbs the extra height below the title.
		c.weighty = 1.0;
		gridbag.setConstraints(tpane, c);
		add(tpane);
	}     
	
	/**
	 * Method buildLastTurnFinancesPanel
	 * @return JPanel
	 */
	private JPanel buildLastTurnFinancesPanel() {
		// Lays out one table centred at the top: row 0 is glue, the scroll pane and glue, the two
		// glues sharing spare width equally (weightx 1 each, table 0), so 300 px of spare width
		// gives 150 px per side; row 1 is full-width glue with weighty 1 that pushes row 0 upward.
		JPanel pane = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);

		c.fill = GridBagConstraints.BOTH;
		// A 20 px top inset on each cell keeps the table away from the tab edge.
		c.insets = new Insets(20, 5, 5, 5);
				
		Component glue = Box.createGlue();
		c.weightx = 1.0;
		gridbag.setConstraints(glue, c);
		pane.add(glue);
		
			
		// table
		_lastFinancesTableModel =
			new TeamLastFinancesTableModel(_mainPanel.getReport());
		TeamLastFinancesTable table =
			new TeamLastFinancesTable(_lastFinancesTableModel);
			
		JScrollPane spane = new JScrollPane(table);
		c.weightx = 0;
		gridbag.setConstraints(spane, c);
		pane.add(spane);
		
		glue = Box.createGlue();
		c.weightx = 1.0;
		gridbag.setConstraints(glue, c);
		pane.add(glue);
	
		glue = Box.createGlue();
		// Switches from relative placement to an explicit second row below the three cells of row
		// 0.
		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 1.0;
		c.weighty = 1.0;
		gridbag.setConstraints(glue, c);
		pane.add(glue);
		
		return pane;
	}  
	
	/**
	 * Method buildCurrentTurnFinancesPanel
	 * @return JPanel
	 */
	private JPanel buildCurrentTurnFinancesPanel() {
			// Same centred-table layout as buildLastTurnFinancesPanel; only the model differs, and
			// here it is also given the order file.
			JPanel pane = new JPanel();
			GridBagLayout gridbag = new GridBagLayout();
			GridBagConstraints c = new GridBagConstraints();
			pane.setLayout(gridbag);

			c.fill = GridBagConstraints.BOTH;
			c.insets = new Insets(20, 5, 5, 5);
						
			Component glue = Box.createGlue();
			c.weightx = 1.0;
			gridbag.setConstraints(glue, c);
			pane.add(glue);
			
				
			// table
			_currentFinancesTableModel =
				new TeamCurrentFinancesTableModel(_mainPanel.getReport(), _mainPanel.getOrderFile());
			TeamCurrentFinancesTable table =
				new TeamCurrentFinancesTable(_currentFinancesTableModel);
				
			JScrollPane spane = new JScrollPane(table);
			c.weightx = 0;
			gridbag.setConstraints(spane, c);
			pane.add(spane);
			
			glue = Box.createGlue();
			c.weightx = 1.0;
			gridbag.setConstraints(glue, c);
			pane.add(glue);
		
			glue = Box.createGlue();
			c.gridx = 0;
			c.gridy = 1;
			c.gridwidth = GridBagConstraints.REMAINDER;
			c.weightx = 1.0;
			c.weighty = 1.0;
			gridbag.setConstraints(glue, c);
			pane.add(glue);
			
			return pane;
	}  
	
    /**
     * Method buildSalaryPanel
     * @return JPanel
     */
    private JPanel buildSalaryPanel() {
        // Same layout again, around the salaries table built from the report alone.
        JPanel pane = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        pane.setLayout(gridbag);

        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(20, 5, 5, 5);
                
        Component glue = Box.createGlue();
        c.weightx = 1.0;
        gridbag.setConstraints(glue, c);
        pane.add(glue);
        
            
        // table
        _teamSalaryTableModel =
            new TeamSalariesTableModel(_mainPanel.getReport());
        TeamSalariesTable table =
            new TeamSalariesTable(_teamSalaryTableModel);
            
        JScrollPane spane = new JScrollPane(table);
        c.weightx = 0;
        gridbag.setConstraints(spane, c);
        pane.add(spane);
        
        glue = Box.createGlue();
        c.weightx = 1.0;
        gridbag.setConstraints(glue, c);
        pane.add(glue);
    
        glue = Box.createGlue();
        c.gridx = 0;
        c.gridy = 1;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.weightx = 1.0;
        c.weighty = 1.0;
        gridbag.setConstraints(glue, c);
        pane.add(glue);
        
        return pane;
    }  
}
