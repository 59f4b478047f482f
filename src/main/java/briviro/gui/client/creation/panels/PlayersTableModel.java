/*
 * Supplies the fixed ten-row, six-column table of new players, reading every cell from
 * CreationData and writing edits back to it. Rows 0 to 5 carry editable blitzer, marauder and
 * blocker points whose sum setValueAt keeps at or below 10. Rows 6 to 9 show fixed points, and
 * only their country can be edited. Sorting is turned off.
 */
package briviro.gui.client.creation.panels;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;

import briviro.GameTools;
import briviro.gui.client.UbClient;
import briviro.gui.client.creation.data.CreationData;

class PlayersTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel {
	/**
	 * Indexed by the COL_ constants below, which number the columns 0 to 5.
	 */
	private String[] _columnNames = new String[6];
	
	protected static final int COL_NUMBER  = 0;
	protected static final int COL_STATUS  = 1;
	protected static final int COL_BLITZER  = 2;
	protected static final int COL_MARAUDER  = 3;
	protected static final int COL_BLOCKER  = 4;
	protected static final int COL_COUNTRY = 5;
	
	/**
	 * Static but filled by the constructor, so each new model reloads the three localized status
	 * labels.
	 */
	private static String[] STATUS;
	
	PlayersTableModel() {
		_columnNames[COL_NUMBER] = " ";
		_columnNames[COL_STATUS] = UbClient.LOCALES.getString("creation.player.Status");
		_columnNames[COL_BLITZER] = UbClient.LOCALES.getString("creation.player.Blitzer");
		_columnNames[COL_MARAUDER] = UbClient.LOCALES.getString("creation.player.Marauder");
		_columnNames[COL_BLOCKER] = UbClient.LOCALES.getString("creation.player.Blocker");
		_columnNames[COL_COUNTRY] = UbClient.LOCALES.getString("player.CountryAbbrev");

		STATUS = new String[3];
		STATUS[0] = UbClient.LOCALES.getString("creation.player.Status1");
		STATUS[1] = UbClient.LOCALES.getString("creation.player.Status2");
		STATUS[2] = UbClient.LOCALES.getString("creation.player.Status3");
	}

	public int getColumnCount() {
		return _columnNames.length;
	}

	public String getColumnName(int c) {
		return _columnNames[c];
	}

	/**
	 * Class objects are looked up once and cached in these static fields; country and status are
	 * text, every other column, including the row number, is an Integer.
	 */
	static Class stringClass;
	static Class integerClass;

	public Class getColumnClass(int c) {
		if( (c==COL_COUNTRY)||(c==COL_STATUS))
		{
			Class type = stringClass;
			if (type == null) {
				try {
					type = Class.forName("java.lang.String");
				}
				catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				stringClass = type;
			}
			return type;
		}
		else
		{
			Class type = integerClass;
			if (type == null) {
				try {
					type = Class.forName("java.lang.Integer");
				}
				catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				integerClass = type;
			}
			return type;
		}
	}

	/**
	 * Get prefered size for each columns.
	 * @param c Column number.
	 * @return prefered size for column.
	 */
	public int getColumnWidth(int c){
		if (c == COL_NUMBER) return 20;
		if (c == COL_STATUS) return 100;
		if (c == COL_BLITZER) return 80;
		if (c == COL_MARAUDER) return 80;
		if (c == COL_BLOCKER) return 80;
		if (c == COL_COUNTRY) return 140;
		return 50;
	}
	
	public String getColumnTooltip(int column) {
		return null;
	}
	
	public boolean isSortable(int column) {
		return false;
	}
	
	public int getSortColumn() {
		return -1;
	}
	
	public int getSortOrder() {
		return 1;
	}
	
	public void sortByColumn(int column,boolean isAscending) {
	}

	/**
	 * The row count is fixed at 10, matching the players read from CreationData with indexes 0 to
	 * 9.
	 */
	public int getRowCount() {
		return 10;
	}

	public Object getValueAt(int r, int c) {
		if (c == COL_NUMBER) {
			// The number column shows 1-based positions: row 0 shows 1.
			return new Integer(r+1);
		}
		if (c == COL_COUNTRY) {
			return CreationData.getInstance().getPlayer(r).getBirthCountry();
		}
		if (c == COL_STATUS) {
			// Status depends only on the row: rows 0 and 1 get the third label, rows 2 to 5 the
			// second, rows 6 to 9 the first.
			if (r < 2) return STATUS[2];
			if (r < 6) return STATUS[1];
			return STATUS[0];
		}
		if(c==COL_BLITZER&&(r<6))
			return new Integer(CreationData.getInstance().getPlayer(r).getBlitzerPotential());
		// Rows 6 and up show fixed points, 0 blitzer, 0 marauder and 10 blocker, which sum to the
		// same 10 that caps the editable rows.
		if(c==COL_BLITZER&&(r>=6))
			return new Integer(0);
		if(c==COL_MARAUDER&&(r<6))
			return new Integer(CreationData.getInstance().getPlayer(r).getMarauderPotential());
		if(c==COL_MARAUDER&&(r>=6))
			return new Integer(0);
		if(c==COL_BLOCKER&&(r<6))
			return new Integer(CreationData.getInstance().getPlayer(r).getBlockerPotential());
		if(c==COL_BLOCKER&&(r>=6))
			return new Integer(10);
		return "";

	}
	
	public void setValueAt(Object value, int r, int c) {
		if (c == COL_COUNTRY) {
			CreationData.getInstance().getPlayer(r).setBirthCountry(value.toString());
		}
		// Each points column is capped at 10 minus the row's other two potentials; with marauder 3
		// and blocker 4, typing 5 for blitzer stores min(5, 3) = 3.
		if (c == COL_BLITZER) {
			int val = Math.min(GameTools.getIntFromString(value.toString()), 10
					- CreationData.getInstance().getPlayer(r).getMarauderPotential()
					- CreationData.getInstance().getPlayer(r).getBlockerPotential());
			CreationData.getInstance().getPlayer(r).setBlitzerPotential(val);
		}
		if (c == COL_MARAUDER) {
			int val = Math.min(GameTools.getIntFromString(value.toString()), 10
					- CreationData.getInstance().getPlayer(r).getBlitzerPotential()
					- CreationData.getInstance().getPlayer(r).getBlockerPotential());
			CreationData.getInstance().getPlayer(r).setMarauderPotential(val);

		}
		if (c == COL_BLOCKER) {
			int val = Math.min(GameTools.getIntFromString(value.toString()), 10
					- CreationData.getInstance().getPlayer(r).getMarauderPotential()
					- CreationData.getInstance().getPlayer(r).getBlitzerPotential());
			CreationData.getInstance().getPlayer(r).setBlockerPotential(val);
		}
	}
	
	/**
	 * Points are editable only in rows 0 to 5, matching where getValueAt reads them from
	 * CreationData; country is editable in every row.
	 */
	public boolean isCellEditable(int r, int c) {
		if (c == COL_COUNTRY||(c==COL_BLITZER&&(r<6)) ||(c==COL_MARAUDER&&(r<6))||(c==COL_BLOCKER&&(r<6))) return true;
		return false;
	}

}
