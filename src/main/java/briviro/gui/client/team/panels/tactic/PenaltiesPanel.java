package briviro.gui.client.team.panels.tactic;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.orders.tactic.PenaltiesTactic;
import briviro.gui.client.team.orders.tactic.Player;

/**
 * Penalty shoot-out tab: one combo for the goalie and one for each of the three shooters, all
 * offering the players of the composition.
 */
class PenaltiesPanel extends JPanel {

  //---------------------------------
  private PenaltiesTactic _ptactic;

  //---------------------------------
  // CONSTRUCTEUR
  //---------------------------------
  protected PenaltiesPanel(PenaltiesTactic ptactic) {
    super();
    _ptactic = ptactic;
    initLayout();
  }

  //---------------------------------
  private void initLayout() {
    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    setLayout(gridbag);

    c.insets = new Insets(5,5,5,5);
    c.weighty = 0;

    // Slot 0 is the goalie, slots 1 to 3 are the shooters in shooting order.
    for(int i = 0;i <= 3;i++) {
      String text;
      if(i == 0)
        text = UbClient.LOCALES.getString("tactic.Goalie");
      else
        text = UbClient.LOCALES.getString("tactic.Shooter") + " " + i;
      JLabel label = new JLabel(text);
      c.gridx = 0;
      c.gridy = i;
      c.weightx = 1;
      c.anchor = GridBagConstraints.EAST;
      gridbag.setConstraints(label,c);
      add(label);

      JComboBox combo = new JComboBox(new PenaltiesComboBoxModel(i));
      // Same fixed width as the substitute combos of the quarter tabs.
      combo.setPrototypeDisplayValue("012345678901234");
      c.gridx = 1;
      c.anchor = GridBagConstraints.WEST;
      gridbag.setConstraints(combo,c);
      add(combo);
    }

    // The glue takes the spare height, keeping the combos at the top of the tab.
    Component glue = Box.createGlue();
    c.gridx = 0;
    c.gridy = 4;
    c.weighty = 1;
    c.gridwidth = GridBagConstraints.REMAINDER;
    gridbag.setConstraints(glue,c);
    add(glue);
  }

  //-----------------------------------------------------------------------------
  /**
   * Combo model of one penalty slot. The selection is read from and written to the penalties
   * tactic, so choosing a shooter already in another slot swaps them and both combos refresh.
   */
  private class PenaltiesComboBoxModel implements javax.swing.ComboBoxModel,ChangeListener {

    //---------------------------------
    private int _slot;
    private ArrayList _listeners;

    //---------------------------------
    private PenaltiesComboBoxModel(int slot) {
      _slot = slot;
      _listeners = new ArrayList();
      _ptactic.addChangeListener(this);
    }

    //---------------------------------
    public Object getSelectedItem() {
      if(_slot == 0)
        return _ptactic.getGoal();
      return _ptactic.getShooter(_slot);
    }

    //---------------------------------
    public void setSelectedItem(Object anItem) {
      if(_slot == 0)
        _ptactic.setGoal((Player)anItem);
      else
        _ptactic.setShooter((Player)anItem,_slot);
    }

    //---------------------------------
    public Object getElementAt(int index) {
      return (_ptactic.getPlayerList()).get(index);
    }

    //---------------------------------
    public int getSize() {
      return (_ptactic.getPlayerList()).size();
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
    public void stateChanged(ChangeEvent e) {
      ListDataEvent le = new ListDataEvent(this,ListDataEvent.CONTENTS_CHANGED,0,getSize() - 1);
      for(int i = 0;i < _listeners.size();i++)
        ((ListDataListener)_listeners.get(i)).contentsChanged(le);
    }
  }
}
