/*
 * Builds the Specials tab of the finances screen for teams with a slush fund: a summary table of
 * the fund, an embezzlement box and, when a technology is found, a fake-wages percentage field.
 * reinit empties the panel and rebuilds its children from the current report and the miscellaneous
 * orders, choosing the launch box when no amount is ordered and the cancel box otherwise. The
 * launch and cancel buttons write the embezzled amount into the orders and call reinit, which
 * swaps one box for the other. The fake-wages field writes its clamped value into the orders on
 * every edit.
 */
package briviro.gui.client.team.panels.team;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import lefebvre.tools.graphics.IntegerTextField;
import lefebvre.tools.graphics.table.EnhancedTable;

import briviro.GameTools;
import briviro.gui.client.UbClient;
import briviro.gui.client.graphics.AmountTableCellRenderer;
import briviro.gui.client.team.orders.MiscOrdersIF;
import briviro.gui.graphics.UbComponentsFactory;
import briviro.xml.ZipXmlReport;

/**
 * This class manages the panels related
 * to the Specials items of the finances
 * screen (only used by Teams with slushfund)
 * 
 */
class TeamFinancesSpecialsPanel extends JPanel {

    /* Panel and components */
    private JPanel _lanchEmbzPanel;
    /**
     * Holds the cancel box last built; replaced on every reinit where an amount is ordered.
     */
    private JPanel _cancelEmbzPanel;
    /**
     * Read by the amount field's document listener, so it must exist before any edit of that
     * field.
     */
    private JButton _launchEmbzButton;
    /**
     * Lives in the cached launch box and keeps its text between rebuilds.
     */
    private IntegerTextField _embzAmntTextField;
    private JLabel _embzAmntLabel;
    /**
     * Recreated on each reinit that shows the fake-wages box.
     */
    private IntegerTextField _salaryPctTextField;
    
    /**
     * Shared by every reinit; _c is a working set of constraints whose weighty is raised for the
     * final glue and set back afterwards.
     */
    private GridBagLayout _gridbag;
    private GridBagConstraints _c;
    
    /* Attributes */
    private ZipXmlReport _report;
    /**
     * Receives the embezzled amount and the fake-salary percent; each change made in this panel
     * goes straight into it.
     */
    private MiscOrdersIF _orders;

    
	/**
	 * Constructor for TeamFinancesSpecialsPanel.
	 */
	TeamFinancesSpecialsPanel(ZipXmlReport report,
                             MiscOrdersIF orders) {
        super();
        // Both fields are assigned before initLayout, because initLayout ends in reinit, which
        // reads the report and the orders.
        _report = report;
        _orders = orders;
		initLayout();
	}
	
    /**
     * Method initLayout.
     */
    private void initLayout() {
        _gridbag = new GridBagLayout();
        _c = new GridBagConstraints();
        setLayout(_gridbag);

        _c.fill = GridBagConstraints.BOTH;
        _c.insets = new Insets(10, 10, 10, 10);
        // Every child added through _c fills a full-width row, so the strut, boxes and glue stack
        // vertically.
        _c.gridwidth = GridBagConstraints.REMAINDER;
        _c.weightx = 1.0;
        
        // The first fill of the panel uses the same path as later refreshes.
        reinit();
    }
    
	/**
	 * Method reinit.
	 */
	public void reinit() {
	    
	    // Removes the child at index 0 until none is left, so every earlier strut, box and glue is
	    // gone before the rebuild.
	    while (this.getComponentCount() > 0) {
	        Component aux = this.getComponent(0);
	        this.remove(aux);
	        _gridbag.removeLayoutComponent(aux);
	    }
	    
	    // 15 px of fixed space above the first box.
	    Component strut = Box.createVerticalStrut(15);
        _gridbag.setConstraints(strut, _c);
        add(strut);
        
	    if (_report.getTeam().hasSlushFund()) {
            // The slushfund summary pane
            JPanel subpane = buildSlushFundSummarySubPane();
            _gridbag.setConstraints(subpane, _c);
            add(subpane);
            // The Embezzlement pane
            if (_orders.getAmountEmbezzeled() == 0) {
                // Built only once; later rebuilds re-add the same box, keeping its field and
                // button.
                if (_lanchEmbzPanel == null) {
                    _lanchEmbzPanel = createLaunchEmbezzlementPanel();
                }
                subpane = _lanchEmbzPanel;
            } else {
                // rebuilt each time so the label shows the current amount
                _cancelEmbzPanel = createCancelEmbezzlementPanel();
                subpane = _cancelEmbzPanel;
            }
            _gridbag.setConstraints(subpane, _c);
            add(subpane);
            // The fake wages
            if (_report.getResearch().getXmlTechnologyFoundByCode("FINSALA") != null) {
                subpane = buildFakeWagesSubPane();
                _gridbag.setConstraints(subpane, _c);
                add(subpane);
            }
        } else {
            // Teams without a slush fund get only a centred message in place of the boxes.
            JLabel label = new JLabel(UbClient.LOCALES.getString("finances.SpecialsNoSpecials"));
            label.setHorizontalAlignment(SwingConstants.CENTER);
            _gridbag.setConstraints(label, _c);
            add(label);
        }
        
        Component glue = Box.createGlue();
        // Glue with vertical weight takes all spare height so the boxes stay at the top;
        // setConstraints stores a copy, so resetting _c below leaves the glue's weight in place
        // and keeps the next reinit's children at weight 0.
        _c.weighty = 1.0;
        _gridbag.setConstraints(glue, _c);
        add(glue);
        _c.weighty = 0.0d;
        
        // Children changed after the panel may already be shown, so layout and painting are
        // requested again.
        revalidate();
        repaint();
	}

	
    /**
     * Method buildSlushFundSummarySubPane.
     */
    private JPanel buildSlushFundSummarySubPane() {
        // Centres the summary table: the two glues with weightx 50 each split the spare width,
        // while the table at weight 0 keeps its preferred width.
        JPanel pane = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        pane.setLayout(gridbag);
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(20, 20, 20, 20);
        
        Component glue = Box.createGlue();
        c.weightx = 50.0;
        gridbag.setConstraints(glue, c);
        pane.add(glue);
        
        // insert the table
        SlushFundSummaryTableModel model =
            new SlushFundSummaryTableModel(_report.getTeam().getXmlSlushFund());
        JTable table = new EnhancedTable(model);
        // Integer cells of the summary are drawn with the amount renderer.
        table.setDefaultRenderer(Integer.class,
                                 new AmountTableCellRenderer());
        JScrollPane spane = new JScrollPane(table);
        c.weightx = 0;
        gridbag.setConstraints(spane, c);
        pane.add(spane);
        
        // glue
        glue = Box.createGlue();
        c.weightx = 50.0;
        gridbag.setConstraints(glue, c);
        pane.add(glue);
        
        return pane;
    }
    
    /**
     * Method createLaunchEmbezzlementPanel.
     */
    private JPanel createLaunchEmbezzlementPanel() {
        // One row of glue, caption, amount field, currency label, button and glue inside a titled
        // box; the glues split spare width so the controls stay centred.
        JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("finances.Embezzlement"));
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        pane.setLayout(gridbag);
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(20, 20, 20, 20);
        
        Component glue = Box.createGlue();
        c.weightx = 50.0;
        gridbag.setConstraints(glue, c);
        pane.add(glue);
        
        c.weightx = 0.0;
        JLabel label = new JLabel(UbClient.LOCALES.getString("finances.EmbezzlementAmount"));
        gridbag.setConstraints(label, c);
        pane.add(label);
        
        _embzAmntTextField = new IntegerTextField();
        _embzAmntTextField.setColumns(7);
        // Set before the listener is attached, and the button is only created further down, so no
        // document event can reach refresh while _launchEmbzButton is still null.
        _embzAmntTextField.setText(0);
        _embzAmntTextField.getDocument().addDocumentListener(new DocumentListener() {

            private void refresh() {
                // Runs on every insert, removal or attribute change; typing 250 fires three
                // inserts parsed as 2, 25 and 250, each enabling the button, and a text parsed as
                // 0 or less disables it.
                int amnt = GameTools.getIntFromString(_embzAmntTextField.getText());
                _launchEmbzButton.setEnabled(amnt > 0);
            }
            
            /* (non-Javadoc)
             * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
             */
            public void insertUpdate(DocumentEvent arg0) {
                refresh();
            }
            /* (non-Javadoc)
             * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
             */
            public void removeUpdate(DocumentEvent arg0) {
                refresh();
            }
            /* (non-Javadoc)
             * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
             */
            public void changedUpdate(DocumentEvent arg0) {
                refresh();
            }
            
        });
        gridbag.setConstraints(_embzAmntTextField, c);
        pane.add(_embzAmntTextField);
        
        label = new JLabel(UbClient.LOCALES.getString("currency"));
        gridbag.setConstraints(label, c);
        pane.add(label);
        
        _launchEmbzButton = new JButton(UbClient.LOCALES.getString("finances.Embezzle"));
        // Disabled at start because the field starts at 0.
        _launchEmbzButton.setEnabled(false);
        _launchEmbzButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Parsed again rather than relying on the button state, so only a positive amount
                // reaches the orders.
                int amnt = GameTools.getIntFromString(_embzAmntTextField.getText());
                if (amnt > 0) {
                    _orders.setAmountEmbezzeled(amnt);
                    // Resets the cached box so it starts from 0 when shown again after a cancel.
                    _embzAmntTextField.setText(0);
                    // With the amount now positive, reinit replaces this box with the cancel box.
                    reinit();
                }
            }
            
        });
        gridbag.setConstraints(_launchEmbzButton, c);
        pane.add(_launchEmbzButton);
        
        glue = Box.createGlue();
        c.weightx = 50.0;
        gridbag.setConstraints(glue, c);
        pane.add(glue);
        
        return pane;
    }
    
    /**
     * Method createCancelEmbezzlementPanel.
     */
    private JPanel createCancelEmbezzlementPanel() {
        JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("finances.Embezzlement"));
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        pane.setLayout(gridbag);
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(5, 5, 5, 5);
        
        Component glue = Box.createGlue();
        c.weightx = 50.0;
        gridbag.setConstraints(glue, c);
        pane.add(glue);
        
        c.weightx = 0.0;
        // The label joins the launch caption, the ordered amount and the currency text with
        // spaces, so an order of 500 shows the caption, then 500, then the currency.
        String msg = new StringBuffer(String.valueOf(UbClient.LOCALES.getString("finances.EmbezzlementLaunch")))
                       .append(" ").append(_orders.getAmountEmbezzeled()).append(" ")
                       .append(UbClient.LOCALES.getString("currency")).toString();
        JLabel label = new JLabel(msg);
        gridbag.setConstraints(label, c);
        pane.add(label);
        
        JButton cnclBtn = new JButton(UbClient.LOCALES.getString("Cancel"));
        cnclBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Zero clears the order; reinit then shows the cached launch box again.
                _orders.setAmountEmbezzeled(0);
                reinit();
            }
        });
        gridbag.setConstraints(cnclBtn, c);
        pane.add(cnclBtn);
        
        glue = Box.createGlue();
        c.weightx = 50.0;
        gridbag.setConstraints(glue, c);
        pane.add(glue);
        
        return pane;
    }
    
    /**
     * Method buildFakeWagesSubPane.
     * @return JPanel
     */
    private JPanel buildFakeWagesSubPane() {
        JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("finances.FakeSalaries"));
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        pane.setLayout(gridbag);
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(5, 5, 5, 5);
        
        Component glue = Box.createGlue();
        c.weightx = 50.0;
        gridbag.setConstraints(glue, c);
        pane.add(glue);
        
        c.weightx = 0.0;
        
        String msg = UbClient.LOCALES.getString("finances.FakeSalariesDesc");
        JLabel label = new JLabel(msg);
        gridbag.setConstraints(label, c);
        pane.add(label);
        
        _salaryPctTextField = new IntegerTextField();
        _salaryPctTextField.setColumns(2);
        // Starts from the percent already in the orders; the listener is attached afterwards, so
        // this initial value is not written back.
        _salaryPctTextField.setText(_orders.getFakeSalaryPercent());
        _salaryPctTextField.getDocument().addDocumentListener(new DocumentListener() {

            private void refresh() {
                // Each edit is clamped to 0..50 before it goes into the orders, so typing 75
                // stores 50 and a negative value stores 0, while the field keeps what was typed.
                int amnt = GameTools.getIntFromString(_salaryPctTextField.getText());
                if (amnt < 0) {
                    amnt = 0;
                }
                if (amnt > 50) {
                    amnt = 50;
                }
                _orders.setFakeSalaryPercent(amnt);
            }
            
            /* (non-Javadoc)
             * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
             */
            public void insertUpdate(DocumentEvent arg0) {
                refresh();
            }
            /* (non-Javadoc)
             * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
             */
            public void removeUpdate(DocumentEvent arg0) {
                refresh();
            }
            /* (non-Javadoc)
             * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
             */
            public void changedUpdate(DocumentEvent arg0) {
                refresh();
            }
            
        });
        gridbag.setConstraints(_salaryPctTextField, c);
        pane.add(_salaryPctTextField);
        
        label = new JLabel("%");
        gridbag.setConstraints(label, c);
        pane.add(label);
        
        glue = Box.createGlue();
        c.weightx = 50.0;
        gridbag.setConstraints(glue, c);
        pane.add(glue);
        
        return pane;
    }
}
