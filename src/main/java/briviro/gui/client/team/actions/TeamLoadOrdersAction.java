package briviro.gui.client.team.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.panels.TeamActionPanel;

/**
 * Charge des ordres sauvegardés.
 */
public class
TeamLoadOrdersAction
extends AbstractAction
{
   /** Fenêtre principale de l'application */
   private TeamMainPanel _mainPanel = null;

   /** Dernière page d'action */
   private TeamActionPanel _lastPane = null;

   /**
    * Constructeur par défaut.
    */
   private TeamLoadOrdersAction(TeamMainPanel mainPanel, TeamActionPanel lastPane, String name)
   {
      super(name);
      _mainPanel = mainPanel;
      _lastPane = lastPane;
   }

   /**
    * Retourne l'action de permettant de charger les ordres.
    */
   public final static TeamLoadOrdersAction
   getAction(TeamMainPanel mainPanel, TeamActionPanel lastPane, String name)
   {
      return new TeamLoadOrdersAction(mainPanel, lastPane, name);
   }

   /**
    * Lance un chargement lors d'un clic sur le bouton correspondant.
    */
   public void
   actionPerformed(ActionEvent e)
   {
      try {
   
         if (!_mainPanel.getOrderFile().load()) throw new Exception("orders of another team");
   
         // tout s'est bien passé
         JOptionPane.showMessageDialog(
            _mainPanel, UbClient.LOCALES.getString("orders.OpenOK"),
            UbClient.LOCALES.getString("Information"), JOptionPane.INFORMATION_MESSAGE
         );
      }
      catch(Exception ex) {
         // il y a eu un problème
         JOptionPane.showMessageDialog(
            _mainPanel, UbClient.LOCALES.getString("orders.OpenError"),
            UbClient.LOCALES.getString("Error"), JOptionPane.ERROR_MESSAGE
         );

         // par sécurité, il faut enlever le fichier courant
         _mainPanel.getOrderFile().setFile(null);
      }

      // retour à la page précédente
      TeamBackAction.getAction(_mainPanel, _lastPane).actionPerformed(null);
   }

}
