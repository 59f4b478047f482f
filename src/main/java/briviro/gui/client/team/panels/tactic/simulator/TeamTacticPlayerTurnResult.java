/*
 * Holds what one player's action produced: his or the ball's square, the order text shown for it,
 * the new owner's jersey (0 for none), and whether a shot scored.
 */
package briviro.gui.client.team.panels.tactic.simulator;

public class TeamTacticPlayerTurnResult
{
	private int _location;
	private String _currentMoveOrder;
	private int _owner;
	private boolean _scored;
	
	public TeamTacticPlayerTurnResult( int location, String order, int owner, boolean scored )
	{
		_location = location;
		_currentMoveOrder = order;
		_owner = owner;
		_scored = scored;
	}

	public int getLocation() {
		return _location;
	}

	public String getMoveOrder() {
		return _currentMoveOrder;
	}
	
	public int getOwner() {
		return _owner;
	}
	
	public boolean hasScored() {
		return _scored;
	}
}
