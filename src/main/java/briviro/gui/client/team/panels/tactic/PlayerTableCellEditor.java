package briviro.gui.client.team.panels.tactic;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;

import briviro.gui.client.team.orders.tactic.QuarterTactic;

/**
 * Editor of the player column. The combo offers the players of the tactic's composition, and the
 * edited value is the chosen Player.
 */
class PlayerTableCellEditor extends DefaultCellEditor {

  //---------------------------------
  private JComboBox _combo;
  private QuarterTactic _qtactic;

  //---------------------------------
  // CONSTRUCTEUR
  //---------------------------------
  PlayerTableCellEditor(JComboBox combo,QuarterTactic qtactic) {
    super(combo);
    _combo = combo;
    _qtactic = qtactic;
  }

  //---------------------------------
  // METHODES DE javax.swing.table.TableCellEditor
  //---------------------------------
  public Component getTableCellEditorComponent(JTable table,Object value,boolean isSelected,int row,int column) {
    // The list is rebuilt each time editing starts, so it follows the composition as it is now.
    // A new model fires no action event, while emptying and refilling the old one would.
    ArrayList players = _qtactic.getPlayerList();
    _combo.setModel(new DefaultComboBoxModel(players.toArray()));
    // The base class selects the current player in the combo.
    return super.getTableCellEditorComponent(table,value,isSelected,row,column);
  }
}
