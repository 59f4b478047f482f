/*
 * Lists the pending amateur offers held in the transfer orders, one row each, with the player's
 * short name, the contract duration and the offered salary. Every cell is read from the orders on
 * demand, and the name comes from the amateur auction with the offer's code. Duration and salary
 * edits rewrite the whole offer through addAmateurOffer, and a salary of 0 cancels it. The
 * anonymous listener refreshes the table whenever the orders change.
 */
package briviro.gui.client.team.panels.transfers;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.orders.TransferOrdersIF;
import briviro.xml.auctions.XmlAmateurAuctionIF;
import briviro.xml.auctions.XmlAuctionsIF;

class AmateurOffersTableModel
    extends AbstractEnhancedTableModel
    implements EnhancedTableModel
{

    /**
     * Auction data, used only to turn an offer's player code into a name.
     */
    private XmlAuctionsIF _data;

    private TransferOrdersIF _orders;

    protected static final int COL_NAME = 0;

    protected static final int COL_DURATION = 1;

    protected static final int COL_SALARY = 2;

    private String[] _columnNames;

    AmateurOffersTableModel(TransferOrdersIF orders, XmlAuctionsIF data)
    {
        _data = data;
        _orders = orders;

        // Listen to orders

        this._orders.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent event)
            {
                AmateurOffersTableModel.this.fireTableDataChanged();
            }
        });

        // Headers

        _columnNames = new String[3];
        this._columnNames[COL_NAME] = UbClient.LOCALES.getString("player.Name");
        this._columnNames[COL_DURATION] = UbClient.LOCALES.getString("auctions.DurationAbbrev");
        this._columnNames[COL_SALARY] = UbClient.LOCALES.getString("auctions.SalaryAbbrev");

    }

    public String getColumnName(int column)
    {
        return _columnNames[column];
    }

    public int getColumnCount()
    {
        return _columnNames.length;
    }

    public Class getColumnClass(int column)
    {

        if (column == COL_DURATION)
        {
            return java.lang.Integer.class;
        }
        else if (column == COL_SALARY)
        {
            return java.lang.Integer.class;
        }

        return java.lang.String.class;

    }

    public int getColumnWidth(int column)
    {
        if (column == COL_NAME)
        {
            return 100;
        }
        else if (column == COL_DURATION)
        {
            return 80;
        }
        else if (column == COL_SALARY)
        {
            return 120;
        }

        return 0;

    }

    public String getColumnTooltip(int column)
    {
        if (column == COL_NAME)
        {
            return UbClient.LOCALES.getString("player.Name");
        }
        else if (column == COL_DURATION)
        {
            return UbClient.LOCALES.getString("auctions.DurationDesc");
        }
        else if (column == COL_SALARY)
        {
            return UbClient.LOCALES.getString("auctions.SalaryDesc");
        }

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
        return _orders.getNumberOfAmateurOffers();
    }

    public Object getValueAt(int row, int column)
    {
        // Each offer is an int array of code, salary and duration, in that order; setValueAt
        // relies on the same layout.
        int[] offer = _orders.getAmateurOffer(row);
        int code = offer[0];
        int salary = offer[1];
        int duration = offer[2];

        XmlAmateurAuctionIF player = this._data.getXmlAmateurAuctionByCode(code);

        switch (column)
        {
        case COL_NAME:
            return player.getShortName();

        case COL_DURATION:
            return new Integer(duration);

        case COL_SALARY:
            return new Integer(salary);

        default:
            return null;
        }
    }

    /**
     * Each edit re-reads the stored offer and replaces only the edited field, keeping the other
     * one.
     */
    public void setValueAt(Object value, int row, int column)
    {

        if (column == COL_DURATION)
        {
            int[] offer = _orders.getAmateurOffer(row);
            int code = offer[0];
            int salary = offer[1];
            int duration = ((Integer) value).intValue();

            _orders.addAmateurOffer(code, salary, duration);
        }

        if (column == COL_SALARY)
        {
            int[] offer = _orders.getAmateurOffer(row);
            int code = offer[0];
            int duration = offer[2];
            int salary = ((Integer) value).intValue();

            // Zero cancels the offer instead of storing it.
            if (salary == 0)
            {
                _orders.cancelAmateurOffer(code);
            }
            else
            {
                // Any other value is clamped to 500..20000: 300 becomes 500, 25000 becomes 20000,
                // and a negative entry also becomes 500.
                salary = Math.max(salary, 500);
                salary = Math.min(salary, 20000);

                _orders.addAmateurOffer(code, salary, duration);
            }
        }
    }

    public boolean isCellEditable(int row, int column)
    {
        // Only duration and salary can be edited; the name column is read-only.
        if (column == COL_DURATION || column == COL_SALARY)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

}
