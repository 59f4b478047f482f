package briviro.xml.game;

/**
 * Declares a single "to" attribute with its setter and getter.
 */
public interface XmlNoGrenadeIF {

	public static final String TAG = "xmlNoGrenade";

	/** set the to attribute */
	public void setTo( int to );

	public int getTo();

}
