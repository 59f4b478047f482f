/*
 * Keeps each scout's target location, keyed by scout number and seeded from the scouts listed in
 * the report's team. store writes one SCOUTLOCATION<number> entry per scout. load reads numbers 1
 * through the team's scout count and fires one change event at the end. setScoutLocation and load
 * use the scout number itself as the key, but getScoutLocation adds one to its argument, so its
 * callers pass a zero-based position.
 */
package briviro.gui.client.team.orders;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import briviro.xml.ZipXmlReport;
import briviro.xml.team.XmlScoutIF;

public class ScoutOrders implements Storable,ScoutOrdersIF
{
    private ZipXmlReport _report;
    /**
     * Maps an Integer scout number to a location String.
     */
    private Hashtable _scout;
    private Vector _listeners;

    protected ScoutOrders(ZipXmlReport report)
    {
        _report = report;
        _listeners = new Vector();
        _scout = new Hashtable();
        for(int i=0;i<_report.getTeam().getNumberOfScout();i++)
        {
            XmlScoutIF xscout = _report.getTeam().getXmlScout(i);
            int scout = xscout.getNumber();
            _scout.put(new Integer(scout),xscout.getLocation());
        }
    } 

    public void store(Properties out,Properties constants)
    {
        int index = 1;
        Enumeration e = _scout.keys();
        while(e.hasMoreElements())
        {
            int scout = ((Integer)e.nextElement()).intValue();
            String location = (String)_scout.get(new Integer(scout));
            // The key suffix is the scout number, not a running index, so load can look up each
            // scout directly.
            out.put(constants.getProperty("SCOUTLOCATION")+scout,location);
            index++;
        }
    }

    public void load(Properties in,Properties constants)
    {
        for(int i=1;i<=_report.getTeam().getNumberOfScout();i++)
        {
            // A missing entry yields a null location, and Hashtable.put throws
            // NullPointerException on a null value.
            String location = in.getProperty(constants.getProperty("SCOUTLOCATION")+i);
            setScoutLocation(i,location);
        }
        fireChangeEvent(new ChangeEvent(this));
    }

    /**
     * Fires no event itself; load fires a single event after all scouts are set.
     */
    public void setScoutLocation(int number,String location)
    {
        _scout.put(new Integer(number),location);
    }
    
    public String getScoutLocation(int number)
    {
        // For example, getScoutLocation(0) returns the location stored under scout number 1.
        String location = (String)_scout.get(new Integer(number+1));
        return location;
    }

    public void addChangeListener(ChangeListener l){_listeners.add(l);}
    public void removeChangeListener(ChangeListener l){_listeners.remove(l);}
    public void fireChangeEvent(ChangeEvent e)
    {
        for(int i=0;i<_listeners.size();i++)
            ((ChangeListener)_listeners.get(i)).stateChanged(e);
    }
}
