package briviro.gui.client.team.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import lefebvre.tools.graphics.MessageWindow;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.xml.team.XmlTeamIF;

/**
 * Vérifie la présence des ordres sur le serveur.
 */
public class
TeamTestOrdersAction
extends AbstractAction
{
   /** Fenêtre principale de l'application */
   private TeamMainPanel _mainPanel = null;

   /**
    * Constructeur par défaut.
    */
   private TeamTestOrdersAction(TeamMainPanel mainPanel, String name)
   {
      super(name);
      _mainPanel = mainPanel;
   }

   /**
    * Retourne l'action de permettant de vérifier les ordres sur le serveur.
    */
   public final static TeamTestOrdersAction
   getAction(TeamMainPanel mainPanel, String name)
   {
      return new TeamTestOrdersAction(mainPanel, name);
   }

   /**
    * Lance la vérification lors d'un clic sur le bouton correspondant.
    */
   public void
   actionPerformed(ActionEvent e)
   {
      // on prévient l'utilisateur
      JOptionPane.showMessageDialog(
         _mainPanel, UbClient.LOCALES.getString("orders.ConnexionOpenMessage"),
         UbClient.LOCALES.getString("Information"), JOptionPane.INFORMATION_MESSAGE
      );
      MessageWindow window = new MessageWindow(
         _mainPanel.getFrame(), UbClient.LOCALES.getString("Information"), 1,
         UbClient.LOCALES.getString("orders.OrdersOnServerRunningMessage")
      );

      // on prépare la vérification
      XmlTeamIF team = _mainPanel.getReport().getTeam();
      String filename = team.getCode() + team.getXmlManager().getPassword() + ".ord";
      String remote = "http://pbem-host.example/orders/orders/" + filename;
      TestThread upt = new TestThread(
         remote, _mainPanel.getFrame(), window,
         UbClient.LOCALES.getString("Information"), UbClient.LOCALES.getString("orders.OrdersOnServer"),
         UbClient.LOCALES.getString("Information"), UbClient.LOCALES.getString("orders.OrdersNotOnServer"),
         UbClient.LOCALES.getString("Error"), UbClient.LOCALES.getString("orders.ServerConnectionError")
      );
      Thread thread = new Thread(upt);
      thread.start();
   }
}
