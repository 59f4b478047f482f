/*
 * Holds a shared playback delay factor from 1 to 10, lower being faster: the thread sleeps 200 ms
 * times this factor, so a configured speed of 10 gives 200 ms steps.
 */
package briviro.gui.client.game;

import briviro.gui.ClientConfiguration;

public class SimulatorSpeed {

    private static final int MIN_SPEED = 1;
    private static final int MAX_SPEED = 10;
    private static int speed = 11 - ClientConfiguration.getVisualizatorSpeed();
    
    public static int getSpeed() {
        return speed; 
    }
    
    public static int speedUp() {
        speed = (speed == MIN_SPEED)? MIN_SPEED : speed - 1;
        return speed;
    }

    public static int speedDown() {
        speed = (speed == MAX_SPEED)? MAX_SPEED : speed + 1;
        return speed;
    }
}
