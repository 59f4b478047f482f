package briviro.xml.game;

/**
 * Informations of a quarter.
 */
public interface XmlQuarterIF {

	/**
	 * XML tag name
	 */
	public static final String TAG = "xmlQuarter";

	/**
	 * Sets the position of this quarter in the game
	 * 
	 * @param number
	 *            position of this quarter in the game
	 */
	public void setNumber(int number);

	/**
	 * Creates a new turn and appends it to the list of turns
	 * 
	 * @return new object representing a turn
	 */
	public XmlTurnIF getNewXmlTurn();

	/**
	 * Creates a new quarter statistics and appends it to the list of quarter
	 * statistics
	 * 
	 * @return new object representing a quarter statistics
	 */
	public XmlQuarterStatisticsIF getNewXmlQuarterStatistics();

	/**
	 * Gets the position of this quarter in the game
	 * 
	 * @return position of this quarter in the game
	 */
	public int getNumber();

	/**
	 * Gets the number of turns of this quarter
	 * 
	 * @return number of turns of this quarter
	 */
	public int getNumberOfTurns();

	/**
	 * Gets the turn with the position <code>index</code> in the list
	 * 
	 * @param index
	 *            position of the turn in the list
	 * @return turn at that position in the list
	 */
	public XmlTurnIF getXmlTurn(int index);

	/**
	 * Gets the number of quarter statistics of this quarter
	 * 
	 * @return number of quarter statistics of this quarter
	 */
	public int getNumberOfQuarterStatistics();

	/**
	 * Gets the quarter statistics with the position <code>index</code> in the
	 * list
	 * 
	 * @param index
	 *            position of the quarter statistics in the list
	 * @return quarter statistics at that position in the list
	 */
	public XmlQuarterStatisticsIF getXmlQuarterStatistics(int index);

}
