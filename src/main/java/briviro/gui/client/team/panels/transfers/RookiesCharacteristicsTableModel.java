/*
 * Presents a list of rookie auction entries as a read-only Swing table of twelve columns: the
 * short name, memory, and ten approximate characteristic values. Column indices come from the COL_
 * constants, and the header array built in the constructor fixes the column count, so the header,
 * width, tooltip, sort and value lookups must all agree on those indices. Sorting reorders the
 * constructor's list in place with one of the shared static comparators, then fires a data-changed
 * event so views reread every cell. Every column except name and memory is drawn by a
 * characteristic renderer.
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
import briviro.xml.auctions.XmlRookieAuctionIF;

/**
 * @file    RookiesCharacteristicsTableModel.java
 * 
 */
class RookiesCharacteristicsTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel
{
    //=======================================================================
    /**
     * Constructor 
     */
    //=======================================================================
    RookiesCharacteristicsTableModel( ArrayList list )
    {
        // The list is kept by reference, not copied. Rows the caller adds or removes show up
        // through getRowCount and getValueAt, and sortByColumn reorders the caller's own list.
        // Each element is cast to XmlRookieAuctionIF when it is read.
        m_list = list;
        
        // The array length of 12 is what getColumnCount reports, and each slot is filled at the
        // index given by its COL_ constant. Adding a column therefore means growing this array,
        // adding a constant, and adding a width, a tooltip, a comparator and a getValueAt case for
        // it.
        _columnNames = new String[12];
        // Headers use the abbreviated locale keys, and getColumnTooltip supplies the longer ones.
        _columnNames[COL_NAME]         = UbClient.LOCALES.getString( "player.Name"              );
        _columnNames[COL_MEMORY]       = UbClient.LOCALES.getString( "player.MemoryAbbrev"      );
        _columnNames[COL_INITIATIVE]   = UbClient.LOCALES.getString( "player.InitiativeAbbrev"  );
        _columnNames[COL_DODGE]        = UbClient.LOCALES.getString( "player.DodgeAbbrev"       );
        _columnNames[COL_INTERCEPT]    = UbClient.LOCALES.getString( "player.InterceptionAbbrev");
        _columnNames[COL_COMBAT]       = UbClient.LOCALES.getString( "player.CombatAbbrev"      );
        _columnNames[COL_STRENGTH]     = UbClient.LOCALES.getString( "player.StrengthAbbrev"    );
        _columnNames[COL_ENDURANCE]    = UbClient.LOCALES.getString( "player.EnduranceAbbrev"   );
        _columnNames[COL_TOUGHNESS]    = UbClient.LOCALES.getString( "player.ToughnessAbbrev"   );
        _columnNames[COL_SHOOT]        = UbClient.LOCALES.getString( "player.ShootAbbrev"       );
        _columnNames[COL_PASS]         = UbClient.LOCALES.getString( "player.PassAbbrev"        );
        _columnNames[COL_INFLUENCE]    = UbClient.LOCALES.getString( "player.InfluenceAbbrev"   );
    }


    //=======================================================================
    /**
     * Model name
     */
    //=======================================================================
    public String toString()
    {
        // Returns a localized label instead of the default class-and-hash text, so anything that
        // prints the model shows this label.
        return UbClient.LOCALES.getString("auctions.Characteristics");
    }
    
    
    public String getColumnName( int columnIndex )
    {
        // Indexes the header array directly, so an index outside 0 to 11 throws
        // ArrayIndexOutOfBoundsException rather than returning a default.
        return _columnNames[columnIndex];
    }

    
    public int getColumnCount()
    {
        // Derived from the header array, so the count stays 12 as long as the constructor builds
        // an array of that size.
        return _columnNames.length;
    }


    public Class getColumnClass( int columnIndex )
    {
        // Every column reports String, but getValueAt returns Integer objects for the ten
        // characteristic columns. Those columns are drawn by the renderer that getColumnRenderer
        // returns.
        return String.class;
    }


    public int getColumnWidth( int columnIndex )
    {
        // Widths are 100 for name, 40 for memory and 39 for each of the ten characteristics, so
        // the whole table asks for 100 + 40 + 10 × 39 = 530. Any index outside 0 to 11 falls
        // through to 0.
        if ( columnIndex==COL_NAME       ) return 100; 
        if ( columnIndex==COL_MEMORY     ) return 40;
        if ( columnIndex==COL_INITIATIVE ) return 39;
        if ( columnIndex==COL_DODGE      ) return 39;
        if ( columnIndex==COL_INTERCEPT  ) return 39;
        if ( columnIndex==COL_COMBAT     ) return 39;
        if ( columnIndex==COL_STRENGTH   ) return 39;
        if ( columnIndex==COL_ENDURANCE  ) return 39;
        if ( columnIndex==COL_TOUGHNESS  ) return 39;
        if ( columnIndex==COL_SHOOT      ) return 39;
        if ( columnIndex==COL_PASS       ) return 39;
        if ( columnIndex==COL_INFLUENCE  ) return 39;
        return 0;
    }


    //=======================================================================
    /**
     * Return tooltips
     * @param columnIndex index of the concerned column
     */
    //=======================================================================
    public String getColumnTooltip( int columnIndex )
    {
        // Tooltips use the full or approximate-value locale keys where the headers use
        // abbreviations; only the name column shares its header key. An unknown index returns
        // null.
        if ( columnIndex==COL_NAME       ) return UbClient.LOCALES.getString( "player.Name"              );
        if ( columnIndex==COL_MEMORY     ) return UbClient.LOCALES.getString( "player.Memory"            );
        if ( columnIndex==COL_INITIATIVE ) return UbClient.LOCALES.getString( "player.InitiativeAppx"    );
        if ( columnIndex==COL_DODGE      ) return UbClient.LOCALES.getString( "player.DodgeAppx"         );
        if ( columnIndex==COL_INTERCEPT  ) return UbClient.LOCALES.getString( "player.InterceptionAppx"  );
        if ( columnIndex==COL_COMBAT     ) return UbClient.LOCALES.getString( "player.CombatAppx"        );
        if ( columnIndex==COL_STRENGTH   ) return UbClient.LOCALES.getString( "player.StrengthAppx"      );
        if ( columnIndex==COL_ENDURANCE  ) return UbClient.LOCALES.getString( "player.EnduranceAppx"     );
        if ( columnIndex==COL_TOUGHNESS  ) return UbClient.LOCALES.getString( "player.ToughnessAppx"     );
        if ( columnIndex==COL_SHOOT      ) return UbClient.LOCALES.getString( "player.ShootAppx"         );
        if ( columnIndex==COL_PASS       ) return UbClient.LOCALES.getString( "player.PassAppx"          );
        if ( columnIndex==COL_INFLUENCE  ) return UbClient.LOCALES.getString( "player.InfluenceAppx"     );
        return null;
    }


    //=======================================================================
    /**
     * Tells which column can be sorted
     * @param columnIndex index of the concerned column       
     */
    //=======================================================================
    public boolean isSortable( int columnIndex )
    {
        // Each of the twelve columns is sortable and has a matching comparator in sortByColumn;
        // any other index returns false.
        if ( columnIndex==COL_NAME       ) return true;
        if ( columnIndex==COL_MEMORY     ) return true;
        if ( columnIndex==COL_INITIATIVE ) return true;
        if ( columnIndex==COL_DODGE      ) return true;
        if ( columnIndex==COL_INTERCEPT  ) return true;
        if ( columnIndex==COL_COMBAT     ) return true;
        if ( columnIndex==COL_STRENGTH   ) return true;
        if ( columnIndex==COL_ENDURANCE  ) return true;
        if ( columnIndex==COL_TOUGHNESS  ) return true;
        if ( columnIndex==COL_SHOOT      ) return true;
        if ( columnIndex==COL_PASS       ) return true;
        if ( columnIndex==COL_INFLUENCE  ) return true;
        return false;
    }
    

    //=======================================================================
    /**
     * Sort elements
     * @param columnIndex index of the concerned column
     * @param isAscending is true ascending mode
     */
    //=======================================================================
    public void sortByColumn( int columnIndex, boolean isAscending )
    {
        // The superclass handling runs first, before this method reorders the list.
        super.sortByColumn( columnIndex, isAscending );
        
        EnhancedTableModelComparator comp = null;

        // Each column maps to exactly one comparator. An index with no match leaves comp null, and
        // the method then returns without sorting or firing an event.
        if ( columnIndex==COL_NAME       ) comp=COMPARATOR_NAME;
        if ( columnIndex==COL_MEMORY     ) comp=COMPARATOR_MEMORY;
        if ( columnIndex==COL_INITIATIVE ) comp=COMPARATOR_INITIATIVE;
        if ( columnIndex==COL_DODGE      ) comp=COMPARATOR_DODGE;
        if ( columnIndex==COL_INTERCEPT  ) comp=COMPARATOR_INTERCEPT;
        if ( columnIndex==COL_COMBAT     ) comp=COMPARATOR_COMBAT;
        if ( columnIndex==COL_STRENGTH   ) comp=COMPARATOR_STRENGTH;
        if ( columnIndex==COL_ENDURANCE  ) comp=COMPARATOR_ENDURANCE;
        if ( columnIndex==COL_TOUGHNESS  ) comp=COMPARATOR_TOUGHNESS;
        if ( columnIndex==COL_SHOOT      ) comp=COMPARATOR_SHOOT;
        if ( columnIndex==COL_PASS       ) comp=COMPARATOR_PASS;
        if ( columnIndex==COL_INFLUENCE  ) comp=COMPARATOR_INFLUENCE;

        // The comparators are static, so the order code set here stays on a comparator object
        // shared by every instance of this model until the next call sets it again. For example,
        // sorting column 5 descending sets COMPARATOR_COMBAT to 3 and then sorts by it.
        if ( comp != null ) 
        {
            /* 2 = ascending, 3 = descending */
            if ( isAscending == true )  
                comp.setSortOrder( 2 );
            else 
                comp.setSortOrder( 3 );

            // Sorts the constructor's list in place. Collections.sort is stable, so rows that
            // compare equal keep their previous relative order, and ties keep the order left by an
            // earlier sort on another column.
            Collections.sort( m_list, comp);
            
            // Tells listeners that every row may have changed, because the in-place sort moved
            // entries to new indices.
            fireTableDataChanged();
        }
    }


    //=======================================================================
    /**
     *  Returns cells renderers
     *  @param columnIndex index of the concerned column
     */
    //=======================================================================
    public TableCellRenderer getColumnRenderer( int columnIndex )
    {
        // Name and memory get null, meaning this model supplies no renderer for them. Every other
        // index, including one out of range, gets the single characteristic renderer held by this
        // instance.
        if ( columnIndex==COL_NAME       ) return null;
        if ( columnIndex==COL_MEMORY     ) return null;
        return RENDERER_CHARATERISTIC;
    }

    
    //=======================================================================
    /** 
     * Return the number of elements inside the table 
     */
    //=======================================================================
    public int getRowCount()
    {
        // Read from the live list on every call, so the count follows the caller's list.
        return m_list.size();
    }


    //=======================================================================
    /**
     *  Returns the desired cell
     *  @param rowIndex    concerned row    
     *  @param columnIndex concerned column
     */
    //=======================================================================
    public Object getValueAt( int rowIndex, int columnIndex )
    {
        // Fetches and casts the row's entry. A row outside the list throws
        // IndexOutOfBoundsException, and an element of another type throws ClassCastException.
        XmlRookieAuctionIF player = (XmlRookieAuctionIF)m_list.get( rowIndex );
        // Column -1 is not a displayed column; it returns the whole entry, so callers can reach
        // the row object through this same method.
        switch( columnIndex )
        {
        /* the row object itself */
        case -1:                     return  player;
        case COL_NAME:               return  player.getShortName();
        // Memory is turned into a String by concatenation, so a memory of 7 gives "7", while the
        // other characteristics are returned as Integer.
        case COL_MEMORY:             return  ""+player.getMemory();
        // Each approximate value is boxed as a new Integer for the characteristic renderer; a
        // getInitiativeApx result of 12 is returned as Integer 12.
        case COL_INITIATIVE:         return  new Integer(player.getInitiativeApx());
        case COL_DODGE:              return  new Integer(player.getDodgeApx());
        case COL_INTERCEPT:          return  new Integer(player.getInterceptApx());
        case COL_COMBAT:             return  new Integer(player.getCombatApx());
        case COL_STRENGTH:           return  new Integer(player.getStrengthApx());
        case COL_ENDURANCE:          return  new Integer(player.getEnduranceApx());
        case COL_TOUGHNESS:          return  new Integer(player.getToughnessApx());
        case COL_SHOOT:              return  new Integer(player.getShootApx());
        case COL_PASS:               return  new Integer(player.getPassApx());
        case COL_INFLUENCE:          return  new Integer(player.getInfluenceApx());
        }
        // Any column not handled above, such as 12, yields null.
        return null;
    }


    //=======================================================================
    /**
     *  Sets an object value for a cell
     *  @param aValue      object to set  
     *  @param rowIndex    concerned row    
     *  @param columnIndex concerned column
     */
    //=======================================================================
    public void setValueAt( Object aValue, int rowIndex, int columnIndex )
    {
    }


    //=======================================================================
    /**
     * Inform if a cell can be edited
     * @param rowIndex    concerned row    
     * @param columnIndex concerned column
     */
    //=======================================================================
    public boolean isCellEditable( int rowIndex, int columnIndex )
    {
        // No cell is editable, which is why setValueAt has an empty body.
        return false;
    }


    //=======================================================================
    /** 
     * Data to be displayed 
     */
    //=======================================================================
    private ArrayList m_list;

    
    //=======================================================================
    /** 
     * Column's descriptions
     */
    //=======================================================================
    private static final int COL_NAME               = 0;
    /**
     * These constants serve both as indices into the header array and as keys for every per-column
     * lookup. They run from 0 to 11 without gaps, matching the 12 header slots.
     */
    private static final int COL_MEMORY             = 1;
    private static final int COL_INITIATIVE         = 2;
    private static final int COL_DODGE              = 3;
    private static final int COL_INTERCEPT          = 4;
    private static final int COL_COMBAT             = 5;
    private static final int COL_STRENGTH           = 6;
    private static final int COL_ENDURANCE          = 7;
    private static final int COL_TOUGHNESS          = 8;
    private static final int COL_SHOOT              = 9;
    private static final int COL_PASS               = 10;
    private static final int COL_INFLUENCE          = 11;
    /**
     * Filled once in the constructor and not changed by any method of this class.
     */
    private String[]         _columnNames;    

    
    //=======================================================================
    /** 
     * Comparators
     */
    //=======================================================================
    private static EnhancedTableModelComparator COMPARATOR_NAME        = new PlayerComparatorName();
    /**
     * Static fields, so one object of each comparator serves every instance of this class;
     * sortByColumn sets their sort order before each sort.
     */
    private static EnhancedTableModelComparator COMPARATOR_MEMORY      = new PlayerComparatorMemory(); 
    private static EnhancedTableModelComparator COMPARATOR_INITIATIVE  = new PlayerComparatorInitiativeApx();
    private static EnhancedTableModelComparator COMPARATOR_DODGE       = new PlayerComparatorDodgeApx();
    private static EnhancedTableModelComparator COMPARATOR_INTERCEPT   = new PlayerComparatorInterceptApx();
    private static EnhancedTableModelComparator COMPARATOR_COMBAT      = new PlayerComparatorCombatApx();
    private static EnhancedTableModelComparator COMPARATOR_STRENGTH    = new PlayerComparatorStrengthApx();
    private static EnhancedTableModelComparator COMPARATOR_ENDURANCE   = new PlayerComparatorEnduranceApx();
    private static EnhancedTableModelComparator COMPARATOR_TOUGHNESS   = new PlayerComparatorToughnessApx();
    private static EnhancedTableModelComparator COMPARATOR_SHOOT       = new PlayerComparatorShootApx();
    private static EnhancedTableModelComparator COMPARATOR_PASS        = new PlayerComparatorPassApx();
    private static EnhancedTableModelComparator COMPARATOR_INFLUENCE   = new PlayerComparatorInfluenceApx();
    

    //=======================================================================
    /** 
     * Renderers
     */
    //=======================================================================
    private TableCellRenderer RENDERER_CHARATERISTIC  = new CharacteristicEvalutationTableCellRenderer();
}
