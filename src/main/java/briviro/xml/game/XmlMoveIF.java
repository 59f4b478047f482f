/*
 * Declares a move node and its three destination values; XmlMove writes destinationJersey and
 * destinationHome only when the destination equals DESTINATION_PLAYER.
 */
package briviro.xml.game;

public interface XmlMoveIF {

	public static final String TAG = "xmlMove";
	public static final String DESTINATION_BALL = "ball";
	public static final String DESTINATION_BALLOWNER = "ballOwner";
	/**
	 * Only this value puts the jersey and home fields into the output.
	 */
	public static final String DESTINATION_PLAYER = "player";

	public void setFrom(int from);

	public void setTo(int to);

	/** set the destination : DESTINATION_BALL, DESTINATION_BALLOWNER or DESTINATION_PLAYER */
	public void setDestination(String destination);

	public void setDestinationJersey(int jersey);

	public void setDestinationHome(boolean home);

	public int getFrom();

	public int getTo();

	public String getDestination();

	public int getDestinationJersey();

	public boolean isDestinationHome();

}
