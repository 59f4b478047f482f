/*
 * Access to the position of a take-ball action, tagged xmlTakeBall.
 */
package briviro.xml.game;

public interface XmlTakeBallIF {
	public static final String TAG = "xmlTakeBall";
	
	public void setPosition(int position);
	public int getPosition();	
}
