/*
 * Adds a stored remaining value and an element tag to the known-player contract.
 */
package briviro.xml.rookieCenter;

import briviro.xml.XmlPlayerKnownBasicIF;

public interface XmlTrainedRookieIF extends XmlPlayerKnownBasicIF {
    /**
     * Matches the element name XmlTrainedRookie.setElement writes.
     */
    public static final String TAG = "xmlTrainedRookie";
    public void setRemaining(int remaining);
    public int getRemaining();
}
