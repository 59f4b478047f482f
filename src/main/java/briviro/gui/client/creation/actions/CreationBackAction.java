package briviro.gui.client.creation.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import briviro.gui.client.UbClient;
import briviro.gui.client.creation.CreationMainPanel;
import briviro.gui.client.creation.panels.CreationActionPanel;

/**
 * This action is used to go back from a panel to the previous one
 *
 */
public class CreationBackAction extends AbstractAction {

   private CreationMainPanel     _mainPanel ;
   private CreationActionPanel   _lastPane ;

   /**
    * Private; instances come from getAction. The label is read from the locale bundle under the
    * key "Back" each time an action is built.
    */
   private CreationBackAction( CreationMainPanel mainPanel,
                               CreationActionPanel lastPane ) {
      super( UbClient.LOCALES.getString( "Back" ) ) ;
      _mainPanel = mainPanel ;
      _lastPane = lastPane ;
   }

   /**
    * Get a BackAction
    * @param mainPanel
    *    The instance of creationMainPanel
    * @param lastPane
    *    The last CreationActionPanel instance to be shown
    * @return
    */
   public final static CreationBackAction getAction( CreationMainPanel mainPanel,
                                                    CreationActionPanel lastPane ) {
      return ( new CreationBackAction( mainPanel, lastPane ) ) ;
   }

   /**
    * Both fields are stored by getAction without checks, so a null pane fails here with
    * NullPointerException.
    */
   public void actionPerformed( ActionEvent e ) {
      // reinitialize _lastPane before re-showing it
      _lastPane.reinit() ;
      _mainPanel.setCurrentPanel( _lastPane ) ;
   }

}
