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
import java.io.IOException;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.orders.tactic.QuarterTactic;

/**
 * Dialog that loads a saved tactic of the chosen kind from the tactics directory into the current
 * quarter tactic. Only the formation part is read; the players in place are kept.
 */
public class LoadTacticDialog extends TacticLibraryDialog implements
        ActionListener {

    private Properties _orderConstants;
    private QuarterTactic _tactic;

    private JLabel _label;
    private JComboBox _nameCombo;
    private JButton _mainButton;
    private JButton _cancelButton;

    protected LoadTacticDialog(JFrame parent,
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
        _nameCombo = new JComboBox();
        _nameCombo.setPreferredSize(size);
        c.gridwidth = GridBagConstraints.REMAINDER;
        gridbag.setConstraints(_nameCombo, c);
        main.add(_nameCombo);

        _mainButton = new JButton(UbClient.LOCALES.getString("Load"));
        _mainButton.setToolTipText(UbClient.LOCALES
                .getString("tactic.LoadTacticToolTip"));
        _mainButton.addActionListener(this);
        c.gridwidth = 1;
        gridbag.setConstraints(_mainButton, c);
        main.add(_mainButton);

        _cancelButton = new JButton(UbClient.LOCALES.getString("Cancel"));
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

    // fill the comboBox with the saved tactics of the asked kind, sorted by name
    private void fillNameCombo(int kind) {
        // The tables are rebuilt from disk on every fill, so the combo lists the files present
        // now.
        initHashtables();
        _nameCombo.removeAllItems();

        Hashtable table;
        if (kind == ATTACKING_KIND) {
            table = ATTACK_TABLE;
        } else {
            table = DEFEND_TABLE;
        }
        Vector vecSort = new Vector(table.keySet());
        Collections.sort(vecSort);
        for (int i = 0; i < vecSort.size(); i++) {
            _nameCombo.addItem(vecSort.get(i));
        }
        // With no saved tactic of this kind there is nothing to load.
        _mainButton.setEnabled(_nameCombo.getItemCount() > 0);
    }

    /**
     * Modal: this returns only after the dialog is hidden.
     */
    protected void showLoadTacticDialog(int kind) {
        _kind = kind;
        fillNameCombo(kind);

        // shows the dialog
        _dialog.setVisible(true);
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource().equals(_mainButton)) {
            String name = _nameCombo.getSelectedItem().toString();
            String filename = getTacticFilename(_kind, name);
            Properties propTactic = new Properties();
            try {
                FileInputStream in = new FileInputStream(filename);
                try {
                    propTactic.load(in);
                } finally {
                    in.close();
                }
                // Library files hold a formation only (no quarter keys), as SaveTacticDialog
                // writes them.
                _tactic.load(propTactic, _orderConstants, false);
                _tactic.setTacticName(name);
            } catch (IOException ex) {
            }
            // The dialog closes even if reading the file failed; the tactic is then unchanged.
            _dialog.setVisible(false);
        } else {
            _dialog.setVisible(false);
        }
    }

}
