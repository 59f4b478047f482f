package briviro.gui.client.game.data;

import java.io.File;
import java.util.ArrayList;

/**
 * Common interface for data from a game
 */
public interface GameDataIF
{
    /**
     * Returns the file which contains the game report
     */
    public File getReportFile();
    /**
     * Returns the name of the stadium in which the game was played
     */
    public String getStadium();
    /**
     * Returns the audience which follows the game in the stadium
     */
    public int getAudience();
    /**
     * Returns the interest percentage for the game between spectators
     */
    public int getInterest();
    /**
     * Returns the names and colors of a team
     */
    public TeamInfo getTeamInfo(boolean home);
    /**
     * Updates the status of a team
     */
    public TeamInfo refreshTeamInfo(TeamInfo team, int askQuarter, int askTurn);
    /**
     * Returns the last turn in a given quarter
     */
    public int getLastTurnNumber(int quarter);
    /**
     * Builds the information about a roster of a team at its attacking
     * or defending mode
     */
    public QuarterRosterInfo getQuarterRosterInfo(boolean home, int quarter, int phase);
    /**
     * Returns the information about the status of a field (ball and
     * players standing status)
     */
    public FieldInfo buildFieldInfo(TeamInfo homeTeam, TeamInfo awayTeam,
                                    int quarter, int turn);
    /**
     * Returns the list of actions that happen after the start of the given turn.<br>
     * Each position of the returned <code>ArrayList</code>
     * <code>list</code> contains another <code>ArrayList</code>
     * inside with the actions of a given turn, so
     * <code>list.size()</code> is the last turn of the quarter minus
     * <code>turn - 1</code>.
     */
    public ArrayList getActionsAfter(int quarter, int turn);
    /**
     * Returns the score occurred at the start of a given turn. The client
     * must determine the final score of a game from this information
     */
    public int[] getScoreAt(int quarter, int turn);
    /**
     * Returns the score occurred at a given quarter. The client must determine
     * the score evolution for the whole game by adding this value to the previous.
     * The sum of the score for all quarters does'n include penalty shots
     */
    public int[] getScoreAfterQuarter(int quarter);
    /**
     * Returns the list of possible penalty shots played after the end of the
     * fourth quarter. A call to this method from a quarter which is not the 4th,
     * or for a game without penalty shots, will return null
     */
    public PenaltiesIF getPenalties(int quarter);
}
