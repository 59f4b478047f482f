/*
 * Supplies the cells of a PDF table of the rookies being trained in the report's rookie center,
 * one row per trained rookie. It has fifteen columns: name, remaining training, age, the ability
 * scores, shape and life. The constructor keeps the rookie center and builds the localized
 * headers, whose array length gives the column count. Each cell is read by fetching rookie r and
 * switching on the column. There are no moral or wound columns, so COL_LIFE is last and sizes the
 * label array.
 */
package briviro.gui.client.team.print;

import lefebvre.tools.pdf.itext.EnhancedPDFTableModel;

import briviro.gui.client.UbClient;
import briviro.xml.ZipXmlReport;
import briviro.xml.rookieCenter.XmlRookieCenterIF;
import briviro.xml.rookieCenter.XmlTrainedRookieIF;

public class RookieCenterListPDFTableModel implements EnhancedPDFTableModel {

  private XmlRookieCenterIF _rookieCenter;

  /**
   * The indexes chain from 0 to 14. Inserting a column means rebasing the constant that follows it
   * and growing the label array.
   */
  static final int COL_NAME = 0;
  static final int COL_REMAINING = COL_NAME + 1;
  static final int COL_AGE = COL_REMAINING + 1;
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

  private String[] _columnNames;

  RookieCenterListPDFTableModel(ZipXmlReport report) {
    _rookieCenter = report.getRookieCenter();
    _columnNames = new String[COL_LIFE + 1];
    _columnNames[COL_NAME] = UbClient.LOCALES.getString("player.Name");
    _columnNames[COL_REMAINING] = UbClient.LOCALES.getString("player.TrainingRemainingAbbrev");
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
  }

  public int getColumnCount() {
    return _columnNames.length;
  }

  /**
   * The widths add up to exactly 100: 12 for the name, 11 for remaining training, 5 each for the
   * eleven columns from age to memory, and 11 each for shape and life. An unknown index gets 0.
   */
  public int getColumnWidth(int c) {
    if (c == COL_NAME) {
      return 12;
    } if (c == COL_REMAINING) {
      return 11;
    } if (c == COL_AGE) {
      return 5;
    } if (c == COL_INITIATIVE) {
      return 5;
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
      return 5;
    } if (c == COL_MEMORY) {
      return 5;
    } if (c == COL_SHAPE) {
      return 11;
    } if (c == COL_LIFE) {
      return 11;
    } return 0;
  }

  public String getColumnName(int c) {
    // There is no bounds check, so an index outside 0..14 throws ArrayIndexOutOfBoundsException.
    return _columnNames[c];
  }

  public int getRowCount() {
    // The row index r used by getValueAt goes straight to getXmlTrainedRookie, so rows follow the
    // rookie center's own order.
    return _rookieCenter.getNumberOfTrainedRookies();
  }

  public Object getValueAt(int r, int c) {
    XmlTrainedRookieIF rookie = _rookieCenter.getXmlTrainedRookie(r);
    switch (c) {
      case COL_NAME: return rookie.getShortName();
      // The remaining training prints as a bare number with no unit added.
      case COL_REMAINING: return "" + rookie.getRemaining();
      case COL_AGE: return "" + rookie.getAge();
      case COL_INITIATIVE: return "" + rookie.getInitiative();
      case COL_COMBAT: return "" + rookie.getCombat();
      case COL_DODGE: return "" + rookie.getDodge();
      case COL_ENDURANCE: return "" + rookie.getEndurance();
      case COL_TOUGHNESS: return "" + rookie.getToughness();
      case COL_STRENGTH: return "" + rookie.getStrength();
      case COL_SHOOT: return "" + rookie.getShoot();
      case COL_PASS: return "" + rookie.getPass();
      case COL_INTERCEPT: return "" + rookie.getIntercept();
      case COL_MEMORY: return "" + rookie.getMemory();
      // Shape and life print with a percent sign, so 90 becomes "90%".
      case COL_SHAPE: return "" + rookie.getShape() + "%";
      case COL_LIFE: return "" + rookie.getLife() + "%";
      // Any column outside 0..14 yields null.
      default: return null;
    }
  }
}
