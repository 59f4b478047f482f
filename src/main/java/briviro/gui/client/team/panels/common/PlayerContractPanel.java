/*
 * Shows a player's contract (retirement status, team, weekly salary, length in seasons) and a
 * dismissal area that issues or withdraws a dismiss order through the MiscOrdersIF given to the
 * constructor. The constructor builds every label and the firing sub-panel once. setPlayer then
 * fills the labels and calls updateFiringPanel, which rebuilds the firing area from whether the
 * orders object already records the player as dismissed. The Dismiss button swaps in a
 * confirmation line showing the dismiss cost with OK and Cancel. OK issues the order, Cancel
 * withdraws it, and both redraw the area through updateFiringPanel.
 */
package briviro.gui.client.team.panels.common;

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
import javax.swing.SwingConstants;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.orders.MiscOrdersIF;
import briviro.gui.graphics.UbComponentsFactory;
import briviro.xml.XmlPlayerBasicIF;
import briviro.xml.XmlPlayerContractIF;

public class PlayerContractPanel extends JPanel implements ActionListener {
    
    /**
     * The orders object may be null. In that case updateFiringPanel leaves the firing area empty,
     * so no button appears and actionPerformed, which uses _orders without a check, is never
     * reached.
     */
    public PlayerContractPanel(MiscOrdersIF orders) {
	_orders = orders;
	
	initLayout();
    }

    /**
     * The player must not be null, since it is dereferenced at once. When the contract is null the
     * labels keep their previous text: "N/A" on first use, or the last player's values after that.
     */
    public void setPlayer(XmlPlayerBasicIF player) {
	_player = player;
	
        XmlPlayerContractIF contract = player.getXmlPlayerContract();
	
        if(contract != null) {
            if(contract.isRetiring()) {
                _retirementLabel.setText(UbClient.LOCALES.getString("player.retiring"));
            }
            else {
                _retirementLabel.setText(UbClient.LOCALES.getString("player.notretiring"));
            }
            _contractTeamLabel.setText(contract.getTeam());
            // For a salary of 1200 this produces "1200 <currency> / <week>", with both words taken
            // from the locale bundle.
            _contractSalaryLabel.setText(new StringBuffer(String.valueOf(contract.getSalary()))
                .append(" ")
                .append(UbClient.LOCALES.getString("currency"))
                .append(" / ")
                .append(UbClient.LOCALES.getString("week"))
                .toString());
            _contractDurationLabel.setText(new StringBuffer(String.valueOf(contract.getLength()))
                .append(" ")
                .append(UbClient.LOCALES.getString("seasons"))
                .toString());
        }

	updateFiringPanel();
    }

    /**
     * Stacks four full-width rows in one column: a 15-pixel strut, the centred retirement label,
     * the titled contract sub-pane, and a glue. The glue has weighty 100 and takes all spare
     * height, so the content stays at the top.
     */
    private void initLayout() {
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c    = new GridBagConstraints();
        setLayout(gridbag);
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(5, 5, 5, 5);

        c.weightx = 0.0;
        Component strut = Box.createVerticalStrut(15);
        c.gridwidth = GridBagConstraints.REMAINDER;
	c.weightx = 100.0f;
	c.weighty = 0.0f;
        gridbag.setConstraints(strut, c);
        add(strut);
        
        _retirementLabel = new JLabel();
        _retirementLabel.setHorizontalAlignment(SwingConstants.CENTER);
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.weightx = 100;
	c.weighty = 0.0f;
        gridbag.setConstraints(_retirementLabel, c);
        add(_retirementLabel);

        JPanel subpane = buildContractSubPane();
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.weightx = 100;
	c.weighty = 0.0f;
        gridbag.setConstraints(subpane, c);
        add(subpane);
        
        Component glue = Box.createGlue();
	c.gridwidth = GridBagConstraints.REMAINDER;
	c.weightx = 100;
	c.weighty = 100;
        gridbag.setConstraints(glue, c);
        add(glue);
    }
    
    /**
     * Builds a grid inside a titled panel. Column 0 is a 50-pixel strut spanning the three text
     * rows as an indent. Column 1 holds captions and column 2 holds values. Column 3 is glue with
     * weightx 1, which absorbs extra width so the text stays packed to the left. Row 3 holds the
     * firing panel across all columns. It also creates the value labels and _firingPanel, so it
     * must run before setPlayer or updateFiringPanel.
     */
    private JPanel buildContractSubPane() {
        JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("player.Contract"));
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c    = new GridBagConstraints();
        pane.setLayout(gridbag);        
        c.insets = new Insets(5, 5, 5, 5);

	c.gridx = 0;
	c.gridy = 0;
	c.gridheight = 3;
	c.weightx = 0;
	Component strut = Box.createHorizontalStrut(50);
	gridbag.setConstraints(strut, c);
	pane.add(strut);
	// One GridBagConstraints object is reused for every cell, so the three-row span set for the
	// strut has to be reset before the caption and value cells.
	c.gridheight = 1;
	c.weightx = 0;
	
	c.gridy = 0;
	JLabel label = new JLabel(UbClient.LOCALES.getString("team.Team"));
	c.gridx = 1;
	gridbag.setConstraints(label, c);
	pane.add(label);
	_contractTeamLabel = new JLabel(UbClient.LOCALES.getString("N/A"));
	c.gridx = 2;
	gridbag.setConstraints(_contractTeamLabel, c);
	pane.add(_contractTeamLabel);

	c.gridy = 1;
	label = new JLabel(UbClient.LOCALES.getString("player.ContractSalary"));
	c.gridx = 1;
	gridbag.setConstraints(label, c);
	pane.add(label);
	_contractSalaryLabel = new JLabel(UbClient.LOCALES.getString("N/A"));
	c.gridx = 2;
	gridbag.setConstraints(_contractSalaryLabel, c);
	pane.add(_contractSalaryLabel);
	
	c.gridy = 2;
	label = new JLabel(UbClient.LOCALES.getString("player.ContractDuration"));
	c.gridx = 1;
	gridbag.setConstraints(label, c);
	pane.add(label);
	_contractDurationLabel = new JLabel(UbClient.LOCALES.getString("N/A"));
	c.gridx = 2;
	gridbag.setConstraints(_contractDurationLabel, c);
	pane.add(_contractDurationLabel);
        
	Component glue = Box.createGlue();
	c.gridx = 3;
	c.gridy = 0;
	c.gridheight = 3;
	c.weightx = 1;
        gridbag.setConstraints(glue, c);
        pane.add(glue);
	
	// The firing panel's layout and constraints are kept in fields because showFiringButton and
	// showFiringOKCancel refill this panel later, long after this method returns.
	_firingPanel = new JPanel();
	_firingGridbag = new GridBagLayout();
	_firingConstraints = new GridBagConstraints();
	_firingConstraints.insets = new Insets(5, 5, 5, 5);
	_firingPanel.setLayout(_firingGridbag);
	c.gridx = 0;
	c.gridy = 3;
	c.gridwidth = GridBagConstraints.REMAINDER;
	c.gridheight = 1;
	c.weightx = 1.0f;
	c.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(_firingPanel, c);
	pane.add(_firingPanel);

        return pane;
    }

    /**
     * Clears the firing area and fills it only when orders exist. If the player is already marked
     * dismissed, the confirmation view is shown without OK, so Cancel is the only action and it
     * withdraws the order. Otherwise the Dismiss button is shown.
     */
    private void updateFiringPanel() {
        _firingPanel.removeAll();
        
	if(_orders != null) {
	    if(_orders.isPlayerDismissed(_player.getCode())) {
		showFiringOKCancel(false);
	    }
	    else {
		showFiringButton();
	    }
	}
	
        _firingPanel.revalidate();
    }
    
    /**
     * The button is created on first use and reused afterwards, so its listener is attached
     * exactly once. The removeAll here lets the method also be called on its own.
     */
    private void showFiringButton() {
        _firingPanel.removeAll();

        if(_firingButton == null) {
            _firingButton = new JButton(UbClient.LOCALES.getString("player.Dismiss"));
            _firingButton.addActionListener(this);
        }

        _firingConstraints.gridx = 0;
        _firingConstraints.gridy = 0;
        _firingConstraints.gridwidth = GridBagConstraints.REMAINDER;
        _firingConstraints.gridheight = 1;
        _firingConstraints.weightx = 100.0f;
        _firingConstraints.weighty = 0;
        _firingConstraints.fill = GridBagConstraints.NONE;
        _firingConstraints.anchor = GridBagConstraints.CENTER;
        _firingGridbag.setConstraints(_firingButton, _firingConstraints);
        _firingPanel.add(_firingButton);

        _firingPanel.revalidate();
    }
    
    /**
     * Row 0 holds the cost text across the width. Row 1 holds glue, optional OK, Cancel, glue. The
     * two glues share equal weight 50, so the buttons stay centred. With displayOK true the
     * columns are 0 glue, 1 OK, 2 Cancel, 3 glue. With displayOK false they are 0 glue, 1 Cancel,
     * 2 glue. The label and buttons are created once and reused.
     */
    private void showFiringOKCancel(boolean displayOK) {
        _firingPanel.removeAll();

        if(_firingLabel == null) {
            _firingLabel = new JLabel();
        }

        if(_okButton == null) {
            _okButton = new JButton(UbClient.LOCALES.getString("OK"));
            _okButton.addActionListener(this);
        }

        if(_cancelButton == null) {
            _cancelButton = new JButton(UbClient.LOCALES.getString("Cancel"));
            _cancelButton.addActionListener(this);
        }
	
	// The cost stays 0 when the player has no contract, so the text then reads "<DismissText> 0
	// <currency>".
	int cost = 0;
	if(_player.getXmlPlayerContract() != null) {
	    cost = _player.getXmlPlayerContract().getDismissCost();
	}
	
	_firingLabel.setText(new StringBuffer(String.valueOf(UbClient.LOCALES.getString("player.DismissText")))
			     .append(" ")
			     .append(cost)
			     .append(" ")
			     .append(UbClient.LOCALES.getString("currency"))
			     .toString());
	
        _firingConstraints.gridx = 0;
        _firingConstraints.gridy = 0;
        _firingConstraints.gridwidth = GridBagConstraints.REMAINDER;
        _firingConstraints.gridheight = 1;
        _firingConstraints.weightx = 100.0f;
        _firingConstraints.weighty = 0;
        _firingConstraints.fill = GridBagConstraints.NONE;
        _firingConstraints.anchor = GridBagConstraints.CENTER;
        _firingGridbag.setConstraints(_firingLabel, _firingConstraints);
        _firingPanel.add(_firingLabel);
        
        int gridx = 0;
        
        Component glue = Box.createGlue();
        _firingConstraints.gridx = gridx;
        _firingConstraints.gridy = 1;
        _firingConstraints.gridwidth = 1;
        _firingConstraints.gridheight = 1;
        _firingConstraints.weightx = 50.0f;
        _firingConstraints.weighty = 0;
        _firingConstraints.fill = GridBagConstraints.BOTH;
        _firingConstraints.anchor = GridBagConstraints.CENTER;
        _firingGridbag.setConstraints(glue, _firingConstraints);
        _firingPanel.add(glue);
        gridx++;

        if(displayOK) {
            _firingConstraints.gridx = gridx;
            _firingConstraints.gridy = 1;
            _firingConstraints.gridwidth = 1;
            _firingConstraints.gridheight = 1;
            _firingConstraints.weightx = 0;
            _firingConstraints.weighty = 0;
            _firingConstraints.fill = GridBagConstraints.BOTH;
            _firingConstraints.anchor = GridBagConstraints.CENTER;
            _firingGridbag.setConstraints(_okButton, _firingConstraints);
            _firingPanel.add(_okButton);
            gridx++;
        }

        _firingConstraints.gridx = gridx;
        _firingConstraints.gridy = 1;
        _firingConstraints.gridwidth = 1;
        _firingConstraints.gridheight = 1;
        _firingConstraints.weightx = 0;
        _firingConstraints.weighty = 0;
        _firingConstraints.fill = GridBagConstraints.BOTH;
        _firingConstraints.anchor = GridBagConstraints.CENTER;
        _firingGridbag.setConstraints(_cancelButton, _firingConstraints);
        _firingPanel.add(_cancelButton);
        gridx++;
        
        glue = Box.createGlue();
        _firingConstraints.gridx = gridx;
        _firingConstraints.gridy = 1;
        _firingConstraints.gridwidth = 1;
        _firingConstraints.gridheight = 1;
        _firingConstraints.weightx = 50.0f;
        _firingConstraints.weighty = 0;
        _firingConstraints.fill = GridBagConstraints.BOTH;
        _firingConstraints.anchor = GridBagConstraints.CENTER;
        _firingGridbag.setConstraints(glue, _firingConstraints);
        _firingPanel.add(glue);
        gridx++;
        
        _firingPanel.revalidate();
    }

    /* ActionListener methods */
    public void actionPerformed(ActionEvent e) {
        // Dismiss only switches to the confirmation view; no order is issued until OK is pressed.
        // Events are matched by source, and calling equals on the source is fine even while a
        // lazily created button field is still null.
        if(e.getSource().equals(_firingButton)) {
	    showFiringOKCancel(true);
        }
        else if(e.getSource().equals(_cancelButton)) {
	    // The dismissed check keeps cancel from running when nothing was issued. That happens
	    // after Dismiss then Cancel, and the panel simply returns to the Dismiss button.
	    if(_orders.isPlayerDismissed(_player.getCode())) {
		 _orders.cancelDismissPlayerOrder(_player.getCode());
	    }
	    updateFiringPanel();
        }
        else if(e.getSource().equals(_okButton)) {
	    // The check keeps a second order from being issued for a player who is already dismissed.
	    if(!_orders.isPlayerDismissed(_player.getCode())) {
		_orders.issueDismissPlayerOrder(_player.getCode());
	    }
	    updateFiringPanel();
        }
    }

    
    private MiscOrdersIF _orders = null;
    private XmlPlayerBasicIF _player = null;

    private JLabel _retirementLabel = null;
    private JLabel _contractTeamLabel = null;
    private JLabel _contractSalaryLabel = null;
    private JLabel _contractDurationLabel = null;
    
    /**
     * Its content is rebuilt on every state change; the buttons and label below are reused across
     * rebuilds.
     */
    private JPanel _firingPanel = null;
    private GridBagLayout _firingGridbag = null;
    private GridBagConstraints _firingConstraints = null;
    private JButton _firingButton = null;
    private JLabel _firingLabel = null;
    private JButton _okButton = null;
    private JButton _cancelButton = null;
}
