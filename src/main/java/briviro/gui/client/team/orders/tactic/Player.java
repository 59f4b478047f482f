package briviro.gui.client.team.orders.tactic;

import briviro.xml.team.XmlPlayerIF;

/** 
 * Interfaz de la clase Jugador
 */
public class Player {
  private XmlPlayerIF _player;
  
  public Player(XmlPlayerIF player){
    _player=player;
  }
  
  public int getMemory(){
    return _player.getMemory();
  }
  
  public int getCode(){
    return _player.getCode();
  }
  
  public int getInitiative(){
    return _player.getInitiative();
  }
  
  /**
   * A player is available only if not dead and with zero wounds.
   */
  public boolean isAvailable(){
    if (_player.isDead()) {
      return false;
    }
    if (_player.getWounds()>0) return false;
    return true;
  }
  
  public XmlPlayerIF getXmlPlayer(){
    return _player;
  }
  
  /**
   * Devuelve el nombre a mostrar del jugador. 
   * Si tiene nickname aparece \"nickname\", si no, el nombre corto
   * @return Display Name
   */
  public String toString(){
    // An empty nickname falls back to the short name. A nickname Ace is shown with quotes as
    // "Ace".
    if (_player.getNickName().length()>0)
      return new StringBuffer("\"").append(_player.getNickName()).append("\"").toString();
    else
      return _player.getShortName();
  }

  /**
   * Two players are equal when their codes match, even if they are different objects.
   */
  public boolean equals(Object obj){
    boolean result=false;
    if (obj instanceof Player) {
      Player aux=(Player)obj;
      result=(aux.getCode()==getCode());
    }
    return result;
  }
  
  
  
}
