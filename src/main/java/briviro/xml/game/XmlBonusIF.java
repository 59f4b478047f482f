/*
 * Declares the points accessors and TAG, the element name for a bonus.
 */
package briviro.xml.game;

public interface XmlBonusIF {
	public static final String TAG = "xmlBonus";
	public void setPoints(int points);
	public int getPoints();
}
