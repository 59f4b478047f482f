package briviro.gui.client.team.orders.tactic;

import java.util.ArrayList;
import java.util.Properties;
import java.util.Vector;

import briviro.xml.team.XmlOrderIF;
import briviro.xml.team.XmlPlayerTacticIF;

/** 
 * Interfaz de la clase Tactica de Jugador
 */
public class PlayerTactic {
  /**
   * One row of a formation: which composition slot plays it, the initiative, and four ordered
   * lists of orders whose memorizable flags depend on the player's memory.
   */
  private int _quarter; // numero del cuarto (se usa en las claves al guardar)
  private Player[] _composition; // Composicion del equipo
  private int _index; //posicion en la composicion (0-based)
  private boolean _isNull; // Indica si el cuadro se inicializo con un jugador NULL
  private int _number; // numero de jugador (1-based)
  private int _initiative; // Iniciativa (0..99)
  private ArrayList _movement; // Movement order: PlayerTacticOrder(String,String)
  private ArrayList _withBall; // If with ball order: PlayerTacticOrder(String,String)
  private ArrayList _withoutBall; // If without ball order: PlayerTacticOrder(String,String)
  private ArrayList _general; // General order: PlayerTacticOrder(String,String)

  /**
   * The constructor starts initiative at 0, while reset uses 99. The index must be valid for the
   * composition.
   */
  public PlayerTactic(int number, int index, int quarter, Player[] composition){
    _quarter=quarter;
    _composition=composition;
    _index=index;
    _number=number;
    _isNull=(_composition[_index]==null);
    _initiative=0;
    _movement=new ArrayList()     ;
    _withBall=new ArrayList()     ;
    _withoutBall=new ArrayList()  ;
    _general=new ArrayList()      ;
  }
  
  /**
   * Vuelve al estado inicial
   */
  public void reset(){
    // Reset puts the row's own jersey back in place: row number 3 points at index 2.
    _index=_number-1;
    _isNull=(getPlayer()==null);
    _initiative=99;
    _movement.clear()     ;
    _withBall.clear()     ;
    _withoutBall.clear()  ;
    _general.clear()      ;
  }
  
  /**
   * lee los datos de la interfaz xml para 
   * setear los datos del cuadro de tactica
   * @param tactic Cuadro de tactica sobre el cual leer los datos
   */
  public void set(XmlPlayerTacticIF tactic){
    _initiative=tactic.getInitiative();
    // Recomputed here because the composition may have changed since construction.
    _isNull=(_composition[_index]==null);
    //El valor de las listas de orden debe respetar las prioridades de las mismas
    //para lograr esto, se cargan sobre vectores y despues se van agregando a las
    // array list de acuerdo a la prioridad de la orden
    Vector movement=new Vector();
    Vector withBall=new Vector();
    Vector withoutBall=new Vector();
    Vector general=new Vector();
    for (int i=0;i<tactic.getNumberOfOrders();i++){
      XmlOrderIF order=tactic.getXmlOrder(i);
      Vector des=null;
      // The kind must be one of these four strings. Any other kind leaves des null and fails on
      // des.size().
      if (order.getKind().equals("movement"))    des=movement;
      if (order.getKind().equals("withBall"))    des=withBall;
      if (order.getKind().equals("withoutBall")) des=withoutBall;
      if (order.getKind().equals("general"))     des=general;
      //Agregamos el valor al vector correspondiente
      //manteniendo el orden de prioridad
      int pos=0, index=0;
      // Insertion keeps each list ascending by priority. A new order goes after every order with
      // equal or lower priority, so ties keep document order. Inserting priority 3 into [1,3,3,5]
      // gives position 3.
      while (index<des.size()){
        XmlOrderIF aux=(XmlOrderIF)des.elementAt(index);        
        if (aux.getPriority()>order.getPriority()) {
          pos=index;
          index=des.size(); //cortamos el while
        }
        else {
          index++;
          pos=index;
        }
      }
      des.insertElementAt(order,pos);
    }
    //Cargamos los valores a _movement, _withBall, _withoutBall y _general
    copyOrders(movement, _movement);
    copyOrders(withBall, _withBall);
    copyOrders(withoutBall, _withoutBall);
    copyOrders(general, _general);
    
    //Finalmente nos aseguramos de tener marcados solo las ordenes que puede memorizar
    //el jugador
    limitOrders();
  }
  
  /**
   * Copia ordenes desde la interfaz xml a las propias.
   * Da por sentado el hecho de que no difieren en prioridad
   * @param src Vector con los datos a copiar (XmlOrder)
   * @param dest Array List donde se volcaran los datos
   */
  private void copyOrders(Vector src, ArrayList dest) {
    for (int i=0; i<src.size(); i++) {
      XmlOrderIF orderSrc=(XmlOrderIF)src.elementAt(i);
      PlayerTacticOrder orderDest=new PlayerTacticOrder(orderSrc.getOrder(), orderSrc.getParameter());
      dest.add(orderDest);
    }
  }
  
  /**
   * Se llama cuando se cambia el jugador y se setea al mismo las tacticas
   * anteriores
   */
  public void playerChanged(){
    if (getPlayer()!=null) {
      // Initiative is copied from the player only when the row was previously empty; an occupied
      // row keeps its own initiative.
      if (_isNull) _initiative=getPlayer().getInitiative();
      _isNull=false;
    }
    limitOrders();
  }
  
  /**
   * Cambia a un nuevo jugador, y setea automaticamente la iniciativa y las ordenes
   * @param index
   */
  public void setIndex(int index) {
    // Setting the same index does nothing, so limitOrders does not run again.
    if (_index!=index) {
      _index=index;
      playerChanged();
    }
  }
  
  /**
   * Devuelve el jugador asociado a este cuadro de tactica o null
   * si no hay ninguno asignado
   * @return Player o null
   */
  public Player getPlayer() {
    return _composition[_index];
  }

  /**
   * Devuelve el numero del numero del jugador
   * @return número del numero del jugador
   */
  public int getJersey(){
    // The jersey comes from the composition index, not from the row number, so both differ after
    // setIndex.
    return _index+1;
  }
  
  /**
   * Obtiene la iniciativa del jugador
   * @return Devuelve un numero entre 0 y 99
   */
  public int getInitiative() {
    return _initiative;
  }
  
  /**
   * Marca las primeras (number) ordenes como el jugador puede recordarlas en la lista (orders).
   */
  private static void memorizeOrders(ArrayList orders, int number){
    // number must not exceed the list size. limitOrders always passes a value no larger than the
    // size.
    for (int i=0; i<number; i++){
      ((PlayerTacticOrder)orders.get(i)).setMemorizable(true);
    }
    for (int i=number; i<orders.size(); i++){
      ((PlayerTacticOrder)orders.get(i)).setMemorizable(false);
    }
  }

  /**
   * Setea la iniciativa del jugador
   * @param initiative numero entre 0 y 99
   */
  public void setInitiative(int initiative){
    _initiative=initiative;
    // Only the lower bound is clamped. Values above 99 are kept as given.
    if (_initiative<0) _initiative=0;
  }

  /**
   * Marca las ordenes que son memorizables por el jugador.
   * Es necesario llamarlo cuando se le cambian las condiciones al jugador
   */
  public void limitOrders() {
    // An empty row can remember no orders.
    if (getPlayer()==null) {
      memorizeOrders(_movement,0);
      memorizeOrders(_withBall,0);
      memorizeOrders(_withoutBall,0);
      memorizeOrders(_general,0);
    }
    else {
      // Memory is spent in a fixed order: movement, with ball, without ball, general. With memory
      // 5 and list sizes 2, 2, 3 and 1, all 2 movement and 2 with-ball orders are marked, 1
      // without-ball order is marked, and no general order is marked.
      int mem=getPlayer().getMemory();
      //no me puede tener memoria a ninguna!
      if (mem<_movement.size()){
        memorizeOrders(_movement,mem);
        memorizeOrders(_withBall,0);
        memorizeOrders(_withoutBall,0);
        memorizeOrders(_general,0);
      }
      else {
        mem-=_movement.size();
        //PUEDE tenerlas en movimiento
        if (mem<_withBall.size()){
          memorizeOrders(_movement,_movement.size());
          memorizeOrders(_withBall,mem);
          memorizeOrders(_withoutBall,0);
          memorizeOrders(_general,0);
        }
        else {
          mem-=_withBall.size();
          //tambien con la pelota?
          if (mem<_withoutBall.size()){
            memorizeOrders(_movement,_movement.size());
            memorizeOrders(_withBall,_withBall.size());
            memorizeOrders(_withoutBall,mem);
            memorizeOrders(_general,0);
          }
          else {
            mem-=_withoutBall.size();
            //Que tal con pelota y sin?
            if (mem<_general.size()){
              memorizeOrders(_movement,_movement.size());
              memorizeOrders(_withBall,_withBall.size());
              memorizeOrders(_withoutBall,_withoutBall.size());
              memorizeOrders(_general,mem);
            }
            else {
              memorizeOrders(_movement,_movement.size());
              memorizeOrders(_withBall,_withBall.size());
              memorizeOrders(_withoutBall,_withoutBall.size());
              memorizeOrders(_general,_general.size());
            }
          }
        }
      }
    }
  }

  /**
   * Determina si actualmente este cuadro de tactica acepta nuevas ordenes
   */
  public boolean acceptsNewOrder() {
    if (getPlayer()==null) return false;
    return true;
  }

  /**
   * Guarda un objeto PlayerTactic
   * @param out Propiedades en las cuales escribir
   * @param orders Arbol de traducciones
   * @param quarter indica si guardaremos datos del cuarto, o solo
   * de una formacion a guardar (establece que nodo padre tendra).
   * Desgraciadamente no hay una unica forma posible de guardarlo
   */
  public void write(Properties out,Properties orders, boolean quarter){
    //Armado de la base del nodo (Quarter0Row1, Quarter3Row11, Row4)
    String start="";
    // Keys are built as QUARTER+quarter+ROW+number for quarter saves, or ROW+number alone for
    // formation saves. Only quarter saves include the jersey.
    if (quarter) start+=orders.getProperty("QUARTER")+_quarter;
    start+=orders.getProperty("ROW")+_number;
    //jugador (en el caso del quarter)
    if (quarter) out.put(start+orders.getProperty("JERSEY"),String.valueOf(_index+1));
    //iniciativa
    out.put(start+orders.getProperty("INITIATIVE"),String.valueOf(_initiative));
    //ordenes de movimiento
    for (int i=0;i<_movement.size();i++) {
      PlayerTacticOrder order=(PlayerTacticOrder)_movement.get(i);
      // Orders are numbered from 1 within each list. The parameter key is the order key plus
      // ORDERPARAMETER.
      out.put(start+orders.getProperty("MOVEMENTORDER")+(i+1),
              order.getOrderName());
      out.put(start+orders.getProperty("MOVEMENTORDER")+(i+1)
              +orders.getProperty("ORDERPARAMETER"),order.getParameter());
    }
    //ordenes con pelota
    for (int i=0;i<_withBall.size();i++) {
      PlayerTacticOrder order=(PlayerTacticOrder)_withBall.get(i);
      out.put(start+orders.getProperty("WITHBALLORDER")+(i+1),
              order.getOrderName());
      out.put(start+orders.getProperty("WITHBALLORDER")+(i+1)
              +orders.getProperty("ORDERPARAMETER"),order.getParameter());
    }
    //ordenes sin pelota
    for (int i=0;i<_withoutBall.size();i++) {
      PlayerTacticOrder order=(PlayerTacticOrder)_withoutBall.get(i);
      out.put(start+orders.getProperty("WITHOUTBALLORDER")+(i+1),
              order.getOrderName());
      out.put(start+orders.getProperty("WITHOUTBALLORDER")+(i+1)
              +orders.getProperty("ORDERPARAMETER"),order.getParameter());
    }
    //ordenes generales
    for (int i=0;i<_general.size();i++) {
      PlayerTacticOrder order=(PlayerTacticOrder)_general.get(i);
      out.put(start+orders.getProperty("GENERALORDER")+(i+1),
              order.getOrderName());
      out.put(start+orders.getProperty("GENERALORDER")+(i+1)
              +orders.getProperty("ORDERPARAMETER"),order.getParameter());
    }
  }

  
  /**
   * Lee un objeto PlayerTactic
   * @param in Propiedades de las cuales leer
   * @param orders Arbol de traducciones
   * @param quarter indica si leeremos datos del cuarto, o solo
   * de una formacion a guardar (establece que nodo padre tendra).
   * Desgraciadamente no hay una unica forma posible de leerlo
   */
  public void load(Properties in,Properties orders,boolean quarter) {
    //Armado de la base del nodo (Quarter0Row1, Quarter3Row11, Row4)
    String start="";
    if (quarter) start+=orders.getProperty("QUARTER")+_quarter;
    start+=orders.getProperty("ROW")+_number;
    //jugador (en el caso del quarter)
    if (quarter) {
      // Changing _index here does not call playerChanged. A missing key throws
      // NumberFormatException.
      int aux=Integer.parseInt(in.getProperty(start+orders.getProperty("JERSEY")));
      _index=aux-1;
    }
    //iniciativa
    _initiative=Integer.parseInt(in.getProperty(start+orders.getProperty("INITIATIVE")));
    //Ahora que tengo la iniciativa, me fijo si es Null
    _isNull=(_composition[_index]==null);
    //ordenes de movimiento
    _movement=new ArrayList();
    // Reads consecutive numbers starting at 1 and stops at the first missing one, so a gap drops
    // every later order. The lists are replaced rather than cleared.
    int aux=1;
    String ordername=in.getProperty(start+orders.getProperty("MOVEMENTORDER")+aux);
    while (ordername!=null) {
      String param=in.getProperty(start+orders.getProperty("MOVEMENTORDER")+aux
                                  +orders.getProperty("ORDERPARAMETER"));
      PlayerTacticOrder pOrder=new PlayerTacticOrder(ordername,param);
      _movement.add(pOrder);
      aux++;
      ordername=in.getProperty(start+orders.getProperty("MOVEMENTORDER")+aux);
    }
    //ordenes con pelota
    _withBall=new ArrayList();
    aux=1;
    ordername=in.getProperty(start+orders.getProperty("WITHBALLORDER")+aux);
    while (ordername!=null) {
      String param=in.getProperty(start+orders.getProperty("WITHBALLORDER")+aux
                                  +orders.getProperty("ORDERPARAMETER"));
      PlayerTacticOrder pOrder=new PlayerTacticOrder(ordername,param);
      _withBall.add(pOrder);
      aux++;
      ordername=in.getProperty(start+orders.getProperty("WITHBALLORDER")+aux);
    }
    //ordenes sin pelota
    _withoutBall=new ArrayList();
    aux=1;
    ordername=in.getProperty(start+orders.getProperty("WITHOUTBALLORDER")+aux);
    while (ordername!=null) {
      String param=in.getProperty(start+orders.getProperty("WITHOUTBALLORDER")+aux
                                  +orders.getProperty("ORDERPARAMETER"));
      PlayerTacticOrder pOrder=new PlayerTacticOrder(ordername,param);
      _withoutBall.add(pOrder);
      aux++;
      ordername=in.getProperty(start+orders.getProperty("WITHOUTBALLORDER")+aux);
    }
    //ordenes Generales
    _general=new ArrayList();
    aux=1;
    ordername=in.getProperty(start+orders.getProperty("GENERALORDER")+aux);
    while (ordername!=null) {
      String param=in.getProperty(start+orders.getProperty("GENERALORDER")+aux
                                  +orders.getProperty("ORDERPARAMETER"));
      PlayerTacticOrder pOrder=new PlayerTacticOrder(ordername,param);
      _general.add(pOrder);
      aux++;
      ordername=in.getProperty(start+orders.getProperty("GENERALORDER")+aux);
    }
    //veo cuales puede recordar el jugador y cuales no
    limitOrders();
  }
  
  /**
   * Setea alguna de las ordenes en la posicion index
   * @param order Orden a agregar
   * @param list Lista donde se la debe agregar
   * @param index Posicion
   */
  private static final void setOrder(ArrayList list, PlayerTacticOrder order, int index){
    // An index past the end appends at the end, not at that index. A null order past the end is
    // ignored.
    if (list.size()<=index){
      if (order!=null) list.add(order);
    }
    else {
      // A null order inside the range removes that entry and shifts the later orders down by one.
      if (order!=null) list.set(index,order);
      else list.remove(index);
    }
  }
  
  /**
   * Devuelve una orden de la lista indicada
   * @param list Lista de ordenes
   * @param index Posicion en la lista
   * @return Orden en esa posicion, o null si la posicion no existe
   */
  private static final PlayerTacticOrder getOrder(ArrayList list, int index){
    // Only the upper bound is checked. A negative index throws.
    if (index<list.size())
      return (PlayerTacticOrder)list.get(index);
    return null;
  }
  
  /** 
   * Setea / inserta un orden en la tactica
   * @param order Orden a insertar
   * @param index Posicion (0-based)
   */
  public void setMoveOrder(PlayerTacticOrder order, int index) {
    // Any change in list sizes moves the memory budget between lists, so the flags are recomputed.
    setOrder(_movement, order, index);
    limitOrders();
  }

  public PlayerTacticOrder getMoveOrder(int index) {
    return getOrder(_movement,index);
  }

  public int getNumberOfMoveOrders() {
    return _movement.size();
  }
  
    public void setWithBallOrder(PlayerTacticOrder order, int index) {
      setOrder(_withBall, order, index);
      limitOrders();
    }

    public PlayerTacticOrder getWithBallOrder(int index) {
      return getOrder(_withBall,index);
    }

    public int getNumberOfWithBallOrders() {
      return _withBall.size();
    }
  
    public void setWithoutBallOrder(PlayerTacticOrder order, int index) {
      setOrder(_withoutBall, order, index);
      limitOrders();
    }

    public PlayerTacticOrder getWithoutBallOrder(int index) {
      return getOrder(_withoutBall,index);
    }

    public int getNumberOfWithoutBallOrders() {
      return _withoutBall.size();
    }
    
  public void setGeneralOrder(PlayerTacticOrder order, int index) {
    setOrder(_general, order, index);
    limitOrders();
  }

  public PlayerTacticOrder getGeneralOrder(int index) {
    return getOrder(_general,index);
  }

  public int getNumberOfGeneralOrders() {
    return _general.size();
  }
  
}
