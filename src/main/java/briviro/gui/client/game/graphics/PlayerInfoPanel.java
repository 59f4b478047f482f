/*
 * Paints one player's card: a black title bar with the name, and a colored disc with the jersey
 * number. A starting player also gets either initiative text with shape and life bars, a wound
 * mark, or a death mark. setPlayer copies values from a PlayerInfo, or clears them on null, then
 * repaints; paintComponent draws only from those copied fields. flash temporarily recolors the
 * card whose jersey and side match its arguments.
 */
package briviro.gui.client.game.graphics;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JPanel;

import briviro.gui.client.UbClient;
import briviro.gui.client.game.data.PlayerInfo;

public class PlayerInfoPanel extends JPanel {

	private int _jersey;
	private String _jerseyNumber;
	private String _name;
	private int _initiative;
	private boolean _home;
	private boolean _substitute;
	private Color _baseColor;
	private Color _subsColor;
	private Color _textColor;
	private int _shapeStatus;
	private int _lifeStatus;
	private boolean _isWounded;
	/**
	 * Background saved by flash(on) and restored by flash(off).
	 */
	private Color _oldBackground = null;
	
	public PlayerInfoPanel() {
		init();
	}
	
	private void init() {
		setPreferredSize(new Dimension(100,50));
		setBackground(Color.white);
	}
	
	public void flash(int jersey, boolean home, boolean isHitter, boolean on) {
		// Every card can receive the call; only the card matching both jersey and side reacts.
		// With on, it saves its background and turns to the team base color for the hitter, red
		// otherwise.
		if (jersey == _jersey && home == _home) {
			if (on) {
				_oldBackground = getBackground();
				setBackground((isHitter)?_baseColor:Color.red);
			}
			else {
				setBackground(_oldBackground);
			}
			repaint();
		}
	}
	
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		
		// Paint frame
		Dimension dim = getSize();
		FontMetrics fm = g.getFontMetrics();
		int h = fm.getHeight();
		// The wound check comes first, so a wounded player with life 0 is filled red. An empty
		// starter slot, set with null info, also has life 0 and is filled black.
		g.setColor(!_substitute && _isWounded ? Color.red : (!_substitute && _lifeStatus == 0 ? Color.black : getBackground()));
		g.fillRect(0,0,dim.width,dim.height);
		g.setColor(Color.black);
		g.drawRect(0,0,dim.width,dim.height);
		// Dark title strip h+4 pixels high; the name is drawn in white over it.
		g.fillRect(0,0,dim.width,h+4);
	
		// Paint player name and number
		if (_jersey != 0) {
			g.setColor(Color.white);
			
			// Paint player name
			String str = _name;
			g.drawString(str, 2, 2 + fm.getAscent());
			
			// Paint player number
			int rad = (dim.height-h-8)/2;
			if (rad > 20) rad = 20;
			int x, xj;
			// Home cards put the disc at the left with text starting right of it at 2*rad+4. Away
			// cards start the text at 2 and put the disc at the right edge.
			if (_home) {
				x = rad*2+4;
				xj = rad+2;
			}
			else {
				x = 2;
				xj = dim.width-rad-2;
			}
			int mx = xj;
			int my = h+6+((dim.height-h-8)/2);
			int radius = rad;
			// Font size equals the radius, so the number scales with the disc.
			Font fnt = new Font("Arial",Font.BOLD,radius);
			if (!_substitute)
				g.setColor(_baseColor);
			else
				g.setColor(_subsColor);
			g.fillOval(mx-radius, my-radius, radius*2, radius*2);
			
			Font old = g.getFont(); 
			g.setFont(fnt);
			fm = g.getFontMetrics();
			// The jersey-number string is preferred; the numeric jersey is the fallback.
			if (_jerseyNumber != null && !_jerseyNumber.equals("")) 
				str = _jerseyNumber;
			else
				str = String.valueOf(_jersey);
			g.setColor(_textColor);
			g.drawString(str, mx-fm.stringWidth(str)/2, my-fm.getHeight()/2+fm.getAscent());
			g.setFont(old);
		
			// Paint Initiative value
			g.setColor(Color.black);
			// h becomes 2h+6 (36 for h 15), the baseline area below the title. fm still holds the
			// number font's metrics when the initiative is placed.
			h += h+6;
			
			// Substitutes get none of the status drawing below. Otherwise the branches go in
			// order: alive and unwounded, then wounded, then life 0.
			if (!_substitute && !_isWounded && _lifeStatus != 0) {
				fnt = g.getFont().deriveFont((float)(g.getFont().getSize2D()-2.0));
				g.setFont(fnt);
				str = UbClient.LOCALES.getString("player.Initiative") + " " + _initiative;
				g.drawString(str, x, h - fm.getAscent()/2 - 4);
				g.setFont(old);
			
				// Print Statistics
				// Shape Status
				int shape = 55*_shapeStatus/100;
				int dxShape = ((_home)?25:2);
				g.setColor(Color.cyan);
				g.fillRect(dxShape,dim.height-10,shape,4);
				g.setColor(Color.GRAY);
				g.fillRect(dxShape+shape,dim.height-10,55-shape,4);
				// Life Status
				int status = 55*_lifeStatus/100;
				int dx = ((_home)?25:2);
				g.setColor(Color.green);
				g.fillRect(dx,dim.height-6,status,4);
				g.setColor(Color.red);
				g.fillRect(dx+status,dim.height-6,55-status,4);
			}
			else if (!_substitute && _isWounded) {
				// Paint Wound status
				int dx = _home ? 43 : 26;
				g.setColor(Color.white); 
				g.fillOval(dx, 21, 21, 21); 
				g.setColor(Color.red); 
				g.fillRect(dx+8,23,5,17); 
				g.fillRect(dx+2,29,17,5);
			}
			else if (!_substitute && _lifeStatus == 0) {
				// Paint Death status
				int dx = _home ? 43 : 26;
				int dy = 21;
				g.setColor(Color.white); 
				g.fillOval(dx, dy, 21, 21); 
				g.setColor(Color.black); 
				g.drawLine(dx+8,  23, dx+12, 23); 
				g.drawLine(dx+7,  24, dx+13, 24); 
				g.drawLine(dx+6,  25, dx+14, 25); 
				g.drawLine(dx+5,  26, dx+15, 26); 
				g.drawLine(dx+5,  27, dx+15, 27); 
				g.drawLine(dx+5,  28, dx+7,  28); 
				g.drawLine(dx+9,  28, dx+11, 28); 
				g.drawLine(dx+13, 28, dx+15, 28); 
				g.drawLine(dx+5,  29, dx+15, 29); 
				g.drawLine(dx+5,  30, dx+15, 30); 
				g.drawLine(dx+6,  31, dx+14, 31); 
				g.drawLine(dx+7,  32, dx+13, 32); 
				g.drawLine(dx+7,  33, dx+13, 33); 
				g.drawLine(dx+7,  34, dx+7,  34); 
				g.drawLine(dx+9,  34, dx+9,  34); 
				g.drawLine(dx+11, 34, dx+11, 34); 
				g.drawLine(dx+13, 34, dx+13, 34); 
				g.drawLine(dx+6,  36, dx+7,  36); 
				g.drawLine(dx+13, 36, dx+14, 36); 
				g.drawLine(dx+8,  37, dx+12, 37); 
				g.drawLine(dx+8,  38, dx+12, 38); 
				g.drawLine(dx+6,  39, dx+7,  39); 
				g.drawLine(dx+13, 39, dx+13, 39);
			}
		}
	}
	
	/**
	 * Null info clears the card to an empty slot while keeping the side and substitute flags.
	 * Either way the card is repainted.
	 */
	public void setPlayer(PlayerInfo info, boolean home, boolean substitute) {
		if (info == null) {
			_jersey = 0;
			_name = "";
			_initiative = 0;
			_home = home;
			_substitute = substitute;
			_shapeStatus = 0;
			_lifeStatus = 0;
			_isWounded = false;
			_baseColor = null;
			_subsColor = null;
			this.setToolTipText(null);
		}
		else {
			_jersey = info.getJersey();
			_jerseyNumber = info.getJerseyNumber();
			_name = info.getName();
			_initiative = info.getInitiative();
			_home = home;
			_substitute = substitute;
			_shapeStatus = info.getShapeStatus();
			_lifeStatus = info.getLifeStatus();
			_isWounded = info.isWounded();
			_baseColor = info.getColorBase();
			_subsColor = info.getColorSubs();
			_textColor = info.getColorText();
			this.setToolTipText(createPlayerToolTipText(info));
		}
		repaint();	
	}
	
	/**
	 * Lists the player's transplant names separated by <br>, with none after the last: names A and
	 * B give "<html>A<br>B</html>". With zero transplants a fixed placeholder text is shown
	 * instead.
	 */
	public String createPlayerToolTipText(PlayerInfo info) {
		String result = "<html>";
		for (int i=0; i<info.getNbTransplants(); i++) {
			result += info.getTransplantName(i);
			if (i < info.getNbTransplants()-1) result += "<br>";
		}
		if (info.getNbTransplants()==0) {
			result += "Aucune<br>";
		}
		result += "</html>";
		return result;
	}
	
}
