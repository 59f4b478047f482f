/*
 * Holds a player up for auction at the end of a contract, with nested contract, stats, transplants
 * and an optional offer, and converts it to and from a DOM element. The Element constructor reads
 * the player's scalar fields from attributes, then reads the nested contract, stats, transplant
 * and offer elements through XmlAuctionsBase. setElement writes the same attributes and appends
 * the nested objects as child elements. Code that builds a player from scratch fills the nested
 * parts through lazy getters and the getNew methods. Those methods create each object through
 * XmlAuctionsBase and keep it, so it is included in the next setElement call.
 */
package briviro.xml.auctions;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import briviro.GameTools;
import briviro.xml.XmlPlayerContract;
import briviro.xml.XmlPlayerContractIF;
import briviro.xml.XmlPlayerStats;
import briviro.xml.XmlPlayerStatsIF;
import briviro.xml.XmlPlayerTransplant;
import briviro.xml.XmlPlayerTransplantIF;
import briviro.xml.XmlPlayerUnknownBasic;
import briviro.xml.XmlPrintableIF;

public class XmlEndOfContractAuction extends XmlPlayerUnknownBasic implements XmlEndOfContractAuctionIF,XmlPrintableIF
{
  private int _code=0;
  private String _firstName=null;
  private String _lastName=null;
  private String _nickName=null;
  private String _area=null;
  private String _country=null;
  private String _faceKind=null;
  private String _faceNumber=null;
  private String _jerseyNumber=null;
  private int _age=0;
  private int _humanity=0;
  /**
   * Parsing keeps only one of the eight listed moral names and otherwise leaves this null;
   * setMoral stores any string without checking.
   */
  private String _moral=null;
  private int _height=0;

  private int _initiativeApx;
  private int _combatApx;
  private int _shootApx;
  private int _passApx;
  private int _dodgeApx;
  private int _enduranceApx;
  private int _toughnessApx;
  private int _strengthApx;
  private int _interceptApx;
  private int _influenceApx;

  private int _memory=0;
  private int _life=0;
  private int _lifeAfterGame=0;
  private int _shape=0;
  private int _shapeAfterGame=0;
  private String _woundCode="";
  private int _wounds=0;
  private boolean _dead=false;
  
  /**
   * Null until parsing or getXmlPlayerContract fills it; setElement dereferences it without a
   * check, as it does _carreerStats.
   */
  private XmlPlayerContract _contract=null;
  /**
   * Raw list: setElement casts each entry to XmlPlayerTransplant, so entries must be of that
   * class.
   */
  private ArrayList _transplants = new ArrayList();
  private XmlPlayerStats _carreerStats;
  /**
   * Holds, in order, each parsed stats whose kind is not carreer plus each one made by
   * getNewXmlPlayerSeasonStats; setElement writes them back in this order.
   */
  private ArrayList _seasonStats = new ArrayList();
  /**
   * Null means the player has no offer: setElement then writes no offer element, and
   * hasXmlContractOffer reports false.
   */
  private XmlContractOffer _offer = null;
  /**
   * Written as an attribute only when true, and read back as false when the attribute is absent.
   */
  private boolean _requiresTrainingCompensation =false;
  
  /**
   * constructor
   *
   */
  XmlEndOfContractAuction()
  {

  }
  
  /**
   * constructor
   * @param elt to parse
   */
  XmlEndOfContractAuction(Element elt)
  {
     // Each attribute name here must match the one setElement writes, or a saved player will not
     // read back the same.
     _code  = GameTools.getIntFromString(elt.getAttribute("code"));
    _firstName  = elt.getAttribute("firstName");
    _lastName  = elt.getAttribute("lastName");
    _nickName  = elt.getAttribute("nickName");
    _area  = elt.getAttribute("area");
    _country  = elt.getAttribute("country");
    _faceKind  = elt.getAttribute("faceKind");
    _faceNumber  = elt.getAttribute("faceNumber");
    _jerseyNumber  = elt.getAttribute("jerseyNumber");
    _age  = GameTools.getIntFromString(elt.getAttribute("age"));
    _humanity  = GameTools.getIntFromString(elt.getAttribute("humanity"));
    // Any value outside these eight names leaves _moral at null.
    String tmp = elt.getAttribute("moral");
    if (("Excellent".equals(tmp)) ||
            ("VeryGood".equals(tmp)) ||
            ("Good".equals(tmp)) ||
            ("QuiteGood".equals(tmp)) ||
            ("Average".equals(tmp)) ||
            ("Poor".equals(tmp)) ||
            ("VeryPoor".equals(tmp)) ||
            ("Depressive".equals(tmp)))
    _moral = tmp;
    _height  = GameTools.getIntFromString(elt.getAttribute("height"));

    _initiativeApx = GameTools.getIntFromString(elt.getAttribute("initiativeApx"));
    _combatApx = GameTools.getIntFromString(elt.getAttribute("combatApx"));
    _shootApx = GameTools.getIntFromString(elt.getAttribute("shootApx"));
    _passApx = GameTools.getIntFromString(elt.getAttribute("passApx"));
    _dodgeApx = GameTools.getIntFromString(elt.getAttribute("dodgeApx"));
    _enduranceApx = GameTools.getIntFromString(elt.getAttribute("enduranceApx"));
    _toughnessApx = GameTools.getIntFromString(elt.getAttribute("toughnessApx"));
    _strengthApx = GameTools.getIntFromString(elt.getAttribute("strengthApx"));
    _interceptApx = GameTools.getIntFromString(elt.getAttribute("interceptApx"));
    _influenceApx = GameTools.getIntFromString(elt.getAttribute("influenceApx"));

    _memory=  GameTools.getIntFromString(elt.getAttribute("memory"));
    _life=  GameTools.getIntFromString(elt.getAttribute("life"));
    _lifeAfterGame=  GameTools.getIntFromString(elt.getAttribute("lifeAfterGame"));
    _shape=  GameTools.getIntFromString(elt.getAttribute("shape"));
    _shapeAfterGame=  GameTools.getIntFromString(elt.getAttribute("shapeAfterGame"));
    _woundCode=  elt.getAttribute("woundCode");
    _wounds=  GameTools.getIntFromString(elt.getAttribute("wounds"));

    // Matching is exact and case-sensitive: a missing attribute comes back from getAttribute as an
    // empty string, so dead and trainingCompensation default to false.
    _dead = elt.getAttribute("dead").equals("true");
    _requiresTrainingCompensation = elt.getAttribute("trainingCompensation").equals("true");
    
    // getElementsByTagName searches every descendant, not only direct children, and item(0) takes
    // the first match in document order, or null when there is none.
    Element aux = (Element)elt.getElementsByTagName("xmlPlayerContract").item(0);
    _contract = XmlAuctionsBase.getXmlPlayerContract(aux);
    
    // Stats elements are sorted by kind rather than by position: for example, two carreer entries
    // and three season entries give one career stats object and three list entries.
    NodeList list = elt.getElementsByTagName("xmlPlayerStats");
    for (int i =0 ; i < list.getLength() ;i++)
    {
      aux = (Element)list.item(i);
      XmlPlayerStats stat = XmlAuctionsBase.getXmlPlayerStats(aux);
      // If several stats have kind carreer, each replaces the last, so the final one in document
      // order is kept.
      if (stat.getKind().equals("carreer"))
          _carreerStats = stat;
      else
          _seasonStats.add(stat);
    }

    list = elt.getElementsByTagName("xmlPlayerTransplant");
    for (int i =0 ; i < list.getLength() ;i++)
    {
      aux = (Element)list.item(i);
      _transplants.add(XmlAuctionsBase.getXmlPlayerTransplant(aux));
    }
    
    // The offer is optional; without a matching element _offer stays null and no offer is
    // reported.
    aux = (Element)elt.getElementsByTagName(XmlContractOfferIF.TAG).item(0);
    if (aux!= null)
      _offer= XmlAuctionsBase.getXmlContractOffer(aux);
    else
      _offer = null;
  }
  
   /** 
    * adds a xmlEndOfContractAuction Element to the DOM based on field values
    * @param doc the base document to which the xmlEndOfContractAuction Element belongs
    * @param parent the DOM Node to which to attach it
    * @see briviro.xml.XmlPrintableIF#setElement(org.w3c.dom.Document ,org.w3c.dom.Node )
    */
  public void setElement(Document doc,Node parent)
  {
     // Before this call, _contract and _carreerStats must be set, by parsing or by
     // getXmlPlayerContract and getXmlCarreerStats, because both are used below without a null
     // check.
     Element elt =   doc.createElement(XmlEndOfContractAuctionIF.TAG);
    
     elt.setAttribute("code",""+_code);
    elt.setAttribute("firstName",_firstName);
    elt.setAttribute("lastName",_lastName);
    elt.setAttribute("nickName",_nickName);
    elt.setAttribute("area",_area);
    elt.setAttribute("country",_country);
    elt.setAttribute("faceKind",_faceKind);
    elt.setAttribute("faceNumber", _faceNumber);
    elt.setAttribute("jerseyNumber",_jerseyNumber);
    elt.setAttribute("age",""+_age);
    elt.setAttribute("humanity",""+_humanity);
    elt.setAttribute("moral",""+_moral);
    elt.setAttribute("height",""+_height);

    elt.setAttribute("initiativeApx", ""+_initiativeApx);
    elt.setAttribute("combatApx", ""+_combatApx);
    elt.setAttribute("shootApx", ""+_shootApx);
    elt.setAttribute("passApx", ""+_passApx);
    elt.setAttribute("dodgeApx",""+_dodgeApx);
    elt.setAttribute("enduranceApx", ""+_enduranceApx);
    elt.setAttribute("toughnessApx", ""+_toughnessApx);
    elt.setAttribute("strengthApx", ""+_strengthApx);
    elt.setAttribute("interceptApx", ""+_interceptApx);
    elt.setAttribute("influenceApx",""+_influenceApx);

    elt.setAttribute("memory",""+_memory);
    elt.setAttribute("life",""+_life);
    elt.setAttribute("lifeAfterGame",""+_lifeAfterGame);
    elt.setAttribute("shape",""+_shape);
    elt.setAttribute("shapeAfterGame",""+_shapeAfterGame);
    elt.setAttribute("woundCode",""+_woundCode);
    elt.setAttribute("wounds",""+_wounds);
    elt.setAttribute("dead",""+_dead);
    // Left out when false; the constructor treats a missing attribute as false, so the value still
    // reads back the same.
    if (_requiresTrainingCompensation)
    {
        elt.setAttribute("trainingCompensation","true");
    }
    
    // The element is attached to parent first; the nested objects below then append themselves as
    // its children, in the order contract, career stats, season stats, transplants, offer.
    parent.appendChild(elt);
    
    _contract.setElement(doc,elt);
    
    _carreerStats.setElement(doc,elt);
    
    // Season stats and transplants are written in list order; parsing does not depend on this
    // order because it finds them by tag name.
    for (int i =0;i<_seasonStats.size();i++)
    ((XmlPlayerStats)_seasonStats.get(i)).setElement(doc,elt);
    
    for (int i =0;i<_transplants.size();i++)
    ((XmlPlayerTransplant)_transplants.get(i)).setElement(doc,elt);
    
    // An offer is written only when one exists, matching the optional lookup in the constructor.
    if (_offer!=null)
      _offer.setElement(doc,elt);
  }

  public void setCode(int code)
  {
    _code = code;
  }

  public void setFirstName(String name)
  {
    _firstName=name;
  }

  public void setLastName(String name)
  {
    _lastName=name;
  }
  
  public void setNickName(String name)
  {
    _nickName = name;
  }

  public void setArea(String area)
  {
    _area=area;
  }

  public void setCountry(String country)
  {
    _country=country;
  }

  public void setFaceKind(String kind)
  {
    _faceKind=kind;
  }

  public void setFaceNumber(String number)
  {
    _faceNumber = number;
  }

  public void setJerseyNumber(String number)
  {
    _jerseyNumber=number;
  }

  public void setAge(int age)
  {
    _age=age;
  }

  public void setHumanity(int humanity)
  {
    _humanity=humanity;
  }
  
  public void setMoral(String moral)
  {
    // No check against the eight names accepted when parsing.
    _moral=moral;
  }

  public void setHeight(int height)
  {
    _height=height;
  }


  public void setInitiativeApx(int apx)
  {
    _initiativeApx= apx;
  }

  public void setCombatApx(int apx)
  {
    _combatApx= apx;
  }

  public void setShootApx(int apx)
  {
    _shootApx= apx;
  }

  public void setPassApx(int apx)
  {
    _passApx= apx;
  }

  public void setDodgeApx(int apx)
  {
    _dodgeApx= apx;
  }

  public void setEnduranceApx(int apx)
  {
    _enduranceApx= apx;
  }

  public void setToughnessApx(int apx)
  {
    _toughnessApx= apx;
  }

  public void setStrengthApx(int apx)
  {
    _strengthApx= apx;
  }

  public void setInterceptApx(int apx)
  {
    _interceptApx= apx;
  }

  public void setInfluenceApx(int apx)
  {
    _influenceApx= apx;
  }

  public void setMemory(int memory)
  {
    _memory=memory;
  }

  public void setLife(int life)
  {
    _life=life;
  }

  public void setLifeAfterGame(int life)
  {
    _lifeAfterGame=life;
  }

  public void setShape(int shape)
  {
    _shape=shape;
  }
  
  public void setShapeAfterGame(int shape)
  {
    _shapeAfterGame=shape;
  }

  public void setWoundCode(String woundCode)
  {
    _woundCode=woundCode;
  }

  public void setWounds(int wounds)
  {
    _wounds=wounds;
  }

  public void setDead(boolean dead)
  {
    _dead = dead;
  }
  
  public void setRequiresTrainingCompensation(boolean compensation)
  {
      _requiresTrainingCompensation = compensation;
  }

  public int getCode()
  {
    return _code;
  }

  public String getFirstName()
  {
    return _firstName;
  }

  public String getLastName()
  {
    return _lastName;
  }
  
  public String getNickName()
  {
    return _nickName;
  }

  public String getArea()
  {
    return _area;
  }

  public String getCountry()
  {
    return _country;
  }

  public String getFaceKind()
  {
    return _faceKind;
  }

  public String getFaceNumber()
  {
    return _faceNumber;
  }

  public String getJerseyNumber()
  {
    return _jerseyNumber;
  }

  public int getAge()
  {
    return _age;
  }

  public int getHumanity()
  {
    return _humanity;
  }
  
  public String getMoral()
  {
    return _moral;
  }

  public int getHeight()
  {
    return _height;
  }

  
  public int getInitiativeApx()
  {
    return _initiativeApx;
  }

  public int getCombatApx()
  {
    return _combatApx;
  }

  public int getShootApx()
  {
    return _shootApx;
  }

  public int getPassApx()
  {
    return _passApx;
  }

  public int getDodgeApx()
  {
    return _dodgeApx;
  }

  public int getEnduranceApx()
  {
    return _enduranceApx;
  }

  public int getToughnessApx()
  {
    return _toughnessApx;
  }

  public int getStrengthApx()
  {
    return _strengthApx;
  }

  public int getInterceptApx()
  {
    return _interceptApx;
  }

  public int getInfluenceApx()
  {
    return _influenceApx;
  }

  public int getMemory()
  {
    return _memory;
  }

  public int getLife()
  {
    return _life;
  }

  public int getLifeAfterGame()
  {
    return _lifeAfterGame;
  }

  public int getShape()
  {
    return _shape;
  }

  public int getShapeAfterGame()
  {
    return _shapeAfterGame;
  }

  public String getWoundCode()
  {
    return _woundCode;
  }

  public int getWounds()
  {
    return _wounds;
  }

  public boolean isDead()
  {
    return _dead;
  }
  
  public boolean isRequiresTrainingCompensation()
  {
      return _requiresTrainingCompensation ;
  }
  
  public XmlPlayerContractIF getXmlPlayerContract()
  {
    // Creates an empty contract on first use and keeps it, so setElement will write it.
    if (_contract == null)
      _contract = XmlAuctionsBase.getXmlPlayerContract();
    return _contract;
  }
    
    /**
    * if needed initialize and returns the XmlPlayerStatsIF instance that should
    * contains stats for player's carreer
    *
    */
  public XmlPlayerStatsIF getXmlCarreerStats()
  {
    // The new career stats is tagged carreer so that, when written and parsed again, it returns to
    // this field rather than to the season list.
    if (_carreerStats == null)
    {
      _carreerStats = XmlAuctionsBase.getXmlPlayerStats();
      _carreerStats.setKind("carreer");
    }
    return _carreerStats;
  }
        
  /**
   * initialize and returns the XmlPlayerStatsIF instance that should
   * contains stats for player's season
   * @return an instance of the XmlPlayerStatsIF
   */
  public XmlPlayerStatsIF getNewXmlPlayerSeasonStats()
  {
    XmlPlayerStats stat = XmlAuctionsBase.getXmlPlayerStats();
    // Tagged season; on parsing, any kind other than carreer would land in the season list as
    // well.
    stat.setKind("season");
    // Added to the list before it is returned, so the caller fills it in place and setElement
    // writes it even if the caller keeps no reference.
    _seasonStats.add(stat);
    return stat;
  }

  /**
   * number of XmlPlayerStatsIF for player's season
   * @return int the number
   */
  public int getNumberOfPlayerSeasonStats()
  {
    return _seasonStats.size();
  }
  
  
  /**
   * the XmlPlayerStatsIF for player's season stored in the arraylist
   * at index
   * @param index the position in arrayList
   * @return the XmlPlayerStatsIF
   */
  public XmlPlayerStatsIF getXmlPlayerSeasonStats(int index)
  {
    // index must be from 0 to getNumberOfPlayerSeasonStats() - 1; ArrayList.get throws
    // IndexOutOfBoundsException otherwise.
    return(XmlPlayerStatsIF)_seasonStats.get(index);
  }
  
  /**
   * initialize and returns a new instance of XmlPlayerTransplant
   * @return XmlPlayerTransplant the newly instantiated XmlPlayerTransplant
   * @see briviro.xml.auctions.XmlAuctionsBase#getXmlPlayerTransplant()
   * @see briviro.xml.XmlPlayerTransplant
   */
  public XmlPlayerTransplantIF getNewXmlPlayerTransplant()
  {
    // Like the season stats, the transplant is stored before the caller fills it, so it is always
    // written by setElement.
    XmlPlayerTransplantIF transplant = XmlAuctionsBase.getXmlPlayerTransplant();
    _transplants.add(transplant);
    return transplant;
  }
  
  /**
   * number of XmlPlayerTransplant
   * @return int the number
   */
  public int getNumberOfPlayerTransplants()
  {
    return _transplants.size();
  }
  
  
  /**
   * the XmlPlayerTransplant stored in the arraylist
   * at index
   * @param index the position in arrayList
   * @return the XmlPlayerTransplant
   */
  public XmlPlayerTransplantIF getXmlPlayerTransplant(int index)
  {
    return(XmlPlayerTransplantIF)_transplants.get(index);
  }
  
  public XmlContractOfferIF getXmlContractOffer()
  {
    // Calling this getter creates and keeps an empty offer when none exists, after which
    // hasXmlContractOffer is true and setElement writes it; check hasXmlContractOffer first to
    // avoid that.
    if (_offer == null)
      _offer = XmlAuctionsBase.getXmlContractOffer();
    return _offer;
  }
  
  public boolean hasXmlContractOffer()
  {
    // Only tests for an offer and, unlike getXmlContractOffer, never creates one.
    if (_offer != null)
        return true;
    return false;
  }
}
