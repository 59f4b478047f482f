/*
 * Table model presenting status columns (name, moral, shape, life and wounds) for a list of
 * auction players, with localized headers and tooltips plus fixed widths. Cells are computed on
 * demand from the list elements. Sorting a column reorders that same list in place with a static
 * comparator shared by all instances, then notifies listeners. Column -1 returns the whole player
 * object for callers that need the player behind a row.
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
import briviro.xml.auctions.XmlPlayerAuctionIF;

public class TransferListStatusTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel {
  /**
   * The list is held by reference, so sorting reorders the caller's list as well.
   */
  private ArrayList m_list;

  /**
   * These indices are positions in _columnNames and must match the switch cases in getValueAt.
   */
  protected static final int COL_NAME    = 0;
  protected static final int COL_MORAL   = 1;
  protected static final int COL_SHAPE   = 2;
  protected static final int COL_LIFE    = 3;
  protected static final int COL_WOUNDS  = 4;

  private String[] _columnNames;
  
  public TransferListStatusTableModel(ArrayList data) {
    m_list = data;
    
    _columnNames = new String[5];
    
    _columnNames[COL_NAME]   = UbClient.LOCALES.getString("player.Name");
    _columnNames[COL_MORAL]  = UbClient.LOCALES.getString("player.MoralAbbrev");
    _columnNames[COL_SHAPE]  = UbClient.LOCALES.getString("player.ShapeAbbrev");
    _columnNames[COL_LIFE]   = UbClient.LOCALES.getString("player.LifeAbbrev");
    _columnNames[COL_WOUNDS] = UbClient.LOCALES.getString("player.WoundsAbbrev");
  }
  
  public String toString() { return UbClient.LOCALES.getString("player.Status"); }
  public String getColumnName(int c) { return _columnNames[c]; }
  public int getColumnCount() { return _columnNames.length; }
  public Class getColumnClass(int c) { return String.class; }
  /**
   * Unknown columns get width 0.
   */
  public int getColumnWidth(int c) { 
    if ( c == COL_NAME   ) return  100;
    if ( c == COL_MORAL  ) return  80;
    if ( c == COL_SHAPE  ) return 100;
    if ( c == COL_LIFE   ) return 100;
    if ( c == COL_WOUNDS ) return 150;

    return 0;
  }
  
  public String getColumnTooltip(int c) {
    if ( c == COL_NAME   ) return UbClient.LOCALES.getString("player.Name");
    if ( c == COL_MORAL  ) return UbClient.LOCALES.getString("player.MoralDesc");
    if ( c == COL_SHAPE  ) return UbClient.LOCALES.getString("player.ShapeDesc");
    if ( c == COL_LIFE   ) return UbClient.LOCALES.getString("player.LifeDesc");
    if ( c == COL_WOUNDS ) return UbClient.LOCALES.getString("player.WoundsDesc");
    
    return null;
  }
  
  public boolean isSortable( int column ) {
    if ( column == COL_NAME   ) return true;
    if ( column == COL_MORAL  ) return true;
    if ( column == COL_SHAPE  ) return true;
    if ( column == COL_LIFE   ) return true;
    if ( column == COL_WOUNDS ) return true;
    
    return false;
  }

  public void sortByColumn( int column, boolean isAscending ) {
    super.sortByColumn(column, isAscending);
    
    EnhancedTableModelComparator comp = null;
    // Every column has a comparator, so any valid column is sorted. An unknown column leaves the
    // list untouched.
    if ( column == COL_NAME   ) comp = COMPARATOR_NAME;
    if ( column == COL_MORAL  ) comp = COMPARATOR_MORAL;
    if ( column == COL_SHAPE  ) comp = COMPARATOR_SHAPE;
    if ( column == COL_LIFE   ) comp = COMPARATOR_LIFE;
    if ( column == COL_WOUNDS ) comp = COMPARATOR_WOUNDS;
    
    // The comparators are static and shared, so the order is set right before each sort, and no
    // state left by earlier calls matters.
    if ( comp != null ) {
      // 2 = ascending, 3 = descending
      if ( isAscending )
        comp.setSortOrder(2);
      else
        comp.setSortOrder(3);
      
      // Collections.sort is stable, so players with equal keys keep their previous relative order.
      Collections.sort(m_list, comp);
      // Without this event the table would keep showing the old row order.
      fireTableDataChanged();
    }
  }
  
  public int getRowCount() { return m_list.size(); }
  public Object getValueAt(int r, int c) {
    // Every list element must implement XmlPlayerAuctionIF, and r must be a valid index, or the
    // cast or get throws.
    XmlPlayerAuctionIF player = (XmlPlayerAuctionIF)m_list.get(r);
    
    switch (c) {
      // column -1 returns the player object itself
      case -1:
        return player;
        
      case COL_NAME:
        return player.getShortName();
      
      case COL_MORAL:
        // A null or empty moral gives an empty cell. Otherwise the moral text becomes part of the
        // key, so a moral "Good" looks up "player.MoralGood".
        if ( player.getMoral() != null && player.getMoral().length() != 0 )
          return UbClient.LOCALES.getString("player.Moral" + player.getMoral());
        else
          return "";
        
      case COL_SHAPE:
        // For example, 80 after the game and 95 now gives "80% (95%)". Life below uses the same
        // format.
        return player.getShapeAfterGame() + "% (" + player.getShape() + "%)";
      
      case COL_LIFE:
        return player.getLifeAfterGame() + "% (" + player.getLife() + "%)";
      
      case COL_WOUNDS:
        // 0 wounds shows the localized no-wound text. 3 wounds shows "3 " followed by the
        // localized weeks word.
        if ( player.getWounds() == 0 )
          return UbClient.LOCALES.getString("player.nowound");
        else
          return player.getWounds() + " " + UbClient.LOCALES.getString("weeks");
    }
    
    // Unknown columns yield null.
    return null;
  }

  public boolean isCellEditable(int rowIndex, int columnIndex) { return false; }
  
  /**
   * Static initializers run at class load, so these exist before any sortByColumn call despite
   * being declared last.
   */
  private static EnhancedTableModelComparator COMPARATOR_NAME   = new PlayerComparatorName();
  private static EnhancedTableModelComparator COMPARATOR_MORAL  = new PlayerComparatorMoral();
  private static EnhancedTableModelComparator COMPARATOR_SHAPE  = new PlayerComparatorShape();
  private static EnhancedTableModelComparator COMPARATOR_LIFE   = new PlayerComparatorLife();
  private static EnhancedTableModelComparator COMPARATOR_WOUNDS = new PlayerComparatorWounds();
}
