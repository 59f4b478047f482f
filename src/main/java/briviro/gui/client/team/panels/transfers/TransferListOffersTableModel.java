/*
 * Backs an editable two-column Swing table of the transfer-list offers stored in a
 * TransferOrdersIF: each row is one offer, showing the player's short name and the offered amount.
 * The row count and each offer are read from the orders object on every call, and the player is
 * looked up by code in the auctions data. A change listener added in the constructor refreshes the
 * whole table whenever the orders report a change. Editing the offer cell writes back to the
 * orders, where 0 cancels the offer and an amount below the player's minimum is ignored.
 */
package briviro.gui.client.team.panels.transfers;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.orders.TransferOrdersIF;
import briviro.xml.auctions.XmlAuctionsIF;
import briviro.xml.auctions.XmlPlayerAuctionIF;

class TransferListOffersTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel
{
  private XmlAuctionsIF _data;

  private TransferOrdersIF _orders;

  protected static final int COL_NAME=0;

  protected static final int COL_OFFER=1;

  private String[] _columnNames;

  TransferListOffersTableModel(TransferOrdersIF orders,XmlAuctionsIF data)
  {
    _data=data;
    _orders=orders;
    // Both the row count and the cell contents come from the orders, so any change event there
    // must redraw every row.
    _orders.addChangeListener(new ChangeListener()
    {
      public void stateChanged(ChangeEvent event)
      {
        fireTableDataChanged();
      }
    });

    _columnNames=new String[2];
    _columnNames[COL_NAME]=UbClient.LOCALES.getString("player.Name");
    _columnNames[COL_OFFER]=UbClient.LOCALES.getString("auctions.OfferAbbrev");
  }

  public String getColumnName(int c)
  {
    return _columnNames[c];
  }

  public int getColumnCount()
  {
    return _columnNames.length;
  }

  /**
   * The offer column reports Integer because setValueAt casts the edited value to Integer; Swing's
   * JTable also picks a number editor for Number column classes.
   */
  public Class getColumnClass(int c)
  {
    if( c==COL_OFFER )
    {
      return Integer.class;
    }
    return String.class;
  }

  public int getColumnWidth(int c)
  {
    if( c==COL_NAME )
    {
      return 100;
    }
    if( c==COL_OFFER )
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
    if( c==COL_OFFER )
    {
      return UbClient.LOCALES.getString("auctions.OfferDesc");
    }

    return null;
  }

  /**
   * Sorting is turned off, so rows always follow the order of the orders object, and the empty
   * sortByColumn below matches that.
   */
  public boolean isSortable(int column)
  {
    return false;
  }

  public void sortByColumn(int column,boolean isAscending)
  {
  }

  public int getRowCount()
  {
    return _orders.getNumberOfTransferListOffers();
  }

  public Object getValueAt(int r,int c)
  {
    // offer[0] is the player code, offer[1] the offered amount
    int[] offer=_orders.getTransferListOffer(r);
    // The offer array holds the player code at index 0 and the amount at index 1; the code is also
    // what setValueAt uses to cancel or add.
    int code=offer[0];
    int amount=offer[1];
    XmlPlayerAuctionIF player=_data.getXmlPlayerAuctionByCode(code);
    switch( c )
    {
      case COL_NAME:
      {
        return player.getShortName();
      }
      case COL_OFFER:
      {
        return new Integer(amount);
      }
      default:
      {
        return null;
      }
    }
  }

  /**
   * Only the offer column is written. For example, with a minimum of 500, entering 600 calls
   * addTransferListOffer(code, 600), entering 0 cancels the offer, and entering 400 changes
   * nothing, so the old amount shows again on redraw.
   */
  public void setValueAt(Object value,int r,int c)
  {
    if( c==COL_OFFER )
    {
      int[] offer=_orders.getTransferListOffer(r);
      int code=offer[0];
      int amount=((Integer)value).intValue();
      if( amount==0 )
      {
        _orders.cancelTransferListOffer(code);
      }
      else
      {
        XmlPlayerAuctionIF auction=_data.getXmlPlayerAuctionByCode(code);
        if( amount>=auction.getMinimumAmount() )
        {
          _orders.addTransferListOffer(code,amount);
        }
      }
    }
  }

  /**
   * Only the offer column can be edited; the name is always read-only.
   */
  public boolean isCellEditable(int r,int c)
  {
    if( c==COL_OFFER )
    {
      return true;
    }
    return false;
  }
}
