package briviro.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import briviro.xml.auctions.XmlAuctionsBase;
import briviro.xml.auctions.XmlAuctionsIF;
import briviro.xml.auctions.XmlRookieAuctionIF;
import briviro.xml.competitions.XmlChampDayResultsIF;
import briviro.xml.competitions.XmlChampionshipIF;
import briviro.xml.competitions.XmlCompetitionsIF;
import briviro.xml.competitions.XmlGameResultIF;
import briviro.xml.team.XmlTacticIF;
import briviro.xml.team.XmlTeamIF;

/**
 * A team report is a zip of XML entries; it is usable when its version, team and order catalogue
 * are read. The sample team report is read whole, each part as the screens expect it.
 */
class ZipXmlReportTest
{
	private static ZipXmlReport report;

	@BeforeAll
	static void loadSampleTeamReport() throws IOException
	{
		report = new ZipXmlReport(SampleReports.zip(SampleReports.TEAM, ".ubt"));
		report.load(null);
	}

	@Test
	void sampleTeamReportIsOkWithEveryPart()
	{
		assertTrue(report.isReportOk());
		assertEquals("1.702", report.getVersionFile().getUbClientVersion());
		assertNotNull(report.getTacticOrders());
		assertNotNull(report.getTransplants());
		assertNotNull(report.getResearch());
		assertNotNull(report.getRookieCenter());
		assertNotNull(report.getFinances());
		assertEquals(12, report.getEvents().getNumberOfEvents());
		assertEquals(10, report.getGeneral().getCurrentDay());
	}

	@Test
	void teamPlayersAndTacticAreRead()
	{
		XmlTeamIF team = report.getTeam();
		assertEquals(101, team.getCode());
		assertEquals(11, team.getNumberOfPlayers());
		assertEquals("CHIRURG", team.getXmlPlayerByCode(1005).getWoundCode());
		assertEquals(4, team.getXmlPlayerByCode(1008).getWounds());
		assertTrue(team.hasSlushFund());
		assertEquals(9, team.getXmlTeamStatsOverall("total").getGames());

		// the tactic holds eight fit players and four quarters
		XmlTacticIF tactic = team.getXmlTacticPro();
		assertEquals(8, tactic.getNumberOfTeamPlayers());
		for (int i = 0; i < 8; i++)
			assertEquals(0, team.getXmlPlayerByCode(tactic.getXmlTeamPlayer(i).getCode()).getWounds());
		assertEquals(4, tactic.getXmlQuarterTactic(4).getQuarter());
		assertEquals(1, tactic.getXmlPenaltiesTactic().getGoal());
	}

	@Test
	void championshipsAreReadWithStandingsAndResults()
	{
		XmlCompetitionsIF competitions = report.getCompetitions();
		assertEquals(2, competitions.getNumberOfChampionships());
		// sorted by level
		assertEquals("D1", competitions.getXmlChampionship(0).getCode());

		XmlChampionshipIF own = competitions.getXmlChampionshipForTeam(101);
		assertEquals("D2A", own.getCode());
		assertEquals(6, own.getNumberOfTeamStandings());
		assertEquals(1, own.getXmlTeamStanding(0).getRank());
		assertEquals(10, own.getNumberOfChampDayResults());
		assertFalse(own.getXmlChampDayResults(9).getXmlGameResult(0).isPlayed());

		// the game of day 9 carries the statistics of both teams
		XmlChampDayResultsIF day9 = own.getXmlChampDayResults(8);
		XmlGameResultIF game = null;
		for (int i = 0; i < day9.getNumberOfGameResults(); i++)
			if (day9.getXmlGameResult(i).getHomeTeam().equals("Lyon Comets"))
				game = day9.getXmlGameResult(i);
		assertEquals(2, game.getNumberOfTeamGameStats());
		assertEquals(1004, game.getXmlTeamGameStats(0).getXmlGamePlayerStats(0).getCode());
	}

	@Test
	void auctionsAreReadIncludingRookieAuctions()
	{
		XmlAuctionsIF auctions = report.getAuctions();
		assertEquals(3, auctions.getNumberOfAmateurAuctions());
		assertEquals(4, auctions.getNumberOfRookieAuctions());
		assertEquals(5, auctions.getNumberOfPlayerAuctions());
		assertEquals(5, auctions.getNumberOfEndOfContractAuctions());

		XmlRookieAuctionIF rookie = auctions.getXmlRookieAuctionByCode(3101);
		assertEquals("Garcia", rookie.getLastName());
		assertEquals(15, rookie.getAge());
		assertEquals("Excellent", rookie.getMoral());
		assertEquals(4, rookie.getInitiativeApx());
		assertNull(rookie.getXmlPlayerContract());
	}

	@Test
	void rookieAuctionIsWrittenUnderTheTagTheReaderLooksFor() throws Exception
	{
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = doc.createElement(XmlAuctionsIF.TAG);
		doc.appendChild(root);
		((XmlPrintableIF) report.getAuctions().getXmlRookieAuction(1)).setElement(doc, root);

		XmlAuctionsIF again = XmlAuctionsBase.getXmlAuctions(root);
		assertEquals(1, again.getNumberOfRookieAuctions());
		assertEquals("Traore", again.getXmlRookieAuction(0).getLastName());
		assertEquals(5, again.getXmlRookieAuction(0).getStrengthApx());
	}

	@Test
	void reportWithoutTeamIsRefused() throws IOException
	{
		ZipXmlReport noTeam = new ZipXmlReport(SampleReports.zip(SampleReports.TEAM, ".ubt", "team.xml"));
		noTeam.load(null);
		assertNull(noTeam.getTeam());
		assertNotNull(noTeam.getTacticOrders());
		assertFalse(noTeam.isReportOk());
	}
}
