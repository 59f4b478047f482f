package briviro.xml.rookieCenter;

import briviro.xml.XmlPrintableIF;

/**
 * The Rookie Center
 * You should use the proper extract in XmlRookieCenterBase instead of calling this class constructor
 * @see briviro.xml.rookieCenter.XmlRookieCenterBase
 */
public interface XmlRookieCenterIF extends XmlPrintableIF {
	
	/**
	 * Name of the element that setElement writes; the Element constructor does not check it.
	 */
	public static final String TAG 	= "xmlRookieCenter";
	
	public XmlTrainedRookieIF getNewXmlTrainedRookie();

	public int getNumberOfTrainedRookies();
	
	public XmlTrainedRookieIF getXmlTrainedRookie(int index);
	
	/**
	 * Returns null when no trained rookie has this code.
	 */
	public XmlTrainedRookieIF getXmlTrainedRookieByCode(int code);

	public int getSpontaneousRookies();

	public void setSpontaneousRookies(int spontaneousRookies);
}
