/*
 * Shows the transplants from the main panel's report as a table, with the selected row's details
 * in an information panel beneath it. getInstance keeps one panel per main panel. The constructor
 * fetches the transplant data before initLayout, which builds the table model from it and lays out
 * a centred middle column of table, spacer and information panel. The panel listens to the table's
 * selection, and valueChanged copies the selected transplant's kind, attack, protection, recovery
 * and description into the labels and text area created by buildInformationPanel.
 */
package briviro.gui.client.team.panels.research;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.panels.TeamActionPanel;
import briviro.gui.graphics.UbComponentsFactory;
import briviro.xml.transplants.XmlTransplantIF;
import briviro.xml.transplants.XmlTransplantsIF;

/**
 * Panel corresponding to the known transplants pane.
 */
public class TeamKnownTransplantsPanel extends TeamActionPanel implements ListSelectionListener {

    /** Screen ID for main panel. */
	public static final String		ID					= "TeamKnownTransplantsPanel";

    /** Panel instance. */
    private static TeamKnownTransplantsPanel 	_instance 	= null;
        
    /** Transplants data. */
	private XmlTransplantsIF _data;
    
    /** Transplants known table. */
    private TransplantsKnownTable _table;
    
    /** Transplants known table model. */
    private TransplantsKnownTableModel _tableModel;
    
    /** Selected transplant kind. */
    private JLabel _kindLabel;
    
    /** Selected transplant attack. */
    private JLabel _attackLabel;
    
    /** Selected transplant protection. */
    private JLabel _protectionLabel;
    
    /** Selected transplant recovery time. */
    private JLabel _recoveryLabel;
    
    /** Selected transplant description. */
    private JTextArea _descriptionArea;

    /**
     * Get panel instance. This method uses a Singleton design pattern.
     * @param mainPanel Main panel that own this pane.
     * @param lastPane Last visited pane.
     * @return TeamKnownTransplantsPanel panel instance.
     * @see	briviro.gui.client.team.panels.research.TeamKnownTransplantsPanel
     */
	public static final TeamKnownTransplantsPanel getInstance(
        TeamMainPanel mainPanel,
        TeamActionPanel lastPane
        ) {
        // Built once per main panel. Later calls with it only update the back target, so
        // data, table and layout are built once and keep their state between visits.
        if (_instance != null && _instance._mainPanel == mainPanel) {
            _instance._lastPane = lastPane;
            return _instance;
        }
        // Reached when there is no instance yet or the main panel differs. The static field is
        // then overwritten, so only the latest main panel's panel is kept, and returning to an
        // earlier main panel builds a new one.
        _instance = new TeamKnownTransplantsPanel(mainPanel, lastPane);
        return _instance;
    }
    
    /**
     * Create panel using main panel.
     * @param mainPanel Main panel that own this pane.
     * @param lastPane Last visited pane.
     */
    private TeamKnownTransplantsPanel(
        TeamMainPanel mainPanel,
        TeamActionPanel lastPane
        ) {
        super(mainPanel, lastPane);
        // The data is fetched only here, so a reused instance keeps the reference taken when it
        // was first built.
        _data = mainPanel.getReport().getTransplants();
        // Must follow the assignment above, because initLayout passes _data to the table model.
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
        
        // Row 0 holds the title across every column (REMAINDER). Rows 1 to 4 use three columns:
        // glue, content, glue.
        c.fill = GridBagConstraints.BOTH;
        c.gridx = 0;
		c.gridy = 0;
		c.weightx = 2.0;
        c.gridwidth = GridBagConstraints.REMAINDER;
		c.weighty = 0.0;
        c.gridheight = 1;

        // title panel
		TeamActionPanel.createTitlePanel(this, UbClient.LOCALES.getString("research.TransplantsKnown"), gridbag, c);
        
        // glue
        Component glue = Box.createGlue();
        // The left glue spans rows 1 to 4 with weightx 1. Together with the matching right glue in
        // column 2, it splits extra width equally, which keeps column 1 centred.
        c.gridx = 0;
        c.gridy = 1;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.gridwidth = 1;
		c.gridheight = 4;
        gridbag.setConstraints(glue, c);
		add (glue);
        
        // table
        _tableModel = new TransplantsKnownTableModel(_data);
        _table = new TransplantsKnownTable(_tableModel);
        // Every selection change on the table now calls valueChanged on this panel.
        _table.getSelectionModel().addListSelectionListener(this);
        JScrollPane spane = new JScrollPane(_table);
        
        c.gridx = 1;
        c.gridy = 1;
		// Weights of 0 keep the table's scroll pane at its preferred size instead of stretching
		// it.
		c.weightx = 0.0;
        c.gridwidth = 1;
		c.weighty = 0.0;
        c.gridheight = 1;
        gridbag.setConstraints(spane, c);
        add(spane);
        
        // glue
        glue = Box.createGlue();
        // This glue in row 2 and the one in row 4 both have weighty 1, so extra height is split
        // equally between the gap above the information panel and the space below it.
        c.gridx = 1;
        c.gridy = 2;
        c.weightx = 0.0;
        c.gridwidth = 1;
		c.weighty = 1.0;
        c.gridheight = 1;
        gridbag.setConstraints(glue, c);
		add (glue);
        
        // transplant information panel
        JPanel panel = buildInformationPanel();
        c.gridx = 1;
        c.gridy = 3;
        c.weightx = 0.0;
        c.gridwidth = 1;
		c.weighty = 0.0;
        c.gridheight = 1;
        gridbag.setConstraints(panel, c);
        add(panel);
        
        // glue 
        glue = Box.createGlue();
        c.gridx = 1;
        c.gridy = 4;
        c.weightx = 0.0;
        c.gridwidth = 1;
		c.weighty = 1.0;
        c.gridheight = 1;
        gridbag.setConstraints(glue, c);
		add (glue);
        
        // glue
        glue = Box.createGlue();
        // The right-hand counterpart of the column 0 glue. Its weightx of 1 balances the left
        // side.
        c.gridx = 2;
        c.gridy = 1;
        c.weightx = 1.0;
        c.gridwidth = 1;
		c.weighty = 1.0;
        c.gridheight = 4;
        gridbag.setConstraints(glue, c);
		add (glue);
    }

    /**
     * Build transplant information panel.
     * @return The built panel.
     */
    private JPanel buildInformationPanel() {
        JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("research.Information"));
        // grid bag constraints definition
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        pane.setLayout(gridbag);
        
        c.fill = GridBagConstraints.BOTH;
        // The constraints object is reused, so these 5-pixel insets apply to every component added
        // below, including the struts and the description pane.
        c.insets = new Insets(5, 5, 5, 5);
        
        // transplant kind
        JLabel label = new JLabel(new StringBuffer(String.valueOf(UbClient.LOCALES.getString("research.TransplantKind"))).append(": ").toString());
        c.gridwidth = 1;
        c.gridheight = 1;
        c.gridx = 0;
        c.gridy = 0;
        c.weightx = 0;
        c.weighty = 0;
        gridbag.setConstraints(label, c);
        pane.add(label);
        
        // transplant kind value
        _kindLabel = new JLabel("");
        // Spanning 3 columns lets the kind value run under the attack, protection and their
        // captions in row 1.
        c.gridwidth = 3;
        c.gridheight = 1;
        c.gridx = 1;
        c.gridy = 0;
        c.weightx = 0;
        c.weighty = 0;
        gridbag.setConstraints(_kindLabel, c);
        pane.add(_kindLabel);
        
        // attack
        label = new JLabel(new StringBuffer(String.valueOf(UbClient.LOCALES.getString("research.AttackStrength"))).append(": ").toString());
        c.gridwidth = 1;
        c.gridheight = 1;
        c.gridx = 0;
        c.gridy = 1;
        c.weightx = 0;
        c.weighty = 0;
        gridbag.setConstraints(label, c);
        pane.add(label);
        
        // attack value
        _attackLabel = new JLabel("");
        // Row 1 puts two pairs side by side: attack caption and value in columns 0–1, protection
        // caption and value in columns 2–3.
        c.gridwidth = 1;
        c.gridheight = 1;
        c.gridx = 1;
        c.gridy = 1;
        c.weightx = 0;
        c.weighty = 0;
        gridbag.setConstraints(_attackLabel, c);
        pane.add(_attackLabel);
        
        // protection
        label = new JLabel(new StringBuffer(String.valueOf(UbClient.LOCALES.getString("research.ProtectionLevel"))).append(": ").toString());
        c.gridwidth = 1;
        c.gridheight = 1;
        c.gridx = 2;
        c.gridy = 1;
        c.weightx = 0;
        c.weighty = 0;
        gridbag.setConstraints(label, c);
        pane.add(label);
        
        // protection value
        _protectionLabel = new JLabel("");
        c.gridwidth = 1;
        c.gridheight = 1;
        c.gridx = 3;
        c.gridy = 1;
        c.weightx = 0;
        c.weighty = 0;
        gridbag.setConstraints(_protectionLabel, c);
        pane.add(_protectionLabel);
        
        // recovery time
        label = new JLabel(new StringBuffer(String.valueOf(UbClient.LOCALES.getString("research.ChirurgyDuration"))).append(": ").toString());
        c.gridwidth = 1;
        c.gridheight = 1;
        c.gridx = 0;
        c.gridy = 2;
        c.weightx = 0;
        c.weighty = 0;
        gridbag.setConstraints(label, c);
        pane.add(label);
        
        // recovery time value
        _recoveryLabel = new JLabel("");
        c.gridwidth = 3;
        c.gridheight = 1;
        c.gridx = 1;
        c.gridy = 2;
        c.weightx = 0;
        c.weighty = 0;
        gridbag.setConstraints(_recoveryLabel, c);
        pane.add(_recoveryLabel);
        
        // glue
        Component glue = Box.createGlue();
        // Column 4 glue with weightx 1 across rows 0–2 takes all extra width, keeping columns 0–3
        // packed on the left.
        c.gridwidth = 1;
        c.gridheight = 3;
        c.gridx = 4;
        c.gridy = 0;
        c.weightx = 1.0;
        c.weighty = 0.0;
        gridbag.setConstraints(glue, c);
		pane.add (glue);
        
        // strut
        c.gridwidth = 1;
        c.gridheight = 1;
        c.gridy = 3;
        c.weightx = 0.0;
        c.weighty = 0.0;
        
        Component strut = Box.createHorizontalStrut(150);
        c.gridx = 0;
        gridbag.setConstraints(strut, c);
        pane.add(strut);

        strut = Box.createHorizontalStrut(100);
        c.gridx = 1;
        gridbag.setConstraints(strut, c);
        pane.add(strut);

        strut = Box.createHorizontalStrut(150);
        c.gridx = 2;
        gridbag.setConstraints(strut, c);
        pane.add(strut);

        strut = Box.createHorizontalStrut(100);
        c.gridx = 3;
        gridbag.setConstraints(strut, c);
        pane.add(strut);
        
        // text area
        _descriptionArea = new JTextArea();
        _descriptionArea.setLineWrap(true);
        _descriptionArea.setWrapStyleWord(true);
        // Disabling the area stops editing. Its colours and font are then taken from the last
        // caption label created (recovery time), so the text reads like ordinary label text.
        _descriptionArea.setEnabled(false);
        _descriptionArea.setBackground(label.getBackground());
        _descriptionArea.setDisabledTextColor(label.getForeground());
        _descriptionArea.setFont(label.getFont());
        // The preferred size stays at 200 by 100 pixels whatever the length of the text.
        _descriptionArea.setPreferredSize(new Dimension(200, 100));
        
        JScrollPane spane = new JScrollPane(_descriptionArea);
        // The empty border removes the scroll pane's frame so the description blends into the
        // titled panel.
        spane.setBorder(BorderFactory.createEmptyBorder());
        
        // Spanning 5 columns includes the glue column, and weights of 1 let the description take
        // the panel's spare space.
        c.gridwidth = 5;
        c.gridheight = 1;
        c.gridx = 0;
        c.gridy = 4;
        c.weightx = 1;
        c.weighty = 1;
        gridbag.setConstraints(spane, c);
        pane.add(spane);

        return pane;
    }
    
    /**
     * Called whenever the selected transplant changes.
     * Fill transplant information labels in.
     * @param e Selection event.
     * @see ListSelectionListener#valueChanged(ListSelectionEvent)
     */
    public void valueChanged(ListSelectionEvent e) {
        // get selected row (single mode selection)
        int selected = _table.getSelectedRow();
        // getSelectedRow gives -1 when no row is selected. In that case nothing is updated and the
        // labels keep the previous transplant's text.
        if (selected >= 0) {
            // get XmlTransplantIF
            XmlTransplantIF transplant = _tableModel.getXmlTransplant(selected);
            // fill labels in
            _kindLabel.setText(UbClient.LOCALES.getString(new StringBuffer("transplant.kind").append(transplant.getKind()).toString()));
            // The number is followed by a space and the localized points word. For example, an
            // attack of 12 shows as "12 " plus the "research.pts" text.
            _attackLabel.setText(new StringBuffer().append(transplant.getAttack())
                .append(" ").append(UbClient.LOCALES.getString("research.pts")).toString());
            _protectionLabel.setText(new StringBuffer().append(transplant.getProtection())
                .append(" ").append(UbClient.LOCALES.getString("research.pts")).toString());
            // Recovery uses the same pattern but with the localized "weeks" unit.
            _recoveryLabel.setText(new StringBuffer().append(transplant.getRecovery())
                .append(" ").append(UbClient.LOCALES.getString("weeks")).toString());
            _descriptionArea.setText(transplant.getDescription());
        }
    }

}
