/*
 * Shows a list of amateur auction entries as a read-only four-column table: short name, country,
 * age and height. The COL_ constants index the header array and each per-column lookup. Sorting
 * reorders the shared list in place with a static comparator chosen by column, then notifies
 * listeners. Only the country column gets a dedicated renderer, and column -1 in getValueAt
 * returns the whole entry.
 */
package briviro.gui.client.team.panels.transfers;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.table.TableCellRenderer;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.panels.comparators.PlayerComparatorAge;
import briviro.gui.client.team.panels.comparators.PlayerComparatorCountry;
import briviro.gui.client.team.panels.comparators.PlayerComparatorHeight;
import briviro.gui.client.team.panels.comparators.PlayerComparatorName;
import briviro.gui.client.team.panels.renderers.CountryTableCellRenderer;
import briviro.xml.auctions.XmlAmateurAuctionIF;

/**
 * Table des informations générales des amateurs
 *
 */
class AmateursGeneralTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel {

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
	AmateursGeneralTableModel(ArrayList data) {
		super();
		// Keeps the caller's list, not a copy, so sorting here reorders it for every other holder,
		// and rows are read from it live.
		m_list = data;
		
		// L'ordre dans le tableau de string doit corresondre aux COL_XXXXX
		_columnNames = new String[4];
        _columnNames[COL_NAME] = UbClient.LOCALES.getString("player.Name");
        _columnNames[COL_COUNTRY] = UbClient.LOCALES.getString("player.CountryAbbrev");
        _columnNames[COL_AGE] = UbClient.LOCALES.getString("player.Age");
        _columnNames[COL_HEIGHT] = UbClient.LOCALES.getString("player.HeightAbbrev");
	}
	
	/**
	 * Pour le caption du composant
	 * @return le début du titre du composant
	 */
	public String toString() {
		return UbClient.LOCALES.getString("auctions.General");
	}

	// -------------------------------------------------------------------------
	//								TABLEMODEL METHODS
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
	 * Widths are 100, 80, 70 and 280 for name, country, age and height; an unknown index gives 0.
	 */
	public int getColumnWidth(int c) {
		if(c == COL_NAME) {
			return 100;
		} else if(c == COL_COUNTRY) {
			return 80;
		} else if(c == COL_AGE) {
			return 70;
		} else if(c == COL_HEIGHT) {
			return 280;
		}
		return 0;
	}

	/**
	 * Name and age reuse their header keys as tooltips, country and height use the longer Desc
	 * keys, and an unknown index gives null.
	 */
	public String getColumnTooltip(int c) {
		if(c == COL_NAME) {
			return UbClient.LOCALES.getString("player.Name");
		} else if(c == COL_COUNTRY) {
			return UbClient.LOCALES.getString("player.CountryDesc");
		} else if(c == COL_AGE) {
			return UbClient.LOCALES.getString("player.Age");
		} else if(c == COL_HEIGHT) {
			return UbClient.LOCALES.getString("player.HeightDesc");
		}
		return null;
	}
	
	public boolean isSortable(int c) {
		if(c == COL_NAME) {
			return true;
		} else if(c == COL_COUNTRY) {
			return true;
        } else if(c == COL_AGE) {
            return true;
        } else if(c == COL_HEIGHT) {
            return true;
        }
		return false;
	}
	
	/**
	 * Methode de tri
	 */
	public void sortByColumn(int c, boolean isAscending) {
		// The base class is told of the sort before the list is reordered.
		super.sortByColumn(c, isAscending);
		
		// The ifs are independent, but the COL_ values are distinct, so at most one matches; an
		// unknown column leaves comp null and nothing happens.
		EnhancedTableModelComparator comp = null;
		if(c == COL_NAME) {
			comp = COMPARATOR_NAME;
		}
		if(c == COL_COUNTRY) {
			comp = COMPARATOR_COUNTRY;
        }
		if(c == COL_AGE) {
            comp = COMPARATOR_AGE;
        }
		if(c == COL_HEIGHT) {
            comp = COMPARATOR_HEIGHT;
        }
		
		// The static comparator is shared by all instances, so its order is set on each call just
		// before sorting: 2 for ascending, 3 otherwise.
		if(comp != null) {
			// Tri modifié suivant asc ou desc
            if(isAscending) {
                comp.setSortOrder(2);
            } else {
                comp.setSortOrder(3);
            }
			// Stable in-place sort of the shared list: equal entries keep their previous order,
			// then listeners are told all rows may have changed.
			Collections.sort(m_list, comp);
	        fireTableDataChanged();
		}

	}
	
	/**
	 * Renderer des cellules suivant la colonne (surcharge si pas de renderer avec la fonction 
	 * getTableCellRenderer(value, isSelected, hasFocus, r, c)
	 * @param c indice de la colonne
	 * @return le renderer de la colonne ou null si la cellule n'a pas de renderer spéciale
	 */
	public TableCellRenderer getColumnRenderer(int c) {
	    // The country column is the only one with its own renderer; for the others null leaves
	    // rendering to the default.
	    if(c == COL_COUNTRY) {
	        return RENDERER_COUNTRY;
	    }
	    return null;
	}
	
	// -------------------------------------------------------------------------
	//					           ABSTRACTTABLEMODEL METHODS
	// -------------------------------------------------------------------------
	
	public int getRowCount() {
		return m_list.size();
	}

	public Object getValueAt(int r, int c) {
		// A non-XmlAmateurAuctionIF element throws ClassCastException, and an r outside the list
		// throws IndexOutOfBoundsException.
		XmlAmateurAuctionIF amateur = (XmlAmateurAuctionIF) m_list.get(r);

		// Column -1 returns the whole entry behind the row, not a displayed value.
		if(c == -1) {
			return amateur;
		}
		else if(c == COL_NAME) {
			return amateur.getShortName();
		}
		else if(c == COL_COUNTRY) {
			// The country value is returned as it is and displayed through RENDERER_COUNTRY.
			return amateur.getCountry();
		}
		else if(c == COL_AGE) {
			// Age is built as text with a localized unit: an age of 19 gives "19 " followed by the
			// player.years string.
			return amateur.getAge()+" "+UbClient.LOCALES.getString("player.years");
		}
		else if(c == COL_HEIGHT) {
            return amateur.getHeightString();
        }
		else {
			return null;
		}
	}

	/**
	 * Edits are dropped; since no cell is editable, a JTable never commits an edit through here.
	 */
	public void setValueAt(Object value, int r, int c) {
		// Ne pas modifier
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

	private static final int COL_NAME = 0;
	private static final int COL_COUNTRY = 1;
	private static final int COL_AGE = 2;
	private static final int COL_HEIGHT = 3;
	private String[] _columnNames;

	/**
	 * The comparators are static, created once and shared by all instances of this model.
	 */
	private static EnhancedTableModelComparator COMPARATOR_NAME = new PlayerComparatorName();
	private static EnhancedTableModelComparator COMPARATOR_COUNTRY = new PlayerComparatorCountry();
    private static EnhancedTableModelComparator COMPARATOR_AGE = new PlayerComparatorAge();
    private static EnhancedTableModelComparator COMPARATOR_HEIGHT = new PlayerComparatorHeight();
    /**
     * An instance field, so each model has its own country renderer object.
     */
    private TableCellRenderer RENDERER_COUNTRY = new CountryTableCellRenderer();
}
