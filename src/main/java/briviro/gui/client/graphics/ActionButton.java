package briviro.gui.client.graphics;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * Builds a button that performs the given action when clicked
 *
 */
public class ActionButton extends JButton
{
	/**
	 * Construtor of the ActionButton class
	 * @param action
	 */	
	public ActionButton(final Action action)
	{
		// The label from toString() is only a starting value; setAction then configures the button
		// from the action's own properties.
		this(action.toString());
		setAction(action);
	}
	
	/**
	 * Constructor of the ActionButton class
	 * @param action
	 */
	public ActionButton(final String action)
	{
		super(action);

		// Set the size of the button
		//
		setPreferredSize(new Dimension(150, 75));
		
		// Emphasize this button's font a bit
		//
		Font old = getFont();
		// Three points larger than the look-and-feel default, e.g. 12 becomes 15.
		float size = old.getSize2D() + (float) 3.0; 
		Font font = old.deriveFont(size);
		setFont(font);
	}
}
