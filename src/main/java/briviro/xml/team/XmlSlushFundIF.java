package briviro.xml.team;

/**
 * XmlSlushFundIF
 *
 * Money can hide in a slush fund but money can be used for salary rise "under the table".
 */
public interface XmlSlushFundIF {
	/**
	 * Element name used both for writing and for finding the fund when reading.
	 */
	public final static String TAG="xmlSlushFund";

	public void setAmount(int amount);
	public void setSalaryPercent(int percent);
	public int getAmount();
	public int getSalaryPercent();
}
