/*
 * Table model for the characteristics of end-of-contract auction players. The constructor fills
 * the localized headers, indexed by the COL_ constants. getValueAt casts each row of the inherited
 * m_list and picks a value by column index. sortByColumn picks one of the shared static
 * comparators, sets its direction, sorts m_list in place and fires a data-changed event.
 * getColumnRenderer hands the evaluation renderer to the ten approximate-value columns and null to
 * the other four.
 */
package briviro.gui.client.team.panels.transfers;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.ImageIcon;
import javax.swing.table.TableCellRenderer;

import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.gui.client.ImageLoader;
import briviro.gui.client.UbClient;
import briviro.gui.client.team.panels.comparators.PlayerComparatorCombatApx;
import briviro.gui.client.team.panels.comparators.PlayerComparatorDodgeApx;
import briviro.gui.client.team.panels.comparators.PlayerComparatorEnduranceApx;
import briviro.gui.client.team.panels.comparators.PlayerComparatorHeight;
import briviro.gui.client.team.panels.comparators.PlayerComparatorInfluenceApx;
import briviro.gui.client.team.panels.comparators.PlayerComparatorInitiativeApx;
import briviro.gui.client.team.panels.comparators.PlayerComparatorInterceptApx;
import briviro.gui.client.team.panels.comparators.PlayerComparatorMemory;
import briviro.gui.client.team.panels.comparators.PlayerComparatorName;
import briviro.gui.client.team.panels.comparators.PlayerComparatorPassApx;
import briviro.gui.client.team.panels.comparators.PlayerComparatorShootApx;
import briviro.gui.client.team.panels.comparators.PlayerComparatorStrengthApx;
import briviro.gui.client.team.panels.comparators.PlayerComparatorToughnessApx;
import briviro.gui.client.team.panels.renderers.CharacteristicEvalutationTableCellRenderer;
import briviro.xml.auctions.XmlEndOfContractAuctionIF;

class EndsOfContractCharacteristicsTableModel extends EndOfContractAbstractTableModel 
{
		
	/**
	 * Constructeur.
	 * 
	 * @param data la liste des fins de contrat
	 */	
	EndsOfContractCharacteristicsTableModel(ArrayList data)
	{
		// The row list goes to the parent class; every row must be an XmlEndOfContractAuctionIF,
		// because getValueAt casts each row to that type.
		super(data);						
		
		// The array length (14) is the column count returned by getColumnCount, so it must match
		// the COL_ constants 0 to 13. Adding a column means growing this array and adding a
		// constant.
		_columnNames 						= new String[14];
		// The protected column only holds the star icon from getValueAt, so its header is a single
		// blank.
		_columnNames[COL_PROTECTED]			= " ";			
		_columnNames[COL_NAME] 				= UbClient.LOCALES.getString("player.Name");
		_columnNames[COL_MEMORY]			= UbClient.LOCALES.getString("player.MemoryAbbrev");
		_columnNames[COL_HEIGHT]			= UbClient.LOCALES.getString("player.HeightAbbrev");
		_columnNames[COL_INITIATIVE]		= UbClient.LOCALES.getString("player.InitiativeAbbrev");
		_columnNames[COL_DODGE]				= UbClient.LOCALES.getString("player.DodgeAbbrev");
		_columnNames[COL_INTERCEPT]			= UbClient.LOCALES.getString("player.InterceptionAbbrev");
		_columnNames[COL_COMBAT]			= UbClient.LOCALES.getString("player.CombatAbbrev");
		_columnNames[COL_STRENGTH]			= UbClient.LOCALES.getString("player.StrengthAbbrev");
		_columnNames[COL_ENDURANCE]			= UbClient.LOCALES.getString("player.EnduranceAbbrev");
		_columnNames[COL_TOUGHNESS]			= UbClient.LOCALES.getString("player.ToughnessAbbrev");
		_columnNames[COL_SHOOT]				= UbClient.LOCALES.getString("player.ShootAbbrev");
		_columnNames[COL_PASS]				= UbClient.LOCALES.getString("player.PassAbbrev");
		_columnNames[COL_INFLUENCE]			= UbClient.LOCALES.getString("player.InfluenceAbbrev");
	}
	
	
	/**
	 * Returns the localized label of this model rather than a description of the object.
	 */
	public String toString()
	{
		return UbClient.LOCALES.getString("auctions.Characteristics");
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
		// There is no bounds check: an index outside 0 to 13 throws
		// ArrayIndexOutOfBoundsException.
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
		// Only the protected column is declared as Icon; every other column reports String.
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
		// Summing every branch gives 20 + 100 + 50 for protected, name and height, plus eleven
		// narrow columns (three at 32, eight at 33) for 360, so 530 in all.
		if (column == COL_PROTECTED)
			return 20;
		else if (column == COL_NAME)
			return 100;
		else if (column == COL_HEIGHT)
			return 50;
		else if (column == COL_MEMORY)
			return 33;
		else if (column == COL_INITIATIVE)
			return 33;
		else if (column == COL_DODGE)
			return 33;
		else if (column == COL_INTERCEPT)
			return 32;
		else if (column == COL_COMBAT)
			return 33;
		else if (column == COL_STRENGTH)
			return 32;
		else if (column == COL_ENDURANCE)
			return 33;
		else if (column == COL_TOUGHNESS)
			return 32;
		else if (column == COL_SHOOT)
			return 33;
		else if (column == COL_PASS)
			return 33;
		else if (column == COL_INFLUENCE)
			return 33;				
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
		// Tooltips give longer localized texts for the abbreviated headers, while the name column
		// reuses the same key as its header.
		if (column == COL_PROTECTED)
			return UbClient.LOCALES.getString("auctions.SpecialStatusDesc");
		else if (column == COL_NAME)
			return UbClient.LOCALES.getString("player.Name");
		else if (column == COL_HEIGHT)
			return UbClient.LOCALES.getString("player.HeightDesc");		
		else if (column == COL_MEMORY)
			return UbClient.LOCALES.getString("player.Memory");	
		else if (column == COL_INITIATIVE)
			return UbClient.LOCALES.getString("player.InitiativeAppx");
		else if (column == COL_DODGE)
			return UbClient.LOCALES.getString("player.DodgeAppx");
		else if (column == COL_INTERCEPT)
			return UbClient.LOCALES.getString("player.InterceptionAppx");
		else if (column == COL_COMBAT)
			return UbClient.LOCALES.getString("player.CombatAppx");
		else if (column == COL_STRENGTH)
			return UbClient.LOCALES.getString("player.StrengthAppx");
		else if (column == COL_ENDURANCE)
			return UbClient.LOCALES.getString("player.EnduranceAppx");
		else if (column == COL_TOUGHNESS)
			return UbClient.LOCALES.getString("player.ToughnessAppx");
		else if (column == COL_SHOOT)
			return UbClient.LOCALES.getString("player.ShootAppx");
		else if (column == COL_PASS)
			return UbClient.LOCALES.getString("player.PassAppx");			
		else if (column == COL_INFLUENCE)
			return UbClient.LOCALES.getString("player.InfluenceAppx");							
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
		// Every column except the protected icon column is sortable. A column marked sortable here
		// that picks no comparator in sortByColumn gets only the parent's sortByColumn call, and
		// its rows keep their order.
		if (column == COL_NAME)
			return true;
		else if (column == COL_MEMORY)
			return true;
		else if (column == COL_HEIGHT)
			return true;
		else if (column == COL_INITIATIVE)
			return true;
		else if (column == COL_DODGE)
			return true;
		else if (column == COL_INTERCEPT)
			return true;
		else if (column == COL_COMBAT)
			return true;
		else if (column == COL_STRENGTH)
			return true;
		else if (column == COL_ENDURANCE)
			return true;
		else if (column == COL_TOUGHNESS)
			return true;
		else if (column == COL_SHOOT)
			return true;
		else if (column == COL_PASS)
			return true;
		else if (column == COL_INFLUENCE)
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
		// The parent's sortByColumn runs first, even for columns that end up choosing no
		// comparator.
		super.sortByColumn(column, isAscending);
	
		// comp stays null for the protected column or an unknown index, and then the list is
		// neither sorted nor refreshed.
		EnhancedTableModelComparator comp = null;
						
		// The checks are separate ifs, but the column indices are distinct, so at most one of them
		// matches.
		if (column == COL_NAME)
			comp = COMPARATOR_NAME;
			
		if (column == COL_MEMORY)
			comp = COMPARATOR_MEMORY;
		
		if (column == COL_HEIGHT)
			comp = COMPARATOR_HEIGHT;
		
		if (column == COL_INITIATIVE)
			comp = COMPARATOR_INITIATIVE;
			
		if (column == COL_DODGE)
			comp = COMPARATOR_DODGE;
			
		if (column == COL_INTERCEPT)
			comp = COMPARATOR_INTERCEPT;
			
		if (column == COL_COMBAT)
			comp = COMPARATOR_COMBAT;
			
		if (column == COL_STRENGTH)
			comp = COMPARATOR_STRENGTH;
			
		if (column == COL_ENDURANCE)
			comp = COMPARATOR_ENDURANCE;
			
		if (column == COL_TOUGHNESS)
			comp = COMPARATOR_TOUGHNESS;		
			
		if (column == COL_SHOOT)
			comp = COMPARATOR_SHOOT;
			
		if (column == COL_PASS)
			comp = COMPARATOR_PASS;
			
		if (column == COL_INFLUENCE)
			comp = COMPARATOR_INFLUENCE;
			
		// The comparators are static and shared by every instance of this model, so the direction
		// is set on the shared object just before sorting. Ascending sets 2 and descending sets 3.
		if (comp != null)
		{
			// 2 : ordre ascendant, 3 : ordre descendant
			if (isAscending)
				comp.setSortOrder(2);
			else
				comp.setSortOrder(3);
		
			// The sort is in place, so the row at a given index changes. The data-changed event
			// below makes the table read every row again.
			Collections.sort(m_list, comp);

			// informe que les données ont changées
			fireTableDataChanged();
		}
	}			
	
	/**
	 * Retourne le renderer associé à la colonne selon son indice.
	 * 
	 * @param column l'indice de la colonne
	 * @return le renderer associé à la colonne selon son indice
	 */
	public TableCellRenderer getColumnRenderer(int column)
	{
		// These four columns get null and so no specific renderer from this model. The other ten
		// approximate-value columns share the one evaluation renderer.
		if ((column == COL_NAME) || 
			(column == COL_MEMORY) ||
			(column == COL_PROTECTED) ||
			(column == COL_HEIGHT)
			)
			return null;
		else
			return RENDERER_CHARATERISTIC;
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
		// rowIndex goes straight to list.get, so an index outside the list throws.
		XmlEndOfContractAuctionIF player = (XmlEndOfContractAuctionIF)m_list.get(rowIndex);
			
		switch (columnIndex)
		{
		// Column -1 is not a visible column: it returns the whole auction record for the row
		// through the usual accessor.
		case -1:
			return player;
		case COL_PROTECTED:
			// The icon appears only when the player requires training compensation. A new
			// ImageIcon is built on each call, with its description set to a localized text.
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
		case COL_MEMORY:
			// Memory is turned into text by concatenation, so a memory of 7 comes back as "7".
			return player.getMemory() + "";
		case COL_HEIGHT:
			return player.getHeightString();		
		case COL_INITIATIVE:
			// The approximate values come back as Integer objects; these are the columns that
			// getColumnRenderer maps to the evaluation renderer.
			return new Integer(player.getInitiativeApx());
		case COL_DODGE:
			return new Integer(player.getDodgeApx());
		case COL_INTERCEPT:
			return new Integer(player.getInterceptApx());
		case COL_COMBAT:
			return new Integer(player.getCombatApx());
		case COL_STRENGTH:
			return new Integer(player.getStrengthApx());
		case COL_ENDURANCE:
			return new Integer(player.getEnduranceApx());
		case COL_TOUGHNESS:
			return new Integer(player.getToughnessApx());
		case COL_SHOOT:
			return new Integer(player.getShootApx());
		case COL_PASS:
			return new Integer(player.getPassApx());		
		case COL_INFLUENCE:
			return new Integer(player.getInfluenceApx());
		// An unknown column index gives null.
		default:
			return null;
		}
	}
    
    
	/**
	 * Edits are ignored; isCellEditable returns false for every cell, so the table does not offer
	 * editing.
	 */
	public void setValueAt(Object value, int rowIndex, int columnIndex)
	{
		// rien
	}
	
	public boolean isCellEditable(int rowIndex, int columnIndex)
	{
		return false;
	}	    

	/**
	 * These constants are the array indices in the constructor and the switch labels in
	 * getValueAt. They must stay 0 to 13 with no gap to fit the 14-slot header array.
	 */
	private static final int COL_PROTECTED				= 0;
	private static final int COL_NAME		 			= 1;
	private static final int COL_MEMORY					= 2;
	private static final int COL_HEIGHT					= 3;		
	private static final int COL_INITIATIVE		 		= 4;
	private static final int COL_DODGE					= 5;
	private static final int COL_INTERCEPT	 			= 6;
	private static final int COL_COMBAT					= 7;
	private static final int COL_STRENGTH				= 8;
	private static final int COL_ENDURANCE				= 9;
	private static final int COL_TOUGHNESS	 			= 10;
	private static final int COL_SHOOT					= 11;
	private static final int COL_PASS	 				= 12;
	private static final int COL_INFLUENCE				= 13;
	
    private String[] _columnNames;
		
	/**
	 * The comparators are static, so their sort direction is shared across instances; sortByColumn
	 * sets it again before each sort.
	 */
	private static EnhancedTableModelComparator COMPARATOR_NAME 		= new PlayerComparatorName();
	private static EnhancedTableModelComparator COMPARATOR_MEMORY		= new PlayerComparatorMemory();	
	private static EnhancedTableModelComparator COMPARATOR_HEIGHT		= new PlayerComparatorHeight();
	private static EnhancedTableModelComparator COMPARATOR_INITIATIVE	= new PlayerComparatorInitiativeApx();
	private static EnhancedTableModelComparator COMPARATOR_DODGE		= new PlayerComparatorDodgeApx();
	private static EnhancedTableModelComparator COMPARATOR_INTERCEPT	= new PlayerComparatorInterceptApx();
	private static EnhancedTableModelComparator COMPARATOR_COMBAT		= new PlayerComparatorCombatApx();
	private static EnhancedTableModelComparator COMPARATOR_STRENGTH		= new PlayerComparatorStrengthApx();
	private static EnhancedTableModelComparator COMPARATOR_ENDURANCE	= new PlayerComparatorEnduranceApx();
	private static EnhancedTableModelComparator COMPARATOR_TOUGHNESS	= new PlayerComparatorToughnessApx();
	private static EnhancedTableModelComparator COMPARATOR_SHOOT		= new PlayerComparatorShootApx();
	private static EnhancedTableModelComparator COMPARATOR_PASS			= new PlayerComparatorPassApx();
	private static EnhancedTableModelComparator COMPARATOR_INFLUENCE	= new PlayerComparatorInfluenceApx();
	
	/**
	 * Unlike the comparators, the renderer is an instance field, so each model has one renderer,
	 * returned for all ten approximate-value columns.
	 */
	private TableCellRenderer RENDERER_CHARATERISTIC	= new CharacteristicEvalutationTableCellRenderer();
}
