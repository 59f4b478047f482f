package briviro.xml.team;

/**
 * XmlQuarterTacticIF
 *
 * Gather the player tactics and substitutes for a given quarter.
 */
public interface XmlQuarterTacticIF {
	/**
	 * Element name used both for writing and for finding quarter tactics when reading.
	 */
	public final static String TAG="xmlQuarterTactic";
	
	/** set quarter */
	public void setQuarter(int quarter);
	/** generate a new XmlPlayerTactic object */
	public XmlPlayerTacticIF getNewXmlPlayerTactic();
	/** generate a new XmlSubstitute player */
	public XmlSubstituteIF getNewXmlSubstitute();
	
	public int getQuarter();
	/**
	 * Index starts at 1, as in the implementation.
	 */
	public XmlPlayerTacticIF getXmlPlayerTactic(int index);
	public XmlSubstituteIF getXmlSubstitute(int index);
}
