/*
 * Shows the slush fund as a read-only table with one row and two columns: a localized label and
 * the amount read from an XmlSlushFundIF. It has no column names or tooltips and cannot be sorted.
 * The label column reports String and the amount column reports Integer, each class resolved once
 * and cached in a static field.
 */
package briviro.gui.client.team.panels.team;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;

import briviro.gui.client.UbClient;
import briviro.xml.team.XmlSlushFundIF;

class SlushFundSummaryTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel
{
    private XmlSlushFundIF _data;

    SlushFundSummaryTableModel(XmlSlushFundIF data)
    {
        _data = data;
    }

    private static final int COL_ITEM = 0;
    private static final int COL_AMOUNT = 1;

    /**
     * Package-visible so other classes can address the only row; getRowCount always returns 1, so
     * this is the only valid row index.
     */
    static final int ROW_SLUSHFUND = 0;

    public String getColumnName(int c)
    {
        return null;
    }

    public int getColumnCount()
    {
        return 2;
    }

    /**
     * Declaring Integer for the amount column lets the table choose an Integer renderer there; an
     * index other than the two columns falls back to String.
     */
    public Class getColumnClass(int c)
    {
        if (c == COL_ITEM)
        {
            return stringClass == null ? (stringClass =
                    loadClass("java.lang.String"))
                    : stringClass;
        }
        if (c == COL_AMOUNT)
        {
            return integerClass == null ? (integerClass =
                    loadClass("java.lang.Integer"))
                    : integerClass;
        }

        return stringClass == null ? (stringClass =
                loadClass("java.lang.String"))
                : stringClass;
    }

    public int getColumnWidth(int c)
    {
        if (c == COL_ITEM)
        {
            return 200;
        }
        if (c == COL_AMOUNT)
        {
            return 100;
        }

        return 0;
    }

    public String getColumnTooltip(int c)
    {
        return null;
    }

    public boolean isSortable(int column)
    {
        return false;
    }

    public void sortByColumn(int column, boolean isAscending)
    {
        //none
    }

    public int getRowCount()
    {
        return 1;
    }

    /**
     * The amount is read from _data on every call, so the cell shows the fund's value at the time
     * it is drawn. Any row other than ROW_SLUSHFUND, or any unknown column, gets null.
     */
    public Object getValueAt(int r, int c)
    {
        if (c == COL_ITEM)
        {
            switch (r)
            {
                case ROW_SLUSHFUND:
                    return UbClient.LOCALES.getString("finances.SlushFunds");
            }
        }
        if (c == COL_AMOUNT)
        {
            switch (r)
            {
                case ROW_SLUSHFUND:
                    return new Integer(_data.getAmount());
            }
        }
        return null;
    }

    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        return false;
    }

    /**
     * Lazily resolved column classes.
     */
    static Class stringClass;
    static Class integerClass;

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the lazy
     * lookups in getColumnClass can be written as expressions.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
