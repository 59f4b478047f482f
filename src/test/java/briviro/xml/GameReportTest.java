/*
 * Reads the sample game.xml straight from its folder and walks every quarter, turn and action,
 * checking that numbers run from 1 in order and that the action classes met are exactly the
 * fifteen expected, then checks the final score, penalties and team statistics; a second test
 * feeds a zipped report to the XML reader and expects a SAXException.
 */
package briviro.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

import briviro.xml.game.XmlGameBase;
import briviro.xml.game.XmlGameIF;
import briviro.xml.game.XmlQuarterIF;
import briviro.xml.game.XmlTurnIF;

/**
 * A game report is read from game.xml, either inside the report zip or, as GameData falls back to,
 * straight from an XML file.
 */
class GameReportTest
{
	/**
	 * The simple class names of the actions; the sample game must use each at least once and no
	 * other.
	 */
	private static final Set<String> ACTION_KINDS = new TreeSet<>(Set.of("XmlMove", "XmlBlockedMove",
		"XmlDontKnowMove", "XmlStandUp", "XmlWait", "XmlDontKnowBall", "XmlPass", "XmlShoot", "XmlKeepBall",
		"XmlTakeBall", "XmlAttack", "XmlLaunchGrenade", "XmlNoGrenade", "XmlBonus", "XmlHooligans"));

	@Test
	void gameXmlIsReadWithQuartersTurnsAndEveryActionKind() throws Exception
	{
		Document doc = XmlBase.getXmlDocument(new File(SampleReports.folder(SampleReports.GAME), "game.xml"));
		XmlGameIF game = XmlGameBase.getXmlGame(doc.getDocumentElement());

		assertEquals(2, game.getNumberOfCompositions());
		assertTrue(game.getXmlComposition(0).isHome());
		assertEquals(4, game.getNumberOfQuarters());
		Set<String> kinds = new TreeSet<>();
		for (int q = 0; q < 4; q++)
		{
			XmlQuarterIF quarter = game.getXmlQuarter(q);
			assertEquals(q + 1, quarter.getNumber());
			// At least three turns per quarter, and ten player positions in every turn.
			assertTrue(quarter.getNumberOfTurns() >= 3);
			for (int t = 0; t < quarter.getNumberOfTurns(); t++)
			{
				XmlTurnIF turn = quarter.getXmlTurn(t);
				assertEquals(t + 1, turn.getNumber());
				assertEquals(10, turn.getNumberOfPlayerPositions());
				for (int a = 0; a < turn.getNumberOfActions(); a++)
				{
					assertEquals(a + 1, turn.getXmlAction(a).getNumber());
					kinds.add(turn.getXmlAction(a).getAction().getClass().getSimpleName());
				}
			}
		}
		// Set equality fails both on a missing kind and on an unexpected one.
		assertEquals(ACTION_KINDS, kinds);

		// level after four quarters (home entry first), the home side wins the penalties
		XmlQuarterIF last = game.getXmlQuarter(3);
		assertEquals(7, last.getXmlQuarterStatistics(0).getPoints());
		assertEquals(7, last.getXmlQuarterStatistics(1).getPoints());
		// Six penalty shots follow a level game.
		assertEquals(6, game.getXmlPenalties().getNumberOfPenaltyShots());
		assertTrue(game.getXmlPenalties().isHomeWinner());
		assertEquals(2, game.getNumberOfTeamGameStats());
	}

	@Test
	void fileThatIsNotXmlIsRefused() throws Exception
	{
		File zip = SampleReports.zip(SampleReports.GAME, ".ubg");
		// The zip's bytes are not XML, so parsing fails with a SAXException rather than returning
		// a document.
		assertThrows(SAXException.class, () -> XmlBase.getXmlDocument(zip));
	}
}
