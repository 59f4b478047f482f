/*
 * Central factory for the competitions tree. The constructors are package-private, so code outside
 * the package creates a root only through the two public getXmlCompetitions methods. The protected
 * factories build championships, standings, days, results and game statistics for this package and
 * its subclasses. Each no-argument factory returns an empty object, and each Element variant
 * parses the element it is given.
 */
package briviro.xml.competitions;

import org.w3c.dom.Element;

import briviro.xml.XmlBase;
import briviro.xml.XmlGameTeamStats;

public class XmlCompetitionsBase extends XmlBase {

	public static XmlCompetitionsIF getXmlCompetitions() {
		return new XmlCompetitions();
	}
	
	/**
	 * Championships are collected from every xmlChampionship descendant of the given element.
	 */
	public static XmlCompetitionsIF getXmlCompetitions(Element elt) {
		return new XmlCompetitions(elt);
	}
	
	protected static XmlChampionshipIF getXmlChampionship() {
		return new XmlChampionship();
	}

	protected static XmlChampionshipIF getXmlChampionship(Element elt) {
		return new XmlChampionship(elt);
	}

	protected static XmlTeamStandingIF getXmlTeamStanding() {
		return new XmlTeamStanding();
	}

	protected static XmlTeamStandingIF getXmlTeamStanding(Element elt) {
		return new XmlTeamStanding(elt);
	}

	protected static XmlChampDayResultsIF getXmlChampDayResults() {
		return new XmlChampDayResults();
	}

	protected static XmlChampDayResultsIF getXmlChampDayResults(Element elt) {
		return new XmlChampDayResults(elt);
	}

	protected static XmlGameResultIF getXmlGameResult() {
		return new XmlGameResult();
	}

	protected static XmlGameResultIF getXmlGameResult(Element elt) {
		return new XmlGameResult(elt);
	}
	
	/**
	 * XmlGameTeamStats lives in briviro.xml. These methods keep its creation in one place for
	 * this package.
	 */
	protected static XmlGameTeamStats getXmlGameTeamStats() {
		return new XmlGameTeamStats();
	}
	
	protected static XmlGameTeamStats getXmlGameTeamStats(Element elt) {
		return new XmlGameTeamStats(elt);
	}

}
