/*
 * Writes a match report as an A4 PDF through the iText (com.lowagie) API. print binds a Document
 * to a PdfWriter on the given file and sets header, footer, page size and margins before doc.open
 * so that the first page uses them. It then adds the title, stadium, logos and rosters, and for
 * each of four quarters a life-status table, a per-turn block (positions, ball holder,
 * commentary), the quarter score and a closing life-status table. It ends with audience and
 * interest. The static generate* helpers each build one borderless PdfPTable from team or roster
 * data and keep no state.
 */
package briviro.gui.client.game.print;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.HeaderFooter;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Image;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import briviro.gui.client.game.VisualizationIF;
import briviro.gui.client.game.data.FieldInfo;
import briviro.gui.client.game.data.GameActionIF;
import briviro.gui.client.game.data.GameDataIF;
import briviro.gui.client.game.data.PlayerInfo;
import briviro.gui.client.game.data.QuarterRosterInfo;
import briviro.gui.client.game.data.TeamInfo;

public class PDFReportPrinter 
{
	/**
	 * Created lazily on first request; the class has no fields besides this one, so a single
	 * instance serves every call.
	 */
	private static PDFReportPrinter instance = null;

	public static final PDFReportPrinter getInstance()
	{
		if (instance == null)
			instance = new PDFReportPrinter();
		return instance;
	}

	private PDFReportPrinter()
	{
	}

	/**
	 * game supplies teams, rosters, actions and scores; visualizator is handed to each action to
	 * produce its commentary lines; either logo may be null, which leaves an empty cell. Any iText
	 * or I/O failure propagates as Exception.
	 */
	public void print(
		GameDataIF game,
		VisualizationIF visualizator,
		File file,
		Image logoTeam1,
		Image logoTeam2
	)
		throws Exception
	{
		Document doc = new Document();
		ArrayList turns;
		QuarterRosterInfo roster1, roster2;
		TeamInfo team1, team2;
		Paragraph para;
		Phrase phr;
		FieldInfo field;
		String text;
		ArrayList actions;
		GameActionIF act;
		String[] comments;
		Chunk chk;
		HeaderFooter header;
		HeaderFooter footer;
		int score[], quarter, i, j, turn;
		String name;
		
		doc.addTitle("Briviro 2100");
		doc.addSubject("Game Report");
		doc.addAuthor("Paul Martin");
		
		// true selects the first (home) team and false the second; the roster queries below use
		// the same boolean convention.
		team1 = game.getTeamInfo(true);
		team2 = game.getTeamInfo(false);

		// Opened before the try so the finally block only closes a stream that exists; doc.close
		// inside the try writes out the PDF before the stream itself is closed.
		FileOutputStream out = new FileOutputStream(file);
		try
		{
		// The writer must be attached to the document before doc.open; the returned writer is not
		// needed afterwards.
		PdfWriter.getInstance(doc, out);

		// Header and footer
		header = new HeaderFooter(
			new Phrase(team1.getName() + " vs. " + team2.getName()),
			false
		);
		header.setBorder(Rectangle.NO_BORDER);
		doc.setHeader(header);
		
		footer = new HeaderFooter(
			new Phrase("Briviro 2100 - Copyright (C) 2001-2005 Paul Martin"),
			false
		);
		footer.setBorder(Rectangle.NO_BORDER);
		doc.setFooter(footer);

		Font titleFont = FontFactory.getFont("Times-Roman", 14, Font.BOLDITALIC);
		Font quarterFont = FontFactory.getFont("Times-Roman", 11, Font.BOLD);
		Font normalFont = FontFactory.getFont("Times-Roman", 7, Font.NORMAL);
		Font italFont = FontFactory.getFont("Times-Roman", 7, Font.ITALIC);
		Font scoreFont = FontFactory.getFont("Times-Roman", 11, Font.BOLDITALIC);
		Font tableTitleFont = FontFactory.getFont("Times-Roman", 9, Font.UNDERLINE);
		
		doc.setPageSize(PageSize.A4);
		doc.setMargins(20F, 20F, 20F, 20F);
		doc.open();

		para = new Paragraph(
			"Rapport de Match\n\n\n",
			titleFont
		);
		para.setAlignment(Element.ALIGN_CENTER);
		doc.add(para);
		
		para = new Paragraph();
		para.setAlignment(Element.ALIGN_LEFT);
		para.add(new Phrase(
			"Stade : " + game.getStadium() + "\n",
			quarterFont
		));
		para.add("\n\n");
		doc.add(para);
		
		para = new Paragraph(
			"Effectif des equipes",
			quarterFont
		);
		para.setAlignment(Element.ALIGN_LEFT);
		doc.add(para);
		
		doc.add(generateLogosTable(logoTeam1, logoTeam2));
		
		doc.add(generateTeamsInfoTable(
			generateTeamInfoTable(team1, tableTitleFont, normalFont),
			generateTeamInfoTable(team2, tableTitleFont, normalFont)
		));
		
		doc.add(new Paragraph("\n\n"));

		// A match always has exactly four quarters in this report.
		for (quarter=1; quarter<=4; quarter++)
		{
			if (quarter > 1)
				doc.add(new Phrase("\n\n"));

			para = new Paragraph(
				"Quart-temps " + quarter,
				titleFont
			);
			para.setAlignment(Element.ALIGN_CENTER);
			doc.add(para);

			// Each element of turns is the ArrayList of GameActionIF for one turn, so turns.size()
			// sets how many turns of this quarter are printed.
			turns = game.getActionsAfter(quarter, 1);
		
			roster1 = game.getQuarterRosterInfo(true, quarter, 1);
			roster2 = game.getQuarterRosterInfo(false, quarter, 1);
			
			// Refresh players life status
			game.refreshTeamInfo(team1, quarter, 1);
			game.refreshTeamInfo(team2, quarter, 1);
			
			// The table reads life status from team1 and team2, so the refresh calls above must
			// come first; these TeamInfo objects are updated in place and reused for every
			// quarter.
			doc.add(generateLifeStatusTable(italFont, team1,team2, roster1,roster2));
			
			// turn is 1-based for the game queries, while the matching entry in turns is at index
			// turn - 1.
			for (turn=1; turn<=turns.size(); turn++)
			{
				para = new Paragraph();
				para.setLeading(12F);
				para.add(new Phrase(
					"Tour " + turn,
					quarterFont
				));
				doc.add(para);
	
				roster1 = game.getQuarterRosterInfo(true, quarter, turn);
				roster2 = game.getQuarterRosterInfo(false, quarter, turn);
				
				doc.add(generatePositionsTable(italFont, team1,team2, roster1,roster2));
			
				// A positive ball value is printed as the field cell holding the ball; zero or
				// less means a player carries it.
				field = game.buildFieldInfo(game.getTeamInfo(true), game.getTeamInfo(false), quarter, turn);
	
				para = new Paragraph();
				para.setLeading(12F);
				para.setAlignment(Element.ALIGN_CENTER);
				if (field.getBall() > 0)
					para.add(new Phrase(
						"La balle est en " + field.getBall() + "\n",
						italFont
					));
				else
				{
					name = null;
					// A first-team jersey with the ball above zero means a first-team player holds
					// it; otherwise the holder is looked up on the second team.
					if (roster1.getJerseyWithBall() > 0)
						name = team1.getPlayer(roster1.getJerseyWithBall()).getName();
					else
						name = team2.getPlayer(roster2.getJerseyWithBall()).getName();
					para.add(new Phrase(
						name + " a la balle\n",
						italFont
					));
				}
				doc.add(para);
	
				para = new Paragraph();
				para.setLeading(12F);
	
				phr = new Phrase();
	
				// One action can yield several comment lines; each becomes its own normal-font
				// line, and all lines of the turn are gathered in a single phrase followed by a
				// blank line.
				actions = (ArrayList)turns.get(turn - 1);
				
				for (i=0; i<actions.size(); i++)
				{
					act = (GameActionIF)actions.get(i);
					comments = act.getComment(visualizator);
					for (j=0; j<comments.length; j++)
					{
						chk = new Chunk(comments[j] + "\n", normalFont);
						phr.add(chk);
					}
				}
				
				phr.add("\n");
	
				para.add(phr);
				
				doc.add(para);
			}
			
			para = new Paragraph();
			para.setLeading(12F);
			para.setAlignment(Element.ALIGN_CENTER);
			// score[0] belongs to the first team and score[1] to the second, giving e.g. "A 3 - 1
			// B".
			score = game.getScoreAfterQuarter(quarter);
			text = team1.getName() + " " + score[0] + " - " + score[1] + " " + team2.getName();
			phr = new Phrase(
				text,
				scoreFont
			);
			phr.add("\n");
			para.add(phr);
			doc.add(para);
			
			// Rosters at the last turn, with life status refreshed one turn past it, give the
			// state after the quarter ends; with 6 turns, rosters come from turn 6 and life is
			// refreshed with 7. With no turns these become turn 0 and 1.
			roster1 = game.getQuarterRosterInfo(true, quarter, turns.size());
			roster2 = game.getQuarterRosterInfo(false, quarter, turns.size());
			
			// Refresh players life status
			game.refreshTeamInfo(team1, quarter, turns.size()+1);
			game.refreshTeamInfo(team2, quarter, turns.size()+1);
			
			doc.add(generateLifeStatusTable(italFont, team1,team2, roster1,roster2));
		}

		// Closing block with crowd size and interest, added after all four quarters and before the
		// document is closed.
		para = new Paragraph();
		para.setAlignment(Element.ALIGN_LEFT);
		para.add("\n\n");
		para.add(new Phrase(
			game.getAudience() + " spectateurs\n", 
			quarterFont
		));
		para.add(new Phrase(
			"Int\uFFFDr\uFFFDt : " + game.getInterest() + "\n", 
			quarterFont
		));
		para.add("\n\n");
		doc.add(para);

		doc.close();
		}
		finally
		{
			out.close();
		}
	}

	/**
	 * Places the two team roster tables side by side in equal halves across the full page width.
	 */
	private static final PdfPTable generateTeamsInfoTable(PdfPTable team1, PdfPTable team2) 
		throws Exception
	{
		PdfPTable table = new PdfPTable(2);

		int widths[] = new int[] {50, 50};
		table.setWidths(widths);
		table.setWidthPercentage(100f);
		table.getDefaultCell().setBorderWidth(0);
		table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
		table.getDefaultCell().setGrayFill(0f);

		table.addCell(team1);
		table.addCell(team2);

		return table;
	}

	/**
	 * Columns 20/30/20/30 hold logo, blank, logo, blank, so each logo sits at the left of its
	 * half, above the matching team table. The null second argument to Image.getInstance sets no
	 * transparency colour.
	 */
	private static final PdfPTable generateLogosTable(
		Image logo1, Image logo2
	) 
		throws Exception
	{
		PdfPTable table = new PdfPTable(4);

		int widths[] = new int[] {20, 30, 20, 30};
		table.setWidths(widths);
		table.setWidthPercentage(100f);
		table.getDefaultCell().setBorderWidth(0);
		table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
		table.getDefaultCell().setGrayFill(0f);

		if (logo1 != null)
			table.addCell(com.lowagie.text.Image.getInstance(logo1, null));
		else
			table.addCell("");
	
		table.addCell("");
		
		if (logo2 != null)
			table.addCell(com.lowagie.text.Image.getInstance(logo2, null));
		else
			table.addCell("");
	
		table.addCell("");
		
		return table;
	}

	/**
	 * Lists jerseys 1 to 8, skipping any jersey without a player, in rows of name and transplant
	 * list; the table takes 80% of its enclosing cell, split 40/60.
	 */
	private static final PdfPTable generateTeamInfoTable(
		TeamInfo team, Font titleFont, Font cellFont
	) 
		throws Exception
	{
		PdfPTable table = new PdfPTable(2);
		table.setHorizontalAlignment(Element.ALIGN_LEFT);
		table.getDefaultCell().setPadding(3f);
		
		int widths[] = new int[] {40, 60};
		table.setWidths(widths);
		table.setWidthPercentage(80f);
		table.getDefaultCell().setBorderWidth(0);
		table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
		table.getDefaultCell().setGrayFill(0f);
	
		table.addCell(new Phrase(
			team.getName(),
			titleFont
		));
		table.addCell("");
		
		// Declares the team-name row as a header, so iText repeats it if the table breaks across
		// pages.
		table.setHeaderRows(1);
		PlayerInfo player;
		String text;
		int i, j;
		
		for (i=1; i<=8; i++)
		{
			player = team.getPlayer(i);
			if (player == null) continue;
			table.addCell(new Phrase(
				i + " - " + player.getName(), 
				cellFont
			));
			
			if (player.getNbTransplants() != 0)
			{
				// text stays null until the first transplant so " - " is placed only between
				// names; transplants A, B and C give "A - B - C".
				text = null;
				for (j=0; j<player.getNbTransplants(); j++)
				{
					if (text == null)
						text = "";
					else
						text += " - "; 
					text += player.getTransplantName(j);
				}
				
				table.addCell(new Phrase(
					text, 
					cellFont
				));
			}
			else
				table.addCell(new Phrase(
					"", 
					cellFont
				));
		}
		
		return table;
	}

	/**
	 * Each row pairs one home slot with the away slot at the same index: name, initiative and
	 * field cell for each side. Five slots are always read; an empty slot (jersey 0 or less) fills
	 * three blank cells so the columns stay aligned.
	 */
	private static final PdfPTable generatePositionsTable(
		Font font, 
		TeamInfo homeTeam, TeamInfo awayTeam,
		QuarterRosterInfo homeRoster, QuarterRosterInfo awayRoster
	) 
		throws Exception
	{
		PdfPTable table = new PdfPTable(6);

		table.setHorizontalAlignment(Element.ALIGN_LEFT);
		int widths[] = new int[] {20, 10, 20, 20, 10, 20};
		table.setWidths(widths);
		table.setWidthPercentage(100f);
		table.getDefaultCell().setBorderWidth(0);
		table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
		table.getDefaultCell().setGrayFill(0f);
		// Fixed leading of 10 points, with no multiple of the font size, keeps these small-font
		// rows compact.
		table.getDefaultCell().setLeading(10, 0);

		for (int i=0; i<5; i++)
		{
			if (homeRoster.getJersey(i) > 0)
			{
				table.addCell(new Phrase(
					homeTeam.getPlayer(homeRoster.getJersey(i)).getName(),
					font	
				));
				
				table.addCell(new Phrase(
					"Ini. " + homeRoster.getInitiative(i),
					font	
				));
				
				table.addCell(new Phrase(
					"en case " + homeRoster.getPosition(i),
					font	
				));
			}
			else
			{
				table.addCell("");
				table.addCell("");
				table.addCell("");
			}
			if (awayRoster.getJersey(i) > 0)
			{
				table.addCell(new Phrase(
					awayTeam.getPlayer(awayRoster.getJersey(i)).getName(),
					font	
				));
				
				table.addCell(new Phrase(
					"Ini. " + awayRoster.getInitiative(i),
					font	
				));
				
				table.addCell(new Phrase(
					"en case " + awayRoster.getPosition(i),
					font	
				));
			}
			else
			{
				table.addCell("");
				table.addCell("");
				table.addCell("");
			}
		}
		
		return table;
	}

	/**
	 * Same five-slot pairing as the positions table, with two cells per side: player name and life
	 * status as a percentage. Empty slots become two blank cells so home and away stay in their
	 * columns.
	 */
	private static final PdfPTable generateLifeStatusTable(
		Font font,
		TeamInfo homeTeam, TeamInfo awayTeam, 
		QuarterRosterInfo homeRoster, QuarterRosterInfo awayRoster
	) 
		throws Exception
	{
		PdfPTable table = new PdfPTable(4);

		table.setHorizontalAlignment(Element.ALIGN_LEFT);
		int widths[] = new int[] {40, 10, 40, 10};
		table.setWidths(widths);
		table.setWidthPercentage(100f);
		table.getDefaultCell().setBorderWidth(0);
		table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);
		table.getDefaultCell().setGrayFill(0f);

		for (int i=0; i<5; i++)
		{
			if (homeRoster.getJersey(i) > 0)
			{
				table.addCell(new Phrase(
					homeTeam.getPlayer(homeRoster.getJersey(i)).getName(),
					font	
				));
				
				table.addCell(new Phrase(
					"Vie " + homeTeam.getPlayer(homeRoster.getJersey(i)).getLifeStatus() + " %",
					font	
				));
			}
			else
			{
				table.addCell("");
				table.addCell("");
			}
			if (awayRoster.getJersey(i) > 0)
			{
				table.addCell(new Phrase(
					awayTeam.getPlayer(awayRoster.getJersey(i)).getName(),
					font	
				));
				
				table.addCell(new Phrase(
					"Vie " + awayTeam.getPlayer(awayRoster.getJersey(i)).getLifeStatus() + " %",
					font	
				));
			}
			else
			{
				table.addCell("");
				table.addCell("");
			}
		}
		
		return table;
	}
}
