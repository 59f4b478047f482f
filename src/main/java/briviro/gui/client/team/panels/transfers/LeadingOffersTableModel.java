/*
 * Lists the end-of-contract auctions where a given team holds the current contract offer, showing
 * the player's name and the offered salary. The constructor stores the team code and auctions and
 * then builds a list of player codes. Each cell read resolves a code back to its auction through
 * getXmlEndOfContractAuctionByCode. The list reflects the auctions only as of the last build.
 */
package briviro.gui.client.team.panels.transfers;

import lefebvre.tools.collections.IntList;
import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;

import briviro.gui.client.team.orders.TransferOrdersIF;
import briviro.xml.auctions.XmlAuctionsIF;
import briviro.xml.auctions.XmlEndOfContractAuctionIF;

class LeadingOffersTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel
{	
  private int                   m_team;
  private XmlAuctionsIF         m_auctions;
  private IntList               m_players;
  private TransferOrdersIF      m_orders;

  public LeadingOffersTableModel(int teamCode, XmlAuctionsIF auctions, TransferOrdersIF orders)
  {
    m_team     = teamCode;
    m_auctions = auctions;
    m_orders   = orders;
    buildPlayersList();
  }

  /**
   * Reuses the list on later calls and clears it, so a rebuild starts empty rather than appending
   * duplicates.
   */
  private void buildPlayersList()
  {
    if (m_players == null) 
    {
      m_players = new IntList();
    }
    else
    {
      m_players.removeAllElements();
    }
    for (int i = 0; i < m_auctions.getNumberOfEndOfContractAuctions(); i++)
    {
      XmlEndOfContractAuctionIF player = m_auctions.getXmlEndOfContractAuction(i);
      // Auctions without an offer are skipped before getXmlContractOffer is read.
      if (player.hasXmlContractOffer())
      {
      	if (player.getXmlContractOffer().getTeamCode() == m_team)
      	{
          m_players.add(player.getCode());
        }
      }
    }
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
    return 80;
  }
	
  public int getRowCount() 
  {
    // An empty list still reports one row, whose cells getValueAt returns as null.
    if (m_players.size() > 0)
    {
      return m_players.size();
    }
    return 1;
  }
    
  public Object getValueAt(int rowIndex, int columnIndex) 
  {
    if (m_players.size() == 0)
    {
      return null;
    }
    // Each read looks the auction up again by its stored code rather than by list position.
    XmlEndOfContractAuctionIF player = m_auctions.getXmlEndOfContractAuctionByCode(m_players.item(rowIndex));
    if (columnIndex == 0)
    {
      return player.getShortName();
    }
    // The salary comes from the current offer, not from the player's existing contract.
    return new Integer(player.getXmlContractOffer().getSalary());
  }
}
