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
import briviro.gui.client.graphics.AmountTableCellRenderer;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.actions.TeamNewScreenAction;
import briviro.gui.graphics.UbComponentsFactory;
import briviro.xml.auctions.XmlAuctionsIF;
import briviro.xml.auctions.XmlRookieAuctionIF;

/**
 * Panel giving access to free rookies auctions.
 */
public class TeamRookiesTransferPanel extends JPanel implements MouseListener
{
	/** Screen Identifier. */
	public static final String ID = "TeamRookiesTransferPanel";

	/** Main panel. */
	private TeamMainPanel _mainPanel;

	/** Rookies list. */
	private ArrayList _data;

	/** Maximum number of rookies. */
	private int _maxRookies = 8;

	/** Field to enter amount of money to offer. */
	private IntegerTextField _amountField;

	/** Make offer button. */
	private JButton _offerButton;

	/** Label for messages. */
	private JLabel _messageLabel;

	/** Rookies table. */
	private EnhancedTable _rookiesTable;

	/** Combo box containing possible models for the rookies table. */
	private JComboBox _rookiesModelComboBox;

	/**
	 * Builds a new rookies auctions panel.
	 *
	 * @param mainPanel Main panel.
	 */
	protected TeamRookiesTransferPanel(TeamMainPanel mainPanel)
	{
		_mainPanel = mainPanel;

		// The list must be filled before the layout, because the table models are built over it.
		// With no rookie auctions the tables show no rows.
		buildPlayersList();
		initLayout();
	}

	/**
	 * Build rookies list.
	 */
	private void buildPlayersList()
	{
		_data = new ArrayList();

		XmlAuctionsIF auctions = _mainPanel.getReport().getAuctions();

		for(int i = 0; i < auctions.getNumberOfRookieAuctions(); i++)
			_data.add(auctions.getXmlRookieAuction(i));
	}

	/**
	 * Initializes the layout.
	 */
	private void initLayout()
	{
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		setLayout(gridbag);

		// Configure default requests for panels
		c.fill = GridBagConstraints.BOTH;
		// Each panel takes a full row, so the panels stack vertically.
		c.gridwidth  = GridBagConstraints.REMAINDER;
		c.weightx = 1.0;

		// Rookies list Panel.
		JPanel pane = buildRookiesListPanel();
		c.weighty = 0.0;
		gridbag.setConstraints(pane, c);
		add(pane);

		// Offers made Panel.
		pane = buildRookieOffersPanel();
		c.weighty = 0.0;
		gridbag.setConstraints(pane, c);
		add(pane);

		// Glue.
		Component glue = Box.createGlue();
		// The glue takes all spare height, keeping both panels at the top.
		c.weighty = 1.0;
		gridbag.setConstraints(glue, c);
		add(glue);
	}

	/**
	 * Builds the rookies auctions panel.
	 *
	 * @return Rookies auctions panel.
	 */
	private JPanel buildRookiesListPanel()
	{
		JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("auctions.RookiesList"));
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		pane.setLayout(gridbag);

		// Configure default parameters.
		c.fill = GridBagConstraints.BOTH;
		c.gridwidth  = 1;

		// Help message.
		JLabel textArea = new JLabel();
		textArea.setHorizontalAlignment(JLabel.CENTER);
		textArea.setText(UbClient.LOCALES.getString("team.playersClickInfo"));
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth  = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(textArea, c);
		pane.add(textArea);
		c.gridwidth  = 1;

		// Glue.
		Component glue = Box.createGlue();
		c.gridx = 0;
		c.gridy = 1;
		// This glue spans rows 1 to 3 and pairs with the glue in column 2, keeping the middle
		// column centred.
		c.gridheight = 3;
		c.weightx = 1.0;
		c.weighty = 1.0;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Combo selection box (table model selection).
		JComboBox combo = buildModelComboBox();
		c.fill = GridBagConstraints.NONE;
		c.gridx = 1;
		c.gridy = 1;
		c.gridheight = 1;
		c.weightx = 0.0;
		c.weighty = 0.0;
		gridbag.setConstraints(combo, c);
		pane.add(combo);

		// General table.
		_rookiesTable = new EnhancedTable((EnhancedTableModel)combo.getSelectedItem());
		// Equal minimum and maximum fix the table at 13 lines.
		_rookiesTable.setMaximumLines(13);
		_rookiesTable.setMinimumLines(13);
		_rookiesTable.addMouseListener(this);
		_rookiesTable.getSelectionModel().addListSelectionListener(
			new ListSelectionListener()
			{
				public void valueChanged(ListSelectionEvent e)
				{
					// Every selection change re-evaluates the amount field, the offer button and
					// the message.
					refresh();
				}
			}
		);
		JScrollPane spane = new JScrollPane(_rookiesTable);
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 1;
		c.gridy = 2;
		c.gridheight = 1;
		c.weightx = 0.0;
		c.weighty = 1.0;
		gridbag.setConstraints(spane, c);
		pane.add(spane);

		// Make offer panel.
		JPanel sub = buildMakeOfferPanel();
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 1;
		c.gridy = 3;
		c.gridheight = 1;
		c.weightx = 0.0;
		c.weighty = 0.0;
		gridbag.setConstraints(sub, c);
		pane.add(sub);

		// Glue.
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
	 * Builds combo box containing table model choices.
	 *
	 * @return Combo box containing table model choices.
	 */
	private JComboBox buildModelComboBox()
	{
		_rookiesModelComboBox = new JComboBox();

		_rookiesModelComboBox.addItem(new RookiesGeneralTableModel(_data));
		_rookiesModelComboBox.addItem(new RookiesCharacteristicsTableModel(_data));

		// The listener is added after both items so that selecting the first item, which happens
		// while _rookiesTable is still null, does not reach it.
		_rookiesModelComboBox.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// The selected row is read before the model swap and applied again after it.
					// Both models are built over the same _data list, so the index still names the
					// same rookie.
					int selection = _rookiesTable.getSelectedRow();
					EnhancedTableModel model = (EnhancedTableModel)_rookiesModelComboBox.getSelectedItem();

					_rookiesTable.setModel(model);

					if(selection >= 0)
						_rookiesTable.setRowSelectionInterval(selection, selection);
				}
			}
		);

		return _rookiesModelComboBox;
	}

	/**
	 * Builds "Make offer" panel related to the rookie table.
	 *
	 * @return "Make offer" panel related to the rookie table.
	 */
	private JPanel buildMakeOfferPanel()
	{
		JPanel pane = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		pane.setLayout(gridbag);

		// Configure default requests for panels.
		c.fill = GridBagConstraints.BOTH;
		c.gridwidth  = 1;
		c.insets = new Insets(5,5,5,5);

		// Glue.
		Component glue = Box.createGlue();
		// The glue columns on both sides share the spare width equally, centring the amount
		// controls.
		c.weightx = 50.0;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Amount label.
		JLabel label = new JLabel(UbClient.LOCALES.getString("auctions.Amount"));
		c.weightx = 0.0;
		gridbag.setConstraints(label, c);
		pane.add(label);

		// Amount text field.
		_amountField = new IntegerTextField();
		_amountField.setText(500);
		// The field stays disabled until a rookie is selected.
		_amountField.setEnabled(false);
		_amountField.setColumns(7);
		// Every edit re-checks the amount, so the button follows the typed value.
		_amountField.getDocument().addDocumentListener(
			new DocumentListener()
			{
				public void insertUpdate (DocumentEvent arg0)
				{
					refresh();
				}

				public void removeUpdate (DocumentEvent arg0)
				{
					refresh();
				}

				public void changedUpdate (DocumentEvent arg0)
				{
					refresh();
				}
			}
		);
		gridbag.setConstraints(_amountField, c);
		pane.add(_amountField);

		// Make offer button.
		_offerButton = new JButton(UbClient.LOCALES.getString("auctions.makeOffer"));
		_offerButton.setEnabled(false);
		_offerButton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent arg0)
				{
					makeOffer();
				}
			}
		);
		c.weightx = 0.0;
		gridbag.setConstraints(_offerButton, c);
		pane.add(_offerButton);

		// Glue.
		glue = Box.createGlue();
		c.gridwidth  = GridBagConstraints.REMAINDER;
		c.weightx = 50.0;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Label for messages.
		_messageLabel = new JLabel(" ");
		_messageLabel.setHorizontalAlignment(JLabel.CENTER);
		// REMAINDER on the previous glue ends the row, so the message gets a line of its own below
		// the controls.
		c.gridwidth  = GridBagConstraints.REMAINDER;
		c.weightx = 50.0;
		gridbag.setConstraints(_messageLabel, c);
		pane.add(_messageLabel);

		return pane;
	}

	/**
	 * Builds a panel with the list of current offers made for the rookies.
	 *
	 * @return Rookie offers panel.
	 */
	private JPanel buildRookieOffersPanel()
	{
		JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("auctions.OffersMade"));
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		pane.setLayout(gridbag);

		// Configure default requests for panels.
		c.fill = GridBagConstraints.BOTH;
		c.gridwidth  = 1;
		c.weighty = 1.0;

		// Glue.
		Component glue = Box.createGlue();
		c.weightx = 1.0;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Rookie offers table.
		RookieOffersTableModel tableModel = new RookieOffersTableModel(_mainPanel.getOrderFile().getTransferOrders(), _mainPanel.getReport().getAuctions());
		EnhancedTable table = new EnhancedTable(tableModel, 3);
		table.setMinimumLines(3);
		// Column 1 of the offers table holds amounts.
		table.getColumnModel().getColumn(1).setCellRenderer(new AmountTableCellRenderer());

		JScrollPane spane = new JScrollPane(table);
		c.weightx = 0.0;
		gridbag.setConstraints(spane, c);
		pane.add(spane);

		// Glue.
		glue = Box.createGlue();
		c.weightx = 1.0;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		return pane;
	}

	/**
	 * Make offer for the selected rookie for the selected amount.
	 */
	private void makeOffer()
	{
		// Both table models must return the row's XmlRookieAuctionIF for column -1. This runs only
		// from the offer button, which is enabled only while a row is selected.
		XmlRookieAuctionIF auction = (XmlRookieAuctionIF)_rookiesTable.getModel().getValueAt(_rookiesTable.getSelectedRow(), -1);
		int code = auction.getCode();
		int amount = GameTools.getIntFromString(_amountField.getText());

		_mainPanel.getOrderFile().getTransferOrders().addRookieOffer(code, amount);
	}

	/**
	 * Refreshes contents and status of the panel elements.
	 */
	private void refresh()
	{
		boolean amount = false;
		boolean offer = false;
		String message = " ";

		if(_rookiesTable.getSelectedRow() >= 0)
		{
			amount = true;
			int amountVal = GameTools.getIntFromString(_amountField.getText());
			// An offer needs at least 500, the same value the amount field starts with.
			offer = amountVal >= 500;
			XmlRookieAuctionIF auction = (XmlRookieAuctionIF)_rookiesTable.getModel().getValueAt(_rookiesTable.getSelectedRow(), -1);
			int code = auction.getCode();

			// Capacity is checked only when this rookie has no offer yet, so an existing offer
			// stays open to change even when the centre counts as full.
			if(offer && (_mainPanel.getOrderFile().getTransferOrders().getRookieOfferFor(code) == 0))
			{
				// Check if rookie center if full or not. If it is full inform the user and avoid doing more offers that can't be effective.
				int rookies = _mainPanel.getReport().getRookieCenter().getNumberOfTrainedRookies();
				rookies += _mainPanel.getOrderFile().getTransferOrders().getNumberOfRookieOffers();

				// An isLudimail identity raises the limit to 9.
				if(_mainPanel.getReport().getTeam().getXmlManager().getXmlIdentity().isLudimail())
					_maxRookies = 9;

				if(rookies >= _maxRookies)
				{
					offer = false;
					message = UbClient.LOCALES.getString("auctions.RookieCenterFullMessage");
				}
			}
		}

		_amountField.setEnabled(amount);
		_offerButton.setEnabled(offer);
		_messageLabel.setText(message);
	}

	// ///////////////////////
	// MouseListener Methods.
	// ///////////////////////

	/** Selected row. */
	private int _rowSelected = -1;

	/** Mouse entered event. */
	public void mouseEntered(MouseEvent e)
	{
		// Change pointer shape.
		_rookiesTable.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	/** Mouse exited event. */
	public void mouseExited(MouseEvent e)
	{
		// Change pointer shape.
		_rookiesTable.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/** Mouse clicked event. */
	public void mouseClicked(MouseEvent e)
	{
	}

	/** Mouse released event. */
	public void mouseReleased(MouseEvent e)
	{
	}

	/** Mouse pressed event. */
	public void mousePressed(MouseEvent e)
	{
		int aux  = _rookiesTable.getSelectedRow();

		// The first press on a row only records it. A further press while that row is still
		// selected opens its screen.
		if(aux >= 0 && aux == _rowSelected)
		{
			// Remove actual cursors.
			mouseExited(e);

			// Open the screen of the selected rookie.
			Object[] params = new Object[2];
			// The new screen gets the row index together with the model currently shown, so the
			// index is read against that model.
			params[0] = new Integer(_rowSelected);
			params[1] = _rookiesTable.getModel();

			TeamNewScreenAction.getAction(_mainPanel, "", "RookieAvailablePanel", params).actionPerformed(null);
		}
		else if(aux >= 0)
		{
			_rowSelected = aux;
		}
	}
}
