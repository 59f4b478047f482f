package briviro.gui.client.team.panels.common;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;

import briviro.gui.client.UbClient;
import briviro.gui.graphics.UbComponentsFactory;
import briviro.xml.XmlPlayerBasicIF;

/**
 * Cette classe construit le panneau d'etat du joueur du panneau d'Information du joueur.
 * <p>
 * Cette classe etend {@link JPanel}.
 * <p>
 * Elle contient 3 grands conteneurs :
 * <ul>
 *   <li>Vitalite (actuelle et apres match).</li>
 *   <li>Forme (actuelle et apres match).</li>
 *   <li>Blessure et duree de la blessure.</li>
 * </ul>
 *
 */
public class PlayerStatusPanel extends JPanel {

  
  // Labels informatifs.
  private JLabel _lifeLabel;
  private JLabel _afterLifeLabel;
  private JLabel _shapeLabel;
  private JLabel _afterShapeLabel;
  private JLabel _woundNamelabel;
  private JLabel _woundDurationLabel;



  /*********************************************************************************************
   *                                                                                           *
   *                                    Constructors                                           *
   *                                                                                           *
   ********************************************************************************************/
  
  /**
   * Construit un panneau d'etat de joueur vide.
   */
  public PlayerStatusPanel() {
    super();

    // initLayout creates the six labels that setPlayer writes, so it must run before any call to
    // setPlayer.
    initLayout();
  }



  /*********************************************************************************************
   *                                                                                           *
   *                                  Public Methods                                           *
   *                                                                                           *
   ********************************************************************************************/

  /**
   * Renseigne le panneau avec les informations du joueur passe en parametre.
   * @param player joueur dont les informations doivent etre affichees.
   */
  public void setPlayer(XmlPlayerBasicIF player) {

    // Vitalite.
    _lifeLabel.setText((new StringBuffer()).append(player.getLife()).append("%").toString());
    
    // Vitalite apres match.
    _afterLifeLabel.setText((new StringBuffer()).append(player.getLifeAfterGame()).append("%").toString());

    // Forme.
    _shapeLabel.setText((new StringBuffer()).append(player.getShape()).append("%").toString());

    // Forme apres match.
    _afterShapeLabel.setText((new StringBuffer()).append(player.getShapeAfterGame()).append("%").toString());

    // Blessure.
    if (player.getWounds() == 0) {
      // A wound count of 0 means no wound, and the duration label is cleared. Any other value
      // shows the wound name looked up by code and the count followed by the localized
      // recovery-weeks text.
      _woundNamelabel.setText(UbClient.LOCALES.getString("player.nowound"));
      // Empty text, unlike the single-space placeholder, gives a JLabel no preferred height, so
      // this row collapses.
      _woundDurationLabel.setText("");
    } else {
      _woundNamelabel.setText(UbClient.WOUNDS.getString(player.getWoundCode()));
      // Example: 3 shows as "3 " followed by the localized recovery-weeks text.
      _woundDurationLabel.setText((new StringBuffer()).append(player.getWounds()).append(" ").append(UbClient.LOCALES.getString("player.recoveryWeeks")).toString());
    }
  }



  /*********************************************************************************************
   *                                                                                           *
   *                                   Private Methods                                         *
   *                                                                                           *
   ********************************************************************************************/
  
  /**
   * Construction de la partie etat du joueur.
   */
  private void initLayout() {

    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    setLayout(gridbag);
    c.fill = GridBagConstraints.BOTH;
    c.insets = new Insets(5,5,5,5);
    // REMAINDER with weight 1 on every component stacks them one per row, each spanning the full
    // width. Fill BOTH stretches the sub-panes to that width.
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.weightx = 1.0d;

    // Ligne de titres (au dessus des panneaux).
    Component strut = Box.createVerticalStrut(15);
    gridbag.setConstraints(strut, c);
    add(strut);
    
    // Partie vitalite.
    JPanel subpane = buildLifeSubPane();
    gridbag.setConstraints(subpane, c);
    add(subpane);

    // Partie forme.
    subpane = buildShapeSubPane();
    gridbag.setConstraints(subpane, c);
    add(subpane);

    // Partie blessures.
    subpane = buildWoundsSubPane();
    gridbag.setConstraints(subpane, c);
    add(subpane);

    // Espace vertical.
    Component glue = Box.createGlue();
    // Only the bottom glue takes vertical weight, so the sub-panes stay at the top.
    c.weighty = 1.0d;  // pour repousser dessous.
    gridbag.setConstraints(glue, c);
    add(glue);
  }

  /*
   * Construction du panneau de vitalite du joueur.
   */
  private JPanel buildLifeSubPane() {

    // On commence par creer le panneau.
    JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("player.LifeAbbrev"));

    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    pane.setLayout(gridbag);

    // Largeur du panneau.
    c.insets = new Insets(1,1,1,1);
    c.gridy = 0;
    // The 50 px strut in column 0 spans rows 0 to 2 to indent the labels. The labels themselves
    // only use rows 0 and 2.
    c.gridheight = 3; // 3 lignes.
    Component strut = Box.createHorizontalStrut(50);
    c.gridx = 0;
    c.weightx = 0.0d;
    gridbag.setConstraints(strut, c);
    pane.add(strut);
    
    // Espace horizontal restant a droite du panneau.
    Component spacer = Box.createGlue();
    // Column 3 is the only one with horizontal weight, so it absorbs extra width and columns 1 and
    // 2 keep their preferred widths.
    c.gridx = 3;
    c.weightx = 1.0d;
    gridbag.setConstraints(spacer, c);
    pane.add(spacer);
    
    // Valeur actuelle.
    c.gridheight = 1;
    // These are reset after the spacer so each label occupies a single row and receives no extra
    // width.
    c.weightx = 0.0d;
    JLabel label = PlayerPanelsCommon.buildLongCharacNameLabel(UbClient.LOCALES.getString("player.Current"));
    c.gridx = 1;
    c.gridy = 0;
    gridbag.setConstraints(label, c);
    pane.add(label);
    // A single space gives the label a text height before setPlayer fills it in.
    _lifeLabel = new JLabel(" ");  // Empty label.
    c.gridx = 2;
    gridbag.setConstraints(_lifeLabel, c);
    pane.add(_lifeLabel);

    // Valeur apres match.
    label = PlayerPanelsCommon.buildLongCharacNameLabel(UbClient.LOCALES.getString("player.AfterGame"));
    c.gridx = 1;
    // Row 2 is used, leaving row 1 without a component of its own.
    c.gridy = 2;
    gridbag.setConstraints(label, c);
    pane.add(label);
    _afterLifeLabel = new JLabel(" ");  // Empty label.
    c.gridx = 2;
    gridbag.setConstraints(_afterLifeLabel, c);
    pane.add(_afterLifeLabel);

    return pane;
  }

  /*
   * Construction du panneau de forme du joueur.
   */
  private JPanel buildShapeSubPane() {
    
    // On commence par creer le panneau.
    JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("player.ShapeAbbrev"));

    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    pane.setLayout(gridbag);

    // Largeur du panneau.
    c.insets = new Insets(1,1,1,1);
    c.gridy = 0;
    // This is the same grid as the life pane: strut in column 0 over rows 0 to 2, labels in
    // columns 1 and 2, glue in column 3.
    c.gridheight = 3; // 3 lignes.
    Component strut = Box.createHorizontalStrut(50);
    c.gridx = 0;
    c.weightx = 0.0d;
    gridbag.setConstraints(strut, c);
    pane.add(strut);
    
    // Espace horizontal restant a droite du panneau.
    Component spacer = Box.createGlue();
    c.gridx = 3;
    c.weightx = 1.0d;
    gridbag.setConstraints(spacer, c);
    pane.add(spacer);
    
    // Valeur actuelle.
    c.gridheight = 1;
    c.weightx = 0.0d;
    JLabel label = PlayerPanelsCommon.buildLongCharacNameLabel(UbClient.LOCALES.getString("player.Current"));
    c.gridx = 1;
    c.gridy = 0;
    gridbag.setConstraints(label, c);
    pane.add(label);
    _shapeLabel = new JLabel(" ");  // Empty label.
    c.gridx = 2;
    gridbag.setConstraints(_shapeLabel, c);
    pane.add(_shapeLabel);

    // Valeur apres match.
    label = PlayerPanelsCommon.buildLongCharacNameLabel(UbClient.LOCALES.getString("player.AfterGame"));
    c.gridx = 1;
    c.gridy = 2;
    gridbag.setConstraints(label, c);
    pane.add(label);
    _afterShapeLabel = new JLabel(" ");  // Empty label.
    c.gridx = 2;
    gridbag.setConstraints(_afterShapeLabel, c);
    pane.add(_afterShapeLabel);

    return pane;
  }

  /*
   * Construction du panneau de blessure du joueur.
   */
  private JPanel buildWoundsSubPane() {

    // On commence par creer le panneau.
    JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("player.Wounds"));

    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    pane.setLayout(gridbag);

    // Largeur du panneau.
    c.insets = new Insets(1,1,1,1);
    c.gridy = 0;
    // There are only two rows here, name above duration. The strut spans two rows and the glue
    // sits in column 2, right after the single label column.
    c.gridheight = 2; // 2 lignes.
    Component strut = Box.createHorizontalStrut(50);
    c.gridx = 0;
    c.weightx = 0.0d;
    gridbag.setConstraints(strut, c);
    pane.add(strut);
    
    // Espace horizontal restant a droite du panneau.
    Component spacer = Box.createGlue();
    c.gridx = 2;
    c.weightx = 1.0d;
    gridbag.setConstraints(spacer, c);
    pane.add(spacer);
    
    // Nom de la blessure.
    c.gridheight = 1;
    c.weightx = 0.0d;
    _woundNamelabel = new JLabel(" ");  // Empty label.
    c.gridx = 1;
    c.gridy = 0;
    gridbag.setConstraints(_woundNamelabel, c);
    pane.add(_woundNamelabel);

    // Duree blessure.
    _woundDurationLabel = new JLabel(" ");
    c.gridx = 1;
    // The duration goes directly under the wound name in column 1.
    c.gridy = 1;
    gridbag.setConstraints(_woundDurationLabel, c);
    pane.add(_woundDurationLabel);

    return pane;
  }

}
