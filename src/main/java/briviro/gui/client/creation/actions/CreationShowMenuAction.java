package briviro.gui.client.creation.actions;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPopupMenu;

import briviro.gui.client.creation.CreationMainPanel;

/**
 * This action is used to place a JPopupMenu according to the dimensions of a button
 *
 */
public class CreationShowMenuAction extends AbstractAction {

   private CreationMainPanel     _mainPanel ;
   private JPopupMenu   _popup ;

   private CreationShowMenuAction( String name, CreationMainPanel mainPanel, JPopupMenu popup ) {
      super( name ) ;
      _mainPanel = mainPanel ;
      _popup = popup ;
   }

   /**
    * Get an instance of ShowMenuAction
    * @param name
    *    The name of the action
    * @param mainPanel
    *    The CreationMainPanel which contains the button to be linked to
    * @param popup
    *    The popup menu to be shown
    * @return
    *    The ShowMenuAction instance
    */
   public final static CreationShowMenuAction getAction( String name,
                                                        CreationMainPanel mainPanel,
                                                        JPopupMenu popup ) {
      return new CreationShowMenuAction( name, mainPanel, popup ) ;
   }

   /**
    * The button is looked up by this action's name, so the name must match a key known to
    * getButton. If that returns null, the next line throws. The menu opens 2 pixels right of the
    * button, centered on it vertically.
    */
   public void actionPerformed( ActionEvent e ) {
      // get a pointeur to the button whose name is the value of Action.NAME
      JButton btn = _mainPanel.getButton( (String)getValue( Action.NAME ) ) ;

      // get the button's point
      Point p = btn.getLocation() ;

      // get the menu's dimension
      Dimension size = _popup.getPreferredSize() ;

      // set the menu's on the middle of the button
      int bHeight = btn.getHeight() ;
      int pHeight = size.height ;
      // Integer division truncates first, so Math.floor changes nothing. With p.y 100, a button 25
      // high and a menu 61 high, y is 100 + 12 - 30 = 82.
      int y = (int)Math.floor( p.y+bHeight/2-pHeight/2 ) ;

      // Display the menu
      _popup.show( _mainPanel, p.x + btn.getWidth() + 2, y ) ;
   }

}
