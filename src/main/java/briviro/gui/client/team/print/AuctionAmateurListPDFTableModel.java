/*
 * Builds a six-column PDF table of the amateur auctions held in a zipped XML report. The
 * constructor reads the auctions from the report once and builds localized headers, each made of
 * two or three labels stacked with newlines. For each call, getValueAt fetches the amateur at the
 * requested row and builds the cell text in the same stacked order as its header. Column widths,
 * header names and cell contents are all selected by the COL_ constants, so those indices must
 * stay in step with the name array.
 */
package briviro.gui.client.team.print;

import lefebvre.tools.pdf.itext.EnhancedPDFTableModel;

import briviro.gui.client.UbClient;
import briviro.xml.ZipXmlReport;
import briviro.xml.auctions.XmlAmateurAuctionIF;
import briviro.xml.auctions.XmlAuctionsIF;

public class AuctionAmateurListPDFTableModel implements EnhancedPDFTableModel {
	/**
	 * Kept for the model's lifetime. The row count and every cell are read from it on demand, and
	 * nothing is cached per row.
	 */
	private XmlAuctionsIF _auction;
	
	// column indices
	static final int COL_NAME 		= 0;
	static final int COL_AGE		= 1;
	static final int COL_REACTION	= 2;
	static final int COL_TECHNIC	= 3;
	static final int COL_PHYSIC		= 4;
	/**
	 * The indices run 0 to 5 without gaps because they index _columnNames directly.
	 */
	static final int COL_HEALTH		= 5;

	private String[] _columnNames;
	
	AuctionAmateurListPDFTableModel(ZipXmlReport zipXmlReport) {
		_auction = zipXmlReport.getAuctions();
		
		// The array length becomes getColumnCount, so it must be one more than the highest COL_
		// index.
		_columnNames = new String[6];

		_columnNames[COL_NAME] = 
			new StringBuffer(UbClient.LOCALES.getString("player.Name"))
			.append("\n")
			.append(UbClient.LOCALES.getString("player.CountryAbbrev"))
			.append("\n")
			.append(UbClient.LOCALES.getString("player.MoralAbbrev"))
			.toString();
		
		_columnNames[COL_AGE] =
			new StringBuffer(UbClient.LOCALES.getString("player.Age"))
			.append("\n")
			.append(UbClient.LOCALES.getString("player.HeightAbbrev"))
			.append("\n")
			.append(UbClient.LOCALES.getString("player.MemoryAbbrev"))
			.toString();
			
		_columnNames[COL_REACTION] =
			new StringBuffer(UbClient.LOCALES.getString("player.Initiative"))
			.append("\n")
			.append(UbClient.LOCALES.getString("player.Dodge"))
			.append("\n")
			.append(UbClient.LOCALES.getString("player.Interception"))
			.toString();
			
		_columnNames[COL_TECHNIC] =
			new StringBuffer(UbClient.LOCALES.getString("player.Combat"))
			.append("\n")
			.append(UbClient.LOCALES.getString("player.Shoot"))
			.append("\n")
			.append(UbClient.LOCALES.getString("player.Pass"))
			.toString();
			
		_columnNames[COL_PHYSIC] =
			new StringBuffer(UbClient.LOCALES.getString("player.Strength"))
			.append("\n")
			.append(UbClient.LOCALES.getString("player.Endurance"))
			.append("\n")
			.append(UbClient.LOCALES.getString("player.Toughness"))
			.toString();
			
			
		// This header has only two labels, which matches the two lines that the health cell
		// produces.
		_columnNames[COL_HEALTH] =
			new StringBuffer(UbClient.LOCALES.getString("player.ShapeAbbrev"))
			.append("\n")
			.append(UbClient.LOCALES.getString("player.LifeAbbrev"))
			.toString();
	}
	
	public int getColumnCount() {
		return _columnNames.length;
	}

	/**
	 * The six widths add up to 85. Any index outside 0..5 falls through to 0.
	 */
	public int getColumnWidth(int columnIndex) {
		if (columnIndex == COL_NAME)
			return 20;
		if (columnIndex == COL_AGE)
			return 10;
		if (columnIndex == COL_REACTION)
			return 15;
		if (columnIndex == COL_TECHNIC)
			return 15;
		if (columnIndex == COL_PHYSIC)
			return 15;
		if (columnIndex == COL_HEALTH)
			return 10;
		else
			return 0;
	}

	public String getColumnName(int columnIndex) {
		// An index outside 0..5 throws ArrayIndexOutOfBoundsException.
		return _columnNames[columnIndex];
	}

	public int getRowCount() {
		return _auction.getNumberOfAmateurAuctions();
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		// The amateur is looked up again for every cell, so a row costs one lookup per column.
		XmlAmateurAuctionIF player = _auction.getXmlAmateurAuction(rowIndex);

		switch(columnIndex) {
			case COL_NAME:
				// Country and moral are shown through keys built from the raw values, so each
				// possible value needs its own locale entry, such as "country." followed by the
				// country value.
				return new StringBuffer(String.valueOf(player.getShortName()))
							.append("\n")
							.append(UbClient.LOCALES.getString("country." + player.getCountry()))
							.append("\n")
							.append(UbClient.LOCALES.getString("player.Moral" + player.getMoral()))
							.toString();
							
			case COL_AGE:
				return new StringBuffer(String.valueOf(player.getAge()))
							.append(" ")
							.append(UbClient.LOCALES.getString("player.years"))
							.append("\n")
							.append(player.getHeightString())
							.append("\n")
							.append(player.getMemory())
							.toString();

							
			// REACTION
			case COL_REACTION:
				// Each skill approximation selects a description key. A value of 3, for instance,
				// looks up "player.appx3desc".
				return new StringBuffer(UbClient.LOCALES.getString("player.appx" + player.getInitiativeApx() + "desc"))
							.append("\n")
							.append(UbClient.LOCALES.getString("player.appx" + player.getDodgeApx() + "desc"))
							.append("\n")
							.append(UbClient.LOCALES.getString("player.appx" + player.getInterceptApx() + "desc"))
							.toString();
											
			// TECHNIC
			case COL_TECHNIC:
				return new StringBuffer(UbClient.LOCALES.getString("player.appx" + player.getCombatApx() + "desc"))
							.append("\n")
							.append(UbClient.LOCALES.getString("player.appx" + player.getShootApx() + "desc"))
							.append("\n")
							.append(UbClient.LOCALES.getString("player.appx" + player.getPassApx() + "desc"))
							.toString();
							
			// PHYSIC
			case COL_PHYSIC:
				return new StringBuffer(UbClient.LOCALES.getString("player.appx" + player.getStrengthApx() + "desc"))
							.append("\n")
							.append(UbClient.LOCALES.getString("player.appx" + player.getEnduranceApx() + "desc"))
							.append("\n")
							.append(UbClient.LOCALES.getString("player.appx" + player.getToughnessApx() + "desc"))
							.toString();

			// COL_HEALTH
			case COL_HEALTH:
				// With a shape of 85 and a life of 100, the cell reads "85%" above "100%".
				return new StringBuffer()
							.append(player.getShape())
							.append("%")
							.append("\n")
							.append(player.getLife())
							.append("%")
							.toString();
	
			// Column indices outside 0..5 yield null instead of throwing.
			default:
				return null;
		}
	}
}
