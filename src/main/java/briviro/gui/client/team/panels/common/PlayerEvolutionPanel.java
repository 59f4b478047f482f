/*
 * Shows a player's season-by-season attribute history in a scrolled table. The constructor builds
 * the model and table once. setPlayer only hands the player to the model, whose change event makes
 * the table reload.
 */
package briviro.gui.client.team.panels.common;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import lefebvre.tools.graphics.table.EnhancedTable;

import briviro.xml.XmlPlayerKnownBasicIF;

/** Display the evolution of the player over the seasons
 */
public class PlayerEvolutionPanel extends JPanel {
    
    public PlayerEvolutionPanel() {
	initLayout();
    }
    
    public void setPlayer(XmlPlayerKnownBasicIF player) {
	_evolutionTableModel.setPlayer(player);
    }
    
    private void initLayout() {
	GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
	setLayout(gridbag);

        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(5, 5, 5, 5);

        // The rows are a 15-pixel top strut, then glue, table and glue side by side, then a bottom
        // glue with weighty 100 that keeps everything at the top.
        Component strut = Box.createVerticalStrut(15);
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.weightx = 100.0f;
        gridbag.setConstraints(strut, c);
        add(strut);
	
	Component glue = Box.createGlue();
	c.gridwidth = 1;
	c.weightx = 50;
	gridbag.setConstraints(glue, c);
	add(glue);

	_evolutionTableModel = new PlayerEvolutionTableModel();
	// The scroll pane inherits weightx 50 from the glue before it. The left glue, the table and
	// the right glue therefore split the spare width equally.
	EnhancedTable table = new PlayerEvolutionTable(_evolutionTableModel);
	JScrollPane spane = new JScrollPane(table);
	gridbag.setConstraints(spane, c);
	add(spane);
	
	glue = Box.createGlue();
	c.gridwidth = GridBagConstraints.REMAINDER;
	c.weightx = 50;
	gridbag.setConstraints(glue, c);
	add(glue);
	
        glue = Box.createGlue();
        c.gridwidth = GridBagConstraints.REMAINDER;
	c.weightx = 100;
	c.weighty = 100;
        gridbag.setConstraints(glue, c);
        add(glue);
    }

    /* data */

    private PlayerEvolutionTableModel _evolutionTableModel = null;
}
