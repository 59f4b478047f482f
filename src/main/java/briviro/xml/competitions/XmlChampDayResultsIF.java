/*
 * Contract for one championship day's results: TAG names its XML element, and getNewXmlGameResult
 * adds a result to the day.
 */
package briviro.xml.competitions;

import briviro.xml.XmlPrintableIF;

public interface XmlChampDayResultsIF extends XmlPrintableIF {

public static final String TAG = "xmlChampDayResults";

	public void setDay(int day);
	
	public XmlGameResultIF getNewXmlGameResult();
	
	
	public int getDay();
	
	public int getNumberOfGameResults();
	public XmlGameResultIF getXmlGameResult(int index);

}
