/*
 * Declares the position accessors and TAG, the element name for a blocked move.
 */
package briviro.xml.game;

public interface XmlBlockedMoveIF {
	public static final String TAG = "xmlBlockedMove";
	public void setPosition(int position);
	public int getPosition();
}
