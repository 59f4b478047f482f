/*
 * Holds two borrowed integer figures plus a list of named money operations, and converts them to
 * and from an xmlFinances element. Unlike events, operations keep document order when parsed and
 * list order when written, with no numbering.
 */
package briviro.xml.finances;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import briviro.GameTools;
import briviro.xml.XmlPrintableIF;

public class XmlFinances
  implements XmlFinancesIF, XmlPrintableIF
{
  private int _borrowedAmount = 0;
  private int _borrowedRemaining = 0;
  private ArrayList _operations = new ArrayList();


  XmlFinances()
  {
  }

  XmlFinances(Element elt)
  {
    _borrowedAmount = GameTools.getIntFromString(elt.getAttribute("borrowedAmount"));
    _borrowedRemaining = GameTools.getIntFromString(elt.getAttribute("borrowedRemaining"));
    // Matches xmlOperation elements at any depth, in document order, and this literal must stay
    // equal to XmlOperationIF.TAG, which XmlOperation writes.
    NodeList list = elt.getElementsByTagName("xmlOperation");
    for(int i=0; i<list.getLength(); i++) {
      Element aux = (Element)list.item(i);
      _operations.add(XmlFinancesBase.getXmlOperation(aux));
    }
  }

  public void setElement(Document doc, Node parent)
  {
    Element elt = doc.createElement(XmlFinancesIF.TAG);
    elt.setAttribute("borrowedAmount", ""+_borrowedAmount);
    elt.setAttribute("borrowedRemaining", ""+_borrowedRemaining);
    parent.appendChild(elt);
    // The cast needs every stored operation to be an XmlOperation, which both creation paths
    // provide through XmlFinancesBase.
    for(int i=0; i<_operations.size(); i++) {
      ((XmlOperation)_operations.get(i)).setElement(doc, elt);
    }
  }

  public void setBorrowedAmount(int amount)
  {
    _borrowedAmount = amount;
  }

  public void setBorrowedRemaining(int weeks)
  {
    _borrowedRemaining = weeks;
  }

  public int getBorrowedAmount()
  {
    return _borrowedAmount;
  }

  public int getBorrowedRemaining()
  {
    return _borrowedRemaining;
  }

  public XmlOperationIF getNewXmlOperation()
  {
    // The new operation has no entry until setEntry is called.
    XmlOperationIF operation = XmlFinancesBase.getXmlOperation();
    _operations.add(operation);
    return operation;
  }

  public int getNumberOfOperations()
  {
    return _operations.size();
  }

  public XmlOperationIF getXmlOperation(int index)
  {
    return (XmlOperationIF)_operations.get(index);
  }

  public XmlOperationIF getXmlOperationByEntry(String entry)
  {
    for(int i=0; i<getNumberOfOperations(); i++) {
      XmlOperationIF operation = getXmlOperation(i);
      // Returns the first operation with an equal entry, so later duplicates can't be reached
      // here; equals is called on each stored entry, so every operation scanned needs a non-null
      // entry.
      if(operation.getEntry().equals(entry))
        return operation;
    }
    return null;
  }

}
