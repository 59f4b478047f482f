package briviro.xml.team;

/**
 * XmlTacticIF
 *
 * Represent a tactic for a team.
 */
public interface XmlTacticIF {
	/**
	 * Element name used both for writing and for finding tactics when reading.
	 */
	public final static String TAG="xmlTactic";
	
	/** kinds of tactic: "pro" or "youth" */
	public final static String KIND_PRO="Pro";
	/**
	 * Values are capitalized ("Pro", "Youth"), so compare with these constants.
	 */
	public final static String KIND_YOUTH="Youth";
	
	/**
	 * A tactic read without a kind reports KIND_PRO.
	 */
	public String getKind();
	public int getCaptainJersey();
	public void setKind(String kind);
	public void setCaptainJersey(int jersey);
	/** generate a new XmlTeamPlayer object */
	public XmlTeamPlayerIF getNewXmlTeamPlayer();
	/** generate a new XmlQuarterTactic object */
	public XmlQuarterTacticIF getNewXmlQuarterTactic();
	public int getNumberOfTeamPlayers();
	/**
	 * Index starts at 0.
	 */
	public XmlTeamPlayerIF getXmlTeamPlayer(int index);
	public XmlTeamPlayerIF getXmlTeamPlayerByCode(int code);
	public XmlTeamPlayerIF getXmlTeamPlayerByJersey(int jersey);
	public void removeXmlTeamPlayer(XmlTeamPlayerIF player);

	/**
	 * Index starts at 1.
	 */
	public XmlQuarterTacticIF getXmlQuarterTactic(int index);
	
	/**
	 * Never returns null. A missing penalties tactic is created on demand.
	 */
	public XmlPenaltiesTacticIF getXmlPenaltiesTactic();
}
