/*
 * Declares the tag and the accessors for a penalty series and its shots, which XmlPenalties
 * implements.
 */
package briviro.xml.game;

public interface XmlPenaltiesIF {

	/**
	 * XML tag name
	 */
	public static final String TAG = "xmlPenalties";
	
	public void setCommentId(int id);

	public void setHomeWinner(boolean home);

	public void setDefaultWinner(boolean defaultWin);

	/**
	 * Creates a shot and appends it to the series.
	 */
	public XmlPenaltyShotIF getNewXmlPenaltyShot();

	public int getCommentId();

	public boolean isHomeWinner();

	public boolean isDefaultWinner();

	public int getNumberOfPenaltyShots();

	public XmlPenaltyShotIF getXmlPenaltyShot(int index);

}
