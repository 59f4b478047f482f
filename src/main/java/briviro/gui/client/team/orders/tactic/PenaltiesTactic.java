package briviro.gui.client.team.orders.tactic;

import java.util.ArrayList;
import java.util.Properties;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import briviro.xml.team.XmlPenaltiesTacticIF;

/**
 * Penalty setup: one goalkeeper and three shooters, each stored as a 0-based index into the shared
 * composition array. The setters and load notify listeners; reset and set do not.
 */
public class PenaltiesTactic {
  private Player[] _composition;
  private int _goal;
  private int[] _shooters;

  public PenaltiesTactic(Player[] composition){
    _composition=composition;
    _shooters=new int[3];
    reset();
  }
  
  public void reset(){
    _goal=0;
    // Defaults are goal at index 0 and shooters at indexes 1, 2 and 3, which are jerseys 1 to 4.
    for (int i=0;i<_shooters.length;i++) _shooters[i]=i+1;
  }
  
  public void set(XmlPenaltiesTacticIF tactic){
    // The XML holds 1-based jersey numbers, so each is stored minus one. Jersey 7 becomes index 6.
    _goal=tactic.getGoal()-1;
    _shooters[0]=tactic.getShooter1()-1;
    _shooters[1]=tactic.getShooter2()-1;
    _shooters[2]=tactic.getShooter3()-1;
  }
  
  public void modifyComposition(int jersey){
    fireChangeEvent();
  }
  
  public Player getGoal(){
    return _composition[_goal];
  }
  
  public Player getShooter(int index){
    // The shooter index is 1-based (1..3), so getShooter(1) reads slot 0.
    return _composition[_shooters[index-1]];
  }
  
  public void setGoal(Player player){
    // The player must be in the composition, otherwise the stored index is -1.
    _goal=getCompositionIndex(player);
    fireChangeEvent();
  }
  
  public void setShooter(Player player, int index){
    int newPosition=index-1;
    int oldPosition=-1;
    // Looks for the player among the current shooters so that the same player never ends up in two
    // slots.
    for (int i=0; oldPosition==-1 && i<_shooters.length;i++)
      if (getShooter(i+1)==player) oldPosition=i;
    if (oldPosition==-1)
      _shooters[index-1]=getCompositionIndex(player);
    else {
      // Swap: the player's old slot takes whoever held the target slot. For shooters [1,2,3],
      // moving the player at index 3 to slot 1 gives [3,2,1].
      _shooters[oldPosition]=_shooters[newPosition];
      _shooters[newPosition]=getCompositionIndex(player);
    }
    fireChangeEvent();
  }
  
  /**
   * Para la pantalla de cancha se necesita la lista de jugadores en cancha
   * @return ArrayList
   */
  public ArrayList getPlayerList() {
    ArrayList res=new ArrayList();
    // Empty (null) composition slots are skipped, so the list can be shorter than the array.
    for (int i=0;i<_composition.length;i++)
      if (_composition[i]!=null) res.add(_composition[i]);
    return res;
  }
  
  /**
   * Devuelve el indice de la composicion de un jugador
   * @param player jugador
   * @return indice (ó -1 si no existe)
   */
  private int getCompositionIndex(Player player) {
    int index=-1;
    for (int i=0; i<_composition.length; i++){
      // Matching uses Player.equals, which compares codes only. The argument must be non-null.
      if (player.equals(_composition[i])) return i;
    }
    return index;
  }

  protected void write(Properties out, Properties orders, boolean quarter) {
    if (quarter) {
      // Only quarter saves hold penalties. Values are written back as 1-based jerseys.
      out.put(orders.getProperty("PENALTIESGOAL"),String.valueOf(_goal+1));
      for (int i=0;i<_shooters.length;i++){
        out.put(orders.getProperty("PENALTIESSHOOTER")+(i+1),String.valueOf(_shooters[i]+1));
      }
    }
  }
  
  protected void load(Properties in, Properties orders, boolean quarter) {
    if (quarter) {
      // A missing key makes Integer.parseInt fail with NumberFormatException, and then nothing
      // after it is loaded.
      _goal=Integer.parseInt(
        in.getProperty(orders.getProperty("PENALTIESGOAL")))-1;
      for (int i=0;i<_shooters.length;i++){
        _shooters[i]=Integer.parseInt(
            in.getProperty(orders.getProperty("PENALTIESSHOOTER")+(i+1)))-1;
      }
      fireChangeEvent();
    }
  }

  /**
   * Lista de objetos que escuchan cambios en la tactica del equipo
   */
  private ArrayList _listeners=new ArrayList();

  public void addChangeListener(ChangeListener l) {
    _listeners.add(l);
  }
  
  public void removeChangeListener(ChangeListener l) {
    _listeners.remove(l);
  }
  
  /**
   * Genera un evento de cambio y lo manda a todos los objetos interesados, para que actualicen
   * sus posiciones de forma acorde. La mejor opcion para usarlo es cada vez que cambie la posicion
   * de un jugador, o de alguna otra forma modifique la tactica del equipo
   */
  private void fireChangeEvent(){
    ChangeEvent e = new ChangeEvent(this);
    // Listeners are called in the order they were added, all with this object as the event source.
    for (int i=0;i<_listeners.size();i++){
      ((ChangeListener)_listeners.get(i)).stateChanged(e);
    }
  }
  
  
}
