/*
 * Keeps at most one pending transplant order per team player. It saves the orders to and restores
 * them from Properties. It also writes the order's effect onto the player objects in the report:
 * issuing an order sets the player's wound code and wound count, and cancelling resets them. load
 * cancels every order before reading the stored ones, so the players in the report are reset
 * first. ChangeListeners are notified after each issue or cancel.
 */
package briviro.gui.client.team.orders;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import briviro.GameTools;
import briviro.xml.ZipXmlReport;
import briviro.xml.team.XmlPlayerIF;
import briviro.xml.transplants.XmlTransplantIF;

public class TransplantOrders implements Storable, TransplantOrdersIF 
{
	private ZipXmlReport _report;
	
	/**
	 * Player code (Integer) mapped to a three-element ArrayList: the transplant code (String), the
	 * localization (Integer) and the index (Integer).
	 */
	private Hashtable _transplants;
	
	private Vector _listeners;
	
	protected TransplantOrders(ZipXmlReport report)
	{
		this._report = report;
		_transplants = new Hashtable();
		_listeners = new Vector();
	}
	
	/**
	 * Writes four keys per order, each made of a constant prefix plus a 1-based index. The
	 * numbering follows Hashtable order.
	 */
	public void store(Properties out, Properties constants) 
	{
		int index = 1;
		Enumeration keys = _transplants.keys();
		while (keys.hasMoreElements()) {
			int player = ((Integer)keys.nextElement()).intValue();
			ArrayList list = (ArrayList)_transplants.get(new Integer(player));
			String transplant = (String)list.get(0);
			int localization = ((Integer)list.get(1)).intValue();
			int localIndex = ((Integer)list.get(2)).intValue();
			
			out.put(constants.getProperty("TRANSPLANTPLAYER")+index, ""+player);
			out.put(constants.getProperty("TRANSPLANTCODE")+index, transplant);
			out.put(constants.getProperty("TRANSPLANTLOCALIZATION")+index, ""+localization);
			out.put(constants.getProperty("TRANSPLANTINDEX")+index, ""+localIndex);
			
			index++;
		}
	}
	
	/**
	 * Cancels every current order first, which also resets those players' wound fields. It then
	 * reads entries from index 1 until the player code is not positive, and replays each one
	 * through issueTransplantOrder.
	 */
	public void load(Properties in, Properties constants) 
	{
		Enumeration keys = _transplants.keys();
		while (keys.hasMoreElements()) {
			int player = ((Integer)keys.nextElement()).intValue();
			
			cancelTransplantOrder(player);
		}
		
		int index = 1;
		int code = GameTools.getIntFromString(in.getProperty(constants.getProperty("TRANSPLANTPLAYER")+index));
		while (code > 0) {
						
			String transplant = in.getProperty(constants.getProperty("TRANSPLANTCODE")+index);			
			int localization = GameTools.getIntFromString(in.getProperty(constants.getProperty("TRANSPLANTLOCALIZATION")+index));
			int localIndex = GameTools.getIntFromString(in.getProperty(constants.getProperty("TRANSPLANTINDEX")+index));
			
			issueTransplantOrder(code, transplant, localization, localIndex);
			
			index++;
			code = GameTools.getIntFromString(in.getProperty(constants.getProperty("TRANSPLANTPLAYER")+index));
		}
	}
	
	/**
	 * Accepted only if the player is in the team and the transplant code is either known to the
	 * report or the literal "NONE". "NONE" sets the wound count to 1. A real transplant sets it to
	 * that transplant's recovery value.
	 */
	public void issueTransplantOrder(int player, String transplant, int localization, int index) 
	{
		XmlPlayerIF dplayer = this._report.getTeam().getXmlPlayerByCode(player);		
		if (dplayer != null && (_report.getTransplants().getXmlTransplantByCode(transplant) != null || transplant.equals("NONE"))) {
			
			// Cancelling first resets the player's wound fields and fires an event before the new
			// values are set, so this method notifies listeners twice.
			cancelTransplantOrder(player);
			
			ArrayList list = new ArrayList();
			list.add(transplant);
			list.add(new Integer(localization));
			list.add(new Integer(index));
			
			_transplants.put(new Integer(player), list);//clears any previous transplant order
			
			dplayer.setWoundCode("CHIRURG");
			
			if (transplant.equals("NONE"))
				dplayer.setWounds(1);
			else {
				XmlTransplantIF xtransplant = _report.getTransplants().getXmlTransplantByCode(transplant);
				dplayer.setWounds(xtransplant.getRecovery());
			}
			
			fireChangeEvent(new ChangeEvent(this));
		}
	}
	
	/**
	 * Also clears the player's wound code and sets wounds to 0. It does this even when the player
	 * had no order, and it fires an event in every case.
	 */
	public void cancelTransplantOrder(int player) 
	{
		_transplants.remove(new Integer(player));
		
		XmlPlayerIF dplayer = this._report.getTeam().getXmlPlayerByCode(player);		
		if (dplayer != null) {
			dplayer.setWoundCode(null);
			dplayer.setWounds(0);
		}
		
		fireChangeEvent(new ChangeEvent(this));
	}
	
	/**
	 * Returns the stored list itself, or null when there is no order, so changes made by the
	 * caller alter the held order.
	 */
	public ArrayList getTransplantOrderForPlayer(int player) 
	{
		ArrayList list = (ArrayList)_transplants.get(new Integer(player));
		return list;
	}
	
	public int getNumberOfTransplantOrders() 
	{
		return _transplants.size();
	}
	
	/**
	 * Walks the keys in Hashtable order and returns the list at that position. It returns null for
	 * a negative or too-large index.
	 */
	public ArrayList getTransplantOrder(int index) 
	{
		int i = 0;
		Enumeration keys = _transplants.keys();
		
		while (keys.hasMoreElements()) {
			Object key = keys.nextElement();
			ArrayList list = (ArrayList)_transplants.get(key);
			if (i == index) {
				return list;
			}
			
			i++;
		}
		return null;
	}
	
	public void addChangeListener(ChangeListener l)
	{
		_listeners.add(l);
	}
	
	public void removeChangeListener(ChangeListener l)
	{
		_listeners.remove(l);
	}
	
	void fireChangeEvent(ChangeEvent event) 
	{
		for (int i=0; i<_listeners.size(); i++) {
			((ChangeListener)_listeners.get(i)).stateChanged(event);
		}
	}
}
