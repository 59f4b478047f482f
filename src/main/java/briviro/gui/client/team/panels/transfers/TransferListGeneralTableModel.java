/*
 * Backs a read-only Swing table with one row per auctioned player, showing the name, contract
 * team, minimum price, salary and contract length. Team, salary and length come from the player's
 * contract and are null when the player has none. Price, salary and length are shown as text with
 * a localized unit word. As in the characteristics model, sortByColumn sorts the caller's list in
 * place with a shared static comparator chosen by column, then fires a full data-changed event.
 * The price comparator is defined inline here.
 */
package briviro.gui.client.team.panels.transfers;

import java.util.ArrayList;
import java.util.Collections;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.panels.comparators.PlayerComparatorContractDuration;
import briviro.gui.client.team.panels.comparators.PlayerComparatorContractSalary;
import briviro.gui.client.team.panels.comparators.PlayerComparatorContractTeam;
import briviro.gui.client.team.panels.comparators.PlayerComparatorName;
import briviro.xml.XmlPlayerContractIF;
import briviro.xml.auctions.XmlPlayerAuctionIF;

class TransferListGeneralTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel
{
  /**
   * Holds XmlPlayerAuctionIF elements, cast per row in getValueAt; this is the caller's list,
   * reordered in place by sorting.
   */
  private ArrayList m_list;

  private static final int COL_NAME=0;

  private static final int COL_TEAM=1;

  private static final int COL_PRICE=2;

  private static final int COL_SALARY=3;

  private static final int COL_DURATION=4;

  private String[] _columnNames;

  TransferListGeneralTableModel(ArrayList data)
  {
    m_list=data;

    // The size 5 must match the five COL_ constants, because getColumnCount returns this array's
    // length.
    _columnNames=new String[5];
    _columnNames[COL_NAME]=UbClient.LOCALES.getString("player.Name");
    _columnNames[COL_TEAM]=UbClient.LOCALES.getString("auctions.TeamAbbrev");
    _columnNames[COL_PRICE]=UbClient.LOCALES.getString("auctions.PriceAbbrev");
    _columnNames[COL_SALARY]=UbClient.LOCALES.getString("auctions.SalaryAbbrev");
    _columnNames[COL_DURATION]=UbClient.LOCALES.getString("auctions.ContractAbbrev");
  }

  public String toString()
  {
    return UbClient.LOCALES.getString("auctions.General");
  }

  public String getColumnName(int c)
  {
    return _columnNames[c];
  }

  public int getColumnCount()
  {
    return _columnNames.length;
  }

  public Class getColumnClass(int c)
  {
    return String.class;
  }

  /**
   * Widths are 100 for name, 140 for team, 80 for price, 110 for salary and 100 for length; any
   * other index gets 0.
   */
  public int getColumnWidth(int c)
  {
    if( c==COL_NAME )
    {
      return 100;
    }
    if( c==COL_TEAM )
    {
      return 140;
    }
    if( c==COL_PRICE )
    {
      return 80;
    }
    if( c==COL_SALARY )
    {
      return 110;
    }
    if( c==COL_DURATION )
    {
      return 100;
    }

    return 0;
  }

  public String getColumnTooltip(int c)
  {
    if( c==COL_NAME )
    {
      return UbClient.LOCALES.getString("player.Name");
    }
    if( c==COL_TEAM )
    {
      return UbClient.LOCALES.getString("auctions.TeamDesc");
    }
    if( c==COL_PRICE )
    {
      return UbClient.LOCALES.getString("auctions.PriceDesc");
    }
    if( c==COL_SALARY )
    {
      return UbClient.LOCALES.getString("auctions.SalaryDesc");
    }
    if( c==COL_DURATION )
    {
      return UbClient.LOCALES.getString("auctions.ContractDesc");
    }

    return null;
  }

  /**
   * All five columns report true, and each has a matching comparator in sortByColumn.
   */
  public boolean isSortable(int c)
  {
    if( c==COL_NAME )
    {
      return true;
    }
    else if( c==COL_TEAM )
    {
      return true;
    }
    else if( c==COL_PRICE )
    {
      return true;
    }
    else if( c==COL_SALARY )
    {
      return true;
    }
    else if( c==COL_DURATION )
    {
      return true;
    }
    return false;
  }

  /**
   * The comparator is static and shared by all instances, so its order is set here on every call
   * before sorting.
   */
  public void sortByColumn(int c,boolean isAscending)
  {
    super.sortByColumn(c,isAscending);

    EnhancedTableModelComparator comp=null;
    if( c==COL_NAME )
    {
      comp=COMPARATOR_NAME;
    }
    if( c==COL_TEAM )
    {
      comp=COMPARATOR_TEAM;
    }
    if( c==COL_PRICE )
    {
      comp=COMPARATOR_PRICE;
    }
    if( c==COL_SALARY )
    {
      comp=COMPARATOR_SALARY;
    }
    if( c==COL_DURATION )
    {
      comp=COMPARATOR_DURATION;
    }
    if( comp!=null )
    {
      // 2 = ascending order, 3 = descending order
      if( isAscending )
      {
        comp.setSortOrder(2);
      }
      else
      {
        comp.setSortOrder(3);
      }
      // The sort is stable and done in place, and the full data-changed event below is needed
      // because row indexes now point to other players.
      Collections.sort(m_list,comp);

      fireTableDataChanged();
    }
  }

  public int getRowCount()
  {
    return m_list.size();
  }

  public Object getValueAt(int r,int c)
  {
    XmlPlayerAuctionIF player=(XmlPlayerAuctionIF)m_list.get(r);
    // The contract is read once per cell request and may be null; the three contract columns check
    // it before use.
    XmlPlayerContractIF contract=player.getXmlPlayerContract();
    switch( c )
    {
      // Column -1 returns the player object itself, so callers can find the player behind a sorted
      // row.
      case -1:
      {
        return player;
      }
      case COL_NAME:
      {
        return player.getShortName();
      }
      case COL_TEAM:
      {
        if( contract!=null )
        {
          return contract.getTeam();
        }
        return null;
      }
      case COL_PRICE:
      {
        // Built as amount, space and the localized "currency" word, for example 500 gives "500 "
        // followed by that word; the cell therefore holds text, not a number.
        return player.getMinimumAmount()+" "+UbClient.LOCALES.getString("currency");
      }
      case COL_SALARY:
      {
        if( contract!=null )
        {
          return contract.getSalary()+" "+UbClient.LOCALES.getString("currency");
        }
        return null;
      }
      case COL_DURATION:
      {
        if( contract!=null )
        {
          // The length is followed by the localized "seasons" word, for example 3 gives "3 "
          // followed by that word.
          return contract.getLength()+" "+UbClient.LOCALES.getString("seasons");
        }
        return null;
      }
      default:
      {
        return null;
      }
    }
  }

  /**
   * Left empty, since isCellEditable returns false for every cell.
   */
  public void setValueAt(Object value,int r,int c)
  {
  }

  public boolean isCellEditable(int rowIndex,int columnIndex)
  {
    return false;
  }

  /**
   * Player comparator based on player name
   */
  private static EnhancedTableModelComparator COMPARATOR_NAME=new PlayerComparatorName();

  /**
   * Player comparator based on player team
   */
  private static EnhancedTableModelComparator COMPARATOR_TEAM=new PlayerComparatorContractTeam();

  /**
   * Player comparator based on player salary
   */
  private static EnhancedTableModelComparator COMPARATOR_SALARY=new PlayerComparatorContractSalary();

  /**
   * Player comparator based on contract length
   */
  private static EnhancedTableModelComparator COMPARATOR_DURATION=new PlayerComparatorContractDuration();

  /**
   * Player comparator based on minimum price, then player code
   */
  private static EnhancedTableModelComparator COMPARATOR_PRICE=new EnhancedTableModelComparator()
  {
    // Subtracts the minimum amounts, and on a tie subtracts the codes, so equal prices still give
    // a fixed order. For example, prices 300 and 500 give -200, which puts the first player first
    // when ascending and second when descending.
    public int compare(Object o1,Object o2)
    {
      XmlPlayerAuctionIF itemA=(XmlPlayerAuctionIF)o1;
      XmlPlayerAuctionIF itemB=(XmlPlayerAuctionIF)o2;
      int result=itemA.getMinimumAmount()-itemB.getMinimumAmount();
      if( result==0 )
      {
        result=itemA.getCode()-itemB.getCode();
      }

      // Only order 2 keeps the result as is; 3 or any other value returns it negated.
      if( getSortOrder()==2 )
      {
        return result;
      }
      else
      {
        return -result;
      }
    }
  };
}
