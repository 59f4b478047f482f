/*
 * A modal dialog that renames a saved tactic. It finds the tactic's file by its current name in
 * the library tables, rewrites the TACTICNAME property in that file, and then renames the
 * QuarterTactic in memory. One constructor builds a message-only dialog with a single button; the
 * other builds a name field with Rename and Cancel buttons. showRenameTacticDialog sets the tactic
 * kind before the dialog opens, because the rename looks the file up under that kind.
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
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.orders.tactic.QuarterTactic;

public class RenameTacticDialog extends TacticLibraryDialog implements
        ActionListener {

    /**
     * The tactic being renamed; the message-only constructor leaves it null and has no rename
     * button that would use it.
     */
    private QuarterTactic _tactic;

    private JTextField _nameTextField;

    private JButton _mainButton;

    private JButton _cancelButton;

    private JLabel _label;

    /**
     * Builds the dialog shown when no tactic is selected: a message and one OK button. The button
     * is stored as the cancel button, so pressing it only hides the dialog.
     */
    protected RenameTacticDialog(JFrame parent) {

        // initializes the dialog
        _dialog = new JDialog(parent, true);
        // Closing the window only hides the dialog, so the same object can be shown again.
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

        // Set constraints for all components
        c.insets = new Insets(5, 5, 5, 5);
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.CENTER;
        c.weightx = 0.0;
        c.weighty = 0.0;

        _label = new JLabel(UbClient.LOCALES.getString("tactic.noSelectedTactic"));
        c.gridwidth = 1;
        c.gridx = 0;
        c.gridy = 0;
        gridbag.setConstraints(_label, c);
        main.add(_label);

        _cancelButton = new JButton(UbClient.LOCALES.getString("OK"));
        _cancelButton.addActionListener(this);
        c.gridx = 0;
        c.gridy = 1;
        gridbag.setConstraints(_cancelButton, c);
        main.add(_cancelButton);

        // modifies the main panel
        _dialog.setContentPane(main);

        // set size and position
        int width = 250;
        int height = 100;
        _dialog.setSize(width, height);
        _dialog.setResizable(false);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the dialog on the screen; for example, a width of 250 on a 1920-wide screen
        // gives x = 960 - 125 = 835.
        _dialog.setLocation(screenSize.width / 2 - width / 2, screenSize.height
                / 2 - height / 2);
    }

    protected RenameTacticDialog(JFrame parent, QuarterTactic tactic) {

        _tactic = tactic;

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

        // Set constraints for all components
        c.insets = new Insets(5, 5, 5, 5);
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.CENTER;
        c.weightx = 0.0;
        c.weighty = 0.0;

        _label = new JLabel(UbClient.LOCALES.getString("tactic.TacticName")
                + " :");
        c.gridwidth = 1;
        c.gridx = 0;
        c.gridy = 0;
        gridbag.setConstraints(_label, c);
        main.add(_label);

        // The field starts with the current name, so the user can edit it instead of typing it
        // again.
        _nameTextField = new JTextField(_tactic.getTacticName());
        _nameTextField.setColumns(17);
        _nameTextField.setEditable(true);
        c.gridx = 1;
        gridbag.setConstraints(_nameTextField, c);
        main.add(_nameTextField);

        _mainButton = new JButton(UbClient.LOCALES.getString("Rename"));
        _mainButton.setToolTipText(UbClient.LOCALES
                .getString("tactic.RenameTacticToolTip"));
        _mainButton.addActionListener(this);
        c.gridx = 0;
        c.gridy = 1;
        gridbag.setConstraints(_mainButton, c);
        main.add(_mainButton);

        _cancelButton = new JButton(UbClient.LOCALES.getString("Cancel"));
        _cancelButton.addActionListener(this);
        c.gridx = 1;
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
    }

    /**
     * _kind chooses the attacking or defending table for the file lookup in actionPerformed;
     * setVisible blocks until the modal dialog is hidden.
     */
    protected void showRenameTacticDialog(int kind) {
        _kind = kind;
        // shows the dialog
        _dialog.setVisible(true);
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource().equals(_mainButton)) {
            Properties propTactic = new Properties();
            String oldName = _tactic.getTacticName();
            String newName = _nameTextField.getText();
            // The tables are rebuilt from disk, so the old name is found even before any Save or
            // Load, and after an earlier rename.
            initHashtables();
            // The file is looked up under the name the tactic has before the rename.
            String filename = getTacticFilename(_kind, oldName);
            try {
                FileInputStream tacticFileIn = new FileInputStream(filename);
                try {
                    // The whole file is read first, so every other property is kept when the file
                    // is written back with only TACTICNAME replaced.
                    propTactic.load(tacticFileIn);
                } finally {
                    tacticFileIn.close();
                }
                propTactic.setProperty("TACTICNAME", newName);
                FileOutputStream tacticFileOut = new FileOutputStream(filename);
                try {
                    tacticFileOut.flush();
                    propTactic.store(tacticFileOut, "Tactic " + newName);
                } finally {
                    tacticFileOut.close();
                }
                // The in-memory name changes only after the write returns without an IOException;
                // on an IOException the dialog stays open and the tactic keeps its old name.
                _tactic.setTacticName(newName);

                _dialog.setVisible(false);
            } catch (IOException ex) {
            }
        }

        else if (e.getSource().equals(_cancelButton)) {
            _dialog.setVisible(false);
        }
    }

}
