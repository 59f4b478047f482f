/*
 * Holds one quarter's lineup and orders. It keeps a two-way map between jersey numbers 1–8 and
 * position slots 0–7: slots 0–4 are the five playing rows, each backed by a PlayerTactic, and
 * slots 5–7 are the three substitutes. Player lookups go from row to slot, then to jersey, then
 * into the composition array, which is shared with the owning Tactic. The lineup can be filled
 * from XML, swapped in the UI, or written to and read from Properties. Every change ends by
 * notifying the registered ChangeListeners.
 */
package briviro.gui.client.team.orders.tactic;

import java.util.ArrayList;
import java.util.Properties;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import briviro.xml.team.XmlPlayerTacticIF;
import briviro.xml.team.XmlQuarterTacticIF;
import briviro.xml.team.XmlSubstituteIF;

public class QuarterTactic 
{
	private int _quarter;
  private String _tacticName; 
	/**
	 * The owner's array, indexed by jersey-1; it is not copied, so changes to players made there
	 * show up here.
	 */
	private Player [] _composition;
	private PlayerTactic [] _playerTactics;
	/**
	 * Inverse maps kept in step by setPlayerQuarterPosition: _jerseyToPosition[jersey-1] gives a
	 * slot and _positionToJersey[slot] gives a jersey.
	 */
	private int [] _jerseyToPosition,_positionToJersey;
	
	public QuarterTactic(int quarter,Player [] composition)	
	{
		_quarter=quarter;
		_composition=composition;
		_tacticName="";
		// Must run before the mapping loop, which writes into these arrays; the loop starts from
		// the identity mapping (jersey 1 in slot 0 … jersey 8 in slot 7).
		initTranslations();
    for(int i=0;i<8;i++)
		  setPlayerQuarterPosition(i+1,i);
		_playerTactics=new PlayerTactic[5];
		for(int i=0;i<_playerTactics.length;i++)
			_playerTactics[i]=new PlayerTactic(i+1,i,quarter,_composition);
	}

  public void reset()
  {
    for(int i=0;i<8;i++)
      setPlayerQuarterPosition(i+1,i);
    for(int i=0;i<_playerTactics.length;i++)
      _playerTactics[i].reset();
    fireChangeEvent();
  }

	/**
	 * The XML row value indexes _playerTactics directly, while the slot comes from the loop
	 * counter, so row and slot agree only when the XML lists players in row order.
	 */
	public void set(XmlQuarterTacticIF qtactic)
	{
		for(int i=1;i<=5;i++) 
		{
			XmlPlayerTacticIF tac=qtactic.getXmlPlayerTactic(i);
			_playerTactics[tac.getRow()].setIndex(tac.getJersey()-1);
			_playerTactics[tac.getRow()].set(tac);
		  setPlayerQuarterPosition(tac.getJersey(),i-1);
		}
    for(int i=1;i<=3;i++)
		{
			XmlSubstituteIF sub=qtactic.getXmlSubstitute(i);
		  // Substitutes 1..3 go to slots 5..7.
		  setPlayerQuarterPosition(sub.getJersey(),i+4);
		}
		fireChangeEvent();
	}
	
	/**
	 * Checks only rows 1–5, not the substitutes; p must be non-null because equals is called on
	 * it.
	 */
	public boolean isPlaying(Player p)
	{
		for(int i=1;i<=5;i++)
			if(p.equals(getPlayer(i)))
				return true;
		return false;
	}
	
	public PlayerTactic getPlayerTactic(int number)
	{
		return _playerTactics[number-1];
	}

	/**
	 * Row is 1-based; with the identity mapping, row 1 resolves to slot 0, then jersey 1, then
	 * _composition[0].
	 */
	public Player getPlayer(int row)
	{
		return _composition[getJerseyForPosition(row-1)-1];
	}
	
  /**
   * Only a jersey in a playing slot (0–4) has a PlayerTactic to refresh; substitutes only trigger
   * the event.
   */
  public void modifyComposition(int jersey)
  {
    int pos=getPositionForJersey(jersey);
    if(pos<=4)
			_playerTactics[pos].playerChanged();
		fireChangeEvent();
  }

	/**
	 * Swaps the player into the 1-based position, and whoever held it takes the player's old slot.
	 * Example: a substitute in slot 6 moved to position 3 swaps with slot 2, and only
	 * _playerTactics[2] is re-indexed.
	 */
	public void setPlayer(Player player,int position)
	{
    int newPosition=position-1;
		int oldPosition=-1;
    // Matching is by reference over all eight slots; if the player is absent, oldPosition stays -1
    // and the next lookup throws ArrayIndexOutOfBoundsException.
    for(int i=0;oldPosition==-1 && i<8;i++)
			if(getPlayer(i+1)==player)
				oldPosition=i;
    int _firstJersey=getJerseyForPosition(oldPosition);
    int _secondJersey=getJerseyForPosition(newPosition);
    setPlayerQuarterPosition(_firstJersey,newPosition);
    setPlayerQuarterPosition(_secondJersey,oldPosition);
		if(newPosition<=4)
    	_playerTactics[newPosition].setIndex(_firstJersey-1);
		if(oldPosition<=4)
    	_playerTactics[oldPosition].setIndex(_secondJersey-1);
		fireChangeEvent();
	}

  public ArrayList getPlayerList()
  {
    ArrayList res=new ArrayList();
    for(int i=0;i<_composition.length;i++)
      if(_composition[i]!=null)
        res.add(_composition[i]);
    return res;
  }

  public Player[] getComposition()
  {
    return _composition;
  }
	
  public int getQuarter()
  {
    return _quarter;
  }

  private void initTranslations()
  {
    _jerseyToPosition=new int[8];
    _positionToJersey=new int[8];
  }

  private int getPositionForJersey(int jersey)
  {
    return _jerseyToPosition[jersey-1];
  }

  private int getJerseyForPosition(int position)
  {
    return _positionToJersey[position];
  }

  private void setPlayerQuarterPosition(int jersey,int position)
  {
    _jerseyToPosition[jersey-1]=position;
    _positionToJersey[position]=jersey;
  }

  public String getTacticName()
  {
    return _tacticName;
  }

  public void setTacticName(String name)
  {
    _tacticName=name;
  }

	/**
	 * A–E map to rows 1–5; any other string leaves 0, which reaches slot -1 and throws.
	 */
	public Player getPlayer(String row)
	{
    int number=0;
    if("A".equals(row))
      number=1;
    if("B".equals(row))
      number=2;
    if("C".equals(row))
      number=3;
    if("D".equals(row))
      number=4;
    if("E".equals(row))
      number=5;
    return getPlayer(number);
	}


  /**
   * Quarters 1 and 3 give squares 1, 10, 19, 28, 37; quarters 2 and 4 mirror these, so player 2 in
   * quarter 2 gets 45-9=36.
   */
  public int getPlayerStartingSquare(int player)
  {
    if(_quarter==1 || _quarter==3)
      return 1+(player-1)*9;
    else
      return 45-(player-1)*9;
  }

  public int getNumberOfGeneralOrderForPlayer(Player player,String order)
  {
    int result=0;
    for(int i=0;i<_playerTactics.length;i++)
      for(int j=0;j<_playerTactics[i].getNumberOfGeneralOrders();j++)
        if(_playerTactics[i].getPlayer()!=null && _playerTactics[i].getPlayer().equals(player) && _playerTactics[i].getGeneralOrder(j).getOrderName().equals(order))
          result++;
    return result;
  }

  public int getNumberOfWithoutBallOrderForPlayer(Player player,String order)
  {
    int result=0;
    for(int i=0;i<_playerTactics.length;i++)
      for(int j=0;j<_playerTactics[i].getNumberOfWithoutBallOrders();j++)
        if(_playerTactics[i].getPlayer()!=null && _playerTactics[i].getPlayer().equals(player) && _playerTactics[i].getWithoutBallOrder(j).getOrderName().equals(order))
          result++;
    return result;
  }

  public int getPlayerRow(String row)
  {
    int number=0;
    if("A".equals(row))
      number=1;
    if("B".equals(row))
      number=2;
    if("C".equals(row))
      number=3;
    if("D".equals(row))
      number=4;
    if("E".equals(row))
      number=5;
    int aux=getPlayerStartingSquare(number);
    return aux;
  }

   /**
    * Mirrors the team's square with 46-square; for example, row A in quarter 1 is square 1, giving
    * opponent square 45.
    */
   public int getOpponentRow(String row)
  {
    int number=0;
    if("A".equals(row))
      number=1;
    if("B".equals(row))
      number=2;
    if("C".equals(row))
      number=3;
    if("D".equals(row))
      number=4;
    if("E".equals(row))
      number=5;
    int aux=getPlayerStartingSquare(number);
    return 46-aux;
  }

  /**
   * Inverts both directions of getPlayerStartingSquare, so any square produced by getPlayerRow or
   * getOpponentRow maps back to its letter; other squares give "".
   */
  public static final String squareToRow(int square)
  {
    if(square==1)
      return "A";
    if(square==10)
      return "B";
    if(square==19)
      return "C";
    if(square==28)
      return "D";
    if(square==37)
      return "E";
    if(square==9)
      return "E";
    if(square==18)
      return "D";
    if(square==27)
      return "C";
    if(square==36)
      return "B";
    if(square==45)
      return "A";
    return "";
  }

	
  public void write(Properties out,Properties orders,boolean quarter)
	{
		for(int i=0;i<_playerTactics.length;i++)
			_playerTactics[i].write(out,orders,quarter);
    if(quarter)
    {
      // Keys are the localized QUARTER prefix plus the quarter number, then the SUBSTITUTE key
      // plus 1..3, each mapped to the jersey in slots 5..7.
      String qstart=new StringBuffer().append(orders.getProperty("QUARTER")).append(_quarter).toString();
      
      for(int i=0;i<3;i++)
        out.put(new StringBuffer().append(qstart).append(orders.getProperty("SUBSTITUTE")).append(i+1).toString(),String.valueOf(getJerseyForPosition(i+5)));
    }
	}

	/**
	 * The maps stay consistent only if the five loaded row jerseys and the three substitute
	 * jerseys are distinct.
	 */
	public void load(Properties in,Properties orders,boolean quarter)
	{
		for(int i=0;i<_playerTactics.length;i++)
		{
			_playerTactics[i].load(in,orders,quarter);
      if(quarter)
    	  setPlayerQuarterPosition(_playerTactics[i].getJersey(),i);
		}
    if(quarter)
    {
      String qstart=new StringBuffer().append(orders.getProperty("QUARTER")).append(_quarter).toString();
      
      for(int i=0;i<3;i++)
      {
        // Integer.parseInt throws NumberFormatException if the key is missing or not numeric.
        int jersey=Integer.parseInt(in.getProperty(new StringBuffer().append(qstart).append(orders.getProperty("SUBSTITUTE")).append(i+1).toString()));
        int pos=i+5;
        setPlayerQuarterPosition(jersey,pos);
       }
    }
		fireChangeEvent();
	}

    private ArrayList _listeners=new ArrayList();

    public void addChangeListener(ChangeListener l)
    {
        _listeners.add(l);
    }

    public void removeChangeListener(ChangeListener l)
    {
        _listeners.remove(l);
    }

    /**
     * Listeners are called synchronously, in registration order, all with the same event.
     */
    private void fireChangeEvent()
    {
        ChangeEvent e=new ChangeEvent(this);
        for(int i=0;i<_listeners.size();i++)
            ((ChangeListener) _listeners.get(i)).stateChanged(e);
    }
}
