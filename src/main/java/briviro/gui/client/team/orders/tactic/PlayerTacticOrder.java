package briviro.gui.client.team.orders.tactic;

import briviro.gui.client.UbClient;

/** 
 * Orden para un jugador.
 * Una orden ordena realizar X accion, y tiene una prioridad para 
 * hacerlo. 
 */
public class PlayerTacticOrder {
  private String _class; // Orden de la forma MoveToBall (Nombre corto de la orden)
  private TacticOrder _tacticOrder; // Orden
  private String _parameter; // Parameter (depende del tipo de orden)
  private boolean _memorizable;

  public PlayerTacticOrder(String order, String parameter) {
    _class=order;
    _parameter=parameter;
    // The TacticOrder is looked up once, by the short name, when the object is built.
    _tacticOrder=TacticOrder.getOrder(_class);
  }
  
  /**
   * Devuelve el nombre de la orden
   * (este string coincide con el xml de las traducciones 
   *  y es el utilizado para guardar en los archivos 
   *  de texto)
   * @return String
   */
  public String getOrderName() {
    return _class;
  }

  /**
   * Devuelve el objeto TacticOrder asociado
   * @return TacticOrder
   */
  public TacticOrder getTacticOrder(){
    return _tacticOrder;
  }
  
  public String getParameter() {
    // A single space stands for an empty parameter. _parameter must be non-null here.
    return (_parameter.equals(" "))?"":_parameter;
  }

  /**
   * Devuelve una descripcion completa de lo que la orden hace
   * @return Texto de la descripcion
   */
  public String getLongDescription(QuarterTactic qtactic){
    // An empty order name has no description.
    if ("".equals(_class)) return null;
    String description=_tacticOrder.getLongDescription();
    // Only the first "%" is replaced. "Pass to % now" with parameter 5 becomes "Pass to 5 now".
    int index=description.indexOf("%");
    if (index<0) return description;
    String deb="";
    if (index>0) deb=description.substring(0,index);
    String fin="";
    if (index+1<description.length()) fin=description.substring(index+1);
    String parameter="";
    // Parameter types other than 1 to 5 leave the parameter empty, so the "%" simply disappears
    // from the text.
    switch (_tacticOrder.getParamType()){
      case 3:
        // The player's display name is used when qtactic resolves the parameter; otherwise the
        // mnemonic plus the row number is used.
        if (qtactic.getPlayer(_parameter)!=null)
          parameter = qtactic.getPlayer(_parameter).toString();
        else {
          parameter = UbClient.LOCALES.getString("tactic.PlayerMnemonic");
          parameter +=qtactic.getPlayerRow(_parameter);
        }
        break;
      case 4:
        parameter = UbClient.LOCALES.getString("tactic.PlayerMnemonic");
        parameter +=qtactic.getOpponentRow(_parameter);
        break;
      case 1:
      case 2:
      case 5:
        //El parametro se muestra tal cual
        parameter=_parameter;
        break;
      default:
        break;
    }
    return new StringBuffer(deb).append(parameter).append(fin).toString();
  }
  
  /**
   * Devuelve una descripcion corta de lo que la orden hace
   * @return Texto de la descripcion
   */
  public String getShortDescription(QuarterTactic qtactic){
    if ("".equals(_class)) return null;
    // String.valueOf below turns a null short description into "null" rather than failing.
    String description=_tacticOrder.getShortDescription();
    switch (_tacticOrder.getParamType()){
      case 3:
        // Unlike the long form, this never shows a player name; it always uses the mnemonic plus
        // the row.
        description = new StringBuffer(String.valueOf(description)).append(" ").
                      append(UbClient.LOCALES.getString("tactic.PlayerMnemonic")).toString();
        description = new StringBuffer(description).append(qtactic.getPlayerRow(_parameter)).toString();
        break;
      case 4:
        description = new StringBuffer(String.valueOf(description)).append(" ").
                      append(UbClient.LOCALES.getString("tactic.PlayerMnemonic")).toString();
        description = new StringBuffer(description).append(qtactic.getOpponentRow(_parameter)).toString();
        break;
      case 1:
        description = new StringBuffer(String.valueOf(description)).append(" ").append(_parameter).toString();
        break;
      case 2:
        description = new StringBuffer(String.valueOf(description)).append(" ").append(_parameter).toString();
        break;
      case 5:
        description = new StringBuffer(String.valueOf(description)).append(" ").append(_parameter).toString();
        break;
      default:
        break;
    }
    return description;
  }

  /**
   * Marca la orden como memorizaqble por el jugador
   * @parameter Indica si es memorizable
   */
  public void setMemorizable(boolean memorizable){
    // Set only from PlayerTactic.limitOrders, according to the player's memory.
    _memorizable=memorizable;
  }
  
  /**
   * Determina si la orden es memorizable por el jugador.
   */
  public boolean isMemorizable(){
    return _memorizable;
  }
}
