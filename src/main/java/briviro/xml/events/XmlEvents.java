/*
 * Keeps the ordered list of events and writes them under one xmlEvents element. Each event's
 * number is its 1-based position, set by getNewXmlEvent and used by the parsing constructor to
 * restore order.
 */
package briviro.xml.events;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import briviro.xml.XmlPrintableIF;

public class XmlEvents
  implements XmlEventsIF, XmlPrintableIF
{
  private ArrayList _events = new ArrayList();


  XmlEvents()
  {
  }

  XmlEvents(Element elt)
  {
    Element aux = null;
    NodeList list = elt.getElementsByTagName("xmlEvent");
    for(int i=0; i<list.getLength(); i++) {
      // Finds the event whose number is i+1, so events numbered 3, 1, 2 in the document load as 1,
      // 2, 3; a non-numeric number throws NumberFormatException.
      for(int j=0; j<list.getLength(); j++) {
        aux = (Element)list.item(j);
        int number = Integer.parseInt(aux.getAttribute("number"));
        if(number == (i+1))
          break;
      }
      _events.add(XmlEventsBase.getXmlEvent(aux));
    }
  }

  public void setElement(Document doc, Node parent)
  {
    Element elt = doc.createElement(XmlEventsIF.TAG);
    parent.appendChild(elt);
    for(int i=0; i<_events.size(); i++) {
      ((XmlEvent)_events.get(i)).setElement(doc, elt);
    }
  }

  public XmlEventIF getNewXmlEvent()
  {
    XmlEventIF event = XmlEventsBase.getXmlEvent();
    // Numbering continues from the list size; for example, the third new event gets number 3.
    event.setNumber(_events.size()+1);
    _events.add(event);
    return event;
  }

  public int getNumberOfEvents()
  {
    return _events.size();
  }

  public XmlEventIF getXmlEvent(int index)
  {
    return (XmlEventIF)_events.get(index);
  }

}
