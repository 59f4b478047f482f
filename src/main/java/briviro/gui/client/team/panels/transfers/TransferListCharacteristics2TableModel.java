/*
 * Backs a read-only Swing table with one row per auctioned player, showing the short name, memory
 * and ten approximated characteristics. Its 12 columns are taken from localized header, tooltip
 * and width lookups keyed by the COL_ constants. The list given to the constructor is kept as is.
 * Sorting reorders that list in place with a per-column comparator and then fires a full
 * data-changed event, so the view reads rows again through getValueAt in the new order.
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
import briviro.xml.auctions.XmlPlayerAuctionIF;

/**
 * Each row index is a position in m_list, so it only points to the same player until the next
 * sortByColumn call.
 */
class TransferListCharacteristics2TableModel extends AbstractEnhancedTableModel implements EnhancedTableModel
{
  /**
   * Every element is cast to XmlPlayerAuctionIF in getValueAt, so any other element type fails
   * with ClassCastException when its row is read; the list is the caller's own object, so sorting
   * here also reorders it for the caller.
   */
  private ArrayList m_list;

  /**
   * Column indexes double as positions in _columnNames, so the twelve constants must stay
   * contiguous from 0 to 11.
   */
  private static final int COL_NAME=0;

  private static final int COL_MEMORY=1;

  private static final int COL_INITIATIVE=2;

  private static final int COL_DODGE=3;

  private static final int COL_INTERCEPT=4;

  private static final int COL_COMBAT=5;

  private static final int COL_STRENGTH=6;

  private static final int COL_ENDURANCE=7;

  private static final int COL_TOUGHNESS=8;

  private static final int COL_SHOOT=9;

  private static final int COL_PASS=10;

  private static final int COL_INFLUENCE=11;

  /**
   * The array length is the column count reported by getColumnCount, so its size is what decides
   * how many columns the table shows.
   */
  private String[] _columnNames;

  TransferListCharacteristics2TableModel(ArrayList data)
  {
    m_list=data;

    // The size 12 must match the number of COL_ constants; adding a column means raising it and
    // filling the new slot, or getColumnName returns null for that index.
    _columnNames=new String[12];
    _columnNames[COL_NAME]=UbClient.LOCALES.getString("player.Name");
    _columnNames[COL_MEMORY]=UbClient.LOCALES.getString("player.MemoryAbbrev");
    _columnNames[COL_INITIATIVE]=UbClient.LOCALES.getString("player.InitiativeAbbrev");
    _columnNames[COL_DODGE]=UbClient.LOCALES.getString("player.DodgeAbbrev");
    _columnNames[COL_INTERCEPT]=UbClient.LOCALES.getString("player.InterceptionAbbrev");
    _columnNames[COL_COMBAT]=UbClient.LOCALES.getString("player.CombatAbbrev");
    _columnNames[COL_STRENGTH]=UbClient.LOCALES.getString("player.StrengthAbbrev");
    _columnNames[COL_ENDURANCE]=UbClient.LOCALES.getString("player.EnduranceAbbrev");
    _columnNames[COL_TOUGHNESS]=UbClient.LOCALES.getString("player.ToughnessAbbrev");
    _columnNames[COL_SHOOT]=UbClient.LOCALES.getString("player.ShootAbbrev");
    _columnNames[COL_PASS]=UbClient.LOCALES.getString("player.PassAbbrev");
    _columnNames[COL_INFLUENCE]=UbClient.LOCALES.getString("player.InfluenceAbbrev");
  }

  /**
   * Returns the localized "auctions.Characteristics" text instead of the default object
   * description, so any component that shows the model as text shows that label.
   */
  public String toString()
  {
    return UbClient.LOCALES.getString("auctions.Characteristics");
  }

  /**
   * No range check: an index outside 0 to 11 throws ArrayIndexOutOfBoundsException.
   */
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
   * Name gets 100, memory 40 and each of the ten approximated characteristics 39; any other index
   * gets 0.
   */
  public int getColumnWidth(int c)
  {
    if( c==COL_NAME )
    {
      return 100;
    }
    if( c==COL_MEMORY )
    {
      return 40;
    }
    if( c==COL_INITIATIVE )
    {
      return 39;
    }
    if( c==COL_DODGE )
    {
      return 39;
    }
    if( c==COL_INTERCEPT )
    {
      return 39;
    }
    if( c==COL_COMBAT )
    {
      return 39;
    }
    if( c==COL_STRENGTH )
    {
      return 39;
    }
    if( c==COL_ENDURANCE )
    {
      return 39;
    }
    if( c==COL_TOUGHNESS )
    {
      return 39;
    }
    if( c==COL_SHOOT )
    {
      return 39;
    }
    if( c==COL_PASS )
    {
      return 39;
    }
    if( c==COL_INFLUENCE )
    {
      return 39;
    }

    return 0;
  }

  /**
   * Tooltips use the full keys (for example "player.Memory" or "player.DodgeAppx") where the
   * headers use the "Abbrev" keys; any other index gives null.
   */
  public String getColumnTooltip(int c)
  {
    if( c==COL_NAME )
    {
      return UbClient.LOCALES.getString("player.Name");
    }
    if( c==COL_MEMORY )
    {
      return UbClient.LOCALES.getString("player.Memory");
    }
    if( c==COL_INITIATIVE )
    {
      return UbClient.LOCALES.getString("player.InitiativeAppx");
    }
    if( c==COL_DODGE )
    {
      return UbClient.LOCALES.getString("player.DodgeAppx");
    }
    if( c==COL_INTERCEPT )
    {
      return UbClient.LOCALES.getString("player.InterceptionAppx");
    }
    if( c==COL_COMBAT )
    {
      return UbClient.LOCALES.getString("player.CombatAppx");
    }
    if( c==COL_STRENGTH )
    {
      return UbClient.LOCALES.getString("player.StrengthAppx");
    }
    if( c==COL_ENDURANCE )
    {
      return UbClient.LOCALES.getString("player.EnduranceAppx");
    }
    if( c==COL_TOUGHNESS )
    {
      return UbClient.LOCALES.getString("player.ToughnessAppx");
    }
    if( c==COL_SHOOT )
    {
      return UbClient.LOCALES.getString("player.ShootAppx");
    }
    if( c==COL_PASS )
    {
      return UbClient.LOCALES.getString("player.PassAppx");
    }
    if( c==COL_INFLUENCE )
    {
      return UbClient.LOCALES.getString("player.InfluenceAppx");
    }

    return null;
  }

  /**
   * All twelve columns report true, so every column that sortByColumn can map to a comparator is
   * offered for sorting; any other index gives false.
   */
  public boolean isSortable(int c)
  {
    if( c==COL_NAME )
    {
      return true;
    }
    else if( c==COL_MEMORY )
    {
      return true;
    }
    else if( c==COL_INITIATIVE )
    {
      return true;
    }
    else if( c==COL_DODGE )
    {
      return true;
    }
    else if( c==COL_INTERCEPT )
    {
      return true;
    }
    else if( c==COL_COMBAT )
    {
      return true;
    }
    else if( c==COL_STRENGTH )
    {
      return true;
    }
    else if( c==COL_ENDURANCE )
    {
      return true;
    }
    else if( c==COL_TOUGHNESS )
    {
      return true;
    }
    else if( c==COL_SHOOT )
    {
      return true;
    }
    else if( c==COL_PASS )
    {
      return true;
    }
    else if( c==COL_INFLUENCE )
    {
      return true;
    }
    return false;
  }

  /**
   * Calls the superclass first, then picks the comparator whose column matches c. The comparators
   * are static, so one instance serves every model of this class, and the order set here stays on
   * that shared object until the next call.
   */
  public void sortByColumn(int c,boolean isAscending)
  {
    super.sortByColumn(c,isAscending);

    EnhancedTableModelComparator comp=null;
    if( c==COL_NAME )
    {
      comp=COMPARATOR_NAME;
    }
    if( c==COL_MEMORY )
    {
      comp=COMPARATOR_MEMORY;
    }
    if( c==COL_INITIATIVE )
    {
      comp=COMPARATOR_INITIATIVE;
    }
    if( c==COL_DODGE )
    {
      comp=COMPARATOR_DODGE;
    }
    if( c==COL_INTERCEPT )
    {
      comp=COMPARATOR_INTERCEPT;
    }
    if( c==COL_COMBAT )
    {
      comp=COMPARATOR_COMBAT;
    }
    if( c==COL_STRENGTH )
    {
      comp=COMPARATOR_STRENGTH;
    }
    if( c==COL_ENDURANCE )
    {
      comp=COMPARATOR_ENDURANCE;
    }
    if( c==COL_TOUGHNESS )
    {
      comp=COMPARATOR_TOUGHNESS;
    }
    if( c==COL_SHOOT )
    {
      comp=COMPARATOR_SHOOT;
    }
    if( c==COL_PASS )
    {
      comp=COMPARATOR_PASS;
    }
    if( c==COL_INFLUENCE )
    {
      comp=COMPARATOR_INFLUENCE;
    }
    // An index with no comparator leaves the list untouched and fires no event.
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
      // Collections.sort is stable, so players that compare equal keep the order they had from the
      // previous sort.
      Collections.sort(m_list,comp);

      // A full data-changed event is needed because every row index may now map to a different
      // player.
      fireTableDataChanged();
    }
  }

  /**
   * Name and memory get null, and all ten characteristic columns share the single
   * RENDERER_CHARATERISTIC instance of this model.
   */
  public TableCellRenderer getColumnRenderer(int c)
  {
    if( c==COL_NAME || c==COL_MEMORY)
    {
      return null;
    }
    return RENDERER_CHARATERISTIC;
  }

  public int getRowCount()
  {
    return m_list.size();
  }

  /**
   * Column -1 is outside the visible columns and returns the whole player object, so callers can
   * fetch the player behind a row in the current sort order.
   */
  public Object getValueAt(int r,int c)
  {
    XmlPlayerAuctionIF player=(XmlPlayerAuctionIF)m_list.get(r);
    switch( c )
    {
      case -1:
      {
        return player;
      }
      case COL_NAME:
      {
        return player.getShortName();
      }
      case COL_MEMORY:
      {
        // Memory is turned into text by concatenation, for example 7 becomes "7", while the
        // characteristic columns below return boxed Integer values for the shared renderer.
        return player.getMemory()+"";
      }
      case COL_INITIATIVE:
      {
        return new Integer(player.getInitiativeApx());
      }
      case COL_DODGE:
      {
        return new Integer(player.getDodgeApx());
      }
      case COL_INTERCEPT:
      {
        return new Integer(player.getInterceptApx());
      }
      case COL_COMBAT:
      {
        return new Integer(player.getCombatApx());
      }
      case COL_STRENGTH:
      {
        return new Integer(player.getStrengthApx());
      }
      case COL_ENDURANCE:
      {
        return new Integer(player.getEnduranceApx());
      }
      case COL_TOUGHNESS:
      {
        return new Integer(player.getToughnessApx());
      }
      case COL_SHOOT:
      {
        return new Integer(player.getShootApx());
      }
      case COL_PASS:
      {
        return new Integer(player.getPassApx());
      }
      case COL_INFLUENCE:
      {
        return new Integer(player.getInfluenceApx());
      }
      default:
      {
        return null;
      }
    }
  }

  /**
   * Left empty, which matches isCellEditable returning false for every cell.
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
   * Player comparator based on player memory
   */
  private static EnhancedTableModelComparator COMPARATOR_MEMORY=new PlayerComparatorMemory();

  /**
   * Player comparator based on player initiative
   */
  private static EnhancedTableModelComparator COMPARATOR_INITIATIVE=new PlayerComparatorInitiativeApx();

  /**
   * Each comparator is created once when the class is initialized and shared by all instances, so
   * sortByColumn must set its order before every sort.
   */
  private static EnhancedTableModelComparator COMPARATOR_DODGE=new PlayerComparatorDodgeApx();

  private static EnhancedTableModelComparator COMPARATOR_INTERCEPT=new PlayerComparatorInterceptApx();

  /**
   * Player comparator based on player combat
   */
  private static EnhancedTableModelComparator COMPARATOR_COMBAT=new PlayerComparatorCombatApx();

  private static EnhancedTableModelComparator COMPARATOR_STRENGTH=new PlayerComparatorStrengthApx();

  private static EnhancedTableModelComparator COMPARATOR_ENDURANCE=new PlayerComparatorEnduranceApx();

  private static EnhancedTableModelComparator COMPARATOR_TOUGHNESS=new PlayerComparatorToughnessApx();

  private static EnhancedTableModelComparator COMPARATOR_SHOOT=new PlayerComparatorShootApx();

  private static EnhancedTableModelComparator COMPARATOR_PASS=new PlayerComparatorPassApx();

  private static EnhancedTableModelComparator COMPARATOR_INFLUENCE=new PlayerComparatorInfluenceApx();

  /**
   * Unlike the comparators, the renderer is an instance field, so each model builds its own and
   * reuses it for all ten characteristic columns.
   */
  private TableCellRenderer RENDERER_CHARATERISTIC=new CharacteristicEvalutationTableCellRenderer();
}
