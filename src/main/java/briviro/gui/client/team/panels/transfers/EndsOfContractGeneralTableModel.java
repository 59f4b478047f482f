/*
 * Table model that shows end-of-contract auction entries from the inherited m_list as six
 * read-only columns: a compensation star, then name, country, age, contract team and contract
 * salary. Headers and tooltips are localized through UbClient.LOCALES and chosen by the COL_ index
 * constants. sortByColumn first calls the superclass step. For the five sortable columns it then
 * reorders m_list in place with a static comparator and fires a full data change, so the view
 * reads every cell again through getValueAt. Only the country column gets a custom renderer.
 */
package briviro.gui.client.team.panels.transfers;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.ImageIcon;
import javax.swing.table.TableCellRenderer;

import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.gui.client.ImageLoader;
import briviro.gui.client.UbClient;
import briviro.gui.client.team.panels.comparators.PlayerComparatorAge;
import briviro.gui.client.team.panels.comparators.PlayerComparatorContractSalary;
import briviro.gui.client.team.panels.comparators.PlayerComparatorContractTeam;
import briviro.gui.client.team.panels.comparators.PlayerComparatorCountry;
import briviro.gui.client.team.panels.comparators.PlayerComparatorName;
import briviro.gui.client.team.panels.renderers.CountryTableCellRenderer;
import briviro.xml.auctions.XmlEndOfContractAuctionIF;

class EndsOfContractGeneralTableModel extends EndOfContractAbstractTableModel
{
  /**
   * Column indexes also serve as positions in _columnNames, so each must be unique and below the
   * array length of six.
   */
  private static final int COL_PROTECTED      = 0;
  private static final int COL_NAME           = 1;
  private static final int COL_COUNTRY        = 2;
  private static final int COL_AGE            = 3;
  private static final int COL_TEAM           = 4;
  private static final int COL_SALARY         = 5;
    
  private String[] _columnNames;

  EndsOfContractGeneralTableModel(ArrayList data)
  {
    super(data);
    // The array size must match the number of COL_ constants, because getColumnCount reports its
    // length.
    _columnNames = new String[6];
    _columnNames[COL_PROTECTED] = " ";
    _columnNames[COL_NAME]      = UbClient.LOCALES.getString("player.Name");
    _columnNames[COL_COUNTRY]   = UbClient.LOCALES.getString("player.CountryAbbrev");
    _columnNames[COL_AGE]       = UbClient.LOCALES.getString("player.Age");
    _columnNames[COL_TEAM]      = UbClient.LOCALES.getString("auctions.TeamAbbrev");
    _columnNames[COL_SALARY]    = UbClient.LOCALES.getString("auctions.SalaryAbbrev");
  }

  /**
   * Returns a localized label instead of an object description, so any component that prints the
   * model through toString shows that label.
   */
  public String toString()
  {
    return UbClient.LOCALES.getString("auctions.General");
  }
    
  public String getColumnName(int column) 
  {
    // There is no bounds check: an index outside 0..5 throws ArrayIndexOutOfBoundsException.
    return _columnNames[column];
  }
    
  public int getColumnCount() 
  {
    return _columnNames.length;
  }

  public Class getColumnClass(int column)
  {
    // Only column 0 reports Icon, which matches the ImageIcon that getValueAt returns there. Every
    // other column, country included, is reported as String.
    if (column == COL_PROTECTED)
    {
      return javax.swing.Icon.class;
    }
    else
    {
      return String.class;
    }
  }
    
  /**
   * Unknown indexes get a width of 0.
   */
  public int getColumnWidth(int column)
  {
    if (column == COL_PROTECTED)
    {
      return 20;
    }
    else if (column == COL_NAME)
    {
      return 140;
    }
    else if (column == COL_COUNTRY)
    {
      return 100;
    }
    else if (column == COL_AGE)
    {
      return 40;
    }
    else if (column == COL_TEAM)
    {
      return 160;
    }
    else if (column == COL_SALARY)
    {
      return  70;
    }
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
    else if (column == COL_COUNTRY)
    {
      return UbClient.LOCALES.getString("player.CountryDesc");
    }
    else if (column == COL_AGE)
    {
      return UbClient.LOCALES.getString("player.Age");
    }
    else if (column == COL_TEAM)
    {
      return UbClient.LOCALES.getString("auctions.TeamDesc");
    }
    else if (column == COL_SALARY)
    {
      return UbClient.LOCALES.getString("auctions.SalaryOldDesc");
    }
    // Indexes outside the six columns get no tooltip.
    return null;
  }

  /**
   * The icon column is the only one of the six that is left out; unknown indexes also return
   * false.
   */
  public boolean isSortable(int column)
  {
    if (column == COL_NAME)
    {
      return true;
    }
    else if (column == COL_COUNTRY)
    {
      return true;
    }
    else if (column == COL_AGE)
    {
      return true;
    }
    else if(column == COL_TEAM)
    {
      return true;
    }
    else if (column == COL_SALARY)
    {
      return true;
    }
    return false;
  }

  public void sortByColumn(int column, boolean isAscending)
  {
    // The superclass step runs for every column before any reordering, including columns that have
    // no comparator here.
    super.sortByColumn(column, isAscending);

    // The column constants are distinct, so at most one of these assignments happens. An
    // unsortable column leaves comp null, and the list is neither sorted nor refreshed.
    EnhancedTableModelComparator comp = null;
    if (column == COL_NAME)
    {
      comp = COMPARATOR_NAME;
    }
    if (column == COL_COUNTRY)
    {
      comp = COMPARATOR_COUNTRY;
    }
    if (column == COL_AGE)
    {
      comp = COMPARATOR_AGE;
    }    
    if (column == COL_TEAM)
    {
      comp = COMPARATOR_TEAM;
    }
    if (column == COL_SALARY)
    {
      comp = COMPARATOR_SALARY;
    }

    // The comparators are static and shared by all instances, so the order is set just before each
    // sort rather than once.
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
      // The sort rearranges m_list itself, so row indexes keep the new order until the next sort.
      Collections.sort(m_list, comp);
      fireTableDataChanged();
    }
  }

  public TableCellRenderer getColumnRenderer(int column)
  {
    // Every other column gets null.
    if (column == COL_COUNTRY)
    {
      return RENDERER_COUNTRY;
    }
    return null;
  }

  public int getRowCount() 
  {
    return m_list.size();
  }

  public Object getValueAt(int rowIndex, int columnIndex) 
  {
    // Throws if rowIndex is out of range or the element is not an XmlEndOfContractAuctionIF.
    XmlEndOfContractAuctionIF player = (XmlEndOfContractAuctionIF) m_list.get(rowIndex);	
    switch (columnIndex)
    {
      // Index -1 is not a displayed column; it returns the whole row object for callers that need
      // the auction record rather than a cell.
      case -1:
      {
        return player;
      }
      case COL_PROTECTED:
      {
        // A new ImageIcon is built on each call for flagged players; unflagged players get null.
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
      case COL_COUNTRY:
      {
      	return player.getCountry();
      }
      case COL_AGE:
      {
      	// Example: age 25 with the localized word "years" gives "25 years".
      	return new StringBuffer().append(player.getAge()).append(" ").append(UbClient.LOCALES.getString("player.years")).toString();
      }
      case COL_TEAM:
      {
      	// Both team and salary come from the player's contract object, not from the auction
      	// itself.
      	return player.getXmlPlayerContract().getTeam();
      }
      case COL_SALARY:
      {
      	// Example: salary 1200 with a currency string "$" gives "1200 $".
      	return new StringBuffer().append(player.getXmlPlayerContract().getSalary()).append(" ").append(UbClient.LOCALES.getString("currency")).toString();
      }
    }
    // Unknown column indexes fall through to null.
    return null;
  }

  /**
   * Intentionally empty, because isCellEditable returns false for every cell.
   */
  public void setValueAt(Object value, int rowIndex, int columnIndex)
  {
  }

  public boolean isCellEditable(int rowIndex, int columnIndex)
  {
    return false;
  }

  /**
   * These comparators are created once per class and shared by every instance; sortByColumn
   * changes their sort order on each use.
   */
  private static EnhancedTableModelComparator COMPARATOR_NAME     = new PlayerComparatorName();
  private static EnhancedTableModelComparator COMPARATOR_AGE      = new PlayerComparatorAge();
  private static EnhancedTableModelComparator COMPARATOR_COUNTRY  = new PlayerComparatorCountry();
  private static EnhancedTableModelComparator COMPARATOR_TEAM     = new PlayerComparatorContractTeam();
  private static EnhancedTableModelComparator COMPARATOR_SALARY   = new PlayerComparatorContractSalary();
  /**
   * Unlike the comparators, the renderer is a per-instance field.
   */
  private TableCellRenderer                   RENDERER_COUNTRY    = new CountryTableCellRenderer();
}
