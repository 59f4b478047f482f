/*
 * Base for switchable screens: each panel keeps the panel it was opened from and can pass data
 * onward through getParameters.
 */
package briviro.gui.client.panels;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Action panels define what actions the client can of
 * the actionMenu, actionToolbar...
 *
 */
public abstract class ActionPanel extends JPanel
{
	/**
	 * @uml.property  name="_lastPane"
	 * @uml.associationEnd  
	 */
	protected ActionPanel _lastPane;

	public ActionPanel(final ActionPanel lastPane)
	{
		_lastPane = lastPane;
	}
	
	public ActionPanel(ActionPanel lastPane, Color background) 
	{
		setBackground(background);
		_lastPane = lastPane;
	}
	
	/**
	 * The default passes no parameters, and subclasses that feed the next panel override it.
	 */
	public Object[] getParameters()
	{
		Object[] params = new Object[0];
		return (params);
	}
	
	public JFrame getFrame()
	{
		Component aux;

		// Walks up the parent chain until a JFrame is found, and returns null when the panel is
		// not inside any JFrame.
		for (aux = getParent(); (!(aux instanceof JFrame) && (aux != null));aux = aux.getParent())
			;
		
		return ((JFrame)aux);
	}
}
