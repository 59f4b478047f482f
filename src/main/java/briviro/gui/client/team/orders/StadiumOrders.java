/*
 * Tracks stand extensions ordered for the four stands, along with the ticket price and a field
 * image, and writes or reads them as order properties. Stand orders go straight into the report's
 * stadium model. Starting one raises the stand's future capacity and sets a work duration, and
 * cancelling one takes the places back off and clears the duration. The ticket price and field
 * image are also pushed into the report rather than held here. Stand numbers 1 to 4 mean north,
 * south, east and west through getLocationForIndex and getIndexForLocation.
 */
package briviro.gui.client.team.orders;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import briviro.GameTools;
import briviro.StadiumCalculations;
import briviro.xml.ZipXmlReport;
import briviro.xml.team.XmlStadiumIF;
import briviro.xml.team.XmlStadiumStandIF;

public class StadiumOrders implements Storable,StadiumOrdersIF
{
    private ZipXmlReport _report;
    /**
     * Indexed by stand number 1 to 4. Slot 0 is never used, which is why the loops start at 1, and
     * a positive value is a pending order of that many places.
     */
    private int[] _placesToBuild;

    protected StadiumOrders(ZipXmlReport report)
    {
        _report = report;
        _listeners = new Vector();
        _placesToBuild = new int[5];
    }

    public void store(Properties out,Properties constants)
    {
        // Pairs are numbered from 1, only for stands that have an order. For example, orders on
        // south and west give entry 1 for south and entry 2 for west.
        int index = 1;
        for(int i=1;i<_placesToBuild.length;i++)
        {
            if(_placesToBuild[i] > 0)
            {
                out.put(constants.getProperty("BUILDPLACESLOCATION")+index,
                        getLocationForIndex(i));
                out.put(constants.getProperty("BUILDPLACESNUMBER")+index,_placesToBuild[i]+"");
                index++;
            }
        }
        String price = new Double(_report.getTeam().getXmlStadium().getTicketPrice()).toString();
        // Keeps the first three characters of Double.toString, so 7.5 is written as "7.5".
        // Double.toString always yields at least three characters, so substring never throws here.
        price = price.substring(0,3);
        out.put(constants.getProperty("TICKETPRICE"),price);
        // FIELD is a literal key, not one looked up in constants.
        if(_field != null) out.put("FIELD",_field);
    }

    public void load(Properties in,Properties constants)
    {
        // Every stand is cleared first, which also restores the report's stand values, so a stand
        // absent from the file ends up with no order.
        for(int i=1;i<_placesToBuild.length;i++)
            cancelBuildPlaces(i);
        int index = 1;
        String location = in.getProperty(constants.getProperty("BUILDPLACESLOCATION")+index);
        while(location != null)
        {
            int places = GameTools.getIntFromString(
                in.getProperty(constants.getProperty("BUILDPLACESNUMBER")+index));
            int locationIndex = getIndexForLocation(location);
            startBuildPlaces(locationIndex,places);
            index++;
            location = in.getProperty(constants.getProperty("BUILDPLACESLOCATION")+index);
        }
        String ticketPrice = in.getProperty(constants.getProperty("TICKETPRICE"));
        // A missing TICKETPRICE makes parseDouble throw NullPointerException, after the build
        // orders have already been applied.
        setTicketPrice(Double.parseDouble(ticketPrice));
        // Passing no image makes setField load the image from the named file.
        setField(in.getProperty("FIELD"),null);
    }

    /**
     * Returns null for any index outside 1 to 4.
     */
    private static final String getLocationForIndex(int index)
    {
        String result = null;
        if(index == 1) result = "north";
        if(index == 2) result = "south";
        if(index == 3) result = "east";
        if(index == 4) result = "west";
        return result;
    }

    private static final int getIndexForLocation(String location)
    {
        // Returns -1 for any name other than the four stand names.
        int index = -1;
        if("north".equals(location)) index = 1;
        if("south".equals(location)) index = 2;
        if("east".equals(location)) index = 3;
        if("west".equals(location)) index = 4;
        return index;
    }

    public void startBuildPlaces(int location,int places)
    {
        String locString = getLocationForIndex(location);
        XmlStadiumIF stadium = _report.getTeam().getXmlStadium();
        XmlStadiumStandIF stand = stadium.getXmlStadiumStand(locString);
        // Only a stand with no work in progress accepts a new order; otherwise the call does
        // nothing.
        if(stand.getWorkDuration() == 0)
        {
            cancelBuildPlaces(location);
            int maxPlaces = 0;
            // The cap on total capacity is 6500 for a grand stand and 3500 otherwise. It rises by
            // half, to 9750 or 5250, when the report lists technology CONMET1 as found.
            if(stand.isGrandStand()) maxPlaces = 6500;
                else maxPlaces = 3500;
            if(_report.getResearch().getXmlTechnologyFoundByCode("CONMET1") != null)
                maxPlaces = (int)Math.floor(maxPlaces*1.5);
            int tobuild = places;
            // For example, a non-grand stand at 3000 with 1000 places requested and no CONMET1
            // gets 3500-3000 = 500. A stand already at its cap gets nothing, and the order is
            // dropped.
            if(stand.getCapacity()+tobuild > maxPlaces)
                tobuild = maxPlaces-stand.getCapacity();
            if(tobuild > 0)
            {
                stand.setFutureCapacity(stand.getCapacity()+tobuild);
                // StadiumCalculations computes the duration from the stand kind, the current
                // capacity, the places added and the stadium's construction factor.
                stand.setWorkDuration(
                    StadiumCalculations.getBuildingDuration(
                        stand.isGrandStand(),stand.getCapacity(),
                        tobuild,stadium.getConstructionDurationFactor()));
                _placesToBuild[location] = tobuild;
                fireChangeEvent(new ChangeEvent(this));
            }
        }
    }

    public void cancelBuildPlaces(int location)
    {
        if(_placesToBuild[location] > 0)
        {
            String locString = getLocationForIndex(location);
            XmlStadiumStandIF stand = _report.getTeam().getXmlStadium().getXmlStadiumStand(locString);
            // For example, a future capacity of 3500 with 500 places pending gives 3000, which is
            // written to both capacity and future capacity.
            int capacity = stand.getFutureCapacity()-_placesToBuild[location];
            stand.setFutureCapacity(capacity);
            stand.setCapacity(capacity);
            stand.setWorkDuration(0);
            _placesToBuild[location] = 0;
            fireChangeEvent(new ChangeEvent(this));
        }
    }

    public boolean hasBuildOrder(int location)
    {
        if(_placesToBuild[location] > 0) return true;
        return false;
    }

    public int getNumberOfPlacesToBuild(int location)
    {
        return _placesToBuild[location];
    }

    /**
     * Writes the price into the report at once without firing an event; store later reads the
     * price back from the report.
     */
    public void setTicketPrice(double price)
    {
        _report.getTeam().getXmlStadium().setTicketPrice(price);
    }

    private String _field = null;
    private File _fieldfile = null;

    public File getFieldFile(){return _fieldfile;}

    /**
     * A name whose file does not exist becomes null in _field, although _fieldfile still holds
     * that File; a null name clears both. The image that was passed in, or the one loaded from the
     * file, goes to the report even when null, and an event fires.
     */
    public void setField(String filename, Image img)
    {
	    Image image = img;
    	String name = filename;
        File file = null;
        if(name != null)
        {
            file = new File(name);
            if(!file.exists()) name = null;
            // si le fichier existe et qu'aucune image n'est fournie, on la charge
            // depuis le fichier passe en parametre
            if (file.exists() &&  image == null)
            {
                // MediaTracker blocks until the image is fully loaded, and the JPanel serves only
                // as the tracker's component. An interruption is ignored, and the call carries on
                // with whatever was loaded.
                MediaTracker tracker = new MediaTracker(new JPanel());
                image = Toolkit.getDefaultToolkit().createImage(name);
	            tracker.addImage(image,0);
	            try
	            {
	                tracker.waitForAll();
	            }
	            catch(InterruptedException e){}         
            }
        }
        _field = name;
        _fieldfile = file;
        _report.setField(image);
        fireChangeEvent(new ChangeEvent(this));
    }

    private Vector _listeners;
    public void addChangeListener(ChangeListener l){_listeners.add(l);}
    public void removeChangeListener(ChangeListener l){_listeners.remove(l);}
    void fireChangeEvent(ChangeEvent e)
    {
        for(int i=0;i<_listeners.size();i++)
            ((ChangeListener)_listeners.get(i)).stateChanged(e);
    }
}
