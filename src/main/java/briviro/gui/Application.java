package briviro.gui;

import java.awt.Dimension;
import java.awt.DisplayMode;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import briviro.gui.LookAndFeel.UbDarkLookAndFeel;

/**
 * The constructor runs the whole startup. FRAME is never assigned here, so init must set it before
 * show dereferences it.
 */
public abstract class Application
{
	public  static ApplicationFrame FRAME;
	public  static ResourceBundle   LOCALES;
	
	public Application() throws Exception
	{
		// Show splash screen (logo)
		final Window win = Ub2100Window.splash();
		
		// Set look and feel
		try
		{
			UIManager.setLookAndFeel(new UbDarkLookAndFeel());
		}
		catch (UnsupportedLookAndFeelException ex)
		{
			// Unsupported look and feel, ignore
		}
		
		// Set locale and load locales resources
		Locale.setDefault(ClientConfiguration.getLocale());
		// Runs after setLookAndFeel because it picks extra bundles by the current look and feel's
		// name.
		ClientConfiguration.loadSwingLocales();
		ClientConfiguration.updateProxySettings();
		// Must come before checkVersion, which reads its error text from LOCALES.
		loadLocales();
		
		// Check Java version
		checkVersion();

		// Call abstract init method
		init();
		
		// Destroy splash screen (logo)
		win.dispose();
		
		// Show the windows screen
		show(ClientConfiguration.isFullScreen());

	}

	private void show(boolean isFullScreen)
	{
		boolean isWindowed = !isFullScreen;
		
		FRAME.setResizable(false);
		
		if (isFullScreen)
		{
			GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
			GraphicsDevice device = env.getDefaultScreenDevice();
			
			if (device.isFullScreenSupported())
			{
				// JFrame accepts setUndecorated only before the frame becomes displayable, so it
				// precedes endInit and full-screen display.
				FRAME.setUndecorated(true);
				FRAME.endInit();
				device.setFullScreenWindow(FRAME);
				if (device.isDisplayChangeSupported())
				{
					isWindowed = !chooseBestDisplayMode(device);
					if (isWindowed) device.setFullScreenWindow(null);
				}
				else
				{
					device.setFullScreenWindow(null);
					isWindowed = true;
				}
			}
			else
			{
				isWindowed = true;
			}			
		}
		
		if (isWindowed)
		{
			// Show windows screen size
			if (!FRAME.isDisplayable()) FRAME.setUndecorated(false);

			FRAME.endInit();
			
			FRAME.pack();
			FRAME.setResizable(false);
			
			Dimension size = FRAME.getSize();
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			// Centers the packed frame; an 800x600 frame on a 1280x1024 screen lands at (240,
			// 212).
			FRAME.setLocation(
					screenSize.width/2 - size.width/2, screenSize.height/2 - size.height/2);
			
			FRAME.setVisible(true);
		}		
	}
	
	// Abstract method used to load locales resources.
	protected abstract void loadLocales();
	protected abstract void init();
	
	/**************************************************************************
	 *** Utility methods ******************************************************
	 **************************************************************************/
	
	/** Check if the version of Java used is correct. */
	private static void checkVersion()
	{
		// Versions before 1.4 show a localized error and exit with status 1.
		if (!isVersionValid(System.getProperty("java.version")))
		{
			JOptionPane.showMessageDialog(null,
					LOCALES.getString("InvalidJavaError"),
					LOCALES.getString("Error"),
					JOptionPane.ERROR_MESSAGE);
			System.exit(1);
		}
	}

	/**
	 * Tells whether a java.version string is 1.4 or later. Versions up to 8 read "1.x..."; from 9
	 * on the string starts with the major number, e.g. "9", "17.0.15" or "21".
	 */
	static boolean isVersionValid(String version)
	{
		return !version.startsWith("1.") || version.compareTo("1.4") >= 0;
	}

	/**
	 * Gets the default GraphicsConfiguration of the default screen device.
	 */
	public GraphicsConfiguration getGraphicsConfiguration()
	{
		GraphicsEnvironment env =
			GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice device = env.getDefaultScreenDevice();
		GraphicsConfiguration gc = device.getDefaultConfiguration();
		return gc;
	}
		
	private boolean chooseBestDisplayMode(GraphicsDevice device) 
	{
		DisplayMode best = getBestDisplayMode(device);
		if (best != null) {
			device.setDisplayMode(best);
			return true;
		}
		return false;
	}
	
	private DisplayMode getBestDisplayMode(GraphicsDevice device) 
	{
		DisplayMode[] modes = device.getDisplayModes();
		// Tries the configured resolution at 32 bits, then at 16 bits. Refresh rate 0 is
		// DisplayMode.REFRESH_RATE_UNKNOWN, and the match below ignores it.
		DisplayMode[] best = { 
				new DisplayMode(
						ClientConfiguration.getResolution().width, 
						ClientConfiguration.getResolution().height, 
						32, 
						0), 
				new DisplayMode(
						ClientConfiguration.getResolution().width, 
						ClientConfiguration.getResolution().height, 
						16, 
						0), 
		};
		for (int x=0;x<best.length;x++) {
			for (int i = 0; i < modes.length; i++) {
				if (modes[i].getWidth() == best[x].getWidth() 
						&& modes[i].getHeight() == best[x].getHeight() 
						&& modes[i].getBitDepth() == best[x].getBitDepth()) {
					return best[x];
				}
			}
		}
		// Null when neither depth is offered, which makes the caller fall back to windowed mode.
		return null;
	}
	
}
