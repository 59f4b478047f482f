package briviro.xml.team;

/**
 * Constants and accessors for team serie stats. The KIND_ and SERIE_ values listed here are the
 * only ones isCorrect accepts.
 */
public interface XmlTeamStatsSerieIF {

	/** Different kind of series **/
	static final String KIND_TOTAL = "total";
	static final String KIND_HOME = "home";
	static final String KIND_AWAY = "away";
	
	/** Different series **/
	static final String SERIE_W = "W";	// win
	static final String SERIE_WT = "WT";// win since tempos
	static final String SERIE_LT = "LT";// lost since tempos
	static final String SERIE_L = "L";	// lost
	
	/** private tag **/
	static final String TAG = "xmlTeamStatsSerie";
	
	/**
	 * Set Serie this year
	 * @param serie
	 */
	void setRecord(final int serie);
	
	/**
	 * Set current Serie
	 * @param current
	 */
	void setCurrent(final int current);
	
	/**
	 * @return the record set for this series this season
	 */
	int getRecord();
	
	/**
	 * @return current value for this series
	 */
	int getCurrent();
}
