// Stands in for the outside tools library lefebvre.tools (not part of this project).
package lefebvre.tools.graphics.table;

import java.util.Comparator;

/**
 * A comparator that knows the sort order asked for: 2 ascending, 3 descending.
 * Subclasses read it in compare().
 */
public abstract class EnhancedTableModelComparator implements Comparator
{
    private int _sortOrder = 2;

    public void setSortOrder(int order)
    {
        _sortOrder = order;
    }

    public int getSortOrder()
    {
        return _sortOrder;
    }
}
