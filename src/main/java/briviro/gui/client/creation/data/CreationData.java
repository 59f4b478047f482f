/*
 * Holds the single in-memory record of a new-game creation order: the user's identity, team
 * details and ten player entries, shared through one static instance. Key names in order files are
 * not fixed in code but looked up as tokens in OrderConstants.ini, which is read once when the
 * instance is built. print writes every field as a Properties file under those tokens, and load
 * reads one back through the same tokens, with player keys suffixed by 1 to 10. isComplete checks
 * the fields in a fixed order and returns the code of the first failing one, or 0 when all pass.
 */
package briviro.gui.client.creation.data;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import lefebvre.tools.mail.MailTools;

import briviro.GameTools;

/**
 * This is the data object which contain all the information which must be saved.
 * It is :
 * - all user-specific information
 * - all players information
 *
 */
public class CreationData {
   /**
    * Built eagerly when the class initializes, so the token file read and any exit it triggers
    * happen on the first use of CreationData.
    */
   private final static CreationData INSTANCE = new CreationData() ;

   /**
    * Maps logical names such as REALFIRSTNAME to the token strings actually written to and read
    * from order files; load and print both go through it, so they always agree on key names.
    */
   private Properties _orders ;

   /**
    * Codes returned by isComplete, numbered in the same order as its checks; 0 is kept for success
    * and never used as a field code.
    */
   public final static int FIELD_REALFIRSTNAME = 1 ;
   public final static int FIELD_REALLASTNAME = 2 ;
   public final static int FIELD_REALTOWN = 3 ;
   public final static int FIELD_REALZIPCODE = 4 ;
   public final static int FIELD_REALCOUNTRY = 5 ;
   public final static int FIELD_REALBIRTHYEAR = 6 ;
   public final static int FIELD_EMAIL = 7 ;
   public final static int FIELD_TEAMNAME = 8 ;
   public final static int FIELD_TEAMTOWN = 9 ;
   public final static int FIELD_TEAMCOUNTRY = 10 ;
   public final static int FIELD_STADIUMNAME = 11 ;
   public final static int FIELD_MANAGERNAME = 12 ;
   public final static int FIELD_PASSWORD = 13 ;
   public final static int FIELD_TABLE = 14 ;

   private String _realFirstName ;
   private String _realLastName ;
   private String _realTown ;
   private String _realZipCode ;
   private String _realCountry ;
   /**
    * Starts at 0, which isComplete rejects because it lies outside 1900 to 2000.
    */
   private int _realBirthYear ;
   private String _email ;

   private String _teamName ;
   private String _teamTown ;
   private String _teamCountry ;
   private String _stadiumName ;
   private String _managerName ;
   private String _password ;

   /**
    * Always ten entries, created in the constructor and never replaced; array indexes run 0 to 9
    * while order-file keys use 1 to 10.
    */
   private PlayerCreationData[] _players ;

   public final static CreationData getInstance() {
      return INSTANCE ;
   }

   private CreationData() {
      // prepare the order tokens objects
      _orders = new Properties() ;
      try {
         InputStream file = ClassLoader.getSystemResourceAsStream( "resources/OrderConstants.ini" ) ;
         _orders.load( file ) ;
         file.close() ;
      } catch ( IOException exc2 ) {
         System.err.println( "resources/OrderConstants.ini not found" ) ;
         // An IOException while reading the token file ends the whole process with status 1, since
         // no order can be written or read without the tokens.
         System.exit( 1 ) ;
      }

      // set empty default fields
      _realFirstName = "" ;
      _realLastName = "" ;
      _realTown = "" ;
      _realZipCode = "" ;
      _realCountry = "" ;
      _realBirthYear = 0 ;
      _email = "" ;
      _teamName = "" ;
      _teamTown = "" ;
      _teamCountry = "" ;
      _stadiumName = "" ;
      _managerName = "" ;
      _password = "" ;

     // and prepare the players' infos
     _players = new PlayerCreationData[10] ;
     for ( int i=0 ; i < 10 ; i++ ) {
        _players[i] = new PlayerCreationData() ;
        // players 7 to 10 cannot be edited: they hold the 0, 0 and 10 the players table shows
        if ( i >= 6 ) _players[i].setBlockerPotential( 10 ) ;
     }
   }

   /**
    * Load the data from a file
    * @param in
    *    An InputStream
    */
   public void load( InputStream in )
      throws IOException
   {
      // prepare the tokens object
      Properties props = new Properties() ;

      // read all tokens from file
      props.load( in ) ;

      // get user-specific information
      _realFirstName = props.get( _orders.get( "REALFIRSTNAME" ).toString() ).toString() ;
      // Each value takes two lookups: the logical name gives the token, the token gives the value.
      // A token absent from the stream makes get return null and toString throw
      // NullPointerException, and fields assigned before it keep their new values.
      _realLastName  = props.get( _orders.get( "REALLASTNAME"  ).toString() ).toString() ;
      _realTown      = props.get( _orders.get( "REALTOWN"      ).toString() ).toString() ;
      _realZipCode   = props.get( _orders.get( "REALZIPCODE"   ).toString() ).toString() ;
      _realCountry   = props.get( _orders.get( "REALCOUNTRY"   ).toString() ).toString() ;
      // The birth year arrives as text and is turned into an int by GameTools.getIntFromString.
      _realBirthYear = GameTools.getIntFromString(
                          props.get( _orders.get( "REALBIRTHYEAR" ).toString() ).toString() ) ;
      _email         = props.get( _orders.get( "EMAIL"         ).toString() ).toString() ;

      // get the team-specific information
      _teamName      = props.get( _orders.get( "TEAMNAME"      ).toString() ).toString() ;
      _teamTown      = props.get( _orders.get( "TEAMTOWN"      ).toString() ).toString() ;
      _teamCountry   = props.get( _orders.get( "TEAMCOUNTRY"   ).toString() ).toString() ;
      _stadiumName   = props.get( _orders.get( "STADIUMNAME"   ).toString() ).toString() ;
      _managerName   = props.get( _orders.get( "MANAGERNAME"   ).toString() ).toString() ;
      _password      = props.get( _orders.get( "PASSWORD"      ).toString() ).toString() ;

      // get all players information
      for ( int i=0 ; i < 10 ; i++ ) {
         // Player keys append the 1-based position to the token, so slot 0 reads the token
         // followed by 1 and slot 9 the token followed by 10, matching the keys print writes.
         _players[i].setBirthCountry( props.get( _orders.get( "PLAYERCOUNTRY" ).toString()+(i+1) ).toString() ) ;
         _players[i].setBlitzerPotential( GameTools.getIntFromString( props.get( _orders.get( "PLAYERBLITZER" ).toString()+(i+1) ).toString() ) ) ;
         _players[i].setMarauderPotential( GameTools.getIntFromString( props.get( _orders.get( "PLAYERMARAUDER" ).toString()+(i+1) ).toString() ) ) ;
         _players[i].setBlockerPotential( GameTools.getIntFromString( props.get( _orders.get( "PLAYERBLOCKER" ).toString()+(i+1) ).toString() ) ) ;
      }
   }

   public void setRealFirstName( String name ) {
      _realFirstName = name ;
   }
   public void setRealLastName( String name ) {
      _realLastName = name ;
   }
   public void setRealTown( String town ) {
      _realTown = town ;
   }
   public void setRealZipCode( String zip ) {
      _realZipCode = zip ;
   }
   public void setRealCountry( String country ) {
      _realCountry = country ;
   }
   public void setRealBirthYear( int year ) {
      _realBirthYear = year ;
   }
   public void setEmail( String email ) {
      _email = email ;
   }

   public void setTeamName( String name ) {
      _teamName = name ;
   }
   public void setTeamTown( String town ) {
      _teamTown = town ;
   }
   /**
    * With players true, every player's birth country is overwritten by the team country,
    * discarding any per-player value; with false only the team field changes.
    */
   public void setTeamCountry( String country, boolean players ) {
      _teamCountry = country ;

      if ( players ) {
         // we have to change the country for all players
         for ( int i=0 ; i<_players.length ; i++ ) {
             _players[i].setBirthCountry( country ) ;
         }
      }
   }
   public void setStadiumName( String name ) {
      _stadiumName = name ;
   }
   public void setManagerName( String name ) {
      _managerName = name ;
   }
   public void setPassword( String password ) {
      _password = password ;
   }

   public String getRealFirstName() {
      return _realFirstName ;
   }
   public String getRealLastName() {
      return _realLastName ;
   }
   public String getRealTown() {
      return _realTown ;
   }
   public String getRealZipCode() {
      return _realZipCode ;
   }
   public String getRealCountry() {
      return _realCountry ;
   }
   public int    getBirthYear() {
      return _realBirthYear ;
   }
   public String getEmail() {
      return _email ;
   }
   public String getTeamName() {
      return _teamName ;
   }
   public String getTeamTown() {
      return _teamTown ;
   }
   public String getTeamCountry() {
      return _teamCountry ;
   }
   public String getStadiumName() {
      return _stadiumName ;
   }
   public String getManagerName() {
      return _managerName ;
   }
   public String getPassword() {
      return _password ;
   }

   /**
    * No range check of its own: i must be 0 to 9, or the array access throws
    * ArrayIndexOutOfBoundsException.
    */
   public PlayerCreationData getPlayer( int i ) {
      return _players[i] ;
   }

   /**
    * print all data into the output stream
    * @param out
    * @throws IOException
    */
   public void print( OutputStream out ) throws IOException {
      // A fresh Properties per call, so the output holds only the current field values. Properties
      // rejects null values with NullPointerException, so every player's birth country, which
      // starts as null, must be set before printing.
      Properties props = new Properties() ;

      // put the order type
      props.put( _orders.get( "ORDERTYPE" ),     _orders.get( "TYPECREATION" ) ) ;

      // put user-specific information
      props.put( _orders.get( "REALFIRSTNAME" ), _realFirstName ) ;
      props.put( _orders.get( "REALLASTNAME" ),  _realLastName ) ;
      props.put( _orders.get( "REALTOWN" ),      _realTown ) ;
      props.put( _orders.get( "REALZIPCODE" ),   _realZipCode ) ;
      props.put( _orders.get( "REALCOUNTRY" ),   _realCountry ) ;
      // Concatenating with an empty string turns the int into text, e.g. 1975 becomes "1975",
      // because the stored values are strings.
      props.put( _orders.get( "REALBIRTHYEAR" ), _realBirthYear+"" ) ;
      props.put( _orders.get( "EMAIL" ),         _email ) ;

      // put the team-specific information
      props.put( _orders.get( "TEAMNAME" ),      _teamName ) ;
      props.put( _orders.get( "TEAMTOWN" ),      _teamTown ) ;
      props.put( _orders.get( "TEAMCOUNTRY" ),   _teamCountry ) ;
      props.put( _orders.get( "STADIUMNAME" ),   _stadiumName ) ;
      props.put( _orders.get( "MANAGERNAME" ),   _managerName ) ;
      props.put( _orders.get( "PASSWORD" ),      _password ) ;

      // put all players information
      for ( int i=0 ; i < 10 ; i++ ) {
         // Same token-plus-index keys as load, so a file printed here can be read back by load
         // with the same token file.
         props.put( _orders.get( "PLAYERCOUNTRY" ).toString()+(i+1),  _players[i].getBirthCountry() ) ;
         props.put( _orders.get( "PLAYERBLITZER" ).toString()+(i+1),  String.valueOf( _players[i].getBlitzerPotential() ) ) ;
         props.put( _orders.get( "PLAYERMARAUDER" ).toString()+(i+1), String.valueOf( _players[i].getMarauderPotential() ) ) ;
         props.put( _orders.get( "PLAYERBLOCKER" ).toString()+(i+1),  String.valueOf( _players[i].getBlockerPotential() ) ) ;
      }

      // Store all tokens and values into out stream
      props.store( out, "UbClient v1.702" ) ;
   }

   /**
    * Checks stop at the first failure, so one call reports one problem; with an empty real town
    * and an invalid e-mail, for example, it returns 3, and the e-mail is only reported once the
    * town is filled.
    */
   public int isComplete() {
      // control the user-specific fields
      if ( _realFirstName.equals( "" ) ) {
         return FIELD_REALFIRSTNAME ;
      }
      if ( _realLastName.equals( "" ) ) {
         return FIELD_REALLASTNAME ;
      }
      if ( _realTown.equals( "" ) ) {
         return FIELD_REALTOWN ;
      }
      if ( _realZipCode.equals( "" ) ) {
         return FIELD_REALZIPCODE ;
      }
      if ( _realCountry.equals( "" ) ) {
         return FIELD_REALCOUNTRY ;
      }
      // Both bounds are inclusive: 1900 and 2000 pass, 1899 and 2001 fail.
      if ( _realBirthYear < 1900 || _realBirthYear > 2000 ) {
         return FIELD_REALBIRTHYEAR ;
      }
      // Validity of the address is decided entirely by MailTools.isEmail.
      if ( ! MailTools.isEmail( _email ) ) {
         return FIELD_EMAIL ;
      }
      if ( _teamName.equals( "" ) ) {
         return FIELD_TEAMNAME ;
      }
      if ( _teamTown.equals( "" ) ) {
         return FIELD_TEAMTOWN ;
      }
      if ( _teamCountry.equals( "" ) ) {
         return FIELD_TEAMCOUNTRY ;
      }
      if ( _stadiumName.equals( "" ) ) {
         return FIELD_STADIUMNAME ;
      }
      if ( _managerName.equals( "" ) ) {
         return FIELD_MANAGERNAME ;
      }
      // Only the length is checked: "abcd" fails and "abcde" passes, whatever the characters.
      if ( _password.length() < 5 ) {
         return FIELD_PASSWORD ;
      }
      // check that each player has at least 10 potential points in total
      for ( int i=0 ; i < _players.length ; i++ ) {
         // Players 1 to 6 start at 0 in all three potentials, so each needs points assigned. For
         // example, 3, 3 and 3 sum to 9 and fail, while 4, 3 and 3 pass.
         int total = _players[i].getBlitzerPotential() + _players[i].getBlockerPotential() + _players[i].getMarauderPotential() ;
         // Any single player below 10 fails the whole table, and the code does not say which
         // player it was.
         if ( total < 10 ) {
            return FIELD_TABLE ;
         }
      }
      // everything is alright, we can send the data to server side
      return 0 ;
   }

}
