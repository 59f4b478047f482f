package briviro.gui.client.team.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.panels.TeamActionPanel;
import briviro.gui.client.team.panels.TeamActionPanelFactory;

/**
 * Permet d'afficher un écran particulier.
 */
public class
TeamNewScreenAction
extends AbstractAction
{
   /** Fenêtre principale de l'application */
   private TeamMainPanel _mainPanel = null;

   /** Id du nouvel écran à afficher */
   private String _newScreenId = null;

   /** Paramètres supplémentaires éventuels */
   private Object[] _params = null;


   /**
    * Constructeur par défaut.
    * @param mainPanel Pointeur vers le composant graphique de l'application
    * @param id  Id du panel associé
    */
   private TeamNewScreenAction(TeamMainPanel mainPanel, String name, String id, Object[] params)
   {
      super(name);
      _mainPanel = mainPanel;
      _newScreenId = id;
      _params = params;
   }

   /**
    * Retourne l'action de permettant d'afficher un écran particulier.
    * @param mainPanel Pointeur vers le composant graphique de l'application
    * @param id  Id du panel associé
    * @param name Nom du bouton associé
    * @return L'action de permettant d'afficher un écran particulier.
    */
   public final static TeamNewScreenAction
   getAction(TeamMainPanel mainPanel, String name, String id)
   {
      return new TeamNewScreenAction(mainPanel, name, id, new Object[0]);
   }

   /**
    * Retourne l'action de permettant d'afficher un écran particulier.
    * @param mainPanel Pointeur vers le composant graphique de l'application
    * @param id  Id du panel associé
    * @param name Nom du bouton associé
    * @return L'action de permettant d'afficher un écran particulier.
    */
   public final static TeamNewScreenAction
   getAction(TeamMainPanel mainPanel, String name, String id, Object[] params)
   {
      return new TeamNewScreenAction(mainPanel, name, id, params);
   }

   /**
    * Affiche le nouvel écran.
    */
   public void
   actionPerformed(ActionEvent e)
   {
      TeamActionPanel pane = TeamActionPanelFactory.buildActionPanel(
         _mainPanel, _newScreenId, _mainPanel.getCurrentPanel(), _params
      );
      _mainPanel.setCurrentPanel(pane);
   }

}
