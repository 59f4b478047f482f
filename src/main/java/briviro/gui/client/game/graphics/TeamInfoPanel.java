/*
 * Shows the current team's name centred on the team's base colour, drawn in Arial bold with a
 * one-pixel offset shadow. When no team is set, it is an empty dark gray box. setTeam sets the
 * background and repaints, and paintComponent does the text layout.
 */
package briviro.gui.client.game.graphics;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import briviro.gui.client.game.data.TeamInfo;

public class TeamInfoPanel extends JPanel
{
	private boolean _home;
	private TeamInfo _team;

	public TeamInfoPanel()
	{
		_team = null;
		init();
	}

	private void init()
	{
		setBackground( UbColors.NONE_COLOR );
		setBorder( BorderFactory.createEtchedBorder() );
	}

	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);

		Dimension dim = getSize();
		if( null != _team )
		{
			FontMetrics fm = g.getFontMetrics();
			String str = _team.getName();
			// Room for the name is the width minus the height minus 4. For example, a 200×40 panel
			// gives 156 pixels.
			int w = dim.width - dim.height - 4;
			int fsize = 30;
			Font fnt = new Font( "Arial", Font.BOLD, fsize );
			g.setFont( fnt );
			fm = g.getFontMetrics();
			// shrink the font until the name fits
			while( fm.stringWidth( str ) > w && fsize > 1 )
			{
				fsize--;
				fnt = new Font( "Arial", Font.BOLD, fsize );
				g.setFont( fnt );
				fm = g.getFontMetrics();
			}
			int x = ( dim.width - fm.stringWidth( str ) ) / 2;
			// Centers the line box vertically and then moves down by the ascent to reach the
			// baseline. For example, with a height of 40, line height 20 and ascent 16, y is 10 +
			// 16 = 26.
			int y = ( dim.height - fm.getHeight() ) / 2  +
					fm.getAscent();

			// The second text colour is drawn one pixel down and to the right to act as a shadow
			// under the main text.
			g.setColor( _team.getText2Color() );
			g.drawString( _team.getName(), x+1, y+1 );

			g.setColor( _team.getTextColor() );
			g.drawString( _team.getName(), x, y );
		}
	}

	public void setTeam( TeamInfo team, boolean home )
	{
		_team = team;
		_home = home;
		if( null == _team )
		{
			setBackground( UbColors.NONE_COLOR );
		}
		else
		{
			setBackground( team.getBaseColor() );
		}
		repaint();
	}
}
