package briviro.gui.client.creation.actions;

import java.awt.event.ActionEvent;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import lefebvre.tools.graphics.MessageWindow;
import lefebvre.tools.http.upload.UploadData;

import briviro.gui.UploadThread;
import briviro.gui.UploadTools;
import briviro.gui.client.Debug;
import briviro.gui.client.UbClient;
import briviro.gui.client.creation.CreationMainPanel;
import briviro.gui.client.creation.data.CreationData;

/**
 * This action is used to save Creation orders into a local properties file,
 * then send them to the server.
 *
 */
public class CreationSendOrdersAction extends AbstractAction {

   private CreationMainPanel     _mainPanel ;

   private CreationSendOrdersAction( CreationMainPanel mainPanel, String name ) {
      super( name ) ;
      _mainPanel = mainPanel ;
   }

   /**
    * Get an instance of SendOrdersAction
    * @param mainPanel
    *    The instance of CreationMainPanel
    * @param name
    *    The i18n text for the action's name
    * @return
    */
   public final static CreationSendOrdersAction getAction( CreationMainPanel mainPanel,
                                                          String name ) {
      return new CreationSendOrdersAction( mainPanel, name ) ;
   }

   /**
    * The steps run in order and each one can stop the chain. Nothing is saved while a field check
    * fails, and no upload starts once saving reports false.
    */
   public void actionPerformed( ActionEvent e ) {
      // control the data
      if ( ! controlData() ) {
         return ;
      }

      // save the orders in the local file
      if ( ! saveOrders() ) {
         return ;
      }

      // send the orders to the server
      sendOrders() ;
   }

   /**
    * Returns true only when isComplete gives 0. Otherwise it switches to the panel holding the
    * first bad field and then shows a modal error dialog naming it.
    */
   private boolean controlData() {
      int result = CreationData.getInstance().isComplete() ;

      String panelId = "" ;

      // everything went alright, let's get on with saving orders
      if ( result == 0 ) {
         return true ;
      }

      String message = "" ;

      if ( result == CreationData.FIELD_REALBIRTHYEAR ) {
         // birth year error
         message = UbClient.LOCALES.getString( "creation.error.BirthYearError" ) ;
         panelId = "CreationIdentityPanel" ;
      }

      else if ( result == CreationData.FIELD_EMAIL ) {
         // e-mail error
         message = UbClient.LOCALES.getString( "creation.error.EmailError" ) ;
         panelId = "CreationIdentityPanel" ;
      }

      else if ( result == CreationData.FIELD_PASSWORD ) {
         // password error
         String aux = UbClient.LOCALES.getString( "creation.error.PasswordError" ) ;
         panelId = "CreationTeamPanel" ;

         // change the error message, and show the error window
         int index = aux.indexOf( "%" ) ;
         message = aux.substring( 0, index ) + 5 + aux.substring( index + 1 ) ;
      }

      else if ( result == CreationData.FIELD_TABLE ) {
         // players table error
         message = UbClient.LOCALES.getString( "creation.error.PlayersTableError" ) ;
         panelId = "CreationPlayersPanel" ;
      }

      else if ( result > 0 ) {
         // some ordinary data is missing

         // get the corresponding remark
         String field = "" ;

         // These are separate ifs, but isComplete returns a single code and every remaining
         // positive code has a branch, so exactly one of them matches.
         if ( result == CreationData.FIELD_REALFIRSTNAME ) {
            field = UbClient.LOCALES.getString( "creation.identity.FirstName" ) ;
            panelId = "CreationIdentityPanel" ;
         }

         if ( result == CreationData.FIELD_REALLASTNAME ) {
            field = UbClient.LOCALES.getString( "creation.identity.LastName" ) ;
            panelId = "CreationIdentityPanel" ;
         }

         if ( result == CreationData.FIELD_REALTOWN ) {
            field = UbClient.LOCALES.getString( "team.Town" ) ;
            panelId = "CreationIdentityPanel" ;
         }

         if ( result == CreationData.FIELD_REALZIPCODE ) {
            field = UbClient.LOCALES.getString( "creation.identity.ZipCode" ) ;
            panelId = "CreationIdentityPanel" ;
         }

         if ( result == CreationData.FIELD_REALCOUNTRY ) {
            field = UbClient.LOCALES.getString( "creation.identity.Country" ) ;
            panelId = "CreationIdentityPanel" ;
         }

         if ( result == CreationData.FIELD_TEAMNAME ) {
            field = UbClient.LOCALES.getString( "team.Name" ) ;
            panelId = "CreationTeamPanel" ;
         }

         if ( result == CreationData.FIELD_TEAMTOWN ) {
            field = UbClient.LOCALES.getString( "team.Town" ) ;
            panelId = "CreationTeamPanel" ;
         }

         if ( result == CreationData.FIELD_TEAMCOUNTRY ) {
            field = UbClient.LOCALES.getString( "player.CountryAbbrev" ) ;
            panelId = "CreationTeamPanel" ;
         }

         if ( result == CreationData.FIELD_STADIUMNAME ) {
            field = UbClient.LOCALES.getString( "team.Stadium" ) ;
            panelId = "CreationTeamPanel" ;
         }

         if ( result == CreationData.FIELD_MANAGERNAME ) {
            field = UbClient.LOCALES.getString( "team.Manager" ) ;
            panelId = "CreationTeamPanel" ;
         }

         // change the error message, and show the error window
         String aux = UbClient.LOCALES.getString( "creation.error.FieldError" ) ;
         // The same % rule applies as for the password message: the field's localized label
         // replaces the first %.
         int index = aux.indexOf( "%" ) ;
         message = aux.substring( 0, index ) + field + aux.substring( index + 1 ) ;
      }

      // send the user to the panel where his error occured
      CreationNewScreenAction.getAction( _mainPanel, "", panelId ).actionPerformed( new ActionEvent( this, 0, "" ) ) ;

      // show the window
      JOptionPane.showMessageDialog( UbClient.FRAME,
                                     message,
                                     UbClient.LOCALES.getString( "Error" ),
                                     JOptionPane.ERROR_MESSAGE ) ;
      // return false
      return false ;
   }

   /**
    * Writes the whole CreationData into the orders file before any upload. Any IOException, a
    * missing orders folder included, shows the save error and returns false.
    */
   private boolean saveOrders() {
      // save orders into a file
      try {
         FileOutputStream output = new FileOutputStream( _mainPanel.getOrdersFile() ) ;
         try {
            CreationData.getInstance().print( output ) ;
         } finally {
            output.close() ;
         }
      } catch ( IOException exc ) {
         Debug.println( "Writing CreationData "+exc.toString() ) ;
         JOptionPane.showMessageDialog( UbClient.FRAME,
                                        UbClient.LOCALES.getString( "creation.error.SaveError" ),
                                        UbClient.LOCALES.getString( "Error" ),
                                        JOptionPane.ERROR_MESSAGE ) ;
         return false ;
      }
      return true ;
   }

   /**
    * The first dialog is modal, so the upload is prepared and started only after the user closes
    * it.
    */
   private void sendOrders() {
      // notify that the orders are going to be sent
      JOptionPane.showMessageDialog( UbClient.FRAME,
                                     UbClient.LOCALES.getString( "orders.ConnexionOpenMessage" ),
                                     UbClient.LOCALES.getString( "Information" ),
                                     JOptionPane.INFORMATION_MESSAGE ) ;

      // Initialize the data to be uploaded
      UploadData upload = UploadTools.prepareUpload() ;

      // upload into the creation orders directory
      upload.addParameter( "ordersdir", "creation" ) ;

      // Build filename
      String filename = CreationData.getInstance().getEmail().toLowerCase() ;
      // The lower-cased e-mail is the server-side file name, so addresses differing only in letter
      // case share one name.
      upload.addParameter( "ordersname", filename ) ;

      // Add file parameter
      upload.addParameter( "ordersfile",
                           _mainPanel.getOrdersFile(),
                           "http://briviro.example/orders/creation/"+filename ) ;

      // prepare the informative window which remains open during the send operation
      MessageWindow window =
         new MessageWindow( UbClient.FRAME,
                            UbClient.LOCALES.getString( "Information" ),
                            JOptionPane.INFORMATION_MESSAGE,
                            UbClient.LOCALES.getString( "orders.OrdersBeingSentMessage" ) ) ;

      // Prepare the object which will execute the upload asynchronized
      UploadThread upt = new UploadThread( upload,
                                           UbClient.FRAME,
                                           window,
                                           UbClient.LOCALES.getString( "Information" ),
                                           UbClient.LOCALES.getString( "orders.OrdersSentMessage" ),
                                           UbClient.LOCALES.getString( "Error" ),
                                           UbClient.LOCALES.getString( "orders.OrdersSentError" ),
                                           UbClient.LOCALES.getString( "Error" ),
                                           UbClient.LOCALES.getString( "orders.ServerConnectionError" ) ) ;

      // Transfer the upload asynchronized
      Thread t = new Thread( upt ) ;
      // The upload runs on its own thread, so the action returns to the Swing event thread at once
      // while the message window stays up.
      t.start() ;
   }
}
