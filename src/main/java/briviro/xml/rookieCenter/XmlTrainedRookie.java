package briviro.xml.rookieCenter;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import briviro.GameTools;
import briviro.xml.XmlPlayerContractIF;
import briviro.xml.XmlPlayerEvolution;
import briviro.xml.XmlPlayerEvolutionIF;
import briviro.xml.XmlPlayerKnownBasic;
import briviro.xml.XmlPlayerStats;
import briviro.xml.XmlPlayerStatsIF;
import briviro.xml.XmlPlayerTraining;
import briviro.xml.XmlPlayerTrainingIF;
import briviro.xml.XmlPlayerTransplantIF;
import briviro.xml.XmlPrintableIF;
import briviro.xml.team.XmlTeamBase;

/**
 * The class <B>XmlTrainedRookie</B> define the informations of a rookie.<BR>
 *  
 */
public class XmlTrainedRookie extends XmlPlayerKnownBasic
	implements XmlTrainedRookieIF, XmlPrintableIF
{
	// information basic du joueur
    private int _code = 0;
    private String _firstName = null;
    private String _lastName = null;    
    private String _nickName = null;        
    // coordonnes
    private String _area = null;
    private String _country = null;
    private String _faceKind = null;
    private String _faceNumber = null;
    private String _jerseyNumber = null;    
    // etat civil
    private int _age = 0;
    private int _humanity = 0;
    private String _moral = null;
    // Information physique
    private int _height = 0;
    private int _initiative = 0;
    private int _combat = 0;
    private int _dodge = 0;
    private int _endurance = 0;
    private int _toughness = 0;
    private int _strength = 0;
    private int _shoot = 0;
    private int _pass = 0;
    private int _intercept = 0;
    private int _influence = 0;
	// information physique naturelles
    private int _initiativeBase = 0;
    private int _combatBase = 0;
    private int _dodgeBase = 0;
    private int _enduranceBase = 0;
    private int _toughnessBase = 0;
    private int _strengthBase = 0;
    private int _shootBase = 0;
    private int _passBase = 0;
    private int _interceptBase = 0;   
	// information supplementaire
    private int _experience = 0;    
    private int _memory = 0;
    private int _memoryBase = 0;
    // information d'etat du joueur
    private int _life = 0;
    private int _lifeAfterGame = 0;
    private int _shape = 0;
    private int _shapeAfterGame = 0;
    private String _woundCode = "";
    private int _wounds = 0;
    private boolean _dead = false;
    // Information particulieres du joueur
    private int _remaining = 0;

    private XmlPlayerTraining _training = null;
    private XmlPlayerStats _carreerStats;
    /**
     * Untyped list of XmlPlayerEvolution entries. getXmlPlayerEvolution and setElement both cast
     * its elements, so adding any other type fails at that cast.
     */
    private ArrayList _evolution = new ArrayList();
    
    // constructeur
    XmlTrainedRookie() {
        // Every field keeps its initial value: numbers 0, most strings null, the wound code an
        // empty string. Training and career stats stay null until getXmlPlayerTraining or
        // getXmlCarreerStats creates them.
        super();
    }
    XmlTrainedRookie(Element elt) {

        // DOM getAttribute returns an empty string for a missing attribute, so string fields
        // loaded here are never null. A missing name or area becomes "".
        _code = GameTools.getIntFromString(elt.getAttribute("code"));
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
        // Moral is kept only when it is one of these eight exact, case-sensitive names. Any other
        // value, including a missing attribute, leaves _moral null.
        String tmp = elt.getAttribute("moral");
        if ("Excellent".equals(tmp) ||
        		"VeryGood".equals(tmp) ||
        		"Good".equals(tmp) ||
        		"QuiteGood".equals(tmp) ||
        		"Average".equals(tmp) ||
        		"Poor".equals(tmp) ||
        		"VeryPoor".equals(tmp) ||
        		"Depressive".equals(tmp)) {
        	_moral = tmp;
        }
        
        _height = GameTools.getIntFromString(elt.getAttribute("height"));
        _initiative = GameTools.getIntFromString(elt.getAttribute("initiative"));
        // The saved attribute is "tacle" while the field is _combat. setElement writes the same
        // name, so renaming either side breaks reading of existing files.
        _combat = GameTools.getIntFromString(elt.getAttribute("tacle"));
        _dodge = GameTools.getIntFromString(elt.getAttribute("dodge"));
        _endurance = GameTools.getIntFromString(elt.getAttribute("endurance"));
        _toughness = GameTools.getIntFromString(elt.getAttribute("toughness"));
        _strength = GameTools.getIntFromString(elt.getAttribute("strength"));
        _shoot = GameTools.getIntFromString(elt.getAttribute("shoot"));
        _pass = GameTools.getIntFromString(elt.getAttribute("pass"));
        _intercept = GameTools.getIntFromString(elt.getAttribute("intercept"));
        _influence = GameTools.getIntFromString(elt.getAttribute("influence"));

        _initiativeBase = GameTools.getIntFromString(elt.getAttribute("initiativeBase"));
        _combatBase = GameTools.getIntFromString(elt.getAttribute("tacleBase"));
        _dodgeBase = GameTools.getIntFromString(elt.getAttribute("dodgeBase"));
        _enduranceBase = GameTools.getIntFromString(elt.getAttribute("enduranceBase"));
        _toughnessBase = GameTools.getIntFromString(elt.getAttribute("toughnessBase"));
        _strengthBase = GameTools.getIntFromString(elt.getAttribute("strengthBase"));
        _shootBase = GameTools.getIntFromString(elt.getAttribute("shootBase"));
        _passBase = GameTools.getIntFromString(elt.getAttribute("passBase"));
        _interceptBase = GameTools.getIntFromString(elt.getAttribute("interceptBase"));        
        
        _experience = GameTools.getIntFromString(elt.getAttribute("experience"));
        _memory = GameTools.getIntFromString(elt.getAttribute("memory"));
        _memoryBase = GameTools.getIntFromString(elt.getAttribute("memoryBase"));
        _life = GameTools.getIntFromString(elt.getAttribute("life"));
        _lifeAfterGame = GameTools.getIntFromString(elt.getAttribute("lifeAfterGame"));        
        _shape = GameTools.getIntFromString(elt.getAttribute("shape"));        
        _shapeAfterGame = GameTools.getIntFromString(elt.getAttribute("shapeAfterGame"));        
        _woundCode = elt.getAttribute("woundCode");
        _wounds = GameTools.getIntFromString(elt.getAttribute("wounds"));
        // Only the exact lowercase text "true" marks the rookie dead. setElement writes the
        // boolean as "true" or "false", so the value survives a save and reload.
        _dead = elt.getAttribute("dead").equals("true");
    
        _remaining = GameTools.getIntFromString(elt.getAttribute("remaining"));
        
        // getElementsByTagName searches all descendants, not only direct children. item(0) is null
        // when no xmlPlayerTraining element exists, and that null is passed to the factory as is.
        Element aux = (Element)elt.getElementsByTagName("xmlPlayerTraining").item(0);
        _training = XmlRookieCenterBase.getXmlPlayerTraining(aux);
        
        // seules les statistiques de carriere sont conservees
        NodeList list = elt.getElementsByTagName("xmlPlayerStats");
        // Stats of every other kind are read and dropped. If several are tagged "carreer", the
        // last one in document order wins. If none is, _carreerStats stays null until
        // getXmlCarreerStats creates it.
        for (int i = 0; i < list.getLength(); i++) {
            aux = (Element)list.item(i);
            XmlPlayerStats stat = XmlRookieCenterBase.getXmlPlayerStats(aux);
            // "carreer" must match the kind set in getXmlCarreerStats, or stats created there are
            // lost on the next load.
            if (stat.getKind().equals("carreer")) {
            	_carreerStats = stat;
            }
        }
        
        // Evolutions are kept in document order, which is also the order setElement writes them
        // back in.
        list = elt.getElementsByTagName("xmlPlayerEvolution");
        for (int i = 0; i < list.getLength(); i++) {
            aux = (Element)list.item(i);
            _evolution.add(XmlTeamBase.getXmlPlayerEvolution(aux));
        }
    }
    
    // ------------------------------------------------------------------------
    // methode XmlPrintable
    
    /**
     * set the node of the rookie into the document and parent.
     */
    public void setElement(Document doc, Node parent) {
        // Attribute names here must stay identical to those read by the constructor, or values are
        // lost on reload. The name also matches XmlTrainedRookieIF.TAG.
        Element elt = doc.createElement("xmlTrainedRookie");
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
        elt.setAttribute("initiative", ""+_initiative);
        elt.setAttribute("tacle", ""+_combat);
        elt.setAttribute("dodge", ""+_dodge);
        elt.setAttribute("endurance", ""+_endurance);
        elt.setAttribute("toughness", ""+_toughness);
        elt.setAttribute("strength", ""+_strength);
        elt.setAttribute("shoot", ""+_shoot);
        elt.setAttribute("pass", ""+_pass);
        elt.setAttribute("intercept", ""+_intercept);
        elt.setAttribute("influence", ""+_influence);
        
        elt.setAttribute("initiativeBase", ""+_initiativeBase);
        elt.setAttribute("tacleBase", ""+_combatBase);
        elt.setAttribute("dodgeBase", ""+_dodgeBase);
        elt.setAttribute("enduranceBase", ""+_enduranceBase);
        elt.setAttribute("toughnessBase", ""+_toughnessBase);
        elt.setAttribute("strengthBase", ""+_strengthBase);   
        elt.setAttribute("shootBase", ""+_shootBase);
        elt.setAttribute("passBase", ""+_passBase);
        elt.setAttribute("interceptBase", ""+_interceptBase);        

        elt.setAttribute("experience", ""+_experience);
        elt.setAttribute("memory", ""+_memory);
        elt.setAttribute("memoryBase", ""+_memoryBase);
        elt.setAttribute("life", ""+_life);
        elt.setAttribute("lifeAfterGame", ""+_lifeAfterGame);        
        elt.setAttribute("shape", ""+_shape);
        elt.setAttribute("shapeAfterGame", ""+_shapeAfterGame);
        elt.setAttribute("woundCode", ""+_woundCode);
        elt.setAttribute("wounds", ""+_wounds);
        elt.setAttribute("dead", ""+_dead);

        elt.setAttribute("remaining", ""+_remaining);
                
        // The new element is attached to the parent first. Training, career stats and evolutions
        // then become children of this element, not of the parent.
        parent.appendChild(elt);
        
        // Training and career stats are not created here. getXmlPlayerTraining and
        // getXmlCarreerStats are the methods that create them when they are absent.
        if (_training != null) {
            _training.setElement(doc, elt);
        }
        if (_carreerStats != null) {
            _carreerStats.setElement(doc, elt);
        }
		// Each stored entry is cast to XmlPlayerEvolution, so the list must only ever hold that
		// class.
		for (int i = 0; i < _evolution.size(); i++) {
			((XmlPlayerEvolution)_evolution.get(i)).setElement(doc, elt);
		}
    }
    
    // ------------------------------------------------------------------------
    // methode intrisenques  
    public void setCode(int code) {
        _code = code;
    }
    /**
     * memorise le prenom du joueur.
     */
    public void setFirstName(String name) {
        _firstName = name;
    }
    /**
     * memorise le nom de famille du joueur.
     */    
    public void setLastName(String name) {
        _lastName = name;
    }
    /**
     * memorise le surnom du joueur.
     */    
    public void setNickName(String name) {
        _nickName = name;
    }
    /**
     * memorise la region d'origine du joueur.
     */    
    public void setArea(String area) {
        _area = area;
    }
    /**
     * memorise la country d'origine du joueur.
     */    
    public void setCountry(String country) {
        _country = country;
    }
    /**
     * memorise le type du visage de la fiche du joueur.
     */    
    public void setFaceKind(String kind) {
        _faceKind = kind;
    }
    /**
     * memorise le numero du visage de la fiche du joueur.
     */    
    public void setFaceNumber(String number) {
        _faceNumber = number;
    }
    /**
     * memorise le numero de maillot du joueur.
     */    
    public void setJerseyNumber(String number) {
        _jerseyNumber = number;
    }
    /**
     * memorise l'age du joueur.
     */    
    public void setAge(int age) {
        _age = age;
    }
    /**
     * memorise l'humanisme du joueur.
     */    
    public void setHumanity(int humanity) {
        _humanity = humanity;
    }
    /**
     * memorise le moral du joueur.
     */    
    public void setMoral(String moral) {
        _moral = moral;
    }
    /**
     * memorise la taille du joueur.
     */    
    public void setHeight(int height) {
        _height = height;
    }
    /**
     * memorise l'initiative en combat du joueur.
     */
    public void setInitiative(int initiative) {
        _initiative = initiative;
    }
    /**
     * memorise la technique au combat du joueur.
     */
    public void setCombat(int combat) {
        _combat = combat;
    }
    /**
     * memorise la technique en esquive du joueur.
     */
    public void setDodge(int dodge) {
        _dodge = dodge;
    }
    /**
     * memorise l'endurance du joueur.
     */
    public void setEndurance(int endurance) {
        _endurance = endurance;
    }
    /**
     * memorise la resistance du joueur.
     */
    public void setToughness(int toughness) {
        _toughness = toughness;
    }
    /**
     * memorise la force musculaire du joueur.
     */
    public void setStrength(int strength) {
        _strength = strength;
    }
    /**
     * memorise la technique de tir du joueur.
     */
    public void setShoot(int shoot) {
        _shoot = shoot;
    }
    /**
     * memorise la passe technique du joueur.
     */
    public void setPass(int pass) {
        _pass = pass;
    }
    /**
     * memorise l'interception technique du joueur.
     */
    public void setIntercept(int intercept) {
        _intercept = intercept;
    }
    /**
     * memorise l'influence du joueur.
     */
    public void setInfluence(int influence) {
        _influence = influence;
    }
    /**
     * memorise l'initiative naturelle du joueur.
     */
    public void setNaturalInitiative(int initiative) {
        _initiativeBase = initiative;
    }
    /**
     * memorise la technique naturelle du joueur.    
     */
    public void setNaturalCombat(int combat) {
        _combatBase = combat;
    }
    /**
     * memorise l'esquive naturelle du joueur.    
     */
    public void setNaturalDodge(int dodge) {
        _dodgeBase = dodge;
    }
    /**
     * memorise l'endurance naturelle du joueur.    
     */
    public void setNaturalEndurance(int endurance) {
        _enduranceBase = endurance;
    }
    /**
     * memorise la resistance naturelle du joueur.    
     */
    public void setNaturalToughness(int toughness) {
        _toughnessBase = toughness;
    }
    /**
     * memorise la force musculaire naturelle du joueur.    
     */
    public void setNaturalStrength(int strength) {
        _strengthBase = strength;
    }
    /**
     * memorise la technique naturelle de tir du joueur.    
     */    
    public void setNaturalShoot(int shoot) {
        _shootBase = shoot;
    }
    /**
     * memorise la passe technique naturelle du joueur.    
     */    
    public void setNaturalPass(int pass) {
        _passBase = pass;
    }
    /**
     * memorise l'interception technique naturelle du joueur.    
     */    
    public void setNaturalIntercept(int intercept) {
        _interceptBase = intercept;
    }
    /**
	 * memorise l'experience du joueur.
     */
    public void setExperience(int experience) {
        _experience = experience;
    }
    /**
     * memorise la memoire tactique du joueur.    
     */
    public void setMemory(int memory) {
        _memory = memory;
    }
    /**
     * memorise la memoire naturelle du joueur.    
     */
    public void setNaturalMemory(int memory) {
        _memoryBase = memory;
    }
    /**
     * memorise l'ebergie actuelle du joueur.    
     */
    public void setLife(int life) {
        _life = life;
    }
    /**
     * memorise l'ebergie du joueur apres le match.
     */
    public void setLifeAfterGame(int life) {
        _lifeAfterGame = life;
    }
    /**
     * memorise l'etat physique actuelle du joueur.        
     */
    public void setShape(int shape) {
        _shape = shape;
    }
    /**
     * memorise l'etat physique du joueur apres le match.
     */                
    public void setShapeAfterGame(int shape) {
        _shapeAfterGame = shape;
    }
    /**
     * memorise le code de blessure du joueur.
     */                    
    public void setWoundCode(String woundCode) {
        _woundCode = woundCode;
    }
    /**
     * memorise l'etat de blessure du joueur.
     */                    
    public void setWounds(int wounds) {
        _wounds = wounds;
    }
    /**
     * memorise si le joueur est mort au cours du match.
     */                        
    public void setDead(boolean dead) {
        _dead = dead;
    }
    /**
     * memorise la valeur restante du joueur.
     */
    public void setRemaining(int remaining) {
    	_remaining = remaining;
	}
    // ------------------------------------------------------------------------
    // methodes extrinsenques
    /**
     * donne le code du joueur.
     */
    public int getCode() {
        return _code;
    }
    /**
     * donne que prenom du joueur.
     */
    public String getFirstName() {
        return _firstName;
    }
    /**
     * donne que nom de famille du joueur.
     */
    public String getLastName() {
        return _lastName;
    }
    /**
     * donne que surname du joueur.
     */
    public String getNickName() {
        return _nickName;
    }
    /**
     * donne la region d'origine du joueur.
     */
    public String getArea() {
        return _area;
    }
    /**
     * donne la country d'origine du joueur.
     */
    public String getCountry() {
        return _country;
    }
    /**
     * donne le type de visage de la fiche du joueur.
     */
    public String getFaceKind() {
        return _faceKind;
    }
    /**
     * donne le numero de visage de la fiche du joueur.
     */
    public String getFaceNumber() {
        return _faceNumber;
    }
    /**
     * donne le numero de maillot du joueur.
     */
    public String getJerseyNumber() {
        return _jerseyNumber;
    } 
    /**
     * donne l'age du joueur.
     */
    public int getAge() {
       return _age;
    }
    /**
     * donne l'humanisme du joueur.
     */
    public int getHumanity() {
        return _humanity;
    }    
    /**
     * donne le morale du joueur.
     */
    public String getMoral() {
        return _moral;
    }    
    /**
     * donne la taille du joueur.
     */
    public int getHeight() {
        return _height;
    }
    /**
     * donne l'initiative au combat du joueur.
     */
    public int getInitiative() {
        return _initiative;
    }    

    /**
     * donne la technique du joueur.
     */
    public int getCombat() {
        return _combat;
    }    

    /**
     * donne l'esquive du joueur.
     */
    public int getDodge() {
        return _dodge;
    }   
    /**
     * donne l'endurance du joueur.
     */
    public int getEndurance() {
        return _endurance;
    }
    /**
     * donne la resistance du joueur.
     */
	public int getToughness() {
        return _toughness;
    }  
    /**
     * donne la force du joueur.
     */
	public int getStrength() {
        return _strength;
    }
    /**
     * donne la technique de tir du joueur.
     */
    public int getShoot() {
        return _shoot;
    }
    /**
     * donne la technique de passe du joueur.
     */
    public int getPass() {
        return _pass;
    }
    /**
     * donne la technique d'interception du joueur.
     */
    public int getIntercept() {
        return _intercept;
    }
    /**
     * donne l'influence du joueur.
     */
    public int getInfluence() {
        return _influence;
    }
    /**
     * donne l'initiative naturelle du joueur.
     */
    public int getNaturalInitiative() {
        return _initiativeBase;
    }  
    /**
     * donne la technique naturelle du joueur.
     */
    public int getNaturalCombat() {
        return _combatBase;
    }
    /**
     * donne l'esquive naturelle du joueur.    
     */
    public int getNaturalDodge() {
        return _dodgeBase;
    }
    /**
     * donne l'endurance naturelle du joueur.    
     */
    public int getNaturalEndurance() {
        return _enduranceBase;
    }
    /**
     * donne la resistance naturelle du joueur.    
     */
    public int getNaturalToughness() {
        return _toughnessBase;
    }    
    /**
     * donne la force musculaire naturelle du joueur.    
     */
    public int getNaturalStrength() {
        return _strengthBase;
    }        
    /**
     * donne la technique naturelle de tir du joueur.    
     */
    public int getNaturalShoot() {
        return _shootBase;
    }
    /**
     * donne la passe technique naturelle du joueur.
     */
    public int getNaturalPass() {
        return _passBase;
    }
    /**
     * donne l'interception technique naturelle du joueur.
     */
    public int getNaturalIntercept() {
        return _interceptBase;
    }
    /**
     * donne l'experience du joueur.
     */
    public int getExperience() {
        return _experience;
    }
    /**
     * donne la memoire tactique du joueur.
     */
    public int getMemory() {
        return _memory;
    }
    /**
     * donne la memoire naturelle du joueur.
     */
    public int getNaturalMemory() {
    	// 0 counts as "no natural memory recorded" and falls back to the current tactical memory.
    	// For example, memoryBase 0 and memory 7 give 7, while memoryBase 5 and memory 7 give 5. A
    	// natural memory of exactly 0 can therefore never be returned while the current memory is
    	// non-zero.
    	if (_memoryBase==0) {
    		return getMemory();
    	} else {
	        return _memoryBase;
    	}
    }
    /**
     * donne l'ebergie du joueur.
     */
    public int getLife() {
        return _life;
    }
    /**
     * donne l'ebergie du joueur apres le match.
     */            
	public int getLifeAfterGame() {
        return _lifeAfterGame;
    }
    /**
     * donne le niveau de forme du joueur.
     */
    public int getShape() {
        return _shape;
    }
    /**
     * donne le niveau de forme du joueur apres le match.
     */                
    public int getShapeAfterGame() {
        return _shapeAfterGame;
    }
    /**
     * donne le code de blessure du joueur.
     */                    
   public String getWoundCode() {
        return _woundCode;
    }
    /**
     * donne l'etat de blessure du joueur.
     */                    
    public int getWounds() {
        return _wounds;
    }
    /**
     * indique si le joueur est mort au cours du match.
     */                        
    public boolean isDead() {
        return _dead;
    }
    /**
     * donne la valeur restante du joueur.
     */
    public int getRemaining() {
    	return _remaining;
    }
    // XmlPlayerKnownBasicIF 
    /* (non-Javadoc)
     * @see briviro.xml.XmlPlayerKnownBasicIF#getXmlPlayerTraining()
     */
    public XmlPlayerTrainingIF getXmlPlayerTraining() {
    	// Created on first access, so callers never get null here. Later calls return the same
    	// instance, and setElement writes it.
    	if (_training==null) {
    		_training = XmlRookieCenterBase.getXmlPlayerTraining();
    	}
    	return _training;
    }
    /* (non-Javadoc)
     * @see briviro.xml.XmlPlayerKnownBasicIF#getXmlPlayerContract()
     */
    public XmlPlayerContractIF getXmlPlayerContract() {
    	// A trained rookie holds no contract, so this is always null.
    	return null;
    }
    /* (non-Javadoc)
     * @see briviro.xml.XmlPlayerKnownBasicIF#getXmlCarreerStats()
     */
    public XmlPlayerStatsIF getXmlCarreerStats() {
    	// Created on first access and tagged "carreer", so the constructor recognises it as career
    	// stats after a save and reload.
    	if (_carreerStats ==null) {
    		_carreerStats = XmlRookieCenterBase.getXmlPlayerStats();
    		_carreerStats.setKind("carreer");
    	}
    	return _carreerStats;
    }
    /* (non-Javadoc)
     * @see briviro.xml.XmlPlayerKnownBasicIF#getNewXmlPlayerSeasonStats()
     */
	public XmlPlayerStatsIF getNewXmlPlayerSeasonStats() {
    	// Season stats are not kept for a trained rookie. This returns null, the count is 0, and
    	// indexed access returns null for any index.
    	return null;
    }
    /* (non-Javadoc)
     * @see briviro.xml.XmlPlayerKnownBasicIF#getNumberOfPlayerSeasonStats()
     */
    public int getNumberOfPlayerSeasonStats() {
    	return 0;
    }
    /* (non-Javadoc)
     * @see briviro.xml.XmlPlayerKnownBasicIF#getXmlPlayerSeasonStats(int)
     */
    public XmlPlayerStatsIF getXmlPlayerSeasonStats(int index) {
    	return null;
    }
    /* (non-Javadoc)
     * @see briviro.xml.XmlPlayerKnownBasicIF#getNewXmlPlayerEvolution()
     */
    public XmlPlayerEvolutionIF getNewXmlPlayerEvolution() {
    	// Every call appends a new entry, which setElement will write out. Calling this only to
    	// inspect evolutions grows the list.
    	XmlPlayerEvolution evolution = XmlTeamBase.getXmlPlayerEvolution();
		_evolution.add(evolution);
    	return evolution;
    }
    /* (non-Javadoc)
     * @see briviro.xml.XmlPlayerKnownBasicIF#getNumberOfPlayerEvolution()
     */
    public int getNumberOfPlayerEvolution() {
    	// Counts loaded evolutions plus those added by getNewXmlPlayerEvolution.
    	return _evolution.size();
    }
    /* (non-Javadoc)
     * @see briviro.xml.XmlPlayerKnownBasicIF#getXmlPlayerEvolution(int)
     */
    public XmlPlayerEvolutionIF getXmlPlayerEvolution(int index) {
    	// ArrayList.get throws IndexOutOfBoundsException for an index outside 0 to
    	// getNumberOfPlayerEvolution() - 1.
    	return (XmlPlayerEvolutionIF)_evolution.get(index);
    }
    /* (non-Javadoc)
     * @see briviro.xml.XmlPlayerKnownBasicIF#getNewXmlPlayerTransplant()
     */
    public XmlPlayerTransplantIF getNewXmlPlayerTransplant() {
    	// Transplants are not kept for a trained rookie. This returns null, the count is 0, and
    	// indexed access returns null for any index.
    	return null;
    }
    /* (non-Javadoc)
     * @see briviro.xml.XmlPlayerKnownBasicIF#getNumberOfPlayerTransplants()
     */
    public int getNumberOfPlayerTransplants() {
    	return 0;
    }
    /* (non-Javadoc)
     * @see briviro.xml.XmlPlayerKnownBasicIF#getXmlPlayerTransplant(int)
     */
    public XmlPlayerTransplantIF getXmlPlayerTransplant(int index) {
    	return null;
    }
}
