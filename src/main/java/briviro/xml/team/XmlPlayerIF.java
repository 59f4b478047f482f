package briviro.xml.team;

import briviro.xml.XmlPlayerKnownBasicIF;

/**
 * Interface defining methods to set and get data into a xmlPlayer.
 */
public interface XmlPlayerIF extends XmlPlayerKnownBasicIF{
	/**
	 * This is the element name XmlPlayer.setElement creates. Keep the two in step.
	 */
	static final String TAG	= "xmlPlayer";
}
