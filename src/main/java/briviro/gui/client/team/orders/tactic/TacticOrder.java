/*
 * Keeps a static catalog of tactic orders built from XML. Each order carries a name, a parameter
 * kind and two descriptions. load files every order by name in a lookup table and by type in four
 * lists, each list starting with an empty placeholder order. An order's parameter kind decides
 * which choices getParameterList offers. convertParam turns a chosen row entry back into a row
 * letter through QuarterTactic's square-to-row mapping. The catalog is shared by all instances,
 * and each call to load replaces it.
 */
package briviro.gui.client.team.orders.tactic;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import briviro.gui.client.UbClient;
import briviro.xml.tacticOrders.XmlOrderIF;
import briviro.xml.tacticOrders.XmlTacticOrdersIF;

public class TacticOrder
{
  private String _class;
  public static final int PARAM_NONE=0;
  public static final int PARAM_SQUARE=1;
  public static final int PARAM_TURN=2;
  public static final int PARAM_WTH_ROW=3;
  public static final int PARAM_OPP_ROW=4;
  public static final int PARAM_INTEGER=5;
  private int _paramType;
  private ArrayList _list;
  private String _lDescription,_sDescription;
  /**
   * Static and shared by every Tactic; they stay null until load runs.
   */
  private static Vector _moveOrdersList;
  private static Vector _withBallOrdersList;
  private static Vector _withoutBallOrdersList;
  private static Vector _generalOrdersList;
  private static Hashtable _orderList;
  public static TacticOrder getOrder(String classname)
  {
    // Returns null for an unknown name; before load, _orderList is null and this throws.
    return (TacticOrder)_orderList.get(classname);
  }

  private TacticOrder(String classname,int paramType,String sDescription,String lDescription)
  {
    _class=classname;
    _sDescription=sDescription;
    _lDescription=lDescription;
    _paramType=paramType;
  }

  public String getOrderName()
  {
    return _class;
  }

  /**
   * True only for the placeholder order that heads each list; the placeholder is never put into
   * _orderList.
   */
  public boolean isNull()
  {
    return _class.equals("");
  }

  public String toString()
  {
    return _sDescription;
  }

  public int getParamType()
  {
    return _paramType;
  }

  public ArrayList getParameterList(QuarterTactic qtactic)
  {
    // Replaced on every call, so each call returns a new list and the field keeps only the latest
    // one.
    _list=new ArrayList();
    if(_paramType==PARAM_SQUARE)
    {
      for(int i=1;i<=45;i++)
        _list.add(String.valueOf(i));
    }
      
    if(_paramType==PARAM_TURN)
    {
      for(int i=1;i<=12;i++)
        _list.add(String.valueOf(i));
    }

    if(_paramType==PARAM_WTH_ROW)
    {
      String mn=UbClient.LOCALES.getString("tactic.PlayerMnemonic");
      // Each entry is the locale mnemonic followed by a starting square; in quarter 1, rows A–E
      // give squares 1, 10, 19, 28 and 37.
      _list.add(new StringBuffer().append(mn).append(qtactic.getPlayerRow("A")).toString());
      _list.add(new StringBuffer().append(mn).append(qtactic.getPlayerRow("B")).toString());
      _list.add(new StringBuffer().append(mn).append(qtactic.getPlayerRow("C")).toString());
      _list.add(new StringBuffer().append(mn).append(qtactic.getPlayerRow("D")).toString());
      _list.add(new StringBuffer().append(mn).append(qtactic.getPlayerRow("E")).toString());
    }

    if(_paramType==PARAM_OPP_ROW)
    {
      String mn=UbClient.LOCALES.getString("tactic.PlayerMnemonic");
      // Opponent rows are listed E to A so their mirrored squares run upward; in quarter 1 these
      // are 9, 18, 27, 36 and 45.
      _list.add(new StringBuffer().append(mn).append(qtactic.getOpponentRow("E")).toString());
      _list.add(new StringBuffer().append(mn).append(qtactic.getOpponentRow("D")).toString());
      _list.add(new StringBuffer().append(mn).append(qtactic.getOpponentRow("C")).toString());
      _list.add(new StringBuffer().append(mn).append(qtactic.getOpponentRow("B")).toString());
      _list.add(new StringBuffer().append(mn).append(qtactic.getOpponentRow("A")).toString());
    }

    if(_paramType==PARAM_INTEGER)
    {
      for(int i=1;i<=99;i++)
        _list.add(String.valueOf(i));
    }

    return _list;
  }

  /**
   * Non-row parameters pass through unchanged.
   */
  public String convertParam(String param)
  {
    String result=param;
    if(_paramType==PARAM_WTH_ROW || _paramType==PARAM_OPP_ROW)
    {
      // Drops exactly one leading character, so this matches getParameterList only when the
      // mnemonic is one character long; for example, mnemonic plus "10" gives square 10, which
      // maps to "B".
      int number=Integer.parseInt(param.substring(1));
      result=QuarterTactic.squareToRow(number);
    }
    return result;
  }

  public String getLongDescription()
  {
    return _lDescription;
  }

  public String getShortDescription()
  {
    return _sDescription;
  }

  public static Vector getMoveOrdersList()
  {
    return _moveOrdersList;
  }

  public static Vector getWithBallOrdersList()
  {
    return _withBallOrdersList;
  }

  public static Vector getWithoutBallOrdersList()
  {
    return _withoutBallOrdersList;
  }

  public static Vector getGeneralOrdersList()
  {
    return _generalOrdersList;
  }

  /**
   * Package-private and called from Tactic's constructor; vectors handed out before a later call
   * keep their old contents.
   */
  static void load(XmlTacticOrdersIF orders)
  {
    _orderList=new Hashtable();

    _moveOrdersList=new Vector();
    _moveOrdersList.add(new TacticOrder("",PARAM_NONE,"",""));
    _withBallOrdersList=new Vector();
    _withBallOrdersList.add(new TacticOrder("",PARAM_NONE,"",""));
    _withoutBallOrdersList=new Vector();
    _withoutBallOrdersList.add(new TacticOrder("",PARAM_NONE,"",""));
    _generalOrdersList=new Vector();
    _generalOrdersList.add(new TacticOrder("",PARAM_NONE,"",""));

    for(int i=0;i<orders.getNumberOfOrders();i++)
    {
      XmlOrderIF order=orders.getXmlOrder(i);
      Vector dest=null;
      if(order.getOrderType().equals("Move"))
        dest=_moveOrdersList;
      if(order.getOrderType().equals("WithBall"))
        dest=_withBallOrdersList;
      if(order.getOrderType().equals("WithoutBall"))
        dest=_withoutBallOrdersList;
      if(order.getOrderType().equals("General"))
        dest=_generalOrdersList;
      // An unrecognized parameter name keeps -1, which matches no branch in getParameterList, so
      // that order offers an empty list.
      int param=-1;
      if(order.getParameter().equals("None"))
        param=PARAM_NONE;
      if(order.getParameter().equals("Square"))
        param=PARAM_SQUARE;
      if(order.getParameter().equals("Turn"))
        param=PARAM_TURN;
      if(order.getParameter().equals("Opponent"))
        param=PARAM_OPP_ROW;
      if(order.getParameter().equals("TeamPlayer"))
        param=PARAM_WTH_ROW;
      if(order.getParameter().equals("Integer"))
        param=PARAM_INTEGER;
      TacticOrder aux=new TacticOrder(order.getClassname(),param,order.getShortDescription(),order.getLongDescription());
      _orderList.put(order.getClassname(),aux);
      // An unrecognized order type leaves dest null and this line throws, after the order has
      // already been added to _orderList.
      dest.add(aux);
    }
  }
}
