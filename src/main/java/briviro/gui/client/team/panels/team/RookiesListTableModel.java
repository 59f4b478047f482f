/*
 * Shows the trained rookies of an XmlRookieCenterIF as a read-only table of thirteen text columns:
 * the name, the training weeks left and eleven attributes. The constructor copies the rookies into
 * m_list once and builds the localized headers, and getValueAt then turns each rookie into display
 * strings on demand. sortByColumn picks the static comparator for the clicked column, sets its
 * direction, reorders m_list in place and fires a data-changed event so the table redraws. The
 * COL_ constants tie together the header array, widths, tooltips, cell values and comparators, so
 * a new column must be added in each of these places.
 */
package briviro.gui.client.team.panels.team;

import java.util.ArrayList;
import java.util.Collections;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.panels.comparators.PlayerComparatorCombat;
import briviro.gui.client.team.panels.comparators.PlayerComparatorDodge;
import briviro.gui.client.team.panels.comparators.PlayerComparatorEndurance;
import briviro.gui.client.team.panels.comparators.PlayerComparatorInfluence;
import briviro.gui.client.team.panels.comparators.PlayerComparatorInitiative;
import briviro.gui.client.team.panels.comparators.PlayerComparatorIntercept;
import briviro.gui.client.team.panels.comparators.PlayerComparatorMemory;
import briviro.gui.client.team.panels.comparators.PlayerComparatorName;
import briviro.gui.client.team.panels.comparators.PlayerComparatorPass;
import briviro.gui.client.team.panels.comparators.PlayerComparatorShoot;
import briviro.gui.client.team.panels.comparators.PlayerComparatorStrength;
import briviro.gui.client.team.panels.comparators.PlayerComparatorToughness;
import briviro.gui.client.team.panels.comparators.TrainedRookieComparatorRemaining;
import briviro.xml.rookieCenter.XmlRookieCenterIF;
import briviro.xml.rookieCenter.XmlTrainedRookieIF;

class RookiesListTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel
{
    /**
     * Rows of XmlTrainedRookieIF in display order; sorting reorders this list itself, so a row
     * index means a different rookie after each sort.
     */
    private ArrayList m_list = new ArrayList();

    RookiesListTableModel(XmlRookieCenterIF data)
    {
        // The rookies are gathered only here; getRowCount and getValueAt read m_list alone, so
        // later changes in data are not seen by this model.
        for (int i = 0; i < data.getNumberOfTrainedRookies(); i++)
        {
            m_list.add(data.getXmlTrainedRookie(i));
        }
        // COL_INFLUENCE (12) is the highest index, so the array gets 13 slots and getColumnCount
        // returns 13; a column with a higher index would need this size changed.
        _columnNames = new String[COL_INFLUENCE + 1];
        _columnNames[COL_NAME] = UbClient.LOCALES.getString("player.Name");
        _columnNames[COL_REMAINING] =
                UbClient.LOCALES.getString("player.TrainingRemainingAbbrev");
        _columnNames[COL_INITIATIVE] =
                UbClient.LOCALES.getString("player.InitiativeAbbrev");
        _columnNames[COL_COMBAT] =
                UbClient.LOCALES.getString("player.CombatAbbrev");
        _columnNames[COL_DODGE] =
                UbClient.LOCALES.getString("player.DodgeAbbrev");
        _columnNames[COL_ENDURANCE] =
                UbClient.LOCALES.getString("player.EnduranceAbbrev");
        _columnNames[COL_TOUGHNESS] =
                UbClient.LOCALES.getString("player.ToughnessAbbev");
        _columnNames[COL_STRENGTH] =
                UbClient.LOCALES.getString("player.StrengthAbbrev");
        _columnNames[COL_SHOOT] =
                UbClient.LOCALES.getString("player.ShootAbbrev");
        _columnNames[COL_PASS] = UbClient.LOCALES.getString("player.PassAbbrev");
        _columnNames[COL_INTERCEPT] =
                UbClient.LOCALES.getString("player.InterceptionAbbrev");
        _columnNames[COL_MEMORY] =
                UbClient.LOCALES.getString("player.MemoryAbbrev");
        _columnNames[COL_INFLUENCE] =
                UbClient.LOCALES.getString("player.InfluenceAbbrev");
    }

    /**
     * These values are the header array slots and the cases in getValueAt and sortByColumn, so
     * each must be distinct and lie between 0 and 12, or a header is overwritten or the array
     * index goes out of range.
     */
    private static final int COL_NAME = 0;
    private static final int COL_REMAINING = 1;

    private static final int COL_MEMORY = 2;
    private static final int COL_INITIATIVE = 3;
    private static final int COL_DODGE = 4;
    private static final int COL_INTERCEPT = 5;
    private static final int COL_COMBAT = 6;
    private static final int COL_STRENGTH = 7;
    private static final int COL_ENDURANCE = 8;
    private static final int COL_TOUGHNESS = 9;
    private static final int COL_SHOOT = 10;
    private static final int COL_PASS = 11;
    private static final int COL_INFLUENCE = 12;

    private String[] _columnNames;

    public String getColumnName(int c)
    {
        return _columnNames[c];
    }

    public int getColumnCount()
    {
        return _columnNames.length;
    }

    /**
     * Every column reports String because getValueAt returns text even for numbers; the class is
     * resolved once and cached in the static stringClass.
     */
    public Class getColumnClass(int c)
    {
        return stringClass == null ? (stringClass =
                loadClass("java.lang.String"))
                : stringClass;
    }

    /**
     * Name gets 100 and remaining 80; initiative, combat, dodge and endurance get 37, and the
     * other attributes 36. An index outside the constants yields width 0.
     */
    public int getColumnWidth(int c)
    {
        if (c == COL_NAME)
        {
            return 100;
        }
        if (c == COL_REMAINING)
        {
            return 80;
        }
        if (c == COL_INITIATIVE)
        {
            return 37;
        }
        if (c == COL_COMBAT)
        {
            return 37;
        }
        if (c == COL_DODGE)
        {
            return 37;
        }
        if (c == COL_ENDURANCE)
        {
            return 37;
        }
        if (c == COL_TOUGHNESS)
        {
            return 36;
        }
        if (c == COL_STRENGTH)
        {
            return 36;
        }
        if (c == COL_SHOOT)
        {
            return 36;
        }
        if (c == COL_PASS)
        {
            return 36;
        }
        if (c == COL_INTERCEPT)
        {
            return 36;
        }
        if (c == COL_INFLUENCE)
        {
            return 36;
        }
        if (c == COL_MEMORY)
        {
            return 36;
        }

        return 0;
    }

    /**
     * Tooltips give the full localized attribute names where the headers show abbreviations, and
     * the remaining column uses its own description key; an unknown index gets null.
     */
    public String getColumnTooltip(int c)
    {
        if (c == COL_NAME)
        {
            return UbClient.LOCALES.getString("player.Name");
        }
        if (c == COL_REMAINING)
        {
            return UbClient.LOCALES.getString("player.TrainingRemainingDesc");
        }
        if (c == COL_INITIATIVE)
        {
            return UbClient.LOCALES.getString("player.Initiative");
        }
        if (c == COL_COMBAT)
        {
            return UbClient.LOCALES.getString("player.Combat");
        }
        if (c == COL_DODGE)
        {
            return UbClient.LOCALES.getString("player.Dodge");
        }
        if (c == COL_ENDURANCE)
        {
            return UbClient.LOCALES.getString("player.Endurance");
        }
        if (c == COL_TOUGHNESS)
        {
            return UbClient.LOCALES.getString("player.Toughness");
        }
        if (c == COL_STRENGTH)
        {
            return UbClient.LOCALES.getString("player.Strength");
        }
        if (c == COL_SHOOT)
        {
            return UbClient.LOCALES.getString("player.Shoot");
        }
        if (c == COL_PASS)
        {
            return UbClient.LOCALES.getString("player.Pass");
        }
        if (c == COL_INTERCEPT)
        {
            return UbClient.LOCALES.getString("player.Interception");
        }
        if (c == COL_MEMORY)
        {
            return UbClient.LOCALES.getString("player.Memory");
        }
        if (c == COL_INFLUENCE)
        {
            return UbClient.LOCALES.getString("player.Influence");
        }

        return null;
    }

    /**
     * Reporting every column as sortable matches sortByColumn, which has a comparator for each of
     * the thirteen indices.
     */
    public boolean isSortable(int column)
    {
        return true;
    }

    public void sortByColumn(int c, boolean isAscending)
    {
        super.sortByColumn(c, isAscending);

        EnhancedTableModelComparator comp = null;
        if (c == COL_NAME) comp = COMPARATOR_NAME;
        if (c == COL_REMAINING) comp = COMPARATOR_REMAINING;
        if (c == COL_INITIATIVE) comp = COMPARATOR_INITIATIVE;
        if (c == COL_COMBAT) comp = COMPARATOR_COMBAT;
        if (c == COL_DODGE) comp = COMPARATOR_DODGE;
        if (c == COL_ENDURANCE) comp = COMPARATOR_ENDURANCE;
        if (c == COL_TOUGHNESS) comp = COMPARATOR_TOUGHNESS;
        if (c == COL_STRENGTH) comp = COMPARATOR_STRENGTH;
        if (c == COL_SHOOT) comp = COMPARATOR_SHOOT;
        if (c == COL_PASS) comp = COMPARATOR_PASS;
        if (c == COL_INTERCEPT) comp = COMPARATOR_INTERCEPT;
        if (c == COL_MEMORY) comp = COMPARATOR_MEMORY;
        if (c == COL_INFLUENCE) comp = COMPARATOR_INFLUENCE;

        // An index with no matching constant leaves comp null, so the list keeps its order and no
        // change event is fired.
        if (comp != null)
        {
            // The comparators are static, so the direction set here is shared by every instance of
            // this model and stays set after the sort ends.
            if (isAscending)
            {
                comp.setSortOrder(2);
            }
            else
            {
                comp.setSortOrder(3);
            }
            // Collections.sort is stable, so rookies that compare equal keep their previous
            // relative order; sorting by pass after sorting by name leaves equal pass values
            // ordered by name.
            Collections.sort(m_list, comp);
            // Without this event the view would keep showing the rows in their old order, even
            // though m_list has changed.
            this.fireTableDataChanged();
        }
    }

    public int getRowCount()
    {
        return m_list.size();
    }

    public Object getValueAt(int r, int c)
    {
        // The row index goes straight to ArrayList.get, so a row outside 0 to size minus one
        // throws IndexOutOfBoundsException.
        XmlTrainedRookieIF rookie = (XmlTrainedRookieIF) m_list.get(r);

        switch (c)
        {
            // Column -1 is not a visible column; it returns the rookie object itself so callers
            // can reach the row's data, not its display text.
            case -1:
                return rookie;
            case COL_NAME:
                return rookie.getShortName();
            case COL_INITIATIVE:
                return rookie.getInitiative() + "";
            case COL_REMAINING:
                // A positive count becomes the number plus the localized weeks word, for example 3
                // giving "3 " followed by that word; zero or a negative count shows the
                // end-of-training text.
                if (rookie.getRemaining() > 0)
                {
                    return rookie.getRemaining()
                            + " "
                            + UbClient.LOCALES.getString("weeks");
                }
                return UbClient.LOCALES.getString("player.EndOfTraining");
            case COL_COMBAT:
                return (rookie.getCombat() + "");
            case COL_DODGE:
                return new StringBuffer().append(rookie.getDodge()).toString();
            case COL_ENDURANCE:
                return rookie.getEndurance() + "";
            case COL_TOUGHNESS:
                return rookie.getToughness() + "";
            case COL_STRENGTH:
                return new StringBuffer().append(rookie.getStrength()).toString();
            case COL_SHOOT:
                return new StringBuffer().append(rookie.getShoot()).toString();
            case COL_PASS:
                return new StringBuffer().append(rookie.getPass()).toString();
            case COL_INTERCEPT:
                return new StringBuffer().append(rookie.getIntercept()).toString();
            case COL_MEMORY:
                return new StringBuffer().append(rookie.getMemory()).toString();
            case COL_INFLUENCE:
                return new StringBuffer().append(rookie.getInfluence()).toString();
        }
        // Any other column index falls through the switch and yields null.
        return null;
    }

    /**
     * Cells are never edited, as isCellEditable returns false, so incoming values are ignored.
     */
    public void setValueAt(Object value, int r, int c)
    {
        //nothing
    }

    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        return false;
    }

    /**
     * One comparator per column, created once when the class loads and shared by all instances;
     * sortByColumn changes their sort order before each use.
     */
    private static EnhancedTableModelComparator COMPARATOR_NAME =
            new PlayerComparatorName();
    private static EnhancedTableModelComparator COMPARATOR_REMAINING =
            new TrainedRookieComparatorRemaining();
    private static EnhancedTableModelComparator COMPARATOR_INITIATIVE =
            new PlayerComparatorInitiative();
    private static EnhancedTableModelComparator COMPARATOR_COMBAT =
            new PlayerComparatorCombat();
    private static EnhancedTableModelComparator COMPARATOR_DODGE =
            new PlayerComparatorDodge();
    private static EnhancedTableModelComparator COMPARATOR_ENDURANCE =
            new PlayerComparatorEndurance();
    private static EnhancedTableModelComparator COMPARATOR_TOUGHNESS =
            new PlayerComparatorToughness();
    private static EnhancedTableModelComparator COMPARATOR_STRENGTH =
            new PlayerComparatorStrength();
    private static EnhancedTableModelComparator COMPARATOR_SHOOT =
            new PlayerComparatorShoot();
    private static EnhancedTableModelComparator COMPARATOR_PASS =
            new PlayerComparatorPass();
    private static EnhancedTableModelComparator COMPARATOR_INTERCEPT =
            new PlayerComparatorIntercept();

    private static EnhancedTableModelComparator COMPARATOR_MEMORY =
            new PlayerComparatorMemory();
    private static EnhancedTableModelComparator COMPARATOR_INFLUENCE =
            new PlayerComparatorInfluence();

    /**
     * Lazily resolved column class.
     */
    static Class stringClass;

    /**
     * Wraps the checked ClassNotFoundException as an unchecked NoClassDefFoundError so that
     * getColumnClass can use it inside an expression.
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
