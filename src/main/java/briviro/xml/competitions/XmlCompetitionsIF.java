package briviro.xml.competitions;

import briviro.xml.XmlPrintableIF;

public interface XmlCompetitionsIF extends XmlPrintableIF {

	public static final String TAG = "xmlCompetitions";

	public XmlChampionshipIF getNewXmlChampionship();
	public int getNumberOfChampionships();
	public XmlChampionshipIF getXmlChampionship(int index);
	/**
	 * Takes a team code and returns null when no championship lists that team.
	 */
	public XmlChampionshipIF getXmlChampionshipForTeam(int teamsCode);

}
