/*
 * Adapts one player slot of a QuarterTactic to a Swing combo box. The items offered are the
 * tactic's player list, and the selection is whatever player the tactic holds at the slot index
 * given at construction. Setting a selection writes straight into the tactic. Any change event
 * from that tactic is relayed to the combo's listeners as a whole-list CONTENTS_CHANGED event, so
 * several combos built on the same tactic stay in step.
 */
package briviro.gui.client.team.panels.tactic;

import java.util.ArrayList;

import javax.swing.ComboBoxModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import briviro.gui.client.team.orders.tactic.Player;
import briviro.gui.client.team.orders.tactic.QuarterTactic;

//-----------------------------------------------------------------------------
class PlayersListComboBoxModel implements javax.swing.ComboBoxModel,ChangeListener {
  
  //---------------------------------
  private int _index;
  /**
   * The model keeps no copy of the selection or list; every read and write goes through this
   * tactic.
   */
  private QuarterTactic _qtactic;
  private ArrayList _listeners;
  
  //---------------------------------
  // CONSTRUCTEUR
  //---------------------------------  
  protected PlayersListComboBoxModel(int index,QuarterTactic qtactic) {
    super();
    _index = index;
    _qtactic = qtactic;
    _listeners = new ArrayList();
    // From here on the tactic holds a reference to this model, and nothing in this class
    // unregisters it.
    _qtactic.addChangeListener(this);
  }
  
  //---------------------------------
  // METHODES DE javax.swing.ComboBoxModel
  //---------------------------------  
  public Object getSelectedItem() {
    return _qtactic.getPlayer(_index);
  }
  
  //---------------------------------
  public void setSelectedItem(Object anItem) {
    // Listeners are not notified here. They hear of the change only when the tactic raises a
    // change event that stateChanged relays.
    _qtactic.setPlayer((Player)anItem,_index);
  }
  
  //---------------------------------  
  // METHODES DE javax.swing.ListModel
  //---------------------------------  
  public Object getElementAt(int index) {
    return (_qtactic.getPlayerList()).get(index);
  }
  
  //---------------------------------  
  public int getSize() {
    return (_qtactic.getPlayerList()).size();
  }
  
  //---------------------------------  
  public void addListDataListener(ListDataListener l) {
    _listeners.add(l);
  }
  
  //---------------------------------  
  public void removeListDataListener(ListDataListener l) {
    _listeners.remove(l);
  }
  
  //---------------------------------  
  private void fireListDataChanged() {
    // With an empty player list the event range is 0 to -1.
    ListDataEvent e = new ListDataEvent(this,ListDataEvent.CONTENTS_CHANGED,0,getSize() - 1);
    for(int i = 0;i < _listeners.size();i++) {
      ((ListDataListener)_listeners.get(i)).contentsChanged(e);
    }
  }
  
  //---------------------------------  
  public void stateChanged(ChangeEvent e) {
    // Change events from any other source are ignored.
    if(e.getSource() == _qtactic) {
      fireListDataChanged();
    }
  }
}
