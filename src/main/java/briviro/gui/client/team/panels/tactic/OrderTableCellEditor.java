package briviro.gui.client.team.panels.tactic;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.AbstractCellEditor;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.orders.tactic.PlayerTacticOrder;
import briviro.gui.client.team.orders.tactic.QuarterTactic;
import briviro.gui.client.team.orders.tactic.TacticOrder;

/**
 * Editor of an order column. Editing a cell opens a menu of the column's orders; an order that
 * takes a parameter opens a sub-menu of its values. The edited value is the new PlayerTacticOrder,
 * or null when the empty first entry of the list is chosen, which deletes the order.
 */
class OrderTableCellEditor extends AbstractCellEditor implements TableCellEditor,PopupMenuListener {

  //---------------------------------
  private QuarterTacticTableModel _model;
  private TableCellRenderer _renderer;
  /**
   * TacticOrder list of the column. Element 0 is the empty placeholder.
   */
  private Vector _orders;
  private JLabel _label;
  private JPopupMenu _menu;
  private PlayerTacticOrder _value;

  //---------------------------------
  // CONSTRUCTEUR
  //---------------------------------
  OrderTableCellEditor(QuarterTacticTableModel model,TableCellRenderer renderer,Vector orders) {
    _model = model;
    _renderer = renderer;
    _orders = orders;
    _label = new JLabel();
    _label.setOpaque(true);
  }

  //---------------------------------
  // METHODES DE javax.swing.table.TableCellEditor
  //---------------------------------
  public Component getTableCellEditorComponent(JTable table,Object value,boolean isSelected,int row,int column) {
    QuarterTactic qtactic = _model.getQuarterTactic();
    _value = (PlayerTacticOrder)value;
    String text = null;
    if(_value != null)
      text = _value.getShortDescription(qtactic);
    // While the menu is open the cell keeps the look the renderer gives a selected cell.
    Component look = _renderer.getTableCellRendererComponent(table,text,true,false,row,column);
    _label.setText(text);
    _label.setFont(look.getFont());
    _label.setForeground(look.getForeground());
    _label.setBackground(look.getBackground());
    
    _menu = new JPopupMenu();
    _menu.addPopupMenuListener(this);
    for(int i = 0;i < _orders.size();i++) {
      TacticOrder order = (TacticOrder)_orders.get(i);
      if(order.isNull()) {
        // Deleting only makes sense on a filled cell.
        if(_value != null)
          _menu.add(createItem(UbClient.LOCALES.getString("tactic.Delete"),order,null,qtactic));
        continue;
      }
      ArrayList params = order.getParameterList(qtactic);
      if(params.isEmpty()) {
        // Orders without parameter are stored with a single space, as in the order files.
        _menu.add(createItem(order.getShortDescription(),order," ",qtactic));
      } else {
        JMenu sub = new JMenu(order.getShortDescription());
        // Long lists (45 squares, 99 integers) are laid out 9 per line, like the 9 squares of a
        // field row, so the sub-menu fits on the screen.
        if(params.size() > 12)
          sub.getPopupMenu().setLayout(new GridLayout(0,9));
        for(int j = 0;j < params.size();j++) {
          String param = (String)params.get(j);
          sub.add(createItem(param,order,order.convertParam(param),qtactic));
        }
        _menu.add(sub);
      }
    }
    // The menu can only be shown once the table has placed the label.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        if(_label.isShowing())
          _menu.show(_label,0,_label.getHeight());
      }
    });
    return _label;
  }

  //---------------------------------
  public Object getCellEditorValue() {
    return _value;
  }

  //---------------------------------
  /**
   * Builds a menu entry that ends editing with the given order. A null parameter means the
   * placeholder, whose value null deletes the order.
   */
  private JMenuItem createItem(String text,final TacticOrder order,final String param,QuarterTactic qtactic) {
    JMenuItem item = new JMenuItem(text);
    if(param != null)
      item.setToolTipText(new PlayerTacticOrder(order.getOrderName(),param).getLongDescription(qtactic));
    item.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if(param == null)
          _value = null;
        else
          _value = new PlayerTacticOrder(order.getOrderName(),param);
        stopCellEditing();
      }
    });
    return item;
  }

  //---------------------------------
  // METHODES DE javax.swing.event.PopupMenuListener
  //---------------------------------
  public void popupMenuCanceled(PopupMenuEvent e) {
    // Escape or a click outside the menu leaves the cell unchanged.
    cancelCellEditing();
  }

  //---------------------------------
  public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
  }

  //---------------------------------
  public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
  }
}
