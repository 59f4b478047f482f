/*
 * Declares the accessors for a season-labelled set of player attribute values and the XML element
 * name they are stored under. The season is text, and every other value is an integer.
 */
package briviro.xml;

public interface XmlPlayerEvolutionIF
{
	public static final String TAG = "xmlPlayerEvolution";

	public void setSeason(String value);
	public void setInitiative(int value);
	public void setDodge(int value);
	public void setIntercept(int value);
	public void setTacle(int value);
	public void setStrength(int value);
	public void setEndurance(int value);
	public void setToughness(int value);
	public void setPass(int value);
	public void setShoot(int value);

	public String getSeason();
	public int getInitiative();
	public int getDodge();
	public int getIntercept();
	public int getTacle();
	public int getStrength();
	public int getEndurance();
	public int getToughness();
	public int getPass();
	public int getShoot();
}
