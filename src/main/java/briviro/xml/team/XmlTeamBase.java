/*
 * Groups static factory methods for the team XML objects and for some player objects from
 * briviro.xml. Each type has a pair: the no-argument method returns a blank instance, and the
 * Element method returns one built from that element. XmlTeam's Element constructor and its lazy
 * getters call these protected methods for each sub-object. Only the team and player-evolution
 * pairs are public; the rest are reachable from this package and from subclasses.
 */
package briviro.xml.team;

import org.w3c.dom.Element;

import briviro.xml.XmlBase;
import briviro.xml.XmlPlayerContract;
import briviro.xml.XmlPlayerEvolution;
import briviro.xml.XmlPlayerStats;
import briviro.xml.XmlPlayerTraining;
import briviro.xml.XmlPlayerTransplant;

public class XmlTeamBase 
extends XmlBase {

	/**
	 * Entry points for callers outside the package: a blank team to fill through setters, or one
	 * parsed from an xmlTeam element.
	 */
	public static XmlTeamIF getXmlTeam(){

		return (XmlTeamIF) new XmlTeam();
	
	}

	public static XmlTeamIF getXmlTeam(
		Element elt){

		return (XmlTeamIF) new XmlTeam(elt);
	
	}

	/**
	 * Used by XmlTeam.createXmlSlushFund; the Element version is used only when parsing finds an
	 * xmlSlushFund element.
	 */
	protected static XmlSlushFund getXmlSlushFund(){
	
		return new XmlSlushFund();
	
	}

	protected static XmlSlushFund getXmlSlushFund(
		Element elt){
	
		return new XmlSlushFund(elt);
	
	}

	protected static XmlStadium getXmlStadium(){
	
		return new XmlStadium();
	
	}

	protected static XmlStadium getXmlStadium(
		Element elt){
	
		return new XmlStadium(elt);
	
	}

	protected static XmlStadiumStand getXmlStadiumStand(){
	
		return new XmlStadiumStand();
	
	}

	protected static XmlStadiumStand getXmlStadiumStand(
		Element elt){
	
		return new XmlStadiumStand(elt);
	
	}

	protected static XmlManager getXmlManager(){
	
		return new XmlManager();
	
	}

	protected static XmlManager getXmlManager(
		Element elt){
	
		return new XmlManager(elt);
	
	}

	protected static XmlIdentity getXmlIdentity(){
	
		return new XmlIdentity();
	
	}

	protected static XmlIdentity getXmlIdentity(
		Element elt){
	
		return new XmlIdentity(elt);
	
	}

	protected static XmlScout getXmlScout(){
	
		return new XmlScout();
	
	}

	protected static XmlScout getXmlScout(
		Element elt){
	
		return new XmlScout(elt);
	
	}

	protected static XmlPlayer getXmlPlayer(){
	
		return new XmlPlayer();
	
	}

	protected static XmlPlayer getXmlPlayer(
		Element elt){
	
		return new XmlPlayer(elt);
	
	}

	protected static XmlPlayerContract getXmlPlayerContract(){
	
		return new XmlPlayerContract();
	
	}

	protected static XmlPlayerContract getXmlPlayerContract(
		Element elt){
	
		return new XmlPlayerContract(elt);
	
	}

	protected static XmlPlayerTraining getXmlPlayerTraining(){
	
		return new XmlPlayerTraining();
	
	}

	protected static XmlPlayerTraining getXmlPlayerTraining(
		Element elt){
	
		return new XmlPlayerTraining(elt);
	
	}

	protected static XmlPlayerStats getXmlPlayerStats(){
	
		return new XmlPlayerStats();
	
	}

	protected static XmlPlayerStats getXmlPlayerStats(
		Element elt){
	
		return new XmlPlayerStats(elt);
	
	}

	/**
	 * Public, unlike the neighbouring player factories, so code outside this package can also
	 * create player evolutions.
	 */
	public static XmlPlayerEvolution getXmlPlayerEvolution(){
	
		return new XmlPlayerEvolution();
	
	}

	public static XmlPlayerEvolution getXmlPlayerEvolution(
		Element elt){
	
		return new XmlPlayerEvolution(elt);
	
	}

	protected static XmlPlayerTransplant getXmlPlayerTransplant(){
	
		return new XmlPlayerTransplant();
	
	}

	protected static XmlPlayerTransplant getXmlPlayerTransplant(
		Element elt){
	
		return new XmlPlayerTransplant(elt);
	
	}

	/**
	 * Returns a tactic whose kind the caller must set; XmlTeam sets "Pro" or "Youth" right after
	 * this call.
	 */
	protected static XmlTactic getXmlTactic(){
	
		return new XmlTactic();
	
	}

	protected static XmlTactic getXmlTactic(
		Element elt){
	
		return new XmlTactic(elt);
	
	}

	protected static XmlTeamPlayer getXmlTeamPlayer(){
	
		return new XmlTeamPlayer();
	
	}

	protected static XmlTeamPlayer getXmlTeamPlayer(
		Element elt){
	
		// The team player's constructor parses jersey and code with Integer.parseInt, so a
		// malformed element throws here.
		return new XmlTeamPlayer(elt);
	
	}

	protected static XmlQuarterTactic getXmlQuarterTactic(){
	
		return new XmlQuarterTactic();
	
	}

	protected static XmlQuarterTactic getXmlQuarterTactic(
		Element elt){
	
		return new XmlQuarterTactic(elt);
	
	}

	protected static XmlSubstitute getXmlSubstitute(){
	
		return new XmlSubstitute();
	
	}

	protected static XmlSubstitute getXmlSubstitute(
		Element elt){
	
		return new XmlSubstitute(elt);
	
	}

	protected static XmlPlayerTactic getXmlPlayerTactic(){
	
		return new XmlPlayerTactic();
	
	}

	protected static XmlPlayerTactic getXmlPlayerTactic(
		Element elt){
	
		return new XmlPlayerTactic(elt);
	
	}

	protected static XmlOrder getXmlOrder(){
	
		return new XmlOrder();
	
	}

	protected static XmlOrder getXmlOrder(
		Element elt){
	
		return new XmlOrder(elt);
	
	}

	protected static XmlPenaltiesTactic getXmlPenaltiesTactic(){
	
		return new XmlPenaltiesTactic();
	
	}

	protected static XmlPenaltiesTactic getXmlPenaltiesTactic(
		Element elt){
	
		return new XmlPenaltiesTactic(elt);
	
	}

	/**
	 * Returns overall stats with no kind; XmlTeam sets the kind before storing the entry, because
	 * the kind is its map key.
	 */
	protected static XmlTeamStatsOverall getXmlTeamStatsOverall(){
	
		return new XmlTeamStatsOverall();
	
	}

	protected static XmlTeamStatsOverall getXmlTeamStatsOverall(
		Element elt){
	
		return new XmlTeamStatsOverall(elt);
	
	}

	/**
	 * Same for serie stats, where XmlTeam sets both kind and serie to form the key.
	 */
	protected static XmlTeamStatsSerie getXmlTeamStatsSerie(){
	
		return new XmlTeamStatsSerie();
	
	}

	protected static XmlTeamStatsSerie getXmlTeamStatsSerie(
		Element elt){
	
		return new XmlTeamStatsSerie(elt);
	
	}

}
