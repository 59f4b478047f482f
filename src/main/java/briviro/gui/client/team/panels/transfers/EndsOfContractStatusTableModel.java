/*
 * Table model that shows the same kind of end-of-contract auction rows as read-only status
 * columns: compensation star, name, moral, shape, life and wounds. Headers and tooltips are
 * localized through UbClient.LOCALES and keyed by the COL_ constants. The moral and wounds cells
 * are built from localized strings as well. Sorting calls the superclass step and then, for any
 * column but the icon, sorts the inherited m_list in place with a static comparator and fires a
 * full data change. Shape and life cells show an after-game value with the current value in
 * brackets.
 */
package briviro.gui.client.team.panels.transfers;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.ImageIcon;

import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.gui.client.ImageLoader;
import briviro.gui.client.UbClient;
import briviro.gui.client.team.panels.comparators.PlayerComparatorLife;
import briviro.gui.client.team.panels.comparators.PlayerComparatorMoral;
import briviro.gui.client.team.panels.comparators.PlayerComparatorName;
import briviro.gui.client.team.panels.comparators.PlayerComparatorShape;
import briviro.gui.client.team.panels.comparators.PlayerComparatorWounds;
import briviro.xml.auctions.XmlEndOfContractAuctionIF;

class EndsOfContractStatusTableModel extends EndOfContractAbstractTableModel
{
  /**
   * These indexes are also the positions in _columnNames, so they must stay unique and below its
   * length of six.
   */
  private static final int COL_PROTECTED      = 0;
  private static final int COL_NAME           = 1;
  private static final int COL_MORAL          = 2;
  private static final int COL_SHAPE          = 3;
  private static final int COL_LIFE           = 4;
  private static final int COL_WOUNDS         = 5;
    
  private String[] _columnNames;
    
  EndsOfContractStatusTableModel(ArrayList data)
  {
    super(data);
    // The size must equal the number of COL_ constants, since getColumnCount returns this length.
    _columnNames = new String[6];
    _columnNames[COL_PROTECTED] = " ";
    _columnNames[COL_NAME]      = UbClient.LOCALES.getString("player.Name");
    _columnNames[COL_MORAL]     = UbClient.LOCALES.getString("player.MoralAbbrev");
    _columnNames[COL_SHAPE]     = UbClient.LOCALES.getString("player.ShapeAbbrev");
    _columnNames[COL_LIFE]      = UbClient.LOCALES.getString("player.LifeAbbrev");
    _columnNames[COL_WOUNDS]    = UbClient.LOCALES.getString("player.WoundsAbbrev");
  }

  public String toString()
  {
    return UbClient.LOCALES.getString("player.Status");
  }
    
  public String getColumnName(int column) 
  {
    // An index outside 0..5 throws ArrayIndexOutOfBoundsException.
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
      return 100;
    }
    else if (column == COL_MORAL)
    {
      return 90;
    }
    else if (column == COL_SHAPE)
    {
      return 100;
    }
    else if (column == COL_LIFE)
    {
      return 100;
    }    
    else if (column == COL_WOUNDS)
    {
      return 120;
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
    else if (column == COL_MORAL)
    {
      return UbClient.LOCALES.getString("player.MoralDesc");
    }
    else if (column == COL_SHAPE)
    {
      return UbClient.LOCALES.getString("player.ShapeDesc");
    }
    else if (column == COL_LIFE)
    {
      return UbClient.LOCALES.getString("player.LifeDesc");
    }    
    else if (column == COL_WOUNDS)
    {
      return UbClient.LOCALES.getString("player.WoundsDesc");
    }
    // No tooltip for unknown indexes.
    return null;
  }

  public boolean isSortable(int column)
  {
    // Only the icon column and unknown indexes are unsortable.
    if (column == COL_NAME)
    {
      return true;
    }
    else if (column == COL_MORAL)
    {
      return true;
    }
    else if (column == COL_SHAPE)
    {
      return true;
    }
    else if(column == COL_LIFE)
    {
      return true;
    }
    else if (column == COL_WOUNDS)
    {
      return true;
    }
    return false;
  }

  public void sortByColumn(int column, boolean isAscending)
  {
    // The superclass step runs before any reordering, for every column.
    super.sortByColumn(column, isAscending);

    EnhancedTableModelComparator comp = null;
    // The constants are distinct, so at most one comparator is picked. With none, the list is
    // neither sorted nor refreshed.
    if (column == COL_NAME)
    {
      comp = COMPARATOR_NAME;
    }
    if (column == COL_MORAL)
    {
      comp = COMPARATOR_MORAL;
    }
    if (column == COL_SHAPE)
    {
      comp = COMPARATOR_SHAPE;
    }    
    if (column == COL_LIFE)
    {
      comp = COMPARATOR_LIFE;
    }
    if (column == COL_WOUNDS)
    {
      comp = COMPARATOR_WOUNDS;
    }

    // The static comparators are shared across instances, so their order is set right before each
    // sort.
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
      // Sorts the inherited list in place, so later getValueAt row indexes follow the new order.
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
    switch (columnIndex)
    {
      // Index -1 returns the whole auction record rather than a displayed cell value.
      case -1:
      {
        return player;
      }
      case COL_PROTECTED:
      {
        // Unflagged players give null; flagged ones get a freshly built star icon with a localized
        // description.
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
      case COL_MORAL:
      {
      	// A null or empty moral gives an empty cell instead of a lookup with a bare "player.Moral"
      	// key.
      	if (player.getMoral() == null || player.getMoral().length() == 0)
      	{
      	  return "";
      	}
        // The resource key is built from the raw value; for example, a moral of "Good" looks up
        // "player.MoralGood".
        return UbClient.LOCALES.getString(new StringBuffer("player.Moral").append(player.getMoral()).toString());
      }
      case COL_SHAPE:
      {
      	// Example: after-game shape 80 and shape 95 give "80% (95%)".
      	return new StringBuffer().append(player.getShapeAfterGame()).append("% (").append(player.getShape()).append("%)").toString();
      }
      case COL_LIFE:
      {
      	// Uses the same format as shape: after-game life first, current life in brackets.
      	return new StringBuffer().append(player.getLifeAfterGame()).append("% (").append(player.getLife()).append("%)").toString();
      }
      case COL_WOUNDS:
      {
      	// Zero wounds shows a localized no-wound text. Any other count is followed by the
      	// localized word for weeks, so 3 gives "3 weeks".
      	if (player.getWounds() == 0)
      	{
      	  return UbClient.LOCALES.getString("player.nowound");
      	}
      	else
      	{
      	  return new StringBuffer().append(player.getWounds()).append(" ").append(UbClient.LOCALES.getString("weeks")).toString();
      	}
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
   * Created once per class and shared by all instances; sortByColumn changes their sort order
   * before using them.
   */
  private static EnhancedTableModelComparator COMPARATOR_NAME      = new PlayerComparatorName();
  private static EnhancedTableModelComparator COMPARATOR_MORAL     = new PlayerComparatorMoral();
  private static EnhancedTableModelComparator COMPARATOR_SHAPE     = new PlayerComparatorShape();
  private static EnhancedTableModelComparator COMPARATOR_LIFE      = new PlayerComparatorLife();
  private static EnhancedTableModelComparator COMPARATOR_WOUNDS    = new PlayerComparatorWounds();
}
