/*
 * Precomputes a twelve-turn replay of one quarter's tactic for up to five players, so that a
 * viewer can step through it with the getters. The constructor does all the work. It builds a
 * TeamTacticPlayer for each jersey that has a player and orders the jerseys by initiative. Then,
 * for each turn, it first moves every player in that order and next hands the ball along the same
 * order, letting its owner act. Index 0 of every history holds the starting state and indexes 1 to
 * 12 hold the turns. Once a shot scores nothing more is written, so later entries keep their zero
 * or empty defaults.
 */
package briviro.gui.client.team.panels.tactic.simulator;

import briviro.gui.client.team.orders.tactic.Player;
import briviro.gui.client.team.orders.tactic.QuarterTactic;

public class TeamTacticDescriptor {

	private QuarterTactic _qt;
	private boolean _isAttack;
	
	// Players description
	private final int[] _initOrder = new int[5];
	/**
	 * Indexed by jersey minus one; null where the quarter has no player for that jersey, and such
	 * a jersey keeps location 0 throughout.
	 */
	private final TeamTacticPlayer[] _players;
	
	// Players historical descriptions
	private final int[][] _locations;
	private final String[][] _orders;
	/**
	 * Ball histories are indexed [turn][initiative slot]: entry j is the ball state right after
	 * the j-th jersey in _initOrder acted, so entry 4 is the end of the turn; the owner is a
	 * jersey, or 0 for a loose ball.
	 */
	private final int[][] _ballLocation;
	private final int[][] _ballOwner;
	
	public TeamTacticDescriptor( QuarterTactic qt )
	{
		_players = new TeamTacticPlayer[5];
		_locations = new int[][]{ new int[13], new int[13], new int[13], new int[13], new int[13] };
		_orders = new String[][]{{ "", "", "", "", "", "", "", "", "", "", "", "", "" },
								 { "", "", "", "", "", "", "", "", "", "", "", "", "" },
								 { "", "", "", "", "", "", "", "", "", "", "", "", "" },
								 { "", "", "", "", "", "", "", "", "", "", "", "", "" },
								 { "", "", "", "", "", "", "", "", "", "", "", "", "" }};
		_ballLocation = new int[][]{ new int[5], new int[5], new int[5], new int[5], new int[5], new int[5], new int[5], new int[5], new int[5], new int[5], new int[5], new int[5], new int[5] };
		_ballOwner = new int[][]{ new int[5], new int[5], new int[5], new int[5], new int[5], new int[5], new int[5], new int[5], new int[5], new int[5], new int[5], new int[5], new int[5] };
		_qt = qt;
		int quarter = _qt.getQuarter();
		// Quarters 1 and 3 count as attack, which flips the shooting side and the default pass
		// target inside every TeamTacticPlayer.
		_isAttack = quarter == 1 || quarter == 3;
		
		for (int i = 1; i <= 5; i++)
		{
			int loc = _qt.getPlayerStartingSquare(i);
			Player p = _qt.getPlayer(i);
			if( p != null )
			{
				_players[i-1] = new TeamTacticPlayer( p, _qt.getPlayerTactic(i), _qt, loc, _isAttack );
				_locations[i-1][0] = loc;
			}
		}
		for( int i = 0; i < 5; i++ )
		{
			_ballLocation[0][i] = 19;
			// At kickoff the ball sits on square 19 and, when attacking, belongs to jersey 3 if
			// present; otherwise it is loose.
			_ballOwner[0][i] = _isAttack && _players[2] != null? 3: 0;
		}
		
		// Compute initiatives
		int[] inits = new int[5];
		for( int i = 0; i < 5; i++ )
		{
			TeamTacticPlayer ttp = _players[i];
			inits[i] = ttp == null? 0: ttp.getInit();
		}
		// Repeatedly picks the largest initiative below the previous pick and appends every jersey
		// holding it, so ties land together in jersey order and exactly five slots fill; once
		// values run out, max stays at MIN_VALUE and matches nothing. Example: inits {3,5,3,0,7}
		// give order 5,2,1,3,4.
		int max = Integer.MIN_VALUE;
		int top = Integer.MAX_VALUE;
		int storage = 0;
		for( int j = 0; j < 5; j++ )
		{
			for( int i = 0; i < 5; i++ )
			{
				int val = inits[i];
				if( val > max && val < top )
					max = inits[i];
			}
			
			for( int i = 0; i < 5; i++ )
				if( inits[i] == max )
					_initOrder[storage++] = i+1;
			
			top = max;
			max = Integer.MIN_VALUE;
		}
		
		// Players moves
		int[] locs = new int[5];
		for( int i = 0; i < 5; i++ )
			locs[i] = _locations[i][0];
		boolean scored = false;
		for( int i = 1; i <= 12; i++ )
		{
			// Moves
			boolean hasball = _ballOwner[i-1][4] != 0;
			// Last turn's squares, kept fixed so that earlier movers don't change who is judged
			// closest to a loose ball.
			int[] oldlocs = new int[5];
			for( int k = 0; k < 5; k++ )
				oldlocs[k] = _locations[k][i-1];
			
			for( int j = 0; j < 5; j++ )
			{
				if( ! scored )
				{
					int currPlayer = _initOrder[j] - 1;
					TeamTacticPlayer ttp = _players[currPlayer];
					if( ttp != null )
					{
						int ballloc;
						if( hasball )
						{
							// The carrier's new square if he already moved this turn (nonzero),
							// otherwise his square from last turn.
							ballloc = _locations[_ballOwner[i-1][4]-1][i];
							if( ballloc == 0 )
								ballloc = _locations[_ballOwner[i-1][4]-1][i-1];
						}
						else
							ballloc = _ballLocation[i-1][4];
						TeamTacticPlayerTurnResult res = ttp.nextTurn( currPlayer+1, hasball, ballloc, _initOrder, locs, oldlocs );
						_locations[currPlayer][i] = res.getLocation();
						_orders[currPlayer][i] = res.getMoveOrder();
						// locs holds this turn's square for players who already moved and last
						// turn's square for the rest.
						locs[currPlayer] = res.getLocation();
					}
				}
			}
			
			// Balls
			int currOwner = _ballOwner[i-1][4];
			// Same squares reordered by initiative slot, because the closest-player search in
			// nextBallOrder returns a slot rather than a jersey.
			int[] initLocs = new int[5];
			for( int l = 0; l < 5; l++ )
				initLocs[l] = _locations[_initOrder[l]-1][i];
			for( int j = 0; j < 5; j++ )
			{
				boolean defaultUsed = false;
				int currPlayer = _initOrder[j] - 1;
				// Ball state left by the previous slot, or by the end of last turn for the first
				// slot.
				int balllocation = j == 0? _ballLocation[i-1][4]: _ballLocation[i][j-1];
				
				if( ! scored )
				{
					// A loose ball on the field goes to the player standing on its square.
					if( currOwner == 0 && balllocation >= 1 && balllocation <= 45 && _players[currPlayer] != null )
					{
						TeamTacticPlayer ttp = _players[currPlayer];
						TeamTacticPlayerTurnResult res = ttp.defaultBallOrder( currPlayer+1, balllocation );
						if( res.getOwner() != 0 )
						{
							defaultUsed = true;
							currOwner = res.getOwner();
							_ballOwner[i][j] = currOwner;
							_ballLocation[i][j] = _locations[currOwner-1][i];
						}
						if( res.hasScored() )
							scored = true;
					}
					
					if( ! defaultUsed )
					{
						if( currPlayer == currOwner-1 )
						{
							TeamTacticPlayer ttp = _players[currPlayer];
							TeamTacticPlayerTurnResult res = ttp.nextBallOrder( currPlayer+1, locs, initLocs, _initOrder, i );
							currOwner = res.getOwner();
							_ballOwner[i][j] = currOwner;
							if( currOwner != 0 )
								_ballLocation[i][j] = _locations[currOwner-1][i];
							else
								_ballLocation[i][j] = res.getLocation();
							if( res.hasScored() )
								scored = true;
						}
						else
						{
							// Neither picked up nor played: carry the previous owner forward and,
							// if owned, put the ball on that owner's square for this turn.
							_ballOwner[i][j] = j == 0? _ballOwner[i-1][4]: _ballOwner[i][j-1];
							_ballLocation[i][j] = _ballOwner[i][j] == 0? (j == 0? _ballLocation[i-1][4]: _ballLocation[i][j-1]): getPositionForTurn(_ballOwner[i][j],i);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Jersey is 1-based; turn runs from 0 (start) to 12.
	 */
	public int getPositionForTurn( int jersey, int turn )
	{
		return _locations[jersey-1][turn];
	}
	
	public int[] getBallPositionsForTurn( int turn )
	{
		// Returns the internal row, indexed by initiative slot, so writes into it change the
		// stored history.
		return _ballLocation[turn];
	}
	
	public int[] getBallOwnersForTurn( int turn )
	{
		return _ballOwner[turn];
	}

	public String getOrderForTurn( int jersey, int turn )
	{
		return _orders[jersey-1][turn];
	}
	
	public int getInitForPlayer( int jersey )
	{
		// Needs a jersey that has a player; for an empty jersey _players holds null.
		return _players[jersey-1].getInit();
	}
	
	public boolean isAttack()
	{
		return _isAttack;
	}
}
