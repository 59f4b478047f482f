/*
 * Builds the editing panel for one quarter's tactic. A name label and a simulator button sit above
 * a 14-line table of the tactic. Below the table are three rows, each with a substitute combo box
 * for player slots 6 to 8, plus the save, load, rename, delete and reset buttons. Every button
 * reports to actionPerformed, which either changes the shared QuarterTactic or opens a dialog on
 * it. The panel does not listen to the tactic, so the name label is refreshed explicitly after
 * each action.
 */
package briviro.gui.client.team.panels.tactic;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.actions.TeamNewScreenAction;
import briviro.gui.client.team.orders.tactic.QuarterTactic;
import briviro.gui.client.team.panels.tactic.simulator.TeamTacticDescriptor;

class QuarterTacticPanel extends JPanel implements ActionListener {

  //---------------------------------
  private JButton _testButton,_resetButton,_loadButton,_saveButton,_renameButton,_deleteButton;
  private JLabel _tacticName;
  /**
   * The existing rule gives 1 for quarters 1 and 3, and 2 for quarters 2 and 4. The value is
   * passed to the show method of every tactic dialog.
   */
  private int _kind;
  private LoadTacticDialog _loadDialog;
  private SaveTacticDialog _saveDialog;
  private RenameTacticDialog _renameDialog;
  private DeleteTacticDialog _deleteDialog;
  /**
   * Supplies the order file constants for the load and save dialogs, and is the context in which
   * the simulator screen is opened.
   */
  private TeamMainPanel _mainPanel;
  private QuarterTactic _qtactic;
  
  //---------------------------------
  // CONSTRUCTEUR
  //---------------------------------
  protected QuarterTacticPanel(TeamMainPanel mainPanel,QuarterTactic qtactic) {
    super();
    _mainPanel = mainPanel;
    _qtactic = qtactic;
    // Type de tactique : 1 pour les quarts-temps 1 et 3, 2 pour les autres
    if(_qtactic.getQuarter() == 1 || _qtactic.getQuarter() == 3)
      _kind = 1;
    else _kind = 2;
    initLayout();
  }

  //---------------------------------  
  private void initLayout() {
    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    setLayout(gridbag);
    
    // This one constraints object is reused for every component. Any field changed for one
    // component, such as ipadx or fill, must be set back or it carries over to the next.
    c.insets = new Insets(5,5,5,5);
    c.weighty = 0;
    
    // PREMIERE LIGNE
    Component glue = Box.createGlue();
    glue.setSize(60,20);
    c.gridx = 0;
    c.gridy = 0;
    c.weightx = 1;
    c.gridwidth = 1;
    gridbag.setConstraints(glue,c);
    add(glue);
    
    c.weightx = 1;
    // The label spans columns 1 to 3, which puts the simulator button in column 4, in line with
    // the load and reset buttons below.
    c.gridwidth = 3;
    _tacticName = new JLabel(UbClient.LOCALES.getString("tactic.SelectedTactic") + " -");
    c.gridx = 1;
    c.anchor = GridBagConstraints.WEST;
    gridbag.setConstraints(_tacticName,c);
    add(_tacticName);
    
    c.gridx = 4;
    c.gridwidth = 1;
    c.anchor = GridBagConstraints.CENTER;
    _testButton = new JButton(UbClient.LOCALES.getString("tactic.Simulator"));
    _testButton.setToolTipText(UbClient.LOCALES.getString("tactic.SimulatorHelp"));
    _testButton.setEnabled(true);
    _testButton.addActionListener(this);
    c.ipadx = 30;
    gridbag.setConstraints(_testButton,c);
    add(_testButton);
    // The padding is reset so that only the simulator button is widened.
    c.ipadx = 0;
    
    // DEUXIEME LIGNE
    c.gridx = 0;
    c.gridy = 1;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.fill = GridBagConstraints.BOTH;
    
    // The table model and the combo models all wrap the same _qtactic, so an edit made in one view
    // reaches the others through the tactic's change events.
    QuarterTacticTableModel qmodel = new QuarterTacticTableModel(_qtactic);
    QuarterTacticTable table = new QuarterTacticTable(qmodel);
    // Setting the minimum and maximum to the same value gives the table a fixed height of 14
    // lines.
    table.setMaximumLines(14);
    table.setMinimumLines(14);
    JScrollPane spane = new JScrollPane(table);
    c.gridwidth = GridBagConstraints.REMAINDER;
    gridbag.setConstraints(spane,c);
    add(spane);
    
    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.CENTER;
    
    for(int i = 1;i <= 3;i++) {
      // LIGNE i
      c.gridwidth = 1;
    
      glue = Box.createGlue();
      c.gridx = 0;
      // With i from 1 to 3, the rows are 3, 4 and 5.
      c.gridy = 2 + i;
      c.anchor = GridBagConstraints.EAST;
      gridbag.setConstraints(glue,c);
      add(glue);
    
      JLabel label = new JLabel(UbClient.LOCALES.getString("tactic.Substitute") + " " + i);
      c.gridx = 1;
      gridbag.setConstraints(label,c);
      add(label);
    
      // For i = 1, 2 and 3 the combos edit slots 6, 7 and 8, the substitutes that follow the
      // lineup shown in the table.
      PlayersListComboBoxModel model = new PlayersListComboBoxModel(5 + i,_qtactic);
      JComboBox combo = new JComboBox(model);
      // The prototype string fixes the combo's width, so the width does not change with the player
      // names.
      combo.setPrototypeDisplayValue("012345678901234");
      c.gridx = 2;
      c.anchor = GridBagConstraints.WEST;
      gridbag.setConstraints(combo,c);
      add(combo);
    
      c.anchor = GridBagConstraints.CENTER;
      switch(i) {
        case 1 :
          _saveButton = new JButton(UbClient.LOCALES.getString("Save"));
          _saveButton.setToolTipText(UbClient.LOCALES.getString("tactic.SaveTacticToolTip"));
          _saveButton.setEnabled(true);
          _saveButton.addActionListener(this);
          c.gridx = 3;
          gridbag.setConstraints(_saveButton,c);
          add(_saveButton);
        
          _loadButton = new JButton(UbClient.LOCALES.getString("Load"));
          _loadButton.setToolTipText(UbClient.LOCALES.getString("tactic.LoadTacticToolTip"));
          _loadButton.setEnabled(true);
          _loadButton.addActionListener(this);
          // The ipadx values (22 here, 35 on reset, 30 on the simulator button) pad the buttons in
          // column 4. The padding is zeroed again after each of them.
          c.ipadx = 22;
          c.gridx = 4;
          gridbag.setConstraints(_loadButton,c);
          add(_loadButton);
          c.ipadx = 0;
          
          break;
        
        case 2 :
          _renameButton = new JButton(UbClient.LOCALES.getString("Rename"));
          _renameButton.setToolTipText(UbClient.LOCALES.getString("tactic.RenameTacticToolTip"));
          _renameButton.setEnabled(true);
          _renameButton.addActionListener(this);
          c.gridx = 3;
          c.gridwidth = 1;
          gridbag.setConstraints(_renameButton,c);
          add(_renameButton);
          break;
          
        case 3:
          _deleteButton = new JButton(UbClient.LOCALES.getString("tactic.Delete"));
          _deleteButton.setToolTipText(UbClient.LOCALES.getString("tactic.DeleteTacticToolTip"));
          _deleteButton.setEnabled(true);
          _deleteButton.addActionListener(this);
          c.gridx = 3;
          c.ipadx = 3;
          gridbag.setConstraints(_deleteButton,c);
          add(_deleteButton);
          
          _resetButton = new JButton(UbClient.LOCALES.getString("tactic.Reset"));
          _resetButton.setToolTipText(UbClient.LOCALES.getString("tactic.ResetTacticToolTip"));
          _resetButton.setEnabled(true);
          _resetButton.addActionListener(this);
          c.gridx = 4;
          c.ipadx = 35;
          gridbag.setConstraints(_resetButton,c);
          add(_resetButton);
          c.ipadx = 0;
            
          break;
      }
      
      glue = Box.createGlue();
      c.gridx = 3;
      c.gridwidth = GridBagConstraints.REMAINDER;
      gridbag.setConstraints(glue,c);
      add(glue);
    }
  }

  //---------------------------------  
  private void setTacticNameLabel() {
    // An empty name is shown as a dash, matching the initial label text.
    if(_qtactic.getTacticName().equals(""))
      _tacticName.setText(UbClient.LOCALES.getString("tactic.SelectedTactic") + " -");
    else
      _tacticName.setText(UbClient.LOCALES.getString("tactic.SelectedTactic") + " " + _qtactic.getTacticName());
  }
  
  //---------------------------------
  public void actionPerformed(ActionEvent e) {
    // Reset de la tactique
    if(e.getSource().equals(_resetButton)) {
      // The name is cleared before the reset, then the label is refreshed to show the dash.
      _qtactic.setTacticName("");
      _qtactic.reset();
      setTacticNameLabel();
    }
    
    // Test de la tactique du quart-temps
    if(e.getSource().equals(_testButton)) {
      // On construit la tactique d'equipe a partir de ce quart-temps
      TeamTacticDescriptor ttd = new TeamTacticDescriptor(_qtactic);
      // On ouvre la vue de la tactique dans la demarche habituelle
      Object[] params = new Object[] {ttd};
      // Fetches the screen action for TeamTacticViewerPanel with the descriptor as its single
      // parameter, and runs it at once with a null event.
      TeamNewScreenAction.getAction(_mainPanel,"","TeamTacticViewerPanel",params).actionPerformed(null);
    }

    // Chargement d'une tactique
    if(e.getSource().equals(_loadButton)) {
      // The load and save dialogs are created on first use and then reused. The rename and delete
      // dialogs below are built anew on every click.
      if(_loadDialog == null)
      _loadDialog = new LoadTacticDialog(UbClient.FRAME,
                                         _mainPanel.getOrderFile().getConstants(),
                                         _qtactic);
      _loadDialog.showLoadTacticDialog(_kind);
      
      // Reading the name after the dialog returns assumes the dialog has updated _qtactic by then.
      setTacticNameLabel();
    }
    
    // Sauvegarde d'une tactique
    if(e.getSource().equals(_saveButton)) {
      if(_saveDialog == null)
        _saveDialog = new SaveTacticDialog(UbClient.FRAME,
                                           _mainPanel.getOrderFile().getConstants(),
                                           _qtactic);
      _saveDialog.showSaveTacticDialog(_kind);
      
      setTacticNameLabel();
    }
    
    // Renommage de la tactique
    if(e.getSource().equals(_renameButton)) {
      // When the tactic has a name, the dialog is given the tactic and the label is refreshed
      // afterwards.
      if(!_qtactic.getTacticName().equals("")) {
        _renameDialog = new RenameTacticDialog(UbClient.FRAME,_qtactic);
        _renameDialog.showRenameTacticDialog(_kind);
      
        setTacticNameLabel();
      } else {
        // When the tactic has no name, the dialog is built without the tactic and the label is
        // left as it is.
        _renameDialog = new RenameTacticDialog(UbClient.FRAME);
        _renameDialog.showRenameTacticDialog(_kind);
      }
    }

    // Suppression de la tactique
    if(e.getSource().equals(_deleteButton)) {
      // Follows the same split as rename: the tactic is passed to the dialog only when it has a
      // name, and the label is refreshed only in that case.
      if(!_qtactic.getTacticName().equals("")) {
        _deleteDialog = new DeleteTacticDialog(UbClient.FRAME,_qtactic);
        _deleteDialog.showDeleteTacticDialog(_kind);
      
        setTacticNameLabel();
      } else {
        _deleteDialog = new DeleteTacticDialog(UbClient.FRAME);
        _deleteDialog.showDeleteTacticDialog(_kind);
      }
    }
  }
}
