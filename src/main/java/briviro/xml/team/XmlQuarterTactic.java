/*
 * Holds one quarter's number plus ordered lists of player tactics and substitutes, and converts
 * them to and from a DOM element. The Element constructor fills both lists through XmlTeamBase
 * factories, while getNewXmlPlayerTactic and getNewXmlSubstitute append fresh entries when a
 * quarter is built in code. setElement writes the quarter attribute, then each player tactic, then
 * each substitute as children of one element. The index getters count from 1.
 */
package briviro.xml.team;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import briviro.xml.XmlPrintableIF;

/**
 * XmlQuarterTactic
 *
 * Gather the player tactics and substitutes for a given quarter.
 */
public class XmlQuarterTactic implements XmlQuarterTacticIF, XmlPrintableIF {
	int _quarter=0;
	ArrayList _playerTactics=new ArrayList();
	ArrayList _substitutes=new ArrayList();
	
	/** empty constructor */
	XmlQuarterTactic() {
	}
	
	/** create a quarter tactic from an xml node */
	XmlQuarterTactic(Element elt) {
		// Integer.parseInt throws NumberFormatException when the quarter attribute is not a whole
		// number.
		_quarter=Integer.parseInt(elt.getAttribute("quarter"));
		NodeList list;
		Element aux;
		
		// getElementsByTagName collects matching elements at any depth below elt, not only direct
		// children.
		list=elt.getElementsByTagName(XmlPlayerTacticIF.TAG);
		for (int i=0;i<list.getLength();i++) {
			aux=(Element)list.item(i);
			_playerTactics.add(XmlTeamBase.getXmlPlayerTactic(aux));
		}
		
		list=elt.getElementsByTagName(XmlSubstituteIF.TAG);
		for (int i=0;i<list.getLength();i++) {
			aux=(Element)list.item(i);
			_substitutes.add(XmlTeamBase.getXmlSubstitute(aux));
		}
	}
	
	@Override public void setElement(Document doc, Node parent) {
		Element elt=doc.createElement(TAG);
		elt.setAttribute("quarter",""+_quarter);
		parent.appendChild(elt);
		
		// Children are written in list order, so the constructor rebuilds the lists in the same
		// order.
		for (int i=0;i<_playerTactics.size();i++) {
			((XmlPlayerTactic)_playerTactics.get(i)).setElement(doc,elt);
		}
		
		for (int i=0;i<_substitutes.size();i++) {
			((XmlSubstitute)_substitutes.get(i)).setElement(doc,elt);
		}
	}

	@Override public void setQuarter(int quarter) {
		_quarter=quarter;
	}
	@Override public XmlPlayerTacticIF getNewXmlPlayerTactic() {
		XmlPlayerTacticIF ptactic=XmlTeamBase.getXmlPlayerTactic();
		_playerTactics.add(ptactic);
		return ptactic;
	}
	@Override public XmlSubstituteIF getNewXmlSubstitute() {
		XmlSubstituteIF sub=XmlTeamBase.getXmlSubstitute();
		_substitutes.add(sub);
		return sub;
	}
	@Override public int getQuarter() { return _quarter; }
	@Override public XmlPlayerTacticIF getXmlPlayerTactic(int index) {
		// The index is 1-based: index 1 returns the first entry, and 0 throws
		// IndexOutOfBoundsException.
		return (XmlPlayerTacticIF)_playerTactics.get(index-1);
	}
	@Override public XmlSubstituteIF getXmlSubstitute(int index) {
		return (XmlSubstituteIF)_substitutes.get(index-1);
	}
}
