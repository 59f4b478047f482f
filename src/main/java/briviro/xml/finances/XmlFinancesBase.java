/*
 * Factory methods for the finances classes, whose constructors are package-private; the finances
 * builders are public, while the operation builders stay protected.
 */
package briviro.xml.finances;

import org.w3c.dom.Element;

import briviro.xml.XmlBase;

public class XmlFinancesBase extends XmlBase
{


  public static XmlFinances getXmlFinances()
  {
    return new XmlFinances();
  }

  public static XmlFinances getXmlFinances(Element elt)
  {
    return new XmlFinances(elt);
  }

  protected static XmlOperation getXmlOperation()
  {
    return new XmlOperation();
  }

  protected static XmlOperation getXmlOperation(Element elt)
  {
    return new XmlOperation(elt);
  }

}
