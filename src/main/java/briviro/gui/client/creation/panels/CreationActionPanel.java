package briviro.gui.client.creation.panels;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;

import briviro.gui.client.creation.CreationMainPanel;
import briviro.gui.graphics.UbComponentsFactory;

/*
  Panel du CreationMainPanel avec une référence au mainPanel et au dernier panel affiché.
  Fournit un outil de création de la barre de titre (createTitlePanel).
 */
public abstract class CreationActionPanel
	extends
		JPanel
{
	protected CreationMainPanel _mainPanel;
	/**
	 * Previous panel in the navigation chain; CreationIdentityPanel.getInstance overwrites it on
	 * every call, so it holds the latest caller's pane.
	 */
	protected CreationActionPanel _lastPane;

	public CreationActionPanel(CreationMainPanel mainPanel, CreationActionPanel lastPane)
	{
		_mainPanel = mainPanel;
		_lastPane = lastPane;
		setBorder(BorderFactory.createEtchedBorder());
	}

	/**
	 * Réinitialise le panel.<br/>
	 * Par défaut, elle ne fait rien. NE PAS INITIALISER LE LAYOUT ICI, FAIRE CA
	 * DANS LE CONSTRUCTEUR
	 **/
	public void reinit()
	{
	}

	/**
	 * Crée un panel "avec un titre" et l'ajoute à 'teamPanel'. La hauteur
	 * par défaut des espaces est de 50.
	 *
	 * @see #createTitlePanel(CreationActionPanel, String, int, GridBagLayout, GridBagConstraints)
	 **/
	public static final JLabel createTitlePanel(CreationActionPanel teamPanel, String title, GridBagLayout layout,
			GridBagConstraints constraints)
	{
		return createTitlePanel(teamPanel, title, 50, layout, constraints);
	}

	/**
	 * Crée un panel "avec un titre" et l'ajoute à
	 * 'teamPanel'. Utilisez 'layout' et 'constraints' pour placer le panel dans
	 * le layout du 'teamPanel' et utilisez 'height' pour définir sa taille.
	 *
	 * @return le JLabel du panel avec le titre
	 **/
	public static final JLabel createTitlePanel(CreationActionPanel teamPanel, String title, int height,
			GridBagLayout layout, GridBagConstraints constraints)
	{
		JLabel label = UbComponentsFactory.createTitleLabel(title);
		JPanel pane = new JPanel();
		GridBagLayout pgridbag = new GridBagLayout();
		GridBagConstraints pc = new GridBagConstraints();

		pane.setLayout(pgridbag);
		pc.fill = GridBagConstraints.BOTH;
		pc.gridwidth = GridBagConstraints.REMAINDER;
		pc.weightx = 1.0;

		// A strut of 'height' pixels above and below the label places it in a band; with the
		// default 50 the band is 100 pixels plus the label's own height.
		Component strut = Box.createVerticalStrut(height);
		// All three rows keep weighty 0, so if the pane is stretched vertically the rows keep
		// their size and stay grouped in the middle.
		pc.weighty = 0.;
		pgridbag.setConstraints(strut, pc);
		pane.add(strut);

		pc.weighty = 0.;
		pgridbag.setConstraints(label, pc);
		pane.add(label);

		strut = Box.createVerticalStrut(height);
		pc.weighty = 0.;
		pgridbag.setConstraints(strut, pc);
		pane.add(strut);

		// GridBagLayout stores a copy of the constraints, so the caller may go on reusing and
		// changing 'constraints' after this call.
		layout.setConstraints(pane, constraints);
		teamPanel.add(pane);

		return label;
	}
}
