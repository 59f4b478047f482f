package briviro.xml.game;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.GameTools;
import briviro.xml.XmlPrintableIF;

/**
 * Position of a player
 */
public class XmlPlayerPosition implements XmlPlayerPositionIF, XmlPrintableIF {

	/**
	 * A parsed object never holds a null status, so it writes back every attribute it read.
	 */
	private int _jersey = 0;
	private int _initiative = 0;
	private boolean _home;
	private int _position = 0;
	private boolean _grounded = false;
	private boolean _ball = false;
	private String _shape = null;
	private int _shapePercent = 0;
	private String _life = null;
	private int _lifePercent = 0;

	/**
	 * Creates a new empty object
	 */
	XmlPlayerPosition() {
		// do nothing
	}

	/**
	 * Creates an object of this type parsing the node
	 * 
	 * @param elt
	 *            Node to parse
	 */
	XmlPlayerPosition(Element elt) {
		// Attribute names differ from the setters: grounded is the on-the-ground flag, and
		// shapeStatus and lifeStatus hold the status strings.
		_jersey = GameTools.getIntFromString(elt.getAttribute("jersey"));
		_initiative = GameTools.getIntFromString(elt.getAttribute("initiative"));
		_home = elt.getAttribute("home").equals("true");
		_position = GameTools.getIntFromString(elt.getAttribute("position"));
		_grounded = elt.getAttribute("grounded").equals("true");
		_ball = elt.getAttribute("ball").equals("true");
		// A missing status attribute is stored as an empty string, which the getters report as
		// STATUS_OK.
		_shape = elt.getAttribute("shapeStatus");
		_shapePercent = GameTools.getIntFromString(elt
				.getAttribute("shapePercent"));
		_life = elt.getAttribute("lifeStatus");
		_lifePercent = GameTools.getIntFromString(elt
				.getAttribute("lifePercent"));
	}

	/**
	 * Append this object to a parent node with a tag name "xmlPlayerPosition"
	 * 
	 * @param doc
	 *            Document in which all is being created
	 * @param parent
	 *            Node in which to append the new nodes. A new node with tag
	 *            "xmlPlayerPosition" will be append to the parent node and the
	 *            basic objects of this object will be append to the new node
	 */
	public void setElement(Document doc, Node parent) {
		Element elt = doc.createElement(XmlPlayerPositionIF.TAG);
		elt.setAttribute("jersey", "" + _jersey);
		elt.setAttribute("initiative", "" + _initiative);
		// Booleans are written as "true" or "false", matching the exact comparison used when
		// parsing.
		elt.setAttribute("home", "" + _home);
		elt.setAttribute("position", "" + _position);
		elt.setAttribute("grounded", "" + _grounded);
		elt.setAttribute("ball", "" + _ball);
		// An empty status is still written, as an empty attribute; only null is skipped. Both read
		// back as STATUS_OK.
		if (_shape != null)
			elt.setAttribute("shapeStatus", _shape);
		elt.setAttribute("shapePercent", "" + _shapePercent);
		if (_life != null)
			elt.setAttribute("lifeStatus", _life);
		elt.setAttribute("lifePercent", "" + _lifePercent);
		parent.appendChild(elt);
	}

	/**
	 * @see XmlPlayerPositionIF#setJersey(int)
	 */
	public void setJersey(int jersey) {
		_jersey = jersey;
	}

	/**
	 * @see XmlPlayerPositionIF#setInitiative(int)
	 */
	public void setInitiative(int initiative) {
		_initiative = initiative;
	}

	/**
	 * @see XmlPlayerPositionIF#setHome(boolean)
	 */
	public void setHome(boolean home) {
		_home = home;
	}

	/**
	 * @see XmlPlayerPositionIF#setPosition(int)
	 */
	public void setPosition(int position) {
		_position = position;
	}

	/**
	 * @see XmlPlayerPositionIF#setOnTheGround(boolean)
	 */
	public void setOnTheGround(boolean onTheGround) {
		_grounded = onTheGround;
	}

	/**
	 * @see XmlPlayerPositionIF#setBall(boolean)
	 */
	public void setBall(boolean ball) {
		_ball = ball;
	}

	/**
	 * @see XmlPlayerPositionIF#setShapeStatus(String)
	 */
	public void setShapeStatus(String status) {
		_shape = status;
	}

	/**
	 * @see XmlPlayerPositionIF#setShapePercent(int)
	 */
	public void setShapePercent(int percent) {
		_shapePercent = percent;
	}

	/**
	 * @see XmlPlayerPositionIF#setLifeStatus(String)
	 */
	public void setLifeStatus(String status) {
		_life = status;
	}

	/**
	 * @see XmlPlayerPositionIF#setLifePercent(int)
	 */
	public void setLifePercent(int percent) {
		_lifePercent = percent;
	}

	/**
	 * @see XmlPlayerPositionIF#getJersey()
	 */
	public int getJersey() {
		return _jersey;
	}

	/**
	 * @see XmlPlayerPositionIF#getInitiative()
	 */
	public int getInitiative() {
		return _initiative;
	}

	/**
	 * @see XmlPlayerPositionIF#isHome()
	 */
	public boolean isHome() {
		return _home;
	}

	/**
	 * @see XmlPlayerPositionIF#getPosition()
	 */
	public int getPosition() {
		return _position;
	}

	/**
	 * @see XmlPlayerPositionIF#isOnTheGround()
	 */
	public boolean isOnTheGround() {
		return _grounded;
	}

	/**
	 * @see XmlPlayerPositionIF#isBall()
	 */
	public boolean isBall() {
		return _ball;
	}

	/**
	 * @see XmlPlayerPositionIF#getShapeStatus()
	 */
	public String getShapeStatus() {
		// Null and empty both mean no status was recorded, so callers never see either. The life
		// status follows the same rule.
		if (((_shape == null) || (_shape.length()) == 0))
			return XmlPlayerPositionIF.STATUS_OK;
		return _shape;
	}

	/**
	 * @see XmlPlayerPositionIF#getShapePercent()
	 */
	public int getShapePercent() {
		return _shapePercent;
	}

	/**
	 * @see XmlPlayerPositionIF#getLifeStatus()
	 */
	public String getLifeStatus() {
		if (((_life == null) || (_life.length()) == 0))
			return XmlPlayerPositionIF.STATUS_OK;
		return _life;
	}

	/**
	 * @see XmlPlayerPositionIF#getLifePercent()
	 */
	public int getLifePercent() {
		return _lifePercent;
	}

}
