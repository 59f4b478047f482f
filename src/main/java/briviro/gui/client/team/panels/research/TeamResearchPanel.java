package briviro.gui.client.team.panels.research;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.panels.TeamActionPanel;
import briviro.gui.graphics.UbComponentsFactory;
import briviro.xml.research.XmlResearchIF;

/**
 * Panel corresponding to the research pane.
 */
public class TeamResearchPanel extends TeamActionPanel {

    /** Screen ID for main panel. */
	public static final String		ID					= "TeamResearchPanel";

    /** Panel instance. */
    private static TeamResearchPanel 	_instance 	= null;
        
    /** Research data. */
	private XmlResearchIF _data;
    
    /** Overall label. */
    private JLabel _overallLabel;
    
    /** Current researches table model. */
    private CurrentResearchesTableModel _researchesTableModel;

    /**
     * Get panel instance. This method uses a Singleton design pattern.
     * @param mainPanel Main panel that own this pane.
     * @param lastPane Last visited pane.
     * @return TeamResearchPanel panel instance.
     * @see	briviro.gui.client.team.panels.research.TeamResearchPanel
     */
	public static final TeamResearchPanel getInstance(
        TeamMainPanel mainPanel,
        TeamActionPanel lastPane
        ) {
        // Built once per main panel; later calls with it just replace the back target.
        if (_instance != null && _instance._mainPanel == mainPanel) {
            _instance._lastPane = lastPane;
            return _instance;
        }
        _instance = new TeamResearchPanel(mainPanel, lastPane);
        return _instance;
    }
    
    /**
     * Create panel using main panel.
     * @param mainPanel Main panel that own this pane.
     * @param lastPane Last visited pane.
     */
    private TeamResearchPanel(
        TeamMainPanel mainPanel,
        TeamActionPanel lastPane
        ) {
        super(mainPanel, lastPane);
        _data = mainPanel.getReport().getResearch();
        initLayout();
    }
    
    /**
     * Initialize layout.
     */
    private void initLayout() {
        // grid bag constraints definition
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        setLayout(gridbag);
        
        c.fill = GridBagConstraints.BOTH;
        // REMAINDER ends the row after each component, so the title and research panel stack
        // vertically.
        c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 1.0;

        // title panel
		TeamActionPanel.createTitlePanel(this, UbClient.LOCALES.getString("team.Research"), gridbag, c);
        
        // current researches panel
        JPanel pane = buildCurrentResearchesPanel();
        // Set only after the title was added, so the research panel alone takes the vertical
        // slack.
        c.weighty = 1.0;
        gridbag.setConstraints(pane, c);
        add(pane);
    }

    /**
     * Build current researches panel.
     * @return The built panel.
     */
    private JPanel buildCurrentResearchesPanel() {
        JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("research.CurrentResearches"));

        // grid bag constraints definition
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        pane.setLayout(gridbag);
        
        c.fill = GridBagConstraints.BOTH;
        c.gridwidth = 1;
        // gridx is left at its default, so each component added goes to the right of the previous
        // one in a single row.
        c.weighty = 1.0;
        
        // glue 
        Component glue = Box.createGlue();
        // The two glues both have weightx 1.0 and split the spare width, keeping the table
        // (weightx 0) at its preferred width and centred.
        c.weightx = 1.0;
        gridbag.setConstraints(glue, c);
		pane.add (glue);
        
        // research table
        _researchesTableModel = new CurrentResearchesTableModel(_mainPanel.getReport(), _mainPanel.getOrderFile().getResearchOrders());
        CurrentResearchesTable table = new CurrentResearchesTable(_researchesTableModel);
        table.setMaximumLines(20);
        JScrollPane spane = new JScrollPane(table);
        c.weightx = 0.0;
        gridbag.setConstraints(spane, c);
        pane.add(spane);
        
        // glue 
        glue = Box.createGlue();
        c.weightx = 1.0;
        gridbag.setConstraints(glue, c);
		pane.add (glue);
        
        return pane;
    }

}
