package briviro.gui.client.creation.panels;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import briviro.gui.ClientConfiguration;
import briviro.gui.client.UbClient;
import briviro.gui.client.creation.CreationMainPanel;
import briviro.gui.client.creation.actions.CreationBackAction;
import briviro.gui.graphics.UbComponentsFactory;

/**
 * Single shared screen that edits the HTTP proxy settings in ClientConfiguration.
 */
public class CreationInternetPanel extends CreationActionPanel implements ActionListener {

	public static final String ID = "CreationInternetPanel"; //$NON-NLS-1$

	private static CreationInternetPanel _instance;

	private JTextField _serverField;
	private JTextField _portField;
	private JTextField _userField;
	private JTextField _passwordField;
	private JLabel _userLabel;
	private JLabel _passwordLabel;
	private JCheckBox _authenticationCheck;

	private JButton _okBtn;
	private JButton _cancelBtn;

	/**
	 * Built once per mainPanel; later calls with it only replace _lastPane, so Back and OK
	 * return to the most recent caller, and reinit, so the fields show the stored settings.
	 */
	public static final CreationInternetPanel getInstance(CreationMainPanel mainPanel, CreationActionPanel lastPane) {
		if (_instance != null && _instance._mainPanel == mainPanel) {
			_instance._lastPane = lastPane;
			_instance.reinit();
			return _instance;
		}
		_instance = new CreationInternetPanel(mainPanel, lastPane);
		return _instance;
	}

	private CreationInternetPanel(CreationMainPanel mainPanel, CreationActionPanel lastPane) {
		super(mainPanel, lastPane);
		initLayout();
		reinit();
	}

	/**
	 * Reloads every field from ClientConfiguration and drops unsaved edits. The constructor calls
	 * this, so the fields start with the stored settings.
	 */
	public void reinit() {
		_serverField.setText(ClientConfiguration.getProxyServer());
		_portField.setText(ClientConfiguration.getProxyPort());
		_userField.setText(ClientConfiguration.getProxyUser());
		_passwordField.setText(ClientConfiguration.getProxyPassword());

		// The authentication section is checked and enabled only when a proxy user is stored. A
		// stored password with an empty user still shows the section unchecked and disabled.
		_userLabel.setEnabled(!ClientConfiguration.getProxyUser().equals("")); //$NON-NLS-1$
		_userField.setEnabled(!ClientConfiguration.getProxyUser().equals("")); //$NON-NLS-1$
		_passwordLabel.setEnabled(!ClientConfiguration.getProxyUser().equals("")); //$NON-NLS-1$
		_passwordField.setEnabled(!ClientConfiguration.getProxyUser().equals("")); //$NON-NLS-1$
		_authenticationCheck.setSelected(!ClientConfiguration.getProxyUser().equals("")); //$NON-NLS-1$
	}

	private void initLayout() {
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		setLayout(gridbag);

		c.fill = GridBagConstraints.BOTH;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 1.0;
		CreationActionPanel.createTitlePanel(this, UbClient.LOCALES.getString("team.InternetConfig"), gridbag, c); //$NON-NLS-1$

		JPanel pane = buildProxyPanel();
		gridbag.setConstraints(pane, c);
		add(pane);

		Component strut = Box.createVerticalStrut(50);
		c.weighty = 0.00;
		gridbag.setConstraints(strut, c);
		add(strut);

		pane = buildButtonsPanel();
		gridbag.setConstraints(pane, c);
		add(pane);

		// Only this glue has weighty 1, so it takes all spare height and keeps the content at the
		// top. The 50 px strut above stays fixed.
		Component glue = Box.createGlue();
		c.weighty = 1.0;
		gridbag.setConstraints(glue, c);
		add(glue);
	}

	/**
	 * Build the pane with the simple and authentication panes.
	 *
	 */
	private JPanel buildProxyPanel() {
		//Create the titled border panel and set the GridBag layout.
		JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("internet.httpProxy")); //$NON-NLS-1$
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);

		c.insets = new Insets(5, 5, 5, 5);
		c.fill = GridBagConstraints.BOTH;
		c.gridwidth = 1;
		c.weighty = 1.0;

		//Create a strut
		Component strut = Box.createHorizontalStrut(80);
		// An 80 px strut spanning both rows indents the two subpanels.
		c.gridx = 0;
		c.gridy = 0;
		c.gridheight = 2;
		c.weightx = 0.00;
		gridbag.setConstraints(strut, c);
		pane.add(strut);

		//Create the simple panel and add it to the pane
		JPanel sub = buildSimpleProxyPanel();
		c.gridx = 1;
		c.gridy = 0;
		c.gridheight = 1;
		c.weightx = 0.00;
		gridbag.setConstraints(sub, c);
		pane.add(sub);

		//Create the authentication panel and add it to the pane
		sub = buildAuthenticationPanel();
		c.gridx = 1;
		c.gridy = 1;
		c.gridheight = 1;
		c.weightx = 0.00;
		gridbag.setConstraints(sub, c);
		pane.add(sub);

		//Create a glue
		Component glue = Box.createGlue();
		c.gridx = 2;
		c.gridy = 0;
		c.gridheight = 2;
		// This column takes all spare width, so the subpanels keep their preferred width and stay
		// left.
		c.weightx = 1.00;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		return pane;
	}

	/**
	 * Create the simple proxy panel.
	 *
	 */
	private JPanel buildSimpleProxyPanel() {
		//Create the panel and set the GridBag layout.
		JPanel pane = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);

		c.insets = new Insets(5, 5, 5, 5);

		//Create and add the server label
		JLabel label = new JLabel(UbClient.LOCALES.getString("internet.Server")); //$NON-NLS-1$
		gridbag.setConstraints(label, c);
		pane.add(label);

		//Create and add the server field
		_serverField = new JTextField(15);
		gridbag.setConstraints(_serverField, c);
		pane.add(_serverField);

		//Create and add the port label
		label = new JLabel(UbClient.LOCALES.getString("internet.Port")); //$NON-NLS-1$
		gridbag.setConstraints(label, c);
		pane.add(label);

		//Create and add the port field
		_portField = new JTextField(4);
		gridbag.setConstraints(_portField, c);
		pane.add(_portField);

		return pane;
	}

	/**
	 * Create the authentication proxy panel.
	 *
	 */
	private JPanel buildAuthenticationPanel() {
		//Create a dummy label to get the color
		JLabel label = new JLabel();

		//Create the panel and set the GridBag layout
		JPanel pane = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);

		c.insets = new Insets(5, 5, 5, 5);

		//Create the authentication check box
		_authenticationCheck = new JCheckBox(UbClient.LOCALES.getString("internet.Authentication")); //$NON-NLS-1$
		// The bare label exists only to copy the default label foreground onto the check box.
		_authenticationCheck.setForeground(label.getForeground());
		_authenticationCheck.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_userLabel.setEnabled(_authenticationCheck.isSelected());
				_passwordLabel.setEnabled(_authenticationCheck.isSelected());
				_userField.setEnabled(_authenticationCheck.isSelected());
				_passwordField.setEnabled(_authenticationCheck.isSelected());
				// Unchecking clears both fields, so OK then stores an empty user. That makes the
				// next reinit show the section unchecked.
				if (!_authenticationCheck.isSelected()) {
					_userField.setText(""); //$NON-NLS-1$
					_passwordField.setText(""); //$NON-NLS-1$
				}
			}

		});

		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(_authenticationCheck, c);
		pane.add(_authenticationCheck);

		//Create and add the user label
		_userLabel = new JLabel(UbClient.LOCALES.getString("internet.User")); //$NON-NLS-1$
		c.gridwidth = 1;
		gridbag.setConstraints(_userLabel, c);
		pane.add(_userLabel);

		//Create and add the user field
		_userField = new JTextField(9);
		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(_userField, c);
		pane.add(_userField);

		//Create and add the password label
		_passwordLabel = new JLabel(UbClient.LOCALES.getString("internet.Password")); //$NON-NLS-1$
		c.gridwidth = 1;
		gridbag.setConstraints(_passwordLabel, c);
		pane.add(_passwordLabel);

		//Create and add the password field
		_passwordField = new JTextField(9);
		c.gridwidth = GridBagConstraints.REMAINDER;
		// HORIZONTAL fill is set only here, so just the password field stretches to the column
		// width.
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(_passwordField, c);
		pane.add(_passwordField);

		return pane;
	}

	private JPanel buildButtonsPanel() {
		JPanel pane = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);

		c.insets = new Insets(5, 5, 5, 5);

		Component glue = Box.createGlue();
		// Glue weights 2, 1 and 2 split the spare width 2:1:2, keeping the button pair centred.
		// For example, 100 spare pixels become 40, 20 and 40.
		c.weightx = 2;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		_okBtn = new JButton(UbClient.LOCALES.getString("OK")); //$NON-NLS-1$
		_okBtn.addActionListener(this);
		c.weightx = 0.00;
		gridbag.setConstraints(_okBtn, c);
		pane.add(_okBtn);

		glue = Box.createGlue();
		c.weightx = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		_cancelBtn = new JButton(UbClient.LOCALES.getString("Cancel")); //$NON-NLS-1$
		_cancelBtn.addActionListener(this);
		c.weightx = 0.00;
		gridbag.setConstraints(_cancelBtn, c);
		pane.add(_cancelBtn);

		glue = Box.createGlue();
		c.weightx = 2;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		//Change the buttons size
		Dimension size1 = _okBtn.getPreferredSize();
		Dimension size2 = _cancelBtn.getPreferredSize();
		// Both buttons get the larger preferred width and height, e.g. 60x25 and 80x23 give 80x25.
		// Buttons with labels of different lengths therefore stay equal. The minimum size is also
		// set so GridBagLayout cannot shrink them below that size.
		Dimension size = new Dimension(Math.max(size1.width, size2.width), Math.max(size1.height, size2.height));

		_okBtn.setPreferredSize(size);
		_okBtn.setSize(size);
		_okBtn.setMinimumSize(size);
		_cancelBtn.setPreferredSize(size);
		_cancelBtn.setSize(size);
		_cancelBtn.setMinimumSize(size);

		return pane;
	}

	public void actionPerformed(ActionEvent e) {
		// OK is matched with equals and Cancel by identity. Both go back to _lastPane, but Cancel
		// writes nothing to ClientConfiguration.
		if (_okBtn.equals(e.getSource())) {
			ClientConfiguration.setProxyServer(_serverField.getText());
			ClientConfiguration.setProxyPort(_portField.getText());
			// User and password are saved whether or not their fields are enabled. After the box
			// is unchecked in this visit, both are empty.
			ClientConfiguration.setProxyUser(_userField.getText());
			ClientConfiguration.setProxyPassword(_passwordField.getText());

			// A synthetic event whose source is this panel, with id 0 and no command string.
			ActionEvent evt = new ActionEvent(this, 0, null);
			CreationBackAction.getAction(_mainPanel, _lastPane).actionPerformed(evt);
		} else if (e.getSource() == _cancelBtn) {
			ActionEvent evt = new ActionEvent(this, 0, null);
			CreationBackAction.getAction(_mainPanel, _lastPane).actionPerformed(evt);
		}
	}
}
