/*
 * Declares the accessors of a team line-up, with TAG as its element name. getNewXmlGamePlayer adds
 * a player and returns it for filling, and players are read back by index from zero to
 * getNumberOfGamePlayers minus one.
 */
package briviro.xml.game;

public interface XmlCompositionIF {

	public static final String TAG = "xmlComposition";
	
	/* Setters */
	public void setCode(int code);
	public void setFullName(String name);
	public void setName(String name);
	public void setHome(boolean home);
	public void setColor(String color);
	
	/* Players */
	public XmlGamePlayerIF getNewXmlGamePlayer();
	
	/* Getters */
	public int getCode();
	public String getFullName();
	public String getName();
	public boolean isHome();
	public String getColor();
	
	/* Players */
	public int getNumberOfGamePlayers();
	public XmlGamePlayerIF getXmlGamePlayer(int index);
	
}
