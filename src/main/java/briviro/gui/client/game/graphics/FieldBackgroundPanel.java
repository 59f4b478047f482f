package briviro.gui.client.game.graphics;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;

import briviro.gui.ClientConfiguration;
import briviro.gui.client.ImageLoader;

/**
 * The background panel for the field graphics panel.
 * It is used to set the background image choose by the user.
 */
public class FieldBackgroundPanel extends JPanel implements MouseListener
{
	/**
	 * The background image
	 */
	private Image _fieldbg = null;

	/**
	 * The field popup menu
	 */
	private FieldPopupMenu _menu = null;
	
	/**
	 * Default constructor
	 * @param fieldbg the background image
	 * @param fieldPanel the field panel to add to this panel
	 */
	public FieldBackgroundPanel(Image fieldbg, JPanel fieldPanel)
	{
		// _fieldbg may stay null; paintComponent then draws the default field background instead.
		_fieldbg = fieldbg;
		_menu = new FieldPopupMenu(this);
		this.setLayout(new BorderLayout());
		this.add("Center",fieldPanel);
		
		Image img = ImageLoader.getFieldBgImage();
		
		// The panel is sized from the default background image, not from fieldbg, so a custom
		// background is drawn at the default image's size and cropped by the panel bounds.
		Dimension size = new Dimension(img.getWidth(this),img.getHeight(this));;
		
		this.setSize(size);
		this.setPreferredSize(size);
		this.setMinimumSize(size);
		
		this.addMouseListener(this);
	}	
	
	/**
	 * Overide paintComponent for this panel.
	 * @param g the graphics to draw on.
	 */
	public void paintComponent(Graphics g)
	{
		Dimension size = this.getSize();
		// Clearing first means no earlier frame remains wherever the image does not cover.
		g.clearRect(0,0,size.width,size.height);
		if(_fieldbg == null)
			g.drawImage(ImageLoader.getFieldBgImage(),0,0,this);
		else
			g.drawImage(_fieldbg,0,0,this);

		// The numbers overlay is drawn after the background so it sits on top of it.
		if(ClientConfiguration.getShowNumbers())
			g.drawImage(ImageLoader.getFieldNbImage(),0,0,this);
	}
	
	/**
	 * Set the field background
	 * @param background the field background
	 */
	public void setFieldBackground(Image background)
	{
		_fieldbg = background;
		this.repaint();
	}

	/**
	 * Show the field popup menu on mouse click.
	 */
	public void mouseClicked(MouseEvent e)
	{
		// Only the right button opens the menu, at the click point relative to the clicked
		// component.
		if(e.getButton() == MouseEvent.BUTTON3)
			_menu.show(e.getComponent(),e.getX(),e.getY());
	}

	public void mouseEntered(MouseEvent e)
	{
	}

	public void mouseExited(MouseEvent e)
	{
	}

	public void mousePressed(MouseEvent e)
	{
	}

	public void mouseReleased(MouseEvent e)
	{
	}

}
