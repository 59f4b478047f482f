/*
 * Loads the client's localized text bundles, about text, country list and optional debug trace
 * into public static fields, then images, and finally builds the main frame. The frame is built
 * last in init() because its constructor reads the localized title and the icon. Every load error
 * prints a message to standard error and ends the process with status 1, so the client never runs
 * with missing resources.
 */
package briviro.gui.client;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import lefebvre.tools.trace.Trace;

import briviro.gui.Application;
import briviro.gui.ClientConfiguration;

public class UbClient extends Application{
    
    // Resources
    public static ResourceBundle COMMENTS;
    public static ResourceBundle EVENTS;
    public static ResourceBundle WOUNDS;
    public static ResourceBundle AREAZONES;
    public static String ABOUT;
    /**
     * Holds the kept lines of country.dat as Strings, in file order.
     */
    public static Vector COUNTRIES;
    /**
     * Stays null unless debug mode is configured; see loadDebug.
     */
    public static Trace DEBUG;
    
    public UbClient() throws Exception{
        super();
	}	
    /**
     * Order matters: ImageLoader.loadImages must run before UbClientFrame is constructed, since
     * the frame's constructor asks ImageLoader for its icon.
     */
    protected void init(){
        loadComments();
        loadEvents();
        loadWounds();
        loadAreaZones();
        loadAbout();
        loadCountries();
        loadDebug();
        ImageLoader.loadImages();
        FRAME = new UbClientFrame(getGraphicsConfiguration());
    }
    protected void loadLocales(){
        try{    
            // Fills the inherited LOCALES bundle. The frame title and the Back and Exit action
            // labels are read from it.
            LOCALES = ResourceBundle.getBundle("resources.UbClient", Locale.getDefault());
        }
        catch(MissingResourceException mre){
            System.err.println("resources/UbClient.properties not found");
            System.exit(1);
        }
	}
    private static void loadComments(){
        try{    
            // getBundle with the default locale picks the most specific matching file, for example
            // Comments_fr.properties, and falls back to the base file.
            COMMENTS = ResourceBundle.getBundle("resources.Comments", Locale.getDefault());
        }
        catch(MissingResourceException mre){
            System.err.println("resources/Comments.properties not found");
            System.exit(1);
        }
	}
    private static void loadAreaZones(){
        try{    
            AREAZONES = ResourceBundle.getBundle("resources.AreaZones", Locale.getDefault());
        }
        catch(MissingResourceException mre){
            System.err.println("resources/AreaZones.properties not found");
            System.exit(1);
        }
	}
    private static void loadEvents(){
        try{    
            EVENTS = ResourceBundle.getBundle("resources.Events", Locale.getDefault());
        }
        catch(MissingResourceException mre){
            System.err.println("resources/Events.properties not found");
            System.exit(1);
        }
	}
    private static void loadWounds(){
        try{    
            WOUNDS = ResourceBundle.getBundle("resources.Wounds", Locale.getDefault());
        }
        catch(MissingResourceException mre){
            System.err.println("resources/Wounds.properties not found");
            System.exit(1);
        }
	}
    private static void loadAbout(){
        try{
            ResourceBundle rb = ResourceBundle.getBundle("resources.About", Locale.getDefault());
            // Only the "about" key is kept. A missing key raises the same MissingResourceException
            // and also ends the process.
            ABOUT = rb.getString("about");
        }
        catch(MissingResourceException mre){
            System.err.println("resources/About.properties not found");
            System.exit(1);
        }
	}
    private void loadCountries(){
        COUNTRIES = new Vector();
        try{
            // A missing resource gives a null stream, and the exception that follows when it is
            // wrapped is caught below as "not found".
            InputStream file = ClassLoader.getSystemResourceAsStream("resources/country.dat");
            BufferedReader buffer = new BufferedReader(new InputStreamReader(file));
            while(buffer.ready()){
                String line = buffer.readLine();
                // Lines that start with '#' or a space are dropped. For example, "# list" and "
                // note" are skipped, while "Chile" is kept.
                if(!line.startsWith("#") && !line.startsWith(" "))
                    COUNTRIES.addElement(line.substring(0, line.length()));
            }
            file.close();
        }
        catch(Exception e){
            System.err.println("resources/country.dat not found");
            System.exit(1);
        }
    }
    private static void loadDebug(){
        // With debug off, no trace file is created and DEBUG stays null.
        if(ClientConfiguration.isDebug()){
            DEBUG = new Trace(new File("debug.txt"), true);
            // A blank line and then a banner carrying the same version string that getVersionTitle
            // inserts.
            DEBUG.println("");
            DEBUG.println("-----------UbClient 1.702-----------");
        }
    }
    /**
     * Only the first '%' is replaced, e.g. "BriviRo %" becomes "BriviRo 1.702". Keep this
     * version in step with the one written to the debug trace.
     */
    public static final String getVersionTitle(String title){
        String res = title;
        // indexOf returns -1 when there is no '%', and then the title is returned unchanged.
        int index = res.indexOf("%");
        if(index>-1)
            res = res.substring(0, index) + "1.702" + res.substring(index+1);
        return res;
    }
    public static void main(String[] argv) throws Exception{
	    // main only constructs the application object.
	    new UbClient();
	}
}
