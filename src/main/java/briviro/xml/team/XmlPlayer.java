/*
 * Holds one player of an XML team file and converts it both ways between Java fields and a DOM
 * element named xmlPlayer. The Element constructor copies each attribute into a field. It then
 * builds the contract, training, statistics, evolution and transplant children through XmlTeamBase
 * factory methods. setElement writes the same attributes back and asks each child object to append
 * itself under the new element. Callers get child objects from parsing, from getters that create a
 * missing contract, training or career stats on first use, and from the getNew methods, which
 * create an entry and append it to its list.
 */
package briviro.xml.team;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import briviro.GameTools;
import briviro.xml.XmlPlayerContract;
import briviro.xml.XmlPlayerContractIF;
import briviro.xml.XmlPlayerEvolution;
import briviro.xml.XmlPlayerEvolutionIF;
import briviro.xml.XmlPlayerKnownBasic;
import briviro.xml.XmlPlayerStats;
import briviro.xml.XmlPlayerStatsIF;
import briviro.xml.XmlPlayerTraining;
import briviro.xml.XmlPlayerTrainingIF;
import briviro.xml.XmlPlayerTransplant;
import briviro.xml.XmlPlayerTransplantIF;
import briviro.xml.XmlPrintableIF;

/**
 * Class representing the player data in an xml team file.
 */
public class XmlPlayer extends XmlPlayerKnownBasic implements XmlPlayerIF, XmlPrintableIF{

	///////////////////////////////////////////////////////////
	// Presentation things
	private int			_code = 0;
	/**
	 * After the no-argument constructor these strings stay null until a setter runs. The Element
	 * constructor fills them with attribute text, which DOM returns as an empty string when the
	 * attribute is absent.
	 */
	private String		_jerseyNumber = null;
	private String		_firstName = null;
	private String		_lastName = null;
	private String		_nickName = null;
	private String		_area = null;
	private String		_country = null;
	private String		_faceKind = null;
	private String		_faceNumber = null;
	private int			_age = 0;
	private int			_humanity = 0;
	/**
	 * The Element constructor sets this only when the attribute is one of eight listed words,
	 * while setMoral stores any string it is given.
	 */
	private String		_moral = null;
	private int			_height = 0;

	///////////////////////////////////////////////////////////
	// Player characteristics
	private int			_initiative = 0;
	/**
	 * This field is read from and written to the attribute named tacle, and its base value under
	 * tacleBase. The field name and the attribute name differ, so both sides must change together
	 * or existing files stop matching.
	 */
	private int			_combat = 0;
	private int			_dodge = 0;
	private int			_endurance = 0;
	private int			_toughness = 0;
	private int			_strength = 0;
	private int			_shoot = 0;
	private int			_pass = 0;
	private int			_intercept = 0;

	/**
	 * Influence has no Base counterpart, unlike the nine characteristics above it.
	 */
	private int			_influence = 0;

	/**
	 * The Base fields back the setNatural and getNatural methods and are stored under attribute
	 * names ending in Base.
	 */
	private int			_initiativeBase = 0;
	private int			_combatBase = 0;
	private int			_dodgeBase = 0;
	private int			_enduranceBase = 0;
	private int			_toughnessBase = 0;
	private int			_strengthBase = 0;
	private int			_shootBase = 0;
	private int			_passBase = 0;
	private int			_interceptBase = 0;

	private int			_experience = 0;
	private int			_memory = 0;
	/**
	 * A zero here makes getNaturalMemory report _memory instead, while setElement still writes the
	 * zero unchanged.
	 */
	private int			_memoryBase = 0;
	private int			_life = 0;
	/**
	 * _lifeAfterGame and _shapeAfterGame are stored and serialized next to _life and _shape. This
	 * class never derives one from the other.
	 */
	private int			_lifeAfterGame = 0;
	private int			_shape = 0;
	private int			_shapeAfterGame = 0;

	/**
	 * This starts as an empty string rather than null, unlike the other string fields. A player
	 * built with the no-argument constructor therefore writes woundCode as empty text.
	 */
	private String		_woundCode = "";
	private int			_wounds = 0;

	/**
	 * This is serialized as the text true or false. On reading, only the exact text true counts,
	 * so an absent or differently cased attribute gives false.
	 */
	private boolean		_dead = false;

	///////////////////////////////////////////////////////////
	// Structure
	
	private XmlPlayerContract		_contract = null;
	/**
	 * These stay null until the Element constructor or the matching getter fills them. setElement
	 * dereferences _contract and _training with no check, so both must be set before it runs.
	 */
	private XmlPlayerTraining		_training = null;
	/**
	 * setElement casts every entry of this raw list to the concrete XmlPlayerTransplant class, so
	 * only instances of that class can be written.
	 */
	private ArrayList 				_transplants = new ArrayList();
	/**
	 * This stays null until a stats child of kind carreer is parsed or getXmlCarreerStats creates
	 * one, and setElement skips it while it is null.
	 */
	private XmlPlayerStats			_carreerStats;
	/**
	 * Holds every parsed stats child whose kind is not carreer, plus those made by
	 * getNewXmlPlayerSeasonStats, in insertion order. The indexes passed to
	 * getXmlPlayerSeasonStats refer to this order.
	 */
	private ArrayList				_seasonStats = new ArrayList();
	/**
	 * Evolution entries are kept in document or creation order. setElement writes them back in
	 * that order, so indexes survive a save and reload.
	 */
	private ArrayList				_evolution = new ArrayList();
	
	/**
	 * Construct a new XmlPlayer.
	 */
	XmlPlayer(){
	}
	
	/**
	 * Construct a new XmlPlayer from a DOM Element.
	 * 
	 * @param	elt	the DOM Element that contains initial data
	 */
	XmlPlayer(Element elt){
		
        // Every numeric attribute goes through GameTools.getIntFromString, so that method decides
        // what a missing or non-numeric attribute becomes.
        _code				= GameTools.getIntFromString(elt.getAttribute("code"));
		_jerseyNumber		= elt.getAttribute("jerseyNumber");
        _firstName			= elt.getAttribute("firstName");
        _lastName			= elt.getAttribute("lastName");
        _nickName			= elt.getAttribute("nickName");
        _area				= elt.getAttribute("area");
        _country			= elt.getAttribute("country");
        _faceKind			= elt.getAttribute("faceKind");
        _faceNumber			= elt.getAttribute("faceNumber");
        
        _age				= GameTools.getIntFromString(elt.getAttribute("age"));
        _humanity			= GameTools.getIntFromString(elt.getAttribute("humanity"));
        String	tmp			= elt.getAttribute("moral");
        
        // Moral is kept only when it matches one of these exact, case-sensitive words. Any other
        // value, including an absent attribute, leaves _moral null: for example "good" stays null
        // while "Good" is stored.
        if ("Excellent".equals(tmp) || "VeryGood".equals(tmp) || "Good".equals(tmp) ||
        	"QuiteGood".equals(tmp) || "Average".equals(tmp) || "Poor".equals(tmp) ||
        	"VeryPoor".equals(tmp) || "Depressive".equals(tmp)){
        		
        	_moral	= tmp;
        }
        _height				= GameTools.getIntFromString(elt.getAttribute("height"));
        
        _initiative			= GameTools.getIntFromString(elt.getAttribute("initiative"));
        // The attribute tacle fills _combat, matching what setElement writes.
        _combat				= GameTools.getIntFromString( elt.getAttribute("tacle"));
        _dodge				= GameTools.getIntFromString(elt.getAttribute("dodge"));
        _endurance			= GameTools.getIntFromString(elt.getAttribute("endurance"));
        _toughness			= GameTools.getIntFromString(elt.getAttribute("toughness"));
        _strength			= GameTools.getIntFromString(elt.getAttribute("strength"));
        _shoot				= GameTools.getIntFromString(elt.getAttribute("shoot"));
        _pass				= GameTools.getIntFromString(elt.getAttribute("pass"));
        _intercept			= GameTools.getIntFromString(elt.getAttribute("intercept"));
        _influence			= GameTools.getIntFromString(elt.getAttribute("influence"));

        _initiativeBase		= GameTools.getIntFromString(elt.getAttribute("initiativeBase"));
        _combatBase			= GameTools.getIntFromString(elt.getAttribute("tacleBase"));
        _dodgeBase			= GameTools.getIntFromString(elt.getAttribute("dodgeBase"));
        _enduranceBase		= GameTools.getIntFromString(elt.getAttribute("enduranceBase"));
        _toughnessBase		= GameTools.getIntFromString(elt.getAttribute("toughnessBase"));
        _strengthBase		= GameTools.getIntFromString(elt.getAttribute("strengthBase"));
        _shootBase			= GameTools.getIntFromString(elt.getAttribute("shootBase"));
        _passBase			= GameTools.getIntFromString(elt.getAttribute("passBase"));
        _interceptBase		= GameTools.getIntFromString(elt.getAttribute("interceptBase"));
        
        _experience			= GameTools.getIntFromString(elt.getAttribute("experience"));
        _memory				= GameTools.getIntFromString(elt.getAttribute("memory"));
        _memoryBase			= GameTools.getIntFromString(elt.getAttribute("memoryBase"));
        _life				= GameTools.getIntFromString(elt.getAttribute("life"));
        
        _lifeAfterGame		= GameTools.getIntFromString(elt.getAttribute("lifeAfterGame"));
        _shape				= GameTools.getIntFromString(elt.getAttribute("shape"));
        _shapeAfterGame		= GameTools.getIntFromString(elt.getAttribute("shapeAfterGame"));
        
        _woundCode			= elt.getAttribute("woundCode");
        _wounds				= GameTools.getIntFromString(elt.getAttribute("wounds"));

        // getAttribute returns an empty string for a missing attribute, so equals never sees null
        // here. The player counts as alive unless the text is exactly true.
        _dead				= (elt.getAttribute("dead").equals("true"));
        
        Element aux;
        NodeList list;
        
        // getElementsByTagName searches all descendants, not only direct children. item(0) returns
        // null when nothing matches, and that null is passed to XmlTeamBase as it is.
        aux			= (Element)elt.getElementsByTagName("xmlPlayerContract").item(0);
        _contract	= XmlTeamBase.getXmlPlayerContract(aux);

        aux			= (Element)elt.getElementsByTagName("xmlPlayerTraining").item(0);
        _training	= XmlTeamBase.getXmlPlayerTraining(aux);
        
        // Each stats element is sorted by its kind. Kind carreer replaces _carreerStats, so with
        // several such elements the last one in document order wins. Every other kind, season
        // included, is appended to _seasonStats.
        list		= elt.getElementsByTagName("xmlPlayerStats");
        XmlPlayerStats stat;
        
        for(int i = 0; i < list.getLength(); ++i){
        	aux				= (Element)list.item(i);
        	stat			= XmlTeamBase.getXmlPlayerStats(aux);
        	// The kind is the receiver of equals, so a stats object whose getKind returns null
        	// would throw a NullPointerException here.
        	if (stat.getKind().equals("carreer")){
        		_carreerStats	= stat;
        	}else{
        		_seasonStats.add(stat);
        	}
        }

        // Evolution and transplant children are appended in document order. That order sets the
        // indexes later used by getXmlPlayerEvolution and getXmlPlayerTransplant.
        list		= elt.getElementsByTagName("xmlPlayerEvolution");
        
        for(int i = 0; i < list.getLength(); ++i){
        	aux				=  (Element)list.item(i);
        	_evolution.add(XmlTeamBase.getXmlPlayerEvolution(aux));
        }
        
        list		= elt.getElementsByTagName("xmlPlayerTransplant");

        for(int i = 0; i < list.getLength(); ++i){
        	aux				=  (Element)list.item(i);
        	_transplants.add(XmlTeamBase.getXmlPlayerTransplant(aux));
        }
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPrintableIF#setElement(org.w3c.dom.Document, org.w3c.dom.Node)
	 */
	public void setElement(Document doc, Node parent){

		// Builds the element and its attributes, attaches it to parent, then lets each child
		// object append itself beneath it. The constructor reads these same attribute names, so
		// the two lists must stay in step for a save and reload to return the same values.
		Element	elt = doc.createElement("xmlPlayer");
		elt.setAttribute("code", _code + "");
		elt.setAttribute("jerseyNumber", _jerseyNumber);
		elt.setAttribute("firstName", _firstName);
		elt.setAttribute("lastName", _lastName);
		elt.setAttribute("nickName", _nickName);
		elt.setAttribute("area", _area);
		elt.setAttribute("country", _country);
		elt.setAttribute("faceKind", _faceKind);
		elt.setAttribute("faceNumber", _faceNumber);
		elt.setAttribute("country", _country);
		elt.setAttribute("age", _age + "");
		elt.setAttribute("humanity", _humanity + "");
		// String concatenation turns a null _moral into the text null. The constructor's word
		// check rejects that text, so the value reads back as null.
		elt.setAttribute("moral", _moral + "");
		elt.setAttribute("height", _height + "");
		elt.setAttribute("initiative", _initiative + "");
		// Written under tacle and tacleBase so that the constructor's reads find them.
		elt.setAttribute("tacle", _combat + "");
		elt.setAttribute("dodge", _dodge + "");
		elt.setAttribute("endurance", _endurance + "");
		elt.setAttribute("toughness", _toughness + "");
		elt.setAttribute("strength", _strength + "");
		elt.setAttribute("shoot", _shoot + "");
		elt.setAttribute("pass", _pass + "");
		elt.setAttribute("intercept", _intercept + "");
		elt.setAttribute("influence", _influence + "");
		elt.setAttribute("initiativeBase", _initiativeBase + "");
		elt.setAttribute("tacleBase", _combatBase + "");
		elt.setAttribute("dodgeBase", _dodgeBase + "");
		elt.setAttribute("enduranceBase", _enduranceBase + "");
		elt.setAttribute("toughnessBase", _toughnessBase + "");
		elt.setAttribute("strengthBase", _strengthBase + "");
		elt.setAttribute("shootBase", _shootBase + "");
		elt.setAttribute("passBase", _passBase + "");
		elt.setAttribute("interceptBase", _interceptBase + "");
		elt.setAttribute("experience", _experience + "");
		elt.setAttribute("memory", _memory + "");
		elt.setAttribute("memoryBase", _memoryBase + "");
		elt.setAttribute("life", _life + "");
		elt.setAttribute("lifeAfterGame", _lifeAfterGame + "");
		elt.setAttribute("shape", _shape + "");
		elt.setAttribute("shapeAfterGame", _shapeAfterGame + "");
		elt.setAttribute("woundCode", _woundCode + "");
		elt.setAttribute("wounds", _wounds + "");
		elt.setAttribute("dead", _dead + "");

		// Children are written only after the attributes and after elt is attached. Their order is
		// contract, training, career stats, season stats, evolution, then transplants.
		parent.appendChild(elt);
		
		_contract.setElement(doc, elt);
		_training.setElement(doc, elt);
		// Career stats are optional: a player that neither parsed nor requested them writes no
		// career stats element.
		if (_carreerStats != null){
			_carreerStats.setElement(doc, elt);
		}
		
		// Season stats come after the career stats. On reload the kind, not the position, decides
		// which field each one goes to.
		for(int i = 0; i < _seasonStats.size(); ++i){
			((XmlPlayerStats)_seasonStats.get(i)).setElement(doc, elt);
		}

		for(int i = 0; i < _evolution.size(); ++i){
			((XmlPlayerEvolution)_evolution.get(i)).setElement(doc, elt);
		}
		
		// This cast succeeds only for the concrete XmlPlayerTransplant class, even though
		// getNewXmlPlayerTransplant holds the new object through the interface type.
		for(int i = 0; i < _transplants.size(); ++i){
			((XmlPlayerTransplant)_transplants.get(i)).setElement(doc, elt);
		}
		
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setCode(int)
	 */
	public void setCode(int code){
		// Setters store the value as given, with no range or null check. Checks such as the moral
		// word list exist only in the Element constructor.
		_code	= code;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setJerseyNumber(String)
	 */
	public void setJerseyNumber(String number){
		_jerseyNumber	= number;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setFirstName(String)
	 */
	public void setFirstName(String name){
		_firstName	= name;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setLastName(String)
	 */
	public void setLastName(String name){
		_lastName	= name;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setNickName(String)
	 */
	public void setNickName(String name){
		_nickName	= name;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setArea(String)
	 */
	public void setArea(String area){
		_area	= area;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setCountry(String)
	 */
	public void setCountry(String country){
		_country	= country;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setFaceKind(String)
	 */
	public void setFaceKind(String kind){
		_faceKind = kind;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setFaceNumber(String)
	 */
	public void setFaceNumber(String number){
		_faceNumber = number;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setAge(int)
	 */
	public void setAge(int age){
		_age	= age;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setHumanity(int)
	 */
	public void setHumanity(int humanity){
		_humanity	= humanity;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setMoral(String)
	 */
	public void setMoral(String moral){
		_moral	= moral;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setHeight(int)
	 */
	public void setHeight(int height){
		_height	= height;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setInitiative(int)
	 */
	public void setInitiative(int initiative){
		_initiative	= initiative;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setCombat(int)
	 */
	public void setCombat(int combat){
		_combat	= combat;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setDodge(int)
	 */
	public void setDodge(int dodge){
		_dodge	= dodge;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setEndurance(int)
	 */
	public void setEndurance(int endurance){
		_endurance	= endurance;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setToughness(int)
	 */
	public void setToughness(int toughness){
		_toughness	= toughness;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setStrength(int)
	 */
	public void setStrength(int strength){
		_strength	= strength;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setShoot(int)
	 */
	public void setShoot(int shoot){
		_shoot	= shoot;
	}	
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setPass(int)
	 */
	public void setPass(int pass){
		_pass	= pass;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setIntercept(int)
	 */
	public void setIntercept(int intercept){
		_intercept	= intercept;
	}		
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setInfluence(int)
	 */
	public void setInfluence(int influence){
		_influence	= influence;
	}		
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setNaturalInitiative(int)
	 */
	public void setNaturalInitiative(int initiative){
		// The setNatural setters write the Base fields, which setElement saves under attribute
		// names ending in Base.
		_initiativeBase	= initiative;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setNaturalCombat(int)
	 */
	public void setNaturalCombat(int combat){
		_combatBase	= combat;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setNaturalDodge(int)
	 */
	public void setNaturalDodge(int dodge){
		_dodgeBase	= dodge;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setNaturalEndurance(int)
	 */
	public void setNaturalEndurance(int endurance){
		_enduranceBase	= endurance;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setNaturalToughness(int)
	 */
	public void setNaturalToughness(int toughness){
		_toughnessBase	= toughness;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setNaturalStrength(int)
	 */
	public void setNaturalStrength(int strength){
		_strengthBase	= strength;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setNaturalShoot(int)
	 */
	public void setNaturalShoot(int shoot){
		_shootBase	= shoot;
	}	
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setNaturalPass(int)
	 */
	public void setNaturalPass(int pass){
		_passBase	= pass;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setNaturalIntercept(int)
	 */
	public void setNaturalIntercept(int intercept){
		_interceptBase	= intercept;
	}		
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setExperience(int)
	 */
	public void setExperience(int experience){
		_experience	= experience;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setMemory(int)
	 */
	public void setMemory(int memory){
		_memory	= memory;
	}	
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setNaturalMemory(int)
	 */
	public void setNaturalMemory(int memory){
		_memoryBase	= memory;
	}	
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setLife(int)
	 */
	public void setLife(int life){
		// Life, life after game, shape and shape after game are independent, so setting one never
		// updates another.
		_life	= life;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setLifeAfterGame(int)
	 */
	public void setLifeAfterGame(int life){
		_lifeAfterGame	= life;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setShape(int)
	 */
	public void setShape(int shape){
		_shape	= shape;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setShapeAfterGame(int)
	 */
	public void setShapeAfterGame(int shape){
		_shapeAfterGame	= shape;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setWoundCode(String)
	 */
	public void setWoundCode(String woundCode){
		_woundCode	= woundCode;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setWounds(int)
	 */
	public void setWounds(int wounds){
		_wounds	= wounds;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#setDead(boolean)
	 */
	public void setDead(boolean dead){
		_dead	= dead;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getCode()
	 */
	public int getCode(){
		// Getters return the stored fields directly. Only getNaturalMemory and the structure
		// getters further down add logic.
		return _code;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getJerseyNumber()
	 */
	public String getJerseyNumber(){
		return _jerseyNumber;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getFirstName()
	 */
	public String getFirstName(){
		return _firstName;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getLastName()
	 */
	public String getLastName(){
		return _lastName;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getNickName()
	 */
	public String getNickName(){
		return _nickName;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getArea()
	 */
	public String getArea(){
		return _area;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getCountry()
	 */
	public String getCountry(){
		return _country;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getFaceKind()
	 */
	public String getFaceKind(){
		return _faceKind;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getFaceNumber()
	 */
	public String getFaceNumber(){
		return _faceNumber;
	}
	
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getAge()
	 */
	public int getAge(){
		return _age;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getHumanity()
	 */
	public int getHumanity(){
		return _humanity;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getMoral()
	 */
	public String getMoral(){
		return _moral;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getHeight()
	 */
	public int getHeight(){
		return _height;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getInitiative()
	 */
	public int getInitiative(){
		return _initiative;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getCombat()
	 */
	public int getCombat(){
		return _combat;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getDodge()
	 */
	public int getDodge(){
		return _dodge;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getEndurance()
	 */
	public int getEndurance(){
		return _endurance;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getToughness()
	 */
	public int getToughness(){
		return _toughness;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getStrength()
	 */
	public int getStrength(){
		return _strength;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getShoot()
	 */
	public int getShoot(){
		return _shoot;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getPass()
	 */
	public int getPass(){
		return _pass;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getIntercept()
	 */
	public int getIntercept(){
		return _intercept;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getInfluence()
	 */
	public int getInfluence(){
		return _influence;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getNaturalInitiative()
	 */
	public int getNaturalInitiative(){
		// Unlike getNaturalMemory, these natural getters return the Base value even when it is
		// zero.
		return _initiativeBase;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getNaturalCombat()
	 */
	public int getNaturalCombat(){
		return _combatBase;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getNaturalDodge()
	 */
	public int getNaturalDodge(){
		return _dodgeBase;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getNaturalEndurance()
	 */
	public int getNaturalEndurance(){
		return _enduranceBase;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getNaturalToughness()
	 */
	public int getNaturalToughness(){
		return _toughnessBase;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getNaturalStrength()
	 */
	public int getNaturalStrength(){
		return _strengthBase;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getNaturalShoot()
	 */
	public int getNaturalShoot(){
		return _shootBase;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getNaturalPass()
	 */
	public int getNaturalPass(){
		return _passBase;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getNaturalIntercept()
	 */
	public int getNaturalIntercept(){
		return _interceptBase;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getExperience()
	 */
	public int getExperience(){
		return _experience;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getMemory()
	 */
	public int getMemory(){
		return _memory;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getNaturalMemory()
	 */
	public int getNaturalMemory(){
		// A base memory of zero counts as unset and falls back to the current memory. With
		// _memoryBase 0 and _memory 12 this returns 12, while _memoryBase 9 returns 9 whatever
		// _memory holds.
		if(_memoryBase == 0)return getMemory();
		return _memoryBase;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getLife()
	 */
	public int getLife(){
		return _life;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getLifeAfterGame()
	 */
	public int getLifeAfterGame(){
		return _lifeAfterGame;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getShape()
	 */
	public int getShape(){
		return _shape;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getShapeAfterGame()
	 */
	public int getShapeAfterGame(){
		return _shapeAfterGame;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getWoundCode()
	 */
	public String getWoundCode(){
		return _woundCode;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getWounds()
	 */
	public int getWounds(){
		return _wounds;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#isDead()
	 */
	public boolean isDead(){
		return _dead;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getXmlPlayerContract()
	 */
	public XmlPlayerContractIF getXmlPlayerContract(){
		// Created lazily, so a player from the no-argument constructor still has a contract to
		// return. Once created it is kept, and setElement writes it.
		if(_contract == null){
			_contract = XmlTeamBase.getXmlPlayerContract();
		}
			
		return _contract;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getXmlPlayerTraining()
	 */
	public XmlPlayerTrainingIF getXmlPlayerTraining(){
		// Calling this getter, and getXmlPlayerContract, on a player built without an Element is
		// what gives setElement non-null objects to write.
		if(_training == null){
			_training = XmlTeamBase.getXmlPlayerTraining();
		}
		return _training;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getXmlCarreerStats()
	 */
	public XmlPlayerStatsIF getXmlCarreerStats(){
		// The kind is set to carreer so that after a save and reload the constructor routes this
		// object back to _carreerStats and not into the season list.
		if(_carreerStats == null){
			_carreerStats = XmlTeamBase.getXmlPlayerStats();
			_carreerStats.setKind("carreer");
		}
		
		return _carreerStats;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getNewXmlPlayerSeasonStats()
	 */
	public XmlPlayerStatsIF getNewXmlPlayerSeasonStats(){
		// Marked season so that reading it back puts it in _seasonStats. The object is already in
		// the list when returned, so the caller fills it in place and setElement includes it.
		XmlPlayerStats stat = XmlTeamBase.getXmlPlayerStats();
		stat.setKind("season");
		_seasonStats.add(stat);
		return stat;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getNumberOfPlayerSeasonStats()
	 */
	public int getNumberOfPlayerSeasonStats(){
		// Counts season stats only; the career stats object is held apart and never included.
		return _seasonStats.size();
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getXmlPlayerSeasonStats(int)
	 */
	public XmlPlayerStatsIF getXmlPlayerSeasonStats(int index){
		// ArrayList.get throws IndexOutOfBoundsException for an index below zero or not less than
		// getNumberOfPlayerSeasonStats.
		return (XmlPlayerStatsIF)_seasonStats.get(index);
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getNewXmlPlayerEvolution()
	 */
	public XmlPlayerEvolutionIF getNewXmlPlayerEvolution(){
		// The new entry goes at the end, so its index equals getNumberOfPlayerEvolution before the
		// call. For example, the third entry created on an empty player has index 2.
		XmlPlayerEvolution	evolution	= XmlTeamBase.getXmlPlayerEvolution();
		
		_evolution.add(evolution);
		
		return evolution;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getNumberOfPlayerEvolution()
	 */
	public int getNumberOfPlayerEvolution(){
		return _evolution.size();
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getXmlPlayerEvolution(int)
	 */
	public XmlPlayerEvolutionIF getXmlPlayerEvolution(int index){
		// Valid indexes run from zero to getNumberOfPlayerEvolution minus one, and any other index
		// throws.
		return (XmlPlayerEvolutionIF)_evolution.get(index);
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getNewXmlPlayerTransplant()
	 */
	public XmlPlayerTransplantIF getNewXmlPlayerTransplant(){
		// The new transplant is appended last, so it is written after every transplant parsed or
		// created before it.
		XmlPlayerTransplantIF transplant = XmlTeamBase.getXmlPlayerTransplant();
		
		_transplants.add(transplant);
		
		return transplant;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getNumberOfPlayerTransplants()
	 */
	public int getNumberOfPlayerTransplants(){
		return _transplants.size();
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPlayerKnownBasicIF#getXmlPlayerTransplant(int)
	 */
	public XmlPlayerTransplantIF getXmlPlayerTransplant(int index){
		// Valid indexes run from zero to getNumberOfPlayerTransplants minus one, following the
		// order of parsing and creation.
		return (XmlPlayerTransplantIF)_transplants.get(index);
	}
}
