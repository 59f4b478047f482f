package briviro.xml.game;

/**
 * All information about one position change for the current turn.
 * This data is given after a WAIT action.
 * That is, it specifies the target position for the player even
 * though he doesn't change position in the current turn.
 * WAIT is a special MOVE with target position == source position.
 * @see XmlTurnIF
 */
public interface XmlWaitIF {
	/**
	 * Element name that XmlWait.setElement gives each wait it writes.
	 */
	public static final String TAG = "xmlWait";
	
	/**
	 * Since target equals source, pass the player's current position.
	 */
	public void setPosition(int position);
	public int getPosition();	
}
