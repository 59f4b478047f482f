/*
 * Presents one quarter tactic as a Swing table with one block of rows for each of five players.
 * The first row of a block holds the player's starting square, the player and the initiative, and
 * every row holds one slot from each of four order lists. A row index is turned into a player and
 * an order slot through _playerRows, which computePlayerRows fills from the tactic and getRowCount
 * sums. Reads and writes go straight to the QuarterTactic. After an edit to an order list, or a
 * change event from the tactic, the row counts are recomputed before the table is told to reload,
 * so the row mapping keeps up with the number of orders each player has.
 */
package briviro.gui.client.team.panels.tactic;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lefebvre.tools.collections.IntList;
import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;

import briviro.GameTools;
import briviro.gui.client.UbClient;
import briviro.gui.client.team.orders.tactic.Player;
import briviro.gui.client.team.orders.tactic.PlayerTactic;
import briviro.gui.client.team.orders.tactic.PlayerTacticOrder;
import briviro.gui.client.team.orders.tactic.QuarterTactic;

class QuarterTacticTableModel extends AbstractEnhancedTableModel implements
        EnhancedTableModel, ChangeListener {

    /**
     * The tactic shown and edited; the constructor registers this model as its change listener,
     * which is how stateChanged gets called.
     */
    private QuarterTactic _qtactic;

    // each column in the JTable
    protected static final int COL_SQUARE = 0;

    protected static final int COL_PLAYER = 1;

    protected static final int COL_INITIATIVE = 2;

    protected static final int COL_MOVE = 3;

    protected static final int COL_WITHBALL = 4;

    protected static final int COL_WITHOUTBALL = 5;

    protected static final int COL_GENERAL = 6;

    // column names
    private String[] _columnNames;

    // ith value of the array indicates the number of rows associated to the
    // ith player in the quarter tactic
    private int[] _playerRows;

    // cached column classes, loaded on first use
    static Class playerClass;

    /**
     * These Class caches are static, so every model instance shares them; getColumnClass fills
     * each one the first time it is needed.
     */
    static Class playerTacticOrderClass;

    static Class integerClass;

    static Class stringClass;

    /**
     * builds the table associated to a quarter tactic
     */
    protected QuarterTacticTableModel(QuarterTactic qtactic) {
        _qtactic = qtactic;

        _columnNames = new String[7];
        _columnNames[COL_SQUARE] = " ";
        _columnNames[COL_PLAYER] = UbClient.LOCALES.getString("tactic.Player");
        _columnNames[COL_INITIATIVE] = UbClient.LOCALES
                .getString("tactic.Initiative");
        _columnNames[COL_MOVE] = UbClient.LOCALES.getString("tactic.Moves");
        _columnNames[COL_WITHBALL] = UbClient.LOCALES
                .getString("tactic.WithBall");
        _columnNames[COL_WITHOUTBALL] = UbClient.LOCALES
                .getString("tactic.WithoutBall");
        _columnNames[COL_GENERAL] = UbClient.LOCALES.getString("tactic.General");

        // Five entries, one per player slot; index i holds the block height of the tactic's player
        // i + 1.
        _playerRows = new int[5];
        // Rows must be counted before the model is first used, because getRowCount and every row
        // lookup read _playerRows.
        computePlayerRows();
        _qtactic.addChangeListener(this);

    }

    /**
     * return the quarter tactic associated to this model
     */
    protected QuarterTactic getQuarterTactic() {
        return _qtactic;
    }

    /**
     * Gives a fixed width for each of the seven columns; any other index gives 0.
     */
    public int getColumnWidth(int c) {

        if (c == COL_SQUARE)
            return 20;
        if (c == COL_PLAYER)
            return 120;
        if (c == COL_INITIATIVE)
            return 55;
        if (c == COL_MOVE)
            return 90;
        if (c == COL_WITHBALL)
            return 90;
        if (c == COL_WITHOUTBALL)
            return 90;
        if (c == COL_GENERAL)
            return 90;
        // default
        return 0;
    }

    /**
     * extend AbstractTableModel
     */
    public String getColumnName(int c) {
        return _columnNames[c];
    }

    // AbstratTableModel
    public Class getColumnClass(int c) {

        // Each branch resolves its class once with Class.forName and keeps it in the static field,
        // so later calls skip the lookup; the square column and any unknown index fall through to
        // String.
        if (c == COL_PLAYER) {
            Class type = playerClass;
            if (type == null) {
                try {
                    type = Class
                            .forName("briviro.gui.client.team.orders.tactic.Player");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                playerClass = type;
            }
            return type;
        } else if (c == COL_MOVE || c == COL_WITHBALL || c == COL_WITHOUTBALL
                || c == COL_GENERAL) {
            Class type = playerTacticOrderClass;
            if (type == null) {
                try {
                    type = Class
                            .forName("briviro.gui.client.team.orders.tactic.PlayerTacticOrder");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                playerTacticOrderClass = type;
            }
            return type;
        } else if (c == COL_INITIATIVE) {
            Class type = integerClass;
            if (type == null) {
                try {
                    type = Class
                            .forName("java.lang.Integer");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                integerClass = type;
            }
            return type;
        } else {
            Class type = stringClass;
            if (type == null) {
                try {
                    type = Class.forName("java.lang.String");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                stringClass = type;
            }
            return type;
        }

    }

    /**
     * extend AbstractTableModel
     */
    public int getColumnCount() {
        return _columnNames.length;
    }

    public String getColumnTooltip(int c) {
        return null;
    }

    /**
     * extend AbstractEnhancedTableModel
     */
    public boolean isSortable(int column) {
        // The row order is what ties each order slot to its player, so sorting is refused and
        // sortByColumn does nothing.
        return false;
    }

    /**
     * extend AbstractEnhancedTableModel
     */
    public void sortByColumn(int column, boolean isAscending) {
    }

    /**
     * extend AbstratTableModel
     */
    public int getRowCount() {
        // The row total is the sum of the player blocks; for example, blocks of 2, 4, 1, 1 and 1
        // rows give 9 rows.
        int aux = 0;
        for (int i = 0; i < _playerRows.length; i++)
            aux += _playerRows[i];
        return aux;
    }

    /**
     * compute the _playerRows array
     */
    private void computePlayerRows() {
        // A block is as tall as the longest of the player's four order lists, plus one spare row
        // when the tactic accepts a new order, and never less than 1. For example, lists of 2, 3,
        // 0 and 1 orders with a new order allowed give 4 rows.
        for (int i = 0; i < _playerRows.length; i++) {
            // compute the longest list of orders per player
            int aux = 0;
            // Player tactics are numbered from 1, hence i + 1.
            PlayerTactic tactic = _qtactic.getPlayerTactic(i + 1);
            if (tactic.getNumberOfMoveOrders() > aux)
                aux = tactic.getNumberOfMoveOrders();
            if (tactic.getNumberOfWithBallOrders() > aux)
                aux = tactic.getNumberOfWithBallOrders();
            if (tactic.getNumberOfWithoutBallOrders() > aux)
                aux = tactic.getNumberOfWithoutBallOrders();
            if (tactic.getNumberOfGeneralOrders() > aux)
                aux = tactic.getNumberOfGeneralOrders();
            // add one if an empty row is needed or to avoid 0 row
            if (tactic.acceptsNewOrder())
                aux = aux + 1;
            // A player with no orders and no room for a new one still needs one row to show
            // square, player and initiative.
            if (aux == 0)
                aux = 1;
            _playerRows[i] = aux;
        }
    }

    /**
     * return, starting from a row index, the associated IntList. This IntList
     * begins with the player index, then the order index
     */
    private IntList getPlayerOrder(int row) {

        // Walks the blocks, taking each player's height off the row until what is left falls
        // inside a block. With blocks 2, 3, 1, 1, 1, row 3 passes player 0 (leaving 1) and lands
        // on player 1, order 1. The row must be below getRowCount(), or player runs past the end
        // of _playerRows.
        int aux = row;
        int player = 0;
        int order = -1;
        while (order < 0) {
            if (aux < _playerRows[player])
                order = aux;
            else {
                aux = aux - _playerRows[player];
                player++;
            }
        }
        // Item 0 is the zero-based player index and item 1 is the order slot within that player's
        // block.
        IntList res = new IntList();
        res.add(player);
        res.add(order);

        return res;
    }

    /**
     * extend AbstractTableModel
     */
    public Object getValueAt(int r, int c) {

        // All four order columns use the same slot index, so one row shows the n-th order of each
        // list side by side; isCellEditable reads a null from an order column as an empty slot.
        IntList po = getPlayerOrder(r);

        // Square, player and initiative appear only on a block's first row; later rows give an
        // empty string or null.
        if (c == COL_SQUARE) {
            if (po.item(1) == 0)
                return _qtactic.getPlayerStartingSquare(po.item(0) + 1) + "";
            else
                return "";
        } else if (c == COL_PLAYER) {
            if (po.item(1) == 0)
                return _qtactic.getPlayerTactic(po.item(0) + 1).getPlayer();
            else
                return null;
        } else if (c == COL_INITIATIVE) {
            if (po.item(1) == 0)
                return new Integer(_qtactic.getPlayerTactic(po.item(0) + 1)
                        .getInitiative());
            else
                return null;
        } else if (c == COL_MOVE)
            return _qtactic.getPlayerTactic(po.item(0) + 1).getMoveOrder(
                    po.item(1));
        else if (c == COL_WITHBALL)
            return _qtactic.getPlayerTactic(po.item(0) + 1).getWithBallOrder(
                    po.item(1));
        else if (c == COL_WITHOUTBALL)
            return _qtactic.getPlayerTactic(po.item(0) + 1).getWithoutBallOrder(
                    po.item(1));
        else if (c == COL_GENERAL)
            return _qtactic.getPlayerTactic(po.item(0) + 1).getGeneralOrder(
                    po.item(1));
        else
            return null;

    }

    /**
     * extend AbstractTableModel
     */
    public void setValueAt(Object value, int r, int c) {

        IntList po = getPlayerOrder(r);

        // The player is set through the quarter tactic, with the zero-based index turned into a
        // 1-based player number.
        if (c == COL_PLAYER)
            _qtactic.setPlayer((Player) value, po.item(0) + 1);
        if (c == COL_INITIATIVE) {
            // The initiative cell value is cast to a String and turned into an int by GameTools
            // before it is stored.
            int initiative = GameTools.getIntFromString((String) value);
            _qtactic.getPlayerTactic(po.item(0) + 1).setInitiative(initiative);
        } else if (c == COL_MOVE) {
            _qtactic.getPlayerTactic(po.item(0) + 1).setMoveOrder(
                    (PlayerTacticOrder) value, po.item(1));
            // Setting an order can change a list's length and so the block height; rows are
            // recounted and the whole table is reloaded, not just one cell.
            computePlayerRows();
            fireTableDataChanged();
        } else if (c == COL_WITHBALL) {
            _qtactic.getPlayerTactic(po.item(0) + 1).setWithBallOrder(
                    (PlayerTacticOrder) value, po.item(1));
            computePlayerRows();
            fireTableDataChanged();
        } else if (c == COL_WITHOUTBALL) {
            _qtactic.getPlayerTactic(po.item(0) + 1).setWithoutBallOrder(
                    (PlayerTacticOrder) value, po.item(1));
            computePlayerRows();
            fireTableDataChanged();
        } else if (c == COL_GENERAL) {
            _qtactic.getPlayerTactic(po.item(0) + 1).setGeneralOrder(
                    (PlayerTacticOrder) value, po.item(1));
            computePlayerRows();
            fireTableDataChanged();
        }
    }

    /**
     * extend AbstractTableModel
     */
    public boolean isCellEditable(int r, int c) {

        IntList po = getPlayerOrder(r);

        if (c == COL_PLAYER) {
            // A player can be picked only on a block's first row, and only when the composition
            // holds at least one non-null player to choose from.
            if (po.item(1) != 0)
                return false;
            Player compo[] = _qtactic.getComposition();
            for (int i = 0; i < compo.length; i++)
                if (compo[i] != null)
                    return true;
            return false;
        } else if (c == COL_INITIATIVE) {
            // Initiative is editable only on a block's first row, and only when getValueAt returns
            // a value for it.
            if (po.item(1) != 0)
                return false;
            else {
                if (getValueAt(r, c) != null)
                    return true;
                else
                    return false;
            }
        } else if (c == COL_MOVE || c == COL_WITHBALL || c == COL_WITHOUTBALL
                || c == COL_GENERAL) {
            // An existing order can always be edited. An empty slot below a block's first row
            // needs the slot above it (same player, same column) to be filled, so orders are
            // entered one after another without gaps. The first empty slot opens only if the
            // player's tactic accepts a new order.
            if (getValueAt(r, c) != null)
                return true;
            else if (po.item(1) != 0 && getValueAt(r - 1, c) == null)
                return false;
            else
                return _qtactic.getPlayerTactic(po.item(0) + 1)
                        .acceptsNewOrder();
        } else
            return false;
    }

    public void stateChanged(ChangeEvent e) {
        // Events from any other source are ignored; a change in the shown tactic may alter order
        // counts, so rows are recounted before the full reload.
        if (e.getSource() == _qtactic) {
            computePlayerRows();
            fireTableDataChanged();
        }
    }

}
