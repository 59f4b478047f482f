package briviro.xml.game;

/**
 * All information about the victim after an ATTACK action.
 * 
 * @see XmlAttackIF
 * @see XmlLaunchGrenadeIF
 */
public interface XmlVictimIF {
	/**
	 * Element name that XmlVictim.setElement gives each victim it writes.
	 */
	public static final String TAG = "xmlVictim";

	public void setHomeTeam (boolean home);
	public void setJersey (int jersey);
	
	public boolean isHomeTeam ();
	public int getJersey ();	
}
