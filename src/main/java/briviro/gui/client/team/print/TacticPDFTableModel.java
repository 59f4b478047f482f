/*
 * Builds, in its constructor, a text grid for printing one quarter of the team's tactic. The grid
 * holds five player blocks, each as tall as that player's highest order priority and at least one
 * row. Each block's first row holds the square label, the player name and the initiative, and each
 * order goes to a column by its kind and a row by its priority. computePlayerRows must run before
 * the grid is sized, because getRowCount and getFirstRow both sum _playerRows. Later calls only
 * read the finished grid.
 */
package briviro.gui.client.team.print;

import lefebvre.tools.pdf.itext.EnhancedPDFTableModel;

import briviro.gui.client.UbClient;
import briviro.xml.ZipXmlReport;
import briviro.xml.tacticOrders.XmlTacticOrdersIF;
import briviro.xml.team.XmlOrderIF;
import briviro.xml.team.XmlPlayerTacticIF;
import briviro.xml.team.XmlQuarterTacticIF;

public class TacticPDFTableModel implements EnhancedPDFTableModel {

  private XmlQuarterTacticIF _tactic;
  private XmlTacticOrdersIF _tacticOrders;

  /**
   * _playerRows[i] holds the number of rows of player tactic i+1.
   */
  private int[] _playerRows;
  private String[][] _ordersTable;

  protected final static int COL_SQUARE = 0;
  protected final static int COL_PLAYER = COL_SQUARE + 1;
  protected final static int COL_INITIATIVE = COL_PLAYER + 1;
  protected final static int COL_MOVE = COL_INITIATIVE + 1;
  protected final static int COL_WITHBALL = COL_MOVE + 1;
  protected final static int COL_WITHOUTBALL = COL_WITHBALL + 1;
  protected final static int COL_GENERAL = COL_WITHOUTBALL + 1;

  private String[] _columnNames;

  public TacticPDFTableModel(ZipXmlReport zipXmlReport, int quarter) {
    _tactic = zipXmlReport.getTeam().getXmlTacticPro().getXmlQuarterTactic(quarter);
    _tacticOrders = zipXmlReport.getTacticOrders();
    _columnNames = new String[COL_GENERAL + 1];
    _columnNames[COL_SQUARE] = "";
    _columnNames[COL_PLAYER] = UbClient.LOCALES.getString("tactic.Player");
    _columnNames[COL_INITIATIVE] = UbClient.LOCALES.getString("tactic.InitiativeAbbrev");
    _columnNames[COL_MOVE] = UbClient.LOCALES.getString("tactic.Moves");
    _columnNames[COL_WITHBALL] = UbClient.LOCALES.getString("tactic.WithBall");
    _columnNames[COL_WITHOUTBALL] = UbClient.LOCALES.getString("tactic.WithoutBall");
    _columnNames[COL_GENERAL] = UbClient.LOCALES.getString("tactic.General");
    _playerRows = new int[5];
    // This must come before the allocation below, since getRowCount reads _playerRows.
    computePlayerRows();
    _ordersTable = new String[getRowCount()][getColumnCount()];

    for (int i = 1; i <= 5; i++) {
      XmlPlayerTacticIF ipt = _tactic.getXmlPlayerTactic(i);
      int firstRow = getFirstRow(i);
      // The label depends on the slot and the quarter's parity. In quarter 1, (1+1)%2 is 0, so
      // slots 1 to 5 give J1, J10, J19, J28 and J37. In quarter 2, the extra 8 gives J9, J18, J27,
      // J36 and J45.
      _ordersTable[firstRow][0] = "J" + (1 + (i - 1) * 9 + ((quarter + 1) % 2) * 8);
      // If the team player at jersey minus one has code 0, the name cell is left blank. Otherwise
      // the name is found by that code.
      if (zipXmlReport.getTeam().getXmlTacticPro().getXmlTeamPlayer(ipt.getJersey() - 1).getCode() != 0) {
        _ordersTable[firstRow][1] = zipXmlReport.getTeam().getXmlPlayerByCode(zipXmlReport.getTeam().getXmlTacticPro().getXmlTeamPlayer(ipt.getJersey() - 1).getCode()).getShortName();
      } else {
        _ordersTable[firstRow][1] = "";
      }
      _ordersTable[firstRow][2] = "" + ipt.getInitiative();
      // Each order lands in row firstRow + priority - 1, so priority 1 is the block's first row. A
      // later order of the same kind and priority overwrites an earlier one, and kinds other than
      // the four below are not shown.
      for (int j = 0; j < ipt.getNumberOfOrders(); j++) {
        // Letters A to E become J labels with bases 1, 10, 19, 28 and 37. For an "Opponent" order
        // type the offset is (quarter % 2) * 8, and otherwise it is ((quarter + 1) % 2) * 8. So in
        // quarter 1, B becomes J18 for an opponent order and J10 otherwise.
        XmlOrderIF ticticOrder = ipt.getXmlOrder(j);

        // Pour chaque ordre on change le paramètre correspont si il est égal
        // à A, B, C, D, E
        if (ticticOrder.getParameter().equals("A")) {
          if (_tacticOrders.getXmlOrder(ticticOrder.getOrder()).getParameter().equals("Opponent")) {
            ticticOrder.setParameter("J" + (1 + (quarter % 2) * 8));
          } else {
            ticticOrder.setParameter("J" + (1 + ((quarter + 1) % 2) * 8));
          }
        }
        if (ticticOrder.getParameter().equals("B")) {
          if (_tacticOrders.getXmlOrder(ticticOrder.getOrder()).getParameter().equals("Opponent")) {
            ticticOrder.setParameter("J" + (10 + (quarter % 2) * 8));
          } else {
            ticticOrder.setParameter("J" + (10 + ((quarter + 1) % 2) * 8));
          }
        }
        if (ticticOrder.getParameter().equals("C")) {
          if (_tacticOrders.getXmlOrder(ticticOrder.getOrder()).getParameter().equals("Opponent")) {
            ticticOrder.setParameter("J" + (19 + (quarter % 2) * 8));
          } else {
            ticticOrder.setParameter("J" + (19 + ((quarter + 1) % 2) * 8));
          }
        }
        if (ticticOrder.getParameter().equals("D")) {
          if (_tacticOrders.getXmlOrder(ticticOrder.getOrder()).getParameter().equals("Opponent")) {
            ticticOrder.setParameter("J" + (28 + (quarter % 2) * 8));
          } else {
            ticticOrder.setParameter("J" + (28 + ((quarter + 1) % 2) * 8));
          }
        }
        if (ticticOrder.getParameter().equals("E")) {
          if (_tacticOrders.getXmlOrder(ticticOrder.getOrder()).getParameter().equals("Opponent")) {
            ticticOrder.setParameter("J" + (37 + (quarter % 2) * 8));
          } else {
            ticticOrder.setParameter("J" + (37 + ((quarter + 1) % 2) * 8));
          }
        }


        // Ajout de l'ordre à l'objet de la table
        if (ticticOrder.getKind().equals("movement")) {
          _ordersTable[firstRow + ticticOrder.getPriority() - 1][COL_MOVE] = _tacticOrders.getXmlOrder(ticticOrder.getOrder()).getShortDescription() + " " + ticticOrder.getParameter();
        }
        if (ticticOrder.getKind().equals("withBall")) {
          _ordersTable[firstRow + ticticOrder.getPriority() - 1][COL_WITHBALL] = _tacticOrders.getXmlOrder(ticticOrder.getOrder()).getShortDescription() + " " + ticticOrder.getParameter();
        }
        if (ticticOrder.getKind().equals("withoutBall")) {
          _ordersTable[firstRow + ticticOrder.getPriority() - 1][COL_WITHOUTBALL] = _tacticOrders.getXmlOrder(ticticOrder.getOrder()).getShortDescription() + " " + ticticOrder.getParameter();
        }
        if (ticticOrder.getKind().equals("general")) {
          _ordersTable[firstRow + ticticOrder.getPriority() - 1][COL_GENERAL] = _tacticOrders.getXmlOrder(ticticOrder.getOrder()).getShortDescription() + " " + ticticOrder.getParameter();
        }
      }
    }
  }

  public int getColumnCount() {
    return _columnNames.length;
  }

  /**
   * The widths add up to exactly 100 (6+19+6+20+17+15+17). An unknown index gets 0.
   */
  public int getColumnWidth(int c) {
    if (c == COL_SQUARE) {
      return 6;
    } if (c == COL_PLAYER) {
      return 19;
    } if (c == COL_INITIATIVE) {
      return 6;
    } if (c == COL_MOVE) {
      return 20;
    } if (c == COL_WITHBALL) {
      return 17;
    } if (c == COL_WITHOUTBALL) {
      return 15;
    } if (c == COL_GENERAL) {
      return 17;
    } return 0;
  }

  public String getColumnName(int c) {
    return _columnNames[c];
  }

  /**
   * The total is the sum of the block heights, so player rows of {2,1,3,1,1} give an 8-row table.
   */
  public int getRowCount() {
    int aux = 0;
    for (int i = 0; i < _playerRows.length; i++) {
      aux += _playerRows[i];
    }
    return aux;
  }

  public Object getValueAt(int r, int c) {
   // Cells no order or label filled stay null in the grid and print as empty text.
   if (_ordersTable[r][c] == null) {
      return "";
    }
    return _ordersTable[r][c];
  }

  /**
   * For each of the five player tactics, the height is the largest order priority. It falls back
   * to 1 when there are no orders or no priority above 0, so every player keeps a row for its
   * name.
   */
  private void computePlayerRows() {
    for (int i = 0; i < _playerRows.length; i++) {
      int aux = 0;
      XmlPlayerTacticIF ipt = _tactic.getXmlPlayerTactic(i + 1);
      for (int j = 0; j < ipt.getNumberOfOrders(); j++) {
        if (aux < ipt.getXmlOrder(j).getPriority()) {
          aux = ipt.getXmlOrder(j).getPriority();
        }
      }
      if (aux == 0) {
        aux = 1;
      }
      _playerRows[i] = aux;
    }
  }

  /**
   * p counts from 1, and the result is the sum of the heights of players 1 to p-1. With heights
   * {2,1,3,1,1}, player 1 starts at row 0 and player 3 at row 3.
   */
  private int getFirstRow(int p) {
    int aux = 0;
    for (int i = 0; i < p - 1; i++) {
      aux += _playerRows[i];
    }
    return aux;
  }
}
