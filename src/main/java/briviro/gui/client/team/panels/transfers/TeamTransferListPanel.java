/*
 * Shows the transfer list screen: auctions from the report whose player contract belongs to
 * another team, in a table whose column set is picked from a combo of table models that all share
 * one list. Below it sit an amount field with an offer button, and a table of offers already made.
 * The constructor builds the filtered list before the layout, because the combo models are created
 * around that list. Row selection and amount edits call refresh, which enables the field and the
 * button. makeOffer records the offer in the order file, and pressing twice on the same row opens
 * the player detail screen.
 */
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
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;

import lefebvre.tools.graphics.IntegerTextField;
import lefebvre.tools.graphics.table.EnhancedTable;
import lefebvre.tools.graphics.table.EnhancedTableModel;

import briviro.GameTools;
import briviro.gui.client.UbClient;
import briviro.gui.client.graphics.AmountTableCellRenderer;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.actions.TeamNewScreenAction;
import briviro.gui.client.team.panels.TeamActionPanel;
import briviro.gui.graphics.UbComponentsFactory;
import briviro.xml.XmlPlayerContractIF;
import briviro.xml.auctions.XmlAuctionsIF;
import briviro.xml.auctions.XmlPlayerAuctionIF;

/**
 * TeamTransferListPanel
 */
public class TeamTransferListPanel extends TeamActionPanel implements MouseListener{
	// **********************************************************************************
	// CONSTANTS
	// **********************************************************************************
	public static final String ID = "TeamTransferListPanel";
	/**
	 * L'instance singleton.
	 */
	private static TeamTransferListPanel _instance = null;
	// **********************************************************************************
	// UI
	// **********************************************************************************
	private IntegerTextField _amountField;
	private JButton _offerButton;
	/**
	 * Holds five table models built over the same _transferList, so a sort done by one model
	 * reorders the rows that every other view shows.
	 */
	private JComboBox _transferListModelComboBox;
	private EnhancedTable _transferListTable;
	// **********************************************************************************
	// DATA
	// **********************************************************************************
	private ArrayList _transferList;

	/**
	 * Retourne l'instance singleton de classe {@link TeamTransferListPanel TeamTransferListPanel}.
	 * Retourne l'instance unique de la classe si elle a déjà été créée. Sinon, on crée l'instance.
	 * @param mainPanel le panneau principal (fondamental).
	 * @param lastPane le panneau précédent.
	 * @return l'instance singleton.
	 */
	public static final TeamTransferListPanel getInstance (TeamMainPanel mainPanel, TeamActionPanel lastPane) {
		// A call with the same main panel keeps the panel and transfer list, and replaces only
		// the screen to go back to; another main panel builds the panel anew.
		if (_instance != null && _instance._mainPanel == mainPanel) {
			// The singleton is kept only while the main panel is the same object, so a new main
			// panel gets a fresh list built from its own report.
			_instance._lastPane = lastPane;
			return _instance;
		}
		_instance = new TeamTransferListPanel(mainPanel, lastPane);
		return _instance;
	}

	/**
	 * Constructeur.
	 * @param mainPanel le panneau principal (fondamental).
	 * @param lastPane le panneau précédent.
	 */
	private TeamTransferListPanel (TeamMainPanel mainPanel, TeamActionPanel lastPane) {
		super(mainPanel, lastPane);
		// Must run before initLayout, since buildModelComboBox passes _transferList to each table
		// model; reversed, the models would receive null.
		buildTransferList();
		initLayout();
	}

	/**
	 * Construit la liste de transfert.
	 */
	private void buildTransferList() {
		// Rebuilt from scratch each time, so it reflects only the report held by the main panel at
		// construction.
		_transferList = new ArrayList();
		int teamCode = _mainPanel.getReport().getTeam().getCode();
		XmlAuctionsIF auctions = _mainPanel.getReport().getAuctions();
		for (int i=0;i<auctions.getNumberOfPlayerAuctions();i++) {
			XmlPlayerAuctionIF auction = auctions.getXmlPlayerAuction(i);
			XmlPlayerContractIF contract = auction.getXmlPlayerContract();
			// Keeps only auctions of players contracted to other teams; with own team code 12, an
			// auction whose contract has team 12 is dropped and one with team 7 is kept.
			if (contract.getTeamCode() != teamCode) {
				_transferList.add(auction);
			}
		}
	}

	/**
	 * Initializes the layout.
	 */
	private void initLayout() {
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		setLayout(gridbag);
		c.fill = GridBagConstraints.BOTH;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 1.0;
		createTitlePanel(this, UbClient.LOCALES.getString("auctions.TransferList"), 18, gridbag, c);
		JPanel pane = buildTransferListPanel();
		c.weighty = 0.0;
		gridbag.setConstraints(pane, c);
		add(pane);
		pane = buildTransferListOffersPanel();
		c.weighty = 0.0;
		gridbag.setConstraints(pane, c);
		add(pane);
		// Glue
		Component glue = Box.createGlue();
		// Only the glue gets vertical weight, so all spare height goes below the two panels and
		// they stay packed at the top.
		c.weighty = 1.0;
		gridbag.setConstraints(glue, c);
		add(glue);
	}
	
	/**
	 * Build transfer list panel
	 * @return transfer list panel
	 */
	private JPanel buildTransferListPanel() {
		JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("auctions.PlayersOnTransferList"));
		GridBagLayout gridbag;
		GridBagConstraints c;
		gridbag = new GridBagLayout();
		c = new GridBagConstraints();
		pane.setLayout(gridbag);
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(1, 1, 1, 1);
		// Info
		JLabel textArea = new JLabel();
		textArea.setHorizontalAlignment(SwingConstants.CENTER);
		textArea.setText(UbClient.LOCALES.getString("team.playersClickInfo"));
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(textArea, c);
		pane.add(textArea);
		c.gridwidth = 1;
		// Left glue
		Component glue = Box.createGlue();
		c.gridx = 0;
		c.gridy = 1;
		// The left glue spans rows 1 to 3 with horizontal weight, matching the right glue in
		// column 2, so the middle column (weight 0) stays centred.
		c.gridheight = 3;
		c.weightx = 1.0;
		c.weighty = 1.0;
		gridbag.setConstraints(glue, c);
		pane.add(glue);
		// Combo
		JComboBox combo = buildModelComboBox();
		c.fill = GridBagConstraints.NONE;
		c.gridx = 1;
		c.gridy = 1;
		c.gridheight = 1;
		c.weightx = 0;
		c.weighty = 0;
		gridbag.setConstraints(combo, c);
		pane.add(combo);
		// Table
		_transferListTable = new EnhancedTable((EnhancedTableModel)combo.getSelectedItem());
		_transferListTable.setMinimumLines(10);
		_transferListTable.setMaximumLines(10);
		_transferListTable.getSelectionModel().addListSelectionListener( new ListSelectionListener() {
			// **********************************************************************************
			// ACTIVATION
			// **********************************************************************************
			public void valueChanged(ListSelectionEvent e) {
				// Any selection change re-evaluates whether the amount field and offer button may
				// be enabled.
				refresh();
			}
		});
		// The panel itself handles presses on the table to detect a second press on an already
		// chosen row.
		_transferListTable.addMouseListener(this);

		JScrollPane spane = new JScrollPane(_transferListTable);
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 1;
		c.gridy = 2;
		c.gridheight = 1;
		c.weightx = 0;
		c.weighty = 1.0;
		gridbag.setConstraints(spane, c);
		pane.add(spane);
		// Panel "Make offer"
		JPanel sub = buildMakeOfferPanel();
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 1;
		c.gridy = 3;
		c.gridheight = 1;
		c.weightx = 0;
		c.weighty = 0;
		gridbag.setConstraints(sub, c);
		pane.add(sub);
		// Right glue
		glue = Box.createGlue();
		c.gridx = 2;
		c.gridy = 1;
		c.gridheight = 3;
		c.weightx = 1.0;
		c.weighty = 1.0;
		gridbag.setConstraints(glue, c);
		pane.add(glue);
		return pane;
	}


	
	/**
	 * Build model combobox
	 * @return model combobox
	 */
	 private JComboBox buildModelComboBox() {
		_transferListModelComboBox = new JComboBox();
		_transferListModelComboBox.addItem(new TransferListGeneralTableModel(_transferList));
		_transferListModelComboBox.addItem(new TransferListCharacteristics1TableModel(_transferList));
		_transferListModelComboBox.addItem(new TransferListCharacteristics2TableModel(_transferList));
		_transferListModelComboBox.addItem(new TransferListTransplantsTableModel(_transferList));
		_transferListModelComboBox.addItem(new TransferListStatusTableModel(_transferList));
		_transferListModelComboBox.addActionListener(new ActionListener() {
			// **********************************************************************************
			// ACTIVATION
			// **********************************************************************************
			public void actionPerformed(ActionEvent e) {
				// The selected row index is read before the model swap and reapplied after it;
				// since all models read the same list, that index still points at the same auction
				// in the new view.
				int selection = _transferListTable.getSelectedRow();
				EnhancedTableModel model = (EnhancedTableModel)_transferListModelComboBox.getSelectedItem(); 
				_transferListTable.setModel(model);
				if (selection >= 0) {
					_transferListTable.setRowSelectionInterval(selection, selection);
				}
			}
		});
		return _transferListModelComboBox;
	}

	/**
	 * Build "Make offer" panel
	 */
	private JPanel buildMakeOfferPanel() {
		JPanel pane = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);
		c.fill = GridBagConstraints.BOTH;
		c.gridwidth = 1;
		c.insets = new Insets(5, 5, 5, 5);
		// Glue
		Component glue = Box.createGlue();
		c.weightx = 1.0;
		gridbag.setConstraints(glue, c);
		pane.add(glue);
		// Amount label
		JLabel label = new JLabel(UbClient.LOCALES.getString("auctions.Amount"));
		c.weightx = 0;
		gridbag.setConstraints(label, c);
		pane.add(label);
		// Amount field
		_amountField = new IntegerTextField();
		// Stays disabled until refresh sees a selected row.
		_amountField.setEnabled(false);
		_amountField.setColumns(7);
		// Every edit of the text calls refresh, so the button state follows the amount as it is
		// typed.
		_amountField.getDocument().addDocumentListener( new DocumentListener() {
			public void insertUpdate(DocumentEvent event) { refresh(); }
			public void removeUpdate(DocumentEvent event) { refresh(); }
			public void changedUpdate(DocumentEvent event) { refresh(); }
		});
		gridbag.setConstraints(_amountField, c);
		pane.add(_amountField);
		// Offer button
		_offerButton = new JButton(UbClient.LOCALES.getString("auctions.makeOffer"));
		_offerButton.setEnabled(false);
		_offerButton.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent event) { makeOffer(); }
		});
		c.weightx = 0;
		gridbag.setConstraints(_offerButton, c);
		pane.add(_offerButton);
		// Glue
		glue = Box.createGlue();
		c.weightx = 1.0;
		gridbag.setConstraints(glue, c);
		pane.add(glue);
		return pane;
	}
	
	/**
	 * Build transfer list offers panel
	 * @return transfer list offers panel
	 */
	private JPanel buildTransferListOffersPanel() {
		JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("auctions.OffersMade"));
		GridBagLayout gridbag;
		GridBagConstraints c;
		gridbag = new GridBagLayout();
		c = new GridBagConstraints();
		pane.setLayout(gridbag);
		c.fill = GridBagConstraints.BOTH;
		c.gridwidth = 1;
		c.weighty = 1.0;
		// Left glue
		Component glue = Box.createGlue();
		c.weightx = 1.0;
		gridbag.setConstraints(glue, c);
		pane.add(glue);
		// Table
		TransferListOffersTableModel tableModel = new TransferListOffersTableModel(_mainPanel.getOrderFile().getTransferOrders(), _mainPanel.getReport().getAuctions());
		EnhancedTable table = new EnhancedTable(tableModel, 5);
		table.setMinimumLines(5);
		TableColumnModel tableColumns = table.getColumnModel();
		// Column 1 is drawn with the amount renderer.
		tableColumns.getColumn(1).setCellRenderer(new AmountTableCellRenderer());
		JScrollPane spane = new JScrollPane(table);
		c.weightx = 0;
		gridbag.setConstraints(spane, c);
		pane.add(spane);
		// Right glue
		glue = Box.createGlue();
		c.weightx = 1.0;
		gridbag.setConstraints(glue, c);
		pane.add(glue);
		return pane;
	}
	
	/**
	 * Make offer.
	 */
	private void makeOffer() {
		// Column -1 is the link column that returns the auction record itself rather than a
		// display value. The button is enabled only when a row is selected, so the row index here
		// comes from a live selection.
		XmlPlayerAuctionIF auction = (XmlPlayerAuctionIF)_transferListTable.getModel().getValueAt(_transferListTable.getSelectedRow(), -1);
		int code = auction.getCode();
		int amount = GameTools.getIntFromString(_amountField.getText());
		// An amount below the auction minimum is dropped without any message; with minimum 5000,
		// an offer of 4000 adds nothing, while 5000 is accepted.
		if (amount >= auction.getMinimumAmount()) {
			_mainPanel.getOrderFile().getTransferOrders().addTransferListOffer(code, amount);
		}
	}

	/**
	 * Refresh widgets.
	 */
	private void refresh() {
		// Both start disabled. With no row selected, they stay off whatever the text holds.
		boolean amount = false;
		boolean offer = false;
		if (_transferListTable.getSelectedRow()>=0) {
			amount = true;
			int amountVal = GameTools.getIntFromString(_amountField.getText());
			// With a row selected and amount 250, both widgets are enabled; with amount 0, only
			// the field is enabled.
			offer = (amountVal>0);
		}
		_amountField.setEnabled(amount);
		_offerButton.setEnabled(offer);
	}
	// **********************************************************************************
	// MOUSE LISTENER
	// **********************************************************************************
	/**
	 * La ligne sélectionnée dans la table.
	 */ 
	private int _rowSelected = -1;
	
	/*
	 * (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
	 */
	public void mouseEntered(MouseEvent e) {
		// The hand cursor over the table signals that rows can be opened.
		_transferListTable.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}
	/*
	 * (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
	 */
	public void mouseExited(MouseEvent e) {
		_transferListTable.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */
	public void mouseClicked(MouseEvent e) {}
	/*
	 * (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
	 */
	public void mouseReleased(MouseEvent e) {}
	/*
	 * (non-Javadoc)
	 * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
	 */
	public void mousePressed(MouseEvent e) {
		// The first press on a row only records it. A later press while that same row is still
		// selected opens the detail screen. For example, press row 3 to record it, press row 3
		// again to open it, then press row 5 to record 5.
		int aux = _transferListTable.getSelectedRow();
		if (aux >= 0 && aux == _rowSelected) {
			// Restores the default cursor before the screen is replaced.
			mouseExited(e);
			// Passes the row index with the model currently shown, so the detail screen reads the
			// auction from the same view and order.
			Object[] params = { new Integer(_rowSelected), _transferListTable.getModel() };
			TeamNewScreenAction.getAction(_mainPanel,"","TransferListPlayerPanel",params).actionPerformed(null);
		} else if (aux >= 0) {
			_rowSelected = aux;
		}
	}

}
