/*
 * Draws each button's background as an image chosen by the model's state and stretched over the
 * whole button, with text colored from UIManager keys and a hover cursor. createUI returns one
 * shared instance. installUI loads colors and cursors, disables focus painting and adds the
 * instance as a mouse listener, and uninstallUI undoes the last two. paint calls
 * paintInnerBackground for opaque buttons, lays out icon and text, then draws them. The size
 * methods pad the basic sizes when a border is painted.
 */
package briviro.gui.LookAndFeel;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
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

import briviro.gui.client.ImageLoader;

public class UbDark2ButtonUI
extends BasicButtonUI
implements MouseListener
{
	/**
	 * Shared by all buttons, so the fields hold the values loaded by the latest installUI call.
	 */
	private final static UbDark2ButtonUI m_buttonUI = new UbDark2ButtonUI();
	
	protected Color m_normalForeground;
	protected Color m_disabledForeground;
	protected Color m_pressedForeground;
	
	/**
	 * Cursor types are read as integers from UIManager; a missing key gives 0, the default cursor.
	 */
	protected Cursor m_defaultCursor;
	protected Cursor m_enteredCursor;
	
	public static ComponentUI createUI( JComponent c )
	{
		return m_buttonUI;
	}
	
	public void installUI( JComponent c )
	{
		super.installUI( c );

		// Mise en place des couleurs utiles
		m_normalForeground = UIManager.getColor( "Button.foreground" );
		m_disabledForeground = UIManager.getColor( "Button.disabledForeground" );
		m_pressedForeground = UIManager.getColor( "Button.pressedForeground" );

		m_defaultCursor = Cursor.getPredefinedCursor( UIManager.getInt( "Button.defaultCursor" ) );
		m_enteredCursor = Cursor.getPredefinedCursor( UIManager.getInt( "Button.enterCursor" ) );

		// Configuration du bouton
		AbstractButton b = (AbstractButton)c;
		// Turned off because this delegate never paints a focus indicator; uninstallUI turns it
		// back on.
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

		b.removeMouseListener( this );
	}
	
	/**
	 * Static scratch rectangles shared across calls and buttons; paint clears the text and icon
	 * rectangles before each layout.
	 */
	private static Rectangle viewRect = new Rectangle();
	private static Rectangle textRect = new Rectangle();
	private static Rectangle iconRect = new Rectangle();

	public void paint( Graphics g, JComponent c )
	{
		AbstractButton b = (AbstractButton)c;

		if ( b.isOpaque() )
		{
		    paintInnerBackground( g, b );
		}
		
		FontMetrics fm = g.getFontMetrics();
		Insets i = c.getInsets();
		
		viewRect.x = i.left;
		viewRect.y = i.top;
		// Width and height exclude the insets on both sides: a 120x30 button with insets of 3
		// gives a 114x24 area starting at (3, 3).
		viewRect.width = b.getWidth() - ( i.right + viewRect.x );
		viewRect.height = b.getHeight() - ( i.bottom + viewRect.y );

		textRect.x = textRect.y = textRect.width = textRect.height = 0;
		iconRect.x = iconRect.y = iconRect.width = iconRect.height = 0;
		
		Font f = c.getFont();
		g.setFont( f );

		// Places icon and text within viewRect and returns the text, clipped if too wide; with
		// null text the gap is 0, so the icon is not pushed aside.
		String text = SwingUtilities.layoutCompoundLabel( 
		 	c, fm, b.getText(), b.getIcon(),
		 	b.getVerticalAlignment(), b.getHorizontalAlignment(),
		 	b.getVerticalTextPosition(), b.getHorizontalTextPosition(),
		 	viewRect, iconRect, textRect, 
		 	b.getText() == null ? 0 : defaultTextIconGap );

		// A zero shift means pressed text does not move.
		clearTextShiftOffset();

		if ( b.getIcon() != null )
		{
			paintIcon( g, c, iconRect ); 
		}
		
		if ( ( text != null ) && ( !text.equals( "" ) ) )
		{
			// HTML text is drawn by its View, bypassing the state colors below.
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

		// Armed and pressed together means the mouse is held on the button; only then is the
		// pressed color used.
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
		// The y value turns the rectangle's top into a text baseline by adding the font ascent.
		BasicGraphicsUtils.drawString( g, text, model.getMnemonic(), 
		textRect.x + getTextShiftOffset(),
		textRect.y + fm.getAscent() + getTextShiftOffset() );
	}

	/**
	 * Mise en place de l'arrière-plan
	 */
	protected void paintInnerBackground( Graphics g, AbstractButton b )
	{
		ButtonModel model = b.getModel();
		int width = b.getWidth();
		int height = b.getHeight();

		Image img;
		// The image follows the same priority as the text color: pressed, then enabled, then
		// disabled.
		if ( model.isArmed() && model.isPressed() )
		{
			img = ImageLoader.getButtonPressedImage();
		}
		else
		{
			if ( model.isEnabled() )
			{
				img = ImageLoader.getButtonBaseImage();
			}
			else
			{
				img = ImageLoader.getButtonDisabledImage();
			}
		}
		// The image is scaled over the whole button, insets included. Passing the button as image
		// observer makes it repaint once a still-loading image becomes ready.
		g.drawImage( img, 0, 0, width, height, b );
	}

	// Définition de la taille minimale
	public Dimension getMinimumSize( JComponent c )
	{
		AbstractButton b = (AbstractButton) c;
		Dimension d = super.getMinimumSize( b );

		int addx = 0;
		int addy = 0;
		// Adds 16 px of width and 4 px of height when a border is painted: 50x20 becomes 66x24.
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
		// Same padding for the preferred size.
		if ( b.isBorderPainted() )
		{
			addx = 16;
			addy = 4;
		}
		
		d.setSize( d.width + addx, d.height + addy );
		return d;
	}

	// Gestion de la souris : changement de curseur au survol
	public void mouseClicked( MouseEvent evt ) {}
	public void mousePressed( MouseEvent evt ) {}
	public void mouseReleased( MouseEvent evt ) {}

	/**
	 * The entered cursor is shown only on enabled buttons.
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
	 * Restores the default cursor on exit and repaints.
	 */
	public void mouseExited( MouseEvent evt )
	{
		JComponent c = (JComponent) evt.getComponent();
		c.setCursor( m_defaultCursor );
		c.repaint();
	}
}
