package briviro.xml.general;

import briviro.xml.XmlPrintableIF;

/**
 * XmlGeneral stores the administrative infos for the game : which season and which day we are playing
 */
public interface XmlGeneralIF extends XmlPrintableIF {
	
	/**
	 * Name of the element that setElement writes; the Element constructor does not check it.
	 */
	public static final String TAG = "xmlInfos";
	
	public int getCurrentSeason();
	public int getCurrentDay();
	
	public void setCurrentSeason (int i);
	public void setCurrentDay (int i);
	
}
