/*
 * The shared base for the tactic library dialogs. It holds the modal dialog, the tactic kind, and
 * two static tables, rebuilt from the tactics folder by initHashtables, that map each tactic name
 * to its file path.
 */
package briviro.gui.client.team.panels.tactic;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Properties;

import javax.swing.JDialog;

class TacticLibraryDialog {

    protected static final int ATTACKING_KIND = 1;

    protected static final int DEFENDING_KIND = 2;

    // tables that map the name of each tactic to the path of its file
    protected static Hashtable ATTACK_TABLE;
    protected static Hashtable DEFEND_TABLE;
    
    protected JDialog _dialog;

    protected int _kind;
    
    protected TacticLibraryDialog() {
    }

    /**
     * Returns null for a name that is not in the table. initHashtables must have run first, since
     * both tables start out null. Any kind other than ATTACKING_KIND uses the defending table.
     */
    protected static String getTacticFilename(int kind, String tactic) {
    	Hashtable table;
    	if (kind == ATTACKING_KIND) {
    		table = ATTACK_TABLE;
    	} else {
    		table = DEFEND_TABLE;
    	}
    	String filename = (String)table.get(tactic);
    	return filename;
    }
	
    // reads the tactic files and maps each tactic name to its file
    protected static void initHashtables(){
    	ATTACK_TABLE = new Hashtable();
    	DEFEND_TABLE = new Hashtable();
    	try {
    		// Files whose names start with "off" or "def", in any case, go to the attacking or
    		// defending table. Other files, and files whose TACTICNAME can't be read, are skipped.
    		// If the folder can't be listed, the caught NullPointerException leaves both tables
    		// empty. When two files carry the same tactic name, the one read last wins.
    		File [] files = (new File("tactics")).listFiles();
            for (int i=0;i<files.length;i++){
            	String filename = files[i].getName().toLowerCase();
            	Hashtable dest = null;
            	if (filename.startsWith("off"))
                	dest = ATTACK_TABLE;
            	else{
            		if (filename.startsWith("def"))
            			dest = DEFEND_TABLE;
            	}
            	if (dest != null){
                    Properties props = new Properties();
                    try {
                    	FileInputStream myfile = new FileInputStream(files[i]);
                    	try {
                    		props.load(myfile);
                    	} finally {
                    		myfile.close();
                    	}
                    }catch(IOException e){}	
                    String tactic = props.getProperty("TACTICNAME");
                    if (tactic != null)
                        dest.put(tactic, "tactics/" + filename);
            	}
            }
    	} catch (NullPointerException e){}
    }
}
