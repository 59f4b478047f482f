package briviro.gui.client.team.actions;

import java.net.HttpURLConnection;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import lefebvre.tools.graphics.MessageWindow;

class TestThread implements Runnable
{
   /** Fenêtre indiquant que la vérification est en cours */
   private MessageWindow _window = null;

   /** Fenêtre parente */
   private JFrame _parent = null;

   /** Adresse du fichier */
   private String _file = null;

   /** Titre de la fenêtre affichée si le fichier est présent */
   private String _successDialogTitle = null;

   /** Message de la fenêtre affichée si le fichier est présent */
   private String _successDialogMessage = null;

   /** Titre de la fenêtre affichée si le fichier est absent */
   private String _failureDialogTitle = null;

   /** Message de la fenêtre affichée si le fichier est absent */
   private String _failureDialogMessage = null;

   /** Titre de la fenêtre d'erreur de connexion */
   private String _connectionDialogTitle = null;

   /** Message de la fenêtre d'erreur de connexion */
   private String _connectionDialogMessage = null;


   TestThread(
      String file, JFrame parent, MessageWindow window,
      String successDialogTitle, String successDialogMessage,
      String failureDialogTitle, String failureDialogMessage,
      String connectionDialogTitle, String connectionDialogMessage
   ){
      _file = file;
      _parent = parent;
      _window = window;
      _successDialogTitle = successDialogTitle;
      _successDialogMessage = successDialogMessage;
      _failureDialogTitle = failureDialogTitle;
      _failureDialogMessage = failureDialogMessage;
      _connectionDialogTitle = connectionDialogTitle;
      _connectionDialogMessage = connectionDialogMessage;
   }

   public void run()
   {
      boolean ok = false;
      boolean error = false;

      try {
         // Création de l'url
         URL url = new URL(_file);

         // Connexion
         HttpURLConnection urlcon = (HttpURLConnection)url.openConnection();

         try {
            ok = urlcon.getResponseMessage().equals("OK");
         }
         finally {
            urlcon.disconnect();
         }
      }
      catch(Exception e) {
         // dans le cas où la connexion à l'adresse ne s'est pas bien passée
         error = true;
      }


      // dans tous les cas, il faut enlever la fenêtre précédente
      _window.dispose();

      // si la connexion s'est bien passée
      if(!error) {
         if(ok) {
            // le fichier est présent
            JOptionPane.showMessageDialog(
               _parent, _successDialogMessage, _successDialogTitle, JOptionPane.INFORMATION_MESSAGE
            );
         }
         else {
            // le fichier est absent
            JOptionPane.showMessageDialog(
               _parent, _failureDialogMessage, _failureDialogTitle, JOptionPane.INFORMATION_MESSAGE
            );
         }
      }
      else {
         // il y a eu un problème de connexion
         JOptionPane.showMessageDialog(
            _parent, _connectionDialogMessage, _connectionDialogTitle, JOptionPane.INFORMATION_MESSAGE
         );
      }
   }
}
