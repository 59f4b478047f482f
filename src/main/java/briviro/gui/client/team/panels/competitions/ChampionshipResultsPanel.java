package briviro.gui.client.team.panels.competitions;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import lefebvre.tools.graphics.table.EnhancedTable;

import briviro.xml.competitions.XmlChampDayResultsIF;
import briviro.xml.competitions.XmlChampionshipIF;

/**
 * Results panel for a championship.
 */
class ChampionshipResultsPanel extends JPanel {

	/** The championship to display */
	private XmlChampionshipIF _championship;
	
	/** The results table model */
	private ChampionshipResultsTableModel _resultsModel;
	
	/** The displayed results table */
	private EnhancedTable _resultsTable;
	
	/** The combo box used to choose a championship day */
	private JComboBox _daysList;

	/**
	 * Builds a new ChampionshipResultsPanel
	 * @param championship The championship to display
	 */
	ChampionshipResultsPanel(XmlChampionshipIF championship) {
		_championship = championship; 
		// _championship must be set first, since the combo box and table are built from it.
		initLayout();
	}
	
	
	/**
	 * Re-inits the panel for a new championship. Updates the results model
	 * and the days combo box.
	 * @param champ The new championship to display
	 */
	void reinit(XmlChampionshipIF champ) {
		_championship = champ;
		_resultsModel.setChampionship(champ);
		// removeAllItems fires the listener with no selection, so the table shows the empty model
		// until a day is selected again.
		resetResultsComboBox();
	}


	/**
	 * Initializes the panel's layout
	 */
	private void initLayout() {
	    GridBagLayout gridbag = new GridBagLayout();
	    GridBagConstraints c = new GridBagConstraints();
	    setLayout(gridbag);
	    c.fill = GridBagConstraints.NONE;
	    c.insets = new Insets(5,5,5,5);
	    c.gridwidth = GridBagConstraints.REMAINDER;
	    c.weightx = 1.0;
	    c.weighty = 0.0;
	    
		// The upper panel containing the "choose day" combo box
		JPanel sub = buildResultsComboBoxPanel();
		gridbag.setConstraints(sub, c);
		add(sub);
	    
		// The results table
	    EnhancedTable table = buildResultsTable();
	    JScrollPane spane = new JScrollPane(table);
	    gridbag.setConstraints(spane, c);
	    add(spane);
	    
	    // Select the last day by default
	    _daysList.setSelectedIndex(_daysList.getItemCount() - 1);
	}
	
	
	/** 
	 * Builds the upper panel that contains the combo box used to choose a
	 * different champ. day to display
	 */
	private JPanel buildResultsComboBoxPanel() {
	    JPanel pane = new JPanel();
	    GridBagLayout gridbag = new GridBagLayout();
	    GridBagConstraints c = new GridBagConstraints();
	    pane.setLayout(gridbag);
	    c.fill = GridBagConstraints.BOTH;
	    c.weighty = 0;
	    Component glue = Box.createGlue();
	    c.weightx = 1.0;
	    gridbag.setConstraints(glue, c);
	    pane.add(glue);	    
	    JComboBox combo = buildResultsComboBoxModel();
	    c.weightx = 0.0;
	    gridbag.setConstraints(combo, c);
	    pane.add(combo);
	    glue = Box.createGlue();
	    c.weightx = 1.0;
	    gridbag.setConstraints(glue, c);
	    pane.add(glue);
	    return pane;
	}
	
	
	/** Builds the combo box used to choose a championship day */
	private JComboBox buildResultsComboBoxModel() {
		
		// Fill the combo box with one table model per day
		_daysList = new JComboBox();
		// Days are numbered from 1 in each model, so combo index i shows day i + 1.
		int nb = _championship.getNumberOfChampDayResults();
		for (int i = 0; i < nb; i++) {
			_daysList.addItem(new ChampionshipResultsTableModel(_championship, i + 1));
		}
		
		// Add a listener that will update the displayed table upon selection
		_daysList.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (_daysList.getSelectedItem() != null) {
						_resultsTable.setModel(
							(ChampionshipResultsTableModel)_daysList.getSelectedItem());
					} else {
						// A cleared selection, or index -1, shows an empty table.
						_resultsTable.setModel(EMPTY_TABLE_MODEL);
					}
				}
		});
		
		return _daysList;
	}
	
	
	/** Resets the combo box to the proper values and selects the last played day */
	private void resetResultsComboBox() {
		_daysList.removeAllItems();
		int nb = _championship.getNumberOfChampDayResults();
		// If no day has a played game, -1 clears the selection the first addItem made, and the
		// table is left empty.
		int selected = -1;
		for (int i = 0; i < nb; i++) {
			_daysList.addItem(new ChampionshipResultsTableModel(_championship, i + 1));
			XmlChampDayResultsIF result =
				_championship.getXmlChampDayResults(i);
			// A day counts as played when its first game is played. Days with no games never
			// count. The loop keeps the last such day. For example, with days 1–3 played out of 5,
			// selected is 2, which shows day 3.
			if (result.getNumberOfGameResults() > 0
					&& result.getXmlGameResult(0).isPlayed()) {
				selected = i;
			}
		}
		_daysList.setSelectedIndex(selected);		
	}
	
	
	/** Builds the table used to display the results */
	private EnhancedTable buildResultsTable() {
		_resultsModel = new ChampionshipResultsTableModel(_championship);
		_resultsTable = new EnhancedTable(_resultsModel);
		_resultsTable.setMinimumLines(8);
		_resultsTable.setMaximumLines(10);
		_resultsTable.setDefaultRenderer(String.class, 
				ChampionshipInfoPanel.STRING_RENDERER);
		_resultsTable.setDefaultRenderer(Integer.class, 
				ChampionshipInfoPanel.INT_RENDERER); 
		return _resultsTable;
	}
	
    /** An empty table model */
    private final static ChampionshipResultsTableModel EMPTY_TABLE_MODEL = 
    	new ChampionshipResultsTableModel(null);
	
}
