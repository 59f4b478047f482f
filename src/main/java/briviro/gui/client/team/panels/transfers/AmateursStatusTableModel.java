/*
 * Shows a list of amateur auction entries as a read-only five-column status table: short name,
 * moral, shape, life and wounds, each cell built as display text. The protected COL_ constants
 * index the header array and every per-column lookup. Sorting reorders the shared list in place
 * with a static comparator picked by column, then notifies listeners. Column -1 in getValueAt
 * returns the whole entry.
 */
package briviro.gui.client.team.panels.transfers;

import java.util.ArrayList;
import java.util.Collections;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.panels.comparators.PlayerComparatorLife;
import briviro.gui.client.team.panels.comparators.PlayerComparatorMoral;
import briviro.gui.client.team.panels.comparators.PlayerComparatorName;
import briviro.gui.client.team.panels.comparators.PlayerComparatorShape;
import briviro.gui.client.team.panels.comparators.PlayerComparatorWounds;
import briviro.xml.auctions.XmlAmateurAuctionIF;

/**
 * Table de l'état des amateurs
 *
 */
public class AmateursStatusTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel {

	// -------------------------------------------------------------------------
	//								ATTRIBUTES
	// -------------------------------------------------------------------------
	/** Liste des joueurs à afficher */
	private ArrayList m_list;
	
	// -------------------------------------------------------------------------
	//								CONSTRUCTORS
	// -------------------------------------------------------------------------

	/**
	 * Constructeur
	 * @param data liste des enchères à afficher
	 */
	public AmateursStatusTableModel(ArrayList data) {
		super();
		// Keeps the caller's list, not a copy, so sorting here reorders it for every other holder,
		// and rows are read from it live.
		m_list = data;
		
		// L'ordre dans le tableau de string doit corresondre aux COL_XXXXX
		_columnNames = new String[5];
        _columnNames[COL_NAME] = UbClient.LOCALES.getString("player.Name");
        _columnNames[COL_MORAL] = UbClient.LOCALES.getString("player.MoralAbbrev");
        _columnNames[COL_SHAPE] = UbClient.LOCALES.getString("player.ShapeAbbrev");
        _columnNames[COL_LIFE] = UbClient.LOCALES.getString("player.LifeAbbrev");
        _columnNames[COL_WOUNDS] = UbClient.LOCALES.getString("player.WoundsAbbrev");
	}
	
	/**
	 * Pour le caption du composant
	 * @return le début du titre du composant
	 */
	public String toString() {
		return UbClient.LOCALES.getString("player.Status");
	}

	// -------------------------------------------------------------------------
	//					           ABSTRACTTABLEMODEL METHODS
	// -------------------------------------------------------------------------
	
	public String getColumnName(int c) {
		return _columnNames[c];
	}

	public int getColumnCount() {
		return _columnNames.length;
	}
    
	public Class getColumnClass(int c) {
	    return String.class;
	}
	
	/**
	 * Widths are 100 for name, 80 for moral, 100 each for shape and life, and 150 for wounds; an
	 * unknown index gives 0.
	 */
	public int getColumnWidth(int c) {
		if(c == COL_NAME) {
			return 100;
		} else if(c == COL_MORAL) {
			return 80;
		} else if(c == COL_SHAPE) {
			return 100;
		} else if(c == COL_LIFE) {
			return 100;
		} else if(c == COL_WOUNDS) {
			return 150;
		}
		return 0;
	}

	/**
	 * Tooltips use the longer Desc keys, except the name, which reuses its header key; an unknown
	 * index returns null.
	 */
	public String getColumnTooltip(int c) {
		if(c == COL_NAME) {
			return UbClient.LOCALES.getString("player.Name");
		} else if(c == COL_MORAL) {
			return UbClient.LOCALES.getString("player.MoralDesc");
		} else if(c == COL_SHAPE) {
			return UbClient.LOCALES.getString("player.ShapeDesc");
		} else if(c == COL_LIFE) {
			return UbClient.LOCALES.getString("player.LifeDesc");
		} else if(c == COL_WOUNDS) {
			return UbClient.LOCALES.getString("player.WoundsDesc");
		}
		return null;
	}	
	
	/**
	 * All five columns are sortable, and any other index returns false.
	 */
	public boolean isSortable(int column) {
		if(column == COL_NAME) {
			return true;
		} else if(column == COL_MORAL) {
			return true;
		} else if(column == COL_SHAPE) {
			return true;
		} else if(column == COL_LIFE) {
			return true;
		} else if(column == COL_WOUNDS) {
			return true;
		}
		return false;
	}
	
	public void sortByColumn(int column, boolean isAscending) {
		// The base class is told of the sort before the list is reordered.
		super.sortByColumn(column, isAscending);
		
		EnhancedTableModelComparator comp = null;
		if(column == COL_NAME) {
			comp = COMPARATOR_NAME;
		}
		if(column == COL_MORAL) {
			comp = COMPARATOR_MORAL;
		}
		if(column == COL_SHAPE) {
			comp = COMPARATOR_SHAPE;
		}
		if(column == COL_LIFE) {
			comp = COMPARATOR_LIFE;
		}
		if(column == COL_WOUNDS) {
			comp = COMPARATOR_WOUNDS;
		}
		
		// The comparator is static and shared by all instances, so its order is set on each call
		// just before sorting: 2 for ascending, 3 otherwise.
		if(comp != null) {
			// Tri modifié suivant asc ou desc
            if(isAscending) {
                comp.setSortOrder(2);
            } else {
                comp.setSortOrder(3);
            }
			// Stable in-place sort, so equal entries keep their earlier order, followed by a full
			// data-changed notice because any row may have moved.
			Collections.sort(m_list, comp);
			fireTableDataChanged();
		}
	}
	
	public int getRowCount() {
		return m_list.size();
	}

	public Object getValueAt(int r, int c) {
		// A non-XmlAmateurAuctionIF element throws ClassCastException, and an r outside the list
		// throws IndexOutOfBoundsException.
		XmlAmateurAuctionIF player = (XmlAmateurAuctionIF) m_list.get(r);

		// Column -1 returns the whole entry behind the row, not a displayed value.
		if(c == -1) {
			return player;
		}
		else if(c == COL_NAME) {
			return player.getShortName();
		}
		else if(c == COL_MORAL) {
		    // A null or empty moral shows as an empty cell. Otherwise the moral text is appended
		    // to the key prefix, so a moral value V is looked up as player.MoralV, and each
		    // possible value needs its own entry in the locale bundle.
		    if(player.getMoral() == null || player.getMoral().length() == 0) {
		        return "";
		    }
			return UbClient.LOCALES.getString("player.Moral"+player.getMoral());
		}
		else if(c == COL_SHAPE) {
			// Shape after the game comes first, with the current shape in brackets: 80 after and
			// 95 now gives "80% (95%)".
			return player.getShapeAfterGame()+"% ("+player.getShape()+"%)";
		}
		else if(c == COL_LIFE) {
			// Life is built the same way: 60 after the game and 100 now gives "60% (100%)".
			return player.getLifeAfterGame()+"% ("+player.getLife()+"%)";
		}
		else if(c == COL_WOUNDS) {
		    // Zero wounds shows the localized no-wound text; any other count, for example 3, gives
		    // "3 " followed by the weeks string.
		    if(player.getWounds() == 0) {
		        return UbClient.LOCALES.getString("player.nowound");
		    }
			return player.getWounds()+" "+UbClient.LOCALES.getString("weeks");
		}
		// Unknown columns give null.
		return null;
	}
	
	/**
	 * Les cellules ne sont pas éditables
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	// -------------------------------------------------------------------------
	//							  TABLEMODEL ATTRIBUTES
	// -------------------------------------------------------------------------

	protected static final int COL_NAME = 0;
	protected static final int COL_MORAL = 1;
	protected static final int COL_SHAPE = 2;
	protected static final int COL_LIFE = 3;
	protected static final int COL_WOUNDS = 4;
	private String[] _columnNames;

	/**
	 * The comparators are static, created once and shared by every instance of this model.
	 */
	private static EnhancedTableModelComparator COMPARATOR_NAME = new PlayerComparatorName();
    private static EnhancedTableModelComparator COMPARATOR_MORAL = new PlayerComparatorMoral();
    private static EnhancedTableModelComparator COMPARATOR_SHAPE = new PlayerComparatorShape();
    private static EnhancedTableModelComparator COMPARATOR_LIFE = new PlayerComparatorLife();
    private static EnhancedTableModelComparator COMPARATOR_WOUNDS= new PlayerComparatorWounds();
}
