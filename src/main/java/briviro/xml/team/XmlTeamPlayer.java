/*
 * Stores a jersey number and a player code, writes them as attributes of an xmlTeamPlayer element,
 * and the Element constructor reads them back.
 */
package briviro.xml.team;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.xml.XmlPrintableIF;

public class XmlTeamPlayer
implements
	XmlTeamPlayerIF,
	XmlPrintableIF {
	
	int _jersey = 0; // Player number used
	int _code = 0;		// Players code

	XmlTeamPlayer(){
	}

	XmlTeamPlayer(
		Element elt){

		// A missing or non-numeric attribute makes Integer.parseInt throw NumberFormatException,
		// so construction fails.
		_jersey = Integer.parseInt(elt.getAttribute("jersey"));
		_code = Integer.parseInt(elt.getAttribute("code"));
	
	}

	public void setElement(
		Document doc,
		Node parent){
		
		Element elt = doc.createElement(TAG);
		elt.setAttribute("jersey", "" + _jersey);
		elt.setAttribute("code", "" + _code);
		
//	Append to Parent
		parent.appendChild(elt);
	
	}

	public void setJersey(
		int jersey){
	
		_jersey = jersey;
	
	}

	public void setCode(
		int code){
	
		_code = code;
	
	}

	public int getJersey(){
	
		return _jersey;
	
	}

	public int getCode(){
	
		return _code;
	
	}

}
