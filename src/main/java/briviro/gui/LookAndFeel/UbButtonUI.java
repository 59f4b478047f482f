/*
 * Paints Swing buttons as rounded, pill-shaped controls whose border ring, fill and text color
 * follow the button model's state (pressed, enabled or disabled), using colors and cursors read
 * from UIManager keys. createUI hands the same single instance to every button. installUI reloads
 * the color and cursor fields, turns focus painting off and registers the instance as a mouse
 * listener; uninstallUI undoes the last two. paint lays out icon and text with SwingUtilities,
 * then calls paintBackground and paintText. The size methods pad the basic sizes when a border is
 * painted, and the mouse callbacks swap the cursor on hover.
 */
package briviro.gui.LookAndFeel;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.text.View;

public class UbButtonUI
extends BasicButtonUI
implements MouseListener
{
	/**
	 * One instance serves every button, so the color and cursor fields below are shared and are
	 * overwritten each time any button installs this delegate.
	 */
	private final static UbButtonUI m_buttonUI = new UbButtonUI();
	
	/**
	 * The border color fills the outer pill and the gradient's edges; the background color is the
	 * gradient's middle.
	 */
	protected Color m_normalForeground;
	protected Color m_normalBackground;
	protected Color m_normalBorderColor;
	
	protected Color m_disabledForeground;
	protected Color m_disabledBackground;
	protected Color m_disabledBorderColor;
	
	/**
	 * Used only while the model is both armed and pressed, that is, while the mouse is held down
	 * over the button.
	 */
	protected Color m_pressedForeground;
	protected Color m_pressedBackground;
	protected Color m_pressedBorderColor;
	
	/**
	 * The entered cursor applies to enabled buttons on hover; the default cursor is restored on
	 * exit and kept for disabled buttons.
	 */
	protected Cursor m_defaultCursor;
	protected Cursor m_enteredCursor;
	
	/**
	 * Returns the shared instance whatever component is passed.
	 */
	public static ComponentUI createUI( JComponent c )
	{
		return m_buttonUI;
	}
	
	public void installUI( JComponent c )
	{
		super.installUI( c );

		// Mise en place des couleurs utiles
		m_normalForeground = UIManager.getColor( "Button.foreground" );
		m_normalBackground = UIManager.getColor( "Button.background" );
		m_normalBorderColor = UIManager.getColor( "Button.borderColor" );

		m_disabledForeground = UIManager.getColor( "Button.disabledForeground" );
		m_disabledBackground = UIManager.getColor( "Button.disabledBackground" );
		m_disabledBorderColor = UIManager.getColor( "Button.disabledBorderColor" );
		
		m_pressedForeground = UIManager.getColor( "Button.pressedForeground" );
		m_pressedBackground = UIManager.getColor( "Button.pressedBackground" );
		m_pressedBorderColor = UIManager.getColor( "Button.pressedBorderColor" );

		// UIManager.getInt yields 0 when the key holds no Integer, and 0 maps to
		// Cursor.DEFAULT_CURSOR.
		m_defaultCursor = Cursor.getPredefinedCursor( UIManager.getInt( "Button.defaultCursor" ) );
		m_enteredCursor = Cursor.getPredefinedCursor( UIManager.getInt( "Button.enterCursor" ) );

		// Configuration du bouton
		AbstractButton b = (AbstractButton)c;
		// This delegate draws no focus ring, so focus painting is switched off here and back on in
		// uninstallUI.
		b.setFocusPainted( false );

		// Enregistrement des auditeurs
		b.addMouseListener( this );
	}
	
	public void uninstallUI( JComponent c )
	{
		super.uninstallUI( c );

		//  Put everything back to defaults
		AbstractButton b = (AbstractButton)c;
		b.setFocusPainted( true );

		// Mirrors the addMouseListener in installUI, so the shared instance stops receiving events
		// from a button that changes delegate.
		b.removeMouseListener( this );
	}
	
	/**
	 * Scratch rectangles reused by every paint call on every button; paint resets them before each
	 * layout.
	 */
	private static Rectangle viewRect = new Rectangle();
	private static Rectangle textRect = new Rectangle();
	private static Rectangle iconRect = new Rectangle();

	public void paint( Graphics g, JComponent c )
	{
		AbstractButton b = (AbstractButton)c;

		// Non-opaque buttons get no background, so their parent shows through behind the icon and
		// text.
		if ( b.isOpaque() )
		{
		    paintBackground( g, b );
		}
		
		FontMetrics fm = g.getFontMetrics();
		Insets i = c.getInsets();
		
		// The layout area is the button minus its insets: a 100x24 button with insets of 2 on each
		// side gives (2, 2, 96, 20).
		viewRect.x = i.left;
		viewRect.y = i.top;
		viewRect.width = b.getWidth() - ( i.right + viewRect.x );
		viewRect.height = b.getHeight() - ( i.bottom + viewRect.y );

		// layoutCompoundLabel writes into these, so values left from the previously painted button
		// must be cleared first.
		textRect.x = textRect.y = textRect.width = textRect.height = 0;
		iconRect.x = iconRect.y = iconRect.width = iconRect.height = 0;
		
		Font f = c.getFont();
		g.setFont( f );

		// Returns the text to draw, shortened if it does not fit viewRect, and fills iconRect and
		// textRect; the icon-text gap is dropped when there is no text.
		String text = SwingUtilities.layoutCompoundLabel( 
		 	c, fm, b.getText(), b.getIcon(),
		 	b.getVerticalAlignment(), b.getHorizontalAlignment(),
		 	b.getVerticalTextPosition(), b.getHorizontalTextPosition(),
		 	viewRect, iconRect, textRect, 
		 	b.getText() == null ? 0 : defaultTextIconGap );

		// Sets the shift offset to 0, so the getTextShiftOffset terms in paintText add nothing.
		clearTextShiftOffset();

		if ( b.getIcon() != null )
		{
			paintIcon( g, c, iconRect ); 
		}
		
		if ( ( text != null ) && ( !text.equals( "" ) ) )
		{
			// HTML text carries a renderer view under the "html" client property; it draws the
			// text itself and ignores the state colors chosen in paintText.
			View v = (View)c.getClientProperty( "html" );
			if ( v != null )
			{
				v.paint( g, textRect );
			}
			else
			{
		 		paintText( g, c, textRect, text );
			}
		}
	}

	/**
	 * Mise en place du texte
	 */
	protected void paintText( Graphics g, JComponent c, Rectangle textRect, String text )
	{
		AbstractButton b = (AbstractButton) c;
		ButtonModel model = b.getModel();
		FontMetrics fm = g.getFontMetrics();

		// The checks run in this order: pressed, then enabled, then the disabled fallback.
		if ( model.isArmed() && model.isPressed() )
		{
			g.setColor( m_pressedForeground );
		}
		else
		{
			if ( model.isEnabled() )
			{
				g.setColor( m_normalForeground );
			}
			else
			{
				g.setColor( m_disabledForeground );
			}
		}
		// drawString expects a baseline, hence the ascent added to the top of textRect; the
		// mnemonic character is underlined.
		BasicGraphicsUtils.drawString( g, text, model.getMnemonic(), 
		textRect.x + getTextShiftOffset(),
		textRect.y + fm.getAscent() + getTextShiftOffset() );
	}

	/**
	 * Mise en place de l'arrière-plan
	 */
	protected void paintBackground( Graphics g, AbstractButton b )
	{
		ButtonModel model = b.getModel();
		int width = b.getWidth();
		int height = b.getHeight();

		// Enabled states draw two pills: a full-size one in the border color, then one inset by 2
		// px, which leaves a 2 px ring. Arc sizes equal the heights, so the ends are semicircles.
		if ( model.isArmed() && model.isPressed() )
		{
			g.setColor( m_pressedBorderColor );
			g.fillRoundRect( 0, 0, width, height, height, height );
			
			// Création du motif
			GradientPaint gp = new GradientPaint( width / 2, 0, m_pressedBorderColor, width / 2, height / 2, m_pressedBackground, true );
			// The cyclic gradient runs from the border color at the top to the background at half
			// height, then mirrors back: for height 24, border at y=0, background at y=12, border
			// again at y=24.
			Graphics2D g2d = (Graphics2D)g;
			g2d.setPaint( gp );
			g2d.fillRoundRect( 2, 2, width - 4, height - 4, height - 4, height - 4 );
		}
		else
		{
			if ( model.isEnabled() )
			{
				g.setColor( m_normalBorderColor );
				g.fillRoundRect( 0, 0, width, height, height, height );
				
				// Création du motif
				GradientPaint gp = new GradientPaint( width / 2, 0, m_normalBorderColor, width / 2, height / 2, m_normalBackground, true );
				Graphics2D g2d = (Graphics2D)g;
				g2d.setPaint( gp );
				g2d.fillRoundRect( 2, 2, width - 4, height - 4, height - 4, height - 4 );
			}
			else
			{
				// Disabled buttons skip the gradient and fill the inner pill with one flat color.
				g.setColor( m_disabledBorderColor );
				g.fillRoundRect( 0, 0, width, height, height, height );
				g.setColor( m_disabledBackground );
				g.fillRoundRect( 2, 2, width - 4, height - 4, height - 4, height - 4 );
			}
		}
	}

	// Définition de la taille minimale
	public Dimension getMinimumSize( JComponent c )
	{
		AbstractButton b = (AbstractButton) c;
		Dimension d = super.getMinimumSize( b );

		int addx = 0;
		int addy = 0;
		// Room for the rounded ends is added only when a border is painted: a basic minimum of
		// 50x20 becomes 66x24.
		if ( b.isBorderPainted() )
		{
			addx = 16;
			addy = 4;
		}
		
		d.setSize( d.width + addx, d.height + addy );
		return d;
	}

	// Définition de la taille préférée
	public Dimension getPreferredSize( JComponent c )
	{
		AbstractButton b = (AbstractButton) c;
		Dimension d = super.getPreferredSize( c );

		int addx = 0;
		int addy = 0;
		// Same padding as the minimum size: a preferred size of 60x20 becomes 76x24, while buttons
		// without a painted border keep the basic size.
		if ( b.isBorderPainted() )
		{
			addx = 16;
			addy = 4;
		}
		
		d.setSize( d.width + addx, d.height + addy );
		return d;
	}

	// Gestion de la souris : changement de curseur au survol
	public void mouseClicked( MouseEvent evt ){}
	public void mousePressed( MouseEvent evt ){}
	public void mouseReleased( MouseEvent evt ){}

	/**
	 * Only enabled buttons get the entered cursor. The repaint redraws the button on entry.
	 */
	public void mouseEntered( MouseEvent evt )
	{
		JComponent c = (JComponent) evt.getComponent();
		if ( c.isEnabled() )
		{
			c.setCursor( m_enteredCursor );
		}
		else
		{
			c.setCursor( m_defaultCursor );
		}
		c.repaint();
	}

	/**
	 * Restores the default cursor whatever the enabled state, then repaints.
	 */
	public void mouseExited( MouseEvent evt )
	{
		JComponent c = (JComponent) evt.getComponent();
		c.setCursor( m_defaultCursor );
		c.repaint();
	}
}
