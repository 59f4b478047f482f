/*
 * Swing JFrame placed on a given GraphicsConfiguration; subclasses must implement endInit.
 */
package briviro.gui;

import java.awt.GraphicsConfiguration;

import javax.swing.JFrame;

public abstract class ApplicationFrame extends JFrame
{
	public ApplicationFrame(GraphicsConfiguration gc)
	{
		super(gc);
	}	
	
	public abstract void endInit();
}
