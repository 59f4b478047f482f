/*
 * Adds a training-compensation flag and an optional contract offer to the basic unknown-player
 * interface, with hasXmlContractOffer testing whether an offer exists.
 */
package briviro.xml.auctions;

import briviro.xml.XmlPlayerUnknownBasicIF;

public interface XmlEndOfContractAuctionIF extends XmlPlayerUnknownBasicIF
{
  final static String TAG = "xmlEndOfContractAuction";
  
  public void setRequiresTrainingCompensation(boolean compensation);
  
  public boolean isRequiresTrainingCompensation();
  
  public XmlContractOfferIF getXmlContractOffer();
  
  public boolean hasXmlContractOffer();
}
