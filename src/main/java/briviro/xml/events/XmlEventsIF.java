/*
 * Contract for an ordered event list that creates numbered events, counts them and returns them by
 * index.
 */
package briviro.xml.events;

import briviro.xml.XmlPrintableIF;

public interface XmlEventsIF extends XmlPrintableIF
{
  // xml entry strings
  public static final String TAG = "xmlEvents";

  public XmlEventIF getNewXmlEvent();
  public int getNumberOfEvents();
  public XmlEventIF getXmlEvent(int index);

}
