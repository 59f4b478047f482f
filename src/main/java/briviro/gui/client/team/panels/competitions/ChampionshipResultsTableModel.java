package briviro.gui.client.team.panels.competitions;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;

import briviro.gui.client.UbClient;
import briviro.xml.competitions.XmlChampDayResultsIF;
import briviro.xml.competitions.XmlChampionshipIF;

/**
 * A table model used to display the results of a specific championship
 * data.
 */
class ChampionshipResultsTableModel
extends AbstractEnhancedTableModel implements EnhancedTableModel {

	/** The data to use */
	private XmlChampionshipIF _data = null;

	/** The data related to the displayed day */
	private XmlChampDayResultsIF _day = null;
	
	/** Column ids */
	private static final int COL_HOME = 0;
	private static final int COL_HOME_RES = 1;
	private static final int COL_AWAY_RES = 2;
	private static final int COL_AWAY = 3;
	
    /** The name of all columns */
    private String[] _columnNames;

    
    /** Builds a ChampionshipResultsTableModel for a given day */
    ChampionshipResultsTableModel(XmlChampionshipIF data, int day) {
        defineColumns();
        // setChampionship first selects the last day. setDay then replaces it only if day is in
        // range.
        this.setChampionship(data);
        this.setDay(day);
    }
    
    
    /** Builds a ChampionshipResultsTableModel showing the last day */
    ChampionshipResultsTableModel(XmlChampionshipIF data) {
        defineColumns();
        // With null data no day is selected, so the table has zero rows.
        this.setChampionship(data);
    }
    
    
    /** Defines all columns according to the current locale */
    private void defineColumns() {
    	_columnNames = new String[4];
        _columnNames[COL_HOME] = UbClient.LOCALES.getString("competition.HomeAbb");
        // The score columns have no header text.
        _columnNames[COL_HOME_RES] = "";
        _columnNames[COL_AWAY_RES] = "";
        _columnNames[COL_AWAY] = UbClient.LOCALES.getString("competition.AwayAbb");
    }
    
    
    /** Sets the championship to display */
    public void setChampionship(XmlChampionshipIF data) {
    	_data = data;
        // The last day is the default. With zero days _day is not touched.
        setDay(getDaysCount());
    }
    
    
    /** Returns the number of day results in the championship */
    private int getDaysCount() {
    	if (_data != null) return _data.getNumberOfChampDayResults();
    	else return 0;
    }
    
    
    /** Selects the day to display. The day must be between 1 and getDaysCount()
     * included; otherwise the selection is left unchanged. */
    private void setDay(int index) {
    	if (index > 0 && index <= getDaysCount()) {
    		// The day number is 1-based and the list index is 0-based. Day 3 reads entry 2.
    		_day = _data.getXmlChampDayResults(index-1);
    	}
    }
    
    
    /** Returns a textual representation of this object (mainly used inside combo boxes)
     * to indicate the date of the championship days */
    public String toString() {
    	// A day must already be selected, because _day is dereferenced.
    	return new StringBuffer().
    	append(UbClient.LOCALES.getString("competition.DayAbb")).
    	append(" ").
    	append(Integer.toString(_day.getDay())).
    	toString();
    }
    

    public String getColumnName(int c) {
    	return _columnNames[c];
    }

    
    public int getColumnCount() {
    	return _columnNames.length;
    }
    
    
    public Class getColumnClass(int c) {
    	// Team names are strings, point counts are integers
    	if (c == COL_HOME || c == COL_AWAY) {
    		return String.class;
    	} else {
    		return Integer.class;
    	}
    }


    public int getColumnWidth(int c) {
    	if (c == COL_HOME || c == COL_AWAY) {
    		// Team names are wide columns; point columns only need room for a short number.
    		return 220;
    	} else {
    		return 20;
    	}
    }
    
    
    public String getColumnTooltip(int c) {
    	// These literals match COL_HOME, COL_HOME_RES, COL_AWAY_RES and COL_AWAY in that order.
    	if (c == 0) {
    		return UbClient.LOCALES.getString("competition.HomeDes");
    	} else if (c == 1) {
    		return "";
    	} else if (c == 2) {
    		return "";
    	} else if (c == 3) {
    		return UbClient.LOCALES.getString("competition.AwayDes");
    	} else {
    		return null;
    	}
    }
    
    
    /**
     * Sorting is turned off, so sortByColumn does nothing.
     */
    public boolean isSortable(int column) { return false; }
    public int getSortColumn() { return -1; }
    public int getSortOrder() { return 1; }
    
    public void sortByColumn(int column, boolean isAscending) {
    }
    
    
    public int getRowCount() {
    	if (_day != null) {
    		return _day.getNumberOfGameResults();
    	} else {
    		return 0;
    	}
    }
    
    

	/**
	 * Only called for rows below getRowCount, which is 0 while _day is null.
	 */
	public Object getValueAt(int r, int c) {
		switch(c) {
			case COL_HOME: return _day.getXmlGameResult(r).getHomeTeam();
			// Points are boxed so the Integer renderer registered for this class applies.
			case COL_HOME_RES: return new Integer(_day.getXmlGameResult(r).getHomePoints());
			case COL_AWAY_RES: return new Integer(_day.getXmlGameResult(r).getAwayPoints());
			case COL_AWAY: return _day.getXmlGameResult(r).getAwayTeam();
			default: return null;
		}
    }
    
    
    public void setValueAt(Object value, int r, int c) {
    }
    
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }    
}
