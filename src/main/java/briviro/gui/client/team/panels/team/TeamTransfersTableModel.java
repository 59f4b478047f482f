/*
 * Backs the team transfer table with one row per team player, showing the player's short name,
 * whether the player is offered for transfer, and the asking price. Each cell is computed on
 * demand from the team's players, the report's open auctions and the pending transfer orders, so
 * no row data is cached. Edits write straight into the transfer orders. Because the model listens
 * to the orders file, any change there refreshes the whole table. From day 11 on, players whose
 * contract length is 1 can no longer have their transfer state toggled.
 */
package briviro.gui.client.team.panels.team;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.orders.OrdersFile;
import briviro.gui.client.team.orders.TransferOrdersIF;
import briviro.xml.ZipXmlReport;
import briviro.xml.auctions.XmlAuctionsIF;
import briviro.xml.auctions.XmlPlayerAuctionIF;
import briviro.xml.team.XmlPlayerIF;
import briviro.xml.team.XmlTeamIF;

public class TeamTransfersTableModel
    extends AbstractEnhancedTableModel
    implements ChangeListener, EnhancedTableModel
{

    private ZipXmlReport _report;

    private OrdersFile _orders;

    private XmlTeamIF _team;

    private XmlAuctionsIF _auctions;

    private TransferOrdersIF _transfers;

    /**
     * False once the report's current day is 11 or later; isCellEditable then locks the transfer
     * column for players on a contract of length 1.
     */
    private boolean _transfersEnabled;

    protected static final int COL_PLAYER = 0;

    protected static final int COL_TRANSFER = 1;

    protected static final int COL_PRICE = 2;

    private String[] _columnNames;

    public TeamTransfersTableModel(ZipXmlReport report, OrdersFile orders)
    {
        this._report = report;
        this._orders = orders;
        // Registering here makes stateChanged refresh the table whenever the orders file fires a
        // change.
        this._orders.addChangeListener(this);
        this._team = report.getTeam();
        this._auctions = report.getAuctions();
        this._transfers = orders.getTransferOrders();

        this._transfersEnabled = true;
        if (report.getGeneral().getCurrentDay() >= 11)
        {
            this._transfersEnabled = false;
        }

        // Array order follows the COL_ constants, and the array length is what getColumnCount
        // reports.
        this._columnNames = new String[3];
        this._columnNames[COL_PLAYER] = UbClient.LOCALES.getString("team.Player");
        this._columnNames[COL_TRANSFER] = UbClient.LOCALES.getString("team.TransferStatus");
        this._columnNames[COL_PRICE] = UbClient.LOCALES.getString("team.TransferPrice");
    }

    public int getColumnWidth(int column)
    {
        if (column == COL_PLAYER)
            return 150;
        else if (column == COL_TRANSFER)
            return 150;
        else if (column == COL_PRICE)
            return 150;

        return 0;
    }

    public String getColumnName(int column)
    {
        return this._columnNames[column];
    }

    public Class getColumnClass(int column)
    {
        if (column == COL_PLAYER)
            return java.lang.String.class;
        else if (column == COL_TRANSFER)
            return java.lang.Boolean.class;
        else if (column == COL_PRICE)
            return java.lang.Integer.class;

        return java.lang.String.class;
    }

    public int getColumnCount()
    {
        return this._columnNames.length;
    }

    public String getColumnTooltip(int column)
    {
        return null;
    }

    public boolean isSortable(int column)
    {
        return false;
    }

    public int getSortColumn()
    {
        return -1;
    }

    public int getSortOrder()
    {
        return 1;
    }

    public void sortByColumn(int column, boolean isAscending)
    {
    }

    public int getRowCount()
    {
        return _team.getNumberOfPlayers();
    }

    /**
     * Looks up the player, its auction and its pending order again for every cell, so all three
     * columns of a row agree with the current orders.
     */
    public Object getValueAt(int row, int column)
    {
        XmlPlayerIF player = this._team.getXmlPlayer(row);
        XmlPlayerAuctionIF auction = this._auctions.getXmlPlayerAuctionByCode(player.getCode());
        int amount = this._transfers.getTransferListAmount(player.getCode());
        boolean removed = this._transfers.isTransferToBeRemoved(player.getCode());

        switch (column)
        {
        case COL_PLAYER:
            return player.getShortName();

        case COL_TRANSFER:
            // A pending list amount wins; otherwise a player already at auction counts as
            // transferable unless its removal is pending. Example: amount 0, auction present, not
            // removed gives TRUE.
            if (amount > 0)
                return Boolean.TRUE;
            else if (auction == null)
                return Boolean.FALSE;
            else
                return new Boolean(!removed);

        case COL_PRICE:
            // Price follows the same order: the pending amount, else the auction minimum, else
            // null for an empty cell. In the auction branch, a pending removal gives null.
            // Example: amount 0 with an auction minimum of 1200 shows 1200.
            if (auction == null)
            {
                if (amount > 0)
                    return new Integer(amount);
                else
                    return null;
            }
            else
            {
                if (removed)
                    return null;
                else if (amount > 0)
                    return new Integer(amount);
                else
                    return new Integer(auction.getMinimumAmount());
            }

        default:
            return null;
        }

    }

    /**
     * The transfer column is editable except for players with contract length 1 once the day limit
     * has passed. The price column is editable only while the row shows as transferable.
     */
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        if (columnIndex == COL_TRANSFER)
        {
            XmlPlayerIF player = this._team.getXmlPlayer(rowIndex);
            if (player.getXmlPlayerContract().getLength() == 1)
            {
                return this._transfersEnabled;
            }
            else
            {
                return true;
            }
        }
        else if (columnIndex == COL_PRICE)
        {
            // Reuses getValueAt, so the price lock matches exactly what the transfer column
            // displays.
            boolean transferable = ((Boolean) getValueAt(rowIndex, COL_TRANSFER)).booleanValue();
            return transferable;
        }

        return false;
    }

    /**
     * Receives a Boolean from the transfer combo editor, or an Integer for the price column.
     */
    public void setValueAt(Object value, int row, int column)
    {
        XmlPlayerIF player = this._team.getXmlPlayer(row);
        if (column == COL_TRANSFER)
        {
            boolean transferable = ((Boolean) value).booleanValue();
            if (transferable)
            {
                XmlPlayerAuctionIF auction = this._auctions.getXmlPlayerAuctionByCode(player.getCode());
                int amount = this._transfers.getTransferListAmount(player.getCode());
                // Switching on always stores a price: the pending amount, else the auction
                // minimum, else 1.
                if (amount > 0)
                {
                    this._transfers.addTranferListPlayer(player.getCode(), amount);
                }
                else if (auction != null)
                {
                    this._transfers.addTranferListPlayer(player.getCode(), auction.getMinimumAmount());
                }
                else
                {
                    this._transfers.addTranferListPlayer(player.getCode(), 1);
                }
            }
            else
            {
                this._transfers.removeTransferListPlayer(player.getCode());
            }

            // Repaints the row so the price column follows the new transfer state.
            this.fireTableRowsUpdated(row, row);
        }
        else if (column == COL_PRICE)
        {
            int amount = ((Integer) value).intValue();
            // Zero or negative prices are ignored, leaving the earlier order as it was.
            if (amount > 0)
            {
                this._transfers.addTranferListPlayer(player.getCode(), amount);
            }
        }

    }

    /***************************************
     * StateChanged
     */
    public void stateChanged(ChangeEvent e)
    {

        // Any orders change can affect any row, so the whole table is refreshed rather than single
        // rows.
        this.fireTableDataChanged();

    }

}
