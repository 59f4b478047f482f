/*
 * Holds one amateur player offered at auction and converts it to and from a DOM element. The
 * package-private constructors are reached through XmlAuctionsBase: the empty one starts a blank
 * record that setters fill, and the Element one reads every attribute and then the nested stats
 * and transplant elements. setElement writes the same attribute names back under a new child of
 * the given parent, so a written record can be read again by the Element constructor. Stats and
 * transplants live in lists owned by this object, and the getNew methods create an item, append it
 * and hand it back for the caller to fill.
 */
package briviro.xml.auctions;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import briviro.GameTools;
import briviro.xml.XmlPlayerContractIF;
import briviro.xml.XmlPlayerStats;
import briviro.xml.XmlPlayerStatsIF;
import briviro.xml.XmlPlayerTransplant;
import briviro.xml.XmlPlayerTransplantIF;
import briviro.xml.XmlPlayerUnknownBasic;
import briviro.xml.XmlPrintableIF;

public class XmlAmateurAuction extends XmlPlayerUnknownBasic
	implements		XmlAmateurAuctionIF,
					XmlPrintableIF {

	private int 	_code 			= 0;
	private String 	_firstName 		= null;
	private String 	_lastName 		= null;
	private String 	_nickName 		= null;
	private String	_area 			= null;
	private String 	_country 		= null;
	private String 	_faceKind 		= null;
	private String 	_faceNumber 	= null;
	private String 	_jerseyNumber 	= null;

	private int		_age			= 0;	
	private int 	_humanity 		= 0;
	/**
	 * Stays null unless the constructor or setMoral supplies it; the constructor stores only one
	 * of the eight listed values.
	 */
	private String 	_moral 			= null;
	private int 	_height 		= 0;
	
	/**
	 * These ten values have no initializer, so as int fields they start at 0 when the empty
	 * constructor is used.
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
	
	private int _memory 			= 0;
	private int _life 				= 0;
	private int _lifeAfterGame 		= 0;
	private int _shape 				= 0;
	private int _shapeAfterGame 	= 0;
	/**
	 * Starts as an empty string while the other text fields start null, so a fresh record writes
	 * an empty woundCode.
	 */
	private String _woundCode 		= "";
	private int _wounds 			= 0;
	private boolean _dead 			= false;

	/**
	 * Filled only through the XmlAuctionsBase factory, so it holds XmlPlayerTransplant objects,
	 * which is the type setElement casts each entry to. With no removal method here, indexes of
	 * existing entries never shift.
	 */
	private ArrayList _transplants 					= new ArrayList();
	/**
	 * Null until a stats element of kind carreer is read or getXmlCarreerStats is first called;
	 * setElement skips it while null.
	 */
	private XmlPlayerStats _carreerStats;
	/**
	 * Every stats object whose kind is not carreer, in the order it was read or created, all made
	 * as XmlPlayerStats by the factory.
	 */
	private ArrayList 	_seasonStats				= new ArrayList();

	/**
	 * Leaves all fields at their defaults, for records built afterwards through the setters.
	 */
	XmlAmateurAuction() {
	}

	/**
	 * Numeric attributes go through GameTools.getIntFromString, while text attributes are kept as
	 * getAttribute returns them, which is an empty string for an absent attribute.
	 */
	XmlAmateurAuction(Element elt) {

		_code 			= GameTools.getIntFromString(elt.getAttribute("code"));
		_firstName 		= elt.getAttribute("firstName");
		_lastName 		= elt.getAttribute("lastName");
		_nickName 		= elt.getAttribute("nickName");
		_area 			= elt.getAttribute("area");
		_country 		= elt.getAttribute("country");
		_faceKind 		= elt.getAttribute("faceKind");		
		_faceNumber 	= elt.getAttribute("faceNumber");		
		_jerseyNumber 	= elt.getAttribute("jerseyNumber");		

		
		_age 			= GameTools.getIntFromString(elt.getAttribute("age"));
		_humanity 		= GameTools.getIntFromString(elt.getAttribute("humanity"));
		// Any other moral text, including an absent attribute, leaves _moral null. For example
		// moral="Good" is kept, but moral="good" is dropped because equals is case sensitive.
		String tmp		= elt.getAttribute("moral");
		// only known moral values are accepted
		if (	"Excellent".equals(tmp)
			|| 	"VeryGood".equals(tmp)
			|| 	"Good".equals(tmp)
			||	"QuiteGood".equals(tmp)
			||	"Average".equals(tmp)
			||	"Poor".equals(tmp)
			||	"VeryPoor".equals(tmp)
			||	"Depressive".equals(tmp) ) {				
			_moral = tmp;
		}			
		_height			= GameTools.getIntFromString(elt.getAttribute("height"));


		_initiativeApx	= GameTools.getIntFromString(elt.getAttribute("initiativeApx"));
		_combatApx		= GameTools.getIntFromString(elt.getAttribute("combatApx"));
		_shootApx		= GameTools.getIntFromString(elt.getAttribute("shootApx"));
		_passApx		= GameTools.getIntFromString(elt.getAttribute("passApx"));
		_dodgeApx		= GameTools.getIntFromString(elt.getAttribute("dodgeApx"));
		_enduranceApx	= GameTools.getIntFromString(elt.getAttribute("enduranceApx"));
		_toughnessApx	= GameTools.getIntFromString(elt.getAttribute("toughnessApx"));
		_strengthApx	= GameTools.getIntFromString(elt.getAttribute("strengthApx"));
		_interceptApx	= GameTools.getIntFromString(elt.getAttribute("interceptApx"));
		_influenceApx	= GameTools.getIntFromString(elt.getAttribute("influenceApx"));

	
		_memory 		= GameTools.getIntFromString(elt.getAttribute("memory"));
		_life 			= GameTools.getIntFromString(elt.getAttribute("life"));
		_lifeAfterGame 	= GameTools.getIntFromString(elt.getAttribute("lifeAfterGame"));
		_shape 			= GameTools.getIntFromString(elt.getAttribute("shape"));
		_shapeAfterGame = GameTools.getIntFromString(elt.getAttribute("shapeAfterGame"));

		_woundCode= elt.getAttribute("woundCode");
		_wounds 			= GameTools.getIntFromString(elt.getAttribute("wounds"));
		// Only the exact text true marks the player dead; an absent attribute or "True" gives
		// false.
		_dead 			= elt.getAttribute("dead").equals("true");

		
		// getElementsByTagName matches descendants at any depth, not only direct children. A stats
		// element of kind carreer replaces any earlier one, so with two such elements the last one
		// wins; every other kind goes to the season list.
		NodeList list = elt.getElementsByTagName("xmlPlayerStats");
		for (int i = 0; i < list.getLength(); i++) {
			Element aux = (Element) list.item(i);

			XmlPlayerStats stat  = XmlAuctionsBase.getXmlPlayerStats(aux);
			if (stat.getKind().equals("carreer")) {
				_carreerStats  = stat;
			} else {
				_seasonStats.add(stat);
			}
			
		}

		list = elt.getElementsByTagName("xmlPlayerTransplant");
		for (int i = 0; i < list.getLength(); i++) {
			Element aux = (Element) list.item(i);
			_transplants.add(XmlAuctionsBase.getXmlPlayerTransplant(aux));
		}

	}

	/**
	 * Writes numbers and the boolean as their text, attaches the element to parent, then adds
	 * career stats, season stats and transplants as its children in that order. A null moral is
	 * written as the text null, which the constructor rejects when reading back, so the moral
	 * stays null.
	 */
	public void setElement(Document doc, Node  parent) {

		// TAG is xmlAmateurAuction, inherited from XmlAmateurAuctionIF, the same name XmlAuctions
		// looks up when reading.
		Element elt = doc.createElement(TAG);
		
		elt.setAttribute("code", ""+_code);		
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
		
		parent.appendChild(elt);
		// Career stats are written only once they exist, so a record that never got them has no
		// carreer child.
		if (_carreerStats != null) {
			_carreerStats.setElement(doc, elt);
		}
		for (int i = 0; i < _seasonStats.size(); i++) {
			((XmlPlayerStats) _seasonStats.get(i)).setElement(doc, elt);
		}
		for (int i = 0; i < _transplants.size(); i++) {
			((XmlPlayerTransplant) _transplants.get(i)).setElement(doc, elt);
		}
		
	}

	public void setCode(int code) {
		_code = code;
	}

	public void setFirstName(String name) {
		_firstName = name;
	}

	public void setLastName(String name) {
		_lastName = name;
	}

	public void setNickName(String name) {
		_nickName = name;
	}

	public void setArea(String area) {
		_area = area;
	}

	public void setCountry(String country) {
		_country = country;
	}

	public void setFaceKind(String kind) {
		_faceKind = kind;
	}

	public void setFaceNumber(String number) {
		_faceNumber = number;
	}

	public void setJerseyNumber(String number) {
		_jerseyNumber = number;
	}

	public void setAge(int age) {
		_age = age;
	}

	public void setHumanity(int humanity) {
		_humanity = humanity;
	}

	/**
	 * Unlike the constructor, this makes no check against the known moral values, so any text is
	 * stored and written back.
	 */
	public void setMoral(String moral) {
		_moral = moral;
	}

	
	public void setHeight(int height) {
		_height = height;
	}

	public void setInitiativeApx(int apx) {
		_initiativeApx = apx;
	}

	public void setCombatApx(int apx) {
		_combatApx = apx;
	}

	public void setShootApx(int apx) {
		_shootApx = apx;
	}

	public void setPassApx(int apx) {
		_passApx = apx;
	}

	public void setDodgeApx(int apx) {
		_dodgeApx = apx;
	}

	public void setEnduranceApx(int apx) {
		_enduranceApx = apx;
	}

	public void setToughnessApx(int apx) {
		_toughnessApx = apx;
	}

	public void setStrengthApx(int apx) {
		_strengthApx = apx;
	}

	public void setInterceptApx(int apx) {
		_interceptApx = apx;
	}

	public void setInfluenceApx(int apx) {
		_influenceApx =  apx;
	}

	
	
	public void setMemory(int memory) {
		_memory = memory;
	}

	public void setLife(int life) {
		_life = life;
	}

	public void setLifeAfterGame(int life) {
		_lifeAfterGame = life;
	}

	public void setShape(int shape) {
		_shape = shape;
	}

	public void setShapeAfterGame(int shape) {
		_shapeAfterGame = shape;
	}

	public void setWoundCode(String woundCode) {
		_woundCode = woundCode;
	}
	
	public void setWounds(int wounds) {
		_wounds = wounds;
	}

	public void setDead(boolean dead) {
		_dead = dead;
	}

	public int getCode() {
		return _code;
	}

	public String getFirstName() {
		return _firstName;
	}

	public String getLastName() {
		return _lastName;
	}

	public String getNickName() {
		return _nickName;
	}

	public String getArea() {
		return _area;
	}

	public String getCountry() {
		return _country;
	}

	public String getFaceKind() {
		return _faceKind;
	}

	public String getFaceNumber() {
		return _faceNumber;
	}

	public String getJerseyNumber() {
		return _jerseyNumber;
	}

	public int getAge() {
		return _age;
	}

	public int getHumanity() {
		return _humanity;
	}

	public String getMoral() {
		return _moral;
	}

	
	public int getHeight() {
		return _height;
	}


	
	public int getInitiativeApx() {
		return _initiativeApx;
	}
	
	public int getCombatApx() {
		return _combatApx;
	}
	
	public int getShootApx() {
		return _shootApx;
	}
	
	public int getPassApx() {
		return _passApx;
	}
	
	public int getDodgeApx() {
		return _dodgeApx;
	}
	
	public int getEnduranceApx() {
		return _enduranceApx;
	}
	
	public int getToughnessApx() {
		return _toughnessApx;
	}
	
	public int getStrengthApx() {
		return _strengthApx;
	}
	
	public int getInterceptApx() {
		return _interceptApx;
	}
	
	public int getInfluenceApx() {
		return _influenceApx;
	}
		
	public int getMemory() {
		return _memory;
	}

	public int getLife() {
		return _life;
	}

	public int getLifeAfterGame() {
		return _lifeAfterGame;
	}

	public int getShape() {
		return _shape;
	}

	public int getShapeAfterGame() {
		return _shapeAfterGame;
	}

	public String getWoundCode() {
		return _woundCode;
	}
	
	public int getWounds() {
		return _wounds;
	}

	public boolean isDead() {
		return _dead;
	}

	/**
	 * No contract is kept for an amateur, so this always returns null.
	 */
	public XmlPlayerContractIF getXmlPlayerContract() {
		return null;
	}
	
	/**
	 * Creates the career stats with kind carreer on the first call and keeps them, so later calls
	 * and setElement see the same object.
	 */
	public XmlPlayerStatsIF getXmlCarreerStats() {
		if (_carreerStats == null) {
			_carreerStats = XmlAuctionsBase.getXmlPlayerStats();
			_carreerStats.setKind("carreer");
		}
		return _carreerStats;
	}


	/**
	 * Each call appends a new season entry whose index equals the count before the call; for
	 * example, the third call on an empty record gives the entry at index 2.
	 */
	public XmlPlayerStatsIF getNewXmlPlayerSeasonStats() {
		XmlPlayerStats stat = XmlAuctionsBase.getXmlPlayerStats();
		stat.setKind("season");
		_seasonStats.add(stat);
		return stat;
	}

	public int getNumberOfPlayerSeasonStats() {
		return _seasonStats.size();
	}

	/**
	 * index must be from 0 to getNumberOfPlayerSeasonStats() minus one, or ArrayList throws
	 * IndexOutOfBoundsException.
	 */
	public XmlPlayerStatsIF getXmlPlayerSeasonStats(int index) {
		return (XmlPlayerStatsIF) _seasonStats.get(index);
	}

	/**
	 * The transplant is appended before it is returned, so the object the caller fills is already
	 * part of the next setElement output.
	 */
	public XmlPlayerTransplantIF getNewXmlPlayerTransplant(){
		XmlPlayerTransplantIF transplant = XmlAuctionsBase.getXmlPlayerTransplant();
		_transplants.add(transplant);
		return transplant;
	}

	public int getNumberOfPlayerTransplants() {
		return _transplants.size();
	}

	/**
	 * index must be from 0 to getNumberOfPlayerTransplants() minus one, or ArrayList throws
	 * IndexOutOfBoundsException.
	 */
	public XmlPlayerTransplantIF getXmlPlayerTransplant(int index) {
		return (XmlPlayerTransplantIF) _transplants.get(index);
	}
	
	
}
