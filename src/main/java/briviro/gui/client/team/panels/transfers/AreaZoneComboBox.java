/*
 * Offers area zone names in a combo box, in alphabetical order. The names come from a static
 * name-to-code table that is built once from UbClient.AREAZONES and shared by all instances. Any
 * exception while filling the box is swallowed, which leaves only the items added so far.
 */
package briviro.gui.client.team.panels.transfers;

import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import lefebvre.tools.graphics.NameComboBox;

import briviro.gui.client.UbClient;

public class AreaZoneComboBox extends NameComboBox
{
	// Construction.
	public AreaZoneComboBox()
	{
		super();
		// The first instance builds the table, and later instances reuse it.
		if (AREA_ZONES_TABLE == null)
		    initHashtable();
		fillAreaZoneComboBox();
		// Sizes the box to the width of this 20-character sample rather than to its items.
		setPrototypeDisplayValue("01234567890123456789");
	}

	// Remplissage.
	protected void fillAreaZoneComboBox()
	{
	    // Ajoute les noms des zones triés par ordre alphabétique.
		Iterator it;
        try 
        {
        	it = AREA_ZONES_TABLE.keySet().iterator();
            Vector vecSort = new Vector(AREA_ZONES_TABLE.keySet());
            // Hashtable keys have no defined order, so they are copied and sorted by their string
            // form.
            Collections.sort(vecSort, HASHTABLE_COMPARATOR);
            it = vecSort.iterator();
    		while (it.hasNext())
    		{
    		    String element = (String)it.next();
    		    addItem(element);
    		}
        }
		// N'affiche rien en cas d'erreur
        catch (Exception e)
        {
        }
	}
	
    private static Comparator HASHTABLE_COMPARATOR = new Comparator()
    {
        public int compare(Object item1, Object item2)
        {
            return (item1.toString().compareTo(item2.toString()));
        }    
    };

    // Table de hashage nom des zones => code des zones.
    protected static void initHashtable()
	{
        AREA_ZONES_TABLE = new Hashtable();             
        // Keys area_14 down to area_1 are read. If two areas share a name, the later put wins, so
        // area_1 would replace area_14.
        for(int i = 14; i > 0; i--)
        {
            Integer areaNumber = new Integer(i);
            String areaCode = UbClient.AREAZONES.getString("area_" + areaNumber);
            String areaName = UbClient.AREAZONES.getString(areaCode);
            AREA_ZONES_TABLE.put(areaName, areaCode);
        }
	}

	private static Hashtable AREA_ZONES_TABLE;
}
