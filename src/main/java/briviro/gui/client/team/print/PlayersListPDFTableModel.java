/*
 * Supplies the cells of a PDF table listing the players of the report's team, one row per player
 * and sixteen columns from name to wounds. The constructor keeps the team and fills the localized
 * header labels. The table code then asks for counts, widths, names and values by index. The COL_
 * constants tie together the label array, the width chain and the switch in getValueAt, so a
 * column added or moved must be changed in all four places.
 */
package briviro.gui.client.team.print;

import lefebvre.tools.pdf.itext.EnhancedPDFTableModel;

import briviro.gui.client.UbClient;
import briviro.xml.ZipXmlReport;
import briviro.xml.team.XmlPlayerIF;
import briviro.xml.team.XmlTeamIF;

class PlayersListPDFTableModel implements EnhancedPDFTableModel {

  private XmlTeamIF _team;

  /**
   * Each index is the previous one plus one, so the columns run from 0 to 15. COL_WOUNDS must stay
   * last because it sizes the label array.
   */
  static final int COL_NAME = 0;
  static final int COL_AGE = COL_NAME + 1;
  static final int COL_INITIATIVE = COL_AGE + 1;
  static final int COL_COMBAT = COL_INITIATIVE + 1;
  static final int COL_DODGE = COL_COMBAT + 1;
  static final int COL_ENDURANCE = COL_DODGE + 1;
  static final int COL_TOUGHNESS = COL_ENDURANCE + 1;
  static final int COL_STRENGTH = COL_TOUGHNESS + 1;
  static final int COL_SHOOT = COL_STRENGTH + 1;
  static final int COL_PASS = COL_SHOOT + 1;
  static final int COL_INTERCEPT = COL_PASS + 1;
  static final int COL_MEMORY = COL_INTERCEPT + 1;
  static final int COL_SHAPE = COL_MEMORY + 1;
  static final int COL_LIFE = COL_SHAPE + 1;
  static final int COL_MORAL = COL_LIFE + 1;
  static final int COL_WOUNDS = COL_MORAL + 1;

  private String[] _columnNames;

  PlayersListPDFTableModel(ZipXmlReport report) {
    _team = report.getTeam();
    _columnNames = new String[COL_WOUNDS + 1];
    _columnNames[COL_NAME] = UbClient.LOCALES.getString("player.Name");
    _columnNames[COL_AGE] = UbClient.LOCALES.getString("player.Age");
    _columnNames[COL_INITIATIVE] = UbClient.LOCALES.getString("player.InitiativeAbbrev");
    _columnNames[COL_COMBAT] = UbClient.LOCALES.getString("player.CombatAbbrev");
    _columnNames[COL_DODGE] = UbClient.LOCALES.getString("player.DodgeAbbrev");
    _columnNames[COL_ENDURANCE] = UbClient.LOCALES.getString("player.EnduranceAbbrev");
    _columnNames[COL_TOUGHNESS] = UbClient.LOCALES.getString("player.ToughnessAbbev");
    _columnNames[COL_STRENGTH] = UbClient.LOCALES.getString("player.StrengthAbbrev");
    _columnNames[COL_SHOOT] = UbClient.LOCALES.getString("player.ShootAbbrev");
    _columnNames[COL_PASS] = UbClient.LOCALES.getString("player.PassAbbrev");
    _columnNames[COL_INTERCEPT] = UbClient.LOCALES.getString("player.InterceptionAbbrev");
    _columnNames[COL_MEMORY] = UbClient.LOCALES.getString("player.MemoryAbbrev");
    _columnNames[COL_SHAPE] = UbClient.LOCALES.getString("player.ShapeAbbrev");
    _columnNames[COL_LIFE] = UbClient.LOCALES.getString("player.LifeAbbrev");
    _columnNames[COL_MORAL] = UbClient.LOCALES.getString("player.MoralAbbrev");
    _columnNames[COL_WOUNDS] = UbClient.LOCALES.getString("player.WoundsAbbrev");
  }

  public int getColumnCount() {
    return _columnNames.length;
  }

  /**
   * The widths add up to exactly 100: 12 for the name, 4 each for age, initiative and
   * interception, 9 each for the last four columns and 5 for the rest. An index outside 0..15
   * falls through to 0.
   */
  public int getColumnWidth(int c) {
    if (c == COL_NAME) {
      return 12;
    } if (c == COL_AGE) {
      return 4;
    } if (c == COL_INITIATIVE) {
      return 4;
    } if (c == COL_COMBAT) {
      return 5;
    } if (c == COL_DODGE) {
      return 5;
    } if (c == COL_ENDURANCE) {
      return 5;
    } if (c == COL_TOUGHNESS) {
      return 5;
    } if (c == COL_STRENGTH) {
      return 5;
    } if (c == COL_SHOOT) {
      return 5;
    } if (c == COL_PASS) {
      return 5;
    } if (c == COL_INTERCEPT) {
      return 4;
    } if (c == COL_MEMORY) {
      return 5;
    } if (c == COL_SHAPE) {
      return 9;
    } if (c == COL_LIFE) {
      return 9;
    } if (c == COL_MORAL) {
      return 9;
    } if (c == COL_WOUNDS) {
      return 9;
    } return 0;
  }

  public String getColumnName(int c) {
    // There is no bounds check, so an index outside 0..15 throws ArrayIndexOutOfBoundsException.
    return _columnNames[c];
  }

  public int getRowCount() {
    // getValueAt passes the row index straight to getXmlPlayer, so rows follow the team's own
    // player order.
    return _team.getNumberOfPlayers();
  }

  public Object getValueAt(int r, int c) {
    XmlPlayerIF player = _team.getXmlPlayer(r);
    switch (c) {
      case COL_NAME: return player.getShortName();
      // Concatenating with an empty string turns each number into its decimal text, so an age of
      // 24 becomes "24".
      case COL_AGE: return "" + player.getAge();
      case COL_INITIATIVE: return "" + player.getInitiative();
      case COL_COMBAT: return "" + player.getCombat();
      case COL_DODGE: return "" + player.getDodge();
      case COL_ENDURANCE: return "" + player.getEndurance();
      case COL_TOUGHNESS: return "" + player.getToughness();
      case COL_STRENGTH: return "" + player.getStrength();
      case COL_SHOOT: return "" + player.getShoot();
      case COL_PASS: return "" + player.getPass();
      case COL_INTERCEPT: return "" + player.getIntercept();
      case COL_MEMORY: return "" + player.getMemory();
      // Shape and life get a trailing percent sign, so a shape of 85 prints as "85%".
      case COL_SHAPE: return "" + player.getShape() + "%";
      case COL_LIFE: return "" + player.getLife() + "%";
      case COL_MORAL: {
        // The moral value becomes part of the resource key, so moral 3 reads "player.Moral3". Each
        // value that can occur needs its own entry in the bundle.
        return UbClient.LOCALES.getString("player.Moral" + player.getMoral());
      }
      case COL_WOUNDS: {
        // Zero wounds shows the localized no-wound label. Otherwise the cell holds the count, a
        // space and the localized word for weeks, so 2 gives "2 " followed by that word.
        if (player.getWounds() == 0) {
          return UbClient.LOCALES.getString("player.nowound");
        } else {
          return "" + player.getWounds()+ " " + UbClient.LOCALES.getString("weeks");
        }
      }
      // Any other column yields null, while getColumnWidth answers 0 for it.
      default: return null;
    }
  }
}
