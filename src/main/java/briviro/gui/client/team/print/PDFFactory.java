/*
 * Builds the iText element list for one section of the team report, chosen by an integer option
 * code, and maps localized menu labels to those codes. newElementPDF replaces the shared static
 * elements collection with a new Vector and then dispatches to a builder. Each builder appends a
 * title paragraph and one or more EnhancedPDFTable instances, each backed by a table model and a
 * renderer, and returns that same collection. The builders depend on elements having been reset,
 * so they are reached only through newElementPDF.
 */
package briviro.gui.client.team.print;

import com.lowagie.text.Chunk;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Paragraph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import lefebvre.tools.pdf.itext.EnhancedPDFTable;

import briviro.gui.client.UbClient;
import briviro.xml.ZipXmlReport;
import briviro.xml.competitions.XmlChampDayResultsIF;
import briviro.xml.competitions.XmlGameResultIF;

public class PDFFactory
{
	/**
	 * Section codes. The sign matters, because PDFReportPrinter prints negative codes in portrait
	 * and positive ones in landscape.
	 */
	public final static int PLAYERS = 1;
	public final static int ROOKIE_CENTER = 2;
	public final static int GENERAL = -1;
	public final static int STATS = 3;
	public final static int TACTICS = -3;
	public final static int AUCTION = -4;
	public final static int AUCTION_AMATEUR = -5;
	public final static int AUCTION_ROOKIE = -6;
	public final static int AUCTION_END_OF_CONTRACT = -7;
	
	/**
	 * Maps each localized label to its code; filled lazily by getOption.
	 */
	private static Map options;
	/**
	 * Working collection for the section being built. newElementPDF gives it a fresh Vector on
	 * each call, so a collection returned earlier is not changed by later calls.
	 */
	private static Collection elements;
	
	public static Collection getAllOptions()
	{
		// Eight codes in print order, team sections first and the four auction lists after; STATS
		// is not among them. A new list is built on each call.
		Collection all = new ArrayList();
		
		all.add(new Integer(PLAYERS));
		all.add(new Integer(ROOKIE_CENTER));
		all.add(new Integer(GENERAL));
		all.add(new Integer(TACTICS));
		
		all.add(new Integer(AUCTION));
		all.add(new Integer(AUCTION_AMATEUR));
		all.add(new Integer(AUCTION_ROOKIE));
		all.add(new Integer(AUCTION_END_OF_CONTRACT));
			
		return all;
	}
	
	public static Integer getOption( String key )
	{
		// The map is filled on the first call, so its keys are the locale strings in effect at
		// that moment. A label that is not in the map returns null.
		if ( options == null )
		{
			options = new HashMap();
			
			options.put( UbClient.LOCALES.getString("team.Team"), new Integer(PLAYERS) );
			options.put( UbClient.LOCALES.getString("team.RookieCenter"), new Integer(ROOKIE_CENTER) );
			options.put( UbClient.LOCALES.getString("team.General"), new Integer(GENERAL) );
			options.put( UbClient.LOCALES.getString("team.Strategy"), new Integer(TACTICS) );
			
			options.put( UbClient.LOCALES.getString("team.TransferList"), new Integer(AUCTION) );
			options.put( UbClient.LOCALES.getString("team.Amateurs"), new Integer(AUCTION_AMATEUR) );
			options.put( UbClient.LOCALES.getString("team.Rookies"), new Integer(AUCTION_ROOKIE) );
			options.put( UbClient.LOCALES.getString("team.EndsOfContract"), new Integer(AUCTION_END_OF_CONTRACT) );
		}
		
		return (Integer)options.get(key);
	}
	
	/**
	 * Courier, 20 point, bold italic, shared by every section title.
	 */
	private final static Font titleFont =
		FontFactory.getFont( FontFactory.COURIER, 20, Font.BOLDITALIC );
	
	private static Collection newPlayerList( final ZipXmlReport report )
		throws DocumentException
	{
		elements.add(new Paragraph(
			"Effectif de l'Equipe",
			titleFont ));
		
		elements.add(new EnhancedPDFTable(
			new PlayersTechnicalPDFTableModel(report),
			new AlternatePDFTableRenderer( ) ));
		
		return elements;
	}
	
	private static Collection newRookieCenterList( final ZipXmlReport report )
		throws DocumentException
	{
		elements.add(new Paragraph(
			"Centre De Formation",
			titleFont ));
		
		elements.add(new EnhancedPDFTable(
			new RookieCenterListPDFTableModel(report),
			new AlternatePDFTableRenderer( ) ));
		
		// A title-font paragraph that starts with a line break and holds the stadium heading and
		// name; the figures that follow go in a second paragraph in the default font.
		Paragraph para = new Paragraph("", titleFont );
		para.add( Chunk.NEWLINE );
		
		para.add( "Stade" );
		para.add( Chunk.NEWLINE );
		
		para.add( new StringBuffer("Nom : ").append(report.getTeam().getXmlStadium().getName()).toString() );
		para.add( Chunk.NEWLINE );
		elements.add(para);
				
		para = new Paragraph( new StringBuffer("Capacite = ").append(report.getTeam().getXmlStadium().getCapacity()).toString() );
		para.add( Chunk.NEWLINE );
		
		// Maintenance cost and ticket price are each followed by the localized currency label.
		para.add( new StringBuffer("Cout de maintenance = ").append(report.getTeam().getXmlStadium().getMaintenancePrice()).append(" ")
			.append(UbClient.LOCALES.getString("currency")).toString() );
		para.add( Chunk.NEWLINE );
		
		para.add( new StringBuffer("Prix des billets = ").append(report.getTeam().getXmlStadium().getTicketPrice()).append(" ")
			.append(UbClient.LOCALES.getString("currency")).toString() );
		
		elements.add(para);
			
		return elements;
	}
	
	private static Collection newGeneralList( final ZipXmlReport report )
		throws DocumentException
	{
		elements.add(new Paragraph(
			"Attributs des joueurs & rookies",
			titleFont ));
		
		elements.add(new EnhancedPDFTable(
			new PlayersGeneralPDFTableModel(report),
			new AlternatePDFTableRenderer( ) ));
			
		return elements;
	}
	
	/**
	 * Adds nothing, so it returns the freshly reset, empty collection.
	 */
	private static Collection newStatistic( final ZipXmlReport report )
		throws DocumentException
	{
		return elements;
	}
	
	private static Collection newTactic( final ZipXmlReport report )
		throws DocumentException
	{
		Paragraph para = new Paragraph(
			"",
			titleFont );
		// The heading reads Strategie journee 5 saison 2. for day 5 of season 2.
		para.add(
			new StringBuffer("Strategie journee ").append(report.getGeneral().getCurrentDay())
			.append(" saison ").append(report.getGeneral().getCurrentSeason()).append(".").toString() );
		elements.add(para);
		
		para = new Paragraph("");
		
		// Days 1 to 11 are treated as championship days; any other day, including 0, prints the
		// friendly or cup line instead.
		if ( report.getGeneral().getCurrentDay() <= 11
			&& report.getGeneral().getCurrentDay() >= 1 ) // Championnat
		{
			// Results are read at the current day minus 1, so day 5 reads entry 4 of the team's
			// championship.
			XmlChampDayResultsIF results =
				report.getCompetitions().getXmlChampionshipForTeam(report.getTeam().getCode())
					.getXmlChampDayResults(report.getGeneral().getCurrentDay()-1);
			
			XmlGameResultIF game = null;
			if ( results != null )
			{
				// The team is matched by its town, a space and its name, compared exactly with
				// each game's home and away team.
				String teamName = new StringBuffer(String.valueOf(report.getTeam().getTown())).append(" ").append(report.getTeam().getName()).toString();
				
				for ( int i=0; i<results.getNumberOfGameResults(); ++i )
				{
					XmlGameResultIF res = results.getXmlGameResult(i);
					
					if ( res.getHomeTeam().equals(teamName)
						|| res.getAwayTeam().equals(teamName) )
					{
						game = res;
						break;
					}
				}
			
				// If no game matches, the empty paragraph is still added; if the day has no
				// results, nothing is added.
				if ( game != null )
					para.add(
						new StringBuffer(String.valueOf(game.getHomeTeam())).append(" ").append(game.getHomePoints())
							.append(" - ").append(game.getAwayPoints())
							.append(" ").append(game.getAwayTeam()).toString() );
				elements.add(para);
			}
		}
		else
		{
			elements.add(new Paragraph( "Match Amical/Coupe" ));
		}
		
		// This single paragraph with one space is added twice, as the spacer after the first and
		// the third tactic tables.
		para = new Paragraph(" ");
		elements.add(new EnhancedPDFTable(
			new TacticPDFTableModel( report, 1 ),
			new TacticPDFTableRenderer( ) ));
		elements.add(para);
		
		elements.add(new EnhancedPDFTable(
			new TacticPDFTableModel( report, 2 ),
			new TacticPDFTableRenderer( ) ));	
		
		// An empty chunk flagged with setNewPage moves tables 3 and 4 onto a new page, so tables 1
		// and 2 share the first one.
		Chunk pageBreak = new Chunk("");
		pageBreak.setNewPage();
		
		elements.add(pageBreak);
		
		elements.add(new EnhancedPDFTable(
			new TacticPDFTableModel( report, 3 ),
			new TacticPDFTableRenderer( ) ));	
		elements.add(para);
		
		elements.add(new EnhancedPDFTable(
			new TacticPDFTableModel( report, 4 ),
			new TacticPDFTableRenderer( ) ));
		
		return elements;
	}
	
	private static Collection newAuctionList( final ZipXmlReport report )
		throws DocumentException
	{
		// The four auction builders share one shape: a title paragraph, then one table whose model
		// reads its list from the report, drawn with the alternate renderer.
		elements.add(new Paragraph(
			"Liste des transferts",
			titleFont ));
		
		elements.add(new EnhancedPDFTable(
			new AuctionListPDFTableModel(report),
			new AlternatePDFTableRenderer( ) ));
		
		return elements;
	}
	
	private static Collection newAuctionAmateurList( final ZipXmlReport report )
		throws DocumentException
	{
		elements.add(new Paragraph(
			"Liste des amateurs en transfert",
			titleFont ));
		
		elements.add(new EnhancedPDFTable(
			new AuctionAmateurListPDFTableModel(report),
			new AlternatePDFTableRenderer( ) ));
		
		return elements;
	}
	
	private static Collection newAuctionRookieList( final ZipXmlReport report )
		throws DocumentException
	{
		elements.add(new Paragraph(
			"Liste des rookies en transfert",
			titleFont ));
		
		elements.add(new EnhancedPDFTable(
			new AuctionRookieListPDFTableModel(report),
			new AlternatePDFTableRenderer( ) ));
		
		return elements;
	}
	
	private static Collection newEndOfContractList( final ZipXmlReport report )
		throws DocumentException
	{
		elements.add(new Paragraph(
			"Liste des joueurs en fin de contrat",
			titleFont ));
		
		elements.add(new EnhancedPDFTable(
			new EndOfContractAuctionListPDFTableModel(report),
			new AlternatePDFTableRenderer( ) ));
		
		return elements;
	}
	
	
	public static Collection newElementPDF( int option, ZipXmlReport report )
		throws Exception
	{
		// Must happen before dispatch, because every builder appends to elements.
		elements = new Vector();
		
		switch( option )
		{
			case PLAYERS:
				return newPlayerList( report );
			case ROOKIE_CENTER:
				return newRookieCenterList( report );
			case GENERAL:
				return newGeneralList( report );
			case TACTICS:
				return newTactic( report );
			
			case AUCTION:
				return newAuctionList( report );
			case AUCTION_AMATEUR:
				return newAuctionAmateurList( report );
			case AUCTION_ROOKIE:
				return newAuctionRookieList( report );
			case AUCTION_END_OF_CONTRACT:
				return newEndOfContractList( report );
		}
		
		// Reached for any code without a case, STATS included.
		return null;
	}
}
