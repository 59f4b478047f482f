/*
 * Models a team's whole tactic: an eight-slot composition indexed by jersey, four quarter tactics,
 * a penalties tactic and a captain. The same Player array is handed to every QuarterTactic and to
 * the PenaltiesTactic, so a slot changed here must be announced to each of them through
 * modifyComposition. Data enters from the team XML (setTactic) or from Properties (load), and
 * leaves through write. setTactic must run before load, because load resolves player codes through
 * the stored team.
 */
package briviro.gui.client.team.orders.tactic;

import java.util.ArrayList;
import java.util.Properties;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import briviro.GameTools;
import briviro.xml.tacticOrders.XmlTacticOrdersIF;
import briviro.xml.team.XmlPenaltiesTacticIF;
import briviro.xml.team.XmlPlayerIF;
import briviro.xml.team.XmlQuarterTacticIF;
import briviro.xml.team.XmlTacticIF;
import briviro.xml.team.XmlTeamIF;
import briviro.xml.team.XmlTeamPlayerIF;

public class Tactic 
{
  private XmlTeamIF _team;
  private int _captainIndex;  
	private Player[] _composition;
	private QuarterTactic[] _tactics;
	private PenaltiesTactic _penalties;

	public Tactic(XmlTacticOrdersIF tacticOrders)
	{
	  // Rebuilds the static order catalog in TacticOrder before any quarter or player tactic is
	  // built.
	  TacticOrder.load(tacticOrders);
		_composition=new Player[8];
		_tactics=new QuarterTactic[4];
		for(int i=0;i<_tactics.length;i++)
			_tactics[i]=new QuarterTactic(i+1,_composition);
		_penalties=new PenaltiesTactic(_composition);
		_captainIndex=0;
	}
	
	/**
	 * With no XML tactic, this only stores the team and fires the event, leaving the current
	 * composition as it is.
	 */
	public void setTactic(XmlTeamIF team)
  {
    _team=team;
    XmlTacticIF tactic=team.getXmlTacticPro();
    if(tactic!=null)
    {
      for(int i=0;i<tactic.getNumberOfTeamPlayers();i++)
      {
        XmlTeamPlayerIF tplayer=tactic.getXmlTeamPlayer(i);
        XmlPlayerIF xmlPlayer=team.getXmlPlayerByCode(tplayer.getCode());
        Player player=null;
        if(xmlPlayer!=null)
        {
          player=new Player(xmlPlayer);
          if(!player.isAvailable())
            player=null;
        }
        // Unknown codes and unavailable players leave an empty slot, and slots not listed in the
        // XML keep their earlier players.
        _composition[tplayer.getJersey()-1]=player;
      }
      // The captain jersey is 1-based; 0 or a negative value falls back to slot 0.
      _captainIndex=tactic.getCaptainJersey()-1;
      if(_captainIndex<0)
        _captainIndex=0;
      for(int i=1;i<=4;i++)
      {
        XmlQuarterTacticIF qtactic=tactic.getXmlQuarterTactic(i);
        // The quarter array is indexed by the quarter number in the XML, not by the loop counter.
        _tactics[qtactic.getQuarter()-1].set(qtactic);
      }
      XmlPenaltiesTacticIF penalties=tactic.getXmlPenaltiesTactic();
      _penalties.set(penalties);
    }
		fireChangeEvent();
  }

	private int getPlayerIndex(Player player)
	{
		for(int i=0;i<_composition.length;i++)
			if(player.equals(_composition[i]))
				return i;
		return -1;
	}

	/**
	 * index is the 1-based jersey; every quarter and the penalties are told, so their views of
	 * that jersey refresh.
	 */
	public void setPlayer(int index,Player player)
	{
    _composition[index-1]=player;
		for(int i=0;i<_tactics.length;i++)
			_tactics[i].modifyComposition(index);
		_penalties.modifyComposition(index);
	}
	
	public Player getPlayer(int index)
	{
    return _composition[index-1];
	}
	
	/**
	 * True for any of the eight slots, substitutes included; the check is by equals on a non-null
	 * player.
	 */
	public boolean isPlaying(Player player)
	{
		if(getPlayerIndex(player)>=0)
			return true;
		return false;
	}
	
	/**
	 * Counts quarters where the player holds one of rows 1–5, giving 0 to 4.
	 */
	public int getPlayerNbQuarters(Player player)
	{
		int nb=0;
		for(int i=0;i<_tactics.length;i++)
			if(_tactics[i].isPlaying(player))
				nb++;
		return nb;
	}

  public int getNumberOfGeneralOrderForPlayer(Player player,String order)
  {
    int nb=0;
    for(int i=0;i<_tactics.length;i++)
      nb+=_tactics[i].getNumberOfGeneralOrderForPlayer(player,order);
    return nb;
  }

  public int getNumberOfWithoutBallOrderForPlayer(Player player,String order)
  {
    int nb=0;
    for(int i=0;i<_tactics.length;i++)
      nb+=_tactics[i].getNumberOfWithoutBallOrderForPlayer(player,order);
    return nb;
  }
	
	public boolean arePlacesAvailable()
	{
		for(int i=0;i<_composition.length;i++)
			if(_composition[i]==null)
				return true;
		return false;		
	}
	
	/**
	 * Fills the first empty slot; if the composition is full, nothing happens.
	 */
	public void addPlayer(Player player)
	{
		for(int i=0;i<_composition.length;i++)
			if(_composition[i]==null)
			{
				setPlayer(i+1,player);	
        break;				
			}
	}

	public void removePlayer(Player player)
	{
		int index=getPlayerIndex(player);
		if(index>=0)
			setPlayer(index+1,null);
	}

	public void setCaptain(Player player)
	{
		int index=getPlayerIndex(player);
		if(index>=0)
			_captainIndex=index;		
	}

	/**
	 * A player not in the composition yields -1, which never equals the captain index, since that
	 * index is clamped to at least 0.
	 */
	public boolean isCaptain(Player player)
	{
		if(getPlayerIndex(player)==_captainIndex)
			return true;
		return false;
	}

	public QuarterTactic getQuarterTactic(int quarter)
	{
		return _tactics[quarter-1];
	}

	public PenaltiesTactic getPenaltiesTactic()
	{
		return _penalties;
	}

  /**
   * Empty slots are written as code 0; the captain is stored 1-based, and quarters and penalties
   * write with the quarter flag set.
   */
  public void write(Properties out,Properties orders)
  {
    for(int i=0;i<_composition.length;i++)
      if(_composition[i]!=null)
        out.put(new StringBuffer().append(orders.getProperty("TEAMPLAYER")).append(i+1).toString(),String.valueOf(_composition[i].getCode()));
      else
        out.put(new StringBuffer().append(orders.getProperty("TEAMPLAYER")).append(i+1).toString(),String.valueOf(0));
		out.put(orders.getProperty("CAPTAIN"),String.valueOf(_captainIndex+1));
		for(int i=0;i<_tactics.length;i++)
			_tactics[i].write(out,orders,true);
  	_penalties.write(out,orders,true);
  }

  public void load(Properties in,Properties orders)
  {
    for(int i=0;i<_composition.length;i++)
    {
			// Code 0 marks an empty slot, mirroring what write stores.
			int code=GameTools.getIntFromString(in.getProperty(new StringBuffer().append(orders.getProperty("TEAMPLAYER")).append(i+1).toString()));
			if(code==0)
        _composition[i]=null;
      else
      {
        // Needs _team from an earlier setTactic; otherwise this call throws NullPointerException.
        XmlPlayerIF player=_team.getXmlPlayerByCode(code);
        if(player==null)
          _composition[i]=null;
        else
          _composition[i]=new Player(player);
        if(_composition[i]!=null && !_composition[i].isAvailable())
          _composition[i]=null;
      }
    }
		_captainIndex=GameTools.getIntFromString(in.getProperty(orders.getProperty("CAPTAIN")))-1;
    if(_captainIndex<0)
      _captainIndex=0;

		// The shared array is filled before the quarter and penalty tactics load.
		for(int i=0;i<_tactics.length;i++)
			_tactics[i].load(in,orders,true);
		_penalties.load(in,orders,true);
		fireChangeEvent();	  
  }

    public void addChangeListener(ChangeListener l)
    {
        _listeners.add(l);
    }

    public void removeChangeListener(ChangeListener l)
    {
        _listeners.remove(l);
    }

    private void fireChangeEvent()
    {
        ChangeEvent e=new ChangeEvent(this);
        for(int i=0;i<_listeners.size();i++)
            ((ChangeListener) _listeners.get(i)).stateChanged(e);
    }

    /**
     * Field initializers run before the constructor body, so the list already exists whenever
     * fireChangeEvent is first called.
     */
    private ArrayList _listeners=new ArrayList();
}
