/*
 * Simulates one player through a quarter. Each turn the descriptor calls nextTurn to move him and,
 * when he carries the ball, nextBallOrder to keep, pass or shoot; a loose ball is taken with
 * defaultBallOrder. Move orders and with-ball orders come from the PlayerTactic as two separate
 * queues, each with its own current order, index and parameter, advanced lazily by getMove and
 * getBallOrder. Squares run 1 to 45 on a grid of 9 columns and 5 rows, filled row by row; 0 means
 * no square, and 46 or 47 mark a shot by the attacking or defending side.
 */
package briviro.gui.client.team.panels.tactic.simulator;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.orders.tactic.Player;
import briviro.gui.client.team.orders.tactic.PlayerTactic;
import briviro.gui.client.team.orders.tactic.PlayerTacticOrder;
import briviro.gui.client.team.orders.tactic.QuarterTactic;

public class TeamTacticPlayer
{
	private static final String ORDER_WAIT = "Wait";
	private static final String ORDER_GOTOCASE = "GotoCase";
	private static final String ORDER_PROTECT = "ProtectPlayer";
	private static final String ORDER_GOTOBALL = "GotoBall";
	private static final String ORDER_GETBALL = "GetBall";
	private static final String ORDER_GOTOROW = "GotoRowOpponent";
	private static final String ORDER_GOTOBACK = "GotoBackwardOpponent";
	private static final String ORDER_GOTOLEFT = "GotoLeftOpponent";
	private static final String ORDER_GOTORIGHT = "GotoRightOpponent";
	private static final String ORDER_LOSEMARKER = "LoseMarker";
	private static final String ORDER_KEEPBALL = "KeepBall";
	private static final String ORDER_STRAIGHTPASS = "StraightPass";
	private static final String ORDER_LOBPASS = "LobPass";
	private static final String ORDER_STRAIGHTSCORER = "StraightPassToScorer";
	private static final String ORDER_LOBSCORER = "LobPassToScorer";
	private static final String ORDER_STRAIGHTSQUARE = "StraightPassToSquare";
	private static final String ORDER_LOBSQUARE = "LobPassToSquare";
	private static final String ORDER_STRAIGHTSHOOT = "StraightShoot";
	private static final String ORDER_AVERAGESHOOT = "AverageShoot";
	private static final String ORDER_SHORTSHOOT = "ShortShoot";

	/**
	 * The lower of the player's initiative and the tactic's initiative.
	 */
	private int _init;
	private int _location;
	private PlayerTactic _pt;
	private PlayerTacticOrder _move = null;
	private QuarterTactic _qt;
	/**
	 * Starts at -1 so that the first pre-increment loads order 0.
	 */
	private int _moveIndex = -1;
	private int _nbMoveOrders ;
	/**
	 * Countdown for Wait, target square for GotoCase, jersey number for ProtectPlayer.
	 */
	private int _param = 0;
	private boolean _isAttack;
	
	private PlayerTacticOrder _ballOrder = null;
	private int _ballIndex = -1;
	private int _nbBallOrders;
	/**
	 * Countdown for KeepBall; for pass and shot orders it is set to 1 once the action happens, so
	 * the next getBallOrder call drops the order.
	 */
	private int _ballParam = 0;
	
	public TeamTacticPlayer( Player p, PlayerTactic pt, QuarterTactic qt, int startLoc, boolean isAttack )
	{
		int pinit = p.getInitiative();
		int ptinit = pt.getInitiative();
		_init = pinit < ptinit? pinit: ptinit;
		_location = startLoc;
		_pt = pt;
		_qt = qt;
		_nbMoveOrders = pt.getNumberOfMoveOrders();
		_nbBallOrders = pt.getNumberOfWithBallOrders();
		_isAttack = isAttack;
	}
	
	public int getInit()
	{
		return _init;
	}
	
	/**
	 * Moves at most one step per call. While the team lacks the ball, the player closest to it by
	 * last turn's squares goes for it whatever his orders say, and his move queue is not advanced
	 * that turn. Otherwise GotoBall and GetBall chase the ball, LoseMarker heads for the far end
	 * of the current row and GotoCase heads for its square; any other order leaves him in place.
	 */
	public TeamTacticPlayerTurnResult nextTurn( int me, boolean hasBall, int ballLocation, int[] initOrders, int[] playersLocations, int[] oldLocations )
	{
		String descr = "";
		if( ! hasBall && ballLocation >= 1 && ballLocation <= 45 && 
			getClosestToSquare( initOrders, oldLocations, ballLocation ) == me )
		{
			descr = UbClient.LOCALES.getString("tactic.simulator.defaultGotoBallDesc");
			// Go to the ball!
			_location = relocate( _location, ballLocation );
		}
		else
		{
			String name = "";
			PlayerTacticOrder move = getMove( hasBall );
			if( move != null )
			{
				name = move.getOrderName();
				descr = move.getShortDescription( _qt );
				if( name.equals( ORDER_GOTOBALL ) || name.equals( ORDER_GETBALL ) )
				{
					if( ! hasBall )
					{
						// Go to the ball!
						_location = relocate( _location, ballLocation );
					}
				}
				else if( name.equals( ORDER_LOSEMARKER ) )
				{
					if( _isAttack )
					{
						// maximum advance...
						int aux = (int)Math.floor( (_location - 1) / 9 );
						if( _location < (aux + 1) * 9 )
							_location = relocate( _location, (aux + 1) * 9 );
					}
					else
					{
						// maximum advance...
						int aux = (int)Math.floor( (_location - 1) / 9 );
						if( _location > aux * 9 + 1 )
							_location = relocate( _location, aux * 9 + 1 );
					}
				}
				else if( name.equals( ORDER_GOTOCASE ) )
				{
					// move to target square
					_location = relocate( _location, _param );
				}
			
				// Checked after moving so that a GotoCase that has just reached its square is
				// dropped at once.
				checkMoveOrderFinished( hasBall );
			}
		}
		return new TeamTacticPlayerTurnResult( _location, descr, 0, false );
	}
	
	/**
	 * A player on the loose ball's square takes it; otherwise the result is owner 0 with the
	 * ball's square unchanged.
	 */
	public TeamTacticPlayerTurnResult defaultBallOrder( int me, int ballLocation )
	{
		int owner = 0;
		int location = ballLocation;
		String descr = "";
		
		if( ballLocation == _location )
		{
			owner = me;
			location = _location;
			descr = UbClient.LOCALES.getString("tactic.simulator.defaultTakeBallDesc");
		}
		return new TeamTacticPlayerTurnResult(location, descr, owner, false);
	}
	
	public TeamTacticPlayerTurnResult nextBallOrder( int me, int[] playersLocations, int[] initLocations, int[] initOrders, int turn )
	{
		int owner = me;
		int location = _location;
		String descr = "";
		boolean scored = false;
		PlayerTacticOrder order = getBallOrder();
		
		// Default risky actions
		boolean isBonus = (_isAttack && (_location == 9 || _location == 45)) || (! _isAttack && (_location == 1 || _location == 37));
		
		// With no order left, or on the last turn, the carrier shoots from the three columns
		// nearest the target side, or else passes to the teammate nearest square 27 (column 9 of
		// the middle row) when attacking, or 19 (column 1) when defending.
		if( ! isBonus && (order == null || turn == 12) )
		{
			// Column of the current square
			int locx = _location % 9;
			if( locx == 0 )
				locx = 9;
			if( (_isAttack && locx >= 7) || (! _isAttack && locx <= 3) )
			{
				// SHOOT?
				owner = 0;
				location = _isAttack? 46: 47;
				descr = UbClient.LOCALES.getString("tactic.simulator.defaultShootDesc");
				scored = true;
			}
			else
			{
				// Default pass -> it'll be magic :)
				int target = initOrders[getClosestToSquare(initOrders, initLocations, _isAttack? 27: 19)-1];
				int dest = playersLocations[target-1];
				owner = target;
				location = dest;
				descr = UbClient.LOCALES.getString("tactic.simulator.defaultPassToScorerDesc");
			}
		}
		else if( order != null )
		{
			String name = "";
			name = order.getOrderName();
			descr = order.getShortDescription( _qt );
			if( name.equals( ORDER_KEEPBALL ) )
			{
				// Nothing to do...
				owner = me;
				location = _location;
			}
			else if( name.equals( ORDER_STRAIGHTPASS ) || name.equals( ORDER_LOBPASS ) )
			{
				// Pass to the row target
				int target = getRowForTarget( order.getParameter() );
				int dest = playersLocations[target-1];
				
				// A target with no square keeps the ball with the carrier and leaves _ballParam at
				// 0, so the same pass is tried again next time.
				if( dest != 0 )
				{
					owner = target;
					location = dest;
					_ballParam = 1;  // next one has to wait
				}
			}
			else if( name.equals( ORDER_STRAIGHTSCORER ) || name.equals( ORDER_LOBSCORER ) )
			{
				// Pass to the scorer
				int target = initOrders[getClosestToSquare(initOrders, initLocations, _isAttack? 27: 19)-1];
				int dest = playersLocations[target-1];
				owner = target;
				location = dest;
				if( owner != me )
					_ballParam = 1;  // next one has to wait
			}
			else if( name.equals( ORDER_STRAIGHTSQUARE ) || name.equals( ORDER_LOBSQUARE ) )
			{
				// Pass to the selected square
				int dest = Integer.parseInt( order.getParameter() );
				// Get fastest player within range
				int target = getFastestPlayerIn( initOrders, playersLocations, dest, me );
				
				owner = target;
				location = dest;
				_ballParam = 1;  // next one has to wait
			}
			else if( name.equals( ORDER_STRAIGHTSHOOT ) )
			{
				// Column of the current square
				int locx = _location % 9;
				if( locx == 0 )
					locx = 9;
				// Shot ranges narrow by type: StraightShoot from columns 7 to 9 (1 to 3
				// defending), AverageShoot 8 to 9 (1 to 2), ShortShoot only 9 (1); out of range
				// the carrier keeps the ball and the order stays current.
				if( (_isAttack && locx >= 7) || (! _isAttack && locx <= 3) )
				{
					// SHOOT?
					owner = 0;
					location = _isAttack? 46: 47;
					_ballParam = 1;
					scored = true;
				}
			}
			else if( name.equals( ORDER_AVERAGESHOOT ) )
			{
				// Column of the current square
				int locx = _location % 9;
				if( locx == 0 )
					locx = 9;
				if( (_isAttack && locx >= 8) || (! _isAttack && locx <= 2) )
				{
					// SHOOT?
					owner = 0;
					location = _isAttack? 46: 47;
					_ballParam = 1;
					scored = true;
				}
			}
			else if( name.equals( ORDER_SHORTSHOOT ) )
			{
				// Column of the current square
				int locx = _location % 9;
				if( locx == 0 )
					locx = 9;
				if( (_isAttack && locx >= 9) || (! _isAttack && locx <= 1) )
				{
					// SHOOT?
					owner = 0;
					location = _isAttack? 46: 47;
					_ballParam = 1;
					scored = true;
				}
			}
		}
		
		return new TeamTacticPlayerTurnResult( location, descr, owner, scored );
	}
	
	/**
	 * Among players other than me standing on sq, returns the jersey that comes first in initOrd,
	 * or 0 when there is none.
	 */
	private int getFastestPlayerIn( int[] initOrd, int[] locs, int sq, int me )
	{
		int fastest = 0;
		for( int i = 0; i < locs.length; i++ )
			if( locs[i] == sq )
				if( me != i+1 )
					if( fastest == 0 || getSlotOf( initOrd, i+1 ) < getSlotOf( initOrd, fastest ) )
						fastest = i+1;
		return fastest;
	}
	
	/**
	 * A lower slot means earlier in the initiative order; a jersey that isn't found gets the array
	 * length and so ranks last.
	 */
	private int getSlotOf( int[] initOrd, int jersey )
	{
		for( int k = 0; k < initOrd.length; k++ )
			if( initOrd[k] == jersey )
				return k;
		return initOrd.length;
	}
	
	/**
	 * Returns the index plus one of the nonzero entry of locs nearest sq, measured as
	 * straight-line distance in columns and rows, or 1 when every entry is 0. On equal distance it
	 * switches to the later index only when that index's initOrd value is smaller. Example: sq 27
	 * is column 9, row 3; from square 25 (column 7, row 3) the distance is 2.
	 */
	private int getClosestToSquare( int[] initOrd, int[] locs, int sq )
	{
		int closest = 0;
		double closestDist = Double.MAX_VALUE;
		int destx = sq % 9;
		if( destx == 0 )
			destx = 9;
		int desty = (sq - 1) / 9 + 1;
		for( int i = 0; i < 5; i++ )
		{
			int loc = locs[i];
			if( loc != 0 )
			{
				int locy = (loc - 1) / 9 + 1;
				int locx = loc % 9;
				if( locx == 0 )
					locx = 9;
				
				double a = Math.abs( locx - destx );
				double b = Math.abs( locy - desty );
				double hyp = Math.sqrt(a * a + b * b);
				if( hyp < closestDist || (hyp == closestDist && initOrd[closest] > initOrd[i]) )
				{
					closest = i;
					closestDist = hyp;
				}
			}
		}
		return closest+1;
	}
	
	/**
	 * Steps one column and one row toward dest, so a diagonal move counts as one step, and when
	 * loc equals dest it is returned unchanged. Example: from 10 (column 1, row 2) toward 30
	 * (column 3, row 4) the result is column 2, row 3, which is square 20.
	 */
	private int relocate( int loc, int dest )
	{
		int locx = loc % 9;
		if( locx == 0 )
			locx = 9;
		int locy = (loc - 1) / 9 + 1;
		int destx = dest % 9;
		if( destx == 0 )
			destx = 9;
		int desty = (dest - 1) / 9 + 1;
		
		int newlocx = locx;
		if( locx < destx )
			newlocx++;
		else if( locx > destx )
			newlocx--;
		int newlocy = locy;
		if( locy < desty )
			newlocy++;
		else if( locy > desty )
			newlocy--;
		
		return (newlocy - 1) * 9 + newlocx; 
	}
	
	/**
	 * Drops the current order when it is done (KeepBall countdown at 0, or a pass or shot whose
	 * _ballParam was set to 1), loads at most one new order per call, then decrements KeepBall. So
	 * KeepBall 2 covers two calls, and a pass or shot that hasn't happened stays current; null
	 * once the queue is spent.
	 */
	private PlayerTacticOrder getBallOrder()
	{
		if (_ballOrder != null) 
		{
			String name = _ballOrder.getOrderName();
			if( name.equals( ORDER_KEEPBALL ) )
			{
				if( _ballParam == 0 )
					_ballOrder = null;
			} 
			else if( name.equals( ORDER_STRAIGHTPASS ) || name.equals( ORDER_LOBPASS ) ||
					 name.equals( ORDER_STRAIGHTSCORER ) || name.equals( ORDER_LOBSCORER ) ||
					 name.equals( ORDER_STRAIGHTSQUARE ) || name.equals( ORDER_LOBSQUARE ) ||
					 name.equals( ORDER_STRAIGHTSHOOT ) || name.equals( ORDER_AVERAGESHOOT ) ||
					 name.equals( ORDER_SHORTSHOOT ) )
			{
				if( _ballParam == 1 )
					_ballOrder = null;  // next one has to wait for the pass...
			}
		}
		
		if (_ballOrder == null && _nbBallOrders > ++_ballIndex) 
		{
			_ballOrder = _pt.getWithBallOrder(_ballIndex);
			String name = _ballOrder.getOrderName();
			if( name.equals( ORDER_KEEPBALL ) )
				_ballParam = Integer.parseInt( _ballOrder.getParameter() );
			else
				_ballParam = 0;
		}
		if( _ballOrder != null )
		{
			String name = _ballOrder.getOrderName();
			if( name.equals( ORDER_KEEPBALL ))
				_ballParam--;
		}
		return _ballOrder;
	}
	
	/**
	 * Check parameters to know if MoveOrder is finished has a side effect of changing the _move object to
	 * null if it's finished...
	 * @param hasTeamBall
	 */
	private void checkMoveOrderFinished( boolean hasTeamBall )
	{
		// Only Wait (countdown spent), GetBall (team has the ball) and GotoCase (square reached)
		// can finish here; any other move order, once loaded, stays current for the rest of the
		// quarter.
		if( _move != null )
		{
			String name = _move.getOrderName();
			if( name.equals( ORDER_WAIT ) )
			{
				if( _param == 0 )
					_move = null;
			}
			else if( name.equals( ORDER_GETBALL ) )
			{
				if( hasTeamBall )
					_move = null;
			}
			else if( name.equals( ORDER_GOTOCASE ) )
			{
				if( _location == _param )
					_move = null;
			}
		}
	}
	
	/**
	 * Loops until it holds an unfinished order or the queue is spent, so orders already met on
	 * loading (Wait 0, GotoCase to the current square, GetBall while the team has the ball) are
	 * skipped within the same call. Wait is decremented on each return: Wait 2 is returned with 1
	 * and then 0 left and is dropped on the third call.
	 */
	private PlayerTacticOrder getMove( boolean hasTeamBall )
	{
		boolean next = false;
		while( ! next )
		{
			if( _move != null )
				checkMoveOrderFinished( hasTeamBall );
			
			if( _move == null )
			{
				if( _nbMoveOrders > ++_moveIndex )
				{
					_move = _pt.getMoveOrder(_moveIndex);
					String name = _move.getOrderName();
					if( name.equals( ORDER_WAIT ) || name.equals( ORDER_GOTOCASE ) )
						_param = Integer.parseInt( _move.getParameter() );
					else if( name.equals( ORDER_PROTECT ) )
						_param = getRowForTarget( _move.getParameter() );
				}
				else
					next = true;
			}
			else
				next = true;
		}
		if( _move != null )
		{
			String name = _move.getOrderName();
			if( name.equals( ORDER_WAIT ) )
				_param--;
		}
		return _move;
	}

	/**
	 * Maps A to D to jerseys 1 to 4; any other string gives 5.
	 */
	private int getRowForTarget( String target )
	{
		if( target.equals( "A" ) )
			return 1;
		else if( target.equals( "B" ) )
			return 2;
		else if( target.equals( "C" ) )
			return 3;
		else if( target.equals( "D" ) )
			return 4;
		else
			return 5;
	}
}
