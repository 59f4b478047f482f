/*
 * Contract for finances data: two borrowed figures, set and read as plain integers, plus a growing
 * list of operations reachable by index or by entry name.
 */
package briviro.xml.finances;

import briviro.xml.XmlPrintableIF;

public interface XmlFinancesIF extends XmlPrintableIF
{
  // xml tags
  public static final String TAG = "xmlFinances";

  public void setBorrowedAmount(int amount);
  public void setBorrowedRemaining(int weeks);
  public int getBorrowedAmount();
  public int getBorrowedRemaining();
  public XmlOperationIF getNewXmlOperation();
  public int getNumberOfOperations();
  public XmlOperationIF getXmlOperation(int index);
  public XmlOperationIF getXmlOperationByEntry(String entry);

}
