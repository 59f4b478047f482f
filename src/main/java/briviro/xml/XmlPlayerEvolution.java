/*
 * Holds a set of player attribute values labelled with a season string: initiative, dodge,
 * intercept, tacle, strength, endurance, toughness, shoot and pass. It converts them to and from a
 * DOM element named XmlPlayerEvolutionIF.TAG. The element constructor reads every attribute,
 * setElement writes them all back under a parent, and plain setters and getters work in between.
 */
package briviro.xml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.GameTools;

public class XmlPlayerEvolution implements XmlPlayerEvolutionIF,
		XmlPrintableIF {

	/**
	 * A new object is labelled "init" until setSeason or the element constructor replaces the
	 * label.
	 */
	private String _season = "init";
	private int _initiative = 0;
	private int _dodge = 0;
	private int _intercept = 0;
	private int _tacle = 0;
	private int _strength = 0;
	private int _endurance = 0;
	private int _toughness = 0;
	private int _shoot = 0;
	private int _pass = 0;


	public XmlPlayerEvolution() {
	}


	public XmlPlayerEvolution(Element elt) {

		// Reading an element with no season attribute gives an empty string here, not "init".
		// Every attribute name in this constructor, including the spelling "tacle", must match
		// setElement exactly, or stored values are not read back.
		_season = elt.getAttribute("season");
		_initiative = GameTools
				.getIntFromString(elt.getAttribute("initiative"));
		_dodge = GameTools.getIntFromString(elt.getAttribute("dodge"));
		_intercept = GameTools.getIntFromString(elt.getAttribute("intercept"));
		_tacle = GameTools.getIntFromString(elt.getAttribute("tacle"));
		_strength = GameTools.getIntFromString(elt.getAttribute("strength"));
		_endurance = GameTools.getIntFromString(elt.getAttribute("endurance"));
		_toughness = GameTools.getIntFromString(elt.getAttribute("toughness"));
		_shoot = GameTools.getIntFromString(elt.getAttribute("shoot"));
		_pass = GameTools.getIntFromString(elt.getAttribute("pass"));
	}


	public void setElement(Document doc, Node parent) {

		final Element elt = doc.createElement(XmlPlayerEvolutionIF.TAG);

		// The season is written as its stored text, and the nine numbers are turned into decimal
		// strings by concatenation, so 7 becomes "7".
		elt.setAttribute("season", _season);
		elt.setAttribute("initiative", _initiative + "");
		elt.setAttribute("dodge", _dodge + "");
		elt.setAttribute("intercept", _intercept + "");
		elt.setAttribute("tacle", _tacle + "");
		elt.setAttribute("strength", _strength + "");
		elt.setAttribute("endurance", _endurance + "");
		elt.setAttribute("toughness", _toughness + "");
		elt.setAttribute("shoot", _shoot + "");
		elt.setAttribute("pass", _pass + "");

		// The element is added as the last child of parent, and doc must be the document that owns
		// parent.
		parent.appendChild(elt);
	}


	/**
	 * No value is checked, so setElement writes whatever season text is set here exactly as given.
	 */
	public void setSeason(String value) {
		_season = value;
	}

	public void setInitiative(int value) {
		_initiative = value;
	}

	public void setDodge(int value) {
		_dodge = value;
	}

	public void setIntercept(int value) {
		_intercept = value;
	}

	public void setTacle(int value) {
		_tacle = value;
	}

	public void setStrength(int value) {
		_strength = value;
	}

	public void setEndurance(int value) {
		_endurance = value;
	}

	public void setToughness(int value) {
		_toughness = value;
	}

	public void setPass(int value) {
		_pass = value;
	}

	public void setShoot(int value) {
		_shoot = value;
	}


	public String getSeason() {
		return _season;
	}

	public int getInitiative() {
		return _initiative;
	}

	public int getDodge() {
		return _dodge;
	}

	public int getIntercept() {
		return _intercept;
	}

	public int getTacle() {
		return _tacle;
	}

	public int getStrength() {
		return _strength;
	}

	public int getEndurance() {
		return _endurance;
	}

	public int getToughness() {
		return _toughness;
	}

	public int getPass() {
		return _pass;
	}

	public int getShoot() {
		return _shoot;
	}
}
