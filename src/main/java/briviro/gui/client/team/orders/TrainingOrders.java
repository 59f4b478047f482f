/*
 * Keeps a training setting for each player code, seeded from the report's players, and writes or
 * reads numbered pairs of player and value. Wounded players are seeded with "none", and
 * setPlayerTraining refuses to change them, so load cannot give them a training either.
 */
package briviro.gui.client.team.orders;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import briviro.GameTools;
import briviro.xml.ZipXmlReport;
import briviro.xml.team.XmlPlayerIF;

public class TrainingOrders implements Storable,TrainingOrdersIF
{
    private ZipXmlReport _report;
    /**
     * Maps an Integer player code to a training String, with one entry for each player listed at
     * construction.
     */
    private Hashtable _training;
    
    protected TrainingOrders(ZipXmlReport report)
    {
        _report = report;
        _training = new Hashtable();
        // A player's current training is used only when the player has no wounds.
        for(int i=0;i<_report.getTeam().getNumberOfPlayers();i++)
        {
            XmlPlayerIF xplayer = _report.getTeam().getXmlPlayer(i);
            int player = xplayer.getCode();
            if(xplayer.getWounds() == 0)
                _training.put(new Integer(player),xplayer.getXmlPlayerTraining().getTraining());
            else
                _training.put(new Integer(player),"none");
        }
    }

    public void store(Properties out,Properties constants)
    {
        int index = 1;
        Enumeration e = _training.keys();
        while(e.hasMoreElements())
        {
            int player = ((Integer)e.nextElement()).intValue();
            String training = (String)_training.get(new Integer(player));
            // Entries are numbered from 1 in Hashtable enumeration order, which is unspecified.
            // The player code goes under the TRAININGPLAYER key and the setting under
            // TRAININGVALUE.
            out.put(constants.getProperty("TRAININGPLAYER")+index,player+"");
            out.put(constants.getProperty("TRAININGVALUE")+index,training);
            index++;
        }
    }

    public void load(Properties in,Properties constants)
    {
        int index = 1;
        int player = GameTools.getIntFromString(in.getProperty(constants.getProperty("TRAININGPLAYER")+index));
        // Reading stops at the first index whose parsed player code is not above zero, so the
        // pairs must be numbered without gaps.
        while(player > 0)
        {
            String training = in.getProperty(constants.getProperty("TRAININGVALUE")+index);
            setPlayerTraining(player,training);
            index++;
            player = GameTools.getIntFromString(in.getProperty(constants.getProperty("TRAININGPLAYER")+index));
        }
    }
    
    public void setPlayerTraining(int player,String training)
    {
        // Codes not found in the report's team are ignored, so no new entries appear; no change
        // event fires.
        XmlPlayerIF xplayer = _report.getTeam().getXmlPlayerByCode(player);
        if(xplayer != null && xplayer.getWounds() == 0)
            _training.put(new Integer(player),training);
    }

    public String getPlayerTraining(int player)
    {
        // Returns null for a code that is not in the map.
        String training = (String)_training.get(new Integer(player));
        return training;
    }
}
