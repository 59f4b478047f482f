package briviro.xml.game;

/**
 * Jersey number and code of one player of a team.
 * @see XmlTurnIF
 */
public interface XmlTeamPlayerIF {
	/**
	 * Element name that XmlTeamPlayer.setElement gives each player it writes.
	 */
	public static final String TAG = "xmlTeamPlayer";
	
	public void setJersey(int jersey);
	public void setCode(int code);
	
	public int getJersey();
	public int getCode();
}
