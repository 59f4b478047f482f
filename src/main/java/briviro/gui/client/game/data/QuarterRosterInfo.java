/*
 * Holds one team's line-up for a quarter. GameData fills eight jersey slots: five field players
 * ordered by starting position, then substitutes. Initiatives and positions have only five slots,
 * so indexes above 4 fail there. The arrays are stored as given, not copied.
 */
package briviro.gui.client.game.data;

/**
 * A class to store the roster status for a given quarter.
 */
public class QuarterRosterInfo
{
    private boolean _attacking;
    private int[]   _jerseys;
    private int[]   _initiatives;
    private int[]   _positions;
    private int     _hasball;
    
    public QuarterRosterInfo(boolean attacking, int[] jerseys, int[] initiatives, int[] positions, int hasball)
    {
        _attacking = attacking;
        _jerseys = jerseys;
        _initiatives = initiatives;
        _positions = positions;
        _hasball = hasball;
    }
    
    public boolean isAttacking()
    {
        return _attacking;
    }
    
    public int getJersey(int number)
    {
        return _jerseys[number];
    }
    
    public int getInitiative(int number)
    {
        return _initiatives[number];
    }
    
    public int getPosition(int number)
    {
        return _positions[number];
    }
    
    /**
     * This is 0 when no listed player held the ball.
     */
    public int getJerseyWithBall()
    {
        return _hasball;
    }
}
