/*
 * Holds one finance operation, an entry name with an integer amount, and converts it to and from
 * an xmlOperation element.
 */
package briviro.xml.finances;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.GameTools;
import briviro.xml.XmlPrintableIF;

public class XmlOperation
  implements XmlOperationIF, XmlPrintableIF
{
  private String _entry = null;
  private int _amount = 0;


  XmlOperation()
  {
  }

  XmlOperation(Element elt)
  {
    // Under the DOM rules a missing entry attribute reads as an empty string, not null, so a
    // parsed operation never has a null entry.
    _entry = elt.getAttribute("entry");
    _amount = GameTools.getIntFromString(elt.getAttribute("amount"));
  }

  public void setElement(Document doc, Node parent)
  {
    Element elt = doc.createElement(XmlOperationIF.TAG);
    elt.setAttribute("entry", _entry);
    elt.setAttribute("amount", ""+_amount);
    parent.appendChild(elt);
  }

  public void setEntry(String entry)
  {
    _entry = entry;
  }

  public void setAmount(int amount)
  {
    _amount = amount;
  }

  public String getEntry()
  {
    return _entry;
  }

  public int getAmount()
  {
    return _amount;
  }

}
