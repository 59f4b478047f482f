/*
 * Keeps a table of challenge amounts keyed by team code, saves it to and loads it from a
 * Properties object as numbered key pairs, and notifies registered ChangeListeners after each
 * change. issueChallenge and cancelChallenge are the only methods that change the table. load
 * clears the table with cancelChallenge and refills it with issueChallenge, so listeners hear one
 * event per removed key and two per loaded entry. Keys in the output are built by appending a
 * 1-based index to prefixes looked up in the constants Properties.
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

public class ChallengeOrders implements Storable, ChallengeOrdersIF
{
    private ZipXmlReport _report; //reference
    private Hashtable _challenges; //key = Integer(teamcode), value=Integer(amount)
    private Vector _listeners;

    protected ChallengeOrders(ZipXmlReport report)
    {
        _report = report;
        _challenges = new Hashtable();
        _listeners = new Vector();
    }

    public void store(Properties out, Properties constants)
    {
        // Numbering starts at 1 with no gaps, because load stops reading at the first index whose
        // team value does not parse to a positive number. Two challenges produce team and amount
        // keys with suffixes 1 and 2, in the Hashtable's key enumeration order rather than the
        // order they were issued.
        int index = 1;
        Enumeration e = _challenges.keys();
        while (e.hasMoreElements())
        {
            int team   = ((Integer) e.nextElement()).intValue();
            int amount = ((Integer) _challenges.get(new Integer(team))).intValue();

            out.put((String) constants.getProperty("CHALLENGETEAM") + index, ""+team);
            out.put((String) constants.getProperty("CHALLENGEAMOUNT") + index, "" + amount);

            index++;
        }
    }

    public void load(Properties in, Properties constants)
    {
        //clear the table
        Enumeration e = _challenges.keys();
        while (e.hasMoreElements())
        {
            int team = ((Integer) e.nextElement()).intValue();
            cancelChallenge(team);
        }

        //load the table
        int index = 1;
        int team = GameTools.getIntFromString(in.getProperty((String) constants.getProperty("CHALLENGETEAM") + index));
        // Entries after the first non-positive team value are never read, so a gap in the
        // numbering hides everything after it.
        while ( team > 0)
        {
            int amount = GameTools.getIntFromString(in.getProperty((String) constants.getProperty("CHALLENGEAMOUNT") + index));
            // issueChallenge ignores amounts that are not positive, so such a saved entry leaves
            // no challenge behind.
            issueChallenge(team, amount);
            index++;
            team = GameTools.getIntFromString(in.getProperty((String) constants.getProperty("CHALLENGETEAM") + index));
        }
    }

    /**
    *    ChallengeOrdersIF methods                                    *
    *                        ***                                      **/
    public void issueChallenge(int team, int amount)
    {
        // Amounts of zero or less are ignored outright and do not cancel a challenge already held
        // for the team.
        if ( amount > 0 )
        {
            // The removal fires its own event, so issuing or replacing a challenge notifies
            // listeners twice.
            cancelChallenge(team);
            _challenges.put(new Integer(team), new Integer(amount));
            fireChangeEvent(new ChangeEvent(this));
        }
    }

    public void cancelChallenge(int team)
    {
        _challenges.remove(new Integer(team));
        // The event fires even when the team had no challenge to remove.
        fireChangeEvent(new ChangeEvent(this));
    }

    public int getNumberOfChallenges()
    {
        return _challenges.size();
    }

    /**
    *    return int[teamcode, amount]
    */
    public int[] getChallenge(int index)
    {
        // The index counts positions in the Hashtable's key enumeration, which is not issue order
        // and can shift as keys are added or removed. With three challenges, index 2 walks three
        // keys and returns the third, while index 3 runs out and returns null. Callers should pass
        // an index of zero or more.
        Enumeration e = _challenges.keys();
        Integer code = null;
        for(int i = 0; i <= index; i++)
        {
            if (e.hasMoreElements())
                code = (Integer) e.nextElement();
            else
                return null;
        }
        Integer amount = (Integer) _challenges.get(code);
        int[] ret = new int[2];
        ret[0] = code.intValue();
        ret[1] = amount.intValue();

        return ret;
    }

    public int getChallengeAmount(int team)
    {
        Integer i = (Integer) _challenges.get(new Integer(team));
        if ( i != null ) return i.intValue();
        return 0;
    }



    /**
    *    ChangeListener methods                                       *
    *                        ***                                      **/
    public void addChangeListener(ChangeListener l) 
    {
        _listeners.add(l);
    }

    public void removeChangeListener(ChangeListener l) 
    {
        _listeners.remove(l);
    }

    void fireChangeEvent(ChangeEvent e) 
    {
        // The size is read again on every pass, so a listener added during notification is also
        // called.
        for(int i=0; i < _listeners.size();i++)
        {
            ((ChangeListener) _listeners.get(i)).stateChanged(e);
        }
    }
}
