/*
 * Holds one player offered at auction and moves it to and from a DOM element tagged TAG. The
 * Element constructor copies attributes into fields and builds the contract, stats and transplant
 * children through XmlAuctionsBase factories. setElement does the reverse: it appends a new
 * element under a parent and lets each child object write itself beneath it. Stats are split by
 * kind into one career entry and a list of season entries. Getters create the contract and career
 * stats on demand, and the getNew methods append entries that the next setElement writes out.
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

/**
 * Class used to manage information about players of auctions.
 *
 * @see XmlAuctionsBase
 * @see XmlPlayerAuctionIF
 */
public class XmlPlayerAuction extends XmlPlayerUnknownBasic
    implements XmlPlayerAuctionIF, XmlPrintableIF
{
   // Attributes ................................................................
   private int _code = 0;
   /**
    * Read from and written to the minimumAmount attribute, and exposed through
    * get/setMinimumAmount.
    */
   private int _amount = 0;
   private String _firstName = null;
   private String _lastName = null;
   private String _nickName = null;
   private String _area = null;
   private String _country = null;
   private String _faceKind = null;
   private String _faceNumber = null;
   private String _jerseyNumber = null;
   private int _age = 0;
   private int _humanity = 0;
   /**
    * Stays null unless the XML value is one of the eight words the constructor accepts.
    */
   private String _moral = null;
   private int _height = 0;
   /**
    * These Apx fields have no initializer, so they start at Java's default of 0, like the
    * explicitly zeroed ints.
    */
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
   private int _memory = 0;
   private int _life = 0;
   private int _lifeAfterGame = 0;
   private int _shape = 0;
   private int _shapeAfterGame = 0;
   /**
    * Starts as an empty string rather than null, so setElement writes an empty attribute for a
    * fresh object.
    */
   private String _woundCode = "";
   private int _wounds = 0;
   private boolean _dead = false;
   /**
    * Null until parsed or until getXmlPlayerContract creates one, and setElement skips it while
    * null.
    */
   private XmlPlayerContract _contract = null;
   /**
    * Raw list of transplant objects, cast back to their interface type when read by index.
    */
   private ArrayList _transplants = new ArrayList();
   /**
    * The single stats entry whose kind is "carreer"; null until parsed or created by
    * getXmlCarreerStats.
    */
   private XmlPlayerStats _carreerStats;
   /**
    * Every parsed stats entry whose kind is not "carreer", plus those added by
    * getNewXmlPlayerSeasonStats, in insertion order.
    */
   private ArrayList _seasonStats = new ArrayList();

   // Constructors ..............................................................
   /**
    * Constructor.
    */
   XmlPlayerAuction()
   {
   }

   /**
    * Constructor that pass through an existing Element to create the object.
    */
   XmlPlayerAuction(Element elt)
   {
      // Numeric attributes go through GameTools.getIntFromString, while string attributes are
      // stored as given, so an absent one becomes the empty string that DOM getAttribute returns.
      _code = GameTools.getIntFromString(elt.getAttribute("code"));
      _amount = GameTools.getIntFromString(elt.getAttribute("minimumAmount"));
      _firstName = elt.getAttribute("firstName");
      _lastName = elt.getAttribute("lastName");
      _nickName = elt.getAttribute("nickName");
      _area = elt.getAttribute("area");
      _country = elt.getAttribute("country");
      _faceKind = elt.getAttribute("faceKind");
      _faceNumber = elt.getAttribute("faceNumber");
      _jerseyNumber = elt.getAttribute("jerseyNumber");
      _age = GameTools.getIntFromString(elt.getAttribute("age"));
      _humanity = GameTools.getIntFromString(elt.getAttribute("humanity"));
      // Moral is checked against a fixed list of eight words, and the match is case-sensitive; for
      // example "good" or a missing attribute leaves _moral null.
      String tmp = elt.getAttribute("moral");
      if ("Excellent".equals(tmp) ||
          "VeryGood".equals(tmp) ||
          "Good".equals(tmp) ||
          "QuiteGood".equals(tmp) ||
          "Average".equals(tmp) ||
          "Poor".equals(tmp) ||
          "VeryPoor".equals(tmp) ||
          "Depressive".equals(tmp))
      {
         _moral = tmp;
      }

      _height = GameTools.getIntFromString(elt.getAttribute("height"));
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
      _memory = GameTools.getIntFromString(elt.getAttribute("memory"));
      _life = GameTools.getIntFromString(elt.getAttribute("life"));
      _lifeAfterGame = GameTools.getIntFromString(elt.getAttribute("lifeAfterGame"));
      _shape = GameTools.getIntFromString(elt.getAttribute("shape"));
      _shapeAfterGame = GameTools.getIntFromString(elt.getAttribute("shapeAfterGame"));
      _woundCode = elt.getAttribute("woundCode");
      _wounds = GameTools.getIntFromString(elt.getAttribute("wounds"));
      // Only the exact lowercase text "true" sets the flag; "True", "1" or a missing attribute
      // give false.
      _dead = elt.getAttribute("dead").equals("true");

      // getElementsByTagName searches all descendants, not only direct children, so this takes the
      // first contract element below elt in document order.
      Element aux = (Element)elt.getElementsByTagName("xmlPlayerContract").item(0);
      _contract = XmlAuctionsBase.getXmlPlayerContract(aux);

      // Each stats element is sorted by its kind: for example carreer, season, season gives one
      // career entry and two season entries, and if two carreer entries appear, the later one
      // replaces the earlier.
      NodeList list = elt.getElementsByTagName("xmlPlayerStats");
      for(int i=0; i<list.getLength(); i++)
      {
         aux = (Element)list.item(i);
         XmlPlayerStats stat = XmlAuctionsBase.getXmlPlayerStats(aux);
         if (stat.getKind().equals("carreer"))
         {
            _carreerStats = stat;
         }
         else
         {
            _seasonStats.add(stat);
         }
      }

      // Transplants are kept in document order, matching the order setElement writes them back.
      list = elt.getElementsByTagName("xmlPlayerTransplant");
      for(int i=0; i<list.getLength(); i++)
      {
         aux = (Element)list.item(i);
         _transplants.add(XmlAuctionsBase.getXmlPlayerTransplant(aux));
      }
   }

// Methods ...................................................................

   public void setElement(Document doc, Node parent)
   {
      // The attribute names written here match those the constructor reads, so an element written
      // by this method can be parsed back into an equal set of fields.
      Element elt = doc.createElement(TAG);
      elt.setAttribute("code", ""+_code);
      elt.setAttribute("minimumAmount", ""+_amount);
      elt.setAttribute("firstName", _firstName);
      elt.setAttribute("lastName", _lastName);
      elt.setAttribute("nickName", _nickName);
      elt.setAttribute("area", _area);
      elt.setAttribute("country", _country);
      elt.setAttribute("faceKind", _faceKind);
      elt.setAttribute("faceNumber", _faceNumber);
      elt.setAttribute("jerseyNumber", _jerseyNumber);
      elt.setAttribute("age", ""+_age);
      elt.setAttribute("humanity", ""+_humanity);
      // String concatenation turns a null moral into the text "null"; on reading back, that value
      // is not one of the accepted words, so _moral is null again.
      elt.setAttribute("moral", ""+_moral);
      elt.setAttribute("height", ""+_height);
      elt.setAttribute("initiativeApx", ""+_initiativeApx);
      elt.setAttribute("combatApx", ""+_combatApx);
      elt.setAttribute("shootApx", ""+_shootApx);
      elt.setAttribute("passApx", ""+_passApx);
      elt.setAttribute("dodgeApx", ""+_dodgeApx);
      elt.setAttribute("enduranceApx", ""+_enduranceApx);
      elt.setAttribute("toughnessApx", ""+_toughnessApx);
      elt.setAttribute("strengthApx", ""+_strengthApx);
      elt.setAttribute("interceptApx", ""+_interceptApx);
      elt.setAttribute("influenceApx", ""+_influenceApx);
      elt.setAttribute("memory", ""+_memory);
      elt.setAttribute("life", ""+_life);
      elt.setAttribute("lifeAfterGame", ""+_lifeAfterGame);
      elt.setAttribute("shape", ""+_shape);
      elt.setAttribute("shapeAfterGame", ""+_shapeAfterGame);
      elt.setAttribute("woundCode", ""+_woundCode);
      elt.setAttribute("wounds", ""+_wounds);
      elt.setAttribute("dead", ""+_dead);
      // The element is attached to the parent first, and the children below are then created under
      // elt, so they nest inside this player's element.
      parent.appendChild(elt);

      // Children are written in the order contract, career stats, season stats, transplants; the
      // constructor finds them by tag and kind, so it does not depend on this order.
      if (_contract != null) {
         _contract.setElement(doc, elt);
      }

      // A career stats entry that was never parsed or requested stays null and is omitted from the
      // output.
      if (_carreerStats != null) {
         _carreerStats.setElement(doc, elt);
      }

      // Each list element is cast to the concrete class because setElement is called on that class
      // here.
      for(int i=0; i<_seasonStats.size(); i++)
      {
         ((XmlPlayerStats)_seasonStats.get(i)).setElement(doc, elt);
      }

      for(int i=0; i<_transplants.size(); i++)
      {
         ((XmlPlayerTransplant)_transplants.get(i)).setElement(doc, elt);
      }
   }

   public void setCode(int code)
   {
      _code = code;
   }

   public void setMinimumAmount(int amount)
   {
      _amount = amount;
   }

   public void setFirstName(String name)
   {
      _firstName = name;
   }

   public void setLastName(String name)
   {
      _lastName = name;
   }

   public void setNickName(String name)
   {
      _nickName = name;
   }

   public void setArea(String area)
   {
      _area = area;
   }

   public void setCountry(String country)
   {
      _country = country;
   }

   public void setFaceKind(String kind)
   {
      _faceKind = kind;
   }

   public void setFaceNumber(String number)
   {
      _faceNumber = number;
   }

   public void setJerseyNumber(String number)
   {
      _jerseyNumber = number;
   }

   public void setAge(int age)
   {
      _age = age;
   }

   public void setHumanity(int humanity)
   {
      _humanity = humanity;
   }

   /**
    * Unlike the constructor, this stores any string, including one outside the eight accepted
    * words, and setElement writes it out unchanged.
    */
   public void setMoral(String moral)
   {
      _moral = moral;
   }

   public void setHeight(int height)
   {
      _height = height;
   }

   public void setInitiativeApx(int apx)
   {
      _initiativeApx = apx;
   }

   public void setCombatApx(int apx)
   {
      _combatApx = apx;
   }

   public void setShootApx(int apx)
   {
      _shootApx = apx;
   }

   public void setPassApx(int apx)
   {
      _passApx = apx;
   }

   public void setDodgeApx(int apx)
   {
      _dodgeApx = apx;
   }

   public void setEnduranceApx(int apx)
   {
      _enduranceApx = apx;
   }

   public void setToughnessApx(int apx)
   {
      _toughnessApx = apx;
   }

   public void setStrengthApx(int apx)
   {
      _strengthApx = apx;
   }

   public void setInterceptApx(int apx)
   {
      _interceptApx = apx;
   }

   public void setInfluenceApx(int apx)
   {
      _influenceApx = apx;
   }

   public void setMemory(int memory)
   {
      _memory = memory;
   }

   public void setLife(int life)
   {
      _life = life;
   }

   public void setLifeAfterGame(int life)
   {
      _lifeAfterGame = life;
   }

   public void setShape(int shape)
   {
      _shape = shape;
   }

   public void setShapeAfterGame(int shape)
   {
      _shapeAfterGame = shape;
   }

   public void setWoundCode(String woundCode)
   {
      _woundCode = woundCode;
   }

   public void setWounds(int wounds)
   {
      _wounds = wounds;
   }

   public void setDead(boolean dead)
   {
      _dead = dead;
   }

   public int getCode()
   {
      return _code;
   }

   public int getMinimumAmount()
   {
      return _amount;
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

   /**
    * The first call without a parsed contract creates one from XmlAuctionsBase and keeps it, so
    * later calls and setElement use that same object.
    */
   public XmlPlayerContractIF getXmlPlayerContract()
   {
      if (_contract == null) {
         _contract = XmlAuctionsBase.getXmlPlayerContract();
      }
      return _contract;
   }

   public XmlPlayerStatsIF getXmlCarreerStats()
   {
      // The new entry is marked "carreer", so after setElement and reparsing it is sorted back
      // into the career slot, not the season list.
      if (_carreerStats == null) {
         _carreerStats = XmlAuctionsBase.getXmlPlayerStats();
         _carreerStats.setKind("carreer");
      }
      return _carreerStats;
   }

   /**
    * Each call appends another entry, so calling it twice adds two season stats and raises
    * getNumberOfPlayerSeasonStats by two.
    */
   public XmlPlayerStatsIF getNewXmlPlayerSeasonStats()
   {
      XmlPlayerStats stat = XmlAuctionsBase.getXmlPlayerStats();
      stat.setKind("season");
      _seasonStats.add(stat);
      return stat;
   }

   public int getNumberOfPlayerSeasonStats()
   {
      return _seasonStats.size();
   }

   /**
    * The index must be between 0 and getNumberOfPlayerSeasonStats() minus 1; ArrayList.get throws
    * IndexOutOfBoundsException otherwise.
    */
   public XmlPlayerStatsIF getXmlPlayerSeasonStats(int index)
   {
      return (XmlPlayerStatsIF)_seasonStats.get(index);
   }

   /**
    * The created transplant is stored before it is returned, so the caller fills in the same
    * object that setElement later writes.
    */
   public XmlPlayerTransplantIF getNewXmlPlayerTransplant()
   {
      XmlPlayerTransplantIF transplant = XmlAuctionsBase.getXmlPlayerTransplant();
      _transplants.add(transplant);
      return transplant;
   }

   public int getNumberOfPlayerTransplants()
   {
      return _transplants.size();
   }

   /**
    * Valid indexes are 0 up to getNumberOfPlayerTransplants() minus 1, in the order the entries
    * were parsed or added.
    */
   public XmlPlayerTransplantIF getXmlPlayerTransplant(int index)
   {
      return (XmlPlayerTransplantIF)_transplants.get(index);
   }
}
