package briviro.gui.client.team.panels.competitions;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import lefebvre.tools.graphics.table.EnhancedTable;

import briviro.xml.competitions.XmlChampionshipIF;

/**
 * Standings panel for a championship.
 */
class ChampionshipStandingsPanel extends JPanel {

	/** The championship to display */
	private XmlChampionshipIF _championship;
	
	/** The standings table model */
	private ChampionshipStandingsTableModel _standingsModel;

	/**
	 * Builds a new ChampionshipStandingsPanel
	 * @param championship The championship to display
	 */
	ChampionshipStandingsPanel(XmlChampionshipIF championship) {
		_championship = championship;
		initLayout();
	}
	
	
	/**
	 * Re-inits the panel for a new championship. Updates the standings model.
	 * @param champ The new championship to display
	 */
	void reinit(XmlChampionshipIF champ) {
		_championship = champ;
		_standingsModel.setChampionship(_championship);
	}


	/**
	 * Initializes the panel
	 */
	private void initLayout() {
	    GridBagLayout gridbag = new GridBagLayout();
	    GridBagConstraints c = new GridBagConstraints();
	    setLayout(gridbag);
	    c.fill = GridBagConstraints.BOTH;
	    c.insets = new Insets(5,5,5,5);
	    // A 15-pixel strut fills the whole first row, leaving a gap above the table.
	    Component strut = Box.createVerticalStrut(15);
	    c.weightx = 1.0;
	    c.gridwidth = GridBagConstraints.REMAINDER;
	    gridbag.setConstraints(strut, c);
	    add(strut);	    
	    c.weighty = 0.0;
	    // Second row: glue, table, glue. Both glues have weight 1 and the table 0, so the table
	    // stays at its own width and is centered.
	    c.gridwidth = 1;
		Component glue = Box.createGlue();
		c.weightx = 1.0;
		gridbag.setConstraints(glue, c);
		add(glue);
	    EnhancedTable table = buildStandingsTable();
	    JScrollPane spane = new JScrollPane(table);
	    c.weightx = 0.0;
		gridbag.setConstraints(spane, c);
		add(spane);
		glue = Box.createGlue();
		c.weightx = 1.0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(glue, c);
		add(glue);
		glue = Box.createGlue();
		// The last glue takes all extra height, which keeps the table near the top.
		c.weighty = 1.0;
		gridbag.setConstraints(glue, c);
		add(glue);
		
	}
	
	
	/** 
	 * Builds the table used to display the championship's standings
	 */
	private EnhancedTable buildStandingsTable() {
		// The model starts with no championship. Rows only appear after reinit, which getInstance
		// always calls.
		_standingsModel = new ChampionshipStandingsTableModel();
		EnhancedTable table = new EnhancedTable(_standingsModel);
		table.setMinimumLines(16);
		table.setMaximumLines(20);
		// Do not set specific renderers (Integers and Strings acceptable)
		return table;
	}
	
}
