/*
 * A read-only table model with one row for each evolution entry of the current player. It has ten
 * text columns: a season label followed by nine attributes. setPlayer swaps the player and fires a
 * full data change so attached tables reload; with no player the model has zero rows. Headers are
 * short localised abbreviations and tooltips give the full localised names. The sort hooks report
 * that no column is sortable and ignore sort requests.
 */
package briviro.gui.client.team.panels.common;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;

import briviro.gui.client.UbClient;
import briviro.xml.XmlPlayerEvolutionIF;
import briviro.xml.XmlPlayerKnownBasicIF;

/** TableModel for the evolution of players
 */
public class PlayerEvolutionTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel {
    
    /**
     * Each header goes into _columnNames at its COL_* index. The array length of 10 is also what
     * getColumnCount reports.
     */
    public PlayerEvolutionTableModel() {
        // column names
        _columnNames[COL_SEASON] = " ";
        _columnNames[COL_INITIATIVE] = UbClient.LOCALES.getString("player.InitiativeAbbrev");
        _columnNames[COL_DODGE] = UbClient.LOCALES.getString("player.DodgeAbbrev");
        _columnNames[COL_INTERCEPT] = UbClient.LOCALES.getString("player.InterceptionAbbrev");
        _columnNames[COL_COMBAT] = UbClient.LOCALES.getString("player.CombatAbbrev");
        _columnNames[COL_STRENGTH] = UbClient.LOCALES.getString("player.StrengthAbbrev");
        _columnNames[COL_ENDURANCE] = UbClient.LOCALES.getString("player.EnduranceAbbrev");
        _columnNames[COL_TOUGHNESS] = UbClient.LOCALES.getString("player.ToughnessAbbev");
        _columnNames[COL_SHOOT] = UbClient.LOCALES.getString("player.ShootAbbrev");
        _columnNames[COL_PASS] = UbClient.LOCALES.getString("player.PassAbbrev");
    }

    /**
     * Package-private, so only code in this package, such as PlayerEvolutionPanel, changes the
     * shown player.
     */
    void setPlayer(XmlPlayerKnownBasicIF player) {
	_player = player;
	fireTableDataChanged();
    }
    
    /* TableModel methods */
    
    public String getColumnName(int c) {
        return _columnNames[c];
    }

    public int getColumnCount() {
        return _columnNames.length;
    }

    /**
     * Reports String for every column whatever c is, because getValueAt turns each number into
     * text. The Class is looked up once and kept in a static field shared by all instances. A
     * failed lookup is rethrown as NoClassDefFoundError.
     */
    public Class getColumnClass(int c) {
	Class clazz = cachedStringClass;
        if (clazz == null) {
            try {
                clazz = Class.forName("java.lang.String");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            cachedStringClass = clazz;
        }
        return clazz;
    }
    
    /**
     * The season column is 100 pixels wide and each attribute column 44. Any index outside 0 to 9
     * gets 0.
     */
    public int getColumnWidth(int c) {
        if(c == COL_SEASON) { return 100; }
        
        if(c == COL_INITIATIVE) { return 44; }
        if(c == COL_DODGE) { return 44; }
        if(c == COL_INTERCEPT) { return 44; }
        if(c == COL_COMBAT) { return 44; }
        if(c == COL_STRENGTH) { return 44; }
        if(c == COL_ENDURANCE) { return 44; }
        if(c == COL_TOUGHNESS) { return 44; }
        if(c == COL_SHOOT) { return 44; }
        if(c == COL_PASS) { return 44; }
	
	return 0;
    }
    
    /**
     * Any index outside 0 to 9 gets a null tooltip.
     */
    public String getColumnTooltip(int c) {
        if(c == COL_SEASON) { return UbClient.LOCALES.getString("Season"); }
        
        if(c == COL_INITIATIVE) { return UbClient.LOCALES.getString("player.Initiative"); }
        if(c == COL_DODGE) { return UbClient.LOCALES.getString("player.Dodge"); }
        if(c == COL_INTERCEPT) { return UbClient.LOCALES.getString("player.Interception"); }
        if(c == COL_COMBAT) { return UbClient.LOCALES.getString("player.Combat"); }
        if(c == COL_STRENGTH) { return UbClient.LOCALES.getString("player.Strength"); }
        if(c == COL_ENDURANCE) { return UbClient.LOCALES.getString("player.Endurance"); }
        if(c == COL_TOUGHNESS) { return UbClient.LOCALES.getString("player.Toughness"); }
        if(c == COL_SHOOT) { return UbClient.LOCALES.getString("player.Shoot"); }
        if(c == COL_PASS) { return UbClient.LOCALES.getString("player.Pass"); }
	
	return null;
    }
    
    public boolean isSortable(int column) {
	return false;
    }
    
    /**
     * A sort column of -1 means no column is sorted.
     */
    public int getSortColumn() {
	return -1;
    }
    
    public int getSortOrder() {
	return 1;
    }
    
    public void sortByColumn(int column, boolean isAscending) {
	return;
    }

    /**
     * Delegates to the player's count of evolution entries, so row r maps to entry r in the
     * player's own order.
     */
    public int getRowCount() {
	if(_player != null) {
	    return _player.getNumberOfPlayerEvolution();
	}
	else {
	    return 0;
	}
    }

    /**
     * The season value is returned as the player supplies it. Each numeric attribute is turned
     * into text, so a dodge of 7 becomes "7". The combat column reads getTacle. Unknown columns
     * give null.
     */
    public Object getValueAt(int r, int c) {
	if(_player == null) { return null; }
	    
	XmlPlayerEvolutionIF evo = null;
	evo = _player.getXmlPlayerEvolution(r);

	switch (c) {
	case COL_SEASON: return evo.getSeason();
	case COL_INITIATIVE: return new StringBuffer().append(evo.getInitiative()).toString();
	case COL_DODGE: return new StringBuffer().append(evo.getDodge()).toString();
	case COL_INTERCEPT: return new StringBuffer().append(evo.getIntercept()).toString();
	case COL_COMBAT: return new StringBuffer().append(evo.getTacle()).toString();
	case COL_STRENGTH: return new StringBuffer().append(evo.getStrength()).toString();
	case COL_ENDURANCE: return new StringBuffer().append(evo.getEndurance()).toString();
	case COL_TOUGHNESS: return new StringBuffer().append(evo.getToughness()).toString();
	case COL_SHOOT: return new StringBuffer().append(evo.getShoot()).toString();
	case COL_PASS: return new StringBuffer().append(evo.getPass()).toString();

	default:  return null;
	}
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    private XmlPlayerKnownBasicIF _player = null;

    /* data */
    // columns
    private static final int COL_SEASON = 0;

    private static final int COL_INITIATIVE = 1;
    private static final int COL_DODGE = 2;
    private static final int COL_INTERCEPT = 3;
    private static final int COL_COMBAT = 4;
    private static final int COL_STRENGTH = 5;
    private static final int COL_ENDURANCE = 6;
    private static final int COL_TOUGHNESS = 7;
    private static final int COL_SHOOT = 8;
    private static final int COL_PASS = 9;

    private String[] _columnNames = new String[10];

    static Class cachedStringClass;
}
