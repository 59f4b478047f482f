package briviro.xml.game;

import briviro.xml.XmlGameTeamStatsIF;
import briviro.xml.XmlPrintableIF;

/**
 * Root game node. TAG is the element name, in the same way as the TAG constants of the other node
 * interfaces, which their setElement passes to createElement.
 */
public interface XmlGameIF extends XmlPrintableIF {

    public static final String TAG = "xmlGame";
    public static final int MAX_COMMENTID = 3;

	/** Set the stadium name */
    public void setStadium(String stadium);

	/** Set the audience in this game (number of spectators) */
    public void setAudience(int audience);

	/** Set the interest in this game */
    public void setInterest(int interest);

	/** Set the total challenge bet amount */
    public void setChallengeAmount(int challengeAmount);

	/** Set the season this game takes place in */
    public void setSeason(int season);

	/** Set the competition code this game takes place in */
    public void setCompetitionCode(String competitionCode);

	/** Set the turn number within the competition this game takes place in */
    public void setCompetitionTurn(int competitionTurn);

    public XmlCompositionIF getNewXmlComposition();
    public XmlQuarterIF getNewXmlQuarter();
    /**
     * The accessors say TeamGameStats while the type is XmlGameTeamStatsIF, so search for both
     * spellings.
     */
    public XmlGameTeamStatsIF getNewXmlTeamGameStats();

    public String getStadium();
    public int getAudience();
    public int getInterest();
    public int getChallengeAmount();
    public int getSeason();
    public String getCompetitionCode();
    public int getCompetitionTurn();

    public int getNumberOfCompositions();
    public XmlCompositionIF getXmlComposition(int index);
    public int getNumberOfQuarters();
    public XmlQuarterIF getXmlQuarter(int index);
    public int getNumberOfTeamGameStats();
    public XmlGameTeamStatsIF getXmlTeamGameStats( int index );

    public XmlPenaltiesIF getNewXmlPenalties();
    public XmlPenaltiesIF getXmlPenalties();

}
