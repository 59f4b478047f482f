package briviro.gui.client.team.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.panels.TeamActionPanel;

/**
 * Sauvegarde des ordres.
 */
public class
TeamSaveOrdersAction
extends AbstractAction
{
   /** Fenêtre principale de l'application */
   private TeamMainPanel _mainPanel = null;

   /** Dernière page d'action */
   private TeamActionPanel _lastPane = null;

   /**
    * Constructeur par défaut.
    */
   private TeamSaveOrdersAction(TeamMainPanel mainPanel, TeamActionPanel lastPane, String name)
   {
      super(name);
      _mainPanel = mainPanel;
      _lastPane = lastPane;
   }

   /**
    * Retourne l'action de permettant de sauvegarder les ordres.
    */
   public final static TeamSaveOrdersAction
   getAction(TeamMainPanel mainPanel, TeamActionPanel lastPane, String name)
   {
      return new TeamSaveOrdersAction(mainPanel, lastPane, name);
   }

   /**
    * Lance une sauvegarde lors d'un clic sur le bouton correspondant.
    */
   public void
   actionPerformed(ActionEvent e)
   {
      try {
   
         _mainPanel.getOrderFile().store();
   
         // tout s'est bien passé
         JOptionPane.showMessageDialog(
            _mainPanel, UbClient.LOCALES.getString("orders.SaveOK"),
            UbClient.LOCALES.getString("Information"), JOptionPane.INFORMATION_MESSAGE
         );
      }
      catch(Exception ex) {
         // il y a eu un problème
         JOptionPane.showMessageDialog(
            _mainPanel, UbClient.LOCALES.getString("orders.SaveError"),
            UbClient.LOCALES.getString("Error"), JOptionPane.ERROR_MESSAGE
         );

         // par sécurité, il faut enlever le fichier courant
         _mainPanel.getOrderFile().setFile(null);
System.out.println("erreur : "+ex);
      }

      // retour à la page précédente
      _mainPanel.setCurrentPanel(_lastPane);
   }
}
