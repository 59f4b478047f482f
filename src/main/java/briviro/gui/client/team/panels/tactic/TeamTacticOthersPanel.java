/*
 * Swing pane where a team places or cancels two money orders, advertising and referee corruption,
 * each shown only when the report's research lists the matching technology code. getInstance keeps
 * one instance per main panel. reinit empties the pane and rebuilds it from the shared
 * MiscOrdersIF state: for each order it shows an entry subpanel when the stored amount is zero,
 * and a cancel subpanel otherwise. Every button handler writes to the orders object and then calls
 * reinit, so the visible subpanels always follow the order state. initLayout must set up the
 * shared grid bag and constraints before the first reinit.
 */
package briviro.gui.client.team.panels.tactic;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import lefebvre.tools.graphics.IntegerTextField;

import briviro.GameTools;
import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.orders.MiscOrdersIF;
import briviro.gui.client.team.panels.TeamActionPanel;
import briviro.gui.graphics.UbComponentsFactory;
import briviro.xml.ZipXmlReport;

/**
 * Singleton pane whose entry subpanels are cached between rebuilds, while cancel subpanels are
 * recreated on every rebuild.
 */
public class TeamTacticOthersPanel extends TeamActionPanel
{

	/** cache */
	// Id of pane
	public static final String ID = "TacticOthersPanel";
	// Instance
	private static TeamTacticOthersPanel _instance;

	/** gui **/
	// Advertising pane when doesn't had already ordered
	private JPanel _doAdvertPanel;
	// Advertising pane
	private JPanel _cancelAdvertPanel;
	// Advert order button
	private JButton _doAdvertButton;
	// Advert amount textfield
	private IntegerTextField _advertAmntTextField;
	// Do corruption pane
	private JPanel _doCorruptPanel;
	// Cancel corruption pane
	private JPanel _cancelCorruptPanel;
	// Order corruption button
	private JButton _doCorruptionButton;
	// Corruption amount textfield
	private IntegerTextField _corruptAmntTextField;
	// Corruption effect combobox
	private JComboBox _corruptEffectComboBox;

	/**
	 * Layout and constraints shared by every reinit; reinit changes weighty only for the trailing
	 * glue and restores it afterwards, so the next rebuild starts from the same values.
	 */
	private GridBagLayout _gridbag;
	private GridBagConstraints _c;

	// Report instance
	private ZipXmlReport _report;
	// Orders instance
	private MiscOrdersIF _orders;

	/**
	 * Get an instance of the screen
	 * @param mainPanel
	 * @param lastPane 
	 * @return
	 */
	public static final TeamTacticOthersPanel getInstance(TeamMainPanel mainPanel, TeamActionPanel lastPane)
	{
		// The panel is built once per main panel; later calls with it only swap the pane to
		// return to.
		if (_instance != null && _instance._mainPanel == mainPanel)
		{
			// The existing components and their state are kept; only the stored pane passed by the
			// latest caller changes.
			_instance._lastPane = lastPane; // update last pane
			return _instance;
		}
		// Reached on the first call or when a different main panel asks; the static reference then
		// points to the new instance and the old one is no longer returned.
		_instance = new TeamTacticOthersPanel(mainPanel, lastPane);
		return _instance;
	}

	/**
	 * Private constructor
	 * @param lastPane 
	 */
	private TeamTacticOthersPanel(TeamMainPanel mainPanel, TeamActionPanel lastPane)
	{
		super(mainPanel, lastPane);
		// The superclass constructor must run first, because initLayout reads the report and the
		// orders through _mainPanel.
		initLayout();
	}

	/**
	 * Layout initialization
	 */
	private void initLayout()
	{
		// Cache
		_report = _mainPanel.getReport();
		// Fetched once; reinit and all button handlers work on these cached references.
		_orders = _mainPanel.getOrderFile().getMiscOrders();

		// Grid bag
		_gridbag = new GridBagLayout();
		_c = new GridBagConstraints();
		setLayout(_gridbag);
		_c.fill = GridBagConstraints.BOTH;
		_c.insets = new Insets(10, 10, 10, 10);
		// REMAINDER ends a row after each component, so the title, subpanels, fallback label and
		// glue stack vertically, one per row.
		_c.gridwidth = GridBagConstraints.REMAINDER;
		_c.weightx = 1.0;

		// Build
		reinit();
	}

	/**
	 * Rebuild the pane from the current orders and research
	 */
	public void reinit()
	{
		// Remove previous components
		while (getComponentCount() > 0)
		{
			// Always taking index 0 empties the container as the count shrinks on each pass.
			Component aux = getComponent(0);
			remove(aux);
			_gridbag.removeLayoutComponent(aux);
		}

		// Add Title
		TeamActionPanel.createTitlePanel(this, UbClient.LOCALES.getString("team.Others"), _gridbag, _c);

		// Check which one is presented
		boolean action = false;

		// Advert
		if (_report.getResearch().getXmlTechnologyFoundByCode("FINADVE") != null)
		{
			// Records that at least one section was added, so the fallback message below is
			// skipped.
			action = true;

			JPanel subpane;
			// Do Advert pane
			if (_orders.getAdvertAmount() == 0)
			{
				// The entry panel is built once and reused, so its text field and button keep
				// their state across rebuilds; the order handler resets the field to 0 before
				// rebuilding.
				if (_doAdvertPanel == null)
					_doAdvertPanel = createDoAdvertPanel();
				subpane = _doAdvertPanel;
			}
			// Cancel advert pane
			else
			{
				// Rebuilt each time, as it shows the current amount
				_cancelAdvertPanel = createCancelAdvertPanel();
				subpane = _cancelAdvertPanel;
			}

			// Add choose panel
			_gridbag.setConstraints(subpane, _c);
			// Added right after the title, so the advertising section always comes before the
			// corruption section.
			add(subpane);
		}

		// Referee Corruption
		if (_report.getResearch().getXmlTechnologyFoundByCode("FINCORR") != null)
		{
			action = true;

			JPanel subpane;
			// Do Corrupt pane
			if (_orders.getCorruptionAmount() == 0)
			{
				// Same reuse as the advertising entry panel; because the panel is cached, the
				// effect combo box keeps its last selection after a cancel.
				if (_doCorruptPanel == null)
					_doCorruptPanel = createDoCorruptionPanel();
				subpane = _doCorruptPanel;
			}
			// Cancel corrupt pane
			else
			{
				// Rebuilt each time, as it shows the current amount
				_cancelCorruptPanel = createCancelCorruptionPanel();
				subpane = _cancelCorruptPanel;
			}

			// Add choose panel
			_gridbag.setConstraints(subpane, _c);
			add(subpane);
		}

		// In case, add label (message)
		if (action == false)
		{
			// Shown only when neither technology code is found in the research.
			JLabel label = new JLabel(UbClient.LOCALES.getString("finances.OthersNoSpecials"));
			label.setHorizontalAlignment(SwingConstants.CENTER);
			_gridbag.setConstraints(label, _c);
			add(label);
		}

		// Fill entire screen
		Component glue = Box.createGlue();
		// A glue with weighty 1 takes all spare height and pushes the content to the top; weighty
		// goes back to 0 because _c is shared with the next rebuild.
		_c.weighty = 1.0;
		_gridbag.setConstraints(glue, _c);
		add(glue);
		_c.weighty = 0;

		// Refresh
		revalidate();
		repaint();
	}

	/**
	 * Create the pane to advertise
	 *
	 * @return
	 */
	private JPanel createDoAdvertPanel()
	{
		// Create pane
		JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("finances.Advertising"));
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(20, 20, 20, 20);

		// Glue
		Component glue = Box.createGlue();
		// Glue of weight 50 on both sides, with weight 0 for the middle items, keeps the label,
		// field, currency and button centred in one row.
		c.weightx = 50;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Advert amount label
		c.weightx = 0;
		JLabel label = new JLabel(UbClient.LOCALES.getString("finances.AdvertisingAmount"));
		gridbag.setConstraints(label, c);
		pane.add(label);

		// Advert amount textfield
		_advertAmntTextField = new IntegerTextField();
		_advertAmntTextField.setColumns(7);
		// Starting at 0 matches the disabled button below; setText runs before the listener is
		// added, so it fires no refresh.
		_advertAmntTextField.setText(0);
		_advertAmntTextField.getDocument().addDocumentListener(
				new DocumentListener()
				{

					private void refresh()
					{
						// refresh uses _doAdvertButton, which is assigned further down; it exists
						// before any user edit fires this listener. For example, typing 250
						// enables the button and typing 0 disables it.
						int amnt = GameTools.getIntFromString(_advertAmntTextField.getText());
						_doAdvertButton.setEnabled(amnt > 0);
					}

					public void insertUpdate(DocumentEvent arg0)
					{
						refresh();
					}

					public void removeUpdate(DocumentEvent arg0)
					{
						refresh();
					}

					public void changedUpdate(DocumentEvent arg0)
					{
						refresh();
					}
				});
		gridbag.setConstraints(_advertAmntTextField, c);
		pane.add(_advertAmntTextField);

		// Currency
		label = new JLabel(UbClient.LOCALES.getString("currency"));
		gridbag.setConstraints(label, c);
		pane.add(label);

		// Choose button
		_doAdvertButton = new JButton(UbClient.LOCALES.getString("finances.DoAdvert"));
		// Disabled until the field holds a positive amount.
		_doAdvertButton.setEnabled(false);
		_doAdvertButton.addActionListener(
				new ActionListener()
				{

					public void actionPerformed(ActionEvent e)
					{
						int amnt = GameTools.getIntFromString(_advertAmntTextField.getText());
						// Checked again here, so a click never stores a zero or negative amount.
						if (amnt > 0)
						{
							// Update orders
							_orders.setAdvertAmount(amnt);
							// Reset text field
							_advertAmntTextField.setText(0);
							// Refresh pane
							reinit();
						}
					}
				});
		gridbag.setConstraints(_doAdvertButton, c);
		pane.add(_doAdvertButton);

		// Glue
		glue = Box.createGlue();
		c.weightx = 50;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Return pane
		return pane;
	}

	/**
	 * Create the pane to cancel advert
	 *
	 * @return
	 */
	private JPanel createCancelAdvertPanel()
	{
		JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("finances.Advertising"));
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);
		c.fill = GridBagConstraints.BOTH;
		// Smaller insets than the entry panel, so the one-line summary and Cancel button fit in a
		// compact row.
		c.insets = new Insets(5, 5, 5, 5);

		// Glue
		Component glue = Box.createGlue();
		c.weightx = 50;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Description
		c.weightx = 0;
		StringBuffer msg = new StringBuffer(String.valueOf(UbClient.LOCALES.getString("finances.DoAdvertisingDesc")));
		// For an amount of 500 the text is the description, then " 500 ", then the currency word.
		msg.append(" ").append(_orders.getAdvertAmount()).append(" ").append(UbClient.LOCALES.getString("currency"));
		JLabel label = new JLabel(msg.toString());
		gridbag.setConstraints(label, c);
		pane.add(label);

		// Cancel button
		final JButton cnclBtn = new JButton(UbClient.LOCALES.getString("Cancel"));
		cnclBtn.addActionListener(
				new ActionListener()
				{

					public void actionPerformed(ActionEvent e)
					{
						// A zero amount makes reinit choose the entry panel again.
						_orders.setAdvertAmount(0);
						reinit();
					}
				});
		gridbag.setConstraints(cnclBtn, c);
		pane.add(cnclBtn);

		// Glue
		glue = Box.createGlue();
		c.weightx = 50;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Return pane
		return pane;
	}

	/**
	 * Create the pane to do corruption
	 *
	 * @return
	 */
	private JPanel createDoCorruptionPanel()
	{
		// Create pane
		JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("finances.RefereeCorruption"));
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(20, 20, 20, 20);

		// Glue
		Component glue = Box.createGlue();
		c.weightx = 50;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Corruption amount label
		c.weightx = 0;
		JLabel label = new JLabel(UbClient.LOCALES.getString("finances.RefereeCorruptionAmount"));
		gridbag.setConstraints(label, c);
		pane.add(label);

		// Corruption amount textfield
		_corruptAmntTextField = new IntegerTextField();
		_corruptAmntTextField.setColumns(7);
		_corruptAmntTextField.setText(0);
		_corruptAmntTextField.getDocument().addDocumentListener(
				new DocumentListener()
				{

					private void refresh()
					{
						int amnt = GameTools.getIntFromString(_corruptAmntTextField.getText());
						_doCorruptionButton.setEnabled(amnt > 0);
					}

					public void insertUpdate(DocumentEvent arg0)
					{
						refresh();
					}

					public void removeUpdate(DocumentEvent arg0)
					{
						refresh();
					}

					public void changedUpdate(DocumentEvent arg0)
					{
						refresh();
					}
				});
		gridbag.setConstraints(_corruptAmntTextField, c);
		pane.add(_corruptAmntTextField);

		// Currency
		label = new JLabel(UbClient.LOCALES.getString("currency"));
		gridbag.setConstraints(label, c);
		pane.add(label);

		// Glue
		glue = Box.createGlue();
		// The REMAINDER glue ends the first row: label, amount field and currency.
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 50;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Glue
		glue = Box.createGlue();
		// gridwidth is set back to 1 so the second row, holding the effect label and combo box,
		// starts with a left glue.
		c.gridwidth = 1;
		c.weightx = 50;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Corruption effect label
		c.weightx = 0;
		label = new JLabel(UbClient.LOCALES.getString("finances.RefereeCorruptionEffect"));
		gridbag.setConstraints(label, c);
		pane.add(label);

		// Combobox to choose corruption effect
		_corruptEffectComboBox = new JComboBox();
		// The items are Boolean values shown through the custom renderer; TRUE is added first, so
		// it is the initial selection.
		_corruptEffectComboBox.addItem(Boolean.TRUE);
		_corruptEffectComboBox.addItem(Boolean.FALSE);
		_corruptEffectComboBox.setRenderer(new CorruptionEffectListCellRenderer());
		gridbag.setConstraints(_corruptEffectComboBox, c);
		pane.add(_corruptEffectComboBox);

		// Glue
		glue = Box.createGlue();
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 50;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Choose button
		_doCorruptionButton = new JButton(UbClient.LOCALES.getString("finances.DoCorruption"));
		_doCorruptionButton.setEnabled(false);
		_doCorruptionButton.addActionListener(
				new ActionListener()
				{

					public void actionPerformed(ActionEvent e)
					{
						int amnt = GameTools.getIntFromString(_corruptAmntTextField.getText());
						// Comparing with Boolean.TRUE gives false when the selection is FALSE or
						// null.
						boolean effect = Boolean.TRUE.equals(_corruptEffectComboBox.getSelectedItem());
						if (amnt > 0)
						{
							// Update orders
							_orders.doCorruption(amnt, effect);
							// Reset text field
							_corruptAmntTextField.setText(0);
							// Refresh pane
							reinit();
						}
					}
				});
		c.weightx = 100;
		c.gridwidth = GridBagConstraints.REMAINDER;
		// NONE with CENTER keeps the button at its preferred size, centred in its own last row,
		// instead of stretching it to the full width.
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints(_doCorruptionButton, c);
		pane.add(_doCorruptionButton);

		// Return panel
		return pane;
	}

	/**
	 * Create the pane to cancel corruption
	 *
	 * @return
	 */
	private JPanel createCancelCorruptionPanel()
	{
		JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("finances.RefereeCorruption"));
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(5, 5, 5, 5);

		// Glue
		Component glue = Box.createGlue();
		c.weightx = 50;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Description
		c.weightx = 0;
		String effect = UbClient.LOCALES.getString("finances.DoCorruptionDecEffect");
		// The decrease text is the default and is replaced only when the stored order has the flag
		// set.
		if (_orders.isCorruptionMoreControls()) effect = UbClient.LOCALES.getString("finances.DoCorruptionIncEffect");
		StringBuffer msg = new StringBuffer(String.valueOf(UbClient.LOCALES.getString("finances.DoCorruptionDesc")));
		msg.append(" ").append(_orders.getCorruptionAmount()).append(" ").append(UbClient.LOCALES.getString("currency"));
		// For 300 the label reads the description, " 300 ", the currency word, then the effect
		// text in parentheses.
		msg.append(" (").append(effect).append(")");
		JLabel label = new JLabel(msg.toString());
		gridbag.setConstraints(label, c);
		pane.add(label);

		// Cancel button
		final JButton cnclBtn = new JButton(UbClient.LOCALES.getString("Cancel"));
		cnclBtn.addActionListener(
				new ActionListener()
				{

					public void actionPerformed(ActionEvent e)
					{
						// A zero amount clears the order, so reinit shows the cached entry panel
						// again.
						_orders.doCorruption(0, false);
						reinit();
					}
				});
		gridbag.setConstraints(cnclBtn, c);
		pane.add(cnclBtn);

		// Glue
		glue = Box.createGlue();
		c.weightx = 50;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Return pane
		return pane;
	}
}
