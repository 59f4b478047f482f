/*
 * Sets and reads a player's training by player code.
 */
package briviro.gui.client.team.orders;

public interface TrainingOrdersIF
{
    void setPlayerTraining(int player,String training);
    String getPlayerTraining(int player);
}
