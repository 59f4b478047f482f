package briviro.xml.game;

/**
 * Contract for one player's state in the game. Every setter stores a plain value, and none checks
 * its argument against the constants below.
 */
public interface XmlPlayerPositionIF {

	/**
	 * These are the status strings for shape and life. XmlPlayerPosition stores whatever string it
	 * is given, without checking it against this list.
	 */
	public static final String STATUS_TIRED = "tired";
	public static final String STATUS_EXHAUSTED = "exhausted";
	/**
	 * XmlPlayerPosition returns this from both status getters whenever no status, null or empty,
	 * was set.
	 */
	public static final String STATUS_OK = "ok";
	/**
	 * Further status strings. Nothing here enforces whether a value applies to shape or to life.
	 */
	public static final String STATUS_WOUNDED = "wounded";
	public static final String STATUS_SERIOUS = "serious";
	public static final String STATUS_ALMOSTDEAD = "almostDead";
	public static final String STATUS_DEAD = "dead";

	/**
	 * Position names as strings. The position setter and getter in this interface take and return
	 * an int instead.
	 */
	public static final String POSITION_STANDING = "standing";
	public static final String POSITION_DOWN = "down";

	/**
	 * XML tag name
	 */
	public static final String TAG = "xmlPlayerPosition";

	/**
	 * Sets the jersey the player is wearing.
	 * 
	 * @param jersey
	 *            jersey number
	 */
	public void setJersey(int jersey);

	/**
	 * Sets the initiative the player has. This value is part of the
	 * initialization of this component
	 * 
	 * @param initiative
	 *            initiative of the player
	 */
	public void setInitiative(int initiative);

	/**
	 * Sets if this player is from the home team or not
	 * 
	 * @param home
	 *            true if it is from the home team
	 */
	public void setHome(boolean home);

	/**
	 * Sets the position the player has.
	 * 
	 * @param position
	 *            position the player is
	 */
	public void setPosition(int position);

	/**
	 * Sets if the player is on the ground
	 * 
	 * @param onTheGround
	 *            true if the player is on the ground
	 */
	public void setOnTheGround(boolean onTheGround);

	/**
	 * Sets if the player has the ball
	 * 
	 * @param ball
	 *            true if the player has the ball
	 */
	public void setBall(boolean ball);

	/**
	 * Sets the status of the shape of the player. See XmlPlayerPosition
	 * constants
	 * 
	 * @param status
	 *            status of the shape
	 */
	public void setShapeStatus(String status);

	/**
	 * Sets the percentage of the shape that is left
	 * 
	 * @param percent
	 *            percentage of the shape
	 */
	public void setShapePercent(int percent);

	/**
	 * Sets the life status of the player. See XmlPlayerPosition constants
	 * 
	 * @param status
	 *            life status
	 */
	public void setLifeStatus(String status);

	/**
	 * Sets the percentage of the life that is left
	 * 
	 * @param percent
	 *            percentage of the life
	 */
	public void setLifePercent(int percent);

	/**
	 * Gets the jersey the player is wearing
	 * 
	 * @return jersey number
	 */
	public int getJersey();

	/**
	 * Gets the initiative of the player
	 * 
	 * @return initiative of the player
	 */
	public int getInitiative();

	/**
	 * Gets if the player is from the home team or of the away team
	 * 
	 * @return true if it is from the home team
	 */
	public boolean isHome();

	/**
	 * Gets the current position of the player.
	 * 
	 * @return position the player is
	 */
	public int getPosition();

	/**
	 * Gets if the player is on the ground
	 * 
	 * @return true if the player is on the ground
	 */
	public boolean isOnTheGround();

	/**
	 * Gets if the player has the ball
	 * 
	 * @return true if the player has the ball
	 */
	public boolean isBall();

	/**
	 * Gets the status of the shape of the player. See XmlPlayerPosition
	 * constants
	 * 
	 * @return status of the shape
	 */
	public String getShapeStatus();

	/**
	 * Gets the percentage of the shape that is left
	 * 
	 * @return percentage of the shape
	 */
	public int getShapePercent();

	/**
	 * Gets the life status of the player. See XmlPlayerPosition constants
	 * 
	 * @return life status
	 */
	public String getLifeStatus();

	/**
	 * Gets the percentage of the life that is left
	 * 
	 * @return percentage of the life
	 */
	public int getLifePercent();

}
