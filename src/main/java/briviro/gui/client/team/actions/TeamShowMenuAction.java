/*
 * Shows a popup menu to the right of its button, centred vertically on it. The button is looked up
 * in the main panel by this action's own name, so the name given to getAction must be the key the
 * panel uses for that button.
 */
package briviro.gui.client.team.actions;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPopupMenu;

import briviro.gui.client.team.TeamMainPanel;

public class
TeamShowMenuAction
extends AbstractAction
{
   private TeamMainPanel _mainPanel = null;
   private JPopupMenu _popup = null;

   /**
    * Constructeur
    */
   private TeamShowMenuAction(String name, TeamMainPanel mainPanel, JPopupMenu popup)
   {
      super(name);
      _mainPanel = mainPanel;
      _popup = popup;
   }

   public final static TeamShowMenuAction
   getAction(String name, TeamMainPanel mainPanel, JPopupMenu popup)
   {
      return new TeamShowMenuAction(name, mainPanel, popup);
   }

   /**
    * Affiche le menu.
    */
   public void
   actionPerformed(ActionEvent e)
   {
      JButton btn = _mainPanel.getButton((String)getValue(Action.NAME));

      // on calcule la position à laquelle il faut afficher le menu déroulant
      Point p = btn.getLocation();
      Dimension size = _popup.getPreferredSize();
      int bHeight = btn.getHeight();
      int pHeight = size.height;
      // For example, a button at y=100 with height 30 and a menu 90 high gives 100+15-45=70. The
      // halves use integer division, so Math.floor changes nothing. The menu is placed 2 pixels
      // past the button's right edge.
      int y = (int)Math.floor(p.y + bHeight/2 - pHeight/2);

      // on affiche le menu
      _popup.show(_mainPanel, p.x + btn.getWidth() + 2, y);
   }

}
