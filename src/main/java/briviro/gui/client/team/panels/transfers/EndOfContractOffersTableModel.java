/*
 * Lists our team's end-of-contract offers in a table model that reads rows straight from
 * TransferOrdersIF instead of keeping a list. Each offer is an int array of player code, salary
 * and duration. Player details are looked up by that code in XmlAuctionsIF. A listener on the
 * orders fires a data-change event whenever they change. Edits made through setValueAt write back
 * to the orders, and that listener then refreshes the table. Only the duration and salary columns
 * are editable, and sorting is disabled.
 */
package briviro.gui.client.team.panels.transfers;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.orders.TransferOrdersIF;
import briviro.xml.auctions.XmlAuctionsIF;
import briviro.xml.auctions.XmlEndOfContractAuctionIF;

/**
 * <pre>
 * EndOfContractOffersTableModel est le modèle de JTable pour la liste
 * des offres de fin de contrat faite par notre équipe.
 * </pre>
 */
class EndOfContractOffersTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel
{
    /**
     * Compared with the player's current contract team to decide whether an indemnity is due.
     */
    private int _codeTeam;
    private XmlAuctionsIF _data;
	private TransferOrdersIF _orders;

	// Colonnes et noms de colonnes de l'table
	protected static final int COL_NAME = 0;
	protected static final int COL_TEAM = 1;
	protected static final int COL_DURATION = 2;
	protected static final int COL_SALARY = 3;
	protected static final int COL_INDEMNITY = 4;
	private String[] _columnNames;

	// Construction.
	EndOfContractOffersTableModel(int codeTeam, TransferOrdersIF orders, XmlAuctionsIF data)
	{
	    _codeTeam = codeTeam;
	    _data = data;
		_orders = orders;
		// Keeps the table in step with the orders, whether a change comes from this model or from
		// elsewhere.
		_orders.addChangeListener(new ChangeListener()
		{
			public void stateChanged(ChangeEvent event)
			{
				fireTableDataChanged();
			}
		});

		// Colonnes
		_columnNames = new String[5];
		_columnNames[COL_NAME] = UbClient.LOCALES.getString("player.Name");
		_columnNames[COL_TEAM] = UbClient.LOCALES.getString("auctions.TeamAbbrev");
		_columnNames[COL_DURATION] = UbClient.LOCALES.getString("auctions.DurationAbbrev");
		_columnNames[COL_SALARY] = UbClient.LOCALES.getString("auctions.SalaryAbbrev");
		_columnNames[COL_INDEMNITY] = UbClient.LOCALES.getString("auctions.IndemnityAbbrev");
	}

	// Accesseurs.
	public String getColumnName(int c)
	{
		return _columnNames[c];
	}
    public int getColumnCount()
	{
		return _columnNames.length;
	}
    public Class getColumnClass(int c)
	{
		// Duration and salary are returned as Integer, which matches the values getValueAt
		// produces for them.
		if (c == COL_DURATION)
			return Integer.class;
		if (c == COL_SALARY)
			return Integer.class;
		return String.class;
	}
    public int getColumnWidth(int c)
	{
		if (c == COL_NAME)
			return 100;
		if (c == COL_TEAM)
			return 125;
		if (c == COL_DURATION)
			return 120;
		if (c == COL_SALARY)
			return 100;
		if (c == COL_INDEMNITY)
			return 85;
		return 0;
	}
	public String getColumnTooltip(int c)
	{
		if (c == COL_NAME)
			return UbClient.LOCALES.getString("player.Name");
		if (c == COL_TEAM)
			return UbClient.LOCALES.getString("auctions.TeamDesc");
		if (c == COL_DURATION)
			return UbClient.LOCALES.getString("auctions.DurationDesc");
		if (c == COL_SALARY)
			return UbClient.LOCALES.getString("auctions.SalaryDesc");
		if (c == COL_INDEMNITY)
			return UbClient.LOCALES.getString("auctions.IndemnityDesc");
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
		return _orders.getNumberOfEndOfContractOffers();
	}

	public Object getValueAt(int r, int c)
	{
    	// The offer layout is [0] player code, [1] salary, [2] duration.
    	int[] offer = _orders.getEndOfContractOffer(r);
		int code = offer[0];
		int salary = offer[1];
		int duration = offer[2];
    	// The result is used without a null check, so every offered code must match an auction
    	// entry.
    	XmlEndOfContractAuctionIF player = _data.getXmlEndOfContractAuctionByCode(code);
	    int indemnity = 0;
		// An indemnity is due only when the player requires training compensation and is under
		// contract with another team. For example, a salary of 1000 gives 5000 + 4*1000 = 9000.
		if (player.isRequiresTrainingCompensation() && (player.getXmlPlayerContract().getTeamCode() != _codeTeam))
		    indemnity = (int)Math.ceil(5000.0 + 4.0*salary);

    	switch (c)
		{
		case COL_NAME:
			return player.getShortName();

		case COL_TEAM:
			return player.getXmlPlayerContract().getTeam();
			
		case COL_DURATION:
			return new Integer(duration);

		case COL_SALARY:
			return new Integer(salary);
			
		case COL_INDEMNITY:
	    	// A zero indemnity is shown as an empty cell, not as "0".
	    	if (indemnity > 0)
	            return indemnity + " " + UbClient.LOCALES.getString("currency");
	    	return "";
		}

		return null;
	}
	
	public void setValueAt(Object value, int r, int c)
	{
		if (c == COL_DURATION)
		{
	    	int[] offer = _orders.getEndOfContractOffer(r);
			int code = offer[0];
			int salary = offer[1];
			int duration = ((Integer)value).intValue();
			// Rewrites the offer with the same code and salary and the new duration.
			_orders.addEndOfContractOffer(code, salary, duration);
		}
		
		if (c == COL_SALARY)
		{
	    	int[] offer = _orders.getEndOfContractOffer(r);
			int code = offer[0];
			int duration = offer[2];
			int salary = ((Integer)value).intValue();
			// A salary of exactly 0 withdraws the offer instead of storing it.
			if (salary == 0)
				_orders.cancelEndOfContractOffer(code);
			else
			{
    			// Ajuste le salaire.
        		salary = Math.max(salary, 500);
                // Together with the max above, this keeps the salary between 500 and 20000: 300
                // becomes 500, 25000 becomes 20000, and -10 becomes 500, since only 0 cancels.
                salary = Math.min(salary, 20000);
    			_orders.addEndOfContractOffer(code, salary, duration);
			}
		}
	}

	public boolean isCellEditable(int r, int c)
	{
		return (c == COL_DURATION) || (c == COL_SALARY);
	}
}
