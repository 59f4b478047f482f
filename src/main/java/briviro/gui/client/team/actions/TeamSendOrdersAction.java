/*
 * Sends the team's orders file to the server, along with the logo and stadium images when they are
 * set, as one upload. A click first checks that the order file has a destination, then stores the
 * latest orders there. It then builds the upload parameters from the team's code and password and
 * hands them to an UploadThread started on a new thread, so the Swing event thread is not blocked
 * while a MessageWindow stays on screen. The localized success, send-error and connection-error
 * titles and messages are passed to that thread.
 */
package briviro.gui.client.team.actions;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import lefebvre.tools.graphics.MessageWindow;
import lefebvre.tools.http.upload.UploadData;

import briviro.gui.UploadThread;
import briviro.gui.UploadTools;
import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.xml.team.XmlTeamIF;

/**
 * Envoi des ordres au serveur.
 */
public class
TeamSendOrdersAction
extends AbstractAction
{
   /** Fenêtre principale de l'application */
   private TeamMainPanel _mainPanel = null;

   /**
    * Constructeur par défaut.
    */
   private TeamSendOrdersAction(TeamMainPanel mainPanel, String name)
   {
      super(name);
      _mainPanel = mainPanel;
   }

   /**
    * Retourne l'action de permettant d'envoyer les ordres.
    */
   public final static TeamSendOrdersAction
   getAction(TeamMainPanel mainPanel, String name)
   {
      return new TeamSendOrdersAction(mainPanel, name);
   }

   /**
    * Lance l'envoi lors d'un clic sur le bouton correspondant.
    */
   public void
   actionPerformed(ActionEvent e)
   {
      // fichier pas sauvé
      if(_mainPanel.getOrderFile().getFile() == null) {
         // With no file chosen, the orders have never been saved, so the action shows this error
         // and ends without uploading anything.
         JOptionPane.showMessageDialog(
            _mainPanel, UbClient.LOCALES.getString("orders.SendErrorNotSaved"),
            UbClient.LOCALES.getString("Error"), JOptionPane.ERROR_MESSAGE
         );
      }
      else {
         // sauvegarde des derniers ordres
         try {
            // Storing first writes the current orders to the chosen file, so the file that gets
            // uploaded matches the orders being edited.
            _mainPanel.getOrderFile().store();
         }
         catch(IOException e1) {
            JOptionPane.showMessageDialog(
               _mainPanel, UbClient.LOCALES.getString("orders.SendErrorNotSaved"),
               UbClient.LOCALES.getString("Error"), JOptionPane.ERROR_MESSAGE
            );
            // Returning here skips the whole upload when the orders could not be written to the
            // file.
            return;
         }

         // on prévient l'utilisateur
         JOptionPane.showMessageDialog(
            _mainPanel, UbClient.LOCALES.getString("orders.ConnexionOpenMessage"),
            UbClient.LOCALES.getString("Information"), JOptionPane.INFORMATION_MESSAGE
         );

         // on prépare l'envoi
         UploadData upload = UploadTools.prepareUpload();
         XmlTeamIF team = _mainPanel.getReport().getTeam();

         // envoi des ordres
         {
            upload.addParameter("ordersdir", "orders");
            // The remote name is the team code, then the team's password, then ".ord". For
            // example, code "T12" and password "abc" give "T12abc.ord". TeamTestOrdersAction
            // builds the same name to check whether the orders are on the server.
            String filename = team.getCode() + team.getXmlManager().getPassword() + ".ord";
            upload.addParameter("ordersname", filename);
            upload.addParameter(
               "ordersfile",
               _mainPanel.getOrderFile().getFile(),
               "http://pbem-host.example/orders/orders/" + filename
            );
         }

         // envoi du logo
         {
            // The logo and stadium blocks each add their three parameters only when a file is set,
            // so a null file leaves that part out of the upload.
            File logo = _mainPanel.getOrderFile().getMiscOrders().getLogoFile();
            if(logo != null) {
               upload.addParameter("logodir", "logos");
               // The logo and stadium images both use the name team code + ".jpg". They are kept
               // apart by their different directory parameters, "logos" and "fields".
               String filename = team.getCode() + ".jpg";
               upload.addParameter("logoname", filename);
               upload.addParameter(
                  "logofile",
                  logo,
                  "http://pbem-host.example/orders/logos/" + filename
               );
            }
         }

         // envoi du stade
         {
            File field = _mainPanel.getOrderFile().getStadiumOrders().getFieldFile();
            if(field != null) {
               upload.addParameter("fielddir", "fields");
               String filename = team.getCode() + ".jpg";
               upload.addParameter("fieldname", filename);
               upload.addParameter(
                  "fieldfile",
                  field,
                  "http://pbem-host.example/orders/fields/" + filename
               );
            }
         }

         // démarrage de l'envoi
         MessageWindow window = new MessageWindow(
            _mainPanel.getFrame(), UbClient.LOCALES.getString("Information"), 1,
            UbClient.LOCALES.getString("orders.OrdersBeingSentMessage")
         );
         UploadThread upt = new UploadThread(
            upload,
            _mainPanel.getFrame(),
            window,
            UbClient.LOCALES.getString("Information"), UbClient.LOCALES.getString("orders.OrdersSentMessage"),
            UbClient.LOCALES.getString("Error"), UbClient.LOCALES.getString("orders.OrdersSentError"),
            UbClient.LOCALES.getString("Error"), UbClient.LOCALES.getString("orders.ServerConnectionError")
         );
         // The upload runs on its own thread, so actionPerformed returns right after start and the
         // result is reported later from that thread.
         Thread thread = new Thread(upt);
         thread.start();
      }
   }
}
