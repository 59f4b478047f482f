/*
 * Presents rookie auction entries as a read-only Swing table of four general columns: short name,
 * country, age and height. The constructor's header array fixes the count at four. The width,
 * tooltip and sortability lookups use the literal indices 0 to 3, which must match the COL_
 * constants used by sorting, rendering and getValueAt. Sorting reorders the caller's list in place
 * with a shared static comparator and fires a data-changed event; only the country column gets its
 * own renderer.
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
import briviro.xml.auctions.XmlRookieAuctionIF;

/**
 * @file    RookiesGeneralTableModel.java
 */
class RookiesGeneralTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel
{
    //=======================================================================
    /**
     * Constructor 
     */
    //=======================================================================
    RookiesGeneralTableModel( ArrayList list )
    {
        // Kept by reference, so sorting here reorders the caller's list. If the same list is also
        // given to the characteristics model, that table reads the new order on its next access.
        m_list = list;
        
        // Slots are filled by literal index, so 0 to 3 must stay in step with COL_NAME,
        // COL_COUNTRY, COL_AGE and COL_HEIGHT.
        _columnNames    = new String[4];
        _columnNames[0] = UbClient.LOCALES.getString( "player.Name"       );
        _columnNames[1] = UbClient.LOCALES.getString( "player.CountryAbbrev"  );
        _columnNames[2] = UbClient.LOCALES.getString( "player.Age"        );
        _columnNames[3] = UbClient.LOCALES.getString( "player.HeightAbbrev"   );
    }

    
    //=======================================================================
    /**
     * Model name
     */
    //=======================================================================
    public String toString()
    {
        return UbClient.LOCALES.getString("auctions.General");
    }
    

    //=======================================================================
    /**
     * Returns the column's name
     */
    //=======================================================================
    public String getColumnName( int columnIndex )
    {
        // An index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        return _columnNames[columnIndex];
    }

 
    //=======================================================================
    /**
     * Returns the number of columns
     */
    //=======================================================================
    public int getColumnCount()
    {
        return _columnNames.length;
    }


    //=======================================================================
    /**
     * Every column holds strings
     */
    //=======================================================================
    public Class getColumnClass( int columnIndex )
    {
        return String.class;
    }

    
    //=======================================================================
    /**
     * Returns the column's width
     */
    //=======================================================================
    public int getColumnWidth( int columnIndex )
    {
        // The widths 100, 80, 70 and 280 add up to 530, the same total as the characteristics
        // model; any other index gives 0.
        if ( columnIndex==0 ) return 100; 
        if ( columnIndex==1 ) return 80;
        if ( columnIndex==2 ) return 70;
        if ( columnIndex==3 ) return 280;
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
        // The country and height tooltips use longer description keys, while their headers use
        // abbreviations. An unknown index returns null.
        if ( columnIndex==0 ) return UbClient.LOCALES.getString( "player.Name"       );
        if ( columnIndex==1 ) return UbClient.LOCALES.getString( "player.CountryDesc" );
        if ( columnIndex==2 ) return UbClient.LOCALES.getString( "player.Age"        );
        if ( columnIndex==3 ) return UbClient.LOCALES.getString( "player.HeightDesc"  );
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
        // All four columns are sortable; any other index returns false.
        if ( columnIndex==0 ) return true;
        if ( columnIndex==1 ) return true;
        if ( columnIndex==2 ) return true;
        if ( columnIndex==3 ) return true;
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
        // The superclass handling runs before the list is reordered.
        super.sortByColumn( columnIndex, isAscending );
        
        EnhancedTableModelComparator comp = null;

        // An unmatched index leaves comp null, so nothing is sorted and no event fires.
        if ( columnIndex==COL_NAME     ) comp=COMPARATOR_NAME;
        if ( columnIndex==COL_COUNTRY  ) comp=COMPARATOR_COUNTRY;
        if ( columnIndex==COL_AGE      ) comp=COMPARATOR_AGE;
        if ( columnIndex==COL_HEIGHT   ) comp=COMPARATOR_HEIGHT;

        // The order code goes onto a static comparator shared by every instance of this class.
        // COMPARATOR_NAME here is a separate object from the one in the characteristics model,
        // because each class creates its own.
        if ( comp != null ) 
        {
            /* 2 = ascending, 3 = descending */
            if ( isAscending == true )  
                comp.setSortOrder( 2 );
            else 
                comp.setSortOrder( 3 );

            // The sort is stable, so entries that compare equal keep the order an earlier sort
            // gave them.
            Collections.sort( m_list, comp);
            
            // Tells listeners that every row may have moved after the in-place sort.
            fireTableDataChanged();
        }
    }


    //=======================================================================
    /**
     * Returns cells renderers
     * @param columnIndex index of the concerned column
     */
    //=======================================================================
    public TableCellRenderer getColumnRenderer( int columnIndex )
    {
        // Only the country column gets a custom renderer; every other index returns null.
        if ( columnIndex==COL_COUNTRY ) return RENDERER_COUNTRY;
        return null;
    }

    
    //=======================================================================
    /** 
     * Return the number of elements inside the table 
     */
    //=======================================================================
    public int getRowCount()
    {
        return m_list.size();
    }


    //=======================================================================
    /**
     * Returns the desired cell
     * @param rowIndex    concerned row
     * @param columnIndex concerned column
     */
    //=======================================================================
    public Object getValueAt( int rowIndex, int columnIndex )
    {
        // A row outside the list throws IndexOutOfBoundsException, and an element of another type
        // throws ClassCastException.
        XmlRookieAuctionIF rookie = (XmlRookieAuctionIF)m_list.get( rowIndex );
        switch( columnIndex )
        {
        /* the row object itself */
        case -1:
            // Column -1 is not displayed; it returns the entry itself for callers that need the
            // row object.
            return rookie;
        case COL_NAME:
            return rookie.getShortName();
        case COL_COUNTRY:
            // The country is returned as the entry gives it and is drawn by the country renderer.
            return rookie.getCountry(); 
        case COL_AGE:
            // The age is joined with the localized unit word, so an age of 19 becomes "19 "
            // followed by that word. Sorting does not use this text; it goes through the age
            // comparator.
            return rookie.getAge()+" "+UbClient.LOCALES.getString("player.years");       
        case COL_HEIGHT:
            // The height comes already formatted as a string from the entry.
            return rookie.getHeightString();
        }
        // Any other column, such as 4, yields null.
        return null;
    }


    //=======================================================================
    /**
     * Cells are read-only, nothing is set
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
        // No cell is editable, which matches the empty setValueAt.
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
    private static final int COL_NAME    = 0;
    /**
     * The constants 0 to 3 select columns in sortByColumn, getColumnRenderer and getValueAt.
     */
    private static final int COL_COUNTRY = 1;
    private static final int COL_AGE     = 2;
    private static final int COL_HEIGHT  = 3;
    private String[]         _columnNames;    

    
    //=======================================================================
    /** 
     * Comparators
     */
    //=======================================================================
    private static EnhancedTableModelComparator COMPARATOR_NAME    = new PlayerComparatorName();
    /**
     * There is one static comparator per column, shared by all instances, and its sort order is
     * set again on every sortByColumn call.
     */
    private static EnhancedTableModelComparator COMPARATOR_COUNTRY = new PlayerComparatorCountry(); 
    private static EnhancedTableModelComparator COMPARATOR_AGE     = new PlayerComparatorAge();
    private static EnhancedTableModelComparator COMPARATOR_HEIGHT  = new PlayerComparatorHeight();
    

    //=======================================================================
    /** 
     * Renderers
     */
    //=======================================================================
    private TableCellRenderer RENDERER_COUNTRY  = new CountryTableCellRenderer();
    
}
