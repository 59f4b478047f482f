/*
 * Holds one team line-up for a game: code, full and short names, home flag, color and a list of
 * game players. The Element constructor reads the attributes, falls back to a side-dependent
 * default color, and builds each player through XmlGameBase. setElement writes the attributes and
 * then each player inside the xmlComposition element. Players are added only by parsing or through
 * getNewXmlGamePlayer, and are read back by index.
 */
package briviro.xml.game;

import java.util.ArrayList;

import lefebvre.tools.encoding.UTF8CharConverter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import briviro.GameTools;
import briviro.xml.XmlPrintableIF;

public class XmlComposition implements XmlCompositionIF, XmlPrintableIF {
	
	private int _code = 0;
	private String _fullname = null;
	private String _name = null;
	private boolean _home = false;
	private String _color = null;
	/**
	 * Raw list whose entries are cast to XmlGamePlayer when written and to XmlGamePlayerIF when
	 * read.
	 */
	private ArrayList _players = new ArrayList();
	
	/* Constructors */
	XmlComposition() {}
	
	XmlComposition(Element elt) {
		_code = GameTools.getIntFromString(elt.getAttribute("code"));
		_fullname = elt.getAttribute("fullname");
		_name = elt.getAttribute("name");
		_home = elt.getAttribute("home").equals("true");
		_color = elt.getAttribute("color");
		// A missing attribute reads as an empty string, so any value that is not exactly six
		// characters long is replaced. _home must be read before this check because it picks which
		// default is used.
		if ((_color == null) || (_color.length() != 6)) {
			if (_home)
				_color = "04DE1E";
			else
				_color = "ED7700";
		}
		// Matches xmlGamePlayer elements at any depth below this element, in document order.
		NodeList list = elt.getElementsByTagName("xmlGamePlayer");
		for (int i=0; i<list.getLength(); i++) {
			Element aux = (Element) list.item(i);
			_players.add(XmlGameBase.getXmlGamePlayer(aux));
		}
	}
	
	/* Add data to XML document */
	public void setElement(Document doc, Node parent) {
		Element elt = doc.createElement(TAG);
		elt.setAttribute("code", ""+_code);
		elt.setAttribute("fullname", _fullname);
		elt.setAttribute("name", _name);
		elt.setAttribute("home", ""+_home);
		elt.setAttribute("color", ""+_color);
		parent.appendChild(elt);
		for (int i=0; i<_players.size(); i++)
			((XmlGamePlayer)_players.get(i)).setElement(doc, elt);
	}

	/* Setters */
	public void setCode(int code) {
		_code = code;
	}
	public void setFullName(String name) {
		// Names are converted on set; parsed names bypass the setters and are stored as read.
		_fullname = UTF8CharConverter.convertToUTF8(name);
	}
	public void setName(String name) {
		_name = UTF8CharConverter.convertToUTF8(name);
	}
	public void setHome(boolean home) {
		_home = home;
	}
	public void setColor(String color) {
		_color = color;
	}
	
	/* Getters */
	public int getCode() {
		return _code;
	}
	public String getFullName() {
		return _fullname;
	}
	public String getName() {
		return _name;
	}
	public boolean isHome() {
		return _home;
	}
	public String getColor() {
		return _color;
	}
	
	/* Players */
	public XmlGamePlayerIF getNewXmlGamePlayer() {
		XmlGamePlayerIF player = XmlGameBase.getXmlGamePlayer();
		_players.add(player);
		return player;
	}
	public int getNumberOfGamePlayers() {
		return _players.size();
	}
	public XmlGamePlayerIF getXmlGamePlayer(int index) {
		return (XmlGamePlayerIF) _players.get(index);
	}
	
}
