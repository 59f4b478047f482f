package briviro.gui.client.team.panels.team;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.table.TableCellRenderer;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.orders.MiscOrdersIF;
import briviro.gui.client.team.panels.comparators.PlayerComparatorAge;
import briviro.gui.client.team.panels.comparators.PlayerComparatorContractDuration;
import briviro.gui.client.team.panels.comparators.PlayerComparatorContractSalary;
import briviro.gui.client.team.panels.comparators.PlayerComparatorCountry;
import briviro.gui.client.team.panels.comparators.PlayerComparatorHeight;
import briviro.gui.client.team.panels.comparators.PlayerComparatorName;
import briviro.gui.client.team.panels.renderers.CountryTableCellRenderer;
import briviro.xml.team.XmlPlayerIF;

/**
 * Table model with one row per player and seven general columns, where only the jersey number can
 * be edited. It sorts the list it is given in place, not a copy.
 */
public class PlayersListGeneralTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel
{
	/**
	 * May be null. getValueAt then falls back to the player's stored jersey number.
	 */
	private MiscOrdersIF _orders;
	
	private ArrayList m_list;

	protected static final int COL_JERSEY_NUM = 0;
	protected static final int COL_NAME = 1;
	protected static final int COL_AGE = 2;
	protected static final int COL_COUNTRY = 3;
	protected static final int COL_HEIGHT = 4;
	protected static final int COL_CTR_LENGTH = 5;
	protected static final int COL_CTR_SALARY = 6;
	
	private String[] _columnNames;

	/** * Builds the model over the given player list and orders, and sets the localized column names. */
	public PlayersListGeneralTableModel(ArrayList data, MiscOrdersIF orders){
		m_list = data;
		_orders = orders;
		{
			final int nbColumns = 7;
			_columnNames = new String[nbColumns];
			_columnNames[COL_JERSEY_NUM] = UbClient.LOCALES.getString("player.JerseyNum");
			_columnNames[COL_NAME] = UbClient.LOCALES.getString("player.Name");
			_columnNames[COL_AGE] = UbClient.LOCALES.getString("player.Age");
			_columnNames[COL_COUNTRY] = UbClient.LOCALES.getString("player.CountryAbbrev");
			_columnNames[COL_HEIGHT] = UbClient.LOCALES.getString("player.HeightAbbrev");
			_columnNames[COL_CTR_LENGTH] = UbClient.LOCALES.getString("player.ContractLengthAbbrev");
			_columnNames[COL_CTR_SALARY] = UbClient.LOCALES.getString("player.ContractSalaryAbbrev");
		}
	}
	
	/** * Returns the localized title of this model. */
	public String toString(){
		return UbClient.LOCALES.getString("player.General");
	}
	/** * Returns the name of a column by index. */
	public String getColumnName(int c){
		return _columnNames[c];
	}
	/** * Returns the number of columns in the table */
	public int getColumnCount(){
		return _columnNames.length;
	}
	/** * This method is used to determine information about each column. */
	public Class getColumnClass(int c){ 
		// Every value is returned as text with its unit. Sorting goes through the player
		// comparators, not through this text.
		return String.class;
	}
	/** * Override this to specify a preferred column width. */
	public int getColumnWidth(int c)
	{
		if (c == COL_JERSEY_NUM)
			return 20;
		if (c == COL_NAME)
			return 100;
		if (c == COL_AGE)
			return 50;
		if (c == COL_COUNTRY)
			return 80;
		if (c == COL_HEIGHT)
			return 68;
		if (c == COL_CTR_LENGTH)
			return 88;
		if (c == COL_CTR_SALARY)
			return 88;
		return 0;
	}
	public String getColumnTooltip(int c)
	{
		if (c == COL_JERSEY_NUM)
			return UbClient.LOCALES.getString("player.JerseyNumDesc");
		if (c == COL_NAME)
			return UbClient.LOCALES.getString("player.Name");
		if (c == COL_AGE)
			return UbClient.LOCALES.getString("player.Age");
		if (c == COL_COUNTRY)
			return UbClient.LOCALES.getString("player.CountryDesc");
		if (c == COL_HEIGHT)
			return UbClient.LOCALES.getString("player.HeightDesc");
		if (c == COL_CTR_LENGTH)
			return UbClient.LOCALES.getString("player.ContractLengthDesc");
		if (c == COL_CTR_SALARY)
			return UbClient.LOCALES.getString("player.ContractSalaryDesc");
		return null;
	}
	/** * Returns true for the model index of all columns that may be sorted. */
	public boolean isSortable(int column)
	{
		// The jersey column has no comparator in sortByColumn either.
		if (column == COL_JERSEY_NUM)
			return false;
		if (column == COL_NAME)
			return true;
		if (column == COL_AGE)
			return true;
		if (column == COL_COUNTRY)
			return true;
		if (column == COL_HEIGHT)
			return true;
		if (column == COL_CTR_LENGTH)
			return true;
		if (column == COL_CTR_SALARY)
			return true;
		return false;
	}
	/** * Sorts the player list by the given column and notifies the listeners. */
	public void sortByColumn(int column, boolean isAscending)
	{
		super.sortByColumn(column, isAscending);
		EnhancedTableModelComparator comp = null;
		if (column == COL_NAME)
			comp = COMPARATOR_NAME;
		if (column == COL_AGE)
			comp = COMPARATOR_AGE;
		if (column == COL_COUNTRY)
			comp = COMPARATOR_COUNTRY;
		if (column == COL_HEIGHT)
			comp = COMPARATOR_HEIGHT;
		if (column == COL_CTR_LENGTH)
			comp = COMPARATOR_CTRLENGTH;
		if (column == COL_CTR_SALARY)
			comp = COMPARATOR_CTRSALARY;
		if (comp != null)
		{
			// sort order 2 is ascending, 3 descending
			if (isAscending)
				comp.setSortOrder(2);
			else
				comp.setSortOrder(3);
			// Stable in-place sort of the caller's list with a shared static comparator. Equal
			// players keep their previous order.
			Collections.sort(m_list,comp);
			fireTableDataChanged();
		}
	}
	/**
	 *  This method is used to determine extra information
	 * about each column.
	 */
	public TableCellRenderer getColumnRenderer(int c)
	{
		if (c == COL_COUNTRY)
		{
			return RENDERER_COUNTRY;
		}
		return null;
	}
	
	/** * Returns the number of rows in the table. */
	public int getRowCount(){
		return m_list.size();
	}

	/** * Returns the value of a cell; column -1 gives the player itself. */
	public Object getValueAt(int r, int c)
	{
		final XmlPlayerIF player = (XmlPlayerIF)(m_list.get(r));
		switch (c)
		{
			case -1: return player;
			case COL_JERSEY_NUM:

				// A pending jersey order wins over the player's stored number. A null from the
				// orders means no order is pending.
				String jersey=null;
				if (_orders!=null) {
					jersey = _orders.getJerseyNumberOrder(player.getCode());
				}
				if (jersey==null) {
					jersey = player.getJerseyNumber();
				}
				return jersey;

			case COL_NAME: return player.getShortName();
			// An age of 23 shows as "23 " followed by the localized "player.years" text.
			case COL_AGE: return new StringBuffer().append(player.getAge()).append(" ").append(UbClient.LOCALES.getString("player.years")).toString();
			case COL_COUNTRY: return player.getCountry();
			case COL_HEIGHT: return player.getHeightString();
			case COL_CTR_LENGTH: return new StringBuffer().append(player.getXmlPlayerContract().getLength()).append(" ").append(UbClient.LOCALES.getString("seasons")).toString();
			case COL_CTR_SALARY: return new StringBuffer().append(player.getXmlPlayerContract().getSalary()).append(" ").append(UbClient.LOCALES.getString("currency")).toString();
		}
		return null;
	}
	/** * The first column of this model can be edited. */
	public boolean isCellEditable(int rowIndex, int columnIndex){
		if (columnIndex==COL_JERSEY_NUM)
			return true;
	else
		return false;
	}
	/** * Called when a cell value is changed by the editing mechanism. */
	public void setValueAt(Object value, int r, int c)
	{
		if (c==COL_JERSEY_NUM)
		{
			String jersey = value.toString();
			XmlPlayerIF player = (XmlPlayerIF)m_list.get(r);
			// Empty input issues an empty order. parseInt("") then throws, so no second order
			// follows.
			if (jersey.length()==0){
				_orders.issueJerseyNumberOrder(player.getCode(), "");
			}

			// Only the first two characters are kept, so "123" becomes "12".
			if (jersey.length()>2)
				jersey = jersey.substring(0, 2);

			// Input that is not a base-10 number, such as "7a", issues no order. Neither does a
			// number already used by another player.
			try {
				Integer.parseInt(jersey, 10);
				if (!isJerseyAlreadyAttributed(jersey, m_list, r, _orders)) {
					_orders.issueJerseyNumberOrder(player.getCode(), jersey);
				} 
			}							
			catch (NumberFormatException e){
				// not a number: no order is issued
			}							
		}		
	}
	
	// Check if a jersey number was already attributed.
	// Check both in the jersey Number and in the orders
	private boolean isJerseyAlreadyAttributed(String jersey, ArrayList m_list, int r, MiscOrdersIF orders){	
		// The edited row is skipped, so re-entering a player's own number does not count as a
		// clash.
		for (int i=0; i<m_list.size(); i++) {
			if (i!=r) {
				XmlPlayerIF player = (XmlPlayerIF)m_list.get(i);
				String aux = player.getJerseyNumber();
				// A pending order replaces the stored number in the comparison, matching what
				// getValueAt shows.
				if (orders.getJerseyNumberOrder(player.getCode())!=null){
					aux = orders.getJerseyNumberOrder(player.getCode());
				}
				if (aux.equals(jersey)) {
					return true;
				} 
			}
		}
		return false;
	}

	private static EnhancedTableModelComparator COMPARATOR_NAME = new PlayerComparatorName();
	private static EnhancedTableModelComparator COMPARATOR_AGE = new PlayerComparatorAge();
	private static EnhancedTableModelComparator COMPARATOR_COUNTRY = new PlayerComparatorCountry();
	private static EnhancedTableModelComparator COMPARATOR_HEIGHT = new PlayerComparatorHeight();
	private static EnhancedTableModelComparator COMPARATOR_CTRLENGTH = new PlayerComparatorContractDuration();
	private static EnhancedTableModelComparator COMPARATOR_CTRSALARY = new PlayerComparatorContractSalary();

	/**
	 * Unlike the comparators, this renderer belongs to each instance.
	 */
	private TableCellRenderer RENDERER_COUNTRY = new CountryTableCellRenderer();
}
