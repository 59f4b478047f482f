package briviro.xml.team;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.GameTools;
import briviro.xml.XmlPrintableIF;

/**
 * XmlSlushFund
 *
 * Money can hide in a slush fund and money can be used for salary rise "under the table".
 */
public class XmlSlushFund implements XmlSlushFundIF, XmlPrintableIF {
	private int _amount=0;
	private int _fakeSalaryPercent=0;
	
	/** empty constructor */
	XmlSlushFund() { }

	/** create a slush fund from an xml node */
	XmlSlushFund(Element elt) {
		_amount=GameTools.getIntFromString(elt.getAttribute("amount"));
		// The attribute is named "fakeSalaryPct", not after the field. Reader and writer must keep
		// the same name.
		_fakeSalaryPercent=GameTools.getIntFromString(elt.getAttribute("fakeSalaryPct"));
	}

	/**
	 * Attribute names here must match those read in the constructor, or values are lost on reload.
	 */
	@Override public void setElement(Document doc,Node parent) {
		Element elt=doc.createElement(TAG);
		elt.setAttribute("amount",""+_amount);
		elt.setAttribute("fakeSalaryPct",""+_fakeSalaryPercent);
		parent.appendChild(elt);
	}
	
	@Override public void setAmount(int amount) { _amount=amount; }
	@Override public void setSalaryPercent(int percent) { _fakeSalaryPercent=percent; }
	@Override public int getAmount() { return _amount; }
	@Override public int getSalaryPercent() { return _fakeSalaryPercent; }
}
