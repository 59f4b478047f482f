/*
 * Static factories that return new instances, each in a blank and an Element-reading form. Only
 * the rookie center ones are public; the trained-rookie, XmlPlayerTraining and XmlPlayerStats ones
 * are protected and reachable from this package and subclasses. XmlRookieCenter uses the
 * trained-rookie pair when loading and adding rookies.
 */
package briviro.xml.rookieCenter;

import org.w3c.dom.Element;

import briviro.xml.XmlBase;
import briviro.xml.XmlPlayerStats;
import briviro.xml.XmlPlayerTraining;

public class XmlRookieCenterBase extends XmlBase {

	public static XmlRookieCenter getXmlRookieCenter	 (){ return new XmlRookieCenter();}
	
	public static XmlRookieCenter getXmlRookieCenter(Element elt) 	{ return new XmlRookieCenter(elt);}
	
	protected static XmlTrainedRookie getXmlTrainedRookie() 	{ return new XmlTrainedRookie();}
	protected static XmlTrainedRookie getXmlTrainedRookie(Element elt) 	{ return new XmlTrainedRookie(elt);}
	protected static XmlPlayerTraining getXmlPlayerTraining()	{ return new XmlPlayerTraining();}
	protected static XmlPlayerTraining getXmlPlayerTraining(Element elt)	{ return new XmlPlayerTraining(elt);}
	protected static XmlPlayerStats getXmlPlayerStats()			{ return new XmlPlayerStats();}
	protected static XmlPlayerStats getXmlPlayerStats(Element elt)			{ return new XmlPlayerStats(elt);}
	
}
