/*
 * Table model that lists end-of-contract auction rows from the inherited m_list with their
 * humanity percentage and transplant codes, next to the compensation star and name. Labels are
 * localized through UbClient.LOCALES and keyed by the four COL_ constants. Only the name and
 * transplants columns can be sorted. Sorting calls the superclass step, then sorts m_list in place
 * with a static comparator and fires a full data change. All cells are read-only.
 */
package briviro.gui.client.team.panels.transfers;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.ImageIcon;

import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.gui.client.ImageLoader;
import briviro.gui.client.UbClient;
import briviro.gui.client.team.panels.comparators.PlayerComparatorName;
import briviro.gui.client.team.panels.comparators.PlayerComparatorTransplants;
import briviro.xml.auctions.XmlEndOfContractAuctionIF;

class EndsOfContractTransplantsTableModel extends EndOfContractAbstractTableModel
{
  /**
   * These indexes double as positions in the four-slot _columnNames array.
   */
  private static final int COL_PROTECTED      = 0;
  private static final int COL_NAME           = 1;
  private static final int COL_HUMANITY       = 2;
  private static final int COL_TRANSPLANTS    = 3;
    
  private String[] _columnNames;

  EndsOfContractTransplantsTableModel(ArrayList data)
  {
    super(data);
    // The size must equal the number of COL_ constants, because getColumnCount returns this
    // length.
    _columnNames = new String[4];
    _columnNames[COL_PROTECTED]  = " ";
    _columnNames[COL_NAME]       = UbClient.LOCALES.getString("player.Name");
    _columnNames[COL_HUMANITY]   = UbClient.LOCALES.getString("player.HumanityAbbrev");
    _columnNames[COL_TRANSPLANTS] = UbClient.LOCALES.getString("player.TransplantsAbbrev");
  }

  public String toString()
  {
    return UbClient.LOCALES.getString("player.Transplants");
  }
    
  public String getColumnName(int column) 
  {
    // An index outside 0..3 throws ArrayIndexOutOfBoundsException.
    return _columnNames[column];
  }
    
  public int getColumnCount() 
  {
    return _columnNames.length;
  }

  public Class getColumnClass(int column)
  {
    // Column 0 is declared as Icon to match the ImageIcon from getValueAt; the rest are declared
    // String.
    if (column == COL_PROTECTED)
    {
      return javax.swing.Icon.class;
    }
    else
    {
      return String.class;
    }
  }
    
  public int getColumnWidth(int column)
  {
    if (column == COL_PROTECTED)
    {
      return 20;
    }
    else if (column == COL_NAME)
    {
      return 120;
    }
    else if (column == COL_HUMANITY)
    {
      return 40;
    }
    else if (column == COL_TRANSPLANTS)
    {
      return 350;
    }
    // Unknown indexes get width 0.
    return 0;
  }
	
  public String getColumnTooltip(int column)
  {
    if (column == COL_PROTECTED)
    {
      return UbClient.LOCALES.getString("auctions.SpecialStatusDesc");
    }
    else if (column == COL_NAME)
    {
      return UbClient.LOCALES.getString("player.Name");
    }
    else if (column == COL_HUMANITY)
    {
      return UbClient.LOCALES.getString("player.HumanityDesc");
    }
    else if (column == COL_TRANSPLANTS)
    {
      return UbClient.LOCALES.getString("player.TransplantsDesc");
    }
    // No tooltip for unknown indexes.
    return null;
  }

  public boolean isSortable(int column)
  {
    // Humanity has no comparator here, so it is reported as unsortable, along with the icon
    // column.
    if (column == COL_NAME)
    {
      return true;
    }
    else if (column == COL_TRANSPLANTS)
    {
      return true;
    }
    return false;
  }
    
  public void sortByColumn(int column, boolean isAscending)
  {
    // The superclass step runs for every column, even when no comparator is chosen below.
    super.sortByColumn(column, isAscending);

    EnhancedTableModelComparator comp = null;
    if (column == COL_NAME)
    {
      comp = COMPARATOR_NAME;
    }
    if (column == COL_TRANSPLANTS)
    {
      comp = COMPARATOR_TRANSPLANTS;
    }

    // The comparators are static and shared, so the order is set just before sorting. Without a
    // comparator, the list is left unsorted and no change event fires.
    if (comp != null)
    {
      // 2 = ascending, 3 = descending
      if (isAscending)
      {
      	comp.setSortOrder(2);
      }
      else
      {
      	comp.setSortOrder(3);
      }
      Collections.sort(m_list, comp);
      fireTableDataChanged();
    }
  }
    
  public int getRowCount() 
  {
    return m_list.size();
  }
  
  public Object getValueAt(int rowIndex, int columnIndex) 
  {
    XmlEndOfContractAuctionIF player = (XmlEndOfContractAuctionIF) m_list.get(rowIndex);
    // Declared before the switch but used only by the transplants case. Its empty start value is
    // what a player with no transplants gets.
    String codes ="";
    switch (columnIndex)
    {
      case -1:
      {
        // Index -1 returns the raw auction record rather than a displayed cell.
        return player;
      }
      case COL_PROTECTED:
      {
        if (player.isRequiresTrainingCompensation())
        {
          ImageIcon icon = new ImageIcon(ImageLoader.getStarIcon());
          icon.setDescription(UbClient.LOCALES.getString("auctions.PlayerRequiresCompensation"));
          return icon;
        }
        return null;
      }
      case COL_NAME:
      {
        return player.getShortName();
      }
      case COL_HUMANITY:
      {
        // Example: humanity 85 gives "85%".
        return new StringBuffer().append(player.getHumanity()).append("%").toString();
      }
      case COL_TRANSPLANTS:
      {
        // Codes are joined with " - " between them, so codes A, B and C give "A - B - C". The
        // count is read again on each loop test.
        for (int i = 0; i < player.getNumberOfPlayerTransplants(); i++)
        {
      	  if (i > 0)
      	  {
      		codes = new StringBuffer(codes).append(" - ").toString();
          }
      	  codes = new StringBuffer(codes).append(player.getXmlPlayerTransplant(i).getCode()).toString();
        }
        return codes;
      }
    }
    // Unknown column indexes return null.
    return null;
  }

  /**
   * Intentionally empty, since isCellEditable returns false for every cell.
   */
  public void setValueAt(Object value, int rowIndex, int columnIndex)
  {
  }

  public boolean isCellEditable(int rowIndex, int columnIndex)
  {
    return false;
  }

  /**
   * Created once per class and shared by all instances; sortByColumn sets their order on each use.
   */
  private static EnhancedTableModelComparator COMPARATOR_NAME      = new PlayerComparatorName();
  private static EnhancedTableModelComparator COMPARATOR_TRANSPLANTS = new PlayerComparatorTransplants();
}
