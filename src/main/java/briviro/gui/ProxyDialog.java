/*
 * A modal dialog for editing the proxy host, port and optional credentials, loaded from and saved
 * to ClientConfiguration. The constructor stacks four panels with GridBagLayout, reusing one
 * constraints object: gridwidth is set to REMAINDER to end a row and reset to RELATIVE afterwards.
 * Callers open it with showDialog, which fills the fields from stored values and blocks until OK
 * or Cancel hides it. OK stores all four fields and, when host and port are both given, sets the
 * JVM proxy system properties. A checkbox enables the credential fields and clears them when it is
 * unchecked.
 */
package briviro.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ProxyDialog
extends JDialog
implements ActionListener
{
	private JButton okButton, cancelButton;
	private JTextField serverField, portField;
    private JLabel userLabel, passwordLabel;
    private JTextField userField, passwordField;
    private JCheckBox authentificationCheck;
	
    /**
     * Supplies every visible string; each key must exist, or getString throws.
     */
    private ResourceBundle resources;

	public ProxyDialog( JFrame parent, ResourceBundle res )
	{
		// The true argument makes the dialog modal, so setVisible(true) in showDialog blocks until
		// setVisible(false).
		super( parent, res.getString( "Proxy" ), true );

		resources = res;

		GridBagLayout contentLayout = new GridBagLayout();
		GridBagConstraints constraints = new GridBagConstraints();

		JPanel mycontent = new JPanel( contentLayout );

		// Adresse et port du proxy
		GridBagLayout panelLayout = new GridBagLayout();
		JPanel netPanel = new JPanel( panelLayout );

		// *** Adresse du serveur
		JLabel label = new JLabel( resources.getString( "Server" ) );
		label.setForeground( Color.black );
		// The WEST anchor stays in force for every later component, because the same constraints
		// object is reused throughout.
		constraints.anchor = GridBagConstraints.WEST;
		constraints.fill = GridBagConstraints.NONE;
		panelLayout.setConstraints( label, constraints );
		netPanel.add( label );

		// Column counts set only preferred widths: 15 characters for the host, 4 for the port.
		serverField = new JTextField( 15 );
		constraints.fill = GridBagConstraints.HORIZONTAL;
		panelLayout.setConstraints( serverField, constraints );
		netPanel.add( serverField );

		// *** Port
		label = new JLabel( resources.getString( "Port" ) );
		label.setForeground( Color.black );
		constraints.fill = GridBagConstraints.NONE;
		panelLayout.setConstraints( label, constraints );
		netPanel.add( label );
		
		portField = new JTextField( 4 );
		// REMAINDER makes the port field the last cell of its row; gridwidth goes back to RELATIVE
		// right after, so the next component continues a row.
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.fill = GridBagConstraints.NONE;
		panelLayout.setConstraints( portField, constraints );
		netPanel.add( portField );
		constraints.gridwidth = GridBagConstraints.RELATIVE;

		// Authentifications
		panelLayout = new GridBagLayout();
		JPanel authentificationPanel = new JPanel( panelLayout );
		
		// *** Utilisateur
		userLabel = new JLabel( resources.getString( "User" ) );
		userLabel.setForeground( Color.black );
		constraints.fill = GridBagConstraints.NONE;
		panelLayout.setConstraints( userLabel, constraints );
		authentificationPanel.add( userLabel );

		userField = new JTextField( 9 );
		// User and password each take one row: the label, then a field that ends the row and
		// stretches horizontally.
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		panelLayout.setConstraints( userField, constraints );
		authentificationPanel.add( userField );
		constraints.gridwidth = GridBagConstraints.RELATIVE;
		
		// *** Mot de passe
		passwordLabel = new JLabel( resources.getString( "Password" ) );
		passwordLabel.setForeground( Color.black );
		constraints.fill = GridBagConstraints.NONE;
		panelLayout.setConstraints( passwordLabel, constraints );
		authentificationPanel.add( passwordLabel );

		passwordField = new JTextField( 9 );
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		panelLayout.setConstraints( passwordField, constraints );
		authentificationPanel.add( passwordField );
		constraints.gridwidth = GridBagConstraints.RELATIVE;
		
		// Coche d'authentification
		panelLayout = new GridBagLayout();
		JPanel askPanel = new JPanel( panelLayout );

		authentificationCheck = new JCheckBox( resources.getString( "Authentification" ) );
		// The checkbox drives all four credential widgets together. Unchecking also erases user
		// and password, so OK then stores empty strings.
		authentificationCheck.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				userLabel.setEnabled( authentificationCheck.isSelected() );
				passwordLabel.setEnabled( authentificationCheck.isSelected() );
				userField.setEnabled( authentificationCheck.isSelected() );
				passwordField.setEnabled( authentificationCheck.isSelected() );
				if ( !authentificationCheck.isSelected() )
				{
					userField.setText( "" );
					passwordField.setText( "" );
				}
			}
		} );

		constraints.fill = GridBagConstraints.NONE;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		panelLayout.setConstraints( authentificationCheck, constraints );
		askPanel.add( authentificationCheck );
		constraints.gridwidth = GridBagConstraints.RELATIVE;

		// Ligne des boutons
		JPanel buttonPanel = new JPanel( new GridLayout( 1, 2 ) );
		
		okButton = new JButton( resources.getString( "OK" ) );
		okButton.addActionListener( this );
		buttonPanel.add( okButton );

		cancelButton = new JButton( resources.getString( "Cancel" ) );
		cancelButton.addActionListener( this );
		buttonPanel.add( cancelButton );

		// One panel per row, in this order: server and port, checkbox, credentials, buttons. Only
		// the checkbox panel keeps its natural width.
		constraints.anchor = GridBagConstraints.WEST;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		contentLayout.setConstraints( netPanel, constraints );
		mycontent.add( netPanel );
		constraints.fill = GridBagConstraints.NONE;
		contentLayout.setConstraints( askPanel, constraints );
		mycontent.add( askPanel );
		constraints.fill = GridBagConstraints.HORIZONTAL;
		contentLayout.setConstraints( authentificationPanel, constraints );
		mycontent.add( authentificationPanel );
		contentLayout.setConstraints( buttonPanel, constraints );
		mycontent.add( buttonPanel );

		setContentPane( mycontent );

		// pack must run first so getWidth and getHeight return the real size used for centering: a
		// 300x200 dialog on a 1920x1080 screen goes to (810, 440).
		pack();
		int width = getWidth();
		int height = getHeight();
		setResizable( false );
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setLocation( screenSize.width / 2 - width / 2, screenSize.height / 2 - height / 2 );
	}

	public void actionPerformed( ActionEvent e )
	{
		// Hiding the dialog before saving lets the caller blocked in showDialog continue.
		if ( e.getSource() == okButton )
		{
			setVisible( false );

			ClientConfiguration.setProxyServer( serverField.getText() );
			ClientConfiguration.setProxyPort( portField.getText() );
			ClientConfiguration.setProxyUser( userField.getText() );
			ClientConfiguration.setProxyPassword( passwordField.getText() );
			// System properties are set only when host and port are both non-empty; otherwise any
			// existing values stay as they were. Credentials never go into system properties.
			if ( serverField.getText().length() > 0 && portField.getText().length() > 0 )
			{
				System.getProperties().put( "proxySet", "true" );
				System.getProperties().put( "proxyHost", serverField.getText() );
				System.getProperties().put( "proxyPort", portField.getText() );
			}
		}
		else if ( e.getSource() == cancelButton )
		{
			// Cancel discards edits; the next showDialog overwrites the fields from stored values.
			setVisible( false );
		}
	}

	public void showDialog()
	{
		serverField.setText( ClientConfiguration.getProxyServer() );
		portField.setText( ClientConfiguration.getProxyPort() );
		userField.setText( ClientConfiguration.getProxyUser() );
		passwordField.setText( ClientConfiguration.getProxyPassword() );
		// Authentication counts as on exactly when a user name is stored; the checkbox and all
		// four credential widgets follow that.
		userLabel.setEnabled( !ClientConfiguration.getProxyUser().equals( "" ) );
		userField.setEnabled( !ClientConfiguration.getProxyUser().equals( "" ) );
		passwordLabel.setEnabled( !ClientConfiguration.getProxyUser().equals( "" ) );
		passwordField.setEnabled( !ClientConfiguration.getProxyUser().equals( "" ) );
		authentificationCheck.setSelected( !ClientConfiguration.getProxyUser().equals( "" ) );

		// Blocks here until OK or Cancel hides the dialog.
		setVisible( true );
	}
}
