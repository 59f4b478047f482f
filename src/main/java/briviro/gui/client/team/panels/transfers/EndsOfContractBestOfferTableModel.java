package briviro.gui.client.team.panels.transfers;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.ImageIcon;

import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.gui.client.ImageLoader;
import briviro.gui.client.UbClient;
import briviro.gui.client.team.panels.comparators.PlayerComparatorName;
import briviro.xml.auctions.XmlEndOfContractAuctionIF;
import briviro.xml.team.XmlTeamIF;

/**
 * Table model listing end-of-contract auctions with each player's best current offer. m_team is
 * the viewing team; it decides whether the asked salary is shown.
 */
class EndsOfContractBestOfferTableModel extends EndOfContractAbstractTableModel 
{

	/** le team */
	private XmlTeamIF m_team;
	
	/**
	 * Constructeur.
	 * 
	 * @param team le XmlTeamIF
	 * @param data la liste des fins de contrat
	 */	
	EndsOfContractBestOfferTableModel(XmlTeamIF team, ArrayList data)
	{
		super(data);
		
		m_team = team;			
		
		// The array length must match the COL_ constants 0 to 4, because getColumnCount is derived
		// from it.
		_columnNames 						= new String[5];	
		_columnNames[COL_PROTECTED]			= " ";				
		_columnNames[COL_NAME] 				= UbClient.LOCALES.getString("player.Name");
		_columnNames[COL_TEAM]				= UbClient.LOCALES.getString("auctions.TeamAbbrev");
		_columnNames[COL_SALARY]			= UbClient.LOCALES.getString("auctions.SalaryAbbrev");
		_columnNames[COL_SALARYASKED]		= UbClient.LOCALES.getString("auctions.SalaryAskedAbbrev");
	}
	
	
	public String toString() 
	{
		return UbClient.LOCALES.getString("auctions.BestOffer");
	}
	
	/**
	 * Retourne le titre de la colonne 
	 * selon son indice.
	 * 
	 * @param column l'indice de la colonne
	 * @return le titre de la colonne
	 */	
	public String getColumnName(int column)
	{
		return _columnNames[column];
	}
			
	/**
	 * Retourne le nombre de colonnes.
	 * 
	 * @return le nombre de colonnes
	 */
	public int getColumnCount() 
	{
		return _columnNames.length;
	}
	
	/**
	 * Retourne le type de données de la colonne
	 * selon son indice.
	 * 
	 * @return le type de données de la colonne
	 */
	public Class getColumnClass(int column) 
	{
		if (column == COL_PROTECTED)
			return javax.swing.Icon.class;
		else
			return String.class;
	} 
	
	/**
	 * Retourne la largeur de la colonne 
	 * selon son indice.
	 * Retourne <code>0</code> si l'indice
	 * n'existe pas.
	 * 
	 * @param column l'indice de la colonne
	 * @return la largeur de la colonne ou <code>0</code>
	 */		
	public int getColumnWidth(int column)
	{		
		// An unknown column index gets a width of 0.
		if (column == COL_PROTECTED)
			return 20;
		else if (column == COL_NAME)
			return 100;
		else if (column == COL_TEAM)
			return 130;
		else if (column == COL_SALARY)
			return 140;
		else if (column == COL_SALARYASKED)
			return 140;
		else
			return 0;				
	}
	
	/**
	 * Retourne le tool tip de la colonne 
	 * selon son indice.
	 * Retourne <code>null</code> si l'indice
	 * n'existe pas.
	 * 
	 * @param column l'indice de la colonne
	 * @return le tool tip de la colonne ou <code>null</code>
	 */		
	public String getColumnTooltip(int column)
	{
		if (column == COL_PROTECTED)
			return UbClient.LOCALES.getString("auctions.SpecialStatusDesc");
		else if (column == COL_NAME)
			return UbClient.LOCALES.getString("player.Name");
		else if (column == COL_TEAM)
			return UbClient.LOCALES.getString("auctions.TeamBestOfferDesc");
		else if (column == COL_SALARY)
			return UbClient.LOCALES.getString("auctions.SalaryBestOfferDesc");
		else if (column == COL_SALARYASKED)
			return UbClient.LOCALES.getString("auctions.SalaryAskedDesc");
		else
			return null;				
	}
			
	/**
	 * Indique si le trie est autorisé sur la colonne.
	 * 
	 * @param column l'indice de la colonne
	 * @return <code>true</code> si le trie est autorisé
	 */		
	public boolean isSortable(int column)
	{
		// The protection column is not sortable, which matches sortByColumn having no comparator
		// for it.
		if (column == COL_NAME)
			return true;
		else if (column == COL_TEAM)		
			return true;
		else if (column == COL_SALARY)		
			return true;
		else if (column == COL_SALARYASKED)		
			return true;
		else
			return false;		
	}

	/**
	 * Trie la table en fonction de la colonne actuelle.
	 * 
	 * @param column l'indice de la colonne
	 * @param isAscending <code>true</code> si l'ordre est ascendant
	 */	
	public void sortByColumn(int column, boolean isAscending)
	{
		// The base class is told of every sort request first, even for columns that have no
		// comparator here.
		super.sortByColumn(column, isAscending);
	
		EnhancedTableModelComparator comp = null;
						
		if (column == COL_NAME)
			comp = COMPARATOR_NAME;
			
		if (column == COL_TEAM)
			comp = COMPARATOR_TEAM;
		
		if (column == COL_SALARY)
			comp = COMPARATOR_SALARY;
			
		if (column == COL_SALARYASKED)
			comp = COMPARATOR_SALARYASKED;
			
		// Only the protection column leaves comp null. The list then stays in its current order
		// and no change event is fired.
		if (comp != null)
		{
			// 2 : ordre ascendant, 3 : ordre descendant
			if (isAscending)
				comp.setSortOrder(2);
			else
				comp.setSortOrder(3);
		
			// Sorts m_list in place, so row indexes change and listeners must be told.
			Collections.sort(m_list, comp);

			// informe que les données ont changées
			fireTableDataChanged();
		}
	}			
	
	/**
	 * Retourne le nombre de lignes.
	 * 
	 * @return le nombre de lignes
	 */
	public int getRowCount() 
	{
		return m_list.size();
	}
	
	
	/**
	 * Retourne le label associé 
	 * à l'indice.
	 * 
	 * @param rowIndex l'indice de la ligne
	 * @param columnIndex l'indice de la colonne
	 */
	public Object getValueAt(int rowIndex, int columnIndex) 
	{
		XmlEndOfContractAuctionIF player = (XmlEndOfContractAuctionIF)m_list.get(rowIndex);
			
		switch (columnIndex)
		{
		// Column -1 is never displayed (columns run 0 to 4). It hands back the whole auction
		// object so callers can reach the row item through the model.
		case -1:
			return player;
		case COL_PROTECTED:
			// The star icon appears only when training compensation is required. Its description
			// carries the explanatory text; otherwise the cell is empty.
			if (player.isRequiresTrainingCompensation())
			{
				ImageIcon icon = new ImageIcon(ImageLoader.getStarIcon());	
				icon.setDescription(UbClient.LOCALES.getString("auctions.PlayerRequiresCompensation"));
				return icon;
			}
			else
				return null;
		case COL_NAME:
			return player.getShortName();	
		case COL_TEAM:
			// Without an offer the cell shows an empty string rather than null.
			if (player.hasXmlContractOffer())
				return player.getXmlContractOffer().getTeam();
			else return "";
		case COL_SALARY:
			// Formats the offer as salary, currency, slash, length, years. For example, salary
			// 1200 and length 3 give "1200 <currency> / 3 <years>", with the labels taken from the
			// locale.
			if (player.hasXmlContractOffer())
				return player.getXmlContractOffer().getSalary() +
					   " " + UbClient.LOCALES.getString("currency") +
					   " / " +
					   player.getXmlContractOffer().getLength() +
					   " " + UbClient.LOCALES.getString("years");
			else 
				return "";
		case COL_SALARYASKED:
			if (player.hasXmlContractOffer())
			{
				// An accepted offer shows only the accepted label. Otherwise the minimum asked
				// salary appears only when the best offer comes from another team; if the viewing
				// team holds it, N/A is shown.
				if (player.getXmlContractOffer().isAccepted())
					return UbClient.LOCALES.getString("auctions.accepted");
				else
					if (player.getXmlContractOffer().getTeamCode() != m_team.getCode())	
					return player.getXmlContractOffer().getMinimumSalaryAsked() +
						   " " + UbClient.LOCALES.getString("currency") +
						   " / " +
						   player.getXmlContractOffer().getLength() +
						   " " + UbClient.LOCALES.getString("years");
				else 
					return UbClient.LOCALES.getString("N/A");
			}
			else 
				return "";
		default:
			return null;
		}
	}
    
    
	/**
	 * Edits are ignored; isCellEditable refuses every cell.
	 */
	public void setValueAt(Object value, int rowIndex, int columnIndex)
	{
		// rien
	}
	
	public boolean isCellEditable(int rowIndex, int columnIndex)
	{
		return false;
	}	    

	private static final int COL_PROTECTED				= 0;
	private static final int COL_NAME		 			= 1;
	private static final int COL_TEAM					= 2;
	private static final int COL_SALARY					= 3;
	private static final int COL_SALARYASKED			= 4;
	
    private String[] _columnNames;
    	
	/**
	 * These comparators are static and shared by every instance. Their sort order is set just
	 * before each sort, so sortByColumn must keep calling setSortOrder before Collections.sort.
	 */
	private static EnhancedTableModelComparator COMPARATOR_NAME 		= new PlayerComparatorName();
	private static EnhancedTableModelComparator COMPARATOR_TEAM			= new EnhancedTableModelComparator()
	{
		public int compare (Object o1, Object o2)
		{		
			XmlEndOfContractAuctionIF itemA = (XmlEndOfContractAuctionIF)o1;
			XmlEndOfContractAuctionIF itemB = (XmlEndOfContractAuctionIF)o2;
			// A player without an offer compares as an empty team name, so in ascending order such
			// players come first.
			String strA = "", strB = "";
			
			if (itemA.hasXmlContractOffer())
				strA = itemA.getXmlContractOffer().getTeam();
			
			if (itemB.hasXmlContractOffer())
				strB = itemB.getXmlContractOffer().getTeam();
			
			int result = strA.compareTo(strB);
			
			// Equal team names fall back to the player code, so tied rows keep a fixed order
			// between sorts.
			if (result == 0)
				result = itemA.getCode() - itemB.getCode();
							
			// Any order other than 2 is treated as descending.
			if (getSortOrder() == 2)
				return result;
			else
				return -result;						
		}	
	};	
	
	private static EnhancedTableModelComparator COMPARATOR_SALARY			= new EnhancedTableModelComparator()
	{
		public int compare (Object o1, Object o2)
		{		
			XmlEndOfContractAuctionIF itemA = (XmlEndOfContractAuctionIF)o1;
			XmlEndOfContractAuctionIF itemB = (XmlEndOfContractAuctionIF)o2;
			// A missing offer counts as a salary of 0 and sorts with the lowest.
			int salaryA = 0, salaryB = 0;
			
			if (itemA.hasXmlContractOffer())
				salaryA = itemA.getXmlContractOffer().getSalary();
			
			if (itemB.hasXmlContractOffer())
				salaryB = itemB.getXmlContractOffer().getSalary();
			
			int result = salaryA - salaryB;
			
			if (result == 0)
				result = itemA.getCode() - itemB.getCode();
							
			if (getSortOrder() == 2)
				return result;
			else
				return -result;						
		}
	};	
	
	
	private static EnhancedTableModelComparator COMPARATOR_SALARYASKED	= new EnhancedTableModelComparator()
	{
		public int compare (Object o1, Object o2)
		{		
			XmlEndOfContractAuctionIF itemA = (XmlEndOfContractAuctionIF)o1;
			XmlEndOfContractAuctionIF itemB = (XmlEndOfContractAuctionIF)o2;
			int salaryA = 0, salaryB = 0;
			
			if (itemA.hasXmlContractOffer())
				salaryA = itemA.getXmlContractOffer().getMinimumSalaryAsked();
			
			if (itemB.hasXmlContractOffer())
				salaryB = itemB.getXmlContractOffer().getMinimumSalaryAsked();
							
			int result = salaryA - salaryB;
			
			if (result == 0)
				result = itemA.getCode() - itemB.getCode();
							
			if (getSortOrder() == 2)
				return result;
			else
				return -result;						
		}
	};		
	
}
