/*
 * A modal dialog that saves the current quarter tactic as a properties file in the tactics
 * library. showSaveTacticDialog labels the buttons and fills an editable combo with the sorted
 * names of saved tactics of the chosen kind, reloading the shared library tables from disk first.
 * On Save, the chosen or typed name goes into the tactic and its properties. getAvailableFilename
 * then either reuses the file that already holds that name or picks the first unused numbered file
 * for the kind.
 */
package briviro.gui.client.team.panels.tactic;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import lefebvre.tools.graphics.NameComboBox;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.orders.tactic.QuarterTactic;

public class SaveTacticDialog extends TacticLibraryDialog implements
        ActionListener {

    /**
     * Passed on to QuarterTactic.write when the tactic is turned into properties.
     */
    private Properties _orderConstants;
    private QuarterTactic _tactic;
    
    private JLabel _label;
    private NameComboBox _nameCombo;
    private JButton _mainButton;
    private JButton _cancelButton;

    protected SaveTacticDialog(JFrame parent, 
            Properties orderConstants,
            QuarterTactic tactic) {

        // initializes the dialog
        _dialog = new JDialog(parent, true);
        _dialog.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                 _dialog.setVisible(false);
            }
        });

        // set title
        _dialog.setTitle(UbClient.LOCALES.getString("tactic.TacticLibrary"));

        // Initialize the different components including a gridbaglayout
        JPanel main = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        main.setLayout(gridbag);

        c.insets = new Insets(5, 5, 5, 5);
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.CENTER;
        c.weightx = 0.0;
        c.weighty = 0.0;

        _label = new JLabel(UbClient.LOCALES.getString("tactic.TacticName")
                + " :");
        c.gridwidth = 1;
        gridbag.setConstraints(_label, c);
        main.add(_label);

        Dimension size = new Dimension(180, 20);
        _nameCombo = new NameComboBox();
        _nameCombo.setPreferredSize(size);
        c.gridwidth = GridBagConstraints.REMAINDER;
        gridbag.setConstraints(_nameCombo, c);
        main.add(_nameCombo);
        
        // Both button texts start empty; showSaveTacticDialog sets them before the dialog is
        // shown.
        _mainButton = new JButton("");
        _mainButton.addActionListener(this);
        c.gridwidth = 1;
        gridbag.setConstraints(_mainButton, c);
        main.add(_mainButton);

        _cancelButton = new JButton("");
        _cancelButton.addActionListener(this);
        c.gridwidth = GridBagConstraints.REMAINDER;
        gridbag.setConstraints(_cancelButton, c);
        main.add(_cancelButton);

        // modifies the main panel
        _dialog.setContentPane(main);

        // set size and position
        int width = 350;
        int height = 100;
        _dialog.setSize(width, height);
        _dialog.setResizable(false);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        _dialog.setLocation(screenSize.width / 2 - width / 2, screenSize.height
                / 2 - height / 2);
        
        _orderConstants = orderConstants;
        _tactic = tactic;
    }

    // fill the comboBox with the asked type of tactics
    protected void fillNameCombo(int kind) {
    	
    	// The tables are reloaded from disk on each call, so the list shows files added or renamed
    	// since the last call.
    	initHashtables();
        _nameCombo.removeAllItems();

        Hashtable table;	
        // Any kind other than ATTACKING_KIND lists the defending tactics.
        if (kind == ATTACKING_KIND) {
            table = ATTACK_TABLE;
        } else {
            table = DEFEND_TABLE;
        }

        try {
            Iterator it = table.keySet().iterator();
            Vector vecSort = new Vector(table.keySet());
            
            // The names are sorted with HASHTABLE_COMPARATOR before they are added, so the combo
            // shows them in case-sensitive alphabetical order.
            Collections.sort(vecSort, HASHTABLE_COMPARATOR);
            
            it = vecSort.iterator();
            while (it.hasNext()){
        	String element = (String)it.next();
        	_nameCombo.addItem(element);
            }
        } catch (Exception e) {
        }
    }

    protected int showSaveTacticDialog(int kind) {
        // set names and labels
        int result = 1;
            // _kind must be set before the dialog opens, because the save handler picks the file
            // name by it.
            _kind = kind;
            _mainButton.setText(UbClient.LOCALES.getString("Save"));
            _mainButton.setToolTipText(UbClient.LOCALES
                    .getString("tactic.SaveTacticToolTip"));
            _cancelButton.setText(UbClient.LOCALES.getString("Cancel"));
            // The combo is editable, so the user can type a new name as well as choose an existing
            // one.
            _nameCombo.setEditable(true);
            fillNameCombo(kind);

        // shows the dialog
        _dialog.setVisible(true);
        // Returns the fixed value 1 once the modal dialog has been hidden.
        return result;
    }

    private static String getAvailableFilename(int kind, String tactic) {
        String result = getTacticFilename(kind, tactic);
        // if the tactic already exist
        if (result != null) return result;
        
        String start;
        Hashtable table;
        if (kind == ATTACKING_KIND) {
            start = "off";
            table = ATTACK_TABLE;
        } else {
            start = "def";
            table = DEFEND_TABLE;
        } 
        int number = 1;
        // For example, with tactics/off1.tac and tactics/off2.tac already in the table, a new
        // attacking tactic gets tactics/off3.tac; if off1 is missing from the table, it is used
        // first.
        String filename = "tactics/" + start + number + ".tac";
        while (table.containsValue(filename)) {
            number++;
            filename = "tactics/" + start + number + ".tac";
        } 
        // Adding the new name to the table means a second save under the same name reuses this
        // file instead of taking another number.
        table.put(tactic, filename);
        return filename;    	
    }

    public void actionPerformed(ActionEvent e) {           
        if (e.getSource().equals(_mainButton)) {
            // With no selected or typed item, nothing is saved and the dialog stays open.
            Object selected = _nameCombo.getSelectedItem();
            if (selected == null) return;
            String name = selected.toString();
            // The tactic takes the chosen name before it is written, and TACTICNAME is also put
            // explicitly so initHashtables can list the file under that name.
            _tactic.setTacticName(name);
            Properties propTactic = new Properties();
            _tactic.write(propTactic, _orderConstants,false);
            propTactic.put("TACTICNAME", name);
            // Saving under a name that already exists overwrites that tactic's file.
            String filename = getAvailableFilename(_kind, name); 
            try {
                FileOutputStream out = new FileOutputStream(filename);
                try {
                    propTactic.store(out, "Tactic " + name);
                } finally {
                    out.close();
                }
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(_dialog, UbClient.LOCALES.getString("tactic.SaveError"),
                    UbClient.LOCALES.getString("Error"), JOptionPane.ERROR_MESSAGE);
            }
            // The dialog closes even if writing the file failed, once the error is shown.
            _dialog.setVisible(false);
        } else {
           // Cancel, or any other source, only hides the dialog.
           _dialog.setVisible(false);
        }
    }

    // compares items by their string form
    private static Comparator HASHTABLE_COMPARATOR = new Comparator() {
        // Compares the items with String.compareTo on their toString forms, so uppercase names
        // sort before lowercase ones; for example, "Zone" comes before "attack".
        public int compare(Object item1, Object item2) {
            return item1.toString().compareTo(item2.toString());
        } };
	
}
