package briviro.gui.client.game.data;

import java.awt.Color;

/**
 * This class stores information about the players of a team.
 * This includes team composition (players in the team) and team data (names, messages and colors).
 * A TeamInfo object is not complete until a call to setQuarterRoster is received
 * after building with starting team data. At this moment the active roster is set and players
 * can be retrieved in their position order for the current period.
 */
public class TeamInfo
{
    private String           _name;
    private PlayerInfo[]     _roster;
    private PlayerInfo[]     _quarterRoster;
    private String[]         _messages;
    private boolean          _ready;

    private Color            _colorBase;
    private Color            _colorSubs;
    private Color            _colorText;
    private Color            _colorText2;

    /**
     * Constructor with basic initialization
     * @param name team name
     * @param colorBase color base for team dress
     * @param colorSubs secondary color for the team
     * @param colorText color for team dress texts
     * @param colorText2 color for texts over the secondary color
     * @param roster array with team players
     * @param messages list of messages for problems with players in the team
     */
    public TeamInfo(String name, Color colorBase, Color colorSubs, Color colorText, Color colorText2,
                    PlayerInfo[] roster, String[] messages)
    {
        _name = name;
        // The roster array and its players are kept as given. refreshTeamInfo and setQuarterRoster
        // change these same objects.
        _roster = roster;
        _messages = messages;
        _colorBase = colorBase;
        _colorSubs = colorSubs;
        _colorText = colorText;
        _colorText2 = colorText2;
        _ready = false;
    }
    
    /**
     * Increases data of each player knowing their movements in a given quarter
     * @param roster status of the roster at a given quarter
     */
    public void setQuarterRoster(QuarterRosterInfo roster)
    {
        // Eight slots mirror QuarterRosterInfo. A slot whose jersey matches no roster player, such
        // as an empty substitute slot, stays null.
        _quarterRoster = new PlayerInfo[8];
        for (int i = 0; i < _quarterRoster.length; i++)
        {
            for (int j = 0; j < _roster.length; j++)
            {
                // The first roster entry with a matching jersey fills the slot.
                if (_roster[j].getJersey() == roster.getJersey(i))
                {
                    _quarterRoster[i] = _roster[j];
                    // Only the five field slots get quarter state. Substitutes keep whatever
                    // values they had before.
                    if (i < 5)
                    {
                        _roster[j].setInitiative(roster.getInitiative(i));
                        _roster[j].setPosition(roster.getPosition(i));
                        _roster[j].setHasBall(roster.getJersey(i) == roster.getJerseyWithBall());
                        // startQuarter resets standing to true and rebuilds the images after the
                        // ball flag is set.
                        _roster[j].startQuarter(roster.isAttacking());
                    }
                    break;
                }
            }
        }
        // The team counts as ready even when some slots were left null.
        _ready = true;
    }

    public String getName()
    {
        return _name;
    }
    
    /**
     * Returns the team color usually to be used for large structures
     * Such as players background, score background, and others
     */
    public Color getBaseColor()
    {
        return _colorBase;
    }

    /**
     * Returns the team color usually to be used for small structures
     * Such as field background, player initiative box, etc. This is a brighter
     * or darker version of the base color
     */
    public Color getSubsColor()
    {
        return _colorSubs;
    }

    /**
     * Returns the team color usually to be used as text color.
     * The selected color is black or white, whichever contrasts
     * more with the base colour
     */
    public Color getTextColor()
    {
        return _colorText;
    }

    /**
     * Returns the team color usually used to write into the SubsColor space.
     * This is a version of the base colour shifted in the opposite
     * direction of the SubsColor
     */
    public Color getText2Color()
    {
        return _colorText2;
    }

    /**
     * Returns true when this object is complete
     * with the proper data to be shown during
     * a game, or false otherwise. To avoid painting
     * failures some components must be sure of this setting.
     */
    public boolean isReady()
    {
        return _ready;
    }
    
    /**
     * Returns a properly set player in the required roster position,
     * or null if the quarter roster is not set yet
     */
    public PlayerInfo getQuarterPlayer(int number)
    {
        // Valid numbers run from 0 to 7.
        if (_quarterRoster != null)
            return _quarterRoster[number];
        else
            return null;
    }
    
    /**
     * Returns the player with the given jersey, or null if none
     */
    public PlayerInfo getPlayer(int jersey)
    {
        for (int i = 0; i < _roster.length; i++)
            if (_roster[i].getJersey() == jersey)
                return _roster[i];
        return null;
    }

    public String[] getControlMessages()
    {
        return _messages;
    }

}
