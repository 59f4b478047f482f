package briviro.xml.team;

/**
 * XmlSubstituteIF
 *
 * Just contains a substitute line-up for a quarter
 */
public interface XmlSubstituteIF {
	/**
	 * Element name used both for writing and for finding substitutes when reading.
	 */
	public final static String TAG="xmlSubstitute";

	public void setNumber(int number);
	public void setJersey(int jersey);

	public int getNumber();
	public int getJersey();
}
