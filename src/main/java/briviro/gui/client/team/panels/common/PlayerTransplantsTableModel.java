/*
 * Supplies a two-column, read-only, unsortable table of a player's transplant places within one
 * localization. Each row pairs a place label with the transplant installed there, merged with the
 * player's pending transplant order, if any. setPlayer and setLocalization choose what is shown
 * and each triggers a full refresh. Until a localization is set the table has no rows, and until a
 * player is set every cell is null. A listener on the shared orders object refreshes the table on
 * each change, and cells re-read the current order whenever they are drawn.
 */
package briviro.gui.client.team.panels.common;

import java.util.ArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;

import briviro.GameConstants;
import briviro.gui.client.UbClient;
import briviro.gui.client.team.orders.TransplantOrdersIF;
import briviro.xml.XmlPlayerBasicIF;
import briviro.xml.XmlPlayerTransplantIF;
import briviro.xml.transplants.XmlTransplantIF;
import briviro.xml.transplants.XmlTransplantsIF;

public class PlayerTransplantsTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel {

	//============================================================
	// Private members
	//============================================================
	private XmlTransplantsIF _transplants;
	/**
	 * Optional. When null, no pending order is ever merged into the cells and no change listener
	 * is registered.
	 */
	private TransplantOrdersIF _orders;
	/**
	 * Null until setPlayer is called; getValueAt returns null for every cell while it stays null.
	 */
	private XmlPlayerBasicIF _player=null;
	/**
	 * -1 means no localization is chosen and yields zero rows. Any other value is used as an index
	 * into GameConstants.PLAYER_LOCALIZATION_PLACES.
	 */
	private int _localization=-1;
	
	//============================================================
	// Constants
	//============================================================
	static final int COL_PLACE=0;
	static final int COL_TRANSPLANT=1;
	
	private String[] _columnNames;
	
	
	/**
	 * Constructor; refreshes the table whenever the orders change
	 */
	public PlayerTransplantsTableModel(XmlTransplantsIF transplants, TransplantOrdersIF orders) {
		_transplants = transplants;
		_orders = orders;
		// Cells read the orders lazily, so when the orders change only a data-changed notification
		// is needed to repaint the table.
		if (_orders!=null) {
			_orders.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent event) {					
					fireTableDataChanged();
				}
			});
		}
		
		// Column headers are resolved once, from the locale in effect when the model is built.
		_columnNames = new String[2];
		_columnNames[COL_PLACE] = UbClient.LOCALES.getString("player.TransplantPlace");
		_columnNames[COL_TRANSPLANT] = UbClient.LOCALES.getString("player.Transplant");
	}
	
	void setPlayer(XmlPlayerBasicIF player) {
		_player = player;
		fireTableDataChanged();
	}
	
	void setLocalization(int localization) {
		_localization = localization;
		fireTableDataChanged();
	}
	
	
	//============================================================
	// EnhancedTableModel interface methods
	//============================================================
	public  String getColumnName ( int column ) {
		return _columnNames[column];
	}
	public  int getColumnCount () {
		return _columnNames.length;
	}
	public Class getColumnClass(int column) {
		return String.class;
	}
	public  int getColumnWidth ( int column ) {
		// Preferred pixel widths for the place and transplant columns; any other index gets 0.
		if (column==0) {
			return 100;
		} else if (column==1) {
			return 300;
		} else {
			return 0;
		}
	}
	public String getColumnTooltip(int col) {
		return null;
	}
	public  boolean isSortable (int column) {
		return false;
	}
	public  int getSortColumn (  ) {
		return -1;
	}
	public  int getSortOrder (  ) {
		return 1;
	}
	public  void sortByColumn (int column,boolean ascending) {
	}
	public  int getRowCount () {
		if (_localization==-1) {
			return 0;
		} else {
			return GameConstants.PLAYER_LOCALIZATION_PLACES[_localization];
		}
	}
	public  Object getValueAt (int rowIndex, int columnIndex) {
		if (_player==null) {
			return null;
		} else if (columnIndex==COL_PLACE) {
			// Places are numbered from 1, so row 0 reads as the place label followed by 1.
			return new StringBuffer(String.valueOf(UbClient.LOCALES.getString("player.TransplantPlace"))).append(" ").append(rowIndex+1).toString();
		} else if (columnIndex == COL_TRANSPLANT) {
			// The order, when present, describes a single place; it affects only the row whose
			// localization and place index both match it.
			XmlPlayerTransplantIF transplant = _player.getXmlPlayerTransplantByLocalization(_localization, rowIndex);
			ArrayList order = null;
			if (_orders!=null) {
				order = _orders.getTransplantOrderForPlayer(_player.getCode());
			}				
			// order entries: 0 = transplant code, 1 = localization, 2 = place index
			if (transplant==null && order!=null) {
				int orderIndex = ((Integer) order.get(2)).intValue();
				int orderLocalization = ((Integer) order.get(1)).intValue();
				// An order on an empty place shows the ordered transplant's name; every other
				// empty place shows the Empty text.
				if (orderIndex==rowIndex && orderLocalization==_localization) {
					String code = (String) order.get(0);
					XmlTransplantIF dtransplant = _transplants.getXmlTransplantByCode(code);
					return dtransplant.getName();
				} else {
					return UbClient.LOCALES.getString("player.Empty");
				}
			} else if (transplant==null && order==null) {
				return UbClient.LOCALES.getString("player.Empty");
			} else if (transplant!=null && order!=null) {				
				int orderIndex = ((Integer) order.get(2)).intValue();
				int orderLocalization = ((Integer) order.get(1)).intValue();
				if (orderIndex==rowIndex && orderLocalization==_localization) {					
					String code = (String) order.get(0);
					// The code NONE marks the installed transplant for removal and is shown as the
					// Retire text before that transplant's name.
					if (code.equals("NONE")) {
						return new StringBuffer(String.valueOf(UbClient.LOCALES.getString("Retire"))).append(" ").append(transplant.getName()).toString();
					} else {
						XmlTransplantIF dtransplant = _transplants.getXmlTransplantByCode(code);
						return new StringBuffer(String.valueOf(dtransplant.getName())).append(" ").append(UbClient.LOCALES.getString("replace")).append(" ").
							append(transplant.getName()).toString();						
					}
				} else {
					return transplant.getName();
				} 
			} else {
				// transplant!=null && order==null
				return transplant.getName();
			}					
		} else {
			return null;
		}
	}
	public  boolean isCellEditable (int rowIndex,int columnIndex) {
		return false;
	}
	
	
	/**
	 * Returns the installed transplant's name, else the name from a pending order aimed at this
	 * row, else null rather than the Empty text that getValueAt shows. Requires setPlayer to have
	 * been called first, since _player is used without a null check.
	 */
	String getTransplantAtRow(int rowIndex) {
		XmlPlayerTransplantIF transplant = _player.getXmlPlayerTransplantByLocalization(_localization, rowIndex);
		if (transplant!=null) {
			return transplant.getName();
		} else {
			if (_orders==null) {
				return null;
			} else {		
				ArrayList order = _orders.getTransplantOrderForPlayer(_player.getCode());
				if (order==null) {
					return null;
				} else {
					int orderIndex = ((Integer) order.get(2)).intValue();
					int orderLocalization = ((Integer) order.get(1)).intValue();
					if (orderIndex==rowIndex && orderLocalization==_localization) {
						String code = (String) order.get(0);
						XmlTransplantIF dtransplant = _transplants.getXmlTransplantByCode(code);
						return dtransplant.getName();
					} else {
						return null;
					}				
				}
			}
		}
	}
	
}
