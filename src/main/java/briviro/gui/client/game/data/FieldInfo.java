/*
 * Tracks which players stand on which numbered field squares, plus a ball value. The constructor
 * places up to five quarter players per team, skipping null ones or those at position 0, into
 * per-team spot bitmasks for each square; a move frees the old spot before claiming a new one.
 */
package briviro.gui.client.game.data;

import java.util.ArrayList;

public class FieldInfo {
	
	private int _ball;
	
	private int []_homePositions;
	private int []_awayPositions;
	
	private ArrayList _players;
	
	public FieldInfo(TeamInfo home, TeamInfo away){
		_homePositions = new int[46];
		_awayPositions = new int[46];
		
		_ball = 0;
		
		_players = new ArrayList();
		
		// Home and away players are added alternately, so list indices interleave the two teams.
		for (int i=0; i<5; ++i) {
			PlayerInfo hp = home.getQuarterPlayer(i);
			
			if (hp != null && hp.getPosition() != 0) {
				_players.add(hp);
				addPlayerToSquare(hp, hp.getPosition());
			}
			
			PlayerInfo ap = away.getQuarterPlayer(i);
			
			if (ap != null && ap.getPosition() != 0) {
				_players.add(ap);
				addPlayerToSquare(ap, ap.getPosition());
			}
			
		}
		
	}
	
	// Each square keeps one bit per spot (16 = spot 1 ... 1 = spot 5); the player takes the first free spot.
	private void addPlayerToSquare(PlayerInfo p, int square) {
		int points = 0;
		int spot = 0;

		int nb = 0;
		
		if (p.isHome())
			nb = _homePositions[square];
		else
			nb = _awayPositions[square];
					
		if (nb < 16) { points = 16; spot = 1; }
		else if (nb < 24) { points = 8; spot = 2; }
		else if (nb < 28) { points = 4; spot = 3; }
		else if (nb < 30) { points = 2; spot = 4; }
		else { points = 1; spot = 5; }		
		
		if (p.isHome())
			_homePositions[square] += points;
		else
			_awayPositions[square] += points;
					
		p.setSpot(spot);
		
	}

	private void removePlayerFromSquare(PlayerInfo p) {
		int points = 0;
		
		// Any spot outside 1 to 4 is treated as spot 5, bit value 1.
		int spot = p.getSpot();
		
		if (spot == 1) points = 16;
		else if (spot == 2) points = 8;
		else if (spot == 3) points = 4;
		else if (spot == 4) points = 2;
		else points = 1;
		
		if (p.isHome())
			_homePositions[p.getPosition()] -= points;
		else
			_awayPositions[p.getPosition()] -= points;

	}
	
	public void movePlayerToSquare(PlayerInfo p, int square) {
		
		// Removal must come first while getPosition still gives the old square; moving from square
		// 3 to 7 frees the bit on 3, then claims one on 7.
		removePlayerFromSquare(p);
		
		addPlayerToSquare(p, square);
		
	}

	public int getBall(){ return _ball; }
	public void setBall(int ball) { _ball=ball; }

	public int getNbOfPlayers() {
		return _players.size();
	}
	
	public PlayerInfo getPlayer(int pos) {
		return (PlayerInfo) _players.get(pos);
	}
	
	public PlayerInfo getPlayer(boolean isHome, int jersey) {
		for (int i=0; i<_players.size(); ++i) {
			PlayerInfo p = (PlayerInfo) _players.get(i);
			
			// First match wins; null when no player on that side wears the jersey.
			if (p.getJersey() == jersey && p.isHome() == isHome) 
				return p;
		}
		return null;
	}
	
	
}
