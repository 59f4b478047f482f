/*
 * Represents one team tactic as a kind, a captain jersey, a list of team players, a list of
 * quarter tactics and a penalties tactic, converted to and from a DOM element. The Element
 * constructor builds every part through XmlTeamBase factories, and the getNew methods append parts
 * when a tactic is built in code. setElement writes the attributes, then the players, the quarter
 * tactics and finally the penalties child. Players are fetched by 0-based index, and quarter
 * tactics by quarter number starting at 1.
 */
package briviro.xml.team;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import briviro.GameTools;
import briviro.xml.XmlPrintableIF;

/**
 * XmlTactic
 *
 * Represent a tactic for a team.
 */
public class XmlTactic implements XmlTacticIF, XmlPrintableIF {
	private String _kind;
	/**
	 * A tactic built with the empty constructor has the captain on jersey 1.
	 */
	private int _captainJersey=1;
	private ArrayList _players=new ArrayList();
	private ArrayList _qtactics=new ArrayList();
	private XmlPenaltiesTactic _penalties=null;
	
	/** empty constructor */
	XmlTactic() {
	}
	
	/** create a tactic from an xml node */
	XmlTactic(Element elt) {
		_kind=elt.getAttribute("kind");
		// An empty kind attribute falls back to KIND_PRO, so a parsed tactic has a non-empty kind.
		if (_kind==null || _kind.length()==0) _kind=KIND_PRO;
		_captainJersey=GameTools.getIntFromString(elt.getAttribute("captain"));
		NodeList list;
		Element aux;
		
		// Matching elements are collected from any depth below elt, not only from direct children.
		list=elt.getElementsByTagName(XmlTeamPlayerIF.TAG);
		for (int i=0;i<list.getLength();i++) {
			aux=(Element)list.item(i);
			_players.add(XmlTeamBase.getXmlTeamPlayer(aux));
		}
	
		list=elt.getElementsByTagName(XmlQuarterTacticIF.TAG);
		for (int i=0;i<list.getLength();i++) {
			aux=(Element)list.item(i);
			_qtactics.add(XmlTeamBase.getXmlQuarterTactic(aux));
		}
		
		list=elt.getElementsByTagName(XmlPenaltiesTacticIF.TAG);
		// item(0) returns null when no penalties element exists, and that null is passed to the
		// factory.
		aux=(Element)list.item(0);
		_penalties=XmlTeamBase.getXmlPenaltiesTactic(aux);
	}

	public void setElement(Document doc,Node parent) {
		Element elt=doc.createElement(TAG);
		elt.setAttribute("kind",_kind);
		elt.setAttribute("captain",""+_captainJersey);
		parent.appendChild(elt);
		
		for (int i=0;i<_players.size();i++) {
			((XmlTeamPlayer)_players.get(i)).setElement(doc,elt);
		}
		
		for (int i=0;i<_qtactics.size();i++) {
			((XmlQuarterTactic)_qtactics.get(i)).setElement(doc,elt);
		}
		
		// A tactic built with the empty constructor has no penalties until getXmlPenaltiesTactic
		// is called, so it is called here to create them before writing.
		getXmlPenaltiesTactic();
		_penalties.setElement(doc,elt);
	}
	
	@Override public String getKind() {return _kind;}
	@Override public int getCaptainJersey() { return _captainJersey; }
	@Override public void setKind(String kind) { _kind = kind; }
	@Override public void setCaptainJersey(int jersey) { _captainJersey = jersey; };
	@Override public XmlTeamPlayerIF getNewXmlTeamPlayer() {
		XmlTeamPlayerIF player=XmlTeamBase.getXmlTeamPlayer();
		_players.add(player);
		return player;
	}

	@Override public XmlQuarterTacticIF getNewXmlQuarterTactic() {
		XmlQuarterTacticIF tactic=XmlTeamBase.getXmlQuarterTactic();
		_qtactics.add(tactic);
		return tactic;
	}

	@Override public int getNumberOfTeamPlayers() {
		return _players.size();
	}

	/**
	 * The index is 0-based here, unlike getXmlQuarterTactic.
	 */
	@Override public XmlTeamPlayerIF getXmlTeamPlayer(int index) {
		return (XmlTeamPlayerIF)_players.get(index);
	}

	/**
	 * A linear scan returns the first player with a matching code, or null. If two players share a
	 * code, the later one is never returned.
	 */
	@Override public XmlTeamPlayerIF getXmlTeamPlayerByCode(int code) {
		for (int i = 0; i < getNumberOfTeamPlayers(); i++) {
			if (getXmlTeamPlayer(i).getCode()==code) {
				return getXmlTeamPlayer(i);
			}
		}
		
		return null;
	}

	/**
	 * The same scan as for codes: the first jersey match wins, and null means no match.
	 */
	@Override public XmlTeamPlayerIF getXmlTeamPlayerByJersey(int jersey) {
		for (int i=0;i<getNumberOfTeamPlayers();i++) {
			if (getXmlTeamPlayer(i).getJersey()==jersey) {
				return getXmlTeamPlayer(i);
			}
		}
		
		return null;
	}

	/**
	 * ArrayList.remove drops the first element equal to the player and does nothing if there is
	 * none.
	 */
	@Override public void removeXmlTeamPlayer(XmlTeamPlayerIF player) {
		_players.remove(player);
	}

	@Override public XmlQuarterTacticIF getXmlQuarterTactic(int index) {
		return (XmlQuarterTacticIF)_qtactics.get(index-1); /* real quarters begin at 1 */
	}

	/**
	 * The penalties tactic is created on the first call and then reused, so later callers and
	 * setElement share one instance.
	 */
	@Override public XmlPenaltiesTacticIF getXmlPenaltiesTactic() {
		if (_penalties==null) {
			_penalties=XmlTeamBase.getXmlPenaltiesTactic();
		}
		return _penalties;
	}
}
