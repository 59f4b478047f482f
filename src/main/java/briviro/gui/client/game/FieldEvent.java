/*
 * Carries one of four integer codes for the visualization panel buttons (stop, play/pause, PDF,
 * exit) to field event listeners.
 */
package briviro.gui.client.game;

public class FieldEvent {

    private int _type;

    public static final int STOP_BUTTON_PRESSED = 1;
    public static final int PLAYPAUSE_BUTTON_PRESSED = 2;
    public static final int PDF_BUTTON_PRESSED = 3;
    public static final int EXIT_BUTTON_PRESSED = 4;

    public FieldEvent(int type) {
        _type = type;    
    }

    public int getType() {
        return _type;
    }


}
