/*
 * Declares jersey and code access for a team player, plus its element tag.
 */
package briviro.xml.team;

public interface XmlTeamPlayerIF{

	static final String TAG = "xmlTeamPlayer";

	public void setJersey(
		int jersey);

	public void setCode(
		int code);

	public int getJersey();

	public int getCode();

}
