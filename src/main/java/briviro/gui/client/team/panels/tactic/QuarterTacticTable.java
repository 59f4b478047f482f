package briviro.gui.client.team.panels.tactic;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableCellRenderer;

import lefebvre.tools.graphics.IntegerTextField;
import lefebvre.tools.graphics.table.EnhancedTable;

import briviro.gui.client.team.orders.tactic.PlayerTacticOrder;
import briviro.gui.client.team.orders.tactic.TacticOrder;

/**
 * Table for one quarter's tactic. Column 1 is the player, column 2 the initiative, and columns 3
 * to 6 the orders (moves, with ball, without ball, general). These indices must match
 * QuarterTacticTableModel.
 */
class QuarterTacticTable extends lefebvre.tools.graphics.table.EnhancedTable implements ChangeListener {

  //---------------------------------
  // CONSTRUCTEURS
  //---------------------------------
  protected QuarterTacticTable(QuarterTacticTableModel model) {
    super(model);
  
    // One order renderer is shared by the four order columns.
    OrderTableCellRenderer orderRenderer = new OrderTableCellRenderer(model);
  
    // On associe a la colonne les renderers speciaux
    getColumnModel().getColumn(1).setCellRenderer(new PlayerTableCellRenderer(true));
    getColumnModel().getColumn(2).setCellRenderer(new InitiativeTableCellRenderer(model));
    getColumnModel().getColumn(3).setCellRenderer(orderRenderer);
    getColumnModel().getColumn(4).setCellRenderer(orderRenderer);
    getColumnModel().getColumn(5).setCellRenderer(orderRenderer);
    getColumnModel().getColumn(6).setCellRenderer(orderRenderer);
    
    // L'editeur de l'initiative est un champ de texte que l'on a specialemnt cree
    // pour taper des entiers uniquement.
    DefaultCellEditor editor = new DefaultCellEditor(new lefebvre.tools.graphics.IntegerTextField());
    getColumnModel().getColumn(2).setCellEditor(editor);
    
    // The player editor is tied to the tactic so its combo can offer the tactic's players.
    PlayerTableCellEditor joueurEditor = new PlayerTableCellEditor(new JComboBox(),model.getQuarterTactic());
    getColumnModel().getColumn(1).setCellEditor(joueurEditor);
    
    // The renderer registered for PlayerTacticOrder is passed to each order editor.
    TableCellRenderer renderer = getDefaultRenderer(PlayerTacticOrder.class);
    // On construit un editeur pour chaque colonne (deplacements, avec balle,
    // sans balle et generales)
    final OrderTableCellEditor moveEditor = new OrderTableCellEditor(model,renderer,TacticOrder.getMoveOrdersList());
    // Each order column has its own editor built on its own order list.
    getColumnModel().getColumn(3).setCellEditor(moveEditor);
    
    final OrderTableCellEditor withballEditor = new OrderTableCellEditor(model,renderer,TacticOrder.getWithBallOrdersList());
    getColumnModel().getColumn(4).setCellEditor(withballEditor);
    
    final OrderTableCellEditor withoutballEditor = new OrderTableCellEditor(model,renderer,TacticOrder.getWithoutBallOrdersList());
    getColumnModel().getColumn(5).setCellEditor(withoutballEditor);
    
    final OrderTableCellEditor generalEditor = new OrderTableCellEditor(model,renderer,TacticOrder.getGeneralOrdersList());
    getColumnModel().getColumn(6).setCellEditor(generalEditor);

    // On s'enregistre aupres de la qtactic pour etre au courant des changements
    // de substitutes
    // Lorsque cela a lieu, il faut eventuellement enlever l'editeur de la
    // colonne Joueur
    model.getQuarterTactic().addChangeListener(this);
  }
  
  //---------------------------------
  // METHODES DE javax.swing.event.ChangeListener
  //---------------------------------
  public void stateChanged(ChangeEvent e) {
    // getEditingColumn and getEditingRow return -1 when nothing is being edited, so a change with
    // no open editor does nothing.
    int col = getEditingColumn();
    int row = getEditingRow();
    // removeEditor discards the open player combo without committing it, so the cell shows the
    // tactic's updated value instead of a stale choice.
    if(row >= 0 && col == 1)
      removeEditor();
    return ;
  }
}
