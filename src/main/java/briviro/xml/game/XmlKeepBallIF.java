/*
 * Declares the keep-ball element tag and its position accessors.
 */
package briviro.xml.game;

public interface XmlKeepBallIF {

    public static final String TAG = "xmlKeepBall";

    public void setPosition(int position);

    public int getPosition();

}
