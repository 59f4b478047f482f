package briviro.gui.client.team.panels.options;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import briviro.gui.ClientConfiguration;
import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.panels.TeamActionPanel;
import briviro.gui.graphics.UbComponentsFactory;

/**
 * Team-screen twin of CreationInternetPanel: edits the HTTP proxy settings in ClientConfiguration.
 * The settings reach briviro.ini only when the client exits (ExitAction stores them).
 */
public class InternetPanel extends OptionsPanel {

	public static final String ID = "InternetPanel"; //$NON-NLS-1$

	private static InternetPanel _instance = null;

	private JTextField _serverField;
	private JTextField _portField;
	private JTextField _userField;
	private JTextField _passwordField;
	private JLabel _userLabel;
	private JLabel _passwordLabel;
	private JCheckBox _authenticationCheck;

	/**
	 * Built once per main panel; later calls with it only replace _lastPane.
	 * reinit runs on every call, so the fields always show the stored settings when the panel
	 * opens.
	 */
	public static final InternetPanel getInstance(TeamMainPanel mainPanel, TeamActionPanel lastPane) {
		if (_instance != null && _instance._mainPanel == mainPanel) {
			_instance._lastPane = lastPane;
		}
		else {
			_instance = new InternetPanel(mainPanel, lastPane);
		}
		_instance.reinit();
		return _instance;
	}

	private InternetPanel(TeamMainPanel mainPanel, TeamActionPanel lastPane) {
		super(mainPanel, lastPane);
		initLayout("team.InternetConfig", buildProxyPanel());
	}

	/**
	 * Reloads every field from ClientConfiguration and drops unsaved edits. The authentication
	 * section is checked and enabled only when a proxy user is stored.
	 */
	public void reinit() {
		_serverField.setText(ClientConfiguration.getProxyServer());
		_portField.setText(ClientConfiguration.getProxyPort());
		_userField.setText(ClientConfiguration.getProxyUser());
		_passwordField.setText(ClientConfiguration.getProxyPassword());

		boolean authentication = !ClientConfiguration.getProxyUser().equals(""); //$NON-NLS-1$
		_userLabel.setEnabled(authentication);
		_userField.setEnabled(authentication);
		_passwordLabel.setEnabled(authentication);
		_passwordField.setEnabled(authentication);
		_authenticationCheck.setSelected(authentication);
	}

	/**
	 * Titled pane holding the server/port row above the authentication section, both indented by
	 * an 80 px strut and kept left by a glue column.
	 */
	private JPanel buildProxyPanel() {
		JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("internet.httpProxy")); //$NON-NLS-1$
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);

		c.insets = new Insets(5, 5, 5, 5);
		c.fill = GridBagConstraints.BOTH;
		c.gridwidth = 1;
		c.weighty = 1.0;

		Component strut = Box.createHorizontalStrut(80);
		c.gridx = 0;
		c.gridy = 0;
		c.gridheight = 2;
		c.weightx = 0.00;
		gridbag.setConstraints(strut, c);
		pane.add(strut);

		JPanel sub = buildSimpleProxyPanel();
		c.gridx = 1;
		c.gridy = 0;
		c.gridheight = 1;
		gridbag.setConstraints(sub, c);
		pane.add(sub);

		sub = buildAuthenticationPanel();
		c.gridx = 1;
		c.gridy = 1;
		c.gridheight = 1;
		gridbag.setConstraints(sub, c);
		pane.add(sub);

		Component glue = Box.createGlue();
		c.gridx = 2;
		c.gridy = 0;
		c.gridheight = 2;
		c.weightx = 1.00;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		return pane;
	}

	/**
	 * Server and port fields on one row.
	 */
	private JPanel buildSimpleProxyPanel() {
		JPanel pane = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);

		c.insets = new Insets(5, 5, 5, 5);

		JLabel label = new JLabel(UbClient.LOCALES.getString("internet.Server")); //$NON-NLS-1$
		gridbag.setConstraints(label, c);
		pane.add(label);

		_serverField = new JTextField(15);
		gridbag.setConstraints(_serverField, c);
		pane.add(_serverField);

		label = new JLabel(UbClient.LOCALES.getString("internet.Port")); //$NON-NLS-1$
		gridbag.setConstraints(label, c);
		pane.add(label);

		_portField = new JTextField(4);
		gridbag.setConstraints(_portField, c);
		pane.add(_portField);

		return pane;
	}

	/**
	 * The authentication check box above the user and password rows it enables.
	 */
	private JPanel buildAuthenticationPanel() {
		// Only used to copy the default label foreground onto the check box.
		JLabel label = new JLabel();

		JPanel pane = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);

		c.insets = new Insets(5, 5, 5, 5);

		_authenticationCheck = new JCheckBox(UbClient.LOCALES.getString("internet.Authentication")); //$NON-NLS-1$
		_authenticationCheck.setForeground(label.getForeground());
		_authenticationCheck.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				boolean selected = _authenticationCheck.isSelected();
				_userLabel.setEnabled(selected);
				_passwordLabel.setEnabled(selected);
				_userField.setEnabled(selected);
				_passwordField.setEnabled(selected);
				// Unchecking clears both fields, so OK stores an empty user and the next reinit
				// shows the section unchecked.
				if (!selected) {
					_userField.setText(""); //$NON-NLS-1$
					_passwordField.setText(""); //$NON-NLS-1$
				}
			}
		});

		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(_authenticationCheck, c);
		pane.add(_authenticationCheck);

		_userLabel = new JLabel(UbClient.LOCALES.getString("internet.User")); //$NON-NLS-1$
		c.gridwidth = 1;
		gridbag.setConstraints(_userLabel, c);
		pane.add(_userLabel);

		_userField = new JTextField(9);
		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(_userField, c);
		pane.add(_userField);

		_passwordLabel = new JLabel(UbClient.LOCALES.getString("internet.Password")); //$NON-NLS-1$
		c.gridwidth = 1;
		gridbag.setConstraints(_passwordLabel, c);
		pane.add(_passwordLabel);

		_passwordField = new JTextField(9);
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(_passwordField, c);
		pane.add(_passwordField);

		return pane;
	}

	/**
	 * OK writes the four settings; setProxyServer and setProxyPort also apply the proxy system
	 * properties.
	 */
	void writeSettings() {
		ClientConfiguration.setProxyServer(_serverField.getText());
		ClientConfiguration.setProxyPort(_portField.getText());
		ClientConfiguration.setProxyUser(_userField.getText());
		ClientConfiguration.setProxyPassword(_passwordField.getText());
	}
}
