package briviro.gui.client.creation.data;

/**
 * Class containing a player details when creating a new game
 *
 */
public class PlayerCreationData {

   /** The player's birth country */
   private String         _birthCountry = null ;

   /** The player's potential for each category */
   private int            _blitzerPot = 0 ;
   /**
    * All potentials start at 0, so a new player fails the total of at least 10 checked by
    * CreationData.isComplete.
    */
   private int            _marauderPot = 0 ;
   private int            _blockerPot = 0 ;

   /** Package-private: instances are created by CreationData */
   PlayerCreationData() {
   }

   /**
    * Set the country from which the player comes (birth-wize)
    * @param country
    */
   public void setBirthCountry( String country ) {
      // The country stays null until set. CreationData.print cannot store a null value, so it
      // needs this set first.
      _birthCountry = country ;
   }

   public void setBlitzerPotential( int potential ) {
      _blitzerPot = potential ;
   }

   public void setMarauderPotential( int potential ) {
      _marauderPot = potential ;
   }

   public void setBlockerPotential( int potential ) {
      _blockerPot = potential ;
   }

   public String getBirthCountry() {
      return _birthCountry ;
   }
   public int getBlitzerPotential() {
      return _blitzerPot ;
   }

   public int getMarauderPotential() {
      return _marauderPot ;
   }

   public int getBlockerPotential() {
      return _blockerPot ;
   }

}
