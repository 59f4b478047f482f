package briviro.xml;

import java.awt.Image;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;

import lefebvre.tools.trace.Trace;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

import briviro.xml.auctions.XmlAuctionsBase;
import briviro.xml.auctions.XmlAuctionsIF;
import briviro.xml.competitions.XmlCompetitionsBase;
import briviro.xml.competitions.XmlCompetitionsIF;
import briviro.xml.events.XmlEventsBase;
import briviro.xml.events.XmlEventsIF;
import briviro.xml.finances.XmlFinancesBase;
import briviro.xml.finances.XmlFinancesIF;
import briviro.xml.game.XmlGameBase;
import briviro.xml.game.XmlGameIF;
import briviro.xml.general.XmlGeneralBase;
import briviro.xml.general.XmlGeneralIF;
import briviro.xml.research.XmlResearchBase;
import briviro.xml.research.XmlResearchIF;
import briviro.xml.rookieCenter.XmlRookieCenterBase;
import briviro.xml.rookieCenter.XmlRookieCenterIF;
import briviro.xml.tacticOrders.XmlTacticOrdersBase;
import briviro.xml.tacticOrders.XmlTacticOrdersIF;
import briviro.xml.team.XmlTeamBase;
import briviro.xml.team.XmlTeamIF;
import briviro.xml.transplants.XmlTransplantsBase;
import briviro.xml.transplants.XmlTransplantsIF;

/**
 * This class is a tool to read report in zipped xml format.<br>
 * A ZIP report contains :<br>
 * <li>logo.jpg, logo1.jpg, logo2.jpg, field.jpg = image files
 * <li>version = version file
 * <li>team.xml = managed team xml definition
 * <li>orders.xml = manager orders for the next game 
 * <li>other xml files (game, competitions, auctions, transplants, research, rookies, finances, events, general)
 * 
 */
public class ZipXmlReport
{
	/** Core version file name */
	public static final String FILE_VERSION = "version";

	/** Field file name (JPG) */
	public static final String FILE_FIELD = "field.jpg";

	/** Logo team file name (JPG) */
	public static final String FILE_LOGO = "logo.jpg";

	/** Logo team file name (JPG) */
	public static final String FILE_LOGOTEAM1 = "logo1.jpg";

	/** Logo team file name (JPG) */
	public static final String FILE_LOGOTEAM2 = "logo2.jpg";

	/** Team file name (XML) */
	public static final String FILE_TEAM = "team.xml";

	/** Tactics file name (XML) */
	public static final String FILE_TACTICORDERS = "orders.xml";

	/** Game file name (XML) */
	public static final String FILE_GAME = "game.xml";

	/** Competitions file name (XML) */
	public static final String FILE_COMPETITIONS = "competitions.xml";

	/** Auctions file name (XML) */
	public static final String FILE_AUCTIONS = "auctions.xml";

	/** Transplants file name (XML) */
	public static final String FILE_TRANSPLANTS = "transplants.xml";

	/** Research file name (XML) */
	public static final String FILE_RESEARCH = "research.xml";

	/** Rookies file name (XML) */
	public static final String FILE_ROOKIES = "rookies.xml";
	
	/** Finances file name (XML) */
	public static final String FILE_FINANCES = "finances.xml";

	/** Events file name (XML) */
	public static final String FILE_EVENTS = "events.xml";

	/** General file name (XML) */
	public static final String FILE_GENERAL = "general.xml";

	/**
	 * Every report part stays null until load finds a matching entry that reads without error. A
	 * missing or failing entry leaves its part null.
	 */
	private File _file = null;
	private VersionFile _version = null;
	private Image _logo = null;
	private Image _field = null;
	private XmlGameIF _game = null;

	private Image _logoTeam1 = null;
	private Image _logoTeam2 = null;
	private XmlTeamIF _team = null;
	private XmlTacticOrdersIF _orders = null;

	private XmlCompetitionsIF _competitions = null;
	private XmlAuctionsIF _auctions = null;
	private XmlTransplantsIF _transplants = null;
	private XmlResearchIF _research = null;
	private XmlRookieCenterIF _rookies = null;
	private XmlFinancesIF _finances = null;
	private XmlEventsIF _events = null;
	private XmlGeneralIF _general = null;

	/**
	 * Instantiates an object of this Class.
	 * @param report = file report
	 */
	public ZipXmlReport(File report)
	{
		// Nothing is opened or read here. All content comes from load.
		this._file=report;
	}

	/**
	 * Load the core file.  
	 * @param log = trace (optionnal)
	 */
	public void load(Trace log)
	{
		// This runs outside the try block, so the report file must not be null. File.length is 0
		// for a file that does not exist.
		if(log != null) log.println("ZipXmlReport: Trying to load file report "+this._file.toString() + " ("+this._file.length()+" bytes)");

		ZipFile myzip = null;
		try
		{
			Document doc = null;
			// A missing or non-zip file throws here. The outer catch then ends the load with every
			// part still null.
			myzip = new ZipFile(this._file);
			Enumeration entries = myzip.entries();

			while(entries.hasMoreElements())
			{
				/* Get entry */
				ZipEntry entry = (ZipEntry)entries.nextElement();
				if(log != null)
				{
					if(entry != null && entry.getName() != null)
						log.println("  - Entry: "+ entry.getName() + " ("+ entry.getSize() +" bytes)");
					else
						log.println("  - Entry: null");
				}
				
				if(entry != null && entry.getName() != null)
				{
					// Names are matched by suffix, so entries inside folders match too. A name can
					// match only one branch. If two entries share a suffix, the later one replaces
					// the earlier one.
					if(entry.getName().endsWith(FILE_VERSION))
					{
						_version = new VersionFile(myzip.getInputStream(entry));
					}
					else if(entry.getName().endsWith(FILE_LOGO))
					{
						_logo = ImageIO.read(myzip.getInputStream(entry));
					}
					else if(entry.getName().endsWith(FILE_FIELD))
					{
						_field = ImageIO.read(myzip.getInputStream(entry));
					}
					else if(entry.getName().endsWith(FILE_LOGOTEAM1))
					{
						_logoTeam1 = ImageIO.read(myzip.getInputStream(entry));
					}
					else if(entry.getName().endsWith(FILE_LOGOTEAM2))
					{
						_logoTeam2 = ImageIO.read(myzip.getInputStream(entry));
					}
					else if(entry.getName().endsWith(FILE_TEAM))
					{
						doc = buildDocument(myzip.getInputStream(entry),log);
						// If buildDocument returns null, this call throws. The outer catch then
						// stops the whole load, so later entries stay unread while earlier ones
						// are kept.
						_team = XmlTeamBase.getXmlTeam(doc.getDocumentElement());
					}
					else if(entry.getName().endsWith(FILE_TACTICORDERS))
					{
						// This check opens its own stream, and parsing below opens another.
						if(log != null &&  myzip.getInputStream(entry) == null) log.println("  InputStream is null");
						doc = buildDocument(myzip.getInputStream(entry),log);
						if(log !=null && doc == null) log.println("  Document is null");
						_orders = XmlTacticOrdersBase.getXmlTacticOrders(doc.getDocumentElement());
					}
					else if(entry.getName().endsWith(FILE_GAME))
					{
						doc = buildDocument(myzip.getInputStream(entry),log);
						_game = XmlGameBase.getXmlGame(doc.getDocumentElement());
					}
					else if(entry.getName().endsWith(FILE_COMPETITIONS))
					{
						doc = buildDocument(myzip.getInputStream(entry),log);
						_competitions = XmlCompetitionsBase.getXmlCompetitions(doc.getDocumentElement());
					}
					else if(entry.getName().endsWith(FILE_AUCTIONS))
					{
						doc = buildDocument(myzip.getInputStream(entry),log);
						_auctions = XmlAuctionsBase.getXmlAuctions(doc.getDocumentElement());
					}
					else if(entry.getName().endsWith(FILE_TRANSPLANTS))
					{
						doc = buildDocument(myzip.getInputStream(entry),log);
						_transplants = XmlTransplantsBase.getXmlTransplants(doc.getDocumentElement());
					}
					else if(entry.getName().endsWith(FILE_RESEARCH))
					{
						doc = buildDocument(myzip.getInputStream(entry),log);
						_research = XmlResearchBase.getXmlResearch(doc.getDocumentElement());
					}
					else if(entry.getName().endsWith(FILE_ROOKIES))
					{
						doc = buildDocument(myzip.getInputStream(entry),log);
						_rookies = XmlRookieCenterBase.getXmlRookieCenter(doc.getDocumentElement());
					}
					else if(entry.getName().endsWith(FILE_FINANCES))
					{
						doc = buildDocument(myzip.getInputStream(entry),log);
						_finances = XmlFinancesBase.getXmlFinances(doc.getDocumentElement());
					}
					else if(entry.getName().endsWith(FILE_EVENTS))
					{
						doc = buildDocument(myzip.getInputStream(entry),log);
						_events = XmlEventsBase.getXmlEvents(doc.getDocumentElement());
					}
					else if(entry.getName().endsWith(FILE_GENERAL))
					{
						doc = buildDocument(myzip.getInputStream(entry),log);
						_general = XmlGeneralBase.getXmlGeneral(doc.getDocumentElement());
					}
				}
			}
		}
		catch(Exception e)
		{
			// Any failure ends the load quietly, apart from the optional log. Callers should check
			// isReportOk to find out whether the needed parts arrived.
			if (log != null) 
			{
				log.println("-----------EXCEPTION----------");
				log.println(e);
			}
		}
		finally
		{
			// Closing the archive also closes the entry streams opened above.
			if (myzip != null) try { myzip.close(); } catch (IOException e) {}
		}
	}


	/**
	 * Return the wrapped file.  
	 * @return the wrapped file
	 */
	public File getFile()
	{
		return this._file;
	}

	/**
	 * Return the version file.  
	 * @return the version file
	 */
	public VersionFile getVersionFile()
	{
		return this._version;
	}

	/**
	 * Return a logo image.  
	 * @return the logo image
	 */
	public Image getLogo()
	{
		return this._logo;
	}

	/**
	 * Define a logo image.  
	 * @param logo = the logo image
	 */
	public void setLogo(Image logo)
	{
		this._logo=logo;
	}

	/**
	 * Return a field image.  
	 * @return the field image
	 */
	public Image getField()
	{
		return this._field;
	}

	/**
	 * Define a field image.  
	 * @param field = the field image
	 */
	public void setField(Image field)
	{
		this._field=field;
	}

	/**
	 * Return a team definition.
	 * @return the team
	 */
	public XmlTeamIF getTeam ()
	{
		return this._team;
	}

	/**
	 * Return a game definition.
	 * @return the game
	 */
	public XmlGameIF getGame()
	{
		return this._game;
	}

	/**
	 * Return a logo for team1 image.  
	 * @return the logo image
	 */
	public Image getLogoTeam1 ()
	{
		return this._logoTeam1;
	}

	/**
	 * Return a logo for team2 image.  
	 * @return the logo image
	 */
	public Image getLogoTeam2 ()
	{
		return this._logoTeam2;
	}

	/**
	 * Return the tactic definition.  
	 * @return the tactic definition
	 */
	public XmlTacticOrdersIF getTacticOrders ()
	{
		return this._orders;
	}

	/**
	 * Return the competitions.
	 * @return the competitions
	 */
	public XmlCompetitionsIF getCompetitions()
	{
		return this._competitions;
	}

	/**
	 * Return a list of auctions.
	 * @return a list of auctions
	 */
	public XmlAuctionsIF getAuctions()
	{
		return this._auctions;
	}

	/**
	 * Return a list of transplants.
	 * @return a list of transplants
	 */
	public XmlTransplantsIF getTransplants()
	{
		return this._transplants;
	}

	/**
	 * Return a list of research.
	 * @return a list of research
	 */
	public XmlResearchIF getResearch()
	{
		return this._research;
	}
	
	/**
	 * Return a list of rookies center.
	 * @return a list of rookies center
	 */
	public XmlRookieCenterIF getRookieCenter()
	{
		return this._rookies;
	}

	/**
	 * Return a list of finances.
	 * @return a list of finances
	 */
	public XmlFinancesIF getFinances()
	{
		return this._finances;
	}

	/**
	 * Return a list of events.
	 * @return a list of events
	 */
	public XmlEventsIF getEvents()
	{
		return this._events;
	}

	/**
	 * Return general definition.
	 * @return the general
	 */
	public XmlGeneralIF getGeneral()
	{
		return this._general;
	}

	/**
	 * Return a document, built by copying the stream into a temporary file first.  
	 * @param log = trace (optionnal)
	 */
	private Document buildDocument (InputStream file, Trace log)
	{
		
		Document doc=null;
		try
			{
			// Every call reuses the file "temp" in the current working directory. Loads must
			// therefore not run at the same time from the same directory.
			File temp = new File("temp");
			// The entry bytes are copied unchanged, so the parser reads them in the encoding the
			// XML declares.
			BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(temp));
			int c;
			while((c = file.read()) != -1) {
			   out.write(c);
			}
			// Closing flushes the buffer before parsing. Without it the parser would see a partial
			// or empty file.
			out.close();
			 doc=XmlBase.getXmlDocument(temp);
			 // The delete is reached only when parsing succeeds. After an exception the temp file
			 // stays in place.
			 temp.delete();
		}
		catch (SAXException se) 
		{
			if (log != null) 
			{
				log.println("-----------EXCEPTION----------");
				log.println("SAXException: "+se.getMessage());
			}
		}
		catch (IOException ioe) 
		{
			if (log != null) 
			{
				log.println("-----------EXCEPTION----------");
				log.println(ioe);
			}
		}
		// The result is null after a SAX or IO failure. Other exceptions reach the caller.
		return doc ;
	}

	/**
	 * Return check is this could be used as a report.  
	 */
	public boolean isReportOk()
	{
		// Version, team and orders are required. Every other part may be absent and still count as
		// a usable report.
		return this._version != null && this._team != null && this._orders != null;
	}
}
