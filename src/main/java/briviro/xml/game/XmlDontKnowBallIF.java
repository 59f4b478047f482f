/*
 * Declares the position accessors and TAG, the element name for this action.
 */
package briviro.xml.game;

public interface XmlDontKnowBallIF {
	public static final String TAG = "xmlDontKnowBall";
	public void setPosition(int position);
	public int getPosition();
}
