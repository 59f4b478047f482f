package briviro.gui.client.team.panels.transfers;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.table.TableModel;

import briviro.gui.client.ImageLoader;
import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.actions.TeamBackAction;
import briviro.gui.client.team.panels.TeamActionPanel;
import briviro.gui.client.team.panels.common.PlayerContractPanel;
import briviro.gui.client.team.panels.common.PlayerGeneralPanel;
import briviro.gui.client.team.panels.common.PlayerStatisticsPanel;
import briviro.gui.client.team.panels.common.PlayerStatusPanel;
import briviro.gui.client.team.panels.common.PlayerTransplantsPanel;
import briviro.gui.client.team.panels.common.PlayerUnknownCharacteristicsPanel;
import briviro.xml.XmlPlayerUnknownBasicIF;

/**
 * <pre>
 * EndOfContractPlayerPanel est le panneau affichant les informations
 * sur les joueurs en fin de contrat.
 * </pre>
 */
public class EndOfContractPlayerPanel extends TeamActionPanel implements ActionListener
{
	/**
	 * A single shared panel that shows one end-of-contract player at a time and steps through the
	 * rows of the table model it was given.
	 */
	public static final String ID = "EndOfContractPlayerPanel";

	// Initialisation.
	public static final EndOfContractPlayerPanel getInstance(TeamMainPanel mainPanel, TeamActionPanel lastPane, Object[] params)
	{
		// The panel is built once per main panel. Later calls with it update only the pane to
		// return to.
		if (_instance != null && _instance._mainPanel == mainPanel)
			_instance._lastPane = lastPane;
		else
			_instance = new EndOfContractPlayerPanel(mainPanel, lastPane);

	    // Représente les paramètres dans un format valide.
		int index = ((Integer)params[0]).intValue();
		// params[0] must be an Integer row index. params[1] must be a TableModel whose column -1
		// gives an XmlPlayerUnknownBasicIF. The model is static and replaced on every call.
		_playersModel = (TableModel)params[1];
		_instance._playerIndex = index;
		// Each opening shows the chosen player and goes back to the first tab.
		_instance.reinit();
		return _instance;
	}

	// Construction.
	private EndOfContractPlayerPanel(TeamMainPanel mainPanel, TeamActionPanel lastPane)
	{
		super(mainPanel, lastPane);
		initLayout();
	}

	// Rafraichit le panneau.
	public void reinit()
	{
		display();
		// Only opening the panel resets the tab; the navigation buttons keep the current tab.
		_tpane.setSelectedIndex(0);
	}
	
	// Affiche les valeurs des données.
	private void display()
	{
		// Nom.
		_nameLabel.setText(getPlayer().getName());

		// Boutons.
	    _lastPlayerBtn.setEnabled(_playerIndex > 0);
	    // These flags keep the index between 0 and the last row, because actionPerformed does not
	    // check bounds itself.
	    _nextPlayerBtn.setEnabled(_playerIndex+1 < getNbPlayers());

	    // Met à jour les informations sur les joueurs.
		_generalPanel.setPlayer(getPlayer());
		_contractPanel.setPlayer(getPlayer());
		_characsPanel.setPlayer(getPlayer());
		_statusPanel.setPlayer(getPlayer());
		_transplantsPanel.setPlayer(getPlayer());
		_statsPanel.setPlayer(getPlayer());
	}

	// Construit l'interface graphique.
	private void initLayout()
	{
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		setLayout(gridbag);
		c.fill = GridBagConstraints.BOTH;
		// Each component takes a full row of its own.
		c.gridwidth = GridBagConstraints.REMAINDER;

		// Titre du panneau
        c.weightx = 1;
		_nameLabel = createTitlePanel(this, " ", gridbag, c);

		// Informations sur les joueurs.
		JTabbedPane tpane = buildPlayerTabbedPane();
		// Only the tabbed pane takes extra height. The weight is reset to 0 for the rows below it.
		c.weighty = 1;
		gridbag.setConstraints(tpane, c);
		add(tpane);

		// Struts of 5 pixels separate the tabs from the buttons and the buttons from the bottom
		// edge.
		Component strut = Box.createVerticalStrut(5);
		c.weighty = 0;
		gridbag.setConstraints(strut, c);
        add(strut);
        
		// Les boutons de navigation.
		JPanel pane = buildButtonPanel();
		c.weighty = 0;
		gridbag.setConstraints(pane, c);
        add(pane);

		strut = Box.createVerticalStrut(5);
		c.weighty = 0;
		gridbag.setConstraints(strut, c);
        add(strut);
	}

	// Construit le panneau des boutons.
	private JPanel buildButtonPanel()
	{
		JPanel pane = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		
		pane.setLayout(gridbag);
		c.fill = GridBagConstraints.BOTH;
		c.anchor = GridBagConstraints.CENTER;

		// Un gros espaceur.
		Component glue = Box.createGlue();
		// Glue of equal weight on both sides of each button keeps previous, back and next evenly
		// spaced and centred.
		c.weightx = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Bouton "retour joueur précédent".
		_lastPlayerBtn = new JButton(new ImageIcon(ImageLoader.getBackBtnImage()));
		_lastPlayerBtn.setPressedIcon(new ImageIcon(ImageLoader.getBackPressedBtnImage()));
		_lastPlayerBtn.setOpaque(false);
		_lastPlayerBtn.addActionListener(this);
		c.weightx = 0;
		gridbag.setConstraints(_lastPlayerBtn, c);
		pane.add(_lastPlayerBtn);

		// Un autre espaceur.
		glue = Box.createGlue();
		c.weightx = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Bouton "retour".
		JButton btn = new JButton(TeamBackAction.getAction(_mainPanel, _lastPane));
		c.weightx = 0;
		gridbag.setConstraints(btn, c);
		pane.add(btn);

		// Un autre espaceur.
		glue = Box.createGlue();
		c.weightx = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		// Bouton "joueur suivant".
		_nextPlayerBtn = new JButton(new ImageIcon(ImageLoader.getNextBtnImage()));
		_nextPlayerBtn.setPressedIcon(new ImageIcon(ImageLoader.getNextPressedBtnImage()));
		_nextPlayerBtn.setOpaque(false);
		_nextPlayerBtn.addActionListener(this);
		c.weightx = 0;
		gridbag.setConstraints(_nextPlayerBtn, c);
		pane.add(_nextPlayerBtn);

		// Un autre espaceur.
		glue = Box.createGlue();
		c.weightx = 1;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		return pane;
	}
	
	// Construit l'onglet des informations du joueur.
	private JTabbedPane buildPlayerTabbedPane()
	{	
		_tpane = new JTabbedPane();

		// Informations générales.
		_generalPanel = new PlayerGeneralPanel(null);
		_tpane.addTab(UbClient.LOCALES.getString("player.General"), _generalPanel);

		// Informations sur le contrat.
		_contractPanel = new PlayerContractPanel(null);
		_tpane.addTab(UbClient.LOCALES.getString("player.Contract"), _contractPanel);

		// Caractéristiques du joueur.
		_characsPanel = new PlayerUnknownCharacteristicsPanel();
		_tpane.addTab(UbClient.LOCALES.getString("player.Characteristics"), _characsPanel);

		// Statut du joueur.
		_statusPanel = new PlayerStatusPanel();
		_tpane.addTab(UbClient.LOCALES.getString("player.Status"), _statusPanel);

		// Les transplants.
		_transplantsPanel = new PlayerTransplantsPanel(_mainPanel.getReport(), null, null);
		_tpane.addTab(UbClient.LOCALES.getString("player.Transplants"), _transplantsPanel);

		// Les statistiques détaillées.
		_statsPanel = new PlayerStatisticsPanel();
		_tpane.addTab(UbClient.LOCALES.getString("player.Statistics"), _statsPanel);

		return _tpane;
	}

	// Retourne le joueur courant.
	private XmlPlayerUnknownBasicIF getPlayer()
	{
		// Column -1 of the model gives the row's player object rather than a display value.
		return (XmlPlayerUnknownBasicIF)(_playersModel.getValueAt(_playerIndex, -1));
	}

	// Retourne le nombre de joueurs.
	private int getNbPlayers()
	{
		return _playersModel.getRowCount();
	}

	// Réponse aux boutons.
	public void actionPerformed(ActionEvent e)
	{
		// Retour au joueur précédent.
		if (e.getSource().equals(_lastPlayerBtn))
		{
		    // This can stay in range only because the buttons are disabled at either end of the
		    // list.
		    _playerIndex--;
			display();
		}
		// Passage au joueur suivant.
		else if (e.getSource().equals(_nextPlayerBtn))
		{
		    _playerIndex++;
			display();
		}
	}

	// Panneau courant.
	private static EndOfContractPlayerPanel _instance;

	// Table des joueurs.
	private static TableModel _playersModel;
	private int _playerIndex;

	// Composants du panneau.
	private JLabel _nameLabel;
	private JTabbedPane _tpane;
	private JButton _lastPlayerBtn;
	private JButton _nextPlayerBtn;

	// Panneaux d'informations.
	private PlayerGeneralPanel _generalPanel;
	private PlayerContractPanel _contractPanel;
	private PlayerUnknownCharacteristicsPanel _characsPanel;
	private PlayerStatusPanel _statusPanel;
	private PlayerTransplantsPanel _transplantsPanel;
	private PlayerStatisticsPanel _statsPanel;
}
