package briviro.gui.client.game;

/**
 * Interfejs obsługi zmiany kwarty i fazy.
 */
public interface TimeChangeListener {

    /**
     * Called with the quarter and phase chosen in the visualization.
     */
    public void timeChanged(int quarter, int phase);

}
