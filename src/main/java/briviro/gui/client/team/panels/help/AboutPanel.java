package briviro.gui.client.team.panels.help;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JTextArea;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.panels.TeamActionPanel;

/**
 * The panel that displays the about pane
 */
public class AboutPanel extends TeamActionPanel {

	/** The ID of this panel */
	public static final String ID  = "AboutPanel";
	
    /**
     * Created on the first getInstance call for a main panel and reused by later calls with
     * it.
     */
    private static AboutPanel _instance = null;

    /**
     * Single instance
     */
    public static final AboutPanel getInstance(TeamMainPanel mainPanel, TeamActionPanel lastPane){
    	
    	// already have it?
    	if (_instance != null && _instance._mainPanel == mainPanel){
    		
    		// set last pane. If this panel is re-activated, hitting back
    		// will send you here
    		_instance._lastPane = lastPane;
    	}
    	else{
    		_instance = new AboutPanel(mainPanel, lastPane);
    	}
    	
    	return _instance;
    } 
	
	/**
	 * init the gui
	 */
	private AboutPanel(TeamMainPanel mainPanel, TeamActionPanel lastPane){
		super(mainPanel, lastPane);
		
		// init the gui
		initLayout();
	}

	/**
	 * Inits the layout
	 * 
	 */
	private void initLayout(){
		
		// The gridbag manager
		GridBagLayout gridbag = new GridBagLayout();
		// The constraints object
		GridBagConstraints c = new GridBagConstraints();
		// set the layout
		setLayout(gridbag);
		
		// fill by default
		c.fill = GridBagConstraints.BOTH;
		// Each component fills the rest of its row, so the title and the text stack vertically.
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 1.0;
        
		// create the title panel
		TeamActionPanel.createTitlePanel(
			this,							// the panel to embed into
			UbClient.LOCALES.getString("team.About"), 	// The text to display
			gridbag,						// gridbag to create it in
			c								// gridbag constraints
		);
		
		JTextArea area = new JTextArea();
		JLabel label = new JLabel();
		
		area.setText(UbClient.ABOUT);
		area.setLineWrap(true);
		area.setWrapStyleWord(true);
		area.setEnabled(false);
		// Not opaque, so the panel background shows through as it would behind a label.
		area.setOpaque(false);
		// The area is disabled so it cannot be edited, and takes the label's color and font so its
		// text does not look greyed out.
		area.setDisabledTextColor(label.getForeground());
		area.setFont(label.getFont());
		
		// set constraints
		c.weighty = 1.0;
		// Only the text area has weighty 1.0, so it takes the spare height, inside a 100-pixel
		// margin on every side.
		c.insets = new Insets(100, 100, 100, 100);
		
		// add the text area
		gridbag.setConstraints(area, c);
		add(area);
	}	
}
