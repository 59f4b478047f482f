/*
 * Keeps pending research orders as a map from technology code to amount, and writes them to or
 * reads them from numbered property pairs. Every change through startResearch or cancelResearch
 * notifies listeners. load rebuilds the map by cancelling every entry and then replaying the
 * file's entries through startResearch, so loaded data passes the same checks.
 */
package briviro.gui.client.team.orders;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import briviro.GameTools;
import briviro.xml.ZipXmlReport;

public class ResearchOrders implements Storable,ResearchOrdersIF
{
    private ZipXmlReport _report;
    /**
     * Keys are technology code Strings and values are Integer amounts; only amounts above zero are
     * ever inserted.
     */
    private Hashtable _researches;
    private Vector _listeners;
    
    protected ResearchOrders(ZipXmlReport report)
    {
        _report = report;
        _listeners = new Vector();
        _researches = new Hashtable();
    }

    public void store(Properties out,Properties constants)
    {
        // Pairs are numbered from 1 without gaps, in Hashtable enumeration order, which is
        // unspecified. For example, two orders give RESEARCHCODE1 with RESEARCHAMOUNT1, then
        // RESEARCHCODE2 with RESEARCHAMOUNT2, with the key prefixes taken from constants.
        int index = 1;
        Enumeration e = _researches.keys();
        while(e.hasMoreElements())
        {
            String code = (String)e.nextElement();
            int amount = ((Integer)_researches.get(code)).intValue();
            if(amount > 0)
            {
                out.put(constants.getProperty("RESEARCHCODE")+index,code);
                out.put(constants.getProperty("RESEARCHAMOUNT")+index,amount+"");
                index++;
            }
        }
    }

    public void load(Properties in,Properties constants)
    {
        //Cancel all researches
        Enumeration e  = _researches.keys();
        while(e.hasMoreElements())
        {
            String code = (String)e.nextElement();
            cancelResearch(code);
        }
        int index = 1;
        String code = in.getProperty(constants.getProperty("RESEARCHCODE")+index);
        // Reading stops at the first missing code, so entries must be numbered from 1 without
        // gaps. startResearch drops an entry with an unknown code or a non-positive amount, but
        // the loop goes on.
        while(code != null)
        {
            int amount = GameTools.getIntFromString(
                in.getProperty(constants.getProperty("RESEARCHAMOUNT")+index));
            startResearch(code,amount);
            index++;
            code = in.getProperty(constants.getProperty("RESEARCHCODE")+index);
        }
    }
    
    public void startResearch(String code, int amount)
    {
        // The call is silently ignored when the code is not found among the report's searchable
        // technologies or when amount is 0 or less.
        if(_report.getResearch().getXmlTechnologySearchByCode(code) != null &&
            amount > 0)
        {
            // Because the old entry is cancelled first, replacing an order fires two events: one
            // for the removal and one for the new amount.
            cancelResearch(code);
            _researches.put(code,new Integer(amount));
            fireChangeEvent(new ChangeEvent(this));
        }
    }
    
    public void cancelResearch(String code)
    {
        Integer aux = (Integer)_researches.get(code);
        if(aux != null)
        {
            _researches.remove(code);
            fireChangeEvent(new ChangeEvent(this));
        }
    }

    /**
     * Returns 0 for a code that has no order.
     */
    public int getResearchAmount(String code)
    {
        int result = 0;
        Integer amount = (Integer)_researches.get(code);
        if(amount != null) result = amount.intValue();
        return result;
    }

    public void addChangeListener(ChangeListener l){_listeners.add(l);}
    public void removeChangeListener(ChangeListener l){_listeners.remove(l);}
    void fireChangeEvent(ChangeEvent e)
    {
        for(int i=0;i<_listeners.size();i++)
            ((ChangeListener)_listeners.get(i)).stateChanged(e);
    }
}
