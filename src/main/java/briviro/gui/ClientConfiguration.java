package briviro.gui;

import java.awt.Dimension;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

import briviro.GameTools;

/**
 * All settings live in one static Properties loaded from briviro.ini when the class is first
 * used. Changes reach the file only through store.
 */
public class ClientConfiguration
{
	//Properties variable
	static private Properties _props = new Properties();
	
	//Chargement de la configuration
	static
	{
		ClientConfiguration.load();
	}
	
	private static final void load()
	{
		try
		{
			// Relative to the working directory. A missing or unreadable file leaves the
			// properties empty, and every getter falls back to its default.
			FileInputStream in = new FileInputStream("briviro.ini");
			try
			{
				_props.load(in);
			}
			finally
			{
				in.close();
			}
		}
		catch (Exception ex)
		{
			//Il y a eu une erreur ou le fichier n'existait pas
			//-> On intialise une configuration par defaut		
		}
	}
	
	public static final void store()
	{
		try
		{
			FileOutputStream out = new FileOutputStream("briviro.ini");
			// Rewrites the whole file; any error is printed and otherwise ignored.
			try
			{
				_props.store(out, "Briviro 2100 Client Configuration File");
			}
			finally
			{
				out.close();
			}
		}
		catch(Exception e)	{System.out.println(e);}
	}
	
	/**
	 * Accepts only a code listed by Locale.getISOLanguages, such as "fr"; anything else, or a
	 * missing key, gives the JVM default. The chosen language is written back so that store keeps
	 * it.
	 */
	public static Locale getLocale()
	{
		//On va voir si la langue est ecrite dans le fichier
		String language = _props.getProperty("Language");
		//v?rifier si la langue se trouve bien dans
		String[] avail = java.util.Locale.getISOLanguages();
		boolean ok = false;
		for(int i=0; i<avail.length; i++)
		{
			if (avail[i].equals(language))
			{
				ok = true;
				break;
			}
		}
		
		Locale result;
		if(ok)
			//OK, on a trouv? une langue correcte, on cr?e un locale avec
			result = new Locale(language, "");
		else
			//Il n'y a pas de langue sp?cifi?e dans le fichier, on
			//cr?e un locale ? partir de la configuration par d?faut
			result = Locale.getDefault();

		//On met ? jour le fichier de configuration
		_props.put("Language", result.getLanguage());
		//On retourne le locale cr??
		return result;
	}
	
	/**
	 * Utility method to overwrite the loading of ResourceBundle javax.swing.plaf.basic,
	 * javax.swing.plaf.metal, javax.swing.plaf.motif and com.sun.java.swing.plaf.windows
	 * by the user's locale.  For this the ResourceBundle must be copied in the package
	 * resources.  The resource bundles should contain additional
	 * or overwritten UIManager keys that affect a UI delegate.
	 */ 
	public static void loadSwingLocales()
	{
		//On prend les ressources pour basic
		loadUIManagerProperties("basic");
				
		//On prend les ressources pour l'apparence en cours
		LookAndFeel lf = UIManager.getLookAndFeel();
		// Must run after the look and feel is set. Only Metal, CDE/Motif and Windows get an extra
		// bundle besides basic.
		if ("Metal".equals(lf.getName()))
		{
			//Cas de metal
			loadUIManagerProperties("metal");
		}
		if ("CDE/Motif".equals(lf.getName()))
		{
			//Cas de motif
			loadUIManagerProperties("motif");
		}
		if ("Windows".equals(lf.getName()))
		{
			//Cas Windows
			loadUIManagerProperties("windows");
		}
	}

	private static void loadUIManagerProperties(String name)
	{
		//On prend la bonne cha?ne
		try
		{
			//Si c'est metal, prendre metal.props etc.
			ResourceBundle rb = ResourceBundle.getBundle("resources." + name, ClientConfiguration.getLocale());
			Enumeration keys = rb.getKeys();
			while(keys.hasMoreElements())
			{
				//Pour chaque cl?, on s'occupe ? mettre les valeurs dans le UIManager
				String key = (String)keys.nextElement();
				// Each key overrides the UIManager default with a String value.
				UIManager.put(key, rb.getString(key));
			}
		}
		catch(MissingResourceException mre)
		{
			//manque des ressources, on quitte
			System.err.println("resources/" + name + ".properties not found");
			System.exit(1);
		}
	}
	
	public static void updateProxySettings()
	{
		String server = _props.getProperty("ProxyServer");
		String port   = _props.getProperty("ProxyPort");
		
		// Proxy system properties are set only when both server and port are present.
		if (server != null && port != null) {
			System.getProperties().put("proxySet", "true");
			System.getProperties().put("proxyHost", server);
			System.getProperties().put("proxyPort", port);
		}
		else {
			System.getProperties().put("proxySet", "false");
		}
	}
	
	public static String getProxyServer()
	{
		//On va voir si server est dans le fichier
		String result = _props.getProperty("ProxyServer");
		if(result == null)
		{
			result = "";
		}
		return result;
	}	
	
	public static void setProxyServer(String server)
	{
		// Applied at once; Properties rejects a null value with NullPointerException.
		_props.put("ProxyServer", server);
		updateProxySettings();
	}
	
	public static String getProxyPort()
	{
		String result = _props.getProperty("ProxyPort");
		if(result == null)
		{
			result = "";
		}
		return result;
	}	
	
	public static void setProxyPort(String port)
	{
		_props.put("ProxyPort", port);
		updateProxySettings();
	}	

	public static String getProxyUser()
	{
		String result = _props.getProperty("ProxyUser");
		if(result == null)
		{
			result = "";
		}
		return result;
	}
	
	public static void setProxyUser(String user)
	{
		// Stored only; nothing here applies the user or password to system properties.
		_props.put("ProxyUser", user);
	}
	
	public static String getProxyPassword()
	{
		String result = _props.getProperty("ProxyPassword");
		if(result == null)
		{
			result = "";
		}
		return result;
	}	
	
	public static void setProxyPassword(String password)
	{
		_props.put("ProxyPassword", password);
	}	
	
	/**
	 * mode debug
	 */
	public static boolean isDebug()
	{
		String result = _props.getProperty("Debug");
		if(result == null)
		{
			result = "false";
		}
		// Only the exact string "true" counts; "True" or "yes" read as false.
		return result.equals("true");
	}
	
	/**
	 * Lancer en plein ecran?
	 */
	public static void setFullScreen(boolean fullScreen)
	{
		if (fullScreen)
			_props.put("FullScreen", "true");
		else
			_props.put("FullScreen", "false");		
	}
	public static boolean isFullScreen()
	{
		String result = _props.getProperty("FullScreen");
		if(result == null)
		{
			result = "false";
		}
		return result.equals("true");			
	}
	
	/**
	 * Fixed resolution. getResolution returns this same instance, so changing it affects every
	 * caller.
	 */
	private final static Dimension resolution = new Dimension(800,600);
	
	public static final Dimension getResolution() 
	{
		return resolution;
	}
	
	/**
	 * Should the numbers be displayed in the visualizer?
	 */
	public static boolean getShowNumbers()
	{
		String result = _props.getProperty("ShowNumbers");
		if (result == null)
			result = "false";
		return result.equals("true");
	}
	public static void setShowNumbers(boolean showNumbers)
	{
		if (showNumbers)
			_props.put("ShowNumbers", "true");
		else
			_props.put("ShowNumbers", "false");
	}
	
	public static String getGameReportDirectory()
	{
		// Falls back to user.dir when the stored path is missing or is not a directory, and stores
		// that fallback.
		String result = _props.getProperty("GameReportDirectory", System.getProperty("user.dir"));
		File file = new File(result);
		if (!file.exists() || !file.isDirectory()) {
			result = System.getProperty("user.dir");
		}
		setGameReportDirectory(result);
		return result;
	}
	public static void setGameReportDirectory(String dir)
	{
		_props.put("GameReportDirectory", dir);
	}
	
	public static String getTeamReportDirectory()
	{
		String result = _props.getProperty("TeamReportDirectory", System.getProperty("user.dir"));
		File file = new File(result);
		if (!file.exists() || !file.isDirectory()) {
			result = System.getProperty("user.dir");
		}
		setTeamReportDirectory(result);
		return result;
	}
	public static void setTeamReportDirectory(String dir)
	{
		_props.put("TeamReportDirectory", dir);
	}
	public static void setVisualizatorSpeed(String speed)
	{
		// The valid range is 1 to 10; non-numeric or out-of-range input stores 5.
		int aux = GameTools.getIntFromString(speed);
		if(aux<1 || aux >10)
			aux = 5;
		_props.put("VisualizatorSpeed", new StringBuffer().append(aux).toString());
	}
	public static int getVisualizatorSpeed()
	{		
		int speed = GameTools.getIntFromString(_props.getProperty("VisualizatorSpeed","5"));
		if(speed <1 || speed >10)
			speed = 5;
		return speed;
	}
	public static void setCommentsAfter(boolean commentsAfter)
	{
		if(commentsAfter)
			_props.put("CommentsAfter", "true");
		else
			_props.put("CommentsAfter", "false");
		
	}
	public static boolean getCommentsAfter()
	{
		String result = _props.getProperty("CommentsAfter");
		// Unlike the other flags, this one defaults to true.
		if (result == null)
			result = "true";
		return result.equals("true");
	}
}
