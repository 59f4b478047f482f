/*
 * Result screen for a finished game, drawn by hand in paintComponent from a ZipXmlReport. The
 * report comes from the previous pane's getParameters()[0], so that pane must supply one at index
 * 0. A mouse click anywhere opens StartPanel.
 */
package briviro.gui.client.panels;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import briviro.gui.client.UbClient;
import briviro.gui.client.actions.NewScreenAction;
import briviro.xml.ZipXmlReport;

public class PostGamePanel extends ActionPanel
	implements MouseListener
{
	public static final String ID = "PostGamePanel";
	
	/**
	 * @uml.property  name="m_report"
	 * @uml.associationEnd  
	 */
	private ZipXmlReport m_report;	
	
	/**
	 * Constructor of a PostGamePanel
	 * @param lastPane
	 */
	public PostGamePanel(ActionPanel lastPane)
	{		
		super(lastPane);
		initLayout();
		// Read after initLayout, which does not use it, and it must be set before the first
		// repaint.
		m_report = (ZipXmlReport) lastPane.getParameters()[0];
	}
	
	/**
	 *  Set the layout of the panel.
	 */
	private void initLayout()
	{
		addMouseListener(this);
		setOpaque(true);
	}
	
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		
		Color oldColor = g.getColor();
		Font oldFnt = g.getFont();
		
		Dimension size = getSize();

		g.setColor(getBackground());
		g.fillRect(0, 0, size.width, size.height);
			
		g.setColor(getForeground());
		
		FontMetrics fm;
	
		String str = m_report.getGame().getXmlComposition(0).getFullName().toUpperCase();
		Font fnt = new Font("Arial", Font.BOLD | Font.ITALIC, 20);		
		g.setFont(fnt);
		
		fm = g.getFontMetrics();		
		// Centers the first name 200 px left of the middle. With width 1000 and a text width of
		// 200, x = (1000-400-200)/2 = 200, so the text spans 200 to 400 around 300.
		int x = (size.width - 400 - fm.stringWidth(str))/2;
		int y = 150;		
		
		g.drawString(str, x, y);
		
		// Draw the logo of the first team, if it exists, just on the right side of the first
		// team name, above it.
		if (m_report.getLogoTeam1() != null)
		{
			// The logo is drawn 220 px in from the right edge and 80 px down from the top.
			x = size.width - 120 - 100;
			y = 80;
			g.drawImage(m_report.getLogoTeam1(), x, y, this);
		}
		
		// The score is the points of statistics 0 and 1 in quarter index 3, shown as "a - b".
		str = new StringBuffer(String.valueOf(m_report
				.getGame()
				.getXmlQuarter(3)
				.getXmlQuarterStatistics(0)
				.getPoints())).append(" - ")
				.append(m_report
						.getGame()
						.getXmlQuarter(3)
						.getXmlQuarterStatistics(1)
						.getPoints()).toString();
		
		fnt = new Font("Arial", Font.BOLD | Font.ITALIC, 50);
		g.setFont(fnt);
		
		fm = g.getFontMetrics();	
		x = (size.width  - fm.stringWidth(str))/2;
		// Places the baseline so the score sits roughly at the vertical center.
		y = (size.height - fm.getAscent())/2;
				
		g.drawString(str, x, y);
		
		str = m_report.getGame().getXmlComposition(1).getFullName().toUpperCase();
		fnt = new Font("Arial", Font.BOLD | Font.ITALIC, 20);
		g.setFont(fnt);
		fm = g.getFontMetrics();
		// Mirrors the first name: centered 200 px right of the middle and 150 px above the bottom
		// edge.
		x = (size.width + 400 - fm.stringWidth(str))/2;
		y = size.height - 150;
		
		g.drawString(str, x, y);
		
		// Draw the logo of the second team, if it exists, just on the left side of the second
		 // team name, below it.
		if (m_report.getLogoTeam2() != null)
		{
			x = 100;
			y = size.height - 120 - 100;;
			g.drawImage(m_report.getLogoTeam2(), x, y, this);
		}
		
		str = UbClient.LOCALES.getString("ClickMouseToContinue");
		fnt = new Font("Arial", Font.BOLD | Font.ITALIC, 16);		
		g.setFont(fnt);
		
		fm = g.getFontMetrics();		
		x = (size.width - fm.stringWidth(str))/2;
		y = size.height - 20;		
		
		g.drawString(str, x, y);
		
		// Restores the Graphics color and font so that painting after this method starts from the
		// original state.
		g.setColor(oldColor);
		g.setFont(oldFnt);
	}
	
	public void mouseClicked(MouseEvent e) 
	{
		// Runs the action directly, with no event, to switch to StartPanel.
		NewScreenAction.getAction("", "StartPanel", PostGamePanel.this).actionPerformed(null);
	}

	public void mouseEntered(MouseEvent e) {	}

	public void mouseExited(MouseEvent e) {	}

	public void mousePressed(MouseEvent e) { }

	public void mouseReleased(MouseEvent e) {	}

	
}
