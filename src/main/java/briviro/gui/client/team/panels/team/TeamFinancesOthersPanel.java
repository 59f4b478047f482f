/*
 * Shows the loan options on the team finances screen. reinit clears the panel and inserts a single
 * loan sub-panel chosen by report and order state. If the report's research has no "FINBORW"
 * technology, a message appears instead. Otherwise it shows a take-loan form, a pending-loan panel
 * with a cancel button, or a read-only view of the current loan. The take and cancel buttons write
 * the borrowed amount into the misc orders and call reinit, so the panel switches between the
 * first two states. All top-level components share one set of grid-bag constraints, which reinit
 * must leave in their base state.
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
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import lefebvre.tools.graphics.IntegerTextField;

import briviro.GameTools;
import briviro.gui.client.UbClient;
import briviro.gui.client.team.orders.MiscOrdersIF;
import briviro.gui.graphics.UbComponentsFactory;
import briviro.xml.ZipXmlReport;

/** 
 *  This panel shows the other finance options (loans)
 */
class TeamFinancesOthersPanel extends JPanel
{
	/**
	 * The take and view sub-panels are built on first use and reused by later reinit calls; the
	 * cancel sub-panel is replaced on each call.
	 */
	private JPanel _takeLoanPanel;
	private JPanel _cancelLoanPanel;
	private JPanel _viewLoanPanel;
	/**
	 * Both are assigned inside createTakeLoanPanel and read by the listeners created there.
	 */
	private JButton _takeLoanButton;
	private IntegerTextField _loanAmntTextField;
	
	private GridBagLayout _gridbag;
	/**
	 * Shared by every reinit; fields changed temporarily, such as weighty, are reset after use.
	 */
	private GridBagConstraints _c;
	
	private ZipXmlReport _report;
	private MiscOrdersIF _orders;
	
	
	
	//===== CONSTRUCTOR =======================================

	/**
	 *	Constructor
	 */
	TeamFinancesOthersPanel(ZipXmlReport report, MiscOrdersIF orders) {
		_report = report;
		_orders = orders;
		initLayout();
	}

	
	
	//=== LAYOUT
	
	private void initLayout() {
		_gridbag = new GridBagLayout();
		_c = new GridBagConstraints();
		
		setLayout(_gridbag);
		_c.fill = GridBagConstraints.BOTH;
		_c.insets = new Insets(10, 10, 10, 10);
		
		// REMAINDER places each component on its own row, and weightx 1 stretches it across the
		// panel; these must be set before reinit adds anything.
		_c.gridwidth = GridBagConstraints.REMAINDER;
		_c.weightx = 1;
		
		reinit();
	}
	
	
	// Re-inits the panel
	public void reinit() {
	
		// Remove all components
		while( getComponentCount() > 0 ) {
			Component aux = getComponent(0);
			remove(aux);
			// Components are also removed from the layout so stale constraints are not kept for
			// them.
			_gridbag.removeLayoutComponent(aux);
		}
		
		// Vertical strut
		Component strut = Box.createVerticalStrut(15);
		_gridbag.setConstraints(strut, _c);
		add(strut);
		
		// If Finance Borrowing is available
		// else
		// Set label indicating nothing
		if(_report.getResearch().getXmlTechnologyFoundByCode("FINBORW") != null) {
	
			JPanel subpane;
			
			// If nothing has already been borrowed
			if((_report.getFinances().getBorrowedAmount() == 0) && (_orders.getAmountBorrowed() == 0) ) {
				if(_takeLoanPanel == null) {
					_takeLoanPanel = createTakeLoanPanel();
				}
				subpane = _takeLoanPanel;
			}
	
			// Else if a loan has been ordered but not submitted yet
			else if(_orders.getAmountBorrowed() > 0) {
				// Recreated each time so the ordered amount shown is current
				_cancelLoanPanel = createCancelLoanPanel();
				subpane = _cancelLoanPanel;
			}
	
			// else display the current loan data
			else {
				if(_viewLoanPanel == null) {
					_viewLoanPanel = createViewLoanPanel();
				}
				subpane = _viewLoanPanel;
			}
	
			_gridbag.setConstraints(subpane, _c);
			add(subpane);
		} else {
			JLabel label = new JLabel(UbClient.LOCALES.getString("finances.OthersNoSpecials"));
			label.setHorizontalAlignment(JLabel.CENTER);
			_gridbag.setConstraints(label, _c);
			add(label);
		}
		
		Component glue = Box.createGlue();
		// The glue takes all spare vertical space so the content stays at the top.
		_c.weighty = 1;
		_gridbag.setConstraints(glue, _c);
		add(glue);
		// Restored because _c is reused by the next reinit.
		_c.weighty = 0;
		
		revalidate();
		repaint();
	}
	
	private JPanel createTakeLoanPanel() {
		JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("finances.Loan"));
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(20, 20, 20, 20);
		
		Component glue = Box.createGlue();
		// Equal-weight glue on both sides centres the label, field, currency label and button
		// horizontally.
		c.weightx = 50; 
		gridbag.setConstraints(glue, c);
		pane.add(glue);
		c.weightx = 0; 
		
		JLabel label = new JLabel(UbClient.LOCALES.getString("finances.LoanAmount"));
		gridbag.setConstraints(label, c);
		pane.add(label);
		
		_loanAmntTextField = new IntegerTextField();
		_loanAmntTextField.setColumns(7);
		_loanAmntTextField.setText(0);
		_loanAmntTextField.getDocument().addDocumentListener(new DocumentListener() {
			private void refresh() {
				int amnt = GameTools.getIntFromString(_loanAmntTextField.getText());
		  		// The button is enabled only for amounts from 1 to 100000, so typing 100001 or 0
		  		// disables it.
		  		_takeLoanButton.setEnabled(amnt > 0 && amnt <= 100000);
		  	}
			public void insertUpdate(DocumentEvent event) { refresh(); }
			public void removeUpdate(DocumentEvent event) { refresh(); }
			public void changedUpdate(DocumentEvent event) { refresh(); }
		});
		gridbag.setConstraints(_loanAmntTextField, c);
		pane.add(_loanAmntTextField);
		
		label = new JLabel(UbClient.LOCALES.getString("currency"));
		gridbag.setConstraints(label, c);
		pane.add(label);
		
		_takeLoanButton = new JButton(UbClient.LOCALES.getString("finances.TakeLoan"));
		_takeLoanButton.setEnabled(false);
		_takeLoanButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int amnt = GameTools.getIntFromString(_loanAmntTextField.getText());
				if(amnt > 0) {
					// After the amount is stored, reinit finds an ordered amount above zero and
					// swaps in the cancel panel.
					_orders.setAmountBorrowed(amnt);
					_loanAmntTextField.setText(0);
					reinit();
				}
			}
		});
		gridbag.setConstraints(_takeLoanButton, c);
		pane.add(_takeLoanButton);
		
		glue = Box.createGlue();
		c.weightx = 50; 
		gridbag.setConstraints(glue, c);
		pane.add(glue);
		
		return pane;
	}
	
	private JPanel createCancelLoanPanel() {
		JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("finances.Loan"));
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(5, 5, 5, 5);
		
		Component glue = Box.createGlue();
		c.weightx = 50; 
		gridbag.setConstraints(glue, c);
		pane.add(glue);
		c.weightx = 0; 
		
		// The text is the localized description, the ordered amount and the currency name,
		// separated by spaces.
		String msg = new StringBuffer(String.valueOf(UbClient.LOCALES.getString("finances.TakeLoanDesc"))).append(" ").append(_orders.getAmountBorrowed()).append(" ").append(UbClient.LOCALES.getString("currency")).toString();
		
		JLabel label = new JLabel(msg);
		gridbag.setConstraints(label, c);
		pane.add(label);
		
		JButton cnclBtn = new JButton(UbClient.LOCALES.getString("Cancel"));
		cnclBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Clearing the ordered amount makes reinit show the take-loan form again when the
				// report has no loan.
				_orders.setAmountBorrowed(0);
				reinit();
			}
		});
		gridbag.setConstraints(cnclBtn, c);
		pane.add(cnclBtn);
		
		glue = Box.createGlue();
		c.weightx = 50; 
		gridbag.setConstraints(glue, c);
		pane.add(glue);
		
		return pane;
	}
	
	private JPanel createViewLoanPanel() {
		JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("finances.Loan"));
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(5, 5, 5, 5);
		
		Component glue = Box.createGlue();
		// Uses explicit cells: glue in columns 0 and 2 spans both rows, and the two text labels
		// sit in column 1 on rows 0 and 1.
		c.gridx = 0; c.gridy = 0; c.gridwidth = 1; c.gridheight = 2; c.weightx = 50; 
		gridbag.setConstraints(glue, c);
		pane.add(glue);
		
		// Because this panel is cached, its amount and remaining weeks are read from the report
		// only when it is first built.
		String msg = new StringBuffer(String.valueOf(UbClient.LOCALES.getString("finances.Loan"))).append(" ").append(_report.getFinances().getBorrowedAmount()).append(" ").append(UbClient.LOCALES.getString("currency")).toString();
		JLabel label = new JLabel(msg);
		c.gridx = 1; c.gridy = 0; c.gridwidth = 1; c.gridheight = 1; c.weightx = 0; 
		gridbag.setConstraints(label, c);
		pane.add(label);
		
		msg = new StringBuffer(String.valueOf(UbClient.LOCALES.getString("finances.LoanDuration"))).append(" ").append(_report.getFinances().getBorrowedRemaining()).append(" ").append(UbClient.LOCALES.getString("weeks")).toString();
		label = new JLabel(msg);
		c.gridx = 1; c.gridy = 1; c.gridwidth = 1; c.gridheight = 1; c.weightx = 0; 
		gridbag.setConstraints(label, c);
		pane.add(label);
		
		glue = Box.createGlue();
		c.gridx = 2; c.gridy = 0; c.gridwidth = 1; c.gridheight = 2; c.weightx = 50; 
		gridbag.setConstraints(glue, c);
		pane.add(glue);
		
		return pane;
	}
}
