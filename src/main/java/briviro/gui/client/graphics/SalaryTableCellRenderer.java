package briviro.gui.client.graphics;

/**
 * Format the offered salary as "xx currency", as AmountTableCellRenderer does for any amount.
 */
public class SalaryTableCellRenderer extends AmountTableCellRenderer
{
}
