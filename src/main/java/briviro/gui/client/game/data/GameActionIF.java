/*
 * Defines the client-side view of one game action: integer type codes, a getComment method
 * returning display lines, and getters for the actor, squares, outcome, participants and points.
 */
package briviro.gui.client.game.data;

import briviro.gui.client.game.VisualizationIF;

public interface GameActionIF {

  /**
   * GameAction uses codes 0 to 14 as indexes into its class table, so these values must stay in
   * step with the order of its CLASSNAMES.
   */
  int MOVE_TYPE = 0;
  int BLOCKEDMOVE_TYPE = 1;
  int DONTKNOWMOVE_TYPE = 2;
  int STANDUP_TYPE = 3;
  int WAIT_TYPE = 4;
  int DONTKNOWBALL_TYPE = 5;
  int PASS_TYPE = 6;
  int SHOOT_TYPE = 7;
  int KEEPBALL_TYPE = 8;
  int TAKEBALL_TYPE = 9;
  int ATTACK_TYPE = 10;
  int GRENADE_TYPE = 11;
  int NOGRENADE_TYPE = 12;
  int BONUS_TYPE = 13;
  int HOOLIGANS_TYPE = 14;


  String[] getComment(VisualizationIF visualizator);

  int getType();
  boolean isActorHome();
  int getActorJersey();
  int getDestination();
  int getEndSquare();
  boolean isSuccess();
  int getInterceptorJersey();
  boolean isInterceptorHome();
  int getReceiverJersey();
  boolean isReceiverHome();
  int getVictimJersey();
  boolean isVictimHome();
  boolean isActorDown();
  boolean isVictimDown();
  boolean isDropsBall();
  boolean isActorKilled();
  boolean isVictimKilled();
  int getPoints();
  boolean[] getGrenadeVictimsTeams();
  int[] getGrenadeVictimsJerseys();
}
