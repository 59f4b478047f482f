/*
 * Holds one game event as an integer number, a string id and an ordered list of string parameters,
 * and converts it to and from a DOM element. The parsing constructor and setElement mirror each
 * other: setElement writes params with ids 1 to n in list order, and the constructor reads them
 * back sorted by those ids, so written params parse back in the same order. Instances come from
 * XmlEventsBase, because both constructors are package-private.
 */
package briviro.xml.events;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import briviro.GameTools;
import briviro.xml.XmlPrintableIF;

public class XmlEvent
  implements XmlEventIF, XmlPrintableIF
{
  private int _number = 0;
  private String _id = null;
  private ArrayList _params = new ArrayList();


  XmlEvent()
  {
  }

  XmlEvent(Element elt)
  {
    _number = GameTools.getIntFromString(elt.getAttribute("number"));
    _id = elt.getAttribute("id");
    NodeList list = elt.getElementsByTagName("param");
    for(int i=0; i<list.getLength(); i++) {
      Element aux = null;
      // Searches for the param whose id equals i+1, so values land in id order whatever the
      // document order; for example, params with ids 2 then 1 load as [value of 1, value of 2]. A
      // non-numeric id throws NumberFormatException.
      for(int j=0; j<list.getLength(); j++) {
        aux = (Element)list.item(j);
        int id = Integer.parseInt(aux.getAttribute("id"));
        if(id == (i+1))
          break;
      }
      _params.add(aux.getAttribute("value"));
    }
  }

  public void setElement(Document doc, Node parent)
  {
    Element elt = doc.createElement(XmlEventIF.TAG);
    elt.setAttribute("number", ""+_number);
    elt.setAttribute("id", _id);
    for(int i=0; i<_params.size(); i++) {
      Element aux = doc.createElement("param");
      aux.setAttribute("id", ""+(i+1));
      aux.setAttribute("value", (String)_params.get(i));
      elt.appendChild(aux);
    }
    parent.appendChild(elt);
  }

  public void setNumber(int number)
  {
    _number = number;
  }

  public void setId(String id)
  {
    _id = id;
  }

  public int getNumber()
  {
    return _number;
  }

  public String getId()
  {
    return _id;
  }

  public void addParam(String param)
  {
    _params.add(param);
  }

  public int getNumberOfParams()
  {
    return _params.size();
  }

  public String getParam(int index)
  {
    return (String)_params.get(index);
  }

  public String[] getParams()
  {
    String[] params = new String[_params.size()];
    for(int i=0; i<_params.size(); i++) {
        params[i] = (String)_params.get(i);
    }
    return params;
  }

}
