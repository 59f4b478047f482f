/*
 * Declares the accessors for a player's contract and the XML element name that XmlPlayerContract
 * writes for it.
 */
package briviro.xml;

public interface XmlPlayerContractIF
{
	public static final String TAG = "xmlPlayerContract";

	public void setTeamCode(int value);
	public void setTeam(String value);
	public void setLength(int value);
	public void setSalary(int value);
	public void setDismissCost(int value);
	public void setRetiring(boolean value);

	public int getTeamCode();
	public String getTeam();
	public int getLength();
	public int getSalary();
	public int getDismissCost();
	public boolean isRetiring();
}
