package briviro.xml.auctions;

import briviro.xml.XmlPlayerUnknownBasicIF;

/**
 * Interface used to manage information about players of auctions.
 *
 * @see XmlAuctionsBase
 * @see XmlPlayerAuction
 */
public interface XmlPlayerAuctionIF extends XmlPlayerUnknownBasicIF
{
   // Constants .................................................................
   public static final String TAG = "xmlPlayerAuction";

   // Methods ...................................................................
   /**
    * Sets the minimum amount needed to bid at auction
    *
    * @param amount the minimum amount.
    */
   void setMinimumAmount(int amount);

   /**
    * Gets the minimum amount needed to bid at auction
    *
    * @return the minimum amount.
    */
   int getMinimumAmount();
}
