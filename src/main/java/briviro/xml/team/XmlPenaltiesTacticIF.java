package briviro.xml.team;

/**
 * XmlPenaltiesTactic class is a Xml Object containing the goal keeper
 * and the three shooters for penalties
 */
public interface XmlPenaltiesTacticIF {
	/** tag is the tag corresponding to the xml object */
	public final static String TAG = "xmlPenaltiesTactic";

	/**
	 * Setter for goal property
	 *
	 * @param goal goal property
	 */
	public void setGoal(int goal);

	/**
	 * Setter for shooter1 property
	 *
	 * @param shooter1 shooter1 property
	 */
	public void setShooter1(int shooter1);

	/**
	 * Setter for shooter2 property
	 *
	 * @param shooter2 shooter2 property
	 */
	public void setShooter2(int shooter2);

	/**
	 * Setter for shooter3 property
	 *
	 * @param shooter3 shooter3 property
	 */
	public void setShooter3(int shooter3);

	/**
	 * Setter for shooter i property
	 *
	 * @param index 1, 2 or 3 shooter property
	 * @param shooter shooter at index property
	 */
	public void setShooter(int index, int shooter);

	/**
	 * Getter for goal property
	 *
	 * @return goal property
	 */
	public int getGoal();

	/**
	 * Getter for shooter1 property
	 *
	 * @return shooter1 property
	 */
	public int getShooter1();

	/**
	 * Getter for shooter2 property
	 *
	 * @return shooter2 property
	 */
	public int getShooter2();

	/**
	 * Getter for shooter3 property
	 *
	 * @return shooter3 property
	 */
	public int getShooter3();

	/**
	 * Getter for shooter i property
	 *
	 * @param index index of the shooter (1 or 2 or 3)
	 *
	 * @return shooter i property
	 */
	public int getShooter(int index);
}
