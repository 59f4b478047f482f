package briviro.xml.team;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import briviro.xml.XmlPrintableIF;

/**
 * Class representing a player tactics in an xml tactic file.
 */
public class XmlPlayerTactic implements XmlPlayerTacticIF, XmlPrintableIF{
	
	/**
	 * These fields are package-private, so classes in briviro.xml.team can read and set them
	 * directly, bypassing the setters.
	 */
	int			_row = 0;
	int			_jersey = 0;
	int			_initiative = 0;
	ArrayList	_orders;
	
	/**
	 * Constructor
	 */
	XmlPlayerTactic(){
		_orders	= new ArrayList();
	}
	
	/**
	 * Constructor
	 * @param elt	Element to parse
	 */
	XmlPlayerTactic(Element elt){
		_orders	= new ArrayList();

		// Integer.parseInt throws NumberFormatException when an attribute is missing (read as "")
		// or is not an integer, so a malformed tactic element stops construction.
		_row		= Integer.parseInt(elt.getAttribute("row"));
		_jersey		= Integer.parseInt(elt.getAttribute("jersey"));
		_initiative	= Integer.parseInt(elt.getAttribute("initiative"));

		Element aux;
		NodeList list;

		// Matches xmlOrder elements at any depth below elt, in document order.
		list		= elt.getElementsByTagName("xmlOrder");

		for(int i = 0; i < list.getLength(); ++i){
			aux				=  (Element)list.item(i);
			_orders.add(XmlTeamBase.getXmlOrder(aux));
		}
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.XmlPrintableIF#setElement(org.w3c.dom.Document, org.w3c.dom.Node)
	 */
	public void setElement(Document doc, Node parent){

		Element elt = doc.createElement("xmlPlayerTactic");
		
		elt.setAttribute("row", _row + "");
		elt.setAttribute("jersey", _jersey + "");
		elt.setAttribute("initiative", _initiative + "");

		parent.appendChild(elt);

		// Orders are written in list order, which is the order they were read or created in.
		for(int i = 0; i < _orders.size(); ++i){
			((XmlOrder)_orders.get(i)).setElement(doc, elt);
		}
		
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.team.XmlPlayerTacticIF#setRow(int)
	 */
	public void setRow(int row){
		_row = row;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.team.XmlPlayerTacticIF#setJersey(int)
	 */
	public void setJersey(int jersey){
		_jersey	= jersey;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.team.XmlPlayerTacticIF#setInitiative(int)
	 */
	public void setInitiative(int initiative){
		_initiative = initiative;
	}

	/**
	 * {@inheritDoc}
	 * @see briviro.xml.team.XmlPlayerTacticIF#getNewXmlOrder()
	 */
	public XmlOrderIF getNewXmlOrder(){
		XmlOrderIF order	= XmlTeamBase.getXmlOrder();
		_orders.add(order);
		return order;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.team.XmlPlayerTacticIF#getRow()
	 */
	public int getRow(){
		return _row;
	}
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.team.XmlPlayerTacticIF#getJersey()
	 */
	public int getJersey(){
		return _jersey;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.team.XmlPlayerTacticIF#getInitiative()
	 */
	public int getInitiative(){
		return _initiative;
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.team.XmlPlayerTacticIF#getNumberOfOrders()
	 */
	public int getNumberOfOrders(){
		return _orders.size();
	}
	
	/**
	 * {@inheritDoc}
	 * @see briviro.xml.team.XmlPlayerTacticIF#getXmlOrder(int)
	 */
	public XmlOrderIF getXmlOrder(int index){
		return (XmlOrderIF)_orders.get(index);
	}
	
}
