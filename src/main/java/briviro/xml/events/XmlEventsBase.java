/*
 * Factory methods for the event classes, whose constructors are package-private; the list builders
 * are public, while the single-event builders stay protected.
 */
package briviro.xml.events;

import org.w3c.dom.Element;

import briviro.xml.XmlBase;

public class XmlEventsBase extends XmlBase
{


  public static XmlEvents getXmlEvents()
  {
    return new XmlEvents();
  }

  public static XmlEvents getXmlEvents(Element elt)
  {
    return new XmlEvents(elt);
  }

  protected static XmlEvent getXmlEvent()
  {
    return new XmlEvent();
  }

  protected static XmlEvent getXmlEvent(Element elt)
  {
    return new XmlEvent(elt);
  }

}
