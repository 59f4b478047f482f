/*
 * Table model listing auction players with name, humanity and transplant codes, plus localized
 * headers and tooltips and fixed widths. Cells are computed on demand from the list elements.
 * Sorting by name or transplants reorders the list in place with a static shared comparator and
 * notifies listeners. Column -1 returns the player object itself.
 */
package briviro.gui.client.team.panels.transfers;

import java.util.ArrayList;
import java.util.Collections;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.panels.comparators.PlayerComparatorName;
import briviro.gui.client.team.panels.comparators.PlayerComparatorTransplants;
import briviro.xml.auctions.XmlPlayerAuctionIF;

public class TransferListTransplantsTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel {
  /**
   * Held by reference, so sorting also reorders the caller's list.
   */
  private ArrayList m_list;

  protected static final int COL_NAME        = 0;
  protected static final int COL_HUMANITY    = 1;
  protected static final int COL_TRANSPLANTS = 2;

  private String[] _columnNames;
  
  public TransferListTransplantsTableModel(ArrayList data) {
    m_list = data;
    
    _columnNames = new String[3];
    
    _columnNames[COL_NAME]        = UbClient.LOCALES.getString("player.Name");
    _columnNames[COL_HUMANITY]    = UbClient.LOCALES.getString("player.HumanityAbbrev");
    _columnNames[COL_TRANSPLANTS] = UbClient.LOCALES.getString("player.TransplantsAbbrev");
  }
  
  public String toString() { return UbClient.LOCALES.getString("player.Transplants"); }
  public String getColumnName(int c) { return _columnNames[c]; }
  public int getColumnCount() { return _columnNames.length; }
  public Class getColumnClass(int c) { return String.class; }
  /**
   * Unknown columns get width 0.
   */
  public int getColumnWidth(int c) { 
    if ( c == COL_NAME        ) return 100;
    if ( c == COL_HUMANITY    ) return  60;
    if ( c == COL_TRANSPLANTS ) return 370;

    return 0;
  }
  
  public String getColumnTooltip(int c) {
    if ( c == COL_NAME        ) return UbClient.LOCALES.getString("player.Name");
    if ( c == COL_HUMANITY    ) return UbClient.LOCALES.getString("player.HumanityDesc");
    if ( c == COL_TRANSPLANTS ) return UbClient.LOCALES.getString("player.TransplantsDesc");
    
    return null;
  }
  
  /**
   * Humanity is not sortable, and sortByColumn has no comparator for it either, so such a request
   * leaves the list unchanged.
   */
  public boolean isSortable( int c ) {
    if ( c == COL_NAME        ) return true;
    if ( c == COL_TRANSPLANTS ) return true;
    
    return false;
  }

  public void sortByColumn( int column, boolean isAscending ) {
    super.sortByColumn(column, isAscending);
    
    EnhancedTableModelComparator comp = null;
    if ( column == COL_NAME        ) comp = COMPARATOR_NAME;
    if ( column == COL_TRANSPLANTS ) comp = COMPARATOR_TRANSPLANTS;
    
    // The order is set on the shared comparator just before sorting, so state from earlier calls
    // or other instances is overwritten.
    if ( comp != null ) {
      // 2 = ascending, 3 = descending
      if ( isAscending )
        comp.setSortOrder(2);
      else
        comp.setSortOrder(3);
      
      // Collections.sort is stable, so equal keys keep their previous order. The event below makes
      // the view pick up the new order.
      Collections.sort(m_list, comp);
      fireTableDataChanged();
    }
  }
  
  public int getRowCount() { return m_list.size(); }
  public Object getValueAt(int r, int c) {
    // Elements must implement XmlPlayerAuctionIF. An invalid r throws from get.
    XmlPlayerAuctionIF player = (XmlPlayerAuctionIF)m_list.get(r);
    
    switch (c) {
      // column -1 returns the player object itself
      case -1:
        return player;
        
      case COL_NAME:
        return player.getShortName();
      
      case COL_HUMANITY:
        // For example, humanity 40 gives "40%".
        return player.getHumanity() + "%";
        
      case COL_TRANSPLANTS:
        String str = "";
        // Codes are joined with " - ", so codes A, B and C give "A - B - C". A player with no
        // transplants gets an empty cell.
        for ( int i = 0; i < player.getNumberOfPlayerTransplants(); i++ ) {
          if ( i > 0 )
            str += " - ";
          
          str += player.getXmlPlayerTransplant(i).getCode();
        }
        return str;
    }
    
    // Unknown columns yield null.
    return null;
  }

  public boolean isCellEditable(int rowIndex, int columnIndex) { return false; }
  
  private static EnhancedTableModelComparator COMPARATOR_NAME        = new PlayerComparatorName();
  private static EnhancedTableModelComparator COMPARATOR_TRANSPLANTS = new PlayerComparatorTransplants();
}
