/*
 * Supplies the rows and columns of a Swing table in which the user picks which available players
 * play and who is captain, and sees influence, shape, life and per-player order counts. The
 * constructor fixes the column layout once: seven base columns, then one extra column for each of
 * four technology codes found in the research, numbered in the order they are checked. Rows are
 * the team's players that report themselves available. The model listens to both the tactic and
 * the transplant orders: tactic events only repaint, while transplant events first re-scan the
 * player list. Edits in the plays and captain columns write straight into the shared Tactic and
 * then fire a full table refresh.
 */
package briviro.gui.client.team.panels.tactic;

import java.util.ArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.orders.OrdersFile;
import briviro.gui.client.team.orders.TransplantOrdersIF;
import briviro.gui.client.team.orders.tactic.Player;
import briviro.gui.client.team.orders.tactic.Tactic;
import briviro.xml.research.XmlResearchIF;
import briviro.xml.team.XmlTeamIF;

/**
 * TableModel for the player composition panel.
 */
class CompositionTableModel extends AbstractEnhancedTableModel
    implements EnhancedTableModel, ChangeListener
{
    private XmlResearchIF _research;
    private XmlTeamIF _team;
    /**
     * Shared with the tactic orders: edits in this table change it, and every cell other than the
     * player data is read back from it.
     */
    private Tactic _tactic;
	private TransplantOrdersIF _transplants;

    /**
     * Column count; it starts at the seven fixed columns (0 to 6) and grows by one for each
     * optional technology found.
     */
    private int _columnNumber = 7;
    /**
     * Indices of the optional columns; 99 marks a column that is absent and is what the
     * constructor tests for before naming one.
     */
    private int _col_MEDMEM1 = 99;
    private int _col_MEDMEM2 = 99;
    private int _col_MEDPSYC = 99;
    private int _col_MEDSTNG = 99;

    /**
     * Fixed column indices; the optional columns always follow them, starting at 7.
     */
    static final int COL_PLAYER = 0;
    static final int COL_PLAYS = 1;
    static final int COL_QUARTERS = 2;
    static final int COL_CAPTAIN = 3;
    static final int COL_INFLUENCE = 4;
    static final int COL_SHAPE = 5;
    static final int COL_LIFE = 6;

    private String[] _columnNames;
    /**
     * Raw list of Player rows, in team order at construction; players added later by
     * rebuildPlayersList go to the end.
     */
    private ArrayList _players;

    CompositionTableModel(XmlTeamIF team, OrdersFile orders,
                          XmlResearchIF research)
    {
        _team = team;
        _research = research;

		_transplants = orders.getTransplantOrders();
        _tactic = orders.getTacticOrders().getTactic();

        // Example: if only MEDMEM2 and MEDSTNG are researched, MEDMEM2 gets column 7, MEDSTNG
        // column 8, and the column count ends at 9.
        if( _research.getXmlTechnologyFoundByCode("MEDMEM1") != null )
        {
            _col_MEDMEM1 = _columnNumber++;
        }
        if( _research.getXmlTechnologyFoundByCode("MEDMEM2") != null )
        {
            _col_MEDMEM2 = _columnNumber++;
        }
        if( _research.getXmlTechnologyFoundByCode("MEDPSYC") != null )
        {
            _col_MEDPSYC = _columnNumber++;
        }
        if( _research.getXmlTechnologyFoundByCode("MEDSTNG") != null )
        {
            _col_MEDSTNG = _columnNumber++;
        }

        // Initializes column names.
        _columnNames = new String[_columnNumber];

        // The array is sized only after the optional columns are counted, so every index from 0 to
        // _columnNumber - 1 gets a name below.
        _columnNames[0] = UbClient.LOCALES.getString("tactic.Player");
        _columnNames[1] = UbClient.LOCALES.getString("tactic.Plays") + "?";
        _columnNames[3] = UbClient.LOCALES.getString("tactic.CaptainAbbrev");
        _columnNames[2] = UbClient.LOCALES.getString("tactic.Quarters");
        _columnNames[4] =
            UbClient.LOCALES.getString("player.InfluenceAbbrev");
        _columnNames[5] = UbClient.LOCALES.getString("player.ShapeAbbrev");
        _columnNames[6] = UbClient.LOCALES.getString("player.LifeAbbrev");

        // Present columns always get an index below 99, so the marker cleanly separates them from
        // absent ones.
        if( _col_MEDMEM1 != 99 )
        {
            _columnNames[_col_MEDMEM1] =
                UbClient.LOCALES.getString("tactic.MemoryBoost1");
        }
        if( _col_MEDMEM2 != 99 )
        {
            _columnNames[_col_MEDMEM2] =
                UbClient.LOCALES.getString("tactic.MemoryBoost2");
        }
        if( _col_MEDPSYC != 99 )
        {
            _columnNames[_col_MEDPSYC] =
                UbClient.LOCALES.getString("tactic.ReactivityBoost");
        }
        if( _col_MEDSTNG != 99 )
        {
            _columnNames[_col_MEDSTNG] =
                UbClient.LOCALES.getString("tactic.StunGaz");
        }

        // Initializes players.
        _players = new ArrayList();
        // Players that are not available are left out of the rows; rebuildPlayersList adds or
        // drops them later as transplant orders change.
        for( int i = 0; i < _team.getNumberOfPlayers(); i++ )
        {
            Player aux = new Player(_team.getXmlPlayer(i));
            if( aux.isAvailable() )
            {
                _players.add(aux);
            }
        }
        // Registered only after columns and rows exist, since stateChanged reads _players and
        // fires table events.
        _tactic.addChangeListener(this);
		_transplants.addChangeListener(this);
    }

	/**
	 * Adds or removes players from the list of players due to transplantations.
	 *
	 * This function has to be called as soon as a transplantation is set.
	 */
	private void rebuildPlayersList()
	{
		Player myplayer;
		// Each team player is wrapped in a fresh Player, so contains and remove can match a listed
		// row only through Player's equality, not by identity.
		for( int i = 0; i < _team.getNumberOfPlayers(); i++ )
		{
			// Retrieves the Player object from the team file for the current
			// XmlPlayer.
			myplayer = new Player(_team.getXmlPlayer(i));
			// Is this Player object already in the list?
			if( _players.contains(myplayer) )
			{
				// Ok this guy is _already_ in the list, but is he available?
				if( ! myplayer.isAvailable() )
				{
					// Removes him from the tactic (if necessary).
					_tactic.removePlayer(myplayer);
					// Removes him from the list.
					_players.remove(myplayer);
				}
			}
			else // _players does not contain the player
			{
				// Is the player available?
				if( myplayer.isAvailable() )
				{
					// Adds him to the players list.
					_players.add(myplayer);
				}
				// The player is not already in the list, and he is not
				// available: OK do _nothing_...
			}
		}
	}

    /**
     * Width values are matched by column index, fixed columns first; any index that matches no
     * column yields 0.
     */
    public int getColumnWidth(int c)
    {
        if( c == COL_PLAYER )
        {
            return 100;
        }
        else if( c == COL_PLAYS )
        {
            return 30;
        }
        else if( c == COL_QUARTERS )
        {
            return 30;
        }
        else if( c == COL_CAPTAIN )
        {
            return 30;
        }
        else if( c == COL_INFLUENCE )
        {
            return 30;
        }
        else if( c == COL_SHAPE )
        {
            return 80;
        }
        else if( c == COL_LIFE )
        {
            return 80;
        }
        else if( c == this._col_MEDMEM1 )
        {
            return 30;
        }
        else if( c == this._col_MEDMEM2 )
        {
            return 30;
        }
        else if( c == this._col_MEDPSYC )
        {
            return 30;
        }
        else if( c == this._col_MEDSTNG )
        {
            return 30;
        }
        return 0;
    }

    /**
     * Names come from the array built in the constructor, so an index at or beyond getColumnCount
     * throws ArrayIndexOutOfBoundsException.
     */
    public String getColumnName(int c)
    {
        return _columnNames[c];
    }

    /**
     * Class objects looked up by name on first use and cached in static fields shared by every
     * instance of this model.
     */
    static Class playerClass = null;

    static Class integerClass=null;
    static Class booleanClass=null;
    static Class stringClass=null;

    /**
     * Column 0 reports Player, column 4 Integer, plays and captain Boolean, and every other column
     * String; JTable picks default renderers and editors from this, so the Boolean columns show as
     * check boxes.
     */
    public Class getColumnClass(int c)
    {
        if( c == 0 )
        {
            if( playerClass==null ) {
                try {
                    playerClass=Class.forName("briviro.gui.client.team.orders.tactic.Player");
                } catch (java.lang.ClassNotFoundException e) {
                    throw new java.lang.NoClassDefFoundError(e.getMessage());
                }
            }
            return playerClass;
        }
        else if( c == 4 )
        {
            if( integerClass==null ) {
                try {
                    integerClass=Class.forName("java.lang.Integer");
                } catch (java.lang.ClassNotFoundException e) {
                    throw new java.lang.NoClassDefFoundError(e.getMessage());
                }
            }
            return integerClass;
        }
        else if( c == COL_PLAYS )
        {
            if( booleanClass==null ) {
                try {
                    booleanClass=Class.forName("java.lang.Boolean");
                } catch (java.lang.ClassNotFoundException e) {
                    throw new java.lang.NoClassDefFoundError(e.getMessage());
                }
            }
            return booleanClass;
        }
        else if( c == COL_CAPTAIN )
        {
            // Shares the booleanClass cache with the plays column, so whichever is asked first
            // does the lookup.
            if( booleanClass==null ) {
                try {
                    booleanClass=Class.forName("java.lang.Boolean");
                } catch (java.lang.ClassNotFoundException e) {
                    throw new java.lang.NoClassDefFoundError(e.getMessage());
                }
            }
            return booleanClass;
        }
        if( stringClass==null ) {
            try {
                stringClass=Class.forName("java.lang.String");
            } catch (java.lang.ClassNotFoundException e) {
                throw new java.lang.NoClassDefFoundError(e.getMessage());
            }
        }
        return stringClass;
    }

    @Override
    public int getColumnCount()
    {
        // Equals _columnNumber, since the names array was sized from it.
        return _columnNames.length;
    }

    @Override
    public String getColumnTooltip(int c)
    {
        // The player and plays columns, and any unknown index, have no tooltip and get null.
        if( c == COL_QUARTERS )
        {
            return UbClient.LOCALES.getString("player.QuartersDesc");
        }
        else if( c == COL_CAPTAIN )
        {
            return UbClient.LOCALES.getString("tactic.Captain");
        }
        else if( c == COL_INFLUENCE )
        {
            return UbClient.LOCALES.getString("player.Influence");
        }
        else if( c == COL_SHAPE )
        {
            return UbClient.LOCALES.getString("player.ShapeDesc");
        }
        else if( c == COL_LIFE )
        {
            return UbClient.LOCALES.getString("player.LifeDesc");
        }
        else if( c == this._col_MEDMEM1 )
        {
            return UbClient.LOCALES.getString("tactic.MemoryBoost1ToolTip");
        }
        else if( c == this._col_MEDMEM2 )
        {
            return UbClient.LOCALES.getString("tactic.MemoryBoost2ToolTip");
        }
        else if( c == this._col_MEDPSYC )
        {
            return UbClient.LOCALES.getString("tactic.ReactivityBoostToolTip");
        }
        else if( c == this._col_MEDSTNG )
        {
            return UbClient.LOCALES.getString("tactic.StunGazToolTip");
        }
        return null;
    }

    @Override
    public boolean isSortable(int column)
    {
        // Rows keep team order; sorting is turned off, and sortByColumn does nothing.
        return false;
    }

    @Override
    public void sortByColumn(int column, boolean isAscending) {}

    @Override
    public int getRowCount()
    {
        return _players.size();
    }

    public Object getValueAt(int r, int c)
    {
        // Each call re-reads the tactic and the player data, so cells always reflect the current
        // Tactic with nothing cached here.
        Player player = (Player)_players.get(r);

        if( c == COL_PLAYER )
        {
            return player;
        }
        else if( c == COL_PLAYS )
        {
            return new Boolean(_tactic.isPlaying(player));
        }
        else if( c == COL_CAPTAIN )
        {
            return new Boolean(_tactic.isCaptain(player));
        }

        else if( c == COL_QUARTERS )
        {
            // Quarters and the four order-count columns stay blank for players who are not in the
            // tactic.
            if( _tactic.isPlaying(player) )
            {
                return String.valueOf(_tactic.getPlayerNbQuarters(player));
            }
            else
            {
                return "";
            }
        }
        else if( c == COL_INFLUENCE )
        {
            return new StringBuffer()
                .append(player.getXmlPlayer().getInfluence()).toString();
        }
        else if( c == COL_SHAPE )
        {
            // Shown as the after-game value followed by the current one, e.g. shape 80 after the
            // game and 95 now reads "80% (95%)".
            return new StringBuffer()
                .append(player.getXmlPlayer().getShapeAfterGame())
                .append("% (")
                .append(player.getXmlPlayer().getShape())
                .append("%)").toString();
        }
        else if( c == COL_LIFE ) {
            return new StringBuffer()
                .append(player.getXmlPlayer().getLifeAfterGame())
                .append("% (")
                .append(player.getXmlPlayer().getLife())
                .append("%)").toString();
        }
        else if( c == this._col_MEDMEM1 )
        {
            if( _tactic.isPlaying(player) )
            {
                return new StringBuffer()
                    .append(_tactic
                            .getNumberOfGeneralOrderForPlayer(player,
                                                              "MemoryBoost"))
                    .toString();
            }
            else
            {
                return "";
            }
        }
        else if( c == this._col_MEDMEM2 )
        {
            if( _tactic.isPlaying(player) )
            {
                return new StringBuffer()
                    .append(_tactic
                            .getNumberOfGeneralOrderForPlayer(player,
                                                              "MemoryBoost2"))
                    .toString();
            }
            else
            {
                return "";
            }
        }
        else if( c == this._col_MEDPSYC )
        {
            if( _tactic.isPlaying(player) )
            {
                return new StringBuffer()
                    .append(_tactic
                            .getNumberOfGeneralOrderForPlayer(player,
                                                              "ReactivityBoost"))
                    .toString();
            }
            else
            {
                return "";
            }
        }
        else if( c == this._col_MEDSTNG )
        {
            if( _tactic.isPlaying(player) )
            {
                // Stun gas counts without-ball orders, while the three boost columns count general
                // orders.
                return new StringBuffer()
                    .append(_tactic
                            .getNumberOfWithoutBallOrderForPlayer(player,
                                                                  "StunGaz"))
                    .toString();
            }
            else
            {
                return "";
            }
        }
        // Reached only for an index that matches no column.
        return "";
    }

    public void setValueAt(Object value, int r, int c)
    {
        // The passed value is ignored: the plays cell toggles from its current state, removing a
        // playing player and adding one who is not.
        if( c == COL_PLAYS )
        {
            boolean plays = ((Boolean)getValueAt(r, c)).booleanValue();

            // Gets the current player
            Player player = (Player)getValueAt(r, COL_PLAYER);
            if( plays )
            {
                _tactic.removePlayer(player);
            }
            else
            {
                _tactic.addPlayer(player);
            }
            // The whole table is refreshed because adding or removing a player also changes that
            // row's quarters and order-count cells.
            this.fireTableDataChanged();
        }
        if( c == COL_CAPTAIN )
        {
            // Gets the current player
            Player player = (Player)getValueAt(r, COL_PLAYER);
            // Only ever sets: unticking the captain box makes the same call, so this cell cannot
            // leave the team without a captain.
            _tactic.setCaptain(player);
            this.fireTableDataChanged();
        }
    }

	/**
	 * Checks if the table cell at <code>[r][c]</code> is editable.
	 *
	 *   <ul>
	 *     <li> If <code>c</code> is the <code>COL_PLAYS</code> column, then
	 *     the cell is always editable if the player is already playing, or if
	 *     there are still free places on the field.</li>
	 *
	 *     <li> If <code>c</code> is the <code>COL_CAPTAIN</code> column, then
	 *     the cell is always editable.</li>
	 *   </ul>
	 *
	 * @param r int with the current row of the table model.
	 * @param c int with the current column of the table model.
	 *
	 * @return boolean <code>true</code> if the table cell is editable,
	 *         <code>false</code> otherwise.
	 */
    @Override
    public boolean isCellEditable(int r, int c)
    {
        // Adding a player needs a free place from the Tactic, while removing one is always
        // allowed.
        if( c == COL_PLAYS )
        {
            boolean plays = ((Boolean)getValueAt(r, c)).booleanValue();
            if( plays )
            {
                return true;
            }
            else
            {
                return _tactic.arePlacesAvailable();
            }
        }
        else if( c == COL_CAPTAIN )
        {
            return true;
        }
        else
        {
            // Every other column, including the optional technology columns, is read-only.
            return false;
        }
    }

    public void stateChanged(ChangeEvent e) {

        // Events are told apart by comparing their source with the two models registered in the
        // constructor; any other source is ignored.
        if( _tactic.equals(e.getSource()) )
        {
            // The change concerns a (possible) change of a player's status.
            this.fireTableDataChanged();
        }
		else if( _transplants.equals(e.getSource() ) )
		{
			// The change concerns a (possible) change of the players eligible
			// for the game due to transplantations.
			rebuildPlayersList();

			// Notifies the listener(s).
			this.fireTableDataChanged();
		}
    }

    /**
     * Returns the column index for the first memory boost technology
     * @return int
     */
    public int getColumnMedmem1() {
        // 99 when MEDMEM1 was not found in the research, so callers must check before using this
        // as a column index.
        return this._col_MEDMEM1;
    }

    /**
     * Returns the column index for the second memory boost technology
     * @return int
     */
    public int getColumnMedmem2() {
        // 99 when MEDMEM2 was not found in the research.
        return this._col_MEDMEM2;
    }

    /**
     * Returns the column index for the reactivity boost technology
     * @return int
     */
    public int getColumnMedpsyc() {
        // 99 when MEDPSYC was not found in the research.
        return this._col_MEDPSYC;
    }

    /**
     * Returns the column index for the stun gaz technology
     * @return int
     */
    public int getColumnMedstng() {
        // 99 when MEDSTNG was not found in the research.
        return this._col_MEDSTNG;
    }

}
