/*
 * Shows one team as a black, fixed 100×390 column: a "Players" title over five player panels, then
 * a "Substitutes" title over three more. The two title panels and their labels are kept in lists
 * so that setTeam can recolor them with the team's colors. setTeam also fills the player panels,
 * reversing the order of the five starters when the side is judged not to be attacking in the
 * given quarter.
 */
package briviro.gui.client.game.graphics;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import briviro.gui.client.UbClient;
import briviro.gui.client.game.data.PlayerInfo;
import briviro.gui.client.game.data.TeamInfo;

public class TeamPanel extends JPanel
{
	private TeamInfo _team;

	private PlayerInfoPanel[] _playerPanels;

	private ArrayList _panels = new ArrayList();
	private ArrayList _labels = new ArrayList();

	public TeamPanel()
	{
		// Five starters followed by three substitutes. Indices 0 to 4 are starters and 5 to 7 are
		// substitutes.
		_playerPanels = new PlayerInfoPanel[ 5+3 ];
		init();
	}

	private void init()
	{
		setBackground( Color.black );
		setPreferredSize( new Dimension( 100, 390 ) );
		setMinimumSize( new Dimension( 100, 390 ) );
		setMaximumSize( new Dimension( 100, 390 ) );
		setBorder( BorderFactory.createEtchedBorder() );

		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		setLayout(gridbag);

		// Each component gets its own grid row. Title rows have no vertical weight, while player
		// rows get 1.0 below, so any extra height goes only to the players.
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.gridheight = 1;
		c.weightx = 1.0F;
		c.weighty = 0.0F;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(0,0,0,0);
		c.ipadx = 0;
		c.ipady = 0;

		// draw top name

		JPanel panel = createTitlePanel( UbClient.LOCALES.getString("visualization.Players"), false, 20, UbColors.NONE_COLOR, _labels );
		_panels.add( panel );
		gridbag.setConstraints( panel, c );
		add( panel );

		// draw players
		c.weighty = 1.0F;

		for( int i=0; i < 5; i++ )
		{
			_playerPanels[i] = new PlayerInfoPanel();
			gridbag.setConstraints( _playerPanels[i], c );
			add( _playerPanels[i] );
		}

		// draw substitutes name
		c.weighty = 0.0F;

		panel = createTitlePanel( UbClient.LOCALES.getString("visualization.Substitutes"), true, 20, UbColors.NONE_COLOR, _labels );
		_panels.add( panel );
		gridbag.setConstraints( panel, c );
		add( panel );

		//draw substitutes
		c.weighty = 1.0F;

		for( int i=0; i < 3; i++ )
		{
			_playerPanels[i+5] = new PlayerInfoPanel();
			gridbag.setConstraints( _playerPanels[i+5], c );
			add( _playerPanels[i+5] );
		}
	}

	/**
	 * Passes the same arguments to all eight player panels.
	 */
	public void flash(int jersey, boolean home, boolean isHitter, boolean on )
	{
		int size = _playerPanels.length;
		for( int i=0; i < size; i++ )
		{
			_playerPanels[i].flash( jersey, home, isHitter, on );
		}
	}

	/**
	 * With border set, a 2-pixel black line on top separates this title from the rows above. A
	 * null title yields an empty panel and adds nothing to labels.
	 */
	private static JPanel createTitlePanel( String title, boolean border, int height, Color color, ArrayList labels )
	{
		JPanel panel = new JPanel();
		panel.setBackground( color );
		if( border )
		{
			panel.setBorder( BorderFactory.createMatteBorder( 2, 0, 0, 0, Color.black ) );
		}
		panel.setPreferredSize( new Dimension(100, height ) );
		panel.setLayout( new java.awt.GridLayout( 1, 1) );

		if( title != null )
		{
			JLabel label = new JLabel();
			label.setForeground( Color.white );
			Font fnt = new Font( "Arial", Font.BOLD, 15 );
			label.setFont( fnt );
			label.setText( title );
			panel.add( label );

			labels.add( label );
		}

		return panel;
	}

	public void setTeam( TeamInfo team, boolean home, int quarter )
	{
		_team = team;
		boolean isAttacking = true;

		// Home attacks in quarters 1 and 3 and the away side in 2 and 4. For example, home in
		// quarter 2 is not attacking. Any other quarter number leaves isAttacking true.
		if( (home == true) && ((quarter == 2) || (quarter == 4)) )
		{
			isAttacking = false;
		}
		if( (home == false) && ((quarter == 1) || (quarter == 3)) )
		{
			isAttacking = false;
		}
		for( int i=0; i < _panels.size(); i++ )
		{
			JPanel panel = (JPanel)_panels.get(i);
			panel.setBackground( _team.getBaseColor() );
		}
		for( int i=0; i < _labels.size(); i++ )
		{
			JLabel label = (JLabel)_labels.get(i);
			label.setForeground( _team.getTextColor() );
		}
		// When not attacking, the starter order is mirrored: player 0 goes into panel 4 and player
		// 4 into panel 0.
		for( int i=0; i < 5; i++ )
		{
			PlayerInfo info = team.getQuarterPlayer( i );
			if( isAttacking )
				_playerPanels[i].setPlayer( info, home, false );
			else
				_playerPanels[4-i].setPlayer( info, home, false);
		}
		// Substitutes are read by their own indices 5 to 7 and are flagged as substitutes by the
		// last argument.
		for( int i=5; i < this._playerPanels.length; i++ )
		{
			PlayerInfo info = team.getQuarterPlayer( i );
			_playerPanels[i].setPlayer( info, home, true );
		}
	}
}
