/*
 * Single-row, two-column read-only model holding one salary cap fixed at construction: the first
 * cell is an empty string and the second is the cap as an Integer.
 */
package briviro.gui.client.team.panels.transfers;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;

class FutureSalaryCapTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel
{	
  private int m_cap;
	
  public FutureSalaryCapTableModel(int cap)
  {
    m_cap = cap;
  }
    
  public int getColumnCount() 
  {
    return 2;
  }
	
  public Class getColumnClass(int column) 
  {
    if (column == 0)
    {
      return String.class;
    }
    else
    {
      return Integer.class;
    }
  }
	
  public int getColumnWidth(int column)
  {
    if (column == 0)
    {
      return 180;
    }
    // Any column other than 0 gets 80.
    return 80;
  }
    
  public int getRowCount() 
  {
    // There is one row whatever the cap value.
    return 1;
  }
	
  public Object getValueAt(int rowIndex, int columnIndex) 
  {
    if (columnIndex ==0)
    {
      return "";
    }
    return new Integer(m_cap);
  }
}
