/*
 * Supplies a six-column table of the team's players followed by the rookie center's trained
 * rookies, with one empty row between them. Row indices below the player count map to players, and
 * the index equal to it is the separator. Higher indices map to rookies after the player count and
 * one are subtracted. Cell text is read from the report objects on each call.
 */
package briviro.gui.client.team.print;

import lefebvre.tools.pdf.itext.EnhancedPDFTableModel;

import briviro.gui.client.UbClient;
import briviro.xml.ZipXmlReport;
import briviro.xml.rookieCenter.XmlRookieCenterIF;
import briviro.xml.rookieCenter.XmlTrainedRookieIF;
import briviro.xml.team.XmlPlayerIF;
import briviro.xml.team.XmlTeamIF;

public class PlayersGeneralPDFTableModel implements EnhancedPDFTableModel
{
    /**
     * Both sources are set once in the constructor; their counts drive getRowCount and the row
     * mapping in getValueAt.
     */
    private XmlTeamIF _team;
    private XmlRookieCenterIF _center;
    
    static final int COL_NAME = 0;
    static final int COL_AGE  = 1;
    static final int COL_HEIGHT  = 2;
    static final int COL_COUNTRY  = 3;
    static final int COL_XP  = 4;
    static final int COL_TRAINING  = 5;

    private String[] _columnNames;
    
    PlayersGeneralPDFTableModel( ZipXmlReport report )
    {
        _team = report.getTeam();
        _center = report.getRookieCenter();

        _columnNames = new String[6];

		_columnNames[COL_NAME] =
        	UbClient.LOCALES.getString("player.Name");
        _columnNames[COL_AGE] =
        	UbClient.LOCALES.getString("player.Age");
        _columnNames[COL_HEIGHT] =
        	UbClient.LOCALES.getString("player.Height");
        _columnNames[COL_COUNTRY] =
        	UbClient.LOCALES.getString("player.CountryAbbrev");
        _columnNames[COL_XP] =
        	UbClient.LOCALES.getString("player.ExperienceAbbrev");
        _columnNames[COL_TRAINING] =
        	UbClient.LOCALES.getString("team.Training");
    }
    
    public int getColumnCount()
    {
        return _columnNames.length;
    }
    
    /**
     * The six widths add up to 92; a column outside 0 to 5 gets 0.
     */
    public int getColumnWidth( int column )
    {
        if ( column == COL_NAME ) return 32;
        if ( column == COL_AGE  ) return 8;
        if ( column == COL_HEIGHT  ) return 10;
        if ( column == COL_COUNTRY  ) return 20;
        if ( column == COL_XP  ) return 6;
        if ( column == COL_TRAINING  ) return 16;

        return 0;
    }

    public String getColumnName( int column )
    {
        return _columnNames[column];
    }

    // players, then an empty separator row, then the trained rookies
    public int getRowCount()
    {
        // With 20 players and 5 rookies this gives 26 rows, and row 20 is the separator.
        return _team.getNumberOfPlayers() +
            _center.getNumberOfTrainedRookies() + 1;
    }

    public Object getValueAt( int row, int column )
    {
        if ( row < _team.getNumberOfPlayers() )
        {
            XmlPlayerIF player = _team.getXmlPlayer(row);

            switch( column )
            {
                case COL_NAME:
                    return player.getName();
                case COL_AGE:
                    // Age is followed by the localized years label.
                    return new StringBuffer().append(player.getAge()).append(" ").append(
                    	UbClient.LOCALES.getString("player.years")).toString();
                case COL_HEIGHT:
                    return player.getHeightString();
                case COL_COUNTRY:
                    // The country code is prefixed with country. to form the locale key.
                    return UbClient.LOCALES.getString(
                    	new StringBuffer("country.").append(player.getCountry()).toString());
                case COL_XP:
                    return new StringBuffer().append(player.getExperience()).toString();
                case COL_TRAINING:
                    // Players show their training value as stored, while rookies look theirs up
                    // under team.Training followed by the value.
                    return player.getXmlPlayerTraining().getTraining();
            }
        }
        else if ( row == _team.getNumberOfPlayers() )
        {
        	// The separator row is empty in every column.
        	return "";
        }
        else
        {
            // The rookie index is the row minus the player count minus one, so with 20 players row
            // 21 reads rookie 0.
            XmlTrainedRookieIF rookie =
                _center.getXmlTrainedRookie(row -
                _team.getNumberOfPlayers() - 1);

            switch( column )
            {
                case COL_NAME:
                    return rookie.getName();
                case COL_AGE:
                    return new StringBuffer().append(rookie.getAge()).append(" ").append(
                    	UbClient.LOCALES.getString("player.years")).toString();
                case COL_HEIGHT:
                    return rookie.getHeightString();
                case COL_COUNTRY:
                    return UbClient.LOCALES.getString(
	                    new StringBuffer("country.").append(rookie.getCountry()).toString());
                case COL_XP:
	                return new StringBuffer().append(rookie.getExperience()).toString();
                case COL_TRAINING:
                	return UbClient.LOCALES.getString(
	                	new StringBuffer("team.Training").append(rookie.getXmlPlayerTraining().getTraining()).toString());
            }
        }

        // Reached only for a column outside 0 to 5 in a player or rookie row.
        return null;
    }
}
