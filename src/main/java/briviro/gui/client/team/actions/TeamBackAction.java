package briviro.gui.client.team.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.panels.TeamActionPanel;

/**
 * Permet d'aller dans la page précédente.
 */
public class
TeamBackAction
extends AbstractAction
{
   /** Fenêtre principale de l'application */
   private TeamMainPanel _mainPanel = null;

   /** Dernière page d'action */
   private TeamActionPanel _lastPane = null;

   /**
    * Constructeur par défaut.
    */
   private
   TeamBackAction(TeamMainPanel mainPanel, TeamActionPanel lastPane)
   {
      super(UbClient.LOCALES.getString("Back"));
      _mainPanel = mainPanel;
      _lastPane = lastPane;
   }

   /**
    * Retourne l'action permettant de revenir à la page précédente.
    */
   public final static TeamBackAction
   getAction(TeamMainPanel mainPanel, TeamActionPanel lastPane)
   {
      return new TeamBackAction(mainPanel, lastPane);
   }

   /**
    * Revient à la page précédente lors d'un clic sur le bouton correspondant.
    */
   public void
   actionPerformed(ActionEvent e)
   {
      // réinitialisation de la dernière page
      _lastPane.reinit();

      // changement de page
      _mainPanel.setCurrentPanel(_lastPane);
   }

}
