package briviro.gui;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;

/**
 * Splash window showing the logo while the application starts. It runs before the look and feel,
 * LOCALES and ImageLoader are loaded, so it loads its own logo image and shows no text.
 */
public class Ub2100Window extends JWindow
{
	/** The logo, loaded from the classpath as ImageLoader does */
	private static final String LOGO = "pics/briviro_logo.jpg";

	private Ub2100Window(Image logo)
	{
		// ImageIcon waits until the image is loaded, so pack gets its real size
		getContentPane().add(new JLabel(new ImageIcon(logo)));
		pack();

		// Centre the window on the screen
		Dimension size = getSize();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setLocation(screenSize.width/2 - size.width/2, screenSize.height/2 - size.height/2);
	}

	/**
	 * Shows the splash window. The caller disposes it once the start-up is over.
	 * @return the visible <code>Window</code>.
	 */
	public static Window splash()
	{
		Image logo = Toolkit.getDefaultToolkit().getImage(ClassLoader.getSystemResource(LOGO));
		Window win = new Ub2100Window(logo);
		win.setVisible(true);
		return win;
	}
}
