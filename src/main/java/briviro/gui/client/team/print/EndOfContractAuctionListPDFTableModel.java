/*
 * Supplies the seven-column table of end-of-contract auction players for the PDF report through
 * the EnhancedPDFTableModel methods it implements. The constructor takes the auctions from the
 * report and builds localized, multi-line column headers. Row counts and cell values are read from
 * the auctions object on each call. Most cells stack two or three values on separate lines, in the
 * same order as the header lines above them.
 */
package briviro.gui.client.team.print;

import lefebvre.tools.pdf.itext.EnhancedPDFTableModel;

import briviro.gui.client.UbClient;
import briviro.xml.ZipXmlReport;
import briviro.xml.auctions.XmlAuctionsIF;
import briviro.xml.auctions.XmlEndOfContractAuctionIF;

public class EndOfContractAuctionListPDFTableModel implements EnhancedPDFTableModel
{
    /**
     * Source of both the row count and each row's player; set once in the constructor.
     */
    private XmlAuctionsIF _auction;
	
    /**
     * Column indices used to fill _columnNames and to dispatch getColumnWidth and getValueAt; they
     * run 0 to 6, so they double as array positions.
     */
    static final int COL_NAME = 0;
    static final int COL_AGE = 1;
    static final int COL_REACTION = 2;
    static final int COL_TECHNIC = 3;
    static final int COL_PHYSIC = 4;
    static final int COL_HEALTH = 5;
    static final int COL_TRANSPLANTS = 6;
    
    private String[] _columnNames;
    
    EndOfContractAuctionListPDFTableModel( ZipXmlReport report )
    {
    	_auction = report.getAuctions();
        
        // Seven slots, one per column index; getColumnCount returns this length, so the array size
        // and the constants must stay in step.
        _columnNames = new String[7];
        
        // Each header joins its labels with newlines, so line k of the header names line k of the
        // cell below it.
        _columnNames[COL_NAME] =
			UbClient.LOCALES.getString("player.Name") + "\n"
       		+ UbClient.LOCALES.getString("player.CountryAbbrev") + "\n"
       		+ UbClient.LOCALES.getString("player.Moral");
        
        _columnNames[COL_AGE] =
            UbClient.LOCALES.getString("player.Age") + "\n"
       		+ UbClient.LOCALES.getString("player.HeightAbbrev") + "\n"
            + UbClient.LOCALES.getString("player.MemoryAbbrev");
            
        _columnNames[COL_REACTION] =
            UbClient.LOCALES.getString("player.Initiative") + "\n"
            + UbClient.LOCALES.getString("player.Dodge") + "\n"
            + UbClient.LOCALES.getString("player.Interception");
        
        _columnNames[COL_TECHNIC] =
            UbClient.LOCALES.getString("player.Combat") + "\n"
            + UbClient.LOCALES.getString("player.Shoot") + "\n"
            + UbClient.LOCALES.getString("player.Pass");
            
        _columnNames[COL_PHYSIC] =
            UbClient.LOCALES.getString("player.Strength") + "\n"
            + UbClient.LOCALES.getString("player.Endurance") + "\n"
            + UbClient.LOCALES.getString("player.Toughness");
            
        // Only two lines here, matching the shape and life percentages in the cell.
        _columnNames[COL_HEALTH] =
            UbClient.LOCALES.getString("player.ShapeAbbrev") + "\n"
            + UbClient.LOCALES.getString("player.LifeAbbrev");
        
        _columnNames[COL_TRANSPLANTS] =
            UbClient.LOCALES.getString("player.Transplants");
    }
    
    public int getColumnCount()
    {
        return _columnNames.length;
    }
    
    /**
     * The seven widths add up to 100; an index outside 0 to 6 gets 0.
     */
    public int getColumnWidth( int column )
    {
        if ( column == COL_NAME ) return 18;
        if ( column == COL_AGE  ) return 10;
        if ( column == COL_REACTION ) return 15;
        if ( column == COL_TECHNIC ) return 15;
        if ( column == COL_PHYSIC ) return 15;
        if ( column == COL_HEALTH ) return 10;
        if ( column == COL_TRANSPLANTS ) return 17;
    
        return 0;
    }
    
    /**
     * Throws ArrayIndexOutOfBoundsException for an index outside 0 to 6.
     */
    public String getColumnName( int column )
    {
        return _columnNames[column];
    }
    
    public int getRowCount()
    {
        return _auction.getNumberOfEndOfContractAuctions();
    }
    
    public Object getValueAt( int row, int column )
    {
        // The player is fetched again from the auctions object for every cell, so once per column
        // of the same row.
        XmlEndOfContractAuctionIF player =
            _auction.getXmlEndOfContractAuction(row);
        
        switch( column )
        {
        	case COL_NAME:
            	// Locale keys are built from the player's data: a moral of 3 looks up
            	// player.Moral3, and the country code is prefixed with country. String.valueOf
            	// turns a null short name into the text null.
            	return new StringBuffer(String.valueOf(player.getShortName())).append("\n")
					.append(UbClient.LOCALES.getString("country." + player.getCountry()))
					.append("\n").append(UbClient.LOCALES.getString(
						new StringBuffer("player.Moral").append(player.getMoral()).toString())).toString();
        
        	case COL_AGE:
            	return new StringBuffer(String.valueOf(player.getAge())).append(" ").append(
            		UbClient.LOCALES.getString("player.years")).append("\n").append(
            		player.getHeightString()).append("\n").append(player.getMemory()).toString();
            
        	// Each skill approximation becomes a key of the form player.appx<value>desc, so an
        	// initiative of 4 reads player.appx4desc. Every value the data can hold needs a
        	// matching locale entry.
        	case COL_REACTION:
            	return new StringBuffer(String.valueOf(
            		UbClient.LOCALES.getString(
            		new StringBuffer("player.appx").append(player.getInitiativeApx()).append("desc").toString())))
            		.append("\n").append(UbClient.LOCALES.getString(
            				new StringBuffer("player.appx").append(player.getDodgeApx()).append("desc").toString())).append("\n")
            		.append(UbClient.LOCALES.getString(new StringBuffer("player.appx").append(player.getInterceptApx())
            		.append("desc").toString())).toString();
        
        	case COL_TECHNIC:
            	return new StringBuffer(String.valueOf(UbClient.LOCALES.getString(
            		new StringBuffer("player.appx").append(player.getCombatApx())
            		.append("desc").toString()))).append("\n")
            		.append(UbClient.LOCALES.getString(new StringBuffer("player.appx").append(player.getShootApx())
            		.append("desc").toString())).append("\n").append(UbClient.LOCALES.getString(
            		new StringBuffer("player.appx").append(player.getPassApx()).append("desc").toString())).toString();
            
        	case COL_PHYSIC:
            	return new StringBuffer(String.valueOf(UbClient.LOCALES.getString(
            		new StringBuffer("player.appx").append(player.getStrengthApx()).append("desc").toString())))
            		.append("\n").append(UbClient.LOCALES.getString(new StringBuffer("player.appx").append(player.getEnduranceApx())
            		.append("desc").toString())).append("\n")
            		.append(UbClient.LOCALES.getString(new StringBuffer("player.appx").append(player.getToughnessApx())
            		.append("desc").toString())).toString();
            
        	case COL_HEALTH:
            	// Shape and life are printed as percentages on two lines, so 80 and 95 give 80%
            	// and 95%.
            	return new StringBuffer().append(player.getShape()).append("%").append("\n")
					.append(player.getLife()).append("%").toString();
            
        	case COL_TRANSPLANTS:
            {
                // Names are joined with a comma before every name after the first, so transplants
                // A and B give A, B. A player with no transplants gets an empty cell.
                String names = "";
                for ( int i=0; i<player.getNumberOfPlayerTransplants(); i++ )
                {
                    names += ( i > 0 ? ", " : "" ) + player.getXmlPlayerTransplant(i).getName();
                }
                return names;
            }
        }
        // Reached only for a column outside 0 to 6.
        return null;
    }
    
    
}
