/*
 * Swing panel that lists the end-of-contract auctions from the team report and lets the user add
 * an end-of-contract offer (weekly salary and duration) to the order file's transfer orders.
 * getInstance caches one panel per main panel. The constructor reads the report into two shared
 * lists: every auction, and those without an accepted offer. It then builds two tabs: an auctions
 * tab, whose players table switches between five table models through a combo box, and a read-only
 * summary tab. Table selection changes and salary edits call refresh, which enables the offer
 * controls by day and salary range. Pressing the already-selected row a second time opens a player
 * detail screen.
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
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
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
import briviro.gui.client.graphics.ContractDurationComboBox;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.actions.TeamNewScreenAction;
import briviro.gui.client.team.panels.TeamActionPanel;
import briviro.gui.graphics.UbComponentsFactory;
import briviro.xml.auctions.XmlAuctionsIF;
import briviro.xml.auctions.XmlEndOfContractAuctionIF;
import briviro.xml.team.XmlTeamIF;

/**
 * Inherits _mainPanel and _lastPane from TeamActionPanel, and acts as its own MouseListener so
 * presses on the players table can open the detail screen.
 */
public class TeamEndsOfContractPanel extends TeamActionPanel implements MouseListener {

	public static final String ID = "TeamEndsOfContractPanel";
	/**
	 * The one cached panel; it is replaced whenever getInstance receives a different main panel.
	 */
	private static TeamEndsOfContractPanel _instance = null;

	/**
	 * Every end-of-contract auction, in report order; the table models hold this list by reference
	 * until the checkbox swaps in _dataAvail.
	 */
	private ArrayList _dataAll;
	/**
	 * Auctions with no offer or with an offer not yet accepted; it is built once, so it does not
	 * follow later changes to the report.
	 */
	private ArrayList _dataAvail;
	/**
	 * Current day read from the report; refresh allows contact only on day 10 (own team's players)
	 * or from day 11.
	 */
	private int m_day;
	private XmlTeamIF m_team;
	private JTabbedPane _tpane;
	private Component _auctionsPane;
	private Component _summaryPane;
	private IntegerTextField _salaryField;
	private ContractDurationComboBox _durationCombo;
	private JButton _offerButton;
	/**
	 * Holds the five players table models; the selected one is the model shown by _playersTable.
	 */
	private JComboBox _playersModelComboBox;
	private EnhancedTable _playersTable;

	/**
	 * Returns the cached panel when the main panel matches, otherwise builds a new one; e.g. panel
	 * A then panel B creates two instances, and a later call with A creates a third, because only
	 * the most recent is kept.
	 */
	public static final TeamEndsOfContractPanel getInstance(TeamMainPanel mainPanel, TeamActionPanel lastPane) {

		// Later calls with the same main panel only update the pane to go back to; the player
		// lists are not rebuilt, so they keep the report data read at creation.
		if (_instance != null && _instance._mainPanel == mainPanel) {

			_instance._lastPane = lastPane;

			// instance already exists, return this instance
			return _instance;
		}

		// we do not have an instance yet, create one and return it
		_instance = new TeamEndsOfContractPanel(mainPanel, lastPane);
		return _instance;
	}

	/**
	 * buildPlayersList must run before initLayout, because the table models and the offers table
	 * read _dataAll, _dataAvail and m_team.
	 */
	private TeamEndsOfContractPanel(TeamMainPanel mainPanel, TeamActionPanel lastPane) {
		super(mainPanel, lastPane);

		buildPlayersList();

		initLayout();
	}

	/**
	 * Fills both lists from the report's auctions by index; with zero auctions both lists stay
	 * empty and the table shows no rows.
	 */
	private void buildPlayersList() {

		_dataAll = new ArrayList();
		_dataAvail = new ArrayList();

		XmlAuctionsIF auctions = _mainPanel.getReport().getAuctions();

		for (int i = 0; i < auctions.getNumberOfEndOfContractAuctions(); i++) {

			XmlEndOfContractAuctionIF auction = auctions.getXmlEndOfContractAuction(i);
			//Every player goes to the full list; the filtered list only keeps
			//the players without an offer or whose offer has not been accepted
			_dataAll.add(auction);
			if (!auction.hasXmlContractOffer())
				_dataAvail.add(auction);
			else if (!auction.getXmlContractOffer().isAccepted())
				_dataAvail.add(auction);
		}

		// Day and team are read once here, so refresh works with the values from construction
		// time.
		m_day = _mainPanel.getReport().getGeneral().getCurrentDay();
		m_team = _mainPanel.getReport().getTeam();
	}

	/**
	 * Lays out a title row and, below it, a tab pane holding the auctions tab and the summary tab.
	 */
	private void initLayout() {

		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		setLayout(gridbag);

		// Create the main title panel
		c.fill = GridBagConstraints.BOTH;
		// REMAINDER ends the row, so the title and the tab pane each take a full row of their own.
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 1.0;
		TeamActionPanel.createTitlePanel(this, UbClient.LOCALES.getString("team.EndsOfContract"), 18, gridbag, c);

		//Create the tabbed panel
		_auctionsPane = buildAuctionsPanel();
		_summaryPane = buildSummaryPanel();

		_tpane = new JTabbedPane();
		_tpane.addTab(UbClient.LOCALES.getString("auctions.Auctions"), _auctionsPane);
		_tpane.addTab(UbClient.LOCALES.getString("auctions.Summary"), _summaryPane);

		c.insets = new Insets(5, 5, 5, 5);
		c.weightx = 1.0;
		// Only the tab pane gets vertical weight, so it takes all extra height beneath the title.
		c.weighty = 1.0;
		gridbag.setConstraints(_tpane, c);
		add(_tpane);
	}

	/**
	 * Stacks the players list panel and the offers-made panel at their preferred heights; a
	 * trailing glue soaks up the remaining space.
	 */
	private JPanel buildAuctionsPanel() {

		JPanel pane = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);

		c.fill = GridBagConstraints.BOTH;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 1.0;

		JPanel subpane;

		subpane = buildEndsOfContractListPanel();
		c.weighty = 0;
		gridbag.setConstraints(subpane, c);
		pane.add(subpane);

		subpane = buildOffersPanel();
		c.weighty = 0;
		gridbag.setConstraints(subpane, c);
		pane.add(subpane);

		Component glue = Box.createGlue();
		// The glue is the only child with vertical weight, so the two panels above stay at the
		// top.
		c.weighty = 1.0;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		return pane;
	}

	/**
	 * Builds the players section: an info label on row 0, then the model combo and the filter
	 * checkbox between glues on row 1, the players table on row 2 and the offer entry row on row
	 * 3.
	 */
	private JPanel buildEndsOfContractListPanel() {

		JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("auctions.EndsOfContract"));
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);

		c.anchor = GridBagConstraints.CENTER;
		c.fill = GridBagConstraints.NONE;
		c.gridwidth = 1;

		// Add the information at the top
		JLabel textArea = new JLabel();
		textArea.setHorizontalAlignment(SwingConstants.CENTER);
		textArea.setText(UbClient.LOCALES.getString("team.playersClickInfo"));
		c.gridx = 0;
		c.gridy = 0;
		c.weightx = 100;
		c.weighty = 0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(textArea, c);
		pane.add(textArea);

		// Add a two sided glue to center the combo	boxes
		c.gridwidth = 1;
		Component glue = Box.createGlue();
		c.gridx = 0;
		c.gridy = 1;
		c.gridheight = 3;
		c.weightx = 66;
		c.weighty = 100;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// The combo is built before the table because the table starts with the combo's selected
		// model.
		JComboBox combo = buildModelComboBox();
		c.gridx = 1;
		c.gridy = 1;
		c.gridheight = 1;
		// The combo and the checkbox get zero horizontal weight, so they keep their preferred
		// widths while the glues share the spare space.
		c.weightx = 0;
		c.weighty = 100;
		gridbag.setConstraints(combo, c);
		pane.add(combo);

		glue = Box.createGlue();
		c.gridx = 2;
		c.gridy = 1;
		c.gridheight = 1;
		c.weightx = 17;
		c.weighty = 100;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		JCheckBox cb = new JCheckBox(UbClient.LOCALES.getString("auctions.RemoveNotAvailable"), false);
		// Filters the table: selected shows _dataAvail, cleared shows _dataAll, and the same list
		// goes to every model so switching views later shows the same rows.
		cb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Guard against the combo not being built yet, since it is built in
				// buildModelComboBox rather than in the field declaration.
				if (_playersModelComboBox != null) {
					JCheckBox cb = (JCheckBox) evt.getSource();
					ArrayList data = (cb.isSelected() ? _dataAvail : _dataAll);
					// Reset so the next press cannot open the detail screen for a row index
					// remembered from the previous list.
					_rowSelected = -1;
					for (int i = 0; i < _playersModelComboBox.getItemCount(); i++) {
						((EndOfContractAbstractTableModel) _playersModelComboBox.getItemAt(i)).setData(data);
					}
				}
			}
		});

		c.gridx = 3;
		c.gridy = 1;
		c.gridheight = 1;
		c.weightx = 0;
		c.weighty = 100;
		gridbag.setConstraints(cb, c);
		pane.add(cb);

		glue = Box.createGlue();
		c.gridx = 4;
		c.gridy = 1;
		c.gridheight = 1;
		c.weightx = 17;
		c.weighty = 100;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Create the players table
		_playersTable = new EnhancedTable((EnhancedTableModel) combo.getSelectedItem());
		// Equal minimum and maximum fix the visible height at 13 rows; the scroll pane handles
		// longer lists.
		_playersTable.setMaximumLines(13);
		_playersTable.setMinimumLines(13);

		// Registers this panel so mousePressed can detect a second press on the selected row.
		_playersTable.addMouseListener(this);
		// Each selection change reruns refresh, so the salary field, duration combo and offer
		// button follow the chosen player.
		_playersTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				refresh();
			}
		});

		JScrollPane spane = new JScrollPane(_playersTable);

		c.fill = GridBagConstraints.BOTH;
		c.gridx = 0;
		c.gridy = 2;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.gridheight = 1;
		c.weightx = 100;
		c.weighty = 0;
		gridbag.setConstraints(spane, c);
		pane.add(spane);

		// Add the operation panel
		JPanel sub = buildMakeOfferPanel();
		c.fill = GridBagConstraints.BOTH;
		c.gridx = 0;
		c.gridy = 3;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.gridheight = 1;
		c.weightx = 100;
		c.weighty = 0;
		gridbag.setConstraints(sub, c);
		pane.add(sub);

		return pane;
	}

	/**
	 * Creates the five table models on _dataAll, with the best-offer model also given the team,
	 * and lets the combo switch the table between them.
	 */
	private JComboBox buildModelComboBox() {

		_playersModelComboBox = new JComboBox();

		_playersModelComboBox.addItem(new EndsOfContractGeneralTableModel(_dataAll));
		_playersModelComboBox.addItem(new EndsOfContractCharacteristicsTableModel(_dataAll));
		_playersModelComboBox.addItem(new EndsOfContractTransplantsTableModel(_dataAll));
		_playersModelComboBox.addItem(new EndsOfContractStatusTableModel(_dataAll));
		_playersModelComboBox.addItem(new EndsOfContractBestOfferTableModel(m_team, _dataAll));

		_playersModelComboBox.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {

					// Save the row before swapping models; replacing a JTable's model clears its
					// selection.
					int selection = _playersTable.getSelectedRow();
					EnhancedTableModel model = (EnhancedTableModel) _playersModelComboBox.getSelectedItem();
					_playersTable.setModel(model);
					// Restoring by index works because every model is built on the same list, so
					// row n is the same auction in each view.
					if (selection >= 0)
						_playersTable.setRowSelectionInterval(selection, selection);
				}
			});

		return _playersModelComboBox;
	}

	/**
	 * Builds a single row of glue, salary label and field, currency-per-week label, glue, duration
	 * label and combo, glue, offer button and glue; all inputs start disabled until refresh
	 * enables them.
	 */
	private JPanel buildMakeOfferPanel() {

		JPanel pane = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);

		c.fill = GridBagConstraints.BOTH;
		c.gridwidth = 1;
		c.insets = new Insets(5, 5, 5, 5);
		c.gridheight = 1;

		// Add a glue
		Component glue = Box.createGlue();
		c.weightx = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		JLabel label = new JLabel(UbClient.LOCALES.getString("auctions.Salary"));
		c.weightx = 0;
		gridbag.setConstraints(label, c);
		pane.add(label);

		_salaryField = new IntegerTextField();
		_salaryField.setEnabled(false);
		_salaryField.setColumns(5);
		// Any insert, removal or attribute change in the salary text reruns refresh, so the button
		// state follows the typed value.
		_salaryField.getDocument().addDocumentListener(
			new DocumentListener() {
				public void insertUpdate(DocumentEvent event) {
					refresh();
				}
				public void removeUpdate(DocumentEvent event) {
					refresh();
				}
				public void changedUpdate(DocumentEvent event) {
					refresh();
				}
			});
		gridbag.setConstraints(_salaryField, c);
		pane.add(_salaryField);

		String txt = UbClient.LOCALES.getString("currency") + " / " + UbClient.LOCALES.getString("week");
		label = new JLabel(txt);
		c.weightx = 0;
		gridbag.setConstraints(label, c);
		pane.add(label);

		// Add a glue
		glue = Box.createGlue();
		c.weightx = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		label = new JLabel(UbClient.LOCALES.getString("auctions.Duration"));
		c.weightx = 0;
		gridbag.setConstraints(label, c);
		pane.add(label);

		_durationCombo = new ContractDurationComboBox();
		_durationCombo.setEnabled(false);
		gridbag.setConstraints(_durationCombo, c);
		pane.add(_durationCombo);

		// Add a glue
		glue = Box.createGlue();
		c.weightx = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		_offerButton = new JButton(UbClient.LOCALES.getString("auctions.makeOffer"));
		_offerButton.setEnabled(false);
		_offerButton.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					makeOffer();
				}
			});
		c.weightx = 0;
		// NONE keeps the button at its preferred size; fill is set back to BOTH afterwards so the
		// trailing glue still stretches.
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints(_offerButton, c);
		pane.add(_offerButton);

		c.fill = GridBagConstraints.BOTH;

		// Add a glue
		glue = Box.createGlue();
		c.weightx = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		return pane;
	}

	/**
	 * Shows the offers already made, built from the team code, the order file's transfer orders
	 * and the report's auctions, in a table fixed at three visible rows.
	 */
	private JPanel buildOffersPanel() {

		JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("auctions.OffersMade"));
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);

		c.fill = GridBagConstraints.BOTH;
		c.gridwidth = 1;
		c.weighty = 1;
		c.weightx = 1;

		EndOfContractOffersTableModel tableModel =
			new EndOfContractOffersTableModel(m_team.getCode(), _mainPanel.getOrderFile().getTransferOrders(), _mainPanel.getReport().getAuctions());

		EndOfContractOffersTable table = new EndOfContractOffersTable(tableModel);
		table.setMinimumLines(3);
		table.setMaximumLines(3);

		JScrollPane spane = new JScrollPane(table);

		gridbag.setConstraints(spane, c);
		pane.add(spane);

		return pane;
	}

	/**
	 * Builds six read-only sections: future holo TV rights, future salary cap, players under
	 * contract, players with old offers, players with new offers and remaining salaries. Each
	 * section has a label row, a 100-pixel strut, a table, a glue that ends the row and a thin
	 * divider. All of it sits in a borderless scroll pane.
	 */
	private Component buildSummaryPanel() {

		JPanel pane = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);

		c.weighty = 0;
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(2, 5, 2, 5);

		Component strut = Box.createVerticalStrut(5);
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 100;
		gridbag.setConstraints(strut, c);
		pane.add(strut);

		JLabel label = new JLabel(UbClient.LOCALES.getString("finances.FutureHoloTvRights"));
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 100;
		gridbag.setConstraints(label, c);
		pane.add(label);

		// The fixed-width strut in a zero-weight column indents each table under its label.
		strut = Box.createHorizontalStrut(100);
		c.gridwidth = 1;
		c.weightx = 0.0;
		gridbag.setConstraints(strut, c);
		pane.add(strut);

		// The same FutureSalaryCapTableModel class formats both the holo TV rights and the salary
		// cap sections, each given different team data.
		EnhancedTableModel model = new FutureSalaryCapTableModel(_mainPanel.getReport().getTeam().getHoloTvRights());
		JTable table = new EnhancedTable(model);
		table.setDefaultRenderer(Integer.class, new AmountTableCellRenderer(4));
		table.setShowGrid(false);
		// Disabled tables cannot be selected or edited, which keeps the summary display-only.
		table.setEnabled(false);

		c.gridwidth = 1;
		c.weightx = 0;
		gridbag.setConstraints(table, c);
		pane.add(table);

		// Add a glue to align the panels
		Component glue = Box.createGlue();
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 100;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Add a divider
		strut = Box.createVerticalStrut(2);
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 100;
		gridbag.setConstraints(strut, c);
		pane.add(strut);

		label = new JLabel(UbClient.LOCALES.getString("finances.FutureSalaryCap"));
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 100;
		gridbag.setConstraints(label, c);
		pane.add(label);

		strut = Box.createHorizontalStrut(100);
		c.gridwidth = 1;
		c.weightx = 0.0;
		gridbag.setConstraints(strut, c);
		pane.add(strut);

		model = new FutureSalaryCapTableModel(_mainPanel.getReport().getTeam().getSalaryCap());
		table = new EnhancedTable(model);
		table.setDefaultRenderer(Integer.class, new AmountTableCellRenderer(4));
		table.setShowGrid(false);
		table.setEnabled(false);

		c.gridwidth = 1;
		c.weightx = 0;
		gridbag.setConstraints(table, c);
		pane.add(table);

		// Add a glue to align the panels
		glue = Box.createGlue();
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 100;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Add a divider
		strut = Box.createVerticalStrut(2);
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 100;
		gridbag.setConstraints(strut, c);
		pane.add(strut);

		label = new JLabel(UbClient.LOCALES.getString("auctions.PlayersUnderContract"));
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 100;
		gridbag.setConstraints(label, c);
		pane.add(label);

		strut = Box.createHorizontalStrut(100);
		c.gridwidth = 1;
		c.weightx = 0.0;
		gridbag.setConstraints(strut, c);
		pane.add(strut);

		model = new PlayersUnderContractTableModel(_mainPanel.getReport().getTeam());
		table = new EnhancedTable(model);
		table.setDefaultRenderer(Integer.class, new AmountTableCellRenderer(4));
		table.setShowGrid(false);
		table.setEnabled(false);

		c.gridwidth = 1;
		c.weightx = 0;
		gridbag.setConstraints(table, c);
		pane.add(table);

		// Add a glue to align the panels
		glue = Box.createGlue();
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 100;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Add a divider
		strut = Box.createVerticalStrut(2);
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 100;
		gridbag.setConstraints(strut, c);
		pane.add(strut);

		label = new JLabel(UbClient.LOCALES.getString("auctions.PlayersWithOldOffer"));
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 100;
		gridbag.setConstraints(label, c);
		pane.add(label);

		strut = Box.createHorizontalStrut(100);
		c.gridwidth = 1;
		c.weightx = 0.0;
		gridbag.setConstraints(strut, c);
		pane.add(strut);

		// The offer sections combine report auctions with the pending transfer orders, so they
		// take the team code, the auctions and the order list.
		model =
			new LeadingOffersTableModel(
				_mainPanel.getReport().getTeam().getCode(),
				_mainPanel.getReport().getAuctions(),
				_mainPanel.getOrderFile().getTransferOrders());
		table = new EnhancedTable(model);
		table.setDefaultRenderer(Integer.class, new AmountTableCellRenderer(4));
		table.setShowGrid(false);
		table.setEnabled(false);

		c.gridwidth = 1;
		c.weightx = 0;
		gridbag.setConstraints(table, c);
		pane.add(table);

		// Add a glue to align the panels
		glue = Box.createGlue();
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 100;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Add a divider
		strut = Box.createVerticalStrut(2);
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 100;
		gridbag.setConstraints(strut, c);
		pane.add(strut);

		label = new JLabel(UbClient.LOCALES.getString("auctions.PlayersWithNewOffer"));
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 100;
		gridbag.setConstraints(label, c);
		pane.add(label);

		strut = Box.createHorizontalStrut(100);
		c.gridwidth = 1;
		c.weightx = 0.0;
		gridbag.setConstraints(strut, c);
		pane.add(strut);

		model =
			new NewOffersTableModel(
				_mainPanel.getReport().getTeam().getCode(),
				_mainPanel.getReport().getAuctions(),
				_mainPanel.getOrderFile().getTransferOrders());
		table = new EnhancedTable(model);
		table.setDefaultRenderer(Integer.class, new AmountTableCellRenderer(4));
		table.setShowGrid(false);
		table.setEnabled(false);

		c.gridwidth = 1;
		c.weightx = 0;
		gridbag.setConstraints(table, c);
		pane.add(table);

		// Add a glue to align the panels
		glue = Box.createGlue();
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 100;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Add a divider
		strut = Box.createVerticalStrut(2);
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 100;
		gridbag.setConstraints(strut, c);
		pane.add(strut);

		label = new JLabel(UbClient.LOCALES.getString("finances.SalariesRemain"));
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 100;
		gridbag.setConstraints(label, c);
		pane.add(label);

		strut = Box.createHorizontalStrut(100);
		c.gridwidth = 1;
		c.weightx = 0.0;
		gridbag.setConstraints(strut, c);
		pane.add(strut);

		model =
			new RemainingCapTableModel(
				_mainPanel.getReport().getTeam(),
				_mainPanel.getReport().getAuctions(),
				_mainPanel.getOrderFile().getTransferOrders());

		table = new EnhancedTable(model);
		table.setDefaultRenderer(Integer.class, new AmountTableCellRenderer(4));
		table.setShowGrid(false);
		table.setEnabled(false);

		c.gridwidth = 1;
		c.weightx = 0;
		gridbag.setConstraints(table, c);
		pane.add(table);

		// Add a glue to align the panels
		glue = Box.createGlue();
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 100;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Add a two sided glue to vertically align the components
		glue = Box.createGlue();
		// This final glue takes all leftover height, so the sections stay packed at the top of the
		// scroll area.
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 100;
		c.weighty = 100;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		JScrollPane spane = new JScrollPane(pane);
		spane.setBorder(null);
		return spane;
	}

	/**
	 * Adds an end-of-contract offer for the selected player. It is only reached through the offer
	 * button, which refresh enables only while a row is selected.
	 */
	private void makeOffer() {

		// Column -1 is the models' way of returning the row's auction object rather than a display
		// cell.
		XmlEndOfContractAuctionIF auction = (XmlEndOfContractAuctionIF) _playersTable.getModel().getValueAt(_playersTable.getSelectedRow(), -1);
		int code = auction.getCode();
		// Salary is parsed again from the field text; refresh has already checked it lies within
		// 500 to 20000 for the button to be enabled.
		int salary = GameTools.getIntFromString(_salaryField.getText());
		int duration = ((Integer) _durationCombo.getSelectedItem()).intValue();

		// Only the transfer orders are changed; the panel's lists and control states are left as
		// they are.
		_mainPanel.getOrderFile().getTransferOrders().addEndOfContractOffer(code, salary, duration);
	}

	/**
	 * Sets the enabled state of the salary field, duration combo and offer button from the
	 * selected row, the day and the salary text. For example, on day 10 an own-team player with no
	 * offer and salary text "1500" enables all three; with "400" only the field and combo are
	 * enabled; on day 9 nothing is enabled.
	 */
	private void refresh() {

		boolean salary = false;
		boolean duration = false;
		boolean offer = false;

		if (_playersTable.getSelectedRow() >= 0) {

			// Starts false, so days below 10 never allow contact.
			boolean contactable = false;

			// on day 10 only the own team's players can be contacted, from day 11 on everyone
			if (m_day == 10) {

				XmlEndOfContractAuctionIF auction = (XmlEndOfContractAuctionIF) _playersTable.getModel().getValueAt(_playersTable.getSelectedRow(), -1);
				// On day 10 the player's current contract team must match this team.
				if (auction.getXmlPlayerContract().getTeamCode() == m_team.getCode())
					contactable = true;
			} else if (m_day >= 11)
				contactable = true;

			//Check if the offer has been accepted by the player...
			if (contactable) {
				// An accepted offer closes the player to new offers, whatever the day.
				XmlEndOfContractAuctionIF auction = (XmlEndOfContractAuctionIF) _playersTable.getModel().getValueAt(_playersTable.getSelectedRow(), -1);
				if (auction.hasXmlContractOffer())
					contactable = !auction.getXmlContractOffer().isAccepted();
			}

			if (contactable) {
				salary = true;
				duration = true;

				int salaryVal = GameTools.getIntFromString(_salaryField.getText());
				// Inclusive bounds: 500 and 20000 both enable the button, while 499 and 20001 do
				// not.
				if (salaryVal >= 500 && salaryVal <= 20000)
					offer = true;
			}
		}

		_salaryField.setEnabled(salary);
		_durationCombo.setEnabled(duration);

		_offerButton.setEnabled(offer);
	}

	// ************************************************************************************
	//
	// MouseListener methods
	//
	// ************************************************************************************

	private int _rowSelected = -1;

	public void mouseClicked(MouseEvent event) {
	}

	/**
	 * The hand cursor over the table signals that rows can be clicked.
	 */
	public void mouseEntered(MouseEvent event) {
		_playersTable.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	public void mouseExited(MouseEvent evt) {
		_playersTable.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * A first press on a row only records it; pressing again while that same row is selected opens
	 * the detail screen. The check uses the selection as it stands when this listener runs.
	 */
	public void mousePressed(MouseEvent e) {

		int aux = _playersTable.getSelectedRow();
		if (aux >= 0 && aux == _rowSelected) {

			// Resets the cursor to default before the screen changes.
			mouseExited(e);

			// Passes the row index and the currently shown model, so the detail screen reads the
			// same view and filter.
			Object[] params = { new Integer(_rowSelected), _playersTable.getModel()};
			TeamNewScreenAction.getAction(_mainPanel, "", "EndOfContractPlayerPanel", params).actionPerformed(null);
		} else if (aux >= 0)
			_rowSelected = aux;
	}

	public void mouseReleased(MouseEvent e) {
	}
}
