/*
 * Loads the zipped sample team report once for all tests and checks the team, championships,
 * auctions and rookie details read from it. Other tests load changed copies: an accented last name
 * in team.xml, a zip without team.xml, which still reads tactic orders but is not ok, and one that
 * checks no file descriptor of the process still points at the zip after load.
 */
package briviro.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import briviro.xml.auctions.XmlAuctionsIF;
import briviro.xml.auctions.XmlRookieAuctionIF;
import briviro.xml.competitions.XmlChampDayResultsIF;
import briviro.xml.competitions.XmlChampionshipIF;
import briviro.xml.competitions.XmlCompetitionsIF;
import briviro.xml.competitions.XmlGameResultIF;

/**
 * A team report is a zip of XML entries; it is usable when its version, team and order catalogue
 * are read. The team, championships and auctions of the sample team report are read as the
 * screens expect them.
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
	void sampleReportIsOkWithItsTeamAndPlayers()
	{
		assertTrue(report.isReportOk());
		assertEquals(101, report.getTeam().getCode());
		assertEquals(11, report.getTeam().getNumberOfPlayers());
		// Player 1005 of the sample team has wound code CHIRURG.
		assertEquals("CHIRURG", report.getTeam().getXmlPlayerByCode(1005).getWoundCode());
	}

	@Test
	void championshipsAreReadWithStandingsAndResults()
	{
		XmlCompetitionsIF competitions = report.getCompetitions();
		assertEquals(2, competitions.getNumberOfChampionships());
		// sorted by level
		assertEquals("D1", competitions.getXmlChampionship(0).getCode());

		// The championship found by team code 101 is D2A, with 6 teams and 10 days of results.
		XmlChampionshipIF own = competitions.getXmlChampionshipForTeam(101);
		assertEquals("D2A", own.getCode());
		assertEquals(6, own.getNumberOfTeamStandings());
		assertEquals(1, own.getXmlTeamStanding(0).getRank());
		assertEquals(10, own.getNumberOfChampDayResults());
		// Day 10 has results listed but its first game is not played yet.
		assertFalse(own.getXmlChampDayResults(9).getXmlGameResult(0).isPlayed());

		// the game of day 9 carries the statistics of both teams
		XmlChampDayResultsIF day9 = own.getXmlChampDayResults(8);
		XmlGameResultIF game = null;
		// Keeps the last game whose home team is Lyon Comets; if none is found, game stays null
		// and the next line throws.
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

		// Rookie 3101 is found by code among the four rookie auctions.
		XmlRookieAuctionIF rookie = auctions.getXmlRookieAuctionByCode(3101);
		assertEquals("Garcia", rookie.getLastName());
		assertEquals(15, rookie.getAge());
		assertEquals("Excellent", rookie.getMoral());
		assertEquals(4, rookie.getInitiativeApx());
		// A rookie at auction carries no contract, so this is null.
		assertNull(rookie.getXmlPlayerContract());
	}

	@Test
	void accentedNamesAreReadAsWritten() throws IOException
	{
		ZipXmlReport accented = SampleReports.teamVariant("team.xml",
			xml -> xml.replace("lastName=\"Alvarez\"", "lastName=\"\u00c1lvarez\""));
		// The name comes back with the same accented letter as written.
		assertEquals("\u00c1lvarez", accented.getTeam().getXmlPlayerByCode(1004).getLastName());
	}

	@Test
	void loadLeavesTheArchiveClosed() throws IOException
	{
		File zip = SampleReports.zip(SampleReports.TEAM, ".ubt");
		new ZipXmlReport(zip).load(null);
		// each file this process holds open is a link in /proc/self/fd
		for (File fd : new File("/proc/self/fd").listFiles())
		{
			try
			{
				// Each descriptor link is compared with the real path of the zip; a link that
				// vanishes between listing and reading throws NoSuchFileException and is skipped.
				assertNotEquals(zip.toPath().toRealPath(), Files.readSymbolicLink(fd.toPath()));
			}
			catch (NoSuchFileException gone)
			{
			}
		}
	}

	@Test
	void reportWithoutTeamIsRefused() throws IOException
	{
		// The zip leaves out team.xml.
		ZipXmlReport noTeam = new ZipXmlReport(SampleReports.zip(SampleReports.TEAM, ".ubt", "team.xml"));
		noTeam.load(null);
		assertNull(noTeam.getTeam());
		// The orders are still read without a team, yet the report is not ok.
		assertNotNull(noTeam.getTacticOrders());
		assertFalse(noTeam.isReportOk());
	}
}
