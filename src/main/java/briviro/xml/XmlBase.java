package briviro.xml;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Root of the Xml*Base factories. It parses report files into DOM documents and builds the game
 * player statistics used by XmlGameTeamStats. Subclasses declare their own factories and inherit
 * nothing else, so it must keep its implicit no-arg constructor.
 */
public class XmlBase {

	/**
	 * Parses a file with a plain, non-validating JAXP parser.
	 * @param file = the XML file
	 * @return the parsed document
	 * @throws SAXException if the content is not well-formed XML, or if no parser can be built
	 * @throws IOException if the file cannot be read
	 */
	public static Document getXmlDocument(File file) throws SAXException, IOException {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
		} catch (ParserConfigurationException e) {
			// Callers handle only SAXException and IOException, so a parser that cannot be built
			// is reported as a parse failure.
			throw new SAXException(e);
		}
	}

	////////
	/////   GAME PLAYER STATS
	////////
	protected static XmlGamePlayerStats getXmlGamePlayerStats() {
		return new XmlGamePlayerStats();
	}

	protected static XmlGamePlayerStats getXmlGamePlayerStats(Element elt) {
		return new XmlGamePlayerStats(elt);
	}

}
