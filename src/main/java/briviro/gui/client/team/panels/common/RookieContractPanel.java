/*
 * Swing panel that lets the user queue or withdraw two orders for one trained rookie: a contract
 * offer and a dismissal. setPlayer records the player and redraws both titled sections; each
 * redraw empties its section and then adds a button, a form, a summary or a notice, chosen from
 * the rookie center's remaining count and the orders pending in the MiscOrdersIF. actionPerformed
 * handles every button click, issues or cancels orders, and redraws the affected sections. Issuing
 * a signing withdraws any pending dismissal and issuing a dismissal withdraws any pending signing,
 * so these handlers keep at most one of the two orders pending for a player. setPlayer must run
 * before any click is handled, since the handlers read the player's code.
 */
package briviro.gui.client.team.panels.common;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import lefebvre.tools.graphics.IntegerTextField;

import briviro.GameTools;
import briviro.gui.client.UbClient;
import briviro.gui.client.graphics.ContractDurationComboBox;
import briviro.gui.client.team.orders.MiscOrdersIF;
import briviro.gui.graphics.UbComponentsFactory;
import briviro.xml.XmlPlayerBasicIF;
import briviro.xml.rookieCenter.XmlRookieCenterIF;
import briviro.xml.rookieCenter.XmlTrainedRookieIF;

/**
 * Registered as the ActionListener of all six buttons, which actionPerformed tells apart by event
 * source.
 */
public class RookieContractPanel extends JPanel implements ActionListener {
    /**
     * Order store read to decide what each section shows and written by the click handlers;
     * updateFiringPanel leaves the dismissal section empty when it is null.
     */
    private MiscOrdersIF _orders;
    /**
     * Source of the trained-rookie record whose remaining count decides whether signing and
     * dismissal are offered.
     */
    private XmlRookieCenterIF _center;
    /**
     * Set only by setPlayer, so it is null until that first call.
     */
    private XmlPlayerBasicIF _player;

    private JLabel _retirementLabel;
    private JLabel _contractSalaryLabel;
    private JLabel _contractDurationLabel;

    private JPanel _firingPanel;
    private GridBagLayout _firingGridbag;
    /**
     * One constraints object shared by every dismissal view; since values left by an earlier call
     * persist, each view resets every field it relies on before placing components.
     */
    private GridBagConstraints _firingConstraints;
    private JButton _firingButton;
    private JLabel _firingLabel;
    private JLabel _firingImpossibleLabel;
    private JButton _fireOkButton;
    private JButton _fireCancelButton;

    private JPanel _contractPanel;
    private GridBagLayout _contractGridbag;
    /**
     * Shared the same way as the dismissal constraints; its insets are set once when the section
     * is built and again by showSignContract.
     */
    private GridBagConstraints _contractConstraints;
    private JButton _signButton;
    /**
     * Replaced by a new field each time showSignContract runs, so the salary read on OK always
     * comes from the form currently on screen.
     */
    private IntegerTextField _salaryField;
    private ContractDurationComboBox _durationCombo;
    private JButton _signOkButton;
    private JButton _signCancelButton;
    /**
     * Serves both as the salary caption in the offer form and as the summary line of a pending
     * offer; whichever view is shown last overwrites its text.
     */
    private JLabel _signLabel1;
    private JLabel _signLabel2;
    private JLabel _signLabel3;


    /**
     * Builds the whole component tree at once; both sections stay empty until setPlayer fills
     * them.
     */
    public RookieContractPanel(MiscOrdersIF orders, XmlRookieCenterIF rc) {
      _orders = orders;
      _center = rc;
      initLayout();
    }

    /**
     * The contract section is redrawn first, then the dismissal section.
     */
    public void setPlayer(XmlPlayerBasicIF player) {
      _player = player;
      updateContractPanel();
      updateFiringPanel();
    }

    /**
     * Stacks four full-width rows in a single column: a 15-pixel strut, the contract section, the
     * dismissal section and a glue.
     */
    private void initLayout() {
      GridBagLayout gridbag = new GridBagLayout();
      GridBagConstraints c = new GridBagConstraints();
      setLayout(gridbag);

      c.fill = GridBagConstraints.BOTH;
      c.insets = new Insets(5, 5, 5, 5);

      c.weightx = 0.0;

      Component strut = Box.createVerticalStrut(15);
      c.gridwidth = GridBagConstraints.REMAINDER;
      c.weightx = 100.0;
      c.weighty = 0.0;
      gridbag.setConstraints(strut, c);
      add(strut);

      // ajout du panneau de signature
      _contractPanel = buildContractSubPane();
      c.gridwidth = GridBagConstraints.REMAINDER;
      c.weightx = 100.0;
      c.weighty = 0.0;
      gridbag.setConstraints(_contractPanel, c);
      add(_contractPanel);

      // ajout du panneau de firing
      _firingPanel = buildFiringSubPane();
      c.gridwidth = GridBagConstraints.REMAINDER;
      c.weightx = 100.0;
      c.weighty = 0.0;
      gridbag.setConstraints(_firingPanel, c);
      add(_firingPanel);

      Component glue = Box.createGlue();
      c.gridwidth = GridBagConstraints.REMAINDER;
      c.weightx = 100.0;
      // Only the glue has a nonzero weighty, so spare height goes to it and the two sections stay
      // packed at the top instead of stretching.
      c.weighty = 100.0;
      gridbag.setConstraints(glue, c);
      add(glue);
    }

    /**
     * Creates the titled contract section and every control it can show, and wires its three
     * buttons to this listener, but adds none of them; the show methods place them later.
     */
    private JPanel buildContractSubPane() {
      JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("player.Sign"));

      _contractGridbag = new GridBagLayout();
      _contractConstraints = new GridBagConstraints();
      pane.setLayout(_contractGridbag);

      _contractConstraints.insets = new Insets(5, 5, 5, 5);

      _signButton = new JButton(UbClient.LOCALES.getString("player.Sign"));
      _signButton.addActionListener(this);

      _salaryField = new IntegerTextField();
      _durationCombo = new ContractDurationComboBox();
      _signLabel1 = new JLabel();
      _signLabel2 = new JLabel();
      _signLabel3 = new JLabel();
      _signOkButton = new JButton(UbClient.LOCALES.getString("OK"));
      _signOkButton.addActionListener(this);
      _signCancelButton = new JButton(UbClient.LOCALES.getString("Cancel"));
      _signCancelButton.addActionListener(this);


      return pane;
    }

    /**
     * Picks one of three contract views from the rookie record. If no record is found, the section
     * stays empty. Remaining at 0 or below shows the pending offer when the order store has one,
     * and an enabled Sign button otherwise. A positive remaining shows a greyed Sign button. For
     * example, remaining 3 gives the disabled button, and remaining 0 with no offer gives the
     * active one.
     */
    private void updateContractPanel() {
      _contractPanel.removeAll();
      XmlTrainedRookieIF rookie = _center.getXmlTrainedRookieByCode(_player.getCode());
      if (rookie != null) {
        // si la recrue n'est pas en formation
        if (rookie.getRemaining() <= 0) {
          // il y a une demande de signature active
          if (_orders.getRookieSigningInfo(_player.getCode()) != null) {
            showSigningInfo();
          }
          else {
            showSignButton(true);
          }
        }
        // la signature est impossible
        else {
          showSignButton(false);
        }
      }

      // Needed after removeAll so the layout is recomputed, including the empty case where no show
      // method ran.
      _contractPanel.revalidate();
    }

    /**
     * Places the lone Sign button in a single cell spanning the full width; fill NONE keeps it at
     * its preferred size, centered.
     */
    private void showSignButton(boolean enabled) {
      _contractPanel.removeAll();
      _signButton.setEnabled(enabled);
      _contractConstraints.gridx = 0;
      _contractConstraints.gridy = 0;
      _contractConstraints.gridwidth = GridBagConstraints.REMAINDER;
      _contractConstraints.gridheight = 1;
      _contractConstraints.weightx = 100.0;
      _contractConstraints.weighty = 0.0;
      _contractConstraints.fill = GridBagConstraints.NONE;
      _contractConstraints.anchor = GridBagConstraints.CENTER;
      _contractGridbag.setConstraints(_signButton, _contractConstraints);
      _contractPanel.add(_signButton);

      _contractPanel.revalidate();
    }

    /**
     * Builds the offer form on two rows. Row 0 holds glue, salary caption, salary field,
     * currency-per-week caption, glue, duration caption, duration combo and glue in columns 0 to
     * 7. Row 1 puts OK under the salary field (column 2) and Cancel under the duration caption
     * (column 5). OK starts disabled until refreshOfferButton accepts a salary.
     */
    private void showSignContract() {
      _contractPanel.removeAll();

      // premier espace
      _contractConstraints.gridx = 0;
      _contractConstraints.gridy = 0;
      _contractConstraints.gridwidth = 1;
      _contractConstraints.gridheight = 1;
      _contractConstraints.weightx = 0.0;
      _contractConstraints.weighty = 0.0;
      _contractConstraints.fill = GridBagConstraints.BOTH;
      _contractConstraints.gridwidth = 1;
      _contractConstraints.insets = new Insets(5, 5, 5, 5);

      Component glue = Box.createGlue();
      // The three glues weigh 33 each and every other cell weighs 0, so spare width is split
      // evenly among the gaps and the controls keep their preferred size.
      _contractConstraints.weightx = 33;
      _contractConstraints.gridx = 0;
      _contractConstraints.gridy = 0;
      _contractGridbag.setConstraints(glue, _contractConstraints);
      _contractPanel.add(glue);

      // salaire

      _signLabel1.setText(UbClient.LOCALES.getString("auctions.Salary"));
      _contractConstraints.weightx = 0.0;
      _contractConstraints.gridx = 1;
      _contractConstraints.gridy = 0;
      _contractGridbag.setConstraints(_signLabel1, _contractConstraints);
      _contractPanel.add(_signLabel1);

      // A fresh field starts empty, and its listener re-evaluates the OK button on every
      // insertion, removal or attribute change.
      _salaryField = new IntegerTextField();
      _salaryField.setColumns(5);
      _salaryField.getDocument()
          .addDocumentListener(
                new DocumentListener() {
                  public void insertUpdate(DocumentEvent e) { 
                    refreshOfferButton();
                  }
                  public void removeUpdate(DocumentEvent e) {
                    refreshOfferButton();
                  }
                  public void changedUpdate(DocumentEvent e) {
                    refreshOfferButton();
                  }
                }
              );

      _contractConstraints.gridx = 2;
      _contractGridbag.setConstraints(_salaryField, _contractConstraints);
      _contractPanel.add(_salaryField);

      String txt = new StringBuffer()
          .append(UbClient.LOCALES.getString("currency"))
          .append(" / ").append(UbClient.LOCALES.getString("week")).toString();
      _signLabel2.setText(txt);
      _contractConstraints.weightx = 0.0;
      _contractConstraints.gridx = 3;
      _contractGridbag.setConstraints(_signLabel2, _contractConstraints);
      _contractPanel.add(_signLabel2);

      // deuxieme espace
      glue = Box.createGlue();
      _contractConstraints.weightx = 33;
      _contractConstraints.gridx = 4;
      _contractConstraints.gridy = 0;
      _contractGridbag.setConstraints(glue, _contractConstraints);
      _contractPanel.add(glue);

      // duree
      _signLabel3.setText(UbClient.LOCALES.getString("auctions.Duration"));
      _contractConstraints.weightx = 0.0;
      _contractConstraints.gridx = 5;
      _contractConstraints.gridy = 0;
      _contractGridbag.setConstraints(_signLabel3, _contractConstraints);
      _contractPanel.add(_signLabel3);

      _contractConstraints.gridx = 6;
      _contractGridbag.setConstraints(_durationCombo, _contractConstraints);
      _contractPanel.add(_durationCombo);

      // troisieme espace
      glue = Box.createGlue();
      _contractConstraints.weightx = 33;
      _contractConstraints.gridx = 7;
      _contractConstraints.gridy = 0;
      _contractGridbag.setConstraints(glue, _contractConstraints);
      _contractPanel.add(glue);

      // boutons envoi / annulation
      _signOkButton.setEnabled(false);
      _contractConstraints.weightx = 0;
      _contractConstraints.gridx = 2;
      _contractConstraints.gridy = 1;
      // The buttons use fill NONE to keep their preferred size; fill is set back to BOTH below
      // because the constraints object is shared with the other views.
      _contractConstraints.fill = GridBagConstraints.NONE;
      _contractConstraints.anchor = GridBagConstraints.CENTER;
      _contractGridbag.setConstraints(_signOkButton, _contractConstraints);
      _contractPanel.add(_signOkButton);

      _contractConstraints.weightx = 0;
      _contractConstraints.gridx = 5;
      _contractConstraints.gridy = 1;
      _contractConstraints.fill = GridBagConstraints.NONE;
      _contractConstraints.anchor = GridBagConstraints.CENTER;
      _contractGridbag.setConstraints(_signCancelButton, _contractConstraints);
      _contractPanel.add(_signCancelButton);

      // annulation des changements
      _contractConstraints.fill = GridBagConstraints.BOTH;

      _contractPanel.revalidate();
    }

    /**
     * Enables OK only when the parsed salary lies in the inclusive range 500 to 20000. For
     * example, 500 and 20000 enable it, while 499 and 20001 disable it. The duration plays no part
     * in this check.
     */
    private void refreshOfferButton() {
      boolean offer = false;
      int salaryVal = GameTools.getIntFromString(_salaryField.getText());

      if (salaryVal >= 500 && salaryVal <= 20000) {
        offer = true;
      }

      _signOkButton.setEnabled(offer);
    }

    /**
     * Shows the pending offer and is reached only when updateContractPanel found the signing info
     * non-null. Element 0 of the stored array is the salary and element 1 the duration. Salary
     * 1200 and duration 3 render as the contract description, then 1200, the currency, a slash, 3
     * and the seasons word. Below it, a centered Cancel button sits between two glues of weight
     * 50.
     */
    private void showSigningInfo() {
      _contractPanel.removeAll();
      int[] details = _orders.getRookieSigningInfo(_player.getCode());
      int salary = details[0];
      int duration = details[1];

      String txt = new StringBuffer()
          .append(UbClient.LOCALES.getString("player.ContractDesc"))
          .append(" ").append(String.valueOf(salary)).append(" ")
          .append(UbClient.LOCALES.getString("currency")).append(" / ")
          .append(String.valueOf(duration)).append(" ").append(UbClient.LOCALES.getString("seasons")).toString();
      _signLabel1.setText(txt);
      _contractConstraints.gridx = 0;
      _contractConstraints.gridy = 0;
      _contractConstraints.gridwidth = GridBagConstraints.REMAINDER;
      _contractConstraints.gridheight = 1;
      _contractConstraints.weightx = 100.0;
      _contractConstraints.weighty = 0.0;
      _contractConstraints.fill = GridBagConstraints.NONE;
      _contractConstraints.anchor = GridBagConstraints.CENTER;
      _contractGridbag.setConstraints(_signLabel1, _contractConstraints);
      _contractPanel.add(_signLabel1);

      int gridx = 0;
      Component glue = Box.createGlue();
      _contractConstraints.gridx = gridx;
      _contractConstraints.gridy = 1;
      _contractConstraints.gridwidth = 1;
      _contractConstraints.gridheight = 1;
      _contractConstraints.weightx = 50.0;
      _contractConstraints.weighty = 0.0;
      _contractConstraints.fill = GridBagConstraints.BOTH;
      _contractConstraints.anchor = GridBagConstraints.CENTER;
      _contractGridbag.setConstraints(glue, _contractConstraints);
      _contractPanel.add(glue);

      gridx++;
      _contractConstraints.gridx = gridx;
      _contractConstraints.gridy = 1;
      _contractConstraints.gridwidth = 1;
      _contractConstraints.gridheight = 1;
      _contractConstraints.weightx = 0.0;
      _contractConstraints.weighty = 0.0;
      _contractConstraints.fill = GridBagConstraints.BOTH;
      _contractConstraints.anchor = GridBagConstraints.CENTER;
      _contractGridbag.setConstraints(_signCancelButton, _contractConstraints);
      _contractPanel.add(_signCancelButton);

      gridx++;
      glue = Box.createGlue();
      _contractConstraints.gridx = gridx;
      _contractConstraints.gridy = 1;
      _contractConstraints.gridwidth = 1;
      _contractConstraints.gridheight = 1;
      _contractConstraints.weightx = 50.0;
      _contractConstraints.weighty = 0.0;
      _contractConstraints.fill = GridBagConstraints.BOTH;
      _contractConstraints.anchor = GridBagConstraints.CENTER;
      _contractGridbag.setConstraints(glue, _contractConstraints);
      _contractPanel.add(glue);

      gridx++;

      _contractPanel.revalidate();
    }

    /**
     * Creates the titled dismissal section and its controls and wires its two buttons and Dismiss
     * to this listener; nothing is added until a show method runs.
     */
    private JPanel buildFiringSubPane() {
      JPanel pane = UbComponentsFactory.createTitledPanel(UbClient.LOCALES.getString("player.Dismiss"));

      _firingGridbag = new GridBagLayout();
      _firingConstraints = new GridBagConstraints();
      pane.setLayout(_firingGridbag);

      _firingConstraints.insets = new Insets(5, 5, 5, 5);

      _firingButton = new JButton(UbClient.LOCALES.getString("player.Dismiss"));
      _firingButton.addActionListener(this);
      _firingLabel = new JLabel();
      _firingImpossibleLabel = new JLabel(UbClient.LOCALES.getString("player.DismissalImpossible"));

      _fireOkButton = new JButton(UbClient.LOCALES.getString("OK"));
      _fireOkButton.addActionListener(this);

      _fireCancelButton = new JButton(UbClient.LOCALES.getString("Cancel"));
      _fireCancelButton.addActionListener(this);

      return pane;
    }

    /**
     * Picks the dismissal view. A pending dismissal shows its cost with only Cancel. Otherwise the
     * code computes 15 minus the rookie's remaining count: 5 or more offers the Dismiss button,
     * anything less shows the notice. For example, remaining 10 gives 5 and allows dismissal,
     * remaining 11 gives 4 and does not, and remaining 0 gives 15. The trained-rookie record for
     * the player's code must exist here because it is dereferenced directly.
     */
    private void updateFiringPanel() {
      _firingPanel.removeAll();

      if (_orders != null) {
        // le joueur sera vire
        if (_orders.isPlayerDismissed(_player.getCode())) {
          showFiringOKCancel(false);
        }
        // le joueur ne sera pas vire
        else {
          int remaining = _center.getXmlTrainedRookieByCode(_player.getCode()).getRemaining();
          remaining = 15 - remaining;
          if (remaining >= 5) {
            showFiringButton();
          }
          else {
            showFiringImpossible();
          }
        }
      }
      _firingPanel.revalidate();
    }

    /**
     * Same single centered cell as showSignButton, holding the Dismiss button instead.
     */
    private void showFiringButton() {
      _firingPanel.removeAll();
      _firingConstraints.gridx = 0;
      _firingConstraints.gridy = 0;
      _firingConstraints.gridwidth = GridBagConstraints.REMAINDER;
      _firingConstraints.gridheight = 1;
      _firingConstraints.weightx = 100.0;
      _firingConstraints.weighty = 0.0;
      _firingConstraints.fill = GridBagConstraints.NONE;
      _firingConstraints.anchor = GridBagConstraints.CENTER;
      _firingGridbag.setConstraints(_firingButton, _firingConstraints);
      _firingPanel.add(_firingButton);

      _firingPanel.revalidate();
    }

    private void showFiringImpossible() {
      _firingPanel.removeAll();
      _firingConstraints.gridx = 0;
      _firingConstraints.gridy = 0;
      _firingConstraints.gridwidth = GridBagConstraints.REMAINDER;
      _firingConstraints.gridheight = 1;
      _firingConstraints.weightx = 100.0;
      _firingConstraints.weighty = 0.0;
      _firingConstraints.fill = GridBagConstraints.NONE;
      _firingConstraints.anchor = GridBagConstraints.CENTER;
      _firingGridbag.setConstraints(_firingImpossibleLabel, _firingConstraints);
      _firingPanel.add(_firingImpossibleLabel);

      _firingPanel.revalidate();
    }

    /**
     * Shows the dismissal cost taken from the player's contract, or 0 when the player has no
     * contract, above a row of glue, optional OK, Cancel and glue. With displayOK true, these
     * cells occupy columns 0 to 3. With false, Cancel moves to column 1 and the closing glue to
     * column 2, so no empty column is left. The false form is used for a dismissal already issued,
     * where only Cancel is offered.
     */
    private void showFiringOKCancel(boolean displayOK) {
      _firingPanel.removeAll();

      int cost = 0;
      if (_player.getXmlPlayerContract() != null) {
        cost = _player.getXmlPlayerContract().getDismissCost();
      }
      String txt = new StringBuffer()
          .append(UbClient.LOCALES.getString("player.DismissText")).append(" ")
          .append(String.valueOf(cost)).append(" ")
          .append(UbClient.LOCALES.getString("currency")).toString();
      _firingLabel.setText(txt);
      _firingConstraints.gridx = 0;
      _firingConstraints.gridy = 0;
      _firingConstraints.gridwidth = GridBagConstraints.REMAINDER;
      _firingConstraints.gridheight = 1;
      _firingConstraints.weightx = 100.0;
      _firingConstraints.weighty = 0.0;
      _firingConstraints.fill = GridBagConstraints.NONE;
      _firingConstraints.anchor = GridBagConstraints.CENTER;
      _firingGridbag.setConstraints(_firingLabel, _firingConstraints);
      _firingPanel.add(_firingLabel);

      int gridx = 0;
      Component glue = Box.createGlue();
      _firingConstraints.gridx = gridx;
      _firingConstraints.gridy = 1;
      _firingConstraints.gridwidth = 1;
      _firingConstraints.gridheight = 1;
      // The two outer glues weigh 50 each, which centers the buttons horizontally.
      _firingConstraints.weightx = 50.0;
      _firingConstraints.weighty = 0.0;
      _firingConstraints.fill = GridBagConstraints.BOTH;
      _firingConstraints.anchor = GridBagConstraints.CENTER;
      _firingGridbag.setConstraints(glue, _firingConstraints);
      _firingPanel.add(glue);

      if (displayOK) {
        gridx++;
        _firingConstraints.gridx = gridx;
        _firingConstraints.gridy = 1;
        _firingConstraints.gridwidth = 1;
        _firingConstraints.gridheight = 1;
        _firingConstraints.weightx = 0.0;
        _firingConstraints.weighty = 0.0;
        _firingConstraints.fill = GridBagConstraints.BOTH;
        _firingConstraints.anchor = GridBagConstraints.CENTER;
        _firingGridbag.setConstraints(_fireOkButton, _firingConstraints);
        _firingPanel.add(_fireOkButton);
      }

      gridx++;
      _firingConstraints.gridx = gridx;
      _firingConstraints.gridy = 1;
      _firingConstraints.gridwidth = 1;
      _firingConstraints.gridheight = 1;
      _firingConstraints.weightx = 0.0;
      _firingConstraints.weighty = 0.0;
      _firingConstraints.fill = GridBagConstraints.BOTH;
      _firingConstraints.anchor = GridBagConstraints.CENTER;
      _firingGridbag.setConstraints(_fireCancelButton, _firingConstraints);
      _firingPanel.add(_fireCancelButton);

      gridx++;
      glue = Box.createGlue();
      _firingConstraints.gridx = gridx;
      _firingConstraints.gridy = 1;
      _firingConstraints.gridwidth = 1;
      _firingConstraints.gridheight = 1;
      _firingConstraints.weightx = 50.0;
      _firingConstraints.weighty = 0.0;
      _firingConstraints.fill = GridBagConstraints.BOTH;
      _firingConstraints.anchor = GridBagConstraints.CENTER;
      _firingGridbag.setConstraints(glue, _firingConstraints);
      _firingPanel.add(glue);

      gridx++;

      _firingPanel.revalidate();
    }




    /**
     * Each branch updates the orders before redrawing, so the redrawn sections reflect the new
     * order state.
     */
    public void actionPerformed(ActionEvent e) {
      //----------------------------------------------------------------
      // virer un joueur
      //----------------------------------------------------------------
      if (e.getSource().equals(_firingButton)) {
        // Only reveals the confirmation row with OK; no order is issued until OK is clicked.
        showFiringOKCancel(true);
      }
      //----------------------------------------------------------------
      // annuler le virement d'un joueur
      //----------------------------------------------------------------
      else
      if (e.getSource().equals(_fireCancelButton)) {
        // The guard lets Cancel on a confirmation that was never accepted simply restore the
        // Dismiss button without touching the orders.
        if (_orders.isPlayerDismissed(_player.getCode())) {
          _orders.cancelDismissPlayerOrder(_player.getCode());
        }
        updateFiringPanel();
      }
      //----------------------------------------------------------------
      // valider le virement d'un joueur
      //----------------------------------------------------------------
      else
      if (e.getSource().equals(_fireOkButton)) {
        // Withdraws a pending offer first, so a dismissed rookie is not left with a signing order.
        if (_orders.getRookieSigningInfo(_player.getCode()) != null) {
          _orders.cancelRookieSigning(_player.getCode());
        }
        // The guard avoids issuing a second dismissal for the same code.
        if (!_orders.isPlayerDismissed(_player.getCode())) {
          _orders.issueDismissPlayerOrder(_player.getCode());
        }
        updateFiringPanel();
        // The contract section is redrawn as well, since the offer it showed may just have been
        // withdrawn.
        updateContractPanel();
      }
      //----------------------------------------------------------------
      // signer un contrat
      //----------------------------------------------------------------
      else
      if (e.getSource().equals(_signButton)) {
        // Swaps the Sign button for the offer form; nothing is ordered yet.
        showSignContract();
      }
      //----------------------------------------------------------------
      // annuler la signature d'un joueur
      //----------------------------------------------------------------
      else
      if (e.getSource().equals(_signCancelButton)) {
        // Also reached from the form before any offer exists, in which case only the redraw runs
        // and the Sign button comes back.
        if (_orders.getRookieSigningInfo(_player.getCode()) != null) {
          _orders.cancelRookieSigning(_player.getCode());
        }
        updateContractPanel();
      }
      //----------------------------------------------------------------
      // demander la signature d'un joueur
      //----------------------------------------------------------------
      else
      if (e.getSource().equals(_signOkButton)) {
        // Withdraws a pending dismissal so that the two orders never stay pending together.
        if (_orders.isPlayerDismissed(_player.getCode())) {
          _orders.cancelDismissPlayerOrder(_player.getCode());
        }
        // OK could only be clicked while this text parsed to a value from 500 to 20000.
        int salary = GameTools.getIntFromString(_salaryField.getText());
        // The selected item is cast to Integer and unboxed, so the combo must hold Integer items
        // and have one selected.
        int duration = (Integer)(_durationCombo.getSelectedItem());
        _orders.issueSignRookieOrder(_player.getCode(), salary, duration);
        // Redraws both sections: the pending offer, and the dismissal withdrawn.
        updateContractPanel();
        updateFiringPanel();
      }
    }
}
