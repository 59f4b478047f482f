/*
 * Builds one wizard screen that shows a short description above an editable players table, with a
 * back button and a disabled next button below. getInstance keeps a single shared instance and
 * builds the layout only when it is first called or when a different mainPanel is given.
 * initLayout stacks the parts vertically, and createPlayersTable creates the table model, then
 * sets the editors and renderers for its position and country columns.
 */
package briviro.gui.client.creation.panels;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

import lefebvre.tools.graphics.table.EnhancedTable;

import briviro.gui.client.ImageLoader;
import briviro.gui.client.UbClient;
import briviro.gui.client.creation.CreationMainPanel;
import briviro.gui.client.creation.actions.CreationNewScreenAction;
import briviro.gui.client.team.panels.renderers.CountryTableCellRenderer;
import briviro.gui.graphics.UbComponentsFactory;

public class CreationPlayersPanel extends CreationActionPanel {

	public static final String ID = "CreationPlayersPanel"; //$NON-NLS-1$

	/**
	 * Holds only the most recently built panel, so asking with a different mainPanel replaces it.
	 */
	static CreationPlayersPanel _instance;

	/**
	 * Set in createPlayersTable, and the same model is handed to each position points editor.
	 */
	PlayersTableModel _playersTableModel;

	/**
	 * Only the first call for a mainPanel builds the panel. Later calls with it just replace
	 * _lastPane on the shared instance.
	 */
	public static final CreationPlayersPanel getInstance(CreationMainPanel mainPanel, CreationActionPanel lastPane) {
		// Compares by identity, so only the very same mainPanel object reuses the panel and keeps
		// the table's current contents.
		if (_instance != null && _instance._mainPanel == mainPanel) {
			_instance._lastPane = lastPane;
			return _instance;
		}
		_instance = new CreationPlayersPanel(mainPanel, lastPane);
		return _instance;
	}

	private CreationPlayersPanel(CreationMainPanel mainPanel, CreationActionPanel lastPane) {
		super(mainPanel, lastPane);
		initLayout();
	}

	/**
	 * Every part gets gridwidth REMAINDER, so each takes its own row: title, players, glue,
	 * buttons, then a 30 pixel bottom strut.
	 */
	private void initLayout() {
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		setLayout(gridbag);

		c.fill = GridBagConstraints.BOTH;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 1.0;
		CreationActionPanel.createTitlePanel(this, UbClient.LOCALES.getString("team.Players"), gridbag, c); //$NON-NLS-1$

		JPanel pane = buildPlayersPanel();
		gridbag.setConstraints(pane, c);
		add(pane);

		Component glue = Box.createGlue();
		// Only this glue has a vertical weight, so any spare height goes between the table and the
		// buttons, which stay near the bottom.
		c.weighty = 1.0;
		gridbag.setConstraints(glue, c);
		add(glue);

		pane = buildButtonPanel();
		c.weighty = 0.0;
		gridbag.setConstraints(pane, c);
		add(pane);

		Component strut = Box.createVerticalStrut(30);
		c.weighty = 0.0;
		gridbag.setConstraints(strut, c);
		add(strut);
	}

	private JPanel buildPlayersPanel() {
		//Create the titled border panel and set the GridBag layout.
		JPanel pane = UbComponentsFactory.createTitledPanel(""); //$NON-NLS-1$
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);

		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(5, 5, 5, 5);

		c.gridwidth = 1;
		// This label is never added; it only supplies the default label font and color for the
		// text area.
		JLabel label = new JLabel();
		c.gridwidth = GridBagConstraints.REMAINDER;
		JTextArea text = new JTextArea(2, 50);
		text.setText(UbClient.LOCALES.getString("creation.PlayersDesc")); //$NON-NLS-1$
		text.setBackground(pane.getBackground());
		text.setLineWrap(true);
		text.setWrapStyleWord(true);
		// The text area is disabled so it cannot be edited, and the disabled color is set to the
		// label color so the text stays readable.
		text.setDisabledTextColor(label.getForeground());
		text.setEnabled(false);
		text.setFont(label.getFont());
		c.weightx = 100;
		c.anchor = GridBagConstraints.CENTER;
		c.fill = GridBagConstraints.NONE;
		JScrollPane spane = new JScrollPane(text);
		spane.setBorder(null);
		spane.setSize(spane.getPreferredSize());
		// Fixing the minimum at the preferred size keeps the 2 by 50 text area from collapsing
		// when the panel is narrow.
		spane.setMinimumSize(spane.getPreferredSize());
		gridbag.setConstraints(spane, c);
		pane.add(spane);

		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.weightx = 50;
		Component glue = Box.createGlue();
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		c.weightx = 0;
		JTable playersTable = createPlayersTable();
		spane = new JScrollPane(playersTable);
		gridbag.setConstraints(spane, c);
		pane.add(spane);

		c.weightx = 50;
		glue = Box.createGlue();
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		return pane;
	}

	private JPanel buildButtonPanel() {
		JPanel pane = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);

		c.fill = GridBagConstraints.BOTH;

		c.anchor = GridBagConstraints.CENTER;

		Component glue = Box.createGlue();
		c.weightx = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Back always opens the screen named "CreationTeamPanel" and ignores _lastPane.
		JButton backBtn = new JButton(CreationNewScreenAction.getAction(_mainPanel, null, "CreationTeamPanel")); //$NON-NLS-1$
		backBtn.setIcon(new ImageIcon(ImageLoader.getBackBtnImage()));
		backBtn.setPressedIcon(new ImageIcon(ImageLoader.getBackPressedBtnImage()));
		backBtn.setOpaque(false);
		c.weightx = 0.00;
		gridbag.setConstraints(backBtn, c);
		pane.add(backBtn);

		// With this glue and the next one, the gap between the buttons has weight 2 against 1 on
		// each side, so 80 spare pixels split as 20, 40 and 20.
		glue = Box.createGlue();
		c.weightx = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		glue = Box.createGlue();
		c.weightx = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Added disabled and with no action, so it fills its slot but cannot be pressed.
		JButton nextBtn = new JButton();
		nextBtn.setOpaque(false);
		nextBtn.setEnabled(false);
		c.weightx = 0.00;
		gridbag.setConstraints(nextBtn, c);
		pane.add(nextBtn);

		glue = Box.createGlue();
		c.weightx = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		return pane;
	}

	private JTable createPlayersTable() {
		_playersTableModel = new PlayersTableModel();
		JTable table = new EnhancedTable(_playersTableModel);
		table.getTableHeader().setReorderingAllowed(false);

		// Offers the 11 values 0 through 10, and the three editors below share this one combo box.
		JComboBox percentCombo = new JComboBox();
		for (int i = 0; i <= 10; i++) {
			percentCombo.addItem(new Integer(i));
		}
		// Columns 2 to 4 get the position points editor and renderer, and column 5 gets the
		// country editor and renderer, so these indexes must match the model's column order.
		table.getColumnModel().getColumn(2).setCellEditor(new PositionPointsCellEditor(percentCombo, _playersTableModel));
		table.getColumnModel().getColumn(3).setCellEditor(new PositionPointsCellEditor(percentCombo, _playersTableModel));
		table.getColumnModel().getColumn(4).setCellEditor(new PositionPointsCellEditor(percentCombo, _playersTableModel));
		table.getColumnModel().getColumn(2).setCellRenderer(new PositionPointsCellRenderer());
		table.getColumnModel().getColumn(3).setCellRenderer(new PositionPointsCellRenderer());
		table.getColumnModel().getColumn(4).setCellRenderer(new PositionPointsCellRenderer());

		JComboBox countryEditor = new CountryComboBox();
		// Giving the combo box the table's colors makes it blend in with the cell while editing.
		countryEditor.setBackground(table.getBackground());
		countryEditor.setForeground(table.getForeground());
		table.getColumnModel().getColumn(5).setCellEditor(new DefaultCellEditor(countryEditor));
		table.getColumnModel().getColumn(5).setCellRenderer(new CountryTableCellRenderer());

		return table;
	}
}
