package briviro.xml.team;

/**
 * XmlScoutIF
 *
 * scouting a player: which team, location in stadium, duration.
 */
public interface XmlScoutIF {
	/**
	 * Element name used both for writing and for finding scouts when reading.
	 */
	public final static String TAG="xmlScout";

	public int getNumber();
	public String getLocation();
	public int getDuration();

	public void setNumber(int number);
	public void setLocation(String location);
	public void setDuration(int duration);
}
