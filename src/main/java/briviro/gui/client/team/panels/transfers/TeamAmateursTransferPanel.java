package briviro.gui.client.team.panels.transfers;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import lefebvre.tools.graphics.IntegerTextField;
import lefebvre.tools.graphics.table.EnhancedTable;
import lefebvre.tools.graphics.table.EnhancedTableModel;

import briviro.GameTools;
import briviro.gui.client.UbClient;
import briviro.gui.client.graphics.ContractDurationComboBox;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.actions.TeamNewScreenAction;
import briviro.gui.client.team.panels.TeamActionPanel;
import briviro.gui.graphics.UbComponentsFactory;
import briviro.xml.auctions.XmlAmateurAuctionIF;
import briviro.xml.auctions.XmlAuctionsIF;

/**
 * Panel for ordering on every amateur player in auction. Displays the current available amateur players. The amateur list is extracted from
 * the auctions of the report.
 * <BR>
 * Pressing again on an already selected player launches the AmateurAvailablePanel. The Table Model behind the list displayed depends on the choice made on the combo
 * box.
 */
public class TeamAmateursTransferPanel extends TeamActionPanel implements MouseListener {
	/** Identifier of this panel. */
	public static final String ID = "TeamAmateursTransferPanel";

	/** Unique singleton instance. */
	private static TeamAmateursTransferPanel _instance;

	/** Returns the unique instance of this panel, creating it on the first call for a main panel and otherwise only updating its parent panel.
	 * @param mainPanel
	 * @param lastPane parent panel selected.
	 * @return An instance of this panel.
	 */
	public static final TeamAmateursTransferPanel getInstance(TeamMainPanel mainPanel, TeamActionPanel lastPane) {
		// Later calls with the same main panel reuse the instance and only repoint _lastPane, and
		// the amateur list stays as it was read when the panel was built.
		if (_instance != null && _instance._mainPanel == mainPanel) {
			_instance._lastPane = lastPane;
			return _instance;
		}
		_instance = new TeamAmateursTransferPanel(mainPanel, lastPane);
		return _instance;
	}

	/** List of the amateur players for the auction. */
	private ArrayList _data;

	/** Weekly salary offered. */
	private IntegerTextField _salaryField;
	/** Contract length selection combo-box. */
	private ContractDurationComboBox _durationCombo;
	/** Button for offer ordering. */
	private JButton _offerButton;
	/** Combo-box for deciding which Table Model need to be displayed as part of the EnhancedTable table model. */
	private JComboBox _amateursModelComboBox;

	/** Auction list for amateur players. */
	private EnhancedTable _amateursTable;

	/** Constructor for this panel.
	 * @param mainPanel
	 * @param lastPane parent panel selected. 
	 */
	private TeamAmateursTransferPanel(TeamMainPanel mainPanel, TeamActionPanel lastPane) {
		super(mainPanel, lastPane);
		// The list must exist before initLayout, because every table model in the combo-box is
		// built over this same _data list.
		buildPlayersList();
		initLayout();
	}

	/** Extract xml information in order to display the list of current available amateur players. */
	private void buildPlayersList() {
		_data = new ArrayList();
		XmlAuctionsIF auctions = _mainPanel.getReport().getAuctions();
		// Rows keep the report's auction order, so row i of any model refers to amateur auction i.
		for (int i = 0; i < auctions.getNumberOfAmateurAuctions(); i++) {
			_data.add(auctions.getXmlAmateurAuction(i));
		}
	}

	/** Builds the panel, component by component. */
	private void initLayout() {
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		setLayout(gridbag);
		// Main sequential grid.
		c.fill = GridBagConstraints.BOTH;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 1.0;

		// Title bar of the panel.
		TeamActionPanel.createTitlePanel(this, UbClient.LOCALES.getString("auctions.AmateursList"), 18, gridbag, c);

		// The visual panel for the amateur list in auction.
		JPanel pane = buildAmateursListPanel();
		// Both sub-panels take weighty 0 and the glue below takes 1, so all extra height goes
		// under them and they keep their preferred height at the top.
		c.weighty = 0.0;
		gridbag.setConstraints(pane, c);
		add(pane);

		// The visual panel for the offers ordered by current team.
		pane = buildAmateurOffersPanel();
		c.weighty = 0.0;
		gridbag.setConstraints(pane, c);
		add(pane);

		// Centering glue
		Component glue = Box.createGlue();
		c.weighty = 1.0;
		gridbag.setConstraints(glue, c);
		add(glue);
	}

	/** Builds the Amateur List panel to be displayed in order to select a player in the list.
	 * @return
	 */
	private JPanel buildAmateursListPanel() {
		JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("auctions.Amateurs"));
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		pane.setLayout(gridbag);
		c.fill = GridBagConstraints.BOTH;
		c.gridwidth = 1;

		JLabel textArea = new JLabel();
		textArea.setHorizontalAlignment(JLabel.CENTER);
		textArea.setText(UbClient.LOCALES.getString("team.playersClickInfo"));
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(textArea, c);
		pane.add(textArea);

		c.gridwidth = 1;
		Component glue = Box.createGlue();
		c.gridx = 0;
		c.gridy = 1;
		// This glue spans rows 1 to 3 in column 0. With the matching glue in column 2, both at
		// weightx 1, it centres the column-1 content horizontally.
		c.gridheight = 3;
		c.weightx = 1;
		c.weighty = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		JComboBox combo = buildModelComboBox();
		c.fill = GridBagConstraints.NONE;
		c.gridx = 1;
		c.gridy = 1;
		c.gridheight = 1;
		c.weightx = 0;
		c.weighty = 0;
		gridbag.setConstraints(combo, c);
		pane.add(combo);

		// The table starts on the first model added to the combo-box, because a JComboBox selects
		// its first added item.
		_amateursTable = new EnhancedTable((EnhancedTableModel) combo.getSelectedItem());
		// Setting the maximum and minimum both to 10 fixes the visible height at 10 rows whatever
		// the number of auctions.
		_amateursTable.setMaximumLines(10);
		_amateursTable.setMinimumLines(10);
		_amateursTable.addMouseListener(this);
		// Any change of selection, including clearing it, re-evaluates which offer controls are
		// enabled.
		_amateursTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			/*
			 * (non-Javadoc)
			 * 
			 * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
			 */
			public void valueChanged(ListSelectionEvent e) {
				refresh();
			}
		});

		JScrollPane spane = new JScrollPane(_amateursTable);
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 1;
		c.gridy = 2;
		c.gridheight = 1;
		c.weightx = 0;
		c.weighty = 1;
		gridbag.setConstraints(spane, c);
		pane.add(spane);

		JPanel sub = buildMakeOfferPanel();
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 1;
		c.gridy = 3;
		c.gridheight = 1;
		c.weightx = 0;
		c.weighty = 0;
		gridbag.setConstraints(sub, c);
		pane.add(sub);

		glue = Box.createGlue();
		c.gridx = 2;
		c.gridy = 1;
		c.gridheight = 3;
		c.weightx = 1;
		c.weighty = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		return pane;
	}

	/** Provides a combo-box in order to choose between the different table models able to display amateur information. The combo-box will be used in order 
	 * to determine which table model shall be selected and updated by the code.
	 * @return A JComboBox used for table model selection for the amateur auction list.
	 */
	private JComboBox buildModelComboBox() {
		_amateursModelComboBox = new JComboBox();
		_amateursModelComboBox.addItem(new AmateursGeneralTableModel(_data));
		_amateursModelComboBox.addItem(new AmateursCharacteristicsTableModel(_data));
		_amateursModelComboBox.addItem(new AmateursTransplantsTableModel(_data));
		_amateursModelComboBox.addItem(new AmateursStatusTableModel(_data));

		_amateursModelComboBox.addActionListener(new ActionListener() {
			/*
			 * (non-Javadoc)
			 * 
			 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
			 */
			public void actionPerformed(ActionEvent e) {
				// The selected row is read before setModel, because installing a new model on a
				// JTable clears its selection. The same index is valid afterwards because all four
				// models wrap the same _data list.
				int selection = _amateursTable.getSelectedRow();
				EnhancedTableModel model = (EnhancedTableModel) _amateursModelComboBox.getSelectedItem();
				_amateursTable.setModel(model);
				// A value of -1 means nothing was selected, so nothing is restored.
				if (selection >= 0) {
					_amateursTable.setRowSelectionInterval(selection, selection);
				}
			}
		});

		return _amateursModelComboBox;
	}

	/** Panel for editing an offer on an amateur player. The "offer" button is disabled until proper data has been provided.
	 * @return
	 */
	private JPanel buildMakeOfferPanel() {
		JPanel pane = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);
		c.fill = GridBagConstraints.BOTH;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.insets = new Insets(5, 5, 5, 5);

		// Left centering glue
		Component glue = Box.createGlue();
		c.weightx = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Salary information.
		JLabel label = new JLabel(UbClient.LOCALES.getString("auctions.Salary"));
		c.weightx = 0;
		gridbag.setConstraints(label, c);
		pane.add(label);

		_salaryField = new IntegerTextField();
		// The salary and duration fields start disabled; refresh() enables them once a row is
		// selected.
		_salaryField.setEnabled(false);
		_salaryField.setColumns(5);
		// Every edit of the salary text re-checks the 500..20000 bounds, so the offer button
		// always reflects the current text.
		_salaryField.getDocument().addDocumentListener(new DocumentListener() {
			/*
			 * (non-Javadoc)
			 * 
			 * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
			 */
			public void insertUpdate(DocumentEvent event) {
				refresh();
			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
			 */
			public void removeUpdate(DocumentEvent event) {
				refresh();
			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
			 */
			public void changedUpdate(DocumentEvent event) {
				refresh();
			}
		});
		gridbag.setConstraints(_salaryField, c);
		pane.add(_salaryField);

		String txt = new StringBuffer(UbClient.LOCALES.getString("currency")).append(" / ").append(UbClient.LOCALES.getString("week")).toString();
		label = new JLabel(txt);
		c.weightx = 0;
		gridbag.setConstraints(label, c);
		pane.add(label);

		glue = Box.createGlue();
		c.weightx = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Duration information.
		label = new JLabel(UbClient.LOCALES.getString("auctions.Duration"));
		c.weightx = 0;
		gridbag.setConstraints(label, c);
		pane.add(label);

		_durationCombo = new ContractDurationComboBox();
		_durationCombo.setEnabled(false);
		gridbag.setConstraints(_durationCombo, c);
		pane.add(_durationCombo);

		glue = Box.createGlue();
		c.weightx = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Validation button for the offer.
		_offerButton = new JButton(UbClient.LOCALES.getString("auctions.makeOffer"));
		_offerButton.setEnabled(false);
		_offerButton.addActionListener(new ActionListener() {
			/*
			 * (non-Javadoc)
			 * 
			 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
			 */
			public void actionPerformed(ActionEvent e) {
				makeOffer();
			}
		});
		c.weightx = 0;
		// The button keeps its preferred size. Fill goes back to BOTH afterwards so the ending
		// glue still stretches.
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints(_offerButton, c);
		pane.add(_offerButton);
		c.fill = GridBagConstraints.BOTH;

		// Ending glue.
		glue = Box.createGlue();
		c.weightx = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		return pane;
	}

	/** Panel summarizing offers already placed by the current team.
	 * @return
	 */
	private JPanel buildAmateurOffersPanel() {
		JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("auctions.OffersMade"));
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);
		c.fill = GridBagConstraints.BOTH;
		c.gridwidth = 1;
		c.weighty = 1;

		Component glue = Box.createGlue();
		c.weightx = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// The offers table reads the team's transfer orders and resolves them against the report's
		// auctions.
		AmateurOffersTableModel tableModel = new AmateurOffersTableModel(_mainPanel.getOrderFile().getTransferOrders(), _mainPanel.getReport().getAuctions());
		AmateurOffersTable table = new AmateurOffersTable(tableModel);
		table.setMaximumLines(5);
		table.setMinimumLines(5);
		JScrollPane spane = new JScrollPane(table);
		c.weightx = 0;
		gridbag.setConstraints(spane, c);
		pane.add(spane);

		// Ending glue.
		glue = Box.createGlue();
		c.weightx = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		return pane;

	}

	/** Effectively orders a transfer on the amateur player currently selected, using:<br>
	 * <ul>
	 * <li/>_amateursTable.getSelectedRow(): the selected row in order to draw from list the selected auction and its code.
	 * <li/>_salaryField.getText(): the salary offered for the player.
	 * <li/>_durationCombo.getSelectedItem(): the length for the contract.
	 * </ul>
	 */
	private void makeOffer() {
		// The auction is read through column -1 of whichever model is currently shown. The button
		// is enabled only while a row is selected, so the row index is at least 0 here.
		XmlAmateurAuctionIF auction = (XmlAmateurAuctionIF) _amateursTable.getModel().getValueAt(_amateursTable.getSelectedRow(), -1);
		int code = auction.getCode();
		// The text was last accepted by refresh() as a value between 500 and 20000.
		int salary = GameTools.getIntFromString(_salaryField.getText());
		// The duration combo-box holds Integer items.
		int duration = ((Integer) _durationCombo.getSelectedItem()).intValue();
		_mainPanel.getOrderFile().getTransferOrders().addAmateurOffer(code, salary, duration);
	}

	/** Refreshes enabled state for the salary field, the duration field, and the button. Salary and duration fields are enabled when a row is selected.
	 * An offer is possible if:<br>
	 * <ul>
	 * <li/>A row is selected.
	 * <li/>salary value in _salaryField is between 500 and 20000.
	 * </ul>
	 */
	private void refresh() {
		boolean salary = false;
		boolean duration = false;
		boolean offer = false;
		if (_amateursTable.getSelectedRow() >= 0) {
			salary = true;
			duration = true;
			int salaryVal = GameTools.getIntFromString(_salaryField.getText());
			// Both bounds are inclusive: 500 and 20000 enable the offer, while 499 and 20001 do
			// not.
			if (salaryVal >= 500 && salaryVal <= 20000) {
				offer = true;
			}
		}
		_salaryField.setEnabled(salary);
		_durationCombo.setEnabled(duration);
		_offerButton.setEnabled(offer);
	}

	// ---------- ---------- MouseListener implementation ---------- ----------

	/** Row clicked on the table. */
	private int _rowSelected = -1;

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
	 */
	public void mouseEntered(MouseEvent e) {
		_amateursTable.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
	 */
	public void mouseExited(MouseEvent e) {
		_amateursTable.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */
	public void mouseClicked(MouseEvent e) {}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
	 */
	public void mouseReleased(MouseEvent e) {}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
	 */
	public void mousePressed(MouseEvent e) {
		// A first press records the selected row. A second press while the same row is still
		// selected opens the detail screen.
		int aux = _amateursTable.getSelectedRow();
		if (aux >= 0 && aux == _rowSelected) {
			// The hand cursor is reset before another screen replaces this one.
			mouseExited(e);
			// The detail screen receives both the row index and the model currently shown, so it
			// can read the same auction.
			Object[] params = new Object[] {new Integer(_rowSelected), _amateursTable.getModel()};
			TeamNewScreenAction.getAction(_mainPanel, "", "AmateurAvailablePanel", params).actionPerformed(null);
		} else if (aux >= 0) {
			_rowSelected = aux;
		}
	}
}
