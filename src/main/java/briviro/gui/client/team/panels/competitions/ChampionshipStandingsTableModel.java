/*
 * Shows a championship's team standings as a read-only table of ten columns. setChampionship
 * copies each standing from the championship into a list and fires a data change. getValueAt reads
 * rows from that list and derives two columns: games as wins plus draws plus losses, and the
 * points average column as points for minus points against. The column index constants select
 * every per-column answer: header, class, width, tooltip, renderer and comparator. sortByColumn
 * reorders the list in place, so the row order on screen is the list order; until setChampionship
 * runs, the list is null and the table has no rows.
 */
package briviro.gui.client.team.panels.competitions;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.table.TableCellRenderer;

import lefebvre.tools.graphics.StrippedLinesTableCellRenderer;
import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModelComparator;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.panels.comparators.TeamStandingComparatorDraws;
import briviro.gui.client.team.panels.comparators.TeamStandingComparatorGames;
import briviro.gui.client.team.panels.comparators.TeamStandingComparatorLosses;
import briviro.gui.client.team.panels.comparators.TeamStandingComparatorName;
import briviro.gui.client.team.panels.comparators.TeamStandingComparatorPoints;
import briviro.gui.client.team.panels.comparators.TeamStandingComparatorPointsAgainst;
import briviro.gui.client.team.panels.comparators.TeamStandingComparatorPointsAverage;
import briviro.gui.client.team.panels.comparators.TeamStandingComparatorPointsFor;
import briviro.gui.client.team.panels.comparators.TeamStandingComparatorRank;
import briviro.gui.client.team.panels.comparators.TeamStandingComparatorWins;
import briviro.gui.client.team.panels.renderers.StrippedLineDifferenceTableCellRenderer;
import briviro.gui.client.team.panels.renderers.StrippedLineIntegerTableCellRenderer;
import briviro.xml.competitions.XmlChampionshipIF;
import briviro.xml.competitions.XmlTeamStandingIF;

/**
 * Table model that displays the standings of a championship.
 */
class ChampionshipStandingsTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel {
	
	// The array of standings
	private ArrayList m_list = null;
	
	// COLUMN INFO
	// Something to signify what each col. is
	protected static final int COL_RANK = 0;
	/**
	 * Each index is also a slot in _columnNames, which holds ten entries, so the constants must
	 * stay unique and within 0 to 9; adding a column means enlarging that array and adding a
	 * branch to each per-column method.
	 */
	protected static final int COL_NAME = 1;
	protected static final int COL_POINTS = 2;
	protected static final int COL_GAMES = 3;
	protected static final int COL_WINS = 4;
	protected static final int COL_DRAWS = 5;
	protected static final int COL_LOSSES = 6;
	protected static final int COL_POINTSFOR = 7;
	protected static final int COL_POINTSAGAINST = 8;
	protected static final int COL_POINTSAVERAGE = 9;
	
	// column names
    private String[] _columnNames = new String[10];

    /**
     * Inits the table model
     */
    ChampionshipStandingsTableModel(){
    	super();
    	
    	// init the column names
    	_columnNames[COL_RANK] = " ";
		// Headers come from locale keys ending in Abb, while the rank header set just above is a
		// single space. Each assignment goes through its constant, so the order of these lines
		// does not matter even where games and points are swapped.
		_columnNames[COL_NAME] = UbClient.LOCALES.getString("competition.TeamAbb");
		_columnNames[COL_GAMES] = UbClient.LOCALES.getString("competition.GamesAbb");
		_columnNames[COL_POINTS] = UbClient.LOCALES.getString("competition.PointsAbb");
		_columnNames[COL_WINS] = UbClient.LOCALES.getString("competition.WinsAbb");
		_columnNames[COL_DRAWS] = UbClient.LOCALES.getString("competition.DrawsAbb");
		_columnNames[COL_LOSSES] = UbClient.LOCALES.getString("competition.LossesAbb");
		_columnNames[COL_POINTSFOR] = UbClient.LOCALES.getString("competition.PointsForAbb");
		_columnNames[COL_POINTSAGAINST] = UbClient.LOCALES.getString("competition.PointsAgainstAbb");
		_columnNames[COL_POINTSAVERAGE] = UbClient.LOCALES.getString("competition.PointsAverageAbb");
    }
    
    /**
	 * Sets up the table's data
	 * @param data		The championship whose team standings are listed
	 */
	void setChampionship(XmlChampionshipIF data){
		
		// Init list
		m_list = new ArrayList();
		// For every standing
		for (int i = 0; i < data.getNumberOfTeamStandings(); i++){
			// Add standing
			m_list.add(data.getXmlTeamStanding(i));
		}
		// re-render
		this.fireTableDataChanged();
	}
   
    /**
     * @see lefebvre.tools.graphics.table.EnhancedTableModel#getColumnName(int)
     */
    public String getColumnName(int c) {
        // An index outside 0 to 9 throws ArrayIndexOutOfBoundsException instead of returning a
        // default.
        return _columnNames[c];
    }
    
    /**
     * @see javax.swing.table.TableModel#getColumnCount()
     */
    public int getColumnCount(){
        // Taken from the array length, so the count is ten and follows any change to the array
        // size.
        return _columnNames.length;
    }

    /**
     * For the basic table
     * @see javax.swing.table.TableModel#getColumnClass(int)
     */
    public Class getColumnClass(int c) {
    	// Only the team name is text; rank and every numeric or derived column report Integer,
    	// matching the Integer objects built in getValueAt.
    	if (c == COL_NAME){
    		return (String.class);
    	} else {
    		return (Integer.class);
    	}
    }

    /**
     * @see lefebvre.tools.graphics.table.EnhancedTableModel#getColumnWidth(int)
     */
    public int getColumnWidth(int c) {
    	// Widths are rank 20, name 220, points average 35 and 25 for each of the other counting
    	// columns.
    	if (c==COL_RANK){
    		return 20;
    	}
        if (c==COL_NAME){
            return 220;
        }
        else if (c==COL_GAMES){
            return 25;
        }
        else if (c==COL_POINTS){
            return 25;
        }
        else if (c==COL_WINS){
            return 25;
        }
        else if (c==COL_DRAWS){
            return 25;
        }
        else if (c==COL_LOSSES){
            return 25;
        }
        else if (c==COL_POINTSFOR){
            return 25;
        }
        else if (c==COL_POINTSAGAINST){
            return 25;
        }
        else if (c==COL_POINTSAVERAGE){
            return 35;
        }
        // An index matching no column gets a width of zero.
        return 0;
    }   
    
	/**
	 * Returns the localized description of a column, or null for the rank column
	 */
	public String getColumnTooltip(int c) {
		
		// Any info?
        if (c == COL_NAME){
            // Tooltip keys end in Des and pair with the Abb header keys. Rank has no branch, so it
            // falls through to the null return below.
            return UbClient.LOCALES.getString("competition.TeamDes");
        }
        else if (c == COL_GAMES){
            return UbClient.LOCALES.getString("competition.GamesDes");
        }
        else if (c == COL_POINTS){
            return UbClient.LOCALES.getString("competition.PointsDes");
        }
        else if (c == COL_WINS){
            return UbClient.LOCALES.getString("competition.WinsDes");
        }
        else if (c == COL_DRAWS){
            return UbClient.LOCALES.getString("competition.DrawsDes");
        }
        else if (c == COL_LOSSES){
            return UbClient.LOCALES.getString("competition.LossesDes");
        }
        else if (c == COL_POINTSFOR){
            return UbClient.LOCALES.getString("competition.PointsForDes");
        }
        else if (c == COL_POINTSAGAINST){
            return UbClient.LOCALES.getString("competition.PointsAgainstDes");
        }
        else if (c == COL_POINTSAVERAGE){
            return UbClient.LOCALES.getString("competition.PointsAverageDes");
        }
		
		// no info
		return null;
	}
    
	/**
	 * Returns the stripped-line renderer used for each column
	 */
	public TableCellRenderer getColumnRenderer(int c) {
		
		// Rank uses the integer renderer built with 4 and name the plain stripped renderer. Both
		// alternate the EVEN and UNEVEN colors taken from ChampionshipInfoPanel.
		if (c==COL_RANK){
			return RENDERER_RANK;
		}
		else if (c==COL_NAME){
			return RENDERER_NAME;
		}
		else if (c==COL_GAMES){
			// The seven plain counting columns, from games to points against, all share the one
			// integer renderer held by ChampionshipInfoPanel.
			return ChampionshipInfoPanel.INT_RENDERER;
		}
		else if (c==COL_POINTS){
			return ChampionshipInfoPanel.INT_RENDERER;
		}
		else if (c==COL_WINS){
			return ChampionshipInfoPanel.INT_RENDERER;
		}
		else if (c==COL_DRAWS){
			return ChampionshipInfoPanel.INT_RENDERER;
		}
		else if (c==COL_LOSSES){
			return ChampionshipInfoPanel.INT_RENDERER;
		}
		else if (c==COL_POINTSFOR){
			return ChampionshipInfoPanel.INT_RENDERER;
		}
		else if (c==COL_POINTSAGAINST){
			return ChampionshipInfoPanel.INT_RENDERER;
		}
		else if (c==COL_POINTSAVERAGE){
			// The points average value can be negative, so it gets the difference renderer built
			// with 0 instead of the integer one.
			return RENDERER_PA;
		}
		
		// Any index outside the ten columns gets no renderer.
		return null;
	}
	
	/**
	 * @see lefebvre.tools.graphics.table.EnhancedTableModel#isSortable(int)
	 */
	public boolean isSortable(int column) {
		// All columns are sortable
		return true;
	}

	/**
	 * Sorts the collection
	 * @see lefebvre.tools.graphics.table.EnhancedTableModel#sortByColumn(int, boolean)
	 */
	public void sortByColumn(int c, boolean isAscending) {
		
		// Call base version anyway
		super.sortByColumn(c, isAscending);
		
        // Need to sort with a comparator
        EnhancedTableModelComparator comp = null;

        // These are separate ifs rather than an else-if chain. The constants are distinct, so at
        // most one matches; for any other index comp stays null, and only the base sort runs with
        // no reordering or event.
        if (c == COL_RANK){
            comp = COMPARATOR_RANK;
        }

        if (c == COL_NAME){
            comp = COMPARATOR_NAME;
        }

        if (c == COL_GAMES){
            comp = COMPARATOR_GAMES;
        }

        if (c == COL_POINTS){
            comp = COMPARATOR_POINTS;
        }
        
        if (c == COL_WINS){
            comp = COMPARATOR_WINS;
        }

        if (c == COL_DRAWS){
            comp = COMPARATOR_DRAWS;
        }

        if (c == COL_LOSSES){
            comp = COMPARATOR_LOSSES;
        }

        if (c == COL_POINTSFOR){
            comp = COMPARATOR_POINTSFOR;
        }

        if (c == COL_POINTSAGAINST){
            comp = COMPARATOR_POINTSAGAINST;
        }

        if (c == COL_POINTSAVERAGE){
            comp = COMPARATOR_POINTSAVERAGE;
        }

        // is a comparator?
        if (comp != null){
            // Set the sort order (2 = ascending, 3 = descending)
            if (isAscending){
                // The order is set on a static comparator that every instance of this model
                // shares, just before it is used. Sorting needs setChampionship to have run first,
                // because Collections.sort on a null list throws NullPointerException.
                comp.setSortOrder(2);
            }
            else{
                comp.setSortOrder(3);
            }
            
            // Sort it
            Collections.sort(m_list, comp);
            
            // re-render
            this.fireTableDataChanged();
        }
	}

	/**
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	public int getRowCount() {
		// Before setChampionship the list is null, so the table reports zero rows instead of
		// failing.
		if (m_list == null){
			return 0;
		}
		return m_list.size();
	}

	/**
	 * Finds/calculates values
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int r, int c) {
		
		// get the team
		XmlTeamStandingIF team = (XmlTeamStandingIF)m_list.get(r);
		
		// which column?
		switch (c){
			// r indexes the current, possibly sorted, list order. An r outside the list throws
			// IndexOutOfBoundsException from the list.
			case COL_RANK:
				return new Integer(team.getRank());

			case COL_NAME:
				return team.getName();
				
			// Points are taken as stored on the standing; they are not recomputed from wins and
			// draws.
			case COL_POINTS:
				return new Integer(team.getPoints());
			case COL_GAMES:
				// Games are derived rather than stored. For example, 5 wins, 2 draws and 3 losses
				// give 10 games.
				return new Integer(team.getWins() + team.getDraws() + team.getLosses());
			case COL_WINS:
				return new Integer(team.getWins());
			case COL_DRAWS:
				return new Integer(team.getDraws());
			case COL_LOSSES:
				return new Integer(team.getLosses());
			case COL_POINTSFOR:
				return new Integer(team.getPointsFor());
			case COL_POINTSAGAINST:
				return new Integer(team.getPointsAgainst());
			case COL_POINTSAVERAGE:
				// The points average column holds the difference, not a ratio. For example, 40
				// points for and 52 against give -12.
				return new Integer(team.getPointsFor() - team.getPointsAgainst());
		}
		// none
		return null;
	}

	/**
	 * No editing
	 * @see javax.swing.table.TableModel#setValueAt(java.lang.Object, int, int)
	 */
	public void setValueAt(Object value, int r, int c) {
		// Edits are ignored; isCellEditable returns false, so a table should not call this with a
		// new value.
		return;
	}

	/**
	 * No editing
	 * @see javax.swing.table.TableModel#isCellEditable(int, int)
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		// Every cell, including the rank and derived columns, is read-only.
		return false;
	}

    //===================================================================
    // SORTORS
    //===================================================================

    /** The sort constant for the rank col. */
    private static EnhancedTableModelComparator COMPARATOR_RANK = new TeamStandingComparatorRank();
    /** The sort constant for the team col. */
    private static EnhancedTableModelComparator COMPARATOR_NAME = new TeamStandingComparatorName();
    /** The sort constant for the games col. */
    private static EnhancedTableModelComparator COMPARATOR_GAMES = new TeamStandingComparatorGames();
    /** The sort constant for the points col. */
    private static EnhancedTableModelComparator COMPARATOR_POINTS = new TeamStandingComparatorPoints();
    /** The sort constant for the wins col. */
    private static EnhancedTableModelComparator COMPARATOR_WINS = new TeamStandingComparatorWins();
    /** The sort constant for the draws col. */
    private static EnhancedTableModelComparator COMPARATOR_DRAWS = new TeamStandingComparatorDraws();
    /** The sort constant for the losses col. */
    private static EnhancedTableModelComparator COMPARATOR_LOSSES = new TeamStandingComparatorLosses();
    /** The sort constant for the points for col. */
    private static EnhancedTableModelComparator COMPARATOR_POINTSFOR = new TeamStandingComparatorPointsFor();
    /** The sort constant for the points against col. */
    private static EnhancedTableModelComparator COMPARATOR_POINTSAGAINST = new TeamStandingComparatorPointsAgainst();
    /** The sort constant for the points average col. */
    private static EnhancedTableModelComparator COMPARATOR_POINTSAVERAGE = new TeamStandingComparatorPointsAverage();

    //===================================================================
    // RENDERERS
    //===================================================================

    private static TableCellRenderer RENDERER_RANK = new StrippedLineIntegerTableCellRenderer(4, ChampionshipInfoPanel.EVEN, ChampionshipInfoPanel.UNEVEN);
    
    // Renderers
    private static TableCellRenderer RENDERER_NAME = new StrippedLinesTableCellRenderer(ChampionshipInfoPanel.EVEN, ChampionshipInfoPanel.UNEVEN);
    /**
     * The renderers and comparators are static, so every instance of this model shares the same
     * objects. This includes the sort order last set on each comparator.
     */
    private static TableCellRenderer RENDERER_PA = new StrippedLineDifferenceTableCellRenderer(0, ChampionshipInfoPanel.EVEN, ChampionshipInfoPanel.UNEVEN);

}
