/*
 * Holds a player's contract with a team: the team code and name, length, salary, dismissal cost
 * and a retiring flag. It converts the contract to and from a DOM element named
 * XmlPlayerContractIF.TAG. The element constructor and setElement use the same attribute names, so
 * a saved contract can be read back.
 */
package briviro.xml;

import lefebvre.tools.encoding.UTF8CharConverter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.GameTools;

public class XmlPlayerContract
implements XmlPlayerContractIF, XmlPrintableIF
{

	private int _teamCode;
	private String _team;
	private int _length = 0;
	private int _salary = 0;
	private int _dismissCost = 0;
	private boolean _retiring = false;


	public XmlPlayerContract()
	{
	}


	public XmlPlayerContract(Element elt)
	{
		_teamCode = GameTools.getIntFromString(elt.getAttribute("teamCode"));
		_team = elt.getAttribute("team");
		_length = GameTools.getIntFromString(elt.getAttribute("length"));
		_salary = GameTools.getIntFromString(elt.getAttribute("salary"));
		_dismissCost = GameTools.getIntFromString(elt.getAttribute("dismissCost"));
		// Only the exact text "true" marks the player as retiring, so a missing attribute reads as
		// false.
		_retiring = elt.getAttribute("retiring").equals("true");
	}


	public void setElement(Document doc, Node parent)
	{
		final Element elt = doc.createElement(XmlPlayerContractIF.TAG);

		elt.setAttribute("teamCode", _teamCode + "");
		elt.setAttribute("team", _team);
		elt.setAttribute("length", _length + "");
		elt.setAttribute("salary", _salary + "");
		elt.setAttribute("dismissCost", _dismissCost + "");
		// The retiring attribute is written only when it is true; when it is left out, the
		// constructor's check reads it back as false.
		if (_retiring) elt.setAttribute("retiring", _retiring + "");

		parent.appendChild(elt);
	}


	public int getTeamCode() { return _teamCode; }
	public void setTeamCode(int value) { _teamCode = value; }
	public String getTeam() { return _team; }
	/**
	 * setTeam stores the result of UTF8CharConverter.convertToUTF8, whereas the element
	 * constructor stores the attribute text unchanged.
	 */
	public void setTeam(String value) { _team = UTF8CharConverter.convertToUTF8(value); }
	public void setLength(int value) { _length = value; }
	public int getLength() { return _length; }
	public void setSalary(int value) { _salary = value; }
	public int getSalary() { return _salary; }
	public void setDismissCost(int value) { _dismissCost = value; }
	public int getDismissCost() { return _dismissCost; }
	public void setRetiring(boolean value) { _retiring = value; }
	public boolean isRetiring() { return _retiring; }
}
