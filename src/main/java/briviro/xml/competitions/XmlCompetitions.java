/*
 * Root of the competitions tree: an ordered list of championships read from or written to an
 * xmlCompetitions element. Reading sorts championships by level and then by name, but
 * championships added through getNewXmlChampionship stay in insertion order.
 */
package briviro.xml.competitions;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import briviro.xml.XmlPrintableIF;

public class XmlCompetitions implements XmlCompetitionsIF, XmlPrintableIF {

	private ArrayList/* XmlChampionship */_champs = new ArrayList/* XmlChampionship */();

	XmlCompetitions() {
	}

	XmlCompetitions(Element elt) {
		// on s'assure de mettre en bon ordre
		ArrayList/* XmlChampionship */champs = new ArrayList/* XmlChampionship */();

		NodeList list = elt.getElementsByTagName(XmlChampionship.TAG);
		for (int i = 0; i < list.getLength(); i++) {
			Element aux = (Element) list.item(i);
			champs.add(XmlCompetitionsBase.getXmlChampionship(aux));
		}

		// Selection sort: each pass picks the lowest level and breaks ties with String.compareTo
		// on names, which is case-sensitive. Example: (2,"B"), (1,"Z"), (1,"A") come out as
		// (1,"A"), (1,"Z"), (2,"B"). Entries with equal level and name keep document order.
		while (champs.size() > 0) {
			int index = 0;
			XmlChampionshipIF item = (XmlChampionshipIF) champs.get(0);

			for (int i = 1; i < champs.size(); i++) {
				XmlChampionshipIF current = (XmlChampionshipIF) champs.get(i);
				if (current.getLevel() < item.getLevel()
						|| (current.getLevel() == item.getLevel() && current
								.getName().compareTo(item.getName()) < 0)) {
					item = current;
					index = i;
				}
			}
			_champs.add(item);
			champs.remove(index);
		}
	}

	public void setElement(Document doc, Node parent) {
		Element elt = doc.createElement(TAG);

		parent.appendChild(elt);

		for (int i = 0; i < _champs.size(); i++) {
			((XmlChampionship) _champs.get(i)).setElement(doc, elt);
		}
	}

	public XmlChampionshipIF getNewXmlChampionship() {
		XmlChampionshipIF champ = XmlCompetitionsBase.getXmlChampionship();
		_champs.add(champ);

		return champ;
	}

	public int getNumberOfChampionships() {
		return _champs.size();
	}

	public XmlChampionshipIF getXmlChampionship(int index) {
		return (XmlChampionshipIF) _champs.get(index);
	}
	
	/**
	 * Scans championships in order and returns the first one whose standings hold the team code,
	 * or null if none does.
	 */
	public XmlChampionshipIF getXmlChampionshipForTeam(int team) {
		for (int i = 0; i < getNumberOfChampionships(); i++) {
			XmlChampionshipIF champ = getXmlChampionship(i);
			
			for (int j = 0; j < champ.getNumberOfTeamStandings(); j++) {
				XmlTeamStandingIF standing = champ.getXmlTeamStanding(j);
				if (standing.getCode() == team)
					return champ;
			}
		}
		
		return null;
	}
}
