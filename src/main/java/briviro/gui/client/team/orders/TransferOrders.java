/*
 * Keeps a team's pending transfer orders in memory and saves them to or restores them from a
 * Properties set. There are bids on amateur, rookie, transfer-list and end-of-contract auctions,
 * plus requests to put own players on the transfer list or take them off it. Each add method first
 * checks the code against the report, so codes the report does not know are dropped. That includes
 * codes read by load. Auction offers notify the registered ChangeListeners after each change. The
 * transfer-list add and remove requests change state without notifying anyone.
 */
package briviro.gui.client.team.orders;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lefebvre.tools.collections.IntList;

import briviro.GameTools;
import briviro.xml.ZipXmlReport;

public class TransferOrders implements Storable, TransferOrdersIF
{
	/**
	 * Source of the auction and team lookups that decide whether an offer or request is accepted.
	 */
	private ZipXmlReport _report;
	
	/**
	 * Amateur auction code (Integer) mapped to an IntList holding the salary at item 0 and the
	 * duration at item 1.
	 */
	private Hashtable _amateurs;
	/**
	 * Transfer-list auction code (Integer) mapped to the bid amount (Integer).
	 */
	private Hashtable _transferlists;
	/**
	 * Rookie auction code (Integer) mapped to the bid amount (Integer).
	 */
	private Hashtable _rookies;
	/**
	 * End-of-contract auction code (Integer) mapped to an IntList holding the salary at item 0 and
	 * the duration at item 1, the same layout as the amateur offers.
	 */
	private Hashtable _endOfContracts;
	/**
	 * Own player code (Integer) mapped to the asking amount for putting that player on the
	 * transfer list.
	 */
	private Hashtable _addToTransfer;
	/**
	 * Own player codes (Integer) whose removal from the transfer list was requested;
	 * removeTransferListPlayer keeps each code in it only once.
	 */
	private ArrayList _removeFromTransfer;
	
	/**
	 * ChangeListeners, called in the order they were added.
	 */
	private Vector _listeners;
	
	protected TransferOrders(ZipXmlReport report) 
	{
		this._report = report;
		_listeners = new Vector();
		
		_amateurs = new Hashtable();
		_transferlists = new Hashtable();
		_rookies = new Hashtable();
		_endOfContracts = new Hashtable();
		_addToTransfer = new Hashtable();
		_removeFromTransfer = new ArrayList();
	}
	
	/**
	 * Writes each section under keys made of a constant prefix plus a running 1-based index. For
	 * example, an amateur offer with code 42, salary 500 and duration 3 written first gives the
	 * three amateur prefixes + "1" with the values "42", "500" and "3". Hashtable order decides
	 * which entry gets which index.
	 */
	public void store(Properties out, Properties constants) 
	{
		// The index restarts at 1 for every section because load reads each section from 1 until
		// it finds no positive code.
		int index = 1;
		Enumeration amateurKeys = _amateurs.keys();
		while (amateurKeys.hasMoreElements()) {
			int code = ((Integer)amateurKeys.nextElement()).intValue();
			IntList list = (IntList)_amateurs.get(new Integer(code));
			
			out.put(constants.getProperty("AMATEURSAUCTIONCODE")+index, ""+code);
			out.put(constants.getProperty("AMATEURSAUCTIONSALARY")+index, ""+list.item(0));
			out.put(constants.getProperty("AMATEURSAUCTIONDURATION")+index, ""+list.item(1));
			
			index++;
		}		
		
		index = 1;
		Enumeration rookieKeys = _rookies.keys();
		while (rookieKeys.hasMoreElements()) {
			int code = ((Integer)rookieKeys.nextElement()).intValue();			
			int amount = ((Integer)_rookies.get(new Integer(code))).intValue();
			
			out.put(constants.getProperty("ROOKIESAUCTIONCODE")+index, ""+code);
			out.put(constants.getProperty("ROOKIESAUCTIONAMOUNT")+index, ""+amount);
				
			index++;
		}
		
		index = 1;
		Enumeration transferKeys = _transferlists.keys();
		while (transferKeys.hasMoreElements()) {
			int code = ((Integer)transferKeys.nextElement()).intValue();			
			int amount = ((Integer)_transferlists.get(new Integer(code))).intValue();
			
			out.put(constants.getProperty("TRANSFERLISTOFFERCODE")+index, ""+code);
			out.put(constants.getProperty("TRANSFERLISTOFFERAMOUNT")+index, ""+amount);
				
			index++;
		}
		
		index = 1;
		Enumeration endKeys = _endOfContracts.keys();
		while (endKeys.hasMoreElements()) {
			int code = ((Integer)endKeys.nextElement()).intValue();
			IntList list = (IntList)_endOfContracts.get(new Integer(code));
			
			out.put(constants.getProperty("ENDOFCONTRACTAUCTIONCODE")+index, ""+code);
			out.put(constants.getProperty("ENDOFCONTRACTAUCTIONSALARY")+index, ""+list.item(0));
			out.put(constants.getProperty("ENDOFCONTRACTAUCTIONDURATION")+index, ""+list.item(1));
			
			index++;
		}
		
		index = 1;
		Enumeration addKeys = _addToTransfer.keys();
		while (addKeys.hasMoreElements()) {
			int code = ((Integer)addKeys.nextElement()).intValue();			
			int amount = ((Integer)_addToTransfer.get(new Integer(code))).intValue();
			
			out.put(constants.getProperty("TRANSFERLISTADDCODE")+index, ""+code);
			out.put(constants.getProperty("TRANSFERLISTADDAMOUNT")+index, ""+amount);
				
			index++;
		}
		
		// Removal requests only store a code, so this section writes one key per entry, in list
		// order.
		index = 1;
		for (int i = 0; i < _removeFromTransfer.size(); i++) {
			int code = ((Integer)_removeFromTransfer.get(i)).intValue();
			
			out.put(constants.getProperty("TRANSFERLISTREMOVECODE")+index, ""+code);
			
			index++;		
		}
	}
	
	/**
	 * Replaces the current orders with the ones in `in`. It first empties every section, then
	 * replays each stored entry through the matching add or remove method, so each entry is
	 * checked against the current report again.
	 */
	public void load(Properties in, Properties constants) 
	{
		// Each cancel call fires a change event, so listeners are notified once per cleared offer
		// before the reload starts.
		Enumeration amateurKeys = _amateurs.keys();
		while (amateurKeys.hasMoreElements()) {
			int code = ((Integer)amateurKeys.nextElement()).intValue();
			
			cancelAmateurOffer(code);
		}
		
		Enumeration rookieKeys = _rookies.keys();
		while (rookieKeys.hasMoreElements()) {
			int code = ((Integer)rookieKeys.nextElement()).intValue();
			
			cancelRookieOffer(code);
		}
		
		Enumeration transferKeys = _transferlists.keys();
		while (transferKeys.hasMoreElements()) {
			int code = ((Integer)transferKeys.nextElement()).intValue();			
			
			cancelTransferListOffer(code);
		}
		
		Enumeration endKeys = _endOfContracts.keys();
		while (endKeys.hasMoreElements()) {
			int code = ((Integer)endKeys.nextElement()).intValue();
			
			cancelEndOfContractOffer(code);
		}
		
		Enumeration addKeys = _addToTransfer.keys();
		while (addKeys.hasMoreElements()) {
			int code = ((Integer)addKeys.nextElement()).intValue();
			
			removeTransferListPlayer(code);
		}
		
		// The removal list is cleared directly because it has no cancel method.
		_removeFromTransfer.clear();
		
		
		
		// Each section is read from index 1 upward and stops at the first index whose code does
		// not parse to a positive number. A gap in the numbering therefore ends that section.
		int index = 1;
		int code = GameTools.getIntFromString(in.getProperty(constants.getProperty("AMATEURSAUCTIONCODE")+index));
		while (code > 0) {
			int salary = GameTools.getIntFromString(in.getProperty(constants.getProperty("AMATEURSAUCTIONSALARY")+index));
			int duration = GameTools.getIntFromString(in.getProperty(constants.getProperty("AMATEURSAUCTIONDURATION")+index));
			
			addAmateurOffer(code, salary, duration);
			
			index++;
			code = GameTools.getIntFromString(in.getProperty(constants.getProperty("AMATEURSAUCTIONCODE")+index));
		}
		
				
		index = 1;
		code = GameTools.getIntFromString(in.getProperty(constants.getProperty("ROOKIESAUCTIONCODE")+index));
		while (code > 0) {
			int amount = GameTools.getIntFromString(in.getProperty(constants.getProperty("ROOKIESAUCTIONAMOUNT")+index));
			
			addRookieOffer(code, amount);
			
			index++;
			code = GameTools.getIntFromString(in.getProperty(constants.getProperty("ROOKIESAUCTIONCODE")+index));
		}
		
		
		index = 1;
		code = GameTools.getIntFromString(in.getProperty(constants.getProperty("TRANSFERLISTOFFERCODE")+index));
		while (code > 0) {
			int amount = GameTools.getIntFromString(in.getProperty(constants.getProperty("TRANSFERLISTOFFERAMOUNT")+index));
			
			addTransferListOffer(code, amount);
			
			index++;
			code = GameTools.getIntFromString(in.getProperty(constants.getProperty("TRANSFERLISTOFFERCODE")+index));
		}
		
		
		index = 1;
		code = GameTools.getIntFromString(in.getProperty(constants.getProperty("ENDOFCONTRACTAUCTIONCODE")+index));
		
		while (code > 0) {
			int salary = GameTools.getIntFromString(in.getProperty(constants.getProperty("ENDOFCONTRACTAUCTIONSALARY")+index));
			int duration = GameTools.getIntFromString(in.getProperty(constants.getProperty("ENDOFCONTRACTAUCTIONDURATION")+index));
			
			addEndOfContractOffer(code, salary, duration);
			
			index++;
			code = GameTools.getIntFromString(in.getProperty(constants.getProperty("ENDOFCONTRACTAUCTIONCODE")+index));
		}
		
		
		index = 1;
		code = GameTools.getIntFromString(in.getProperty(constants.getProperty("TRANSFERLISTADDCODE")+index));
		while (code > 0) {
			int amount = GameTools.getIntFromString(in.getProperty(constants.getProperty("TRANSFERLISTADDAMOUNT")+index));
			
			// Goes through the same checks as a user request: the player must be in the team and
			// the amount must be positive.
			addTranferListPlayer(code, amount);
			
			index++;
			code = GameTools.getIntFromString(in.getProperty(constants.getProperty("TRANSFERLISTADDCODE")+index));
		}
		
		
		index = 1;
		code = GameTools.getIntFromString(in.getProperty(constants.getProperty("TRANSFERLISTREMOVECODE")+index));		
		while (code > 0) {
			// Replays a stored removal. If an add for the same player was read just before, this
			// cancels that add instead of recording a removal.
			removeTransferListPlayer(code);
			
			index++;
			code = GameTools.getIntFromString(in.getProperty(constants.getProperty("TRANSFERLISTREMOVECODE")+index));
		}
	}
	
	/**
	 * Accepts the offer only if salary and duration are both positive and the report has an
	 * amateur auction with this code. Any earlier offer for the code is replaced. This fires two
	 * change events, one for the cancel and one for the put.
	 */
	public void addAmateurOffer(int code, int salary, int duration) 
	{
		if (salary > 0 && duration > 0) {
			if (_report.getAuctions().getXmlAmateurAuctionByCode(code) != null) {
				cancelAmateurOffer(code);
				
				IntList list = new IntList();
				list.add(salary);
				list.add(duration);
				
				_amateurs.put(new Integer(code), list);
				fireChangeEvent(new ChangeEvent(this));
			}
		}
	}
	
	public void cancelAmateurOffer(int code) 
	{
		_amateurs.remove(new Integer(code));
		fireChangeEvent(new ChangeEvent(this));
	}
	
	public int getNumberOfAmateurOffers() 
	{
		return _amateurs.size();
	}
	
	/**
	 * Steps through the Hashtable keys index + 1 times, so positions follow Hashtable order and
	 * stay stable only while the map is unchanged. Returns null when the map holds index or fewer
	 * entries. Otherwise returns {code, salary, duration}.
	 */
	public int[] getAmateurOffer(int index) 
	{
		int[] result;
		Enumeration keys = _amateurs.keys();
		Integer code = null;
		for (int i=0; i<=index; i++) {
			if (keys.hasMoreElements()) {
				code = (Integer)keys.nextElement();
			}
			else {
				return null;
			}
		}
		
		result = new int[3];
		IntList list = (IntList)_amateurs.get(code);
		result[0] = code.intValue();
		result[1] = list.item(0);
		result[2] = list.item(1);
		
		return result;
	}
	
	/**
	 * Same rules as the amateur offer, checked against the transfer-list auctions, with a single
	 * positive amount instead of salary and duration.
	 */
	public void addTransferListOffer(int code, int amount) 
	{
		if (amount > 0) {
			if (_report.getAuctions().getXmlPlayerAuctionByCode(code) != null) {
				cancelTransferListOffer(code);
				
				_transferlists.put(new Integer(code), new Integer(amount));
				fireChangeEvent(new ChangeEvent(this));
			}
		}
	}
	
	public void cancelTransferListOffer(int code) 
	{
		_transferlists.remove(new Integer(code));
		fireChangeEvent(new ChangeEvent(this));
	}
	
	public int getNumberOfTransferListOffers() 
	{
		return _transferlists.size();
	}
	
	/**
	 * Same positional walk as getAmateurOffer. The result is {code, amount}.
	 */
	public int[] getTransferListOffer(int index) 
	{
		int[] result;
		Enumeration keys = _transferlists.keys();
		Integer code = null;
		for (int i=0; i<=index; i++) {
			if (keys.hasMoreElements()) {
				code = (Integer)keys.nextElement();
			}
			else {
				return null;
			}
		}
		
		result = new int[2];
		Integer amount = (Integer)_transferlists.get(code);
		result[0] = code.intValue();
		result[1] = amount.intValue();
		
		return result;
	}
	
	/**
	 * Needs a positive amount and a rookie auction with this code. Unlike the other offer types,
	 * it overwrites the stored amount with no cancel step, so only one change event fires.
	 */
	public void addRookieOffer(int code, int amount) 
	{
		if (amount > 0) {
			if (_report.getAuctions().getXmlRookieAuctionByCode(code) != null) {				
				Integer old = (Integer)_rookies.get(new Integer(code));
				if (old != null)
					_rookies.put(new Integer(code), new Integer(amount));				

				_rookies.put(new Integer(code), new Integer(amount));
									
				fireChangeEvent(new ChangeEvent(this));
			}
		}
	}
	
	public void cancelRookieOffer(int code) 
	{
		_rookies.remove(new Integer(code));
		fireChangeEvent(new ChangeEvent(this));
	}
	
	public int getNumberOfRookieOffers() 
	{
		return _rookies.size();
	}
	
	public int[] getRookieOffer(int index) 
	{
		int[] result;
		Enumeration keys = _rookies.keys();
		Integer code = null;
		for (int i=0; i<=index; i++) {
			if (keys.hasMoreElements()) {
				code = (Integer)keys.nextElement();
			}
			else {
				return null;
			}
		}
		
		result = new int[2];
		Integer amount = (Integer)_rookies.get(code);
		result[0] = code.intValue();
		result[1] = amount.intValue();
		
		return result;
	}
	
	/**
	 * Returns 0 when no rookie offer exists for the code; callers cannot tell this from an offer
	 * of 0, which addRookieOffer never stores.
	 */
	public int getRookieOfferFor(int code) 
	{
		int result;
		Integer amount = (Integer)_rookies.get(new Integer(code));
		if (amount != null)
			result = amount.intValue();
		else
			result = 0;
			
		return result;
	}
	
	/**
	 * Same validation and replace-then-notify sequence as addAmateurOffer, checked against the
	 * end-of-contract auctions.
	 */
	public void addEndOfContractOffer(int code, int salary, int duration) 
	{
		if (salary > 0 && duration > 0) {
			if (_report.getAuctions().getXmlEndOfContractAuctionByCode(code) != null) {
				cancelEndOfContractOffer(code);
				
				IntList list = new IntList();
				list.add(salary);
				list.add(duration);
				
				_endOfContracts.put(new Integer(code), list);
				fireChangeEvent(new ChangeEvent(this));
			}
		}
	}
	
	public void cancelEndOfContractOffer(int code) 
	{
		_endOfContracts.remove(new Integer(code));
		fireChangeEvent(new ChangeEvent(this));
	}
	
	public int getNumberOfEndOfContractOffers() 
	{
		return _endOfContracts.size();
	}
	
	public int[] getEndOfContractOffer(int index) 
	{
		int[] result;
		Enumeration keys = _endOfContracts.keys();
		Integer code = null;
		for (int i=0; i<=index; i++) {
			if (keys.hasMoreElements()) {
				code = (Integer)keys.nextElement();
			}
			else {
				return null;
			}
		}
		
		result = new int[3];
		IntList list = (IntList)_endOfContracts.get(code);
		result[0] = code.intValue();
		result[1] = list.item(0);
		result[2] = list.item(1);
		
		return result;
	}
	
	/**
	 * Needs the player to be in the team and a positive amount. The new amount replaces any
	 * earlier one. No change event is fired.
	 */
	public void addTranferListPlayer(int code, int amount) 
	{
		if (_report.getTeam().getXmlPlayerByCode(code) != null) {
			if (amount > 0) {
				// Dropping a pending removal for the same player keeps a code from sitting in both
				// the add map and the removal list at once.
				_removeFromTransfer.remove(new Integer(code));
				
				_addToTransfer.remove(new Integer(code));				
				_addToTransfer.put(new Integer(code), new Integer(amount));
			}
		}
	}
	
	/**
	 * Reports only pending add requests and returns 0 for players with none. A pending removal
	 * does not show up here; isTransferToBeRemoved reports it.
	 */
	public int getTransferListAmount(int code) 
	{
		int amount = 0;
		if (_addToTransfer.containsKey(new Integer(code))) {
			amount = ((Integer)_addToTransfer.get(new Integer(code))).intValue();
		}
		return amount;
	}
	
	/**
	 * For a player in the team, a pending add is withdrawn if there is one. Otherwise a removal
	 * request is recorded, and only once, so calling this twice on a player with a pending add
	 * first cancels the add and then records a removal.
	 */
	public void removeTransferListPlayer(int code) 
	{
		if (_report.getTeam().getXmlPlayerByCode(code) != null) {
			if (_addToTransfer.containsKey(new Integer(code))) {
				_addToTransfer.remove(new Integer(code));
			}
			else if (!_removeFromTransfer.contains(new Integer(code))) {
				_removeFromTransfer.add(new Integer(code));
			}
		}
	}
	
	public boolean isTransferToBeRemoved(int code) 
	{
		return _removeFromTransfer.contains(new Integer(code));
	}
	
	public void addChangeListener(ChangeListener l)
	{
		_listeners.add(l);
	}
	
	public void removeChangeListener(ChangeListener l)
	{
		_listeners.remove(l);
	}
	
	/**
	 * Calls each listener synchronously on the caller's thread with the same event object.
	 */
	void fireChangeEvent(ChangeEvent event) 
	{
		for (int i=0; i<_listeners.size(); i++) {
			((ChangeListener)_listeners.get(i)).stateChanged(event);
		}
	}
}
