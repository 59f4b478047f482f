/*
 * Display side of the simulator: listener registration for buttons and time changes, play/pause
 * button state, match state setters, one animation call per kind of game action, and the comment
 * list. In the calling code the boolean home flag picks the team, true meaning the one given by
 * getTeamInfo(true), and a jersey number picks the player within it. SimulatorThread calls the
 * animation methods from its own thread and treats them as possibly sleeping.
 */
package briviro.gui.client.game;

import briviro.gui.client.game.data.QuarterRosterInfo;
import briviro.gui.client.game.data.TeamInfo;

public interface VisualizationIF {

    public void addFieldEventListener(FieldEventListener listener);
    public void removeFieldEventListener(FieldEventListener listener);
    public void addTimeChangeListener(TimeChangeListener listener);
    public void removeTimeChangeListener(TimeChangeListener listener);
    
    public void displayPlayButton();
    public void displayPauseButton();
    
    public void setStadium(String town, int audience);
    public void setTeam(boolean home, TeamInfo info);
    public void setTime(int quarter, int turn);
    public void addPoints(boolean home, int points);
    public void setScore(int t1, int t2);
    public void setQuarterRoster(boolean home, QuarterRosterInfo info);
    
    public void makePlayerMove(boolean home, int jersey, int endSlot);
    public void makePlayerStanding(boolean home, int jersey, boolean standingupLost);
    public void makePlayerBlocked(boolean home, int jersey);
    public void makePlayerWait(boolean home, int jersey);
    public void makePlayerDontKnow(boolean home, int jersey);
    public void makePlayerTakeBall(boolean home, int jersey);
    
    /**
     * Pass to a player, used for receivers and interceptors; the square overload is used when no
     * player gets the ball.
     */
    public void makePass(boolean homeFrom, int jerseyFrom, boolean homeTo, int jerseyTo);
    public void makePass(boolean home, int jersey, int square);
    public void makePlayerShoot(boolean home, int jersey);
    public void makePlayerAttack(boolean homeActor, int jerseyActor, 
            boolean homeVictim, int jerseyVictim, boolean actorKilled, boolean victimKilled, boolean dropsBall);
    public void makePlayerLaunchGrenade(boolean home, int jersey, int square, boolean[] teamHomeVictims, int[] jerseyVictims);
    public void makePlayerBonus(boolean home, int jersey);
    
    public String getPlayerName(boolean home, int jersey);
    
    public void clearComments();
    public void addComment(String[] comments);
    public void addComment(String comment);
    
}
