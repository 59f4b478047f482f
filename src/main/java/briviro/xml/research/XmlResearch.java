/*
 * Keeps research state in three collections: technologies found, technologies still searched, and
 * running researches keyed by code. The Element constructor fills them from a saved element and
 * sorts each technology by its found flag. setElement writes them back as found, then searched,
 * then running, so a reload puts each technology back in its list. Callers add entries through the
 * getNew and get-or-create methods, and read them by index or by code.
 */
package briviro.xml.research;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import briviro.xml.XmlPrintableIF;

/**
 * @see XmlResearchIF
 */
public class XmlResearch implements XmlResearchIF,XmlPrintableIF {

	/**
	 * Maps code to XmlResearchRunning; a later entry with the same code replaces the earlier one.
	 */
	private Hashtable _researches = new Hashtable();
	private ArrayList _found = new ArrayList();
	private ArrayList _search = new ArrayList();
	
	XmlResearch () {}
	
	XmlResearch(Element elt) {
		// getElementsByTagName matches descendants at any depth, not only direct children.
		NodeList list = elt.getElementsByTagName(XmlTechnology.TAG);
		for (int i=0;i<list.getLength();i++) {
			Element aux = (Element)list.item(i);
			XmlTechnology techno = XmlResearchBase.getXmlTechnology(aux);
			
			if (techno.isFound()) _found.add(techno);
			else _search.add(techno);
		}
		
		list = elt.getElementsByTagName(XmlResearchRunning.TAG);
		for (int i=0;i<list.getLength();i++) {
			Element aux = (Element)list.item(i);
			XmlResearchRunning research = XmlResearchBase.getXmlResearchRunning(aux);
			_researches.put(research.getCode(),research);
		}
	}
	
	public void setElement(Document doc,Node parent) {
		// creates element
		Element elt = doc.createElement(TAG);
		
		// The element is attached first and then filled; running researches come out in Hashtable
		// order, not insertion order.
		parent.appendChild(elt);
			
		// attach the know techno
		for (int i=0;i<_found.size();i++) {
			((XmlTechnology)_found.get(i)).setElement(doc,elt);
		}
		
		// attach the search techno
		for (int i=0;i<_search.size();i++) {
			((XmlTechnology)_search.get(i)).setElement(doc,elt);
		}
		
		// attach the runing research
		for (Enumeration e = _researches.elements();e.hasMoreElements();) {
			((XmlResearchRunning)e.nextElement()).setElement(doc,elt);
		}
		
	}
	
	/**
	 * Get-or-create: an unknown code yields a new research with percent and investment 0, already
	 * stored, so the same code later returns the same object.
	 */
	public XmlResearchRunningIF getXmlResearchRunning(String code) {
		XmlResearchRunning research = (XmlResearchRunning)_researches.get(code);
		if (research==null) {
			research=XmlResearchBase.getXmlResearchRunning();
			research.setCode(code);
			_researches.put(research.getCode(),research);
		}
		
		return research;
	}
	
	/**
	 * The technology is stored before the caller sets its code or name; the found flag fixed here
	 * decides which list it is written from.
	 */
	public XmlTechnologyIF getNewXmlTechnologyFound() {
		XmlTechnology techno = XmlResearchBase.getXmlTechnology();
		techno.setFound(true);
		_found.add(techno);
		return techno;
	}

	public XmlTechnologyIF getNewXmlTechnologySearch() {
		XmlTechnology techno = XmlResearchBase.getXmlTechnology();
		techno.setFound(false);
		_search.add(techno);
		return techno;
	}

	public int getNumberOfResearchesRunning() {
		return _researches.size();
	}
	/**
	 * Steps the enumeration index+1 times, so order follows the Hashtable and may shift as entries
	 * are added; an index at or past the size makes nextElement throw NoSuchElementException, and
	 * a negative one returns null.
	 */
	public XmlResearchRunningIF getXmlResearchRunning(int index) {
		Enumeration e = _researches.elements();
		XmlResearchRunningIF result = null;
		for (int current=0;current<=index;current++) {
			result = (XmlResearchRunningIF)e.nextElement();
		}
		
		return result;
	}
	public int getNumberOfTechnologiesFound() {
		return _found.size();
	}
	public XmlTechnologyIF getXmlTechnologyFound(int index) {
		return (XmlTechnologyIF)_found.get(index);
	}
	public int getNumberOfTechnologiesSearch() {
		return _search.size();
	}
	public XmlTechnologyIF getXmlTechnologySearch(int index) {
		return (XmlTechnologyIF)_search.get(index);
	}
	/**
	 * Unlike getXmlResearchRunning(String), this never creates an entry and returns null when no
	 * code matches; each step re-enumerates the map from the start.
	 */
	public XmlResearchRunningIF getXmlResearchRunningByCode(String code) {
		for (int i=0;i<this.getNumberOfResearchesRunning();i++) {
			XmlResearchRunningIF current = this.getXmlResearchRunning(i);
			if (current.getCode().equals(code)) return current;
		}
		return null;
	}

	public XmlTechnologyIF getXmlTechnologySearchByCode(String code) {
		for (int i=0;i<this.getNumberOfTechnologiesSearch();i++) {
			XmlTechnologyIF current = this.getXmlTechnologySearch(i);
			if (current.getCode().equals(code)) return current;
		}
		return null;
	}
	public XmlTechnologyIF getXmlTechnologyFoundByCode(String code) {
		for (int i=0;i<this.getNumberOfTechnologiesFound();i++) {
			XmlTechnologyIF current = this.getXmlTechnologyFound(i);
			if (current.getCode().equals(code)) return current;
		}
		return null;
	}
}
