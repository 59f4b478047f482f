package briviro.gui.client.game.data;

import java.awt.Color;
import java.awt.Image;

import briviro.gui.client.ImageLoader;

/**
 * This class basically stores the information about a player
 * and a team.
 */
public class PlayerInfo
{
    private int     _jersey;
    private String  _jerseyNumber;
    private String  _name;
    private boolean _home;
    private boolean _attacking;

    private int     _initiative;
    private int     _position;
    private boolean _hasball;
    private boolean _standing;
    private Image[] _images;

    private int     _spot;
    private int     _shapeStatus;
    private int     _lifeStatus;
    private boolean _isWounded;
    private String[] _transplants;
    private Color   _colorBase;
    private Color   _colorSubs;
    private Color   _colorText;


    /**
     * Creates a basic player info with no movements
     * @param jersey player jersey
     * @param jerseyNumber official number of the player
     * @param name player name
     * @param home indicates if it is a home or away player
     * @param transplants names of the player transplants
     * @param colorBase base color for paint
     * @param colorSubs secondary team color
     * @param colorText team text color
     */
    PlayerInfo(int jersey, String jerseyNumber, String name, boolean home, String[] transplants,
               Color colorBase, Color colorSubs, Color colorText)
    {
        _jersey = jersey;
        _jerseyNumber = jerseyNumber;
        _name = name;
        _home = home;
        _spot = 0;
        // The transplant names are copied, so later changes to the caller's array do not reach
        // this player.
        _transplants = new String[transplants.length];
        for (int i=0;i<transplants.length;i++)
            _transplants[i] = transplants[i];
        _colorBase = colorBase;
        _colorSubs = colorSubs;
        _colorText = colorText;
    }

    public int getJersey()
    {
        return _jersey;
    }
    
    public String getJerseyNumber()
    {
    	return _jerseyNumber;
    }
    
    public boolean isHome()
    {
        return _home;
    }
    
    public String getName()
    {
        return _name;
    }
    
    public int getInitiative()
    {
        return _initiative;
    }
    
    public int getPosition()
    {
        return _position;
    }

    public boolean hasBall()
    {
        return _hasball;
    }
    
    public boolean isStanding()
    {
        return _standing;
    }

    public boolean isAttacking()
    {
        return _attacking;
    }

    public int getSpot()
    {
        return _spot;
    }

    public int getShapeStatus()
    {
        return _shapeStatus;
    }

    public int getLifeStatus()
    {
        return _lifeStatus;
    }

    public boolean isWounded()
    {
        return _isWounded;
    }
    
    public int getNbTransplants()
    {
        return _transplants.length;
    }
    
    public Color getColorBase()
    {
        return _colorBase;
    }
    
    public Color getColorSubs()
    {
        return _colorSubs;
    }
    
    public Color getColorText()
    {
        return _colorText;
    }
    
    public void setInitiative(int initiative)
    {
        _initiative = initiative;
    }
    
    public void setPosition(int position)
    {
        _position = position;
    }
    
    /**
     * Sets whether this player has the ball
     */
    public void setHasBall(boolean hasball)
    {
        _hasball = hasball;
    }
    
    public void setStanding(boolean standing)
    {
        _standing = standing;
    }

    public void setSpot(int spot)
    {
        _spot = spot;
    }

    public void setShapeStatus(int status)
    {
        _shapeStatus = status;
    }

    public void setLifeStatus(int status)
    {
        _lifeStatus = status;
    }

    public void setWounded(boolean wounded)
    {
        _isWounded = wounded;
    }
    
    public String getTransplantName(int index)
    {
        return _transplants[index];
    }
    
    /**
     * Starts this player for a quarter with its status
     * @param attacking indicates if this player is attacking
     */
    public void startQuarter(boolean attacking)
    {
        // _attacking must be set before reloadImages, since the images are built from it.
        _attacking = attacking;
        _standing = true;
        reloadImages();
    }
    
    /**
     * Generates the images to be shown for this player
     * from its base color and attacking status.
     * This method is called when a quarter starts.
     */
    private void reloadImages()
    {
        _images = ImageLoader.getPlayerImages(_colorBase, _attacking);
    }
    
    /**
     * Returns the proper image for the current player status:
     * lying on the ground, holding the ball, or the normal one.
     */
    public Image getImage()
    {
        // Image 0 is the normal one, 1 holds the ball and 2 is on the ground. Being on the ground
        // outranks holding the ball. startQuarter must run first, or _images is still null.
        Image img = _images[0];
        if (!_standing)
            img = _images[2];
        else if (hasBall())
            img = _images[1];
        return img;
    }
    
    /**
     * Does basic comparison between this player and the given one:
     * same team and same jersey
     */
    public boolean equals(PlayerInfo player)
    {
        if (player == null)
            return false;
        if (player.getJersey() == getJersey() &&
            player.isHome() == isHome())
            return true;
        return false;
    }
}
