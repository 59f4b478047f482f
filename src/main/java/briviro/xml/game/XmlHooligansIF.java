/*
 * Supplies only the xmlHooligans element tag used by setElement.
 */
package briviro.xml.game;

public interface XmlHooligansIF {

    public static final String TAG = "xmlHooligans";

}
