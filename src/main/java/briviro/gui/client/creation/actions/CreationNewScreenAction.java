package briviro.gui.client.creation.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import briviro.gui.client.creation.CreationMainPanel;
import briviro.gui.client.creation.panels.CreationActionPanel;
import briviro.gui.client.creation.panels.CreationActionPanelFactory;

/**
 * This action is used to open a new CreationActionPanel instance
 *
 */
public class CreationNewScreenAction extends AbstractAction {

   private CreationMainPanel     _mainPanel ;

   // the id of the new panel to be created
   private String                _newScreenId ;

   // the optionnal parameters, if needed
   private Object[]              _params ;


   /**
    * Private; build through getAction. The name becomes the action's label, and the id selects
    * which panel the factory builds.
    */
   private CreationNewScreenAction( CreationMainPanel mainPanel,
                                   String name,
                                   String id,
                                   Object[] params ) {
      super( name ) ;
      _mainPanel = mainPanel ;
      _newScreenId = id ;
      _params = params ;
   }

   /**
    * Create a NewScreenAction with no parameter
    * @param mainPanel
    *    The instance of CreationMainPanel
    * @param name
    *    The action's name
    * @param id
    *    The Id of the new panel to be created and shown
    * @return
    */
   public final static CreationNewScreenAction getAction( CreationMainPanel mainPanel,
                                                         String name,
                                                         String id ) {
      // An empty array rather than null, so this overload always hands the factory an array.
      return new CreationNewScreenAction( mainPanel, name, id, new Object[0] ) ;
   }

   /**
    * Create a NewScreenAction with some parameters
    * @param mainPanel
    *    The instance of CreationMainPanel
    * @param name
    *    The action's name
    * @param id
    *    The Id of the new panel to be created and shown
    * @param params
    *    The action's parameters
    * @return
    */
   public final static CreationNewScreenAction getAction( CreationMainPanel mainPanel,
                                                         String name,
                                                         String id,
                                                         Object[] params ) {
      return new CreationNewScreenAction( mainPanel, name, id, params ) ;
   }

   /**
    * A fresh panel is built on every firing. The panel shown when the action fires, not when it
    * was made, is passed along as the one preceding the new panel.
    */
   public void actionPerformed( ActionEvent e ) {
      // create the panel instance
      CreationActionPanel pane = CreationActionPanelFactory.buildActionPanel( _mainPanel,
                                                                             _newScreenId,
                                                                             _mainPanel.getCurrentPanel(),
                                                                             _params ) ;
      // display this panel
      _mainPanel.setCurrentPanel( pane ) ;
   }

}
