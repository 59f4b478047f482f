package briviro.gui.client.team.panels.research;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import lefebvre.tools.graphics.table.EnhancedTable;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.panels.TeamActionPanel;
import briviro.gui.graphics.UbComponentsFactory;
import briviro.xml.research.XmlResearchIF;
import briviro.xml.research.XmlTechnologyIF;

/**
 * Known technologies panel.
 */
public class TeamKnownTechnologiesPanel extends TeamActionPanel implements ListSelectionListener {

    /** id. */
    public static final String ID = "TeamKnownTechnologiesPanel";

    

    /** instance. */
    private static TeamKnownTechnologiesPanel _instance;

    /**
     * Get the panel instance.
     * @param mainPanel The menu panel
     * @param lastPane The last visible pane
     * @return the panel
     */
    public static final TeamKnownTechnologiesPanel getInstance(TeamMainPanel mainPanel, TeamActionPanel lastPane) {
        // One panel exists per main panel; a later call with it just updates the last pane, so
        // the research data stays from the first call.
        if (_instance != null && _instance._mainPanel == mainPanel) {
            _instance._lastPane = lastPane;
            return _instance;
        }
        _instance = new TeamKnownTechnologiesPanel(mainPanel, lastPane);
        return _instance;
    }

    /** Research data. */
    private XmlResearchIF _data;

    /** Table. */
    private EnhancedTable _table;

    /** Table Model. */
    private TechnologiesKnownTableModel _tableModel;
    
    /**
     * Textarea for the technology description.
     */
    private JTextArea _descriptionArea;

    /**
     * Constructor.
     * @param mainPanel The menu panel
     * @param lastPane The last visible pane
     */
    private TeamKnownTechnologiesPanel(TeamMainPanel mainPanel, TeamActionPanel lastPane) {
        super(mainPanel, lastPane);
        // Research data is read once here; the table model is built from it and is not reloaded.
        _data = mainPanel.getReport().getResearch();

        initLayout();
    }

    /**
     * Init the panel layout.
     */
    private void initLayout() {

        // Panel layout
        GridBagLayout gridbag = new GridBagLayout();
        // One constraints object is reused for every component, so each block resets every field
        // it relies on; fill stays BOTH throughout.
        GridBagConstraints c = new GridBagConstraints();
        setLayout(gridbag);

        // Title
        c.fill = GridBagConstraints.BOTH;
        c.gridx = 0;
        c.gridy = 0;
        c.weightx = 2;
        // The title spans all columns of the first row.
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.weighty = 0;
        c.gridheight = 1;
        createTitlePanel(this, UbClient.LOCALES.getString("research.TechnologiesKnown"), gridbag, c);

        // Glue : flexible space on the left
        Component glue = Box.createGlue();
        c.gridx = 0;
        c.gridy = 1;
        // Glue in columns 0 and 2 takes all spare width with weightx 1 each, while column 1 has
        // weightx 0, keeping table and description centred.
        c.weightx = 1;
        c.gridwidth = 1;
        c.weighty = 4;
        c.gridheight = 7;
        gridbag.setConstraints(glue, c);
        add(glue);

        // Creates the technologies table
        _tableModel = new TechnologiesKnownTableModel(_data);
        _table = new EnhancedTable(_tableModel);
        _table.setMaximumLines(8);

        // Row selection fills the description area through valueChanged.
        _table.getSelectionModel().addListSelectionListener(this);

        JScrollPane spane = new JScrollPane(_table);

        c.gridx = 1;
        c.gridy = 1;
        c.weightx = 0;
        c.gridwidth = 1;
        // weighty 0 lets the table keep its preferred height.
        c.weighty = 0;
        c.gridheight = 1;
        gridbag.setConstraints(spane, c);
        add(spane);

        // Glue : flexible space between table & description
        glue = Box.createGlue();
        c.gridx = 1;
        c.gridy = 2;
        c.weightx = 0;
        c.gridwidth = 1;
        // With weight 1 here and 3 in the glue under the description, more spare height goes below
        // the description than above it.
        c.weighty = 1;
        c.gridheight = 1;
        gridbag.setConstraints(glue, c);
        add(glue);

        // The description zone
        JPanel panel = buildDescriptionPanel();
        c.gridx = 1;
        c.gridy = 3;
        c.weightx = 0;
        c.gridwidth = 1;
        c.weighty = 0;
        c.gridheight = 1;
        gridbag.setConstraints(panel, c);
        add(panel);

        // Glue : flexible space between description & bottom
        glue = Box.createGlue();
        c.gridx = 1;
        c.gridy = 4;
        c.weightx = 0;
        c.gridwidth = 1;
        c.weighty = 3;
        c.gridheight = 1;
        gridbag.setConstraints(glue, c);
        add(glue);

        // Glue : flexible space on the right
        glue = Box.createGlue();
        c.gridx = 2;
        c.gridy = 0;
        c.weightx = 1;
        c.gridwidth = 1;
        c.weighty = 4;
        c.gridheight = 5;
        gridbag.setConstraints(glue, c);
        add(glue);

    }

    /**
     * buildDescriptionPanel
     * panel for the technology description.
     * @return pane
     */
    private JPanel buildDescriptionPanel() {
        JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("research.TechnologyDescription"));

        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        pane.setLayout(gridbag);

        c.weightx = 1;
        c.weighty = 1;
        c.fill = GridBagConstraints.BOTH;

        //get the default Label to copy label properties
        JLabel label = new JLabel();
        
        _descriptionArea = new JTextArea();
        _descriptionArea.setLineWrap(true);
        _descriptionArea.setWrapStyleWord(true);
        // Disabled so the text cannot be edited; colour, background and font come from a plain
        // JLabel so it reads like a label, not a greyed-out field.
        _descriptionArea.setEnabled(false);
        _descriptionArea.setBackground(label.getBackground());
        _descriptionArea.setDisabledTextColor(label.getForeground());
        _descriptionArea.setFont(label.getFont());
        // Sets a 200 by 200 preferred size whatever the text length.
        _descriptionArea.setPreferredSize(new Dimension(200, 200));
        
        JScrollPane spane = new JScrollPane(_descriptionArea);
        spane.setBorder(BorderFactory.createEmptyBorder());

        gridbag.setConstraints(spane, c);
        pane.add(spane);

        return pane;
    }


    /**
     * ListSelectionListener Interface.
     * @param e ListSelectionEvent
     */
    public void valueChanged(ListSelectionEvent e) {
        int selected = _table.getSelectedRow();
        // getSelectedRow gives -1 when the selection is cleared; the previous description then
        // stays shown.
        if (selected >= 0) {
            XmlTechnologyIF techno = _tableModel.getXmlTechnology(selected);
            _descriptionArea.setText(techno.getDescription());
        }
    }

}
