/*
 * Lays out the match header as one row: a team panel on each side with the score panel between
 * them. The two side panels share extra width equally, while the score keeps its preferred width.
 * Every public method except setTeams passes straight through to the ScorePanel.
 */
package briviro.gui.client.game.graphics;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import briviro.gui.client.game.TimeChangeListener;
import briviro.gui.client.game.data.TeamInfo;

public class HeaderPanel extends JPanel {
	private TeamInfoPanel _firstTeam; 
	private TeamInfoPanel _secondTeam;
	private ScorePanel _score;
	
	public HeaderPanel() {
		init();
	}
	
	private void init() {
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		setLayout(gridbag);
		
		// One constraints object serves all three cells; only gridx and weightx change per cell,
		// and setConstraints stores a copy each time.
		c.gridy = 0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.weighty = 1.0;
		c.anchor = GridBagConstraints.NORTHWEST; 
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(0, 0, 0, 0); 
		c.ipadx = 0;
		c.ipady = 0;
		
		c.gridx = 0;
		c.weightx = 1.0;
		_firstTeam = new TeamInfoPanel();
		gridbag.setConstraints(_firstTeam,c);
		add(_firstTeam);
		
		c.gridx = 1;
		// weightx 0 keeps the score at its preferred width, so the teams absorb resizing.
		c.weightx = 0;		
		_score = new ScorePanel();
		gridbag.setConstraints(_score,c);
		add(_score);
		
		c.gridx = 2;
		c.weightx = 1.0;
		_secondTeam = new TeamInfoPanel();
		gridbag.setConstraints(_secondTeam,c);
		add(_secondTeam);
		
	}
	
	public void enableButtons() {
		_score.enableButtons();
	}
	
	public void setStadium(String name, int audience) {
		_score.setStadium(name, audience);		
	}
	
	public void setTime(int quarter, int phase) {
		_score.setTime(quarter, phase);
	}
	
	public void addPoints(boolean first, int points) {
		_score.addPoints(first, points);
	}
	
	public void setScore(int firstScore, int secondScore) {
		_score.setScore(firstScore, secondScore);
	}
	
	public void setTeams(TeamInfo firstTeam, TeamInfo secondTeam, boolean homeTeam) {
		_firstTeam.setTeam(firstTeam, homeTeam);
		// Passing the negated flag marks exactly one of the two panels as home.
		_secondTeam.setTeam(secondTeam, !homeTeam);
	}
	
	public void addTimeChangeListener(TimeChangeListener l) {
		_score.addTimeChangeListener(l);
	}

	public void removeTimeChangeListener(TimeChangeListener l) {
		_score.removeTimeChangeListener(l);
	}
}
