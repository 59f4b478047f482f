/*
 * Shows a list of amateur auction entries as a read-only table with twelve columns: short name,
 * memory and ten approximate characteristics. The COL_ constants index every per-column lookup:
 * header, width, tooltip, sortability, renderer and cell value. They must stay in step with the
 * size of _columnNames. Sorting reorders the shared list in place with one of the static
 * comparators and then notifies listeners, after which getValueAt reads rows in the new order.
 * Column -1 in getValueAt returns the whole entry instead of a cell value.
 */
package briviro.gui.client.team.panels.transfers;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.table.TableCellRenderer;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.panels.comparators.PlayerComparatorCombatApx;
import briviro.gui.client.team.panels.comparators.PlayerComparatorDodgeApx;
import briviro.gui.client.team.panels.comparators.PlayerComparatorEnduranceApx;
import briviro.gui.client.team.panels.comparators.PlayerComparatorInfluenceApx;
import briviro.gui.client.team.panels.comparators.PlayerComparatorInitiativeApx;
import briviro.gui.client.team.panels.comparators.PlayerComparatorInterceptApx;
import briviro.gui.client.team.panels.comparators.PlayerComparatorMemory;
import briviro.gui.client.team.panels.comparators.PlayerComparatorName;
import briviro.gui.client.team.panels.comparators.PlayerComparatorPassApx;
import briviro.gui.client.team.panels.comparators.PlayerComparatorShootApx;
import briviro.gui.client.team.panels.comparators.PlayerComparatorStrengthApx;
import briviro.gui.client.team.panels.comparators.PlayerComparatorToughnessApx;
import briviro.gui.client.team.panels.renderers.CharacteristicEvalutationTableCellRenderer;
import briviro.xml.auctions.XmlAmateurAuctionIF;

/**
 * Table des caractéristiques des amateurs
 *
 */
class AmateursCharacteristicsTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel {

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
	AmateursCharacteristicsTableModel(ArrayList data) {
		super();
		// Keeps the caller's list itself, not a copy, so a sort here reorders that list for every
		// other holder of it, and getRowCount and getValueAt always read it live.
		m_list = data;
		
		// L'ordre dans le tableau de string doit corresondre aux COL_XXXXX
		_columnNames = new String[12];
        // Headers use the abbreviated resource keys, while getColumnTooltip gives the longer text
        // for the same columns.
        _columnNames[COL_NAME] = UbClient.LOCALES.getString("player.Name");
        _columnNames[COL_MEMORY] = UbClient.LOCALES.getString("player.MemoryAbbrev");
        _columnNames[COL_INITIATIVE] = UbClient.LOCALES.getString("player.InitiativeAbbrev");
        _columnNames[COL_DODGE] = UbClient.LOCALES.getString("player.DodgeAbbrev");
        _columnNames[COL_INTERCEPT] = UbClient.LOCALES.getString("player.InterceptionAbbrev");
        _columnNames[COL_COMBAT] = UbClient.LOCALES.getString("player.CombatAbbrev");
        _columnNames[COL_STRENGTH] = UbClient.LOCALES.getString("player.StrengthAbbrev");
        _columnNames[COL_ENDURANCE] = UbClient.LOCALES.getString("player.EnduranceAbbrev");
        _columnNames[COL_TOUGHNESS] = UbClient.LOCALES.getString("player.ToughnessAbbrev");
        _columnNames[COL_SHOOT] = UbClient.LOCALES.getString("player.ShootAbbrev");
        _columnNames[COL_PASS] = UbClient.LOCALES.getString("player.PassAbbrev");
        _columnNames[COL_INFLUENCE] = UbClient.LOCALES.getString("player.InfluenceAbbrev");
	}
	
	/**
	 * Pour le caption du composant
	 * @return le début du titre du composant
	 */
	public String toString() {
		// Supplies the caption for the component that shows this model, read from the locale
		// bundle on each call.
		return UbClient.LOCALES.getString("auctions.Characteristics");
	}

	// -------------------------------------------------------------------------
	//								TABLEMODEL METHODS
	// -------------------------------------------------------------------------
	
	public String getColumnName(int c) {
		// There is no bounds check, so an index outside 0..11 throws
		// ArrayIndexOutOfBoundsException.
		return _columnNames[c];
	}

	public int getColumnCount() {
		return _columnNames.length;
	}
    
	public Class getColumnClass(int c) {
	    return String.class;
	}
	
	/**
	 * Widths are fixed: 100 for the name, 40 for memory and 39 for each of the ten characteristic
	 * columns; any other index gives 0.
	 */
	public int getColumnWidth(int c) {
		if(c == COL_NAME) {
			return 100;
		} else if(c == COL_MEMORY) {
			return 40;
		} else if(c == COL_INITIATIVE) {
			return 39;
		} else if(c == COL_DODGE) {
			return 39;
		} else if(c == COL_INTERCEPT) {
			return 39;
		} else if(c == COL_COMBAT) {
			return 39;
		} else if(c == COL_STRENGTH) {
			return 39;
		} else if(c == COL_ENDURANCE) {
			return 39;
		} else if(c == COL_TOUGHNESS) {
			return 39;
		} else if(c == COL_SHOOT) {
			return 39;
		} else if(c == COL_PASS) {
			return 39;
		} else if(c == COL_INFLUENCE) {
			return 39;
		}
		return 0;
	}

	/**
	 * The characteristic columns use the keys ending in Appx, matching the approximate values
	 * getValueAt returns; name and memory use plain keys, and an unknown index returns null.
	 */
	public String getColumnTooltip(int c) {
		if(c == COL_NAME) {
			return UbClient.LOCALES.getString("player.Name");
		} else if(c == COL_MEMORY) {
			return UbClient.LOCALES.getString("player.Memory");
		} else if(c == COL_INITIATIVE) {
		    return UbClient.LOCALES.getString("player.InitiativeAppx");
		} else if(c == COL_DODGE) {
            return UbClient.LOCALES.getString("player.DodgeAppx");
        } else if(c == COL_INTERCEPT) {
            return UbClient.LOCALES.getString("player.InterceptionAppx");
        } else if(c == COL_COMBAT) {
            return UbClient.LOCALES.getString("player.CombatAppx");
        } else if(c == COL_STRENGTH) {
            return UbClient.LOCALES.getString("player.StrengthAppx");
        } else if(c == COL_ENDURANCE) {
            return UbClient.LOCALES.getString("player.EnduranceAppx");
        } else if(c == COL_TOUGHNESS) {
            return UbClient.LOCALES.getString("player.ToughnessAppx");
        } else if(c == COL_SHOOT) {
            return UbClient.LOCALES.getString("player.ShootAppx");
        } else if(c == COL_PASS) {
            return UbClient.LOCALES.getString("player.PassAppx");
        } else if(c == COL_INFLUENCE) {
            return UbClient.LOCALES.getString("player.InfluenceAppx");
        }
		return null;
	}
	
	/**
	 * All twelve columns are sortable, so only indices outside 0..11 return false.
	 */
	public boolean isSortable(int c) {
		if(c == COL_NAME) {
			return true;
		} else if(c == COL_MEMORY) {
			return true;
		} else if(c == COL_INITIATIVE) {
            return true;
        } else if(c == COL_DODGE) {
            return true;
        } else if(c == COL_INTERCEPT) {
            return true;
        } else if(c == COL_COMBAT) {
            return true;
        } else if(c == COL_STRENGTH) {
            return true;
        } else if(c == COL_ENDURANCE) {
            return true;
        } else if(c == COL_TOUGHNESS) {
            return true;
        } else if(c == COL_SHOOT) {
            return true;
        } else if(c == COL_PASS) {
            return true;
        } else if(c == COL_INFLUENCE) {
            return true;
        }
		return false;
	}
	
	/**
	 * Methode de tri
	 */
	public void sortByColumn(int c, boolean isAscending) {
		// The base class is told of the sort first, before the list is reordered.
		super.sortByColumn(c, isAscending);
		
		// These are independent ifs rather than else-if, but every COL_ value is distinct, so at
		// most one matches. An unknown column leaves comp null, and then nothing is sorted or
		// fired.
		EnhancedTableModelComparator comp = null;
		if(c == COL_NAME) {
			comp = COMPARATOR_NAME;
		}
		if(c == COL_MEMORY) {
			comp = COMPARATOR_MEMORY;
		}
		if(c == COL_COMBAT) {
			comp = COMPARATOR_COMBAT;
		}
		if(c == COL_STRENGTH) {
			comp = COMPARATOR_STRENGTH;
		}
		if(c == COL_ENDURANCE) {
			comp = COMPARATOR_ENDURANCE;
		}
		if(c == COL_TOUGHNESS) {
			comp = COMPARATOR_TOUGHNESS;
		}
		if(c == COL_SHOOT) {
			comp = COMPARATOR_SHOOT;
		}
		if(c == COL_PASS) {
			comp = COMPARATOR_PASS;
		}
		if(c == COL_INITIATIVE) {
            comp = COMPARATOR_INITIATIVE;
        }
		if(c == COL_DODGE) {
            comp = COMPARATOR_DODGE;
        }
		if(c == COL_INTERCEPT) {
            comp = COMPARATOR_INTERCEPT;
        }
		if(c == COL_INFLUENCE) {
            comp = COMPARATOR_INFLUENCE;
        }

		// The comparator is shared through a static field, so its order is set on every call right
		// before sorting: 2 when ascending, 3 otherwise.
		if(comp != null) {
			// Tri modifié suivant asc ou desc
			if(isAscending) {
			    comp.setSortOrder(2);
			} else {
			    comp.setSortOrder(3);
			}
			// Sorts m_list in place. Collections.sort is stable, so entries that compare equal
			// keep their earlier relative order, and a previous sort on another column acts as a
			// tie-breaker.
			Collections.sort(m_list, comp);
			// Any row may have moved, so listeners are told that the whole data set changed.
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
		// Name and memory get no special renderer. Every other index, including ones outside the
		// column range, gets the characteristic renderer.
		if(c == COL_NAME || c == COL_MEMORY) {
			return null;
		}
		return RENDERER_CHARATERISTIC;
	}
	
	// -------------------------------------------------------------------------
	//					           ABSTRACTTABLEMODEL METHODS
	// -------------------------------------------------------------------------
	
	public int getRowCount() {
		// Counts the shared list directly, so a null list given to the constructor fails here with
		// NullPointerException.
		return m_list.size();
	}

	public Object getValueAt(int r, int c) {
		// Each element must implement XmlAmateurAuctionIF or the cast throws ClassCastException,
		// and an r outside the list throws IndexOutOfBoundsException.
		XmlAmateurAuctionIF player = (XmlAmateurAuctionIF) m_list.get(r);

		// Column -1 is not a displayed column; it returns the whole entry, so a caller can reach
		// the auction behind a row through the model.
		if(c == -1) {
			return player;
		}
		else if(c == COL_NAME) {
			return player.getShortName();
		}
		else if(c == COL_MEMORY) {
			// Memory is turned into text by concatenation, so a memory of 7 shows as "7".
			return player.getMemory()+"";
		}
		else if(c == COL_INITIATIVE) {
            // Characteristic values are boxed as Integer objects; these are the values the
            // characteristic renderer receives.
            return new Integer(player.getInitiativeApx());
        }
		else if(c == COL_DODGE) {
            return new Integer(player.getDodgeApx());
        }
		else if(c == COL_INTERCEPT) {
            return new Integer(player.getInterceptApx());
        }
		else if(c == COL_COMBAT) {
            return new Integer(player.getCombatApx());
        }
		else if(c == COL_STRENGTH) {
            return new Integer(player.getStrengthApx());
        }
		else if(c == COL_ENDURANCE) {
            return new Integer(player.getEnduranceApx());
        }
		else if(c == COL_TOUGHNESS) {
            return new Integer(player.getToughnessApx());
        }
		else if(c == COL_SHOOT) {
            return new Integer(player.getShootApx());
        }
		else if(c == COL_PASS) {
            return new Integer(player.getPassApx());
        }
        else if(c == COL_INFLUENCE) {
            return new Integer(player.getInfluenceApx());
        }
		else {
			// Unknown columns give null.
			return null;
		}
	}

	/**
	 * Edits are dropped. Because isCellEditable always returns false, a JTable never starts an
	 * edit that would commit through here.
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
	private static final int COL_MEMORY = 1;
	private static final int COL_INITIATIVE = 2;
	private static final int COL_DODGE = 3;
    private static final int COL_INTERCEPT = 4;
    private static final int COL_COMBAT = 5;
	private static final int COL_STRENGTH = 6;
	private static final int COL_ENDURANCE = 7;
	private static final int COL_TOUGHNESS = 8;
	private static final int COL_SHOOT = 9;
	private static final int COL_PASS = 10;
	private static final int COL_INFLUENCE = 11;
	/**
	 * Filled once in the constructor, indexed by the COL_ constants above.
	 */
	private String[] _columnNames;

	/**
	 * One comparator per sortable column, created once for the class and shared by all instances;
	 * sortByColumn sets its sort order before each use.
	 */
	private static EnhancedTableModelComparator COMPARATOR_NAME = new PlayerComparatorName();
	private static EnhancedTableModelComparator COMPARATOR_MEMORY = new PlayerComparatorMemory();
	private static EnhancedTableModelComparator COMPARATOR_COMBAT = new PlayerComparatorCombatApx();
	private static EnhancedTableModelComparator COMPARATOR_STRENGTH = new PlayerComparatorStrengthApx();
	private static EnhancedTableModelComparator COMPARATOR_ENDURANCE = new PlayerComparatorEnduranceApx();
	private static EnhancedTableModelComparator COMPARATOR_TOUGHNESS = new PlayerComparatorToughnessApx();
	private static EnhancedTableModelComparator COMPARATOR_SHOOT = new PlayerComparatorShootApx();
	private static EnhancedTableModelComparator COMPARATOR_PASS = new PlayerComparatorPassApx();
	private static EnhancedTableModelComparator COMPARATOR_INITIATIVE = new PlayerComparatorInitiativeApx();
	private static EnhancedTableModelComparator COMPARATOR_DODGE = new PlayerComparatorDodgeApx();
	private static EnhancedTableModelComparator COMPARATOR_INTERCEPT = new PlayerComparatorInterceptApx();
	private static EnhancedTableModelComparator COMPARATOR_INFLUENCE = new PlayerComparatorInfluenceApx();
	/**
	 * An instance field, so each model owns its own characteristic renderer object.
	 */
	private TableCellRenderer RENDERER_CHARATERISTIC = new CharacteristicEvalutationTableCellRenderer();
}
