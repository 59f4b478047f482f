/*
 * Declares the position accessors and TAG, the element name for this action.
 */
package briviro.xml.game;

public interface XmlDontKnowMoveIF {
	public static final String TAG = "xmlDontKnowMove";
	public void setPosition(int position);
	public int getPosition();
}
