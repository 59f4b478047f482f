/*
 * Shows a two-column, ten-row read-only table of the team's money: the report's current balance,
 * one signed amount per kind of pending order, and the balance left once those amounts are
 * applied. Each row amount is cached in an int field and recomputed by a dedicated refresh helper
 * from the orders file and the report. The model listens to the orders file and to six of its
 * sub-order objects. Each change event recomputes only the affected rows plus the total, then
 * notifies the table. Cells only read the cached fields, so no calculation happens while painting.
 */
package briviro.gui.client.team.panels.team;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;

import briviro.StadiumCalculations;
import briviro.gui.client.UbClient;
import briviro.gui.client.team.orders.ChallengeOrdersIF;
import briviro.gui.client.team.orders.MiscOrdersIF;
import briviro.gui.client.team.orders.OrdersFile;
import briviro.gui.client.team.orders.ResearchOrdersIF;
import briviro.gui.client.team.orders.StadiumOrdersIF;
import briviro.gui.client.team.orders.TransferOrdersIF;
import briviro.gui.client.team.orders.TransplantOrdersIF;
import briviro.xml.ZipXmlReport;
import briviro.xml.research.XmlResearchIF;
import briviro.xml.team.XmlPlayerIF;
import briviro.xml.team.XmlStadiumIF;
import briviro.xml.team.XmlStadiumStandIF;
import briviro.xml.team.XmlTeamIF;
import briviro.xml.transplants.XmlTransplantsIF;

public class TeamCurrentFinancesTableModel
	extends AbstractEnhancedTableModel
	implements EnhancedTableModel, ChangeListener
{
	//=== ATTRIBUTES ==========================================
	
	private ZipXmlReport _report;
	/**
	 * Holds the pending orders that feed every row except the start amount; the constructor
	 * registers this model as a listener on it and on its sub-order objects.
	 */
	private OrdersFile _orders;

	// Columns
	private static final int COL_ITEM = 0;
	private static final int COL_AMOUNT = 1;
	
	// Rows
	static final int ROW_STARTAMOUNT = 0;
	/**
	 * Row indices double as the order of rows in the table; getValueAt maps each one to both its
	 * label and its cached amount, so adding a row means updating both switches and getRowCount.
	 */
	static final int ROW_DISMISS = 1;
	static final int ROW_STADIUM = 2;
	static final int ROW_RESEARCH = 3;
	static final int ROW_TRANSPLANTS = 4;
	static final int ROW_CHALLENGES = 5;
	static final int ROW_TRANSFERS = 6;
	static final int ROW_ADVERTISING = 7;
	static final int ROW_MISC = 8;
	static final int ROW_ENDAMOUNT = 9;
	
	
	
	//=== CONSTRUCTOR =========================================
	
	public TeamCurrentFinancesTableModel(ZipXmlReport report, OrdersFile orders) {
		// The amount fields are declared further down, but their initializers run before this
		// body, so refreshValues below overwrites them rather than being reset afterwards.
		_report = report;
		_orders = orders;
		_orders.addChangeListener(this);
		_orders.getMiscOrders().addChangeListener(this);
		_orders.getStadiumOrders().addChangeListener(this);
		_orders.getResearchOrders().addChangeListener(this);
		_orders.getTransferOrders().addChangeListener(this);
		_orders.getChallengeOrders().addChangeListener(this);
		_orders.getTransplantOrders().addChangeListener(this);
		// Computed once here so the table has values before any change event arrives.
		refreshValues();
	}
	
	
	
	//=== INTERFACE EnhancedTableModel ========================
	
	public String getColumnName(int column) { return null; }
	public int getColumnCount() { return 2; }
	
	/**
	 * Caches the Class objects in static fields on first use; any column index other than the two
	 * known ones falls back to String.
	 */
	public Class getColumnClass(int colIdx) {
		Class retCls;
		if(colIdx == COL_ITEM) {
			retCls = stringClass;
			if(retCls == null) {
				retCls = stringClass = getClassForName("java.lang.String");
			}
			return retCls;
		}
		if(colIdx == COL_AMOUNT) {
			retCls = integerClass;
			if(retCls == null) {
				retCls = integerClass = getClassForName("java.lang.Integer");
			}
			return retCls;
		}
		retCls = stringClass;
		if(retCls == null) {
			retCls = stringClass = getClassForName("java.lang.String");
		}
		return retCls;
	}
	
	public int getColumnWidth(int columnIndex) {
		if(columnIndex == COL_ITEM) { return 200; }
		if(columnIndex == COL_AMOUNT) { return 100; }
		return 0;
	}
	
	public String getColumnTooltip(int columnIndex) { return null; }
	public boolean isSortable(int columnIndex) { return false; }
	public void sortByColumn(int columnIndex, boolean order) { ; }
	
	
	public int getRowCount() { return 10; }
	
	
	/**
	 * Labels come from the client locale bundle; amounts are boxed from the cached fields. Any row
	 * or column outside the defined ranges yields null.
	 */
	public Object getValueAt(int rowIdx, int colIdx) {
		if(colIdx == COL_ITEM) {
			switch(rowIdx) {
    			case ROW_STARTAMOUNT:
    				return UbClient.LOCALES.getString("finances.StartAmount");
    			case ROW_DISMISS:
    				return UbClient.LOCALES.getString("finances.Dismissals");
      			case ROW_STADIUM:
    				return UbClient.LOCALES.getString("finances.Stadium");
      			case ROW_RESEARCH:
    				return UbClient.LOCALES.getString("finances.Research");
      			case ROW_TRANSPLANTS:
    				return UbClient.LOCALES.getString("finances.Transplants");
      			case ROW_CHALLENGES:
    				return UbClient.LOCALES.getString("finances.Challenges");
     			case ROW_TRANSFERS:
    				return UbClient.LOCALES.getString("finances.Transfers");
     			case ROW_ADVERTISING:
    				return UbClient.LOCALES.getString("finances.Advertising");
    			case ROW_MISC:
    				return UbClient.LOCALES.getString("finances.Miscellaneous");
    			case ROW_ENDAMOUNT:
    				return UbClient.LOCALES.getString("finances.EndAmount");
			}
		}
		if(colIdx == COL_AMOUNT) {
			switch(rowIdx) {
    			case ROW_STARTAMOUNT:
    				return new Integer(_startAmnt);
    			case ROW_DISMISS:
    				return new Integer(_dismissAmnt);
    			case ROW_STADIUM:
    				return new Integer(_stadiumAmnt);
     			case ROW_RESEARCH:
    				return new Integer(_researchAmnt);
     			case ROW_TRANSPLANTS:
    				return new Integer(_transplantsAmnt);
     			case ROW_CHALLENGES:
    				return new Integer(_challengesAmnt);
     			case ROW_TRANSFERS:
    				return new Integer(_transfersAmnt);
   				case ROW_ADVERTISING:
    				return new Integer(_advertAmnt);
    			case ROW_MISC:
    				return new Integer(_miscAmnt);
    			case ROW_ENDAMOUNT:
    				return new Integer(_endAmnt);
			}
		}
		return null;
	}
	
	public boolean isCellEditable(int rowIndex, int columnIndex) { return false; }
	
	
	//=== HELPERS =============================================
	
  	private void refreshValues() {
    	// The start amount is set first and the end amount last, because refreshEndAmount sums
    	// every other field and would otherwise use stale row values.
    	_startAmnt = _report.getTeam().getMoney();
     	refreshDismissals();
     	refreshStadium();
     	refreshResearch();
     	refreshTransplants();
     	refreshTransfers();
     	refreshChallenges();
     	refreshAdvertising();
     	refreshMisc();
   	  	refreshEndAmount();
  	}
  	
	private void refreshEndAmount() {
		// Outgoing amounts are stored as negatives, so a plain sum gives the projected balance:
		// start 50000, dismissals -3000, advertising -1000 and all else 0 give 46000.
		_endAmnt = _startAmnt+_dismissAmnt+_stadiumAmnt+_researchAmnt+_transplantsAmnt+_challengesAmnt+_transfersAmnt+_advertAmnt+_miscAmnt;
	}
  	
	/**
	 * Subtracts the contract dismiss cost of each player ordered for dismissal; a player code not
	 * found in the report's team adds nothing.
	 */
	private void refreshDismissals() {
		// Dismissals
		_dismissAmnt = 0;
		MiscOrdersIF orders = _orders.getMiscOrders();
		XmlTeamIF team = _report.getTeam();
		for(int i = 0 ; i < orders.getNumberOfDismissOrders() ; i++) {
			int player = orders.getPlayerToDismiss(i);
			XmlPlayerIF dplayer = team.getXmlPlayerByCode(player);
			if(dplayer != null) {
				_dismissAmnt -= dplayer.getXmlPlayerContract().getDismissCost();
			}
		}
	}

	private void refreshStadium() {
		// Stadium
		_stadiumAmnt = 0;
		StadiumOrdersIF orders = _orders.getStadiumOrders();
		// Checks each of the five stand indices for a build order; indices 1 to 4 are mapped to
		// the north, south, east and west stand names used by the report.
		for(int i = 0 ; i < 5 ; i++) {
			if(orders.hasBuildOrder(i)) {
				// Get the current stand capacity from the report
				String locString = "";
				if(i == 1) locString = "north";
				if(i == 2) locString = "south";
				if(i == 3) locString = "east";
				if(i == 4) locString = "west";
				XmlStadiumIF stadium = _report.getTeam().getXmlStadium();
				XmlStadiumStandIF stand = stadium.getXmlStadiumStand(locString);
				// Calculate the price depending on its current capacity and kind
				// and the number of additional places
				int cost = StadiumCalculations.getBuildingPrice(stand.isGrandStand() , stand.getCapacity() , orders.getNumberOfPlacesToBuild(i) , stadium.getConstructionPriceFactor());
				_stadiumAmnt -= cost;
			}
		}
	}
	
	private void refreshResearch() {
		// Research
		_researchAmnt = 0;
		ResearchOrdersIF orders = _orders.getResearchOrders();
		XmlResearchIF data = _report.getResearch();
		// Only technologies listed in the report's research data are summed, each charged the
		// amount the orders hold for its code; research orders for other codes are not counted
		// here.
		for(int i = 0 ; i < data.getNumberOfTechnologiesSearch() ; i++) {
			_researchAmnt -= orders.getResearchAmount(data.getXmlTechnologySearch(i).getCode());
		}
	}
	
	private void refreshTransplants() {
		// Transplants
		_transplantsAmnt = 0;
		TransplantOrdersIF orders = _orders.getTransplantOrders();
		XmlTransplantsIF data = _report.getTransplants();
		for(int i = 0 ; i < orders.getNumberOfTransplantOrders() ; i++) {
			// The first element of each transplant order is its transplant code.
			String code = (String)orders.getTransplantOrder(i).get(0);
			if(code.equals("NONE")) {
				// A "NONE" code is charged a flat 2000 without a report lookup; any other code is
				// priced from the report's transplant list.
				_transplantsAmnt -= 2000;
			} else {
				_transplantsAmnt -= data.getXmlTransplantByCode(code).getPrice();
			}
		}
	}
	
	private void refreshTransfers() {
		// Transfers
		_transfersAmnt = 0;
		TransferOrdersIF orders = _orders.getTransferOrders();
		// Element 1 of each offer array is the offered amount; rookie offers and transfer-list
		// offers are both subtracted.
		for(int i = 0 ; i < orders.getNumberOfRookieOffers() ; i++) {
			_transfersAmnt -= orders.getRookieOffer(i)[1];
		}
		for(int i = 0 ; i < orders.getNumberOfTransferListOffers() ; i++) {
			_transfersAmnt -= orders.getTransferListOffer(i)[1];
		}
	}
	
	private void refreshAdvertising() {
		// Advertising
		_advertAmnt = 0;
		MiscOrdersIF orders = _orders.getMiscOrders();
		_advertAmnt -= orders.getAdvertAmount();
	}
	
	private void refreshMisc() {
		// Miscellaneous
		_miscAmnt = 0;
		MiscOrdersIF orders = _orders.getMiscOrders();
		// The embezzled amount is the only value that adds money to the balance; the corruption
		// amount is then subtracted from it, so embezzling 500 and corruption of 200 give 300.
		_miscAmnt = orders.getAmountEmbezzeled();
		_miscAmnt -= orders.getCorruptionAmount();
	}
	
	private void refreshChallenges() {
		// Challenges
		_challengesAmnt = 0;
		ChallengeOrdersIF orders = _orders.getChallengeOrders();
		for(int i = 0 ; i < orders.getNumberOfChallenges() ; i++) {
			// As with transfer offers, element 1 of each challenge array is the amount charged.
			_challengesAmnt -= orders.getChallenge(i)[1];
		}
	}
	
	
	
	//=== ATTRIBUTES ==========================================
   
	private int _startAmnt = 0;
	private int _dismissAmnt = 0;
	private int _stadiumAmnt = 0;
	private int _researchAmnt = 0;
	private int _transplantsAmnt = 0;
	private int _challengesAmnt = 0;
	private int _transfersAmnt = 0;
	private int _advertAmnt = 0;
	private int _miscAmnt = 0;
	private int _endAmnt = 0;
	
   
   
	//=== GET CLASS HELPERS ===================================

	private static Class getClassForName(String className) {
	    // A missing core class is turned into an unchecked NoClassDefFoundError, so getColumnClass
	    // needs no checked exception.
	    try {
	      return Class.forName( className );
	    }
	    catch ( ClassNotFoundException e ) {
	    	throw new NoClassDefFoundError( e.getMessage( ) );
	    }
	}
	
	private static Class stringClass;
	private static Class integerClass;
	
	
	
	//=====================================================
	// STATE CHANGE EVENTS
	//=====================================================
	
	public void stateChanged(ChangeEvent e) {
    
		// Misc orders feed the dismissal, advertising and misc rows, so all three are recomputed for
		// them. Each branch ends with refreshEndAmount because the total depends on the row that
		// changed.
		if(e.getSource().equals(_orders)) {
			// A change on the orders file as a whole rebuilds every row, including the start
			// amount read from the report.
			refreshValues();
		} else if(e.getSource().equals(_orders.getMiscOrders())) {
			refreshDismissals();
			refreshAdvertising();
			refreshMisc();
			refreshEndAmount();
		} else if(e.getSource().equals(_orders.getStadiumOrders())) {
			refreshStadium();
			refreshEndAmount();
		} else if(e.getSource().equals(_orders.getResearchOrders())) {
			refreshResearch();
			refreshEndAmount();
		} else if(e.getSource().equals(_orders.getTransferOrders())) {
			refreshTransfers();
			refreshEndAmount();
		} else if(e.getSource().equals(_orders.getChallengeOrders())) {
			refreshChallenges();
			refreshEndAmount();
		} else if(e.getSource().equals(_orders.getTransplantOrders())) {
			refreshTransplants();
			refreshEndAmount();
		}
		
		// Fired for every event, including one whose source matches none of the branches above.
		fireTableDataChanged();
	}
}
