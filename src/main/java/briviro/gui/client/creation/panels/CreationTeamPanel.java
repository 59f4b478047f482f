/*
 * Builds the team-and-manager step of the team-creation screens and keeps it in step with the
 * shared CreationData. The form has name, town, stadium, manager and password fields and a country
 * combo, each filled from CreationData, with every edit written straight back to it. Back and Next
 * buttons switch to the identity and players panels. One instance is kept per main panel through
 * getInstance. The panel itself listens to all five text documents, routed through
 * processDocumentEvent, and to the country combo, whose change also makes the players table
 * re-read its rows.
 */
package briviro.gui.client.creation.panels;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import lefebvre.tools.graphics.NameTextField;

import briviro.gui.client.ImageLoader;
import briviro.gui.client.UbClient;
import briviro.gui.client.creation.CreationMainPanel;
import briviro.gui.client.creation.actions.CreationNewScreenAction;
import briviro.gui.client.creation.data.CreationData;
import briviro.gui.graphics.UbComponentsFactory;

/**
 * Acts as its own listener, so one handler serves all five text fields and another serves the
 * country combo.
 */
public class CreationTeamPanel extends CreationActionPanel implements DocumentListener,ActionListener{
	public static final String ID = "CreationTeamPanel";
	/**
	 * Shared by every getInstance call; it is replaced when a call passes a different main panel,
	 * so switching main panels builds a fresh form.
	 */
	private static CreationTeamPanel _instance;
	
	/** Team name. */
	private JTextField _teamName;
	/** Team town. */
	private JTextField _teamTown;
	/** Team country. */
	private JComboBox _teamCountry;
	/** Stadium name. */
	private JTextField _stadiumName;
	/** Manager name. */
	private JTextField _managerName;
	/** Password. */
	private JTextField _password;
	
	/**
	 * Only the first call for a mainPanel builds the panel. Later calls with it only replace the
	 * panel that Back returns to.
	 */
	public static final CreationTeamPanel getInstance(CreationMainPanel mainPanel,CreationActionPanel lastPane){
		// Identity comparison: the same main panel object reuses the built form and its field
		// contents instead of rebuilding it.
		if (_instance != null && _instance._mainPanel == mainPanel) {
			_instance._lastPane = lastPane;
			return _instance;
		}
		_instance = new CreationTeamPanel(mainPanel,lastPane);
		return _instance;
	}
	
	private CreationTeamPanel(CreationMainPanel mainPanel,CreationActionPanel lastPane){
		super(mainPanel,lastPane);
		// Layout is built once here, so the fields read CreationData only when the panel is
		// constructed.
		initLayout();
	}
	
	/**
	 * Init panel layout.
	 */
	private void initLayout(){
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		
		setLayout(gridbag);
		c.fill = GridBagConstraints.BOTH;
		// REMAINDER ends the row after each component, so the title, team panel, manager panel,
		// glue, buttons and strut stack one per row, each stretched across the full width by
		// weightx 1 and fill BOTH.
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 1;
		c.insets = new Insets(5, 5, 5, 5);
		
		createTitlePanel(this, UbClient.LOCALES.getString("team.Team"), gridbag, c);
		JPanel pane = buildTeamPanel();
		gridbag.setConstraints(pane, c);
		add(pane);
		
		pane = buildManagerPanel();
		gridbag.setConstraints(pane, c);
		add(pane);
		
		Component glue = Box.createGlue();
		// Only this glue has vertical weight, so it takes all spare height and pushes the button
		// row and strut to the bottom.
		c.weighty = 1;
		gridbag.setConstraints(glue, c);
		add(glue);
		
		pane = buildButtonPanel();
		// Reset so the button row and the strut below it keep their preferred heights.
		c.weighty = 0;
		gridbag.setConstraints(pane, c);
		add(pane);
		
		// Leaves a fixed 30-pixel gap under the buttons.
		Component strut = Box.createVerticalStrut(30);
		c.weighty = 0;
		gridbag.setConstraints(strut, c);
		add(strut);
	}

	/**
	 * Build panel to fill team informations.
	 * @return Panel to fill team informations.
	 */
	private JPanel buildTeamPanel(){
		JPanel pane = UbComponentsFactory.createTitledPanel("");
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(5, 5, 5, 5);
		
		JLabel label = new JLabel();
		c.gridwidth = GridBagConstraints.REMAINDER;
		// The description is shown in a disabled, wrapping text area: disabling makes it
		// read-only, while the label colour, font and panel background keep it looking like plain
		// label text rather than greyed out.
		JTextArea text = new JTextArea(5, 50);
		text.setText(UbClient.LOCALES.getString("creation.TeamDesc"));
		text.setBackground(pane.getBackground());
		text.setLineWrap(true);
		text.setWrapStyleWord(true);
		text.setDisabledTextColor(label.getForeground());
		text.setEnabled(false);
		text.setFont(label.getFont());
		c.weightx = 100;
		c.anchor = GridBagConstraints.CENTER;
		c.fill = GridBagConstraints.NONE;
		JScrollPane spane = new JScrollPane(text);
		spane.setBorder(null);
		spane.setSize(spane.getPreferredSize());
		// With fill NONE, pinning the minimum to the preferred size stops the layout from
		// squeezing the description below its five rows.
		spane.setMinimumSize(spane.getPreferredSize());
		gridbag.setConstraints(spane,c);
		pane.add(spane);
		
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.WEST;
		// name
		c.gridwidth = 1;
		label = new JLabel(UbClient.LOCALES.getString("team.Name"));
		gridbag.setConstraints(label, c);
		pane.add(label);
		// In each row the field gets weight 33 and the closing glue 67, so the field takes about a
		// third of spare width; for 300 pixels spare, about 100 go to the field and 200 to the
		// glue.
		c.weightx = 33;
		_teamName = new NameTextField(10);
		_teamName.setText(CreationData.getInstance().getTeamName());
		gridbag.setConstraints(_teamName, c);
		pane.add(_teamName);
		// The listener is added after setText, so filling the field from CreationData does not
		// write the same value back.
		_teamName.getDocument().addDocumentListener(this);
		c.weightx = 67;
		c.gridwidth = GridBagConstraints.REMAINDER;
		Component glue = Box.createGlue();
		gridbag.setConstraints(glue, c);
		pane.add(glue);
		
		// town
		c.weightx = 0;
		c.gridwidth = 1;
		label = new JLabel(UbClient.LOCALES.getString("team.Town"));
		gridbag.setConstraints(label, c);
		pane.add(label);
		c.weightx = 33;
		_teamTown = new NameTextField(10);
		_teamTown.setText(CreationData.getInstance().getTeamTown());
		gridbag.setConstraints(_teamTown, c);
		pane.add(_teamTown);
		_teamTown.getDocument().addDocumentListener(this);
		c.weightx = 67;
		c.gridwidth = GridBagConstraints.REMAINDER;
		glue = Box.createGlue();
		gridbag.setConstraints(glue, c);
		pane.add(glue);
		
		// country
		c.weightx = 0;
		c.gridwidth = 1;
		label = new JLabel(UbClient.LOCALES.getString("player.CountryAbbrev"));
		gridbag.setConstraints(label, c);
		pane.add(label);
		_teamCountry = new CountryComboBox();
		// The combo shows the stored country (resumed from orders/creation.ord), else its first
		// one, which is then given to the team and every player. Setting the selection at
		// construction fires no listener, and the listener is only added below.
		_teamCountry.setSelectedItem(CreationData.getInstance().getTeamCountry());
		// The second argument reads the stored country before the setter runs, so it is true only
		// when nothing was stored yet.
		CreationData.getInstance().setTeamCountry((String)_teamCountry.getSelectedItem(),CreationData.getInstance().getTeamCountry().equals(""));
		_teamCountry.setToolTipText(UbClient.LOCALES.getString("creation.team.countrytip"));
		// The combo copies the name field's background, border and font so it matches the text
		// fields.
		_teamCountry.setBackground(_teamName.getBackground());
		_teamCountry.setBorder(_teamName.getBorder());
		_teamCountry.setFont(_teamName.getFont());
		// Added last, so the selection and the setTeamCountry call above raise no action event.
		_teamCountry.addActionListener(this);
		c.weightx = 33;
		gridbag.setConstraints(_teamCountry,c);
		pane.add(_teamCountry);
		c.weightx = 67;
		c.gridwidth = GridBagConstraints.REMAINDER;
		glue = Box.createGlue();
		gridbag.setConstraints(glue, c);
		pane.add(glue);
		
		// stadium
		c.weightx = 0;
		c.gridwidth = 1;
		label = new JLabel(UbClient.LOCALES.getString("team.Stadium"));
		gridbag.setConstraints(label, c);
		pane.add(label);
		c.weightx = 33;
		_stadiumName = new NameTextField(10);
		_stadiumName.setText(CreationData.getInstance().getStadiumName());
		gridbag.setConstraints(_stadiumName, c);
		pane.add(_stadiumName);
		_stadiumName.getDocument().addDocumentListener(this);
		c.weightx = 67;
		c.gridwidth = GridBagConstraints.REMAINDER;
		glue = Box.createGlue();
		gridbag.setConstraints(glue, c);
		pane.add(glue);
		return pane;
	}
	
	/**
	 * Build panel to fill manager informations.
	 * @return Panel to fill manager informations.
	 */
	private JPanel buildManagerPanel(){
		JPanel pane = UbComponentsFactory.createTitledPanel("");
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(5, 5, 5, 5);
		
		JLabel label = new JLabel();
		c.gridwidth = GridBagConstraints.REMAINDER;
		JTextArea text = new JTextArea(3, 50);
		text.setText(UbClient.LOCALES.getString("creation.ManagerDesc"));
		text.setBackground(pane.getBackground());
		text.setLineWrap(true);
		text.setWrapStyleWord(true);
		text.setDisabledTextColor(label.getForeground());
		text.setEnabled(false);
		text.setFont(label.getFont());
		c.weightx = 100;
		c.anchor = GridBagConstraints.CENTER;
		c.fill = GridBagConstraints.NONE;
		JScrollPane spane = new JScrollPane(text);
		spane.setBorder(null);
		spane.setSize(spane.getPreferredSize());
		spane.setMinimumSize(spane.getPreferredSize());
		gridbag.setConstraints(spane,c);
		pane.add(spane);
		
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.WEST;
		
		// name
		c.gridwidth = 1;
		label = new JLabel(UbClient.LOCALES.getString("team.Manager"));
		gridbag.setConstraints(label, c);
		pane.add(label);
		c.weightx = 33;
		// The manager row holds the name field (33), a glue (34), the password label (0) and the
		// password field (33), so both fields share spare width evenly around the gap.
		_managerName = new NameTextField(10);
		_managerName.setText(CreationData.getInstance().getManagerName());
		gridbag.setConstraints(_managerName, c);
		pane.add(_managerName);
		_managerName.getDocument().addDocumentListener(this);
		c.weightx = 0;
		
		c.weightx = 34;
		Component glue = Box.createGlue();
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		c.weightx = 0;
		label = new JLabel(UbClient.LOCALES.getString("creation.team.Password"));
		gridbag.setConstraints(label, c);
		pane.add(label);
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 33;
		// A plain JTextField, so the password is shown as typed and stored in CreationData on
		// every edit.
		_password = new JTextField(10);
		_password.setText(CreationData.getInstance().getPassword());
		gridbag.setConstraints(_password, c);
		pane.add(_password);
		_password.getDocument().addDocumentListener(this);
		c.weightx = 0;
		return pane;
	}
	
	/**
	 * Build bottom panel to validate settings or back.
	 * @return Button panel.
	 */
	private JPanel buildButtonPanel(){
		JPanel pane = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);
		c.fill = GridBagConstraints.BOTH;
		c.anchor = GridBagConstraints.CENTER;

		// Back button
		Component glue = Box.createGlue();
		c.weightx = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);
		
		// Back always switches to the panel with id CreationIdentityPanel through the shared
		// screen action.
		JButton backBtn = new JButton(CreationNewScreenAction.getAction(_mainPanel, null,"CreationIdentityPanel"));
		backBtn.setIcon(new ImageIcon(ImageLoader.getBackBtnImage()));
		backBtn.setPressedIcon(new ImageIcon(ImageLoader.getBackPressedBtnImage()));
		backBtn.setOpaque(false);
		c.weightx = 0;
		gridbag.setConstraints(backBtn, c);
		pane.add(backBtn);
		
		glue = Box.createGlue();
		c.weightx = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		glue = Box.createGlue();
		c.weightx = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Next switches to the panel with id CreationPlayersPanel, the step whose table the
		// country combo refreshes.
		JButton nextBtn = new JButton(CreationNewScreenAction.getAction(_mainPanel, null,"CreationPlayersPanel"));
		nextBtn.setIcon(new ImageIcon(ImageLoader.getNextBtnImage()));
		nextBtn.setPressedIcon(new ImageIcon(ImageLoader.getNextPressedBtnImage()));
		nextBtn.setOpaque(false);
		c.weightx = 0;
		gridbag.setConstraints(nextBtn, c);
		pane.add(nextBtn);
		
		glue = Box.createGlue();
		c.weightx = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		return pane;
	}
	
	/**
	 * Process document event.
	 * @param e Document event.
	 */
	private void processDocumentEvent(DocumentEvent e) {
		// The source field is found by comparing the event's document with each field's document;
		// the whole current text is stored, so after any insert or removal CreationData holds
		// exactly what the field shows.
		if (e.getDocument() == _teamName.getDocument()) {
			CreationData.getInstance().setTeamName(_teamName.getText());
		}
		if (e.getDocument() == _teamTown.getDocument()) {
			CreationData.getInstance().setTeamTown(_teamTown.getText());
		}
		if (e.getDocument() == _stadiumName.getDocument()) {
			CreationData.getInstance().setStadiumName(_stadiumName.getText());
		}
		if (e.getDocument() == _managerName.getDocument()) {
			CreationData.getInstance().setManagerName(_managerName.getText());
		}
		if (e.getDocument() == _password.getDocument()) {
			CreationData.getInstance().setPassword(_password.getText());
		}
	}
	
	/**
	 * All three document callbacks take the same path, so every kind of change is written through.
	 */
	public void changedUpdate(DocumentEvent evt) {
		processDocumentEvent(evt);
	}
	
	public void insertUpdate(DocumentEvent evt) {
		processDocumentEvent(evt);
	}
	
	public void removeUpdate(DocumentEvent evt) {
		processDocumentEvent(evt);
	}
	
	public void actionPerformed(ActionEvent e){
		if (e.getSource() == _teamCountry) {
			// Passing true for a user choice lets the stored team country be applied as a change,
			// unlike the construction call, which passes true only when nothing was stored.
			CreationData.getInstance().setTeamCountry((String)_teamCountry.getSelectedItem(),true);
			// The players table reads each country from CreationData in getValueAt, so it must be
			// told to redraw after the country changes; this reaches into the current players
			// panel instance.
			CreationPlayersPanel._instance._playersTableModel.fireTableDataChanged();
		}
	}
}
