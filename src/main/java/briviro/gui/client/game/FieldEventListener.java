/*
 * Callback that GameMainPanel and GameSimulator implement to react to button FieldEvents.
 */
package briviro.gui.client.game;

public interface FieldEventListener {

    public void eventPerformed(FieldEvent evt);

}
