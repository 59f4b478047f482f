/*
 * Collects one team's miscellaneous orders and writes them to or reads them from a Properties
 * object, under keys taken from a constants Properties. These orders cover the slush fund, loans,
 * adverts, corruption, logo and colours, nicknames, jersey numbers, dismissals, rookie signings
 * and the spontaneous rookies value. Some state lives in this object. The email, colours and fake
 * salary percent live in the ZipXmlReport's team, and store reads them back from there, while the
 * logo image is handed to the report. Most setters and order methods notify listeners through
 * fireChangeEvent. List-like orders are saved under numbered keys from 1 and loaded until the
 * first non-positive code.
 */
package briviro.gui.client.team.orders;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lefebvre.tools.collections.IntList;

import briviro.GameTools;
import briviro.xml.ZipXmlReport;
import briviro.xml.team.XmlSlushFundIF;

public class MiscOrders implements Storable, MiscOrdersIF
{
    private ZipXmlReport _report; //reference


    /**
     * Field initializers, including those declared further down such as _spontaneousRookies = 1,
     * run before this body. The value taken from the report's rookie center therefore replaces
     * that default. The report must be non-null.
     */
    protected MiscOrders(ZipXmlReport report)
    {
        _report = report;
        _listeners = new Vector();
        _nicknames = new Hashtable();
        _jerseyNumbers = new Hashtable();
        _dismissPlayers = new IntList();
        _rookieSignings = new Hashtable();
        _spontaneousRookies = report.getRookieCenter().getSpontaneousRookies();
    }

    /*******************************************************************
    *  Storable methods                                                *
    *                       ***                                        *
    *******************************************************************/
    public void store(Properties out, Properties constants)
    {
        // Get the email and set it
        String email = _report.getTeam().getXmlManager().getXmlIdentity().getEmail();
        out.put((String) constants.getProperty("IDENTITYEMAIL"), email);

        out.put((String) constants.getProperty("HOMECOLOR"), _report.getTeam().getHomeColor());
        out.put((String) constants.getProperty("AWAYCOLOR"), _report.getTeam().getAwayColor());
        // LOGO is written under a fixed key rather than a constants entry. It is written only when
        // the last setLogo call named an existing file, because setLogo clears _logo otherwise.
        if ( _logo != null )
        {
            out.put("LOGO", _logo);
        }
        // Amounts of zero or less are not written. Since load only sets amounts whose keys are
        // present, a zero here means the object keeps whatever value it held before loading.
        if ( getAmountBorrowed() > 0 )
            out.put((String) constants.getProperty("BORROWAMOUNT"), "" + getAmountBorrowed());
        if ( getAdvertAmount() > 0 )
            out.put((String) constants.getProperty("ADVERTAMOUNT"), "" + getAdvertAmount());
        if ( getCorruptionAmount() > 0 )
        {
            // The more-controls flag is saved only alongside a positive corruption amount, and
            // load reads it only when the amount key exists.
            out.put((String) constants.getProperty("CORRUPTIONAMOUNT"), "" + getCorruptionAmount());
            out.put((String) constants.getProperty("CORRUPTIONMORECONTROLS"), "" + isCorruptionMoreControls());
        }
        if ( getAmountEmbezzeled() > 0 )
        {
            out.put((String) constants.getProperty("SLUSHEMBZAMNT"), "" + getAmountEmbezzeled());
        }
        // getFakeSalaryPercent gives 0 when the team has no slush fund, so this key is written in
        // that case as well as for any non-negative stored percentage.
        if ( getFakeSalaryPercent() >= 0 )
        {
            out.put((String) constants.getProperty("SLUSHSALARYPCT"), "" + getFakeSalaryPercent());
        }

        // Each group restarts numbering at 1 under its own prefix, and load relies on those
        // numbers being contiguous.
        int index = 1;
        Enumeration nicknameKeys = _nicknames.keys();
        while ( nicknameKeys.hasMoreElements() ) 
        {
            int player = ((Integer) nicknameKeys.nextElement()).intValue();
            String nickname = (String) _nicknames.get(new Integer(player));

            out.put((String) constants.getProperty("NICKNAMEPLAYER") + index, "" + player);
            out.put((String) constants.getProperty("NICKNAMEVALUE") + index, nickname);

            index++;
        }

        index = 1;
        Enumeration jerseyKeys = _jerseyNumbers.keys();
        while ( jerseyKeys.hasMoreElements() ) 
        {
            int player = ((Integer) jerseyKeys.nextElement()).intValue();
            String jerseyNumber = (String) _jerseyNumbers.get(new Integer(player));

            out.put((String) constants.getProperty("JERSEYNUMBERPLAYER") + index, "" + player);
            out.put((String) constants.getProperty("JERSEYNUMBERVALUE") + index, jerseyNumber);

            index++;
        }

        index = 1;
        // Dismissals are written in IntList order, whereas the Hashtable-backed groups follow key
        // enumeration order.
        for (int i = 0; i < getNumberOfDismissOrders(); i++)
        {
            int player = getPlayerToDismiss(i);
            out.put((String) constants.getProperty("DISMISSPLAYER") + index, "" + player);
            
            index++;
        }

        index = 1;
        Integer rookie;
        Enumeration rookieKeys = _rookieSignings.keys();
        while ( rookieKeys.hasMoreElements() )
        {
            rookie = (Integer) rookieKeys.nextElement();
            IntList list = (IntList) _rookieSignings.get(rookie);

            out.put((String) constants.getProperty("SIGNROOKIECODE") + index, "" + rookie);
            // item(0) holds the salary and item(1) the duration, matching how issueSignRookieOrder
            // fills the list.
            out.put((String) constants.getProperty("SIGNROOKIESALARY") + index, "" + list.item(0));
            out.put((String) constants.getProperty("SIGNROOKIEDURATION") + index, "" + list.item(1));

            index++;
        }
        // This key is always written, even when the value is still the one taken from the rookie
        // center.
        out.put((String) constants.getProperty("SPONTANEOUSROOKIES"), "" + _spontaneousRookies);
    }

    public void load(Properties in, Properties constants)
    {
        // Get the email and set it
        String email = in.getProperty((String) constants.getProperty("IDENTITYEMAIL"));
        // The email and colours go straight into the report's team. The logo path is then reloaded
        // from disk through setLogo, so a path that no longer exists leaves no logo name to store
        // again.
        setEmail(email);

        setHomeColor(in.getProperty((String) constants.getProperty("HOMECOLOR")));
        setAwayColor(in.getProperty((String) constants.getProperty("AWAYCOLOR")));
        setLogo(in.getProperty("LOGO"), null);
        // Each amount is set only when its key is present; otherwise the current value is kept
        // rather than reset to zero.
        String amnt = in.getProperty((String) constants.getProperty("SLUSHEMBZAMNT"));
        if ( amnt != null)
            setAmountEmbezzeled(GameTools.getIntFromString(amnt));
        amnt = in.getProperty((String) constants.getProperty("SLUSHSALARYPCT"));
        if ( amnt != null)
            setFakeSalaryPercent(GameTools.getIntFromString(amnt));
        amnt = in.getProperty((String) constants.getProperty("BORROWAMOUNT"));
        if ( amnt != null )
            setAmountBorrowed(GameTools.getIntFromString(amnt));
        amnt = in.getProperty((String) constants.getProperty("ADVERTAMOUNT"));
        if ( amnt != null )
            setAdvertAmount(GameTools.getIntFromString(amnt));
        amnt = in.getProperty((String) constants.getProperty("CORRUPTIONAMOUNT"));
        if ( amnt != null )
        {
            String aux = in.getProperty((String) constants.getProperty("CORRUPTIONMORECONTROLS"));
            // The more-controls flag counts as set only when the saved text is exactly "true".
            doCorruption(GameTools.getIntFromString(amnt), aux.equals("true"));
        }
        

        // Remove all nicknames
        Enumeration nicknameKeys = _nicknames.keys();
        while ( nicknameKeys.hasMoreElements() ) _nicknames.remove(nicknameKeys.nextElement());
        int index = 1;
        int player = GameTools.getIntFromString(in.getProperty((String) constants.getProperty("NICKNAMEPLAYER") + index));
        while ( player > 0 ) 
        {
            String nickname = in.getProperty((String) constants.getProperty("NICKNAMEVALUE") + index);
            // issueNicknameOrder drops codes the team does not contain, so saved nicknames for
            // unknown players disappear on load.
            issueNicknameOrder(player, nickname);

            index++;
            player = GameTools.getIntFromString(in.getProperty((String) constants.getProperty("NICKNAMEPLAYER") + index));
        }

        // Remove jersey number orders
        Enumeration jerseyKeys = _jerseyNumbers.keys();
        while ( jerseyKeys.hasMoreElements() ) _jerseyNumbers.remove(jerseyKeys.nextElement());
        index = 1;
        player = GameTools.getIntFromString(in.getProperty((String) constants.getProperty("JERSEYNUMBERPLAYER") + index));
        while ( player > 0 ) 
        {
            String jerseyNumber = in.getProperty((String) constants.getProperty("JERSEYNUMBERVALUE") + index);
            // As with nicknames, jersey orders for player codes unknown to the team are dropped.
            issueJerseyNumberOrder(player, jerseyNumber);

            index++;
            player = GameTools.getIntFromString(in.getProperty((String) constants.getProperty("JERSEYNUMBERPLAYER") + index));
        }

        // cancel all dismiss player orders (backwards, since cancelling shrinks the list)
        for (int i = getNumberOfDismissOrders() - 1; i >= 0; i--)
        {
            int dismPlayer = getPlayerToDismiss(i);
            cancelDismissPlayerOrder(dismPlayer);
        }

        // issue new dismiss player orders
        index = 1;
        player = GameTools.getIntFromString(in.getProperty((String) constants.getProperty("DISMISSPLAYER") + index));
        while( player > 0)
        {
            // A code repeated in the file collapses into one dismissal, since
            // issueDismissPlayerOrder refuses duplicates.
            issueDismissPlayerOrder(player);

            index++;
            player = GameTools.getIntFromString(in.getProperty((String) constants.getProperty("DISMISSPLAYER") + index));
        }

        // cancel all rookie signing orders
        Enumeration rookieKeys = _rookieSignings.keys();
        while ( rookieKeys.hasMoreElements() )
        {
            Integer code = (Integer) rookieKeys.nextElement();
            _rookieSignings.remove(code);
        }

        index = 1;
        int code = GameTools.getIntFromString(in.getProperty((String) constants.getProperty("SIGNROOKIECODE") + index));
        while (code > 0)
        {
            int salary = GameTools.getIntFromString(in.getProperty((String) constants.getProperty("SIGNROOKIESALARY") + index));
            int duration = GameTools.getIntFromString(in.getProperty((String) constants.getProperty("SIGNROOKIEDURATION") + index));
            // Each call replaces any earlier order for the same rookie code, so a repeated code
            // keeps the last salary and duration read.
            issueSignRookieOrder(code, salary, duration);

            index++;
            code = GameTools.getIntFromString(in.getProperty((String) constants.getProperty("SIGNROOKIECODE") + index));
        }
        // Unlike the amounts above, this value is set even when its key is absent, using whatever
        // GameTools.getIntFromString returns for that input.
        int spontaneous = GameTools.getIntFromString(in.getProperty((String) constants.getProperty("SPONTANEOUSROOKIES")));
        setSpontaneousRookies(spontaneous);
    }


    /***************************************************************** 
     *  MiscOrdersIF implemented methods                                       *
     *                               ***                                    *
     *****************************************************************/
    //Slush fund
    private int _embezzeledAmount = 0;

    public void setAmountEmbezzeled(int amount)
    {
        _embezzeledAmount = amount;
        fireChangeEvent(new ChangeEvent(this));
    }

    public int getAmountEmbezzeled()
    {
        return _embezzeledAmount;
    }

    /**
     * Without a slush fund the percentage is discarded, but listeners are still notified.
     */
    public void setFakeSalaryPercent(int percent)
    {
        //get the report and set the fake salary
        XmlSlushFundIF slush = _report.getTeam().getXmlSlushFund();
        if ( slush != null )
            slush.setSalaryPercent(percent);

        fireChangeEvent(new ChangeEvent(this));
    }

    /**
     * This reads through to the report rather than keeping a copy, so changes made to the slush
     * fund elsewhere show up here and in store.
     */
    public int getFakeSalaryPercent()
    {
        //get the fake salary from the report
        XmlSlushFundIF slush = _report.getTeam().getXmlSlushFund();
        if ( slush != null )
            return slush.getSalaryPercent();
        else
            return 0;
    }


    private int _borrowedAmount = 0;

    public void setAmountBorrowed(int amount)
    {
        _borrowedAmount = amount;
        fireChangeEvent(new ChangeEvent(this));
    }

    public int getAmountBorrowed()
    {
        return _borrowedAmount;
    }


    //Advert
    private int _advertAmount = 0;

    public void setAdvertAmount(int amount)
    {
        _advertAmount = amount;
        fireChangeEvent(new ChangeEvent(this));
    }

    public int getAdvertAmount()
    {
        return _advertAmount;
    }


    //Corruption
    private int _corruptionAmount = 0;
    /**
     * Starts as true and changes only through doCorruption.
     */
    private boolean _corruptMoreControls = true;

    public void doCorruption(int amount, boolean moreControls)
    {
        _corruptionAmount = amount;
        _corruptMoreControls = moreControls;
        fireChangeEvent(new ChangeEvent(this));
    }

    public int getCorruptionAmount()
    {
        return _corruptionAmount;
    }

    public boolean isCorruptionMoreControls()
    {
        return _corruptMoreControls;
    }


    /**
     * The email is written into the report's identity at once, without notifying listeners; store
     * later reads it back from there.
     */
    public void setEmail(String email)
    {
        _report.getTeam().getXmlManager().getXmlIdentity().setEmail(email);
    }



    private String _logo = null;
    /**
     * When the path does not exist, _logofile still keeps the File while _logo is cleared.
     * getLogoFile can therefore return a File for a missing path.
     */
    private File _logofile = null;
    private Hashtable _nicknames; // key = Integer, value = String
    private Hashtable _jerseyNumbers; // key = Integer, value = String
    private IntList _dismissPlayers;
    private Hashtable _rookieSignings; //<key: Integer (code), value: IntList (salary, duration)

    public File getLogoFile()
    {
        return _logofile;
    }

    public void setLogo(String filename, Image image)
    {
        //try to load the logo
        Image img = image;
        String name = filename;
        File file = null;
        // A null filename leaves both _logo and _logofile null, and the given image, which may be
        // null, is passed to the report.
        if ( name != null )
        {
            file = new File(name);
            if (!file.exists()) name = null;

            // A supplied image takes priority, and the file is loaded only when no image is given.
            if ( file.exists() && img == null)
            {
                // The MediaTracker blocks until loading finishes, so the report receives a fully
                // loaded image. An interruption is ignored, and the image is passed on as it
                // stands.
                MediaTracker tracker = new MediaTracker(new JPanel()); 
                img = Toolkit.getDefaultToolkit().createImage(name);
                tracker.addImage(img, 0); 
                try { tracker.waitForAll(); } catch (InterruptedException ignore) {} 
            }
        }
        _logo = name;
        _logofile = file;
        _report.setLogo(img);
        fireChangeEvent(new ChangeEvent(this));
    }

    public void setHomeColor(String color)
    {
        _report.getTeam().setHomeColor(color);
    }

    public void setAwayColor(String color)
    {
        _report.getTeam().setAwayColor(color);
    }

    public void issueNicknameOrder(int player, String nickname)
    {
        // Orders for player codes the team does not know are ignored, and no change event is fired
        // either way.
        if ( _report.getTeam().getXmlPlayerByCode(player) != null )
            _nicknames.put(new Integer(player), nickname);
    }

    public String getNicknameOrder(int player)
    {
        return (String) _nicknames.get(new Integer(player));
    }

    public void issueJerseyNumberOrder(int player, String jerseyNumber)
    {
        if ( _report.getTeam().getXmlPlayerByCode(player) != null )
            _jerseyNumbers.put(new Integer(player), jerseyNumber);
    }

    public String getJerseyNumberOrder(int player)
    {
        return (String) _jerseyNumbers.get(new Integer(player));
    }    

    public void issueDismissPlayerOrder(int player)
    {
        // Duplicates are refused, and listeners are notified only when the list actually changes.
        if (!_dismissPlayers.contains(player))
        {
            _dismissPlayers.add(player);
            fireChangeEvent(new ChangeEvent(this));
        }
    }

    public void cancelDismissPlayerOrder(int player)
    {
        if (_dismissPlayers.contains(player))
        {
            _dismissPlayers.removeElement(player);
            fireChangeEvent(new ChangeEvent(this));
        }
    }

    public boolean isPlayerDismissed(int player)
    {
        return _dismissPlayers.contains(player);
    }

    public int getNumberOfDismissOrders()
    {
        return _dismissPlayers.size();
    }

    public int getPlayerToDismiss( int index)
    {
        // Valid indexes run from 0 to getNumberOfDismissOrders() - 1, in IntList order.
        return _dismissPlayers.item(index);
    }

    public void issueSignRookieOrder(int rookie, int salary, int duration)
    {
        // The cancel fires its own event, so issuing or replacing a signing notifies listeners
        // twice.
        cancelRookieSigning(rookie);
        IntList list = new IntList();
        list.add(salary);
        list.add(duration);
        _rookieSignings.put(new Integer(rookie), list);
        fireChangeEvent(new ChangeEvent(this));
    }

    public void cancelRookieSigning(int rookie)
    {
        _rookieSignings.remove(new Integer (rookie));
        fireChangeEvent(new ChangeEvent(this));
    }

    /**
     * Returns {salary, duration}, or null when the rookie has no signing order. After
     * issueSignRookieOrder(5, 300, 2), this returns {300, 2} for rookie 5.
     */
    public int[] getRookieSigningInfo(int rookie)
    {
        int[] result = null;
        Integer code = new Integer(rookie);
        IntList list = (IntList) _rookieSignings.get(code);
        if (list != null)
        {
            result = new int[2]; 
            result[0] = list.item(0);
            result[1] = list.item(1);
        }
        return result;
    }

    private int _spontaneousRookies = 1;

    public void setSpontaneousRookies(int spontaneous)
    {
        _spontaneousRookies = spontaneous;
        fireChangeEvent(new ChangeEvent(this));
    }

    public int getSpontaneousRookies()
    {
        return _spontaneousRookies;
    }


    /**
    *    ChangeListener methods                                       *
    *                        ***                                      **/
    private Vector _listeners;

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
