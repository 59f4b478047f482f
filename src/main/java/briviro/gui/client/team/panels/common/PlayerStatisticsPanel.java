package briviro.gui.client.team.panels.common;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import lefebvre.tools.graphics.table.EnhancedTable;

import briviro.xml.XmlPlayerBasicIF;

/**
 * Cette classe construit le panneau des statistiques du joueur du panneau d'Information du joueur.
 * <p>
 * Cette classe etend {@link JPanel}.
 * <p>
 * Cette classe est simplement un conteneur contenant un en-tete et le tableau des statistiques.
 *
 */
public class PlayerStatisticsPanel extends JPanel {

  
  // Modele du tableau des statistiques.
  private PlayerStatsTableModel _statsTableModel;



  /*********************************************************************************************
   *                                                                                           *
   *                                    Constructors                                           *
   *                                                                                           *
   ********************************************************************************************/
  
  /**
   * Construit un panneau de statistiques de joueur vide.
   */
  public PlayerStatisticsPanel() {
    super();

    // initLayout creates the table model, so setPlayer relies on it having run here.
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
    // The model fires a data-changed event, so the table redraws with one row per season plus a
    // career row. A null player leaves it with no rows.
    _statsTableModel.setPlayer(player);
  }



  /*********************************************************************************************
   *                                                                                           *
   *                                   Private Methods                                         *
   *                                                                                           *
   ********************************************************************************************/
  
  /**
   * Construction de la partie statistiques du joueur.
   */
  private void initLayout() {
    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    setLayout(gridbag);
    c.fill = GridBagConstraints.BOTH;
    c.insets = new Insets(5,5,5,5);

    // Ligne de titres.
    Component strut = Box.createVerticalStrut(15);
    // REMAINDER ends the row, so the strut alone forms the top row, spanning all three columns
    // below it.
    c.gridwidth = GridBagConstraints.REMAINDER;  //end row.
    c.weightx = 100.0d;
    gridbag.setConstraints(strut, c);
    add(strut);
    
    // Espace horizontal.
    Component glue = Box.createGlue();
    c.gridwidth = 1;
    // The left glue, the table and the right glue each weigh 50, so extra width is split evenly
    // between them. With fill BOTH, the table stretches too.
    c.weightx = 50.0d;
    gridbag.setConstraints(glue, c);
    add(glue);
    
    // Tableau de statistiques.
    _statsTableModel = new PlayerStatsTableModel();
    EnhancedTable table = new PlayerStatsTable(_statsTableModel);
    JScrollPane spane = new JScrollPane(table);
    // The table reuses the glue's constraints: one column wide, weight 50.
    gridbag.setConstraints(spane, c);
    add(spane);
    
    // Espace horizontal.
    glue = Box.createGlue();
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.weightx = 50.0d;
    gridbag.setConstraints(glue, c);
    add(glue);
    
    // Espace vertical.
    glue = Box.createGlue();
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.weightx = 100.0d;
    // Only this last row has vertical weight, so surplus height goes below the table and keeps it
    // at the top.
    c.weighty = 100.0d;
    gridbag.setConstraints(glue, c);
    add(glue);
  }

}
