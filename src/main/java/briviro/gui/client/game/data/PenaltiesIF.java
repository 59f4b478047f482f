package briviro.gui.client.game.data;

import briviro.gui.client.game.VisualizationIF;

/**
 * This interface represents the penalty shots of a game
 * to be visualized.
 */

public interface PenaltiesIF
{
    /**
     * Returns the number of penalty shots in this structure
     */
    public int getNumberOfShots();
    /**
     * Returns the comment of a penalty shot given its index
     */
    public String getPenaltyComment(VisualizationIF visualizator, int index);
    /**
     * Returns the comment that indicates the winner of the penalty shots
     */
    public String getFinalComment();
    /**
     * Indicates if the winner is the home team or the away team
     */
    public boolean isHomeWinner();
}
