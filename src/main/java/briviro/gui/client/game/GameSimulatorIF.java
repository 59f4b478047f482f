/*
 * Setup contract for a simulator: attach the visualization, then supply game data and team logos.
 */
package briviro.gui.client.game;

import java.awt.Image;

import briviro.gui.client.game.data.GameDataIF;

public interface GameSimulatorIF {

    public void setVisualizator(VisualizationIF panel);

    public void setGameData(GameDataIF game, Image logoTeam1, Image logoTeam2);

}
