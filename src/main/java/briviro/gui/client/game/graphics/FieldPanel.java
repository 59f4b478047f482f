package briviro.gui.client.game.graphics;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

import briviro.gui.client.ImageLoader;
import briviro.gui.client.game.SimulatorSpeed;
import briviro.gui.client.game.data.FieldInfo;
import briviro.gui.client.game.data.PlayerInfo;

/**
 * The panel used to display the field and the players.
 */
public class FieldPanel extends JPanel
{
	/** Informations about current field */
	private FieldInfo _info;

	/** The x default coordinate for drawing field players */
	private static int _xdefault;
	/** The y default coordinate for drawing field players */
	private static int _ydefault;
	/** The size of a square side, in pixels */
	private static int _side;

	/** The moving player, ie. the player who is changing position. */
	private PlayerInfo _movingPlayer;
	
	/** The X coordinate of the moving player */
	private int _movingPlayerX;
	
	/** The Y coordinate of the moving player */
	private int _movingPlayerY;
	
	/**
	 * Default constructor
	 */
	public FieldPanel()
	{
		init();
	}

	/**
	 * Initializes this panel
	 */
	private void init()
	{
		// Not opaque, so whatever is painted behind this panel stays visible around the players.
		this.setOpaque(false);
		this.resetMovingPlayer();
	}
	
	/**
	 * Overide paintComponent for this panel
	 * Call printInfo to print players informations.
	 * @param g the graphics to draw on.
	 */
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		
		// Limits are computed on the first paint, once a size is known. They are static, so all
		// instances share them, and they are not recomputed on resize. A zero size gives _side 0,
		// so the next paint tries again.
		if(_side == 0)
			calculateFieldLimits();
		
		printInfo(g);
	}
	
	/** True if the ball is flying */
	private boolean _isFlyingBall = false;
	
	/** The X coordinate of the flying ball */
	private int _flyingBallX;
	
	/** The Y coordinate of the flying ball */
	private int _flyingBallY;
	
	/** The width of the field, in squares */
	private final static int FIELD_WIDTH = 9;
	
	/** The height of the field, in squares */
	private final static int FIELD_HEIGHT = 5;
	
	/** The ball shot square for the home team */
	private final static int HOME_GOAL = 19;

	/** The ball shot square for the away team */
	private final static int AWAY_GOAL = 27;

	/**
	 * Set the moving player
	 * @param player the player who is moving 
	 * @param x the player X coordinate
	 * @param y the player Y coordinate
	 */
	private void setMovingPlayer(PlayerInfo player, int x, int y)
	{
		_movingPlayer = player;
		_movingPlayerX = x;
		_movingPlayerY = y;
	}
	
	/**
	 * Reset the moving player
	 */
	private void resetMovingPlayer()
	{
		_movingPlayer = null;
		_movingPlayerX = 0;
		_movingPlayerY = 0;
	}
	
	/**
	 * Calculate field limits
	 * This method should be called only once.
	 */
	private void calculateFieldLimits()
	{
		Dimension dim = this.getSize();
		
		// Calculate square size. Width is divided by 10 (=11-1), height by 5 (=6-1)
		int x = (int)Math.floor(dim.width / (11 - 1));
		int y = (int)Math.floor(dim.height / (6 - 1));
		
		// Select the smallest side
		if(x < y)
			_side = x;
		else
			_side = y;
		
		// Calculate x and y to have the grid centered
		_xdefault = (int)Math.floor( (dim.width-(FIELD_WIDTH*_side)) / 2);
		_ydefault = (int)Math.floor( (dim.height-(FIELD_HEIGHT*_side)) / 2);
	}

	/**
	 * Prints player informations.
	 * @param g the graphics to draw on.
	 */
	private void printInfo(Graphics g)
	{
		// Nothing is drawn until setFieldInfo has been called.
		if(_info == null)
			return;

		PlayerInfo player = null;
		Dimension coord = null;
		Dimension sq; // Temporary variable
		Image img = null;
		
		/** The image width */
		int iw = 0;
		
		/** The image height */
		int ih = 0;
		
		/** Tmp variable */
		int i;
		
		// Print players
		int nbpl = _info.getNbOfPlayers();
		for(i=0;i<nbpl;i++)
		{
			player = _info.getPlayer(i);
			img = player.getImage();
			iw = img.getWidth(this);
			ih = img.getHeight(this);
			
			// The player being animated is drawn at the stored step position, not at his square.
			if(player.equals(_movingPlayer))
				coord = new Dimension(_movingPlayerX, _movingPlayerY);
			else
				coord = getPlayerCoordinates(player,iw,ih);

			// An exception here skips only this player's image and jersey. A null image still
			// throws earlier, at getWidth.
			try
			{
				g.drawImage(img,coord.width,coord.height,this);
				drawJersey(g,img,coord.width,coord.height,player);
			}
			catch(NullPointerException e)
			{
			}

		}

		// Print ball
		if(_info.getBall() != 0)
		{
			img = ImageLoader.getBallImage();
			sq = getSquareCoordinates(_info.getBall());
			
			int x = (int)Math.floor(sq.getWidth()+_side/2-img.getWidth(this)/2);
			int y = (int)Math.floor(sq.getHeight()+_side/2-img.getHeight(this)/2);
			try
			{
				g.drawImage(img,x,y,this);
			}
			catch(NullPointerException e)
			{
			}
		}
		else if(_isFlyingBall)
		{
			try
			{
				g.drawImage(ImageLoader.getBallImage(),_flyingBallX,_flyingBallY,this);
			}
			catch(NullPointerException e)
			{
			}
		}
	}
	
	/**
	 * Draw the player's jersey on his image
	 * @param g the graphic to draw on
	 * @param img the image to draw
	 * @param x the image X coordinate
	 * @param y the image Y coordinate
	 * @param player the player to draw
	 */
	private void drawJersey(Graphics g, Image img, int x, int y, PlayerInfo player)
	{
		int height = img.getHeight(this);
		int width = img.getWidth(this);
		
		int size = width;
		if(size > height)
			size = height;
		
		// Font size is half the smaller image side plus one. For a 32x40 image this gives 17.
		size = (int)Math.floor(size/2.0)+1;
		
		Font old = g.getFont();
		g.setFont(old.deriveFont(Font.BOLD,size));
		g.setColor(Color.white);
		
		FontMetrics fm = g.getFontMetrics();

		String str = null;
		// A non-empty jersey number string is preferred. Otherwise the numeric jersey is shown.
		if(player.getJerseyNumber() != null && !player.getJerseyNumber().equals(""))
			str = player.getJerseyNumber();
		else
			str = String.valueOf(player.getJersey());
		// The text is centred on the image's centre. The baseline sits at the image's vertical
		// centre minus half the font height plus ascent.
		g.drawString(str,x+width/2-fm.stringWidth(str)/2,y+height/2-fm.getHeight()/2+fm.getAscent());
		
		// The font is restored, but the colour stays white.
		g.setFont(old);
	}
	
	/**
	 * Get a player position, in pixels
	 * @param player the player
	 * @param iw his image width
	 * @param ih his image height
	 */
	private Dimension getPlayerCoordinates(PlayerInfo player, int iw, int ih)
	{
		Dimension sq = getSquareCoordinates(player.getPosition());

		int x;
		// Attacking players sit at a quarter of the square's width and the others at three
		// quarters, each centred by their image size.
		if(player.isAttacking())
			x = (int)Math.floor(sq.getWidth()+_side/4.0 - iw/2.0);
		else
			x = (int)Math.floor(sq.getWidth()+3.0*_side/4.0 - iw/2.0);

		int y = (int)Math.floor(sq.getHeight()+_side/2.0 - ih/2.0);
		
		int spot = player.getSpot();
		// Spot 1 is the centre and spots 2 and 3 are one image height above and below it. Spots 4
		// and 5 are half a height up or down and shifted half a width right for home players, left
		// for away players. Any other spot stays at the centre.
		if(spot == 1)
		{
			// Do nothing
		}
		else if(spot == 2)
		{
			y -= ih;
		}
		else if(spot == 3)
		{
			y += ih;
		}
		else if(spot == 4)
		{
			y -= (int)Math.floor(ih/2.0);
			if(player.isHome())
				x += (int)Math.floor(iw/2.0);
			else
				x -= (int)Math.floor(iw/2.0);
		}
		else if(spot == 5)
		{
			y += (int)Math.floor(ih/2.0);
			if(player.isHome())
				x += (int)Math.floor(iw/2.0);
			else
				x -= (int)Math.floor(iw/2.0);
		}

		return new Dimension(x,y);
	}

	/**
	 * Get a square upper left corner coordinate depending on its number
	 * @param square the square number
	 * @return the coordinates
	 */
	private static Dimension getSquareCoordinates(int square)
	{
		// Squares are numbered from 1, row by row, 9 to a row. Square 19 is row 2, column 0 and
		// square 27 is row 2, column 8. The literal 9 on the next line must match FIELD_WIDTH.
		int y = (int)Math.floor((square-1) / FIELD_WIDTH);
		int x = (int)Math.floor(square-1 - y*9);
		return new Dimension(_xdefault + x*_side,_ydefault+y*_side);
	}
	


	/* Callbacks */
	
	/**
	 * Store the field informations.
	 * This method should be called first for this class to work.
	 * @param info the field info.
	 */
	public void setFieldInfo(FieldInfo info)
	{
		_info = info;
		this.repaint();
	}

	/**
	 * The player starts moving.
	 *
	 * @param home If it is an home player
	 * @param jersey The jersey number
	 * @param destination The destination square
	 */
	public void makePlayerMove(boolean home, int jersey, int destination)
	{
		PlayerInfo player = _info.getPlayer(home,jersey);
		Image img = player.getImage();

		int iw = img.getWidth(this);
		int ih = img.getHeight(this);

		// The old pixel position must be taken before setPosition changes the square. Setting the
		// moving player first keeps a repaint from jumping him to the destination.
		Dimension oldPos = getPlayerCoordinates(player,iw,ih);
		setMovingPlayer(player,oldPos.width, oldPos.height);
		
		_info.movePlayerToSquare(player,destination);

		player.setPosition(destination);
		
		Dimension newPos = getPlayerCoordinates(player,iw,ih);

		double x = newPos.getWidth() - oldPos.getWidth();
		double y = newPos.getHeight() - oldPos.getHeight();
		// The step count is the larger of |dx| and |dy|, so each axis moves at most one pixel per
		// step. If the distance is zero the loop is skipped and there is no division by zero.
		double max = Math.abs(x)>Math.abs(y)?x:y;
		max = Math.abs(max);

		for(int i=1;i<=max;i++)
		{
			int coordX = (int)Math.floor(oldPos.getWidth()+x*i/max);
			int coordY = (int)Math.floor(oldPos.getHeight()+y*i/max);
			this.setMovingPlayer(player,coordX,coordY);
			this.repaint();
			
			try
			{
				// Each step sleeps in the calling thread, so this call returns only after the
				// whole animation.
				Thread.sleep(2*SimulatorSpeed.getSpeed());
			}
			catch(InterruptedException e)
			{
			}
		}
		
		resetMovingPlayer();
		repaint();
	}
	
	/**
	 * The player's standing position has changed
	 * @param home If it is an home player
	 * @param jersey The jersey number
	 * @param standing True if the player stands up, false if he sits down.
	 */
	public void makePlayerStanding(boolean home, int jersey, boolean standing)
	{
		PlayerInfo player = _info.getPlayer(home, jersey);
		// An unknown player is ignored here.
		if(player != null)
		{
			player.setStanding(standing);
			repaint();
		}
	}

	public void makePlayerBlocked(boolean home, int jersey)
	{
	}

	public void makePlayerWait(boolean home, int jersey)
	{
	}
	
	public void makePlayerDontKnow(boolean home, int jersey)
	{
	}
	
	/**
	 * A player takes the ball
	 * @param home If it is an home player
	 * @param jersey His jersey number
	 */
	public void makePlayerTakeBall(boolean home, int jersey)
	{
		PlayerInfo player = _info.getPlayer(home,jersey);
		player.setHasBall(true);
		// The ball leaves the field squares and is held by the player.
		_info.setBall(0);
		repaint();
	}

	public void makePass(boolean homeFrom, int jerseyFrom, boolean homeTo, int jerseyTo)
	{
		PlayerInfo pfrom = _info.getPlayer(homeFrom,jerseyFrom);
		PlayerInfo pto = _info.getPlayer(homeTo,jerseyTo);
		Image img = ImageLoader.getBallImage();
		int iw = img.getWidth(this);
		int ih = img.getHeight(this);

		pfrom.setHasBall(false);
		
		_isFlyingBall = true;
		// Positions use the ball image size, so the ball starts and ends where such an image would
		// sit in the players' spots.
		Dimension oldPos = getPlayerCoordinates(pfrom,iw,ih);
		Dimension newPos = getPlayerCoordinates(pto,iw,ih);
		
		double x = newPos.getWidth() - oldPos.getWidth();
		double y = newPos.getHeight() - oldPos.getHeight();
		double max = Math.abs(x)>Math.abs(y)?x:y;
		max = Math.abs(max);

		for(int i=1;i<=max;i++)
		{
			_flyingBallX = (int)Math.floor(oldPos.getWidth()+x*i/max);
			_flyingBallY = (int)Math.floor(oldPos.getHeight()+y*i/max);
			this.repaint();
			
			try
			{
				Thread.sleep(2*SimulatorSpeed.getSpeed());
			}
			catch(InterruptedException e)
			{
			}
		}
		
		_isFlyingBall = false;
		pto.setHasBall(true);
		this.repaint();
	}
	
	public void makePass(boolean homeFrom, int jerseyFrom, int destination)
	{
		PlayerInfo pfrom = _info.getPlayer(homeFrom,jerseyFrom);
		Image img = ImageLoader.getBallImage();
		int iw = img.getWidth(this);
		int ih = img.getHeight(this);

		pfrom.setHasBall(false);
		
		_isFlyingBall = true;
		Dimension oldPos = getPlayerCoordinates(pfrom,iw,ih);
		Dimension sq = getSquareCoordinates(destination);
		Dimension newPos = new Dimension((int)Math.floor(sq.getWidth()+_side/2-img.getWidth(this)/2),(int)Math.floor(sq.getHeight()+_side/2-img.getHeight(this)/2));
		
		double x = newPos.getWidth() - oldPos.getWidth();
		double y = newPos.getHeight() - oldPos.getHeight();
		double max = Math.abs(x)>Math.abs(y)?x:y;
		max = Math.abs(max);

		for(int i=1;i<=max;i++)
		{
			_flyingBallX = (int)Math.floor(oldPos.getWidth()+x*i/max);
			_flyingBallY = (int)Math.floor(oldPos.getHeight()+y*i/max);
			this.repaint();
			
			try
			{
				Thread.sleep(2*SimulatorSpeed.getSpeed());
			}
			catch(InterruptedException e)
			{
			}
		}
		
		_isFlyingBall = false;
		// When it lands, the ball lies on the destination square.
		_info.setBall(destination);
		this.repaint();
	}
	
	
	/**
	 * A player shoots
	 * @param home If it is an home player
	 * @param jersey His jersey number
	 */
	public void makePlayerShoot(boolean home, int jersey)
	{
		PlayerInfo player = _info.getPlayer(home,jersey);
		Image img = ImageLoader.getBallImage();
		int iw = img.getWidth(this);
		int ih = img.getHeight(this);

		player.setHasBall(false);

		_isFlyingBall = true;
		Dimension oldPos = getPlayerCoordinates(player,iw,ih);

		int p = player.getPosition();
		
		Dimension newPos;
		// These are columns 1 to 3 of every row (row starts 1, 10, 19, 28, 37). From there the
		// ball flies one square left of square 19. From anywhere else it flies one square right of
		// square 27, the ends of the middle row.
		if( (p >= 1 && p <= 3) || (p >= 10 && p <= 12) || (p >= 19 && p <= 21)|| (p >= 28 && p <= 30)|| (p >= 37 && p <= 39))
		{
			Dimension sq = getSquareCoordinates(19);
			newPos = new Dimension((int)Math.floor(sq.getWidth()+_side/2-img.getWidth(this)/2-_side),(int)Math.floor(sq.getHeight()+_side/2-img.getHeight(this)/2));
		}
		else
		{
			Dimension sq = getSquareCoordinates(27);
			newPos = new Dimension((int)Math.floor(sq.getWidth()+_side/2-img.getWidth(this)/2+_side),(int)Math.floor(sq.getHeight()+_side/2-img.getHeight(this)/2));
		}
		
		double x = newPos.getWidth() - oldPos.getWidth();
		double y = newPos.getHeight() - oldPos.getHeight();
		double max = Math.abs(x)>Math.abs(y)?x:y;
		max = Math.abs(max);

		for(int i=1;i<=max;i++)
		{
			_flyingBallX = (int)Math.floor(oldPos.getWidth()+x*i/max);
			_flyingBallY = (int)Math.floor(oldPos.getHeight()+y*i/max);
			this.repaint();
			
			try
			{
				Thread.sleep(2*SimulatorSpeed.getSpeed());
			}
			catch(InterruptedException e)
			{
			}
		}

		// The ball is not placed on any square afterwards.
		_isFlyingBall = false;
		this.repaint();
	}

	/**
	 * A player attacks another
	 * @param homeActor If the attacking player is in home team
	 * @param jerseyActor His jersey number
	 * @param homeVictim If the defending player is in home team
	 * @param jerseyVictim His jersey number
	 * @param actorDown If the attacking player go down
	 * @param victimDown If the attacked player go down
	 * @param dropsBall If the attacked player drops the ball
	 */
	public void makePlayerAttack(boolean homeActor, int jerseyActor, boolean homeVictim, int jerseyVictim, boolean actorDown, boolean victimDown, boolean dropsBall)
	{
		PlayerInfo actor = _info.getPlayer(homeActor,jerseyActor);
		PlayerInfo victim = _info.getPlayer(homeVictim,jerseyVictim);
		
		if(actorDown)
			actor.setStanding(false);

		if(victimDown)
			victim.setStanding(false);
			
		// The ball drops onto the victim's own square, and only if he held it.
		if(dropsBall && victim.hasBall())
		{
			victim.setHasBall(false);
			_info.setBall(victim.getPosition());
		}
			
		repaint();
	}

	
	/**
	 * A player launch a grenade
	 * @param homeActor If the throwing player is in home team
	 * @param jerseyActor His jersey number
	 * @param destination The explosion square
	 * @param victimsTeams If the victim players are in home team
	 * @param victimsJerseys The jersey numbers of the victim players
	 */
	public void makePlayerLaunchGrenade(boolean homeActor, int jerseyActor, int destination, boolean[] victimsTeams, int[] victimsJerseys)
	{
		PlayerInfo victim = null;
		// victimsTeams and victimsJerseys are paired by index, so victimsJerseys must be at least
		// as long.
		for(int i=0;i<victimsTeams.length;i++)
		{
			victim = _info.getPlayer(victimsTeams[i],victimsJerseys[i]);
			victim.setStanding(false);
			
			if(victim.hasBall())
			{
				victim.setHasBall(false);
				_info.setBall(victim.getPosition());
			}
		}
		repaint();
	}
}
