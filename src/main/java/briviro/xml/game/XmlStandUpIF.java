package briviro.xml.game;

/**
 * All information about one position change for the current turn.
 * This data is given after a STANDUP action.
 * That is, it specifies the target position for the player out
 * of KNOCKOUT.
 * @see XmlTurnIF
 */

public interface XmlStandUpIF {
	/**
	 * Element name that XmlStandUp.setElement gives each stand-up it writes.
	 */
	public static final String TAG = "xmlStandUp";

	public void setPosition(int position);
	public int getPosition();
}
