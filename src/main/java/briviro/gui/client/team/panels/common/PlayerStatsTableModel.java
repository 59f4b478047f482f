package briviro.gui.client.team.panels.common;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;

import briviro.gui.client.UbClient;
import briviro.xml.XmlPlayerBasicIF;
import briviro.xml.XmlPlayerStatsIF;

/**
 * Modele de tableau des statistiques de joueur.
 * Cette classe est utilisee dans le cadre de l'affichage des informations de joueur.
 * <p>
 * Cette classe etend {@link AbstractEnhancedTableModel} afin d'ameliorer certaines fonctionnalites.<p>
 * Elle implemente {@link EnhancedTableModel}.
 * <p>
 * Colonnes du tableau :
 * <ol>
 *   <li>Saison/Carriere</li>
 *   <li>Parties disputees</li>
 *   <li>Buts marques</li>
 *   <li>Bonus</li>
 *   <li>Kills</li>
 *   <li>Points</li>
 *   <li>Passes decisives</li>
 *   <li>Passes reussies</li>
 *   <li>Pourcentage de tirs</li>
 *   <li>Interceptions</li>
 * </ol>
 *
 */
public class PlayerStatsTableModel 
  extends AbstractEnhancedTableModel
  implements EnhancedTableModel {

  
  // Joueur a visualiser.
  private XmlPlayerBasicIF _player;

  // Numeros de colonnes.
  private static final int COL_SEASON        = 0;
  /**
   * Each index selects a slot in the ten-entry name array, and getColumnCount returns that array's
   * length. A new column therefore needs a new slot, a name, a width and a case in getValueAt.
   */
  private static final int COL_GAMES         = 1;
  private static final int COL_GOALS         = 2;
  private static final int COL_BONUSES       = 3;
  private static final int COL_KILLS         = 4;
  private static final int COL_POINTS        = 5;
  private static final int COL_ASSISTS       = 6;
  private static final int COL_PASSES        = 7;
  private static final int COL_SHOOTPERCENT  = 8;
  private static final int COL_INTERCEPTIONS = 9;

  // Nom des colonnes.
  private String[] _columnNames = new String[10];



  /*********************************************************************************************
   *                                                                                           *
   *                                    Constructors                                           *
   *                                                                                           *
   ********************************************************************************************/
  
  /*
   * Construit un modele de tableau des statistiques de joueur.
   */
  public PlayerStatsTableModel() {
    super();

    // Nom des colonnes.
    _columnNames[COL_SEASON]        = " ";
    // Headers are looked up once here, so the model keeps the texts read at construction.
    _columnNames[COL_GAMES]         = UbClient.LOCALES.getString("player.GamesAbbrev");
    _columnNames[COL_GOALS]         = UbClient.LOCALES.getString("player.GoalsAbbrev");
    _columnNames[COL_BONUSES]       = UbClient.LOCALES.getString("player.BonusesAbbrev");
    _columnNames[COL_KILLS]         = UbClient.LOCALES.getString("player.KillsAbbrev");
    _columnNames[COL_POINTS]        = UbClient.LOCALES.getString("player.PointsAbbrev");
    _columnNames[COL_ASSISTS]       = UbClient.LOCALES.getString("player.AssistsAbbrev");
    _columnNames[COL_PASSES]        = UbClient.LOCALES.getString("player.PassesAbbrev");
    _columnNames[COL_SHOOTPERCENT]  = UbClient.LOCALES.getString("player.ShootPercentAbbrev");
    _columnNames[COL_INTERCEPTIONS] = UbClient.LOCALES.getString("player.InterceptionsAbbrev");
  }

  

  /*********************************************************************************************
   *                                                                                           *
   *                                     Package Methods                                       *
   *                                                                                           *
   ********************************************************************************************/
  
  /**
   * Donne le joueur a visualiser dans le tableau.
   * @param player joueur dont les stats doivent etre affichees.
   */
  void setPlayer(XmlPlayerBasicIF player) {
    _player = player;
    // The row count depends on the player, so listeners are told the whole table changed, not just
    // some cells.
    fireTableDataChanged();
  }

  
  
  /*********************************************************************************************
   *                                                                                           *
   *                                     Public Methods                                        *
   *                                                                                           *
   ********************************************************************************************/
  
  /*
   * Utilitaire.
   * Donne le nom de la colonne.
   * @param c colonne.
   * @return nom de la colonne.
   */
  public String getColumnName(int c) {
    // An index outside 0..9 throws ArrayIndexOutOfBoundsException.
    return _columnNames[c];
  }

  /*
   * Utilitaire.
   * Donne le nombre de colonnes.
   * @return nombre de colonnes.
   */
  public int getColumnCount() {
    return _columnNames.length;
  }

  /*
   * Utilitaire.
   * Donne le type d'objet contenu dans la colonne.
   * @param c colonne.
   * @return type d'objet de la colonne.
   */
  public Class getColumnClass(int c) {
    // getValueAt formats every cell, numbers included, as a String.
    return String.class;
  }

  /**
   * Donne la largeur souhaitee pour une colonne donnee.
   * @param c colonne
   * @return largeur de la colonne en pixels.
   */
  public int getColumnWidth(int c) {
    // Widths are in pixels: 100 + 8 x 44 + 48 = 500 in total. Any unknown index gets 0.
    if (c == COL_SEASON) {
      return 100;
    } else if (c == COL_GAMES) {
      return 44;
    } else if (c == COL_GOALS) {
      return 44;
    } else if (c == COL_BONUSES) {
      return 44;
    } else if (c == COL_KILLS) {
      return 44;
    } else if (c == COL_POINTS) {
      return 44;
    } else if (c == COL_ASSISTS) {
      return 44;
    } else if (c == COL_PASSES) {
      return 44;
    } else if (c == COL_SHOOTPERCENT) {
      return 48;
    } else if (c == COL_INTERCEPTIONS) {
      return 44;
    }
    return 0;
  }

  /**
   * Donne le tooltip associe a une colonne donnee.
   * @param c colonne.
   * @return tooltip associe.
   */
  public String getColumnTooltip(int c) {
    // The season column, like any unknown index, has no tooltip and returns null.
    if (c == COL_GAMES) {
      return UbClient.LOCALES.getString("player.GamesDesc");
    } else if (c == COL_GOALS) {
      return UbClient.LOCALES.getString("player.GoalsDesc");
    } else if (c == COL_BONUSES) {
      return UbClient.LOCALES.getString("player.BonusesDesc");
    } else if (c == COL_KILLS) {
      return UbClient.LOCALES.getString("player.KillsDesc");
    } else if (c == COL_POINTS) {
      return UbClient.LOCALES.getString("player.PointsDesc");
    } else if (c == COL_ASSISTS) {
      return UbClient.LOCALES.getString("player.AssistsDesc");
    } else if (c == COL_PASSES) {
      return UbClient.LOCALES.getString("player.PassesDesc");
    } else if (c == COL_SHOOTPERCENT) {
      return UbClient.LOCALES.getString("player.ShootPercentDesc");
    } else if (c == COL_INTERCEPTIONS) {
      return UbClient.LOCALES.getString("player.InterceptionsDesc");
    } else {
      return null;
    }
  }
  
  /*
   * Utilitaire.
   * @return false.
   */
  public boolean isSortable(int column) {
    // Sorting is never offered, so the fixed values below never change.
    return false;
  }

  /*
   * Utilitaire.
   * Donne la colonne de tri en cours.
   * @return toujours -1 (ici, le tri n'est pas gere).
   */
  public int getSortColumn() {
    // -1 means no sort column.
    return -1;
  }

  /*
   * Utilitaire.
   * Donne le mode de tri en cours.
   * @return toujours 1.
   */
  public int getSortOrder() {
    return 1;
  }

  /*
   * Utilitaire.
   * Le tri n'est pas gere : ne fait rien.
   * @param column colonne a trier.
   * @param isAscending si vrai, trie par ordre croissant, sinon decroissant.
   */
  public void sortByColumn(int column, boolean isAscending) {
  }
  
  /*
   * Utilitaire.
   * @return le nombre de stats du joueurs + 1 (pour afficher la carriere en derniere ligne).
   */
  public int getRowCount() {
    // There is one row per season plus a final career row, e.g. 3 seasons give 4 rows with career
    // at index 3. With no player there are no rows at all, not even the career row.
    return (_player != null ? _player.getNumberOfPlayerSeasonStats()+1 : 0);
  }

  /*
   * Donne la valeur a un indice donne.
   * @param r index de ligne.
   * @param c index de colonne.
   * @return Object contenant la valeur.
   */
  public Object getValueAt(int r, int c) {

    // Aucun joueur.
    if (_player == null) {
      // Guards calls that arrive while no player is set.
      return null;
    }

    // Une ligne par saison, puis la carriere en derniere ligne.
    XmlPlayerStatsIF stats = null;
    String name = null;
    // Any row at or past the season count shows the career stats.
    if (r < _player.getNumberOfPlayerSeasonStats()) {
      stats = _player.getXmlPlayerSeasonStats(r);
      // The row label is the localized season word, a space, then the season value.
      name = new StringBuffer(String.valueOf(UbClient.LOCALES.getString("Season"))).append(" ").append(stats.getSeason()).toString();
    } else {
      stats = _player.getXmlCarreerStats();
      name = UbClient.LOCALES.getString("player.Carreer");
    }

    switch (c) {
      case COL_SEASON        : return name;
      case COL_GAMES         : return (new StringBuffer()).append(stats.getGames()).toString();
      case COL_GOALS         : return (new StringBuffer()).append(stats.getGoals()).toString();
      case COL_BONUSES       : return (new StringBuffer()).append(stats.getBonuses()).toString();
      case COL_KILLS         : return (new StringBuffer()).append(stats.getKills()).toString();
      case COL_POINTS        : return (new StringBuffer()).append(stats.getPoints()).toString();
      case COL_ASSISTS       : return (new StringBuffer()).append(stats.getAssists()).toString();
      case COL_PASSES        : return (new StringBuffer()).append(stats.getPassesSuccess()).toString();
      // " %" is appended to the raw value, e.g. 42 becomes "42 %".
      case COL_SHOOTPERCENT  : return (new StringBuffer()).append(stats.getShootPercent()).append(" %").toString();
      case COL_INTERCEPTIONS : return (new StringBuffer()).append(stats.getInterceptions()).toString();
      // Column indexes outside 0..9 give null.
      default : return null;
    }
  }

  /*
   * Utilitaire.
   * @return false.
   */
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    // Statistics are display-only; no cell can be edited.
    return false;
  }

}
