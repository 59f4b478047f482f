/*
 * Shows a modal confirmation asking whether to delete a quarter tactic from the library, or, when
 * no tactic is given, a notice with only an OK button. showDeleteTacticDialog stores the library
 * kind and opens the dialog; because it is modal, that call returns only once a button or the
 * close box hides it. Confirming builds the tactic's filename from the stored kind and the tactic
 * name, deletes that file, and on success clears the tactic's name.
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
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.orders.tactic.QuarterTactic;

/**
 * Delete tactic dialog.
 *
 * A dialog allowing to delete the current tactic from the library.
 */
public class DeleteTacticDialog extends TacticLibraryDialog
    implements ActionListener {

    /**
     * Stays null in the empty dialog, as does _mainButton, which that dialog never creates.
     */
    private QuarterTactic _tactic;
    private JButton _mainButton;
    private JButton _cancelButton;
    private JLabel _label;

    // If an empty dialog is requested:
    protected DeleteTacticDialog(JFrame parent) {

        // Modal, so setVisible(true) blocks the caller until the dialog is hidden.
        _dialog = new JDialog(parent, true);

        // Closing the window only hides it, the same as Cancel, and leaves the tactic untouched.
        _dialog.addWindowListener(new WindowAdapter() {

                public void windowClosing(WindowEvent e) {
                    _dialog.setVisible(false);
                }
            });

        _dialog.setTitle(UbClient.LOCALES.getString("tactic.TacticLibrary"));

        JPanel main = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        main.setLayout(gridbag);
        c.insets = new Insets(5, 5, 5, 5);
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.CENTER;
        c.weightx = 0.0D;
        c.weighty = 0.0D;

        _label = new JLabel(
            UbClient.LOCALES.getString("tactic.noSelectedTactic"));
        c.gridwidth = 1;
        c.gridx = 0;
        c.gridy = 0;
        gridbag.setConstraints(_label,c);
        main.add(_label);

        // In this variant the OK button is held in _cancelButton, so pressing it just hides the
        // dialog.
        _cancelButton=
            new JButton(UbClient.LOCALES.getString("OK"));
        _cancelButton.addActionListener(this);
        c.gridx = 0;
        c.gridy = 1;
        gridbag.setConstraints(_cancelButton, c);
        main.add(_cancelButton);

        _dialog.setContentPane(main);

        int width = 250;
        int height = 100;
        _dialog.setSize(width, height);

        _dialog.setResizable(false);

        Dimension screenSize =
            Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the dialog: on a 1920 by 1080 screen, a 250 by 100 dialog sits at (835, 490).
        _dialog.setLocation(screenSize.width/2 - width/2,
                            screenSize.height/2 - height/2);
    }

    // If a non empty dialog is requested:
    protected DeleteTacticDialog(JFrame parent, QuarterTactic tactic) {

        _tactic = tactic;
        _dialog = new JDialog(parent, true);

        _dialog.addWindowListener(new WindowAdapter() {

                public void windowClosing(WindowEvent e) {
                    _dialog.setVisible(false);
                }
            });

        _dialog.setTitle(UbClient.LOCALES.getString("tactic.TacticLibrary"));

        JPanel main = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        main.setLayout(gridbag);
        c.insets = new Insets(5, 5, 5, 5);
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.CENTER;
        c.weightx = 0.0D;
        c.weighty = 0.0D;

        // The question joins the localized delete text, the tactic name and the library text,
        // ending in " ?"; the label spans both button columns.
        _label = new JLabel(
            new StringBuffer().append(UbClient.LOCALES.getString("tactic.Delete")).append(" ").append(_tactic.getTacticName()).append(" ").append(UbClient.LOCALES.getString("tactic.FromLibrary")).append(" ?").toString());
        c.gridwidth = 2;
        c.gridx = 0;
        c.gridy = 0;
        gridbag.setConstraints(_label,c);
        main.add(_label);

        _mainButton=
            new JButton(UbClient.LOCALES.getString("tactic.Delete"));
        _mainButton.setToolTipText(UbClient.LOCALES.getString("tactic.DeleteTacticToolTip"));
        _mainButton.addActionListener(this);
        c.gridx = 0;
        c.gridy = 1;
        // Width goes back to 1 so the two buttons share the row beneath the label.
        c.gridwidth = 1;
        gridbag.setConstraints(_mainButton, c);
        main.add(_mainButton);

        _cancelButton=
            new JButton(UbClient.LOCALES.getString("Cancel"));
        _cancelButton.addActionListener(this);
        c.gridx = 1;
        gridbag.setConstraints(_cancelButton, c);
        main.add(_cancelButton);

        _dialog.setContentPane(main);

        // Wider than the empty variant so the label can hold the tactic name.
        int width = 350;
        int height = 100;
        _dialog.setSize(width, height);

        _dialog.setResizable(false);

        Dimension screenSize =
            Toolkit.getDefaultToolkit().getScreenSize();
        _dialog.setLocation(screenSize.width/2 - width/2,
                            screenSize.height/2 - height/2);
    }

    protected void showDeleteTacticDialog(int kind)
    {
        // _kind must be set here before any click, since actionPerformed builds the filename from
        // it.
        _kind = kind;
        _dialog.setVisible(true);
    }

    /* 
     * (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     * @param e ActionEvent
     */
    public void actionPerformed(ActionEvent e) {

        // In the empty dialog _mainButton is null, so this test fails and only the OK button, held
        // in _cancelButton, can match.
        if(e.getSource().equals(_mainButton))
        {
            // The filename must be computed before the tactic name is cleared below, because it is
            // built from that name. The tables are rebuilt from disk first, as in
            // RenameTacticDialog.
            initHashtables();
            String filename =
                TacticLibraryDialog.getTacticFilename(_kind, _tactic.getTacticName());
            File file = new File(filename);
            // Counts as removed if the delete succeeded or no file is left at that path, e.g. it
            // was already gone; if the file still exists after a failed delete, the name is kept.
            boolean removed = file.delete() || !file.exists();

            if (removed) {
                _tactic.setTacticName("");
            }
            // The dialog closes in both cases, with no message on failure.
            _dialog.setVisible(false);
        }
        else if(e.getSource().equals(_cancelButton))
        {
            _dialog.setVisible(false);
        }
    }
}
