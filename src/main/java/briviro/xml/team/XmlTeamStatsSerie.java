/*
 * Holds one team streak entry, made of a kind, a serie code, a record value and a current value,
 * and moves it between a DOM element and memory. The element constructor reads the same four
 * attribute names that setElement writes, so an entry written out and read back keeps its values.
 * isCorrect checks a kind and serie pair against the interface constants.
 */
package briviro.xml.team;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.GameTools;
import briviro.xml.XmlPrintableIF;

public class XmlTeamStatsSerie implements XmlTeamStatsSerieIF, XmlPrintableIF {
	
	///////////////////////////////////
	////         PROTECTED        /////
	///////////////////////////////////
	
	protected static final boolean isCorrect(final String kind, final String serie) {
		// Each test calls equals on the constant, so a null argument gives false instead of
		// throwing. Case also counts: "Home" fails while "home" passes.
		boolean ok = KIND_TOTAL.equals(kind) || KIND_AWAY.equals(kind) || KIND_HOME.equals(kind);
		if (ok) {
			// The serie is checked only once the kind has passed; for example ("away", "LT") gives
			// true and ("away", "T") gives false.
			ok = SERIE_W.equals(serie) || SERIE_WT.equals(serie) || SERIE_L.equals(serie) || SERIE_LT.equals(serie);
		}
		return ok;
	}
	
	///////////////////////////////////
	///////////////////////////////////
	///////////////////////////////////
	
	
	
	
	///////////////////////////////////
	////          PRIVATE         /////
	///////////////////////////////////
	
	private String _kind = null;
	private String _serie = null;
	private int _record = 0;
	private int _current = 0;
	
	///////////////////////////////////
	///////////////////////////////////
	///////////////////////////////////
	

	
	///////////////////////////////////
	////           PUBLIC         /////
	///////////////////////////////////
	
	XmlTeamStatsSerie() {
		// nothing
	}
	
	/**
	 * This constructor is package-private, so only code in this package builds entries from XML.
	 * Under DOM rules an absent attribute reads as the empty string, not null.
	 */
	XmlTeamStatsSerie(final Element elt) {
		_kind = elt.getAttribute("kind");
		_serie = elt.getAttribute("serie");
		_record = GameTools.getIntFromString(elt.getAttribute("record"));
		_current = GameTools.getIntFromString(elt.getAttribute("current"));
	}

	
	//////////////
	// FROM IF
	//////////////

	/* (non-Javadoc)
	 * @see briviro.xml.XmlPrintableIF#setElement(org.w3c.dom.Document, org.w3c.dom.Node)
	 */
	@Override
	public void setElement(final Document doc, final Node n) {
		// main element
		final Element elt = doc.createElement(TAG);
		
		// set data
		elt.setAttribute("kind", _kind);
		elt.setAttribute("serie", _serie);
		// Counts are written as plain decimal text, so a record of 12 becomes "12", which the
		// element constructor parses back.
		elt.setAttribute("record", String.valueOf(_record));
		elt.setAttribute("current", String.valueOf(_current));

		// add this element and its children
		n.appendChild(elt);
	}

	
	//////////////
	// PROTECTED
	//////////////
	
	protected void setKind(final String kind) {
		_kind = kind;
	}
	
	protected void setSerie(final String serie) {
		_serie = serie;
	}
	
	//////////////
	// PUBLIC
	//////////////
	
	public void setRecord(final int record) {
		_record = record;
	}
	
	public void setCurrent(final int current) {
		_current = current;
	}
	
	
	//////////////
	// PROTECTED
	//////////////

	protected String getKind() {
		return _kind;
	}

	protected String getSerie() {
		return _serie;
	}

	
	//////////////
	// FROM IF
	//////////////

	/* (non-Javadoc)
	 * @see briviro.xml.team.XmlTeamStatsSerieIF#getRecord()
	 */
	@Override
	public int getRecord() {
		return _record;
	}

	/* (non-Javadoc)
	 * @see briviro.xml.team.XmlTeamStatsSerieIF#getCurrent()
	 */
	@Override
	public int getCurrent() {
		return _current;
	}

	///////////////////////////////////
	///////////////////////////////////
	///////////////////////////////////
}
