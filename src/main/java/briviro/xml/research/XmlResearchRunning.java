/*
 * One running research: a code plus percent and investment ints, read from the code, percent and
 * investment attributes of an element and written back under the same names by setElement.
 */
package briviro.xml.research;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.GameTools;
import briviro.xml.XmlPrintableIF;

/**
 * 
 * @see XmlResearchRunningIF
 */
public class XmlResearchRunning implements XmlResearchRunningIF, XmlPrintableIF {
	
	private String _code = null;
	/**
	 * Both start at 0 for a research made by the no-argument constructor, as
	 * XmlResearch.getXmlResearchRunning(String) does for an unknown code.
	 */
	private int _percent = 0;
	private int _investment = 0;
	
	XmlResearchRunning () { super(); }
	
	XmlResearchRunning(Element elt) {
		super();
		
		_code = elt.getAttribute("code");
		_percent = GameTools.getIntFromString(elt.getAttribute("percent"));
		_investment= GameTools.getIntFromString(elt.getAttribute("investment"));
	}
	
	public void setElement(Document doc,Node parent) {
		// creates element
		Element elt = doc.createElement(TAG);
		elt.setAttribute("code",_code);
		elt.setAttribute("percent",""+ _percent);
		elt.setAttribute("investment",""+_investment);
		// attach it to parent
		parent.appendChild(elt);
	}

	public void setCode(String code) {
		_code = code;
	}

	public void setPercent(int percent) {
		_percent = percent;
	}

	public void setInvestment(int investment) {
		_investment = investment;
	}

	public String getCode() {
		return _code;
	}

	public int getPercent() {
		return _percent;
	}

	public int getInvestment() {
		return _investment;
	}
}
