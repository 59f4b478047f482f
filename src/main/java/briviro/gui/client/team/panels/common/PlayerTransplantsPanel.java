/*
 * Swing panel that shows one player's transplants for a chosen body part and lets the user queue,
 * cancel or withdraw one pending transplant order per player through a TransplantOrdersIF. A combo
 * of localized body-part names drives the body image, the table model and the cell renderer, which
 * all receive the same localization index. The table selection then drives refreshButtons, which
 * decides whether Add, Cancel or Remove is enabled. Add and Remove fill a shared actions panel
 * with a confirmation form whose OK issues the order and whose Cancel closes it. A pending order
 * is read back as a list of transplant code, localization and row index, and the same
 * localization-and-row match decides both the Cancel button and the italic cell in the renderer.
 * setPlayer must run before the buttons or forms are used, since they read the player's code.
 */
package briviro.gui.client.team.panels.common;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import lefebvre.tools.graphics.table.EnhancedTable;

import briviro.GameConstants;
import briviro.gui.client.UbClient;
import briviro.gui.client.team.orders.TransplantOrdersIF;
import briviro.xml.XmlPlayerBasicIF;
import briviro.xml.XmlPlayerTransplantIF;
import briviro.xml.ZipXmlReport;
import briviro.xml.transplants.XmlTransplantIF;
import briviro.xml.transplants.XmlTransplantsIF;

/**
 * Acts as the ActionListener for the body-part combo, the three table buttons and the OK and
 * Cancel buttons of both action forms; actionPerformed tells them apart by event source.
 */
public class PlayerTransplantsPanel extends JPanel implements ActionListener {

    /**
     * Player currently shown; null until setPlayer is called, and read by refreshButtons, both
     * action forms and actionPerformed.
     */
    private XmlPlayerBasicIF _player;
    /**
     * Catalogue of available transplants, filtered by localization to fill the transplant combo
     * and looked up by code to reselect a pending order.
     */
    private XmlTransplantsIF _transplants;
    /**
     * Null once the report's day is 11 or later; a null value keeps every button disabled in
     * refreshButtons and turns off italics in the renderer.
     */
    private TransplantOrdersIF _orders;

    private JLabel _humanityLabel;
    private JComboBox<String> _bodyPartCombo;
    private PlayerBodyPanel _bodyImgPanel;

    private JButton _addButton;
    private JButton _removeButton;
    private JButton _cancelButton;

    private PlayerTransplantsTableModel _transplantsTableModel;
    private PlayerTransplantsTableCellRenderer _transplantsTableRenderer;
    private EnhancedTable _transplantsTable;
    /**
     * Shared container for the add and remove forms; it is emptied and refilled each time a form
     * is shown, and emptied by hideActionsPanel.
     */
    private JPanel _actionsPanel;
    private GridBagLayout _actionsGridBag;
    /**
     * Reused by both forms: insets and anchor set once in buildActionsPanel carry over, so each
     * add must set gridwidth, fill and weightx itself.
     */
    private GridBagConstraints _actionsConstraints;
    /**
     * Created on the first Add and then reused; its items are rebuilt for the current body part
     * each time the add form opens.
     */
    private TransplantsListComboBox _transplantsCombo;
    private JLabel _actionsLabel1, _actionsLabel2;
    /**
     * The add and remove forms have separate OK buttons so actionPerformed can tell a new
     * transplant from a removal; the Cancel button is shared.
     */
    private JButton _actionsOKBtn,_actionsOKBtnRemove, _actionsCnlBtn;

    /**
     * The current day is read from the report once, so whether orders are allowed is fixed for the
     * panel's whole life.
     */
    public PlayerTransplantsPanel(ZipXmlReport report, TransplantOrdersIF orders, XmlTransplantsIF transplants) {
        _transplants = transplants;

        // from day 11 on, no transplant order can be issued any more
        if (report.getGeneral().getCurrentDay() >= 11)
            _orders = null;
            else {
                _orders = orders;
            }
        
        // Must run after _orders and _transplants are set, because the table model and renderer
        // are built from them inside initLayout.
        initLayout();
    }

    public void setPlayer(XmlPlayerBasicIF basicPlayer) {
        _player = basicPlayer;

        // The model, renderer and body image each keep their own reference to the player, so all
        // three must be updated together.
        _transplantsTableModel.setPlayer(basicPlayer);
        _transplantsTableRenderer.setPlayer(basicPlayer);

        _bodyImgPanel.setPlayer(basicPlayer);

        // Resets the body-part combo to its empty last entry; the combo's action event reaches
        // actionPerformed, which sets localization -1 on the image, model and renderer.
        _bodyPartCombo.setSelectedIndex(_bodyPartCombo.getItemCount() - 1);

        refreshButtons();
    }

    /**
     * Wraps the single content panel so it fills this component with a 5-pixel margin on every
     * side.
     */
    private void initLayout() {
        // le layout principal
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        this.setLayout(gridbag);

        // le panel general
        c.gridwidth = GridBagConstraints.REMAINDER; // end row
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(5, 5, 5, 5);
        c.weightx = 100;
        JPanel pane = buildTransplantsPanel();
        c.weighty = 100;
        gridbag.setConstraints(pane, c);
        this.add(pane);
    }

    /**
     * Stacks the body-part selector, with no vertical weight, above the image-and-table area,
     * which takes all extra height.
     */
    private JPanel buildTransplantsPanel() {
        // le pannel principal
        JPanel pane = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        pane.setLayout(gridbag);

        c.gridwidth = GridBagConstraints.REMAINDER; // end row
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(5, 5, 5, 5);
        c.weightx = 100;

        // le pannel du haut
        JPanel subpane = buildTransplantsUpperPanel();
        c.weighty = 0;
        gridbag.setConstraints(subpane, c);
        pane.add(subpane);
        // le pannel principal ie l'image tableaux
        subpane = buildTransplantsMainPanel();
        c.weighty = 100;
        gridbag.setConstraints(subpane, c);
        pane.add(subpane);

        return pane;
    }

    /**
     * Fournit le pannel du haut contenant la combo des parties du corps
     * 
     * @return
     */
    private JPanel buildTransplantsUpperPanel() {
        JPanel pane = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        pane.setLayout(gridbag);

        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(5, 5, 5, 5);

        Component glue = Box.createGlue();

        // glue
        c.gridwidth = 1;
        c.weightx = 50;
        gridbag.setConstraints(glue, c);
        pane.add(glue);

        // La combo de selection des parties du corps
        buildBodyPartComboBox();
        // The combo reuses the first glue's constraints, so it also gets weightx 50 and fill BOTH;
        // extra width is shared across glue, combo and glue, keeping the combo centred.
        gridbag.setConstraints(_bodyPartCombo, c);
        pane.add(_bodyPartCombo);

        // glue
        glue = Box.createGlue();
        c.gridwidth = GridBagConstraints.REMAINDER; // end row
        c.weightx = 50;
        gridbag.setConstraints(glue, c);
        pane.add(glue);

        return pane;
    }

    /**
     * Adds one localized label per entry of GameConstants.PLAYER_LOCALIZATION_PLACES using keys
     * player.Localization0, player.Localization1 and so on, so a combo index equals the
     * localization index used by the model, renderer and catalogue.
     */
    private void buildBodyPartComboBox() {
        _bodyPartCombo = new JComboBox<String>();

        for (int i = 0; i < GameConstants.PLAYER_LOCALIZATION_PLACES.length; i++) {
            _bodyPartCombo.addItem(UbClient.LOCALES.getString(new StringBuffer("player.Localization").append(i).toString()));
        }
        // empty last entry: no body part selected
        _bodyPartCombo.addItem("");
        // The listener is attached only after this selection, so building the combo sends no event
        // into actionPerformed while the image, table and buttons do not exist yet.
        _bodyPartCombo.setSelectedIndex(_bodyPartCombo.getItemCount() - 1);

        _bodyPartCombo.addActionListener(this);
    }

    /**
     * Lays out the image, a fixed 30-pixel gap and the table column in one row; only the table
     * column takes extra width.
     */
    private JPanel buildTransplantsMainPanel() {
        // le panel principal
        JPanel pane = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        pane.setLayout(gridbag);

        c.gridwidth = 1;
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(5, 5, 5, 5);

        c.weighty = 100;

        // l'image
        JPanel subpane = buildImagePanel();
        c.weightx = 0;
        gridbag.setConstraints(subpane, c);
        pane.add(subpane);

        // struts
        Component strut = Box.createHorizontalStrut(30);
        c.weightx = 0;
        gridbag.setConstraints(strut, c);
        pane.add(strut);

        // les tableaux
        subpane = buildRightPanel();
        c.weightx = 100;
        gridbag.setConstraints(subpane, c);
        pane.add(subpane);

        return pane;
    }

    /**
     * Le pannel contenant l'image du corps du joueur
     * 
     * @return
     */
    private JPanel buildImagePanel() {
        JPanel pane = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        pane.setLayout(gridbag);

        c.anchor = GridBagConstraints.CENTER;
        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(10, 40, 10, 20);

        // Fill NONE with a CENTER anchor keeps the body image at its preferred size, centred in
        // its cell.
        _bodyImgPanel = new PlayerBodyPanel();
        _bodyImgPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));

        gridbag.setConstraints(_bodyImgPanel, c);
        pane.add(_bodyImgPanel);

        return pane;
    }

    /**
     * Le pannel contenant les transplants imposés + ceux que l'ont peut prendre
     * 
     * @return
     */
    private JPanel buildRightPanel() {
        // le panel principal
        JPanel pane = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        pane.setLayout(gridbag);

        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(5, 5, 5, 5);

        c.gridwidth = GridBagConstraints.REMAINDER;
        c.weightx = 100;
        c.weighty = 0;
        // struts
        Component strut = Box.createVerticalStrut(10);
        gridbag.setConstraints(strut, c);
        pane.add(strut);

        // le tableaux
        JPanel subpane = buildTransplantsTablePanel();
        gridbag.setConstraints(subpane, c);
        pane.add(subpane);

        // struts
        strut = Box.createVerticalStrut(10);
        gridbag.setConstraints(strut, c);
        pane.add(strut);

        // actions
        buildActionsPanel();
        gridbag.setConstraints(_actionsPanel, c);
        pane.add(_actionsPanel);

        //glue pour remplir le defi
        Component glue = Box.createGlue();
        // The trailing glue takes all vertical weight, so the table and actions stay packed at the
        // top.
        c.weighty = 100;
        gridbag.setConstraints(glue, c);
        pane.add(glue);

        return pane;
    }

    /** Le table enchainee de transplants */
    private JPanel buildTransplantsTablePanel() {
        /*
         * Construction de panel principal
         */
        JPanel pane = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        pane.setLayout(gridbag);

        c.insets = new Insets(5, 5, 5, 5); // top, left, bottom, right

        /*
         * Struts
         */
        Component strut = Box.createHorizontalStrut(1);
        // Columns 0 and 6 hold 1-pixel struts spanning three rows with weightx 100 each, so extra
        // width is split between them and the table and buttons stay centred in columns 1 to 5.
        c.gridx = 0;
        c.gridy = 0;
        c.gridheight = 3;
        c.weightx = 100;
        gridbag.setConstraints(strut, c);
        pane.add(strut);

        /*
         * Construction de la table
         */
        _transplantsTableModel = new PlayerTransplantsTableModel(_transplants, _orders);
        _transplantsTable = new EnhancedTable(_transplantsTableModel);

        _transplantsTableRenderer = new PlayerTransplantsTableCellRenderer(_orders);
        _transplantsTable.setDefaultRenderer(String.class, _transplantsTableRenderer);

        // Any selection change, including clearing it, recomputes the three buttons.
        _transplantsTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                refreshButtons();
            }
        });

        _transplantsTable.setMinimumLines(2);
        _transplantsTable.setMaximumLines(2);

        JScrollPane spane = new JScrollPane(_transplantsTable);
        c.gridx = 1;
        c.gridy = 0;
        c.gridheight = 1;
        c.gridwidth = 5;
        c.weightx = 0;
        c.weighty = 0;
        // Fill NONE and zero weights keep the scroll pane at its preferred size instead of
        // stretching it.
        c.fill = GridBagConstraints.NONE;
        gridbag.setConstraints(spane, c);
        pane.add(spane);

        /*
         * Struts
         */
        strut = Box.createHorizontalStrut(1);
        c.gridx = 6;
        c.gridy = 0;
        c.gridheight = 3;
        c.weightx = 100;
        gridbag.setConstraints(strut, c);
        pane.add(strut);

        /*
         * Struts
         */
        strut = Box.createVerticalStrut(10);
        c.gridx = 1;
        c.gridy = 1;
        c.gridwidth = 5;
        c.weightx = 0;
        gridbag.setConstraints(strut, c);
        pane.add(strut);

        /*
         * Boutons
         */
        // Add
        _addButton = new JButton(UbClient.LOCALES.getString("Add"));
        // All three buttons start disabled; refreshButtons is the only other place that changes
        // their enabled state.
        _addButton.setEnabled(false);
        _addButton.addActionListener(this);
        // Row 2 holds Add, Cancel and Remove in columns 1, 3 and 5, with 10-pixel struts in
        // columns 2 and 4.
        c.gridx = 1;
        c.gridy = 2;
        c.gridheight = 1;
        c.gridwidth = 1;
        c.weightx = 0.5;
        c.weighty = 0;
        c.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(_addButton, c);
        pane.add(_addButton);

        // Struts
        strut = Box.createHorizontalStrut(10);
        c.gridx = 2;
        c.gridy = 2;
        c.gridheight = 1;
        c.weightx = 1;
        gridbag.setConstraints(strut, c);
        pane.add(strut);

        // Cancel
        _cancelButton = new JButton(UbClient.LOCALES.getString("Cancel"));
        _cancelButton.setEnabled(false);
        _cancelButton.addActionListener(this);
        c.gridx = 3;
        c.gridy = 2;
        c.weightx = 0.5;
        gridbag.setConstraints(_cancelButton, c);
        pane.add(_cancelButton);

        // Struts
        strut = Box.createHorizontalStrut(10);
        c.gridx = 4;
        c.gridy = 2;
        c.gridheight = 1;
        c.weightx = 1;
        gridbag.setConstraints(strut, c);
        pane.add(strut);

        // Remove
        _removeButton = new JButton(UbClient.LOCALES.getString("Remove"));
        _removeButton.setEnabled(false);
        _removeButton.addActionListener(this);
        c.gridx = 5;
        c.gridy = 2;
        c.weightx = 0.5;
        c.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(_removeButton, c);
        pane.add(_removeButton);

        return pane;
    }

    /**
     * Enables the Add, Cancel and Remove buttons according to the selected row and the issued order
     */
    private void refreshButtons() {
        // Example: with orders open, a row selected and no pending order, Add is enabled, plus
        // Remove if the row holds a transplant; with a pending order at localization 2, row 1,
        // selecting row 1 while body part 2 is shown enables only Cancel.
        boolean addEnabled = false;
        boolean cancelEnabled = false;
        boolean removeEnabled = false;

        // -1 when no row is selected, which leaves all three buttons disabled.
        int selected = _transplantsTable.getSelectedRow();
        if (this._orders != null && selected >= 0) {
            // The list holds the transplant code at 0, the localization at 1 and the row index at
            // 2; null when the player has no pending order, which is the only case that allows
            // Add.
            ArrayList order = _orders.getTransplantOrderForPlayer(_player.getCode());
            addEnabled = order == null;

            // Cancel and Remove are considered only when the table model reports a transplant in
            // the selected row; an empty row can at most get Add.
            if (_transplantsTableModel.getTransplantAtRow(selected) != null) {
                if (order != null) {
                    int localization = ((Integer) order.get(1)).intValue();
                    int index = ((Integer) order.get(2)).intValue();
                    // The order must target both the shown body part and the selected row, the
                    // same test the renderer uses to italicize that row's second column.
                    if (localization == _bodyPartCombo.getSelectedIndex() && selected == index) {
                        cancelEnabled = true;
                    }
                }
                else {
                    removeEnabled = true;
                }
            }
        }
        _addButton.setEnabled(addEnabled);
        _cancelButton.setEnabled(cancelEnabled);
        _removeButton.setEnabled(removeEnabled);
    }

    /**
     * Initialise les objets utiles a l'affichage du pannel d'actions
     */
    private void buildActionsPanel() {
        // Object
        _actionsPanel = new JPanel();
        _actionsGridBag = new GridBagLayout();
        _actionsConstraints = new GridBagConstraints();
        // Layout
        _actionsPanel.setLayout(_actionsGridBag);
        _actionsConstraints.insets = new Insets(2, 2, 2, 2); // top, left, bottom, rigth
        // These insets and the WEST anchor persist for every form added later, since the forms
        // change only gridwidth, fill and weightx.
        _actionsConstraints.anchor = GridBagConstraints.WEST;
    }

    /**
     * Cache le pannel d'actions
     */
    private void hideActionsPanel() {
        // Dropping the border as well leaves no visible frame around the empty panel; revalidate
        // lets the layout shrink it.
        _actionsPanel.removeAll();
        _actionsPanel.setBorder(null);
        _actionsPanel.revalidate();
    }

    /**
     * Affiche le pannel d'action des transplants
     */
    private void displayTransplantActionPanel() {
        // Clears whichever form was shown before; the combo, labels and buttons are created once
        // and re-added each time.
        _actionsPanel.removeAll();

        if (_transplantsCombo == null) {
            _transplantsCombo = new TransplantsListComboBox();
            // Changing the chosen transplant refreshes the price and recovery labels.
            _transplantsCombo.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent event) {
                    refreshActionsLabel();
                }
            });
        }
        if (_actionsLabel1 == null) {
            _actionsLabel1 = new JLabel(" ");
        }
        if (_actionsLabel2 == null) {
            _actionsLabel2 = new JLabel(" ");
        }
        if (_actionsOKBtn == null) {
            _actionsOKBtn = new JButton(UbClient.LOCALES.getString("OK"));
            _actionsOKBtn.addActionListener(this);
        }
        if (_actionsCnlBtn == null) {
            _actionsCnlBtn = new JButton(UbClient.LOCALES.getString("Cancel"));
            _actionsCnlBtn.addActionListener(this);
        }
        // Rebuilt on each opening because the selected body part may have changed since the form
        // was last shown.
        refreshTransplantsCombo();

        /*
         * Mise en forme du pannel
         */
        _actionsPanel.setBorder(UIManager.getBorder("ScrollPane.border"));
        // Combo
        _actionsConstraints.fill = GridBagConstraints.NONE;
        _actionsConstraints.gridwidth = 1;
        _actionsConstraints.weightx = 100;
        _actionsGridBag.setConstraints(_transplantsCombo, _actionsConstraints);
        _actionsPanel.add(_transplantsCombo);
        // OK
        _actionsOKBtn.setEnabled(true);
        _actionsConstraints.gridwidth = GridBagConstraints.REMAINDER; // end row
        _actionsConstraints.fill = GridBagConstraints.BOTH;
        _actionsConstraints.weightx = 0;
        _actionsGridBag.setConstraints(_actionsOKBtn, _actionsConstraints);
        _actionsPanel.add(_actionsOKBtn);
        // 1st label
        _actionsConstraints.gridwidth = GridBagConstraints.REMAINDER; // end row
        _actionsConstraints.fill = GridBagConstraints.NONE;
        _actionsConstraints.weightx = 100;
        _actionsGridBag.setConstraints(_actionsLabel1, _actionsConstraints);
        _actionsPanel.add(_actionsLabel1);
        // 2nd label
        _actionsConstraints.gridwidth = 1;
        _actionsConstraints.fill = GridBagConstraints.NONE;
        _actionsConstraints.weightx = 100;
        _actionsGridBag.setConstraints(_actionsLabel2, _actionsConstraints);
        _actionsPanel.add(_actionsLabel2);
        // Cancel
        _actionsConstraints.gridwidth = GridBagConstraints.REMAINDER; // end row
        _actionsConstraints.fill = GridBagConstraints.BOTH;
        _actionsConstraints.weightx = 0;
        _actionsGridBag.setConstraints(_actionsCnlBtn, _actionsConstraints);
        _actionsPanel.add(_actionsCnlBtn);

        // Fills the cost labels from the current selection first; the checks below may then
        // overwrite them with a reason and disable OK.
        refreshActionsLabel();
        /*
         * Ajustement du pannel
         */
        if (_player.getWounds() > 0) {
            _actionsLabel1.setText(UbClient.LOCALES.getString("player.TransplantImpossible"));
            _actionsLabel2.setText(UbClient.LOCALES.getString("player.PlayerNotAvailable"));
            _actionsOKBtn.setEnabled(false);
        }
        if (_transplantsCombo.getItemCount() == 0) {
            _actionsLabel1.setText(UbClient.LOCALES.getString("player.TransplantImpossible"));
            _actionsLabel2.setText(UbClient.LOCALES.getString("player.NoTransplantKnown"));
            _actionsOKBtn.setEnabled(false);
        }

        // Pre-selection de l'elem precedemment choisi
        ArrayList order = _orders.getTransplantOrderForPlayer(_player.getCode());
        if (order != null) {
            String code = (String) order.get(0);
            XmlTransplantIF transplant = _transplants.getXmlTransplantByCode(code);
            _transplantsCombo.setSelectedItem(transplant);
        }
        _actionsPanel.revalidate();
    }

    /**
     * Affiche le pannel d'action de retrait d'un transplants    
     */
    private void displayRemoveTransplantActionPanel() {
        // Clears the add form if it was shown; both forms share the same container, labels and
        // Cancel button.
        _actionsPanel.removeAll();

        /*
         * Création des éléments d'affichage
         */
        // btn OK
        if (_actionsOKBtnRemove == null) {
            _actionsOKBtnRemove = new JButton(UbClient.LOCALES.getString("OK"));
            _actionsOKBtnRemove.addActionListener(this);
        }
        // btn Cancel
        if (_actionsCnlBtn == null) {
            _actionsCnlBtn = new JButton(UbClient.LOCALES.getString("Cancel"));
            _actionsCnlBtn.addActionListener(this);
        }
        // 1st label
        if (_actionsLabel1 == null) {
            _actionsLabel1 = new JLabel(" ");
        }
        // 2nd label
        if (_actionsLabel2 == null) {
            _actionsLabel2 = new JLabel(" ");
        }

        /*
         * Mise en forme du pannel
         */
        _actionsPanel.setBorder(UIManager.getBorder("ScrollPane.border"));
        
        // Affichage du transplant selectionné
        int selected = _transplantsTable.getSelectedRow();
        int localization = _bodyPartCombo.getSelectedIndex();
        // The selected row and body-part index pick the player's installed transplant whose name
        // is shown; Remove is enabled only when the table model reports a transplant at that row.
        XmlPlayerTransplantIF transplant = _player.getXmlPlayerTransplantByLocalization(localization, selected);
        JLabel label = new JLabel();
        label.setText(new StringBuffer(String.valueOf(UbClient.LOCALES.getString("Retire"))).append(" ").append(transplant.getName()).toString());
        _actionsConstraints.fill = GridBagConstraints.NONE;
        _actionsConstraints.gridwidth = 1;
        _actionsConstraints.weightx = 100;
        _actionsGridBag.setConstraints(label, _actionsConstraints);
        _actionsPanel.add(label);

        // OK
        _actionsOKBtnRemove.setEnabled(true);
        _actionsConstraints.gridwidth = GridBagConstraints.REMAINDER; // end row
        _actionsConstraints.fill = GridBagConstraints.BOTH;
        _actionsConstraints.weightx = 0;
        _actionsGridBag.setConstraints(_actionsOKBtnRemove, _actionsConstraints);
        _actionsPanel.add(_actionsOKBtnRemove);
        
        // 1st label
        _actionsLabel1.setText(UbClient.LOCALES.getString("transplant.retirementCost"));
        _actionsConstraints.gridwidth = GridBagConstraints.REMAINDER; // end row
        _actionsConstraints.fill = GridBagConstraints.NONE;
        _actionsConstraints.weightx = 100;
        _actionsGridBag.setConstraints(_actionsLabel1, _actionsConstraints);
        _actionsPanel.add(_actionsLabel1);

        // 2nd label
        _actionsLabel2.setText(UbClient.LOCALES.getString("transplant.retirementChirurgy"));
        _actionsConstraints.gridwidth = 1;
        _actionsConstraints.fill = GridBagConstraints.NONE;
        _actionsConstraints.weightx = 100;
        _actionsGridBag.setConstraints(_actionsLabel2, _actionsConstraints);
        _actionsPanel.add(_actionsLabel2);
        
        // Cancel
        _actionsConstraints.gridwidth = GridBagConstraints.REMAINDER; // end row
        _actionsConstraints.fill = GridBagConstraints.BOTH;
        _actionsConstraints.weightx = 0;
        _actionsGridBag.setConstraints(_actionsCnlBtn, _actionsConstraints);
        _actionsPanel.add(_actionsCnlBtn);
        _actionsPanel.revalidate();
    }

    /**
     * Mets a jour le label d'info sur les couts d'un transplant
     */
    private void refreshActionsLabel() {
        // The transplant combo's listener may fire while the add form is being built, so nothing
        // happens until the combo and both labels exist.
        if (_transplantsCombo == null || _actionsLabel1 == null || _actionsLabel2 == null) {
            // rien a faire
            return;
        }
        XmlTransplantIF transplant = (XmlTransplantIF) _transplantsCombo.getSelectedItem();
        // A null selection, as with an empty combo, leaves the labels unchanged; otherwise a price
        // of 500 gives the localized cost text, a space, 500, a space and the localized currency
        // word, and recovery is shown the same way in weeks.
        if (transplant != null) {
            _actionsLabel1.setText(new StringBuffer(String.valueOf(UbClient.LOCALES.getString("player.TransplantCosts"))).append(" ").append(transplant.getPrice()).append(" ")
                    .append(UbClient.LOCALES.getString("currency")).toString());
            _actionsLabel2.setText(new StringBuffer(String.valueOf(UbClient.LOCALES.getString("player.TransplantDuration"))).append(" ").append(transplant.getRecovery()).append(" ")
                    .append(UbClient.LOCALES.getString("weeks")).toString());
        }
    }

    /**
     * Regenere les éléments du combo des transplants
     */
    private void refreshTransplantsCombo() {
        _transplantsCombo.removeAllItems();
        // Keeps only catalogue entries whose localization equals the selected combo index; for
        // example, with body part 2 selected, only transplants reporting localization 2 are
        // listed.
        for (int i = 0; i < _transplants.getNumberOfTransplants(); i++) {
            XmlTransplantIF transplant = _transplants.getXmlTransplant(i);
            if (transplant.getLocalization() == _bodyPartCombo.getSelectedIndex()) {
                _transplantsCombo.addItem(transplant);
            }
        }
        //Active / Desactive le combo suivant le nombre d'éléments
        _transplantsCombo.setEnabled(_transplantsCombo.getItemCount() > 0);
    }

    /**
     * Handles all ActionEvents from all components
     */
    public void actionPerformed(ActionEvent e) {
        // Indices below the number of places are real body parts; the empty last entry maps to -1
        // for the image, model and renderer.
        if (e.getSource().equals(_bodyPartCombo)) {
            int index = _bodyPartCombo.getSelectedIndex();
            if (index < GameConstants.PLAYER_LOCALIZATION_PLACES.length) {
                _bodyImgPanel.setLocalizationSelected(index);
                _transplantsTableModel.setLocalization(index);
                _transplantsTableRenderer.setLocalization(index);
            }
            else {
                // combo=""
                _bodyImgPanel.setLocalizationSelected(-1);
                _transplantsTableModel.setLocalization(-1);
                _transplantsTableRenderer.setLocalization(-1);
            }

        }

        // Each of these independent checks compares against one component, so a single event
        // triggers at most one of them.
        if (_addButton.equals(e.getSource())) { // issue a transplant order
            displayTransplantActionPanel();
        }
        if (_removeButton.equals(e.getSource())) { // remove an existing transplant
            displayRemoveTransplantActionPanel();
        }
        if (_cancelButton.equals((e.getSource()))) { // cancel the issued transplant order
            // Clears the pending order, so Add becomes available again once refreshButtons runs.
            _orders.cancelTransplantOrder(_player.getCode());
            refreshButtons();
        }
        if (e.getSource().equals(_actionsOKBtn)) {
            XmlTransplantIF transplant = (XmlTransplantIF) _transplantsCombo.getSelectedItem();
            int index = _transplantsTable.getSelectedRow();
            // Issues the order with the transplant's own localization and the selected table row;
            // refreshButtons and the renderer later read these values back from the order list.
            _orders.issueTransplantOrder(_player.getCode(), transplant.getCode(), transplant.getLocalization(), index);
            hideActionsPanel();
            refreshButtons();
        }
        if (e.getSource().equals(_actionsOKBtnRemove)) {
            int index = _transplantsTable.getSelectedRow();
            int localization = _bodyPartCombo.getSelectedIndex();
            // A removal is recorded as an ordinary order whose transplant code is NONE, on the
            // shown body part and the selected row; it fills the player's order slot, so Add is
            // disabled afterwards.
            _orders.issueTransplantOrder(_player.getCode(), "NONE", localization, index);
            hideActionsPanel();
            refreshButtons();
        }
        if (e.getSource().equals(_actionsCnlBtn)) {

            // Closing either form also cancels any pending order of the player, whether it came
            // from Add or Remove.
            ArrayList order = _orders.getTransplantOrderForPlayer(_player.getCode());
            if (order != null) {
                _orders.cancelTransplantOrder(_player.getCode());
            }
            hideActionsPanel();
        }
    }
}
