/*
 * Wraps one XmlActionIF action for the game client. The constructor copies the actor and the
 * comment id, then classifies the action object into one of the type codes declared in
 * GameActionIF. The instanceof-based getters read squares, jerseys, outcomes and points from
 * whichever action interface applies, and getComment builds the lines of text shown for the
 * action. Classification needs the static ACTIONS table, which the first construction fills by
 * reflection from CLASSNAMES and all later instances share. Getters that do not apply to the
 * wrapped action answer 0, false or null, and jersey 0 also means "no such player" in the pass and
 * shoot outcome checks.
 */
package briviro.gui.client.game.data;

import briviro.gui.client.game.VisualizationIF;
import briviro.gui.client.game.VisualizationTools;
import briviro.xml.game.XmlActionIF;
import briviro.xml.game.XmlAttackIF;
import briviro.xml.game.XmlBlockedMoveIF;
import briviro.xml.game.XmlBonusIF;
import briviro.xml.game.XmlDontKnowBallIF;
import briviro.xml.game.XmlDontKnowMoveIF;
import briviro.xml.game.XmlHooligansIF;
import briviro.xml.game.XmlKeepBallIF;
import briviro.xml.game.XmlLaunchGrenadeIF;
import briviro.xml.game.XmlMoveIF;
import briviro.xml.game.XmlNoGrenadeIF;
import briviro.xml.game.XmlPassIF;
import briviro.xml.game.XmlShootIF;
import briviro.xml.game.XmlStandUpIF;
import briviro.xml.game.XmlTakeBallIF;
import briviro.xml.game.XmlWaitIF;

public class GameAction implements GameActionIF {


  /**
   * _type holds the GameActionIF code found in the constructor; only getComment reads it, while
   * the other getters test _action directly with instanceof.
   */
  private int _type;
  /**
   * _commentId is passed unchanged to every VisualizationTools.getComment call.
   */
  private int _commentId;
  private boolean _actorHome;
  private int _actorJersey;
  /**
   * _action is the object from XmlActionIF.getAction(); its runtime interfaces decide both _type
   * and which getters give non-default answers.
   */
  private Object _action;

  public GameAction(XmlActionIF action) {
    // ACTIONS is built once and shared by all instances, so the reflection lookup runs only on the
    // first construction.
    if (ACTIONS == null) loadActions();
    _commentId = action.getCommentId();
    _actorHome = action.isActorHome();
    _actorJersey = action.getActorJersey();
    _action = action.getAction();

    // the type is the index of the first action interface the action implements
    boolean find = false;
    int i = 0;
    // Because the indexes equal the GameActionIF codes, an XmlPassIF object fails to match at
    // indexes 0 to 5 and stops at 6, which is PASS_TYPE.
    while(!find) {
      if (ACTIONS[i].isInstance(_action)) {
        find = true;
        _type = i;
      }
      i++;
    }
  }

  public int getType() { return _type; }
  public boolean isActorHome() { return _actorHome; }
  public int getActorJersey() { return _actorJersey; }

  /**
   * Gives the target square of a move or a grenade throw; every other action gives 0.
   */
  public int getDestination() {
    if (_action instanceof XmlMoveIF) return ((XmlMoveIF)_action).getTo();
    if (_action instanceof XmlLaunchGrenadeIF) return ((XmlLaunchGrenadeIF)_action).getTo();
    return 0;
  }

  /**
   * Gives the square where a pass or shot ended, which the pass and shoot comments use to describe
   * a miss; other actions give 0.
   */
  public int getEndSquare() {
    if (_action instanceof XmlPassIF) return ((XmlPassIF)_action).getEnd();
    if (_action instanceof XmlShootIF) return ((XmlShootIF)_action).getEnd();
    return 0;
  }

  /**
   * Only shots and attacks report success; a pass answers false here even when it reaches its
   * target, because pass outcomes come from the receiver and interceptor jerseys instead.
   */
  public boolean isSuccess() {
    if (_action instanceof XmlShootIF) return ((XmlShootIF)_action).isSuccess();
    if (_action instanceof XmlAttackIF) return ((XmlAttackIF)_action).isSuccess();
    return false;
  }

  /**
   * A jersey of 0 means nobody intercepted; getPassComment and getShootComment rely on that value
   * to choose the interception branch.
   */
  public int getInterceptorJersey() {
    if (_action instanceof XmlPassIF) return ((XmlPassIF)_action).getInterceptorJersey();
    if (_action instanceof XmlShootIF) return ((XmlShootIF)_action).getInterceptorJersey();
    return 0;
  }

  public boolean isInterceptorHome() {
    if (_action instanceof XmlPassIF) return ((XmlPassIF)_action).isInterceptorHome();
    if (_action instanceof XmlShootIF) return ((XmlShootIF)_action).isInterceptorHome();
    return false;
  }

  /**
   * The receiver is whoever actually caught a pass, which can differ from the intended target; the
   * result is 0 when nobody caught it or the action is not a pass.
   */
  public int getReceiverJersey() {
    if (_action instanceof XmlPassIF) return ((XmlPassIF)_action).getReceiverJersey();
    return 0;
  }

  public boolean isReceiverHome() {
    if (_action instanceof XmlPassIF) return ((XmlPassIF)_action).isReceiverHome();
    return false;
  }

  public int getVictimJersey() {
    if (_action instanceof XmlAttackIF) return ((XmlAttackIF)_action).getVictimJersey();
    return 0;
  }

  public boolean isVictimHome() {
    if (_action instanceof XmlAttackIF) return ((XmlAttackIF)_action).isVictimHome();
    return false;
  }

  /**
   * Compares the position string to "down"; equals is called on the literal, so a null position
   * gives false.
   */
  public boolean isActorDown() {
    if (_action instanceof XmlAttackIF) {
      String position = ((XmlAttackIF)_action).getActorPosition();
      return "down".equals(position);
    }
    else return false;
  }

  public boolean isVictimDown() {
    if (_action instanceof XmlAttackIF) {
      String position = ((XmlAttackIF)_action).getVictimPosition();
      return "down".equals(position);
    }
    else return false;
  }

  /**
   * Only "wounded" and "dead" count as killed here; "serious" and "almostDead", which
   * getAttackComment also reports, give false.
   */
  public boolean isActorKilled() {
    if (_action instanceof XmlAttackIF) {
      String status = ((XmlAttackIF)_action).getActorStatus();
      if (status.equals("wounded") || status.equals("dead")) return true;
      else return false;
    }
    else return false;
  }

  public boolean isVictimKilled() {
    if (_action instanceof XmlAttackIF) {
      String status = ((XmlAttackIF)_action).getVictimStatus();
      if (status.equals("wounded") || status.equals("dead")) return true;
      else return false;
    }
    else return false;
  }


  public boolean isDropsBall() {
    if (_action instanceof XmlAttackIF) return ((XmlAttackIF)_action).isDropsBall();
    else return false;
  }

  /**
   * Points are the kill points of an attack, the points of a shot or those of a bonus; all other
   * actions score 0.
   */
  public int getPoints() {
    if (_action instanceof XmlAttackIF) return ((XmlAttackIF)_action).getKillPoints();
    if (_action instanceof XmlShootIF) return ((XmlShootIF)_action).getPoints();
    if (_action instanceof XmlBonusIF) return ((XmlBonusIF)_action).getPoints();
    return 0;
  }

  /**
   * Returns one flag per grenade victim, in getXmlVictim order, matching index for index the array
   * from getGrenadeVictimsJerseys. A throw with no victims gives an empty array, and a non-grenade
   * action gives null.
   */
  public boolean[] getGrenadeVictimsTeams() {
    if (_action instanceof XmlLaunchGrenadeIF) {
      XmlLaunchGrenadeIF aux = (XmlLaunchGrenadeIF)_action;
      boolean[] res = new boolean[aux.getNumberOfVictims()];
      for(int i=0; i<res.length; i++) {
        res[i] = aux.getXmlVictim(i).isHomeTeam();
      }
      return res;
    }
    else return null;
  }

  /**
   * Jersey counterpart of getGrenadeVictimsTeams: entry i here and entry i there identify the same
   * victim.
   */
  public int[] getGrenadeVictimsJerseys() {
    if (_action instanceof XmlLaunchGrenadeIF) {
      XmlLaunchGrenadeIF aux = (XmlLaunchGrenadeIF)_action;
      int[] res = new int[aux.getNumberOfVictims()];
      for(int i=0; i<res.length; i++) {
        res[i] = aux.getXmlVictim(i).getJersey();
      }
      return res;
    }
    else return null;
  }



  /**
   * Resolves each name in CLASSNAMES to its class in briviro.xml.game. ACTIONS is assigned only
   * after every name resolves. On ClassNotFoundException the trace is printed and ACTIONS stays
   * null, so the next construction tries again.
   */
  private static void loadActions() {
    Class[] classes = new Class[CLASSNAMES.length];
    try {
      for(int i=0; i<CLASSNAMES.length; i++) {
        classes[i] = Class.forName("briviro.xml.game."+CLASSNAMES[i]);
      }
      ACTIONS = classes;
    }
    catch(ClassNotFoundException e) {
      e.printStackTrace();
    }
  }
  /**
   * Shared across instances and null until loadActions succeeds.
   */
  private static Class[] ACTIONS;
  /**
   * The order is the type mapping: position i must hold the interface whose code in GameActionIF
   * is i, for example XmlBonusIF at 13 for BONUS_TYPE and XmlHooligansIF at 14, so reordering
   * either list changes every classification.
   */
  private static String[] CLASSNAMES = new String[] {"XmlMoveIF","XmlBlockedMoveIF","XmlDontKnowMoveIF","XmlStandUpIF","XmlWaitIF","XmlDontKnowBallIF","XmlPassIF","XmlShootIF","XmlKeepBallIF","XmlTakeBallIF","XmlAttackIF","XmlLaunchGrenadeIF","XmlNoGrenadeIF","XmlBonusIF","XmlHooligansIF"};

  /**
   * Returns the lines of commentary for this action, a single element except for attacks that hurt
   * someone. Each branch casts _action to the interface its type code was assigned for, so the
   * cast matches what the constructor found.
   */
  public String[] getComment(VisualizationIF visualizator) {
    if (_type == MOVE_TYPE) return getMoveComment((XmlMoveIF)_action,visualizator);
    if (_type == BLOCKEDMOVE_TYPE) return getBlockedMoveComment((XmlBlockedMoveIF)_action,visualizator);
    if (_type == DONTKNOWMOVE_TYPE) return getDontKnowMoveComment((XmlDontKnowMoveIF)_action,visualizator);
    if (_type == STANDUP_TYPE) return getStandUpComment((XmlStandUpIF)_action,visualizator);
    if (_type == WAIT_TYPE) return getWaitComment((XmlWaitIF)_action,visualizator);
    if (_type == DONTKNOWBALL_TYPE) return getDontKnowBallComment((XmlDontKnowBallIF)_action,visualizator);
    if (_type == PASS_TYPE) return getPassComment((XmlPassIF)_action,visualizator);
    if (_type == SHOOT_TYPE) return getShootComment((XmlShootIF)_action,visualizator);
    if (_type == KEEPBALL_TYPE) return getKeepBallComment((XmlKeepBallIF)_action,visualizator);
    if (_type == TAKEBALL_TYPE) return getTakeBallComment((XmlTakeBallIF)_action,visualizator);
    if (_type == ATTACK_TYPE) return getAttackComment((XmlAttackIF)_action,visualizator);
    if (_type == GRENADE_TYPE) return getGrenadeComment((XmlLaunchGrenadeIF)_action,visualizator);
    if (_type == NOGRENADE_TYPE) return getNoGrenadeComment((XmlNoGrenadeIF)_action,visualizator);
    if (_type == HOOLIGANS_TYPE) return getHooligansComment((XmlHooligansIF)_action,visualizator);
    if (_type == BONUS_TYPE) return getBonusComment((XmlBonusIF)_action,visualizator);
    // When no code matches, the class name and numeric type are returned as a single line.
    String[] res = new String[1];
    res[0] = _action.getClass().getName()+" "+_type;
    return res;
  }

  /**
   * Chooses the message key by the destination string; the null test comes first because the later
   * equals calls are made on the destination itself. Only the "player" case adds a third
   * parameter, the target player's name, between the mover and the square.
   */
  private String[] getMoveComment(XmlMoveIF action, VisualizationIF visualizator) {
    if (action.getDestination() == null) {
      String[] params = new String[]{
        visualizator.getPlayerName(_actorHome,_actorJersey),
        String.valueOf(action.getTo())
        };
      String[] res = new String[1];
      res[0] = VisualizationTools.getComment("MoveToCase",_commentId,params);
      return res;
    }
    if (action.getDestination().equals("ball")) {
      String[] params = new String[]{
        visualizator.getPlayerName(_actorHome,_actorJersey),
        String.valueOf(action.getTo())
        };
      String[] res = new String[1];
      res[0] = VisualizationTools.getComment("MoveToBall",_commentId,params);
      return res;
    }
    if (action.getDestination().equals("ballOwner")) {
      String[] params = new String[]{
        visualizator.getPlayerName(_actorHome,_actorJersey),
        String.valueOf(action.getTo())
        };
      String[] res = new String[1];
      res[0] = VisualizationTools.getComment("MoveToBallOwner",_commentId,params);
      return res;
    }
    if (action.getDestination().equals("player")) {
      String[] params = new String[]{
        visualizator.getPlayerName(_actorHome,_actorJersey),
        visualizator.getPlayerName(action.isDestinationHome(),action.getDestinationJersey()),
        String.valueOf(action.getTo())
        };
      String[] res = new String[1];
      res[0] = VisualizationTools.getComment("MoveToPlayer",_commentId,params);
      return res;
    }
    // An unrecognised destination string yields the class name and type instead of a message.
    String[] res = new String[1];
    res[0] = _action.getClass().getName()+" "+_type;
    return res;
  }

  private String[] getBlockedMoveComment(XmlBlockedMoveIF action, VisualizationIF visualizator) {
    String[] params = new String[]{
      visualizator.getPlayerName(_actorHome,_actorJersey)
      };
    String[] res = new String[1];
    res[0] = VisualizationTools.getComment("BlockedMove",_commentId,params);
    return res;
  }

  private String[] getDontKnowMoveComment(XmlDontKnowMoveIF action, VisualizationIF visualizator) {
    String[] params = new String[]{
      visualizator.getPlayerName(_actorHome,_actorJersey)
      };
    String[] res = new String[1];
    res[0] = VisualizationTools.getComment("DontKnowMove",_commentId,params);
    return res;
  }

  private String[] getStandUpComment(XmlStandUpIF action, VisualizationIF visualizator) {
    String[] params = new String[]{
      visualizator.getPlayerName(_actorHome,_actorJersey)
      };
    String[] res = new String[1];
    res[0] = VisualizationTools.getComment("StandUp",_commentId,params);
    return res;
  }

  private String[] getWaitComment(XmlWaitIF action, VisualizationIF visualizator) {
    String[] params = new String[]{
      visualizator.getPlayerName(_actorHome,_actorJersey)
      };
    String[] res = new String[1];
    res[0] = VisualizationTools.getComment("Wait",_commentId,params);
    return res;
  }

  private String[] getDontKnowBallComment(XmlDontKnowBallIF action, VisualizationIF visualizator) {
    String[] params = new String[]{
      visualizator.getPlayerName(_actorHome,_actorJersey)
      };
    String[] res = new String[1];
    res[0] = VisualizationTools.getComment("DontKnowBall",_commentId,params);
    return res;
  }

  /**
   * A pass is described by branching on getType(). For a pass to a player, the checks run
   * interceptor, then receiver, then failure. A pass to a square checks the receiver before the
   * interceptor, so the order decides which one is reported when both jerseys are set.
   */
  private String[] getPassComment(XmlPassIF action, VisualizationIF visualizator) {
    if (action.getType().equals("player")) {
      if (action.getInterceptorJersey() != 0) { // intercepted
        String[] params = new String[]{
          visualizator.getPlayerName(_actorHome,_actorJersey),
          visualizator.getPlayerName(action.isToHome(),action.getToJersey()),
          visualizator.getPlayerName(action.isInterceptorHome(),action.getInterceptorJersey())
          };
        String[] res = new String[1];
        res[0] = VisualizationTools.getComment("PassPlayerIntercepted",_commentId,params);
        return res;
      }
      else if (action.getReceiverJersey() != 0) { // success or catched
        // Success needs both the team flag and the jersey to match, because the same jersey number
        // can exist on both teams; for example, a pass aimed at home 7 but caught by away 7 goes
        // to PassPlayerReceived.
        if ((action.isToHome() == action.isReceiverHome()) && (action.getToJersey() == action.getReceiverJersey())) {
          // success
          String[] params = new String[]{
            visualizator.getPlayerName(_actorHome,_actorJersey),
            visualizator.getPlayerName(action.isToHome(),action.getToJersey())
            };
          String[] res = new String[1];
          res[0] = VisualizationTools.getComment("PassPlayerSuccess",_commentId,params);
          return res;
        }
        else {
          // catched
          String[] params = new String[]{
            visualizator.getPlayerName(_actorHome,_actorJersey),
            visualizator.getPlayerName(action.isToHome(),action.getToJersey()),
            visualizator.getPlayerName(action.isReceiverHome(),action.getReceiverJersey())
            };
          String[] res = new String[1];
          res[0] = VisualizationTools.getComment("PassPlayerReceived",_commentId,params);
          return res;
        }
      }
      else {  // failure
        // The pass was neither intercepted nor caught, so the end square tells where the ball
        // landed.
        String[] params = new String[]{
          visualizator.getPlayerName(_actorHome,_actorJersey),
          visualizator.getPlayerName(action.isToHome(),action.getToJersey()),
          action.getEnd()+""
          };
        String[] res = new String[1];
        res[0] = VisualizationTools.getComment("PassPlayerFailure",_commentId,params);
        return res;
      }
    }
    if (action.getType().equals("square")) {
      // Callers still get one element, an empty string, rather than an empty array.
      if (action.getTo() == 0) {  // no target square: empty comment
        String[] res = new String[1];
        res[0] = "";
        return res;
      }
      else if (action.getReceiverJersey() != 0) { // catched outside the player
        String[] params = new String[]{
          visualizator.getPlayerName(_actorHome,_actorJersey),
          action.getTo()+"",
          visualizator.getPlayerName(action.isReceiverHome(),action.getReceiverJersey())
          };
        String[] res = new String[1];
        res[0] = VisualizationTools.getComment("PassSquareCatched",_commentId,params);
        return res;
      }
      else if (action.getInterceptorJersey() != 0) { // intercepted
        String[] params = new String[]{
          visualizator.getPlayerName(_actorHome,_actorJersey),
          action.getTo()+"",
          visualizator.getPlayerName(action.isInterceptorHome(),action.getInterceptorJersey())
          };
        String[] res = new String[1];
        res[0] = VisualizationTools.getComment("PassSquareIntercepted",_commentId,params);
        return res;
      }
      else if (action.getTo() == action.getEnd()) { // success
        String[] params = new String[]{
          visualizator.getPlayerName(_actorHome,_actorJersey),
          action.getTo()+""
          };
        String[] res = new String[1];
        res[0] = VisualizationTools.getComment("PassSquareSuccess",_commentId,params);
        return res;
      }
      else { // failure
        String[] params = new String[]{
          visualizator.getPlayerName(_actorHome,_actorJersey),
          action.getTo()+"",
          action.getEnd()+""
          };
        String[] res = new String[1];
        res[0] = VisualizationTools.getComment("PassSquareFailure",_commentId,params);
        return res;
      }
    }
    // Pass types other than "player" and "square" fall through to the class name and type.
    String[] res = new String[1];
    res[0] = action.getClass().getName()+" "+_type;
    return res;
  }

  /**
   * Success is checked first, then interception, then a known end square; Smash messages are
   * chosen only when the kind equals "smash", and any other kind uses the Shoot messages.
   */
  private String[] getShootComment(XmlShootIF action, VisualizationIF visualizator) {
    if (action.isSuccess()) {
      // success shoot or smash
      String[] params = new String[]{
        visualizator.getPlayerName(_actorHome,_actorJersey),
        String.valueOf(action.getPoints())
        };
      String[] res = new String[1];
      if ("smash".equals(action.getKind())) {
        res[0] = VisualizationTools.getComment("SmashSuccess",_commentId,params);
      }
      else {
        res[0] = VisualizationTools.getComment("ShootSuccess",_commentId,params);
      }
      return res;
    }
    else if (action.getInterceptorJersey() != 0) {
      // intercepted shoot
      String[] params = new String[]{
        visualizator.getPlayerName(_actorHome,_actorJersey),
        visualizator.getPlayerName(action.isInterceptorHome(),action.getInterceptorJersey())
        };
      String[] res = new String[1];
      res[0] = VisualizationTools.getComment("ShootIntercepted",_commentId,params);
      return res;
    }
    else if (action.getEnd() != 0) {
      // failure shoot or smash
      String[] params = new String[]{
        visualizator.getPlayerName(_actorHome,_actorJersey),
        String.valueOf(action.getEnd())
        };
      String[] res = new String[1];
      if ("smash".equals(action.getKind())) {
        res[0] = VisualizationTools.getComment("SmashFailure",_commentId,params);
      }
      else {
        res[0] = VisualizationTools.getComment("ShootFailure",_commentId,params);
      }
      return res;
    }
    // A failed, unintercepted shot with end square 0 has no message and returns the class name and
    // type.
    String[] res = new String[1];
    res[0] = action.getClass().getName()+" "+_type;
    return res;
  }

  private String[] getKeepBallComment(XmlKeepBallIF action, VisualizationIF visualizator) {
    String[] params = new String[]{
      visualizator.getPlayerName(_actorHome,_actorJersey)
      };
    String[] res = new String[1];
    res[0] = VisualizationTools.getComment("KeepBall",_commentId,params);
    return res;
  }

  private String[] getTakeBallComment(XmlTakeBallIF action, VisualizationIF visualizator) {
    String[] params = new String[]{
      visualizator.getPlayerName(_actorHome,_actorJersey)
      };
    String[] res = new String[1];
    res[0] = VisualizationTools.getComment("TakeBall",_commentId,params);
    return res;
  }

  /**
   * Builds one line for the attack outcome, followed by one line for each combatant whose status
   * is not "ok", actor before victim. Message keys are the attack kind joined to Success,
   * BallSuccess or Failure.
   */
  private String[] getAttackComment(XmlAttackIF action, VisualizationIF visualizator) {
    // Sizing example: actor "ok" and victim "dead" gives length 2, so res[0] is the outcome and
    // res[1] the victim's IsDead line; if both are hurt, the length is 3.
    int length = 1;
    if (!action.getActorStatus().equals("ok")) length++;
    if (!action.getVictimStatus().equals("ok")) length++;
    String[] res = new String[length];
    int index = 0;
    if (action.isSuccess()) {

      if (!action.isDropsBall()) { // success
        String[] params = new String[]{
          visualizator.getPlayerName(_actorHome,_actorJersey),
          visualizator.getPlayerName(action.isVictimHome(),action.getVictimJersey())
          };
        res[index] = VisualizationTools.getComment(action.getKind()+"Success",_commentId,params);
      }
      else {  // victim drops the ball
        String[] params = new String[]{
          visualizator.getPlayerName(_actorHome,_actorJersey),
          visualizator.getPlayerName(action.isVictimHome(),action.getVictimJersey())
          };
        res[index] = VisualizationTools.getComment(action.getKind()+"BallSuccess",_commentId,params);
      }
    }
    else {  // failure
      String[] params = new String[]{
        visualizator.getPlayerName(_actorHome,_actorJersey),
        visualizator.getPlayerName(action.isVictimHome(),action.getVictimJersey())
        };
      res[index] = VisualizationTools.getComment(action.getKind()+"Failure",_commentId,params);
    }
    // index now points past the outcome line; each status block fills the next slot and advances
    // it, so the victim line lands after the actor line when both exist.
    index++;
    // Status strings map to the keys IsWounded, IsDead, IsSerious and IsAlmostDead, each given
    // only the actor's name.
    if (!action.getActorStatus().equals("ok")) {
      if (action.getActorStatus().equals("wounded")) {
        String[] params = new String[] {
          visualizator.getPlayerName(_actorHome,_actorJersey),
          };
        res[index] = VisualizationTools.getComment("IsWounded",_commentId,params);
      }
      else if (action.getActorStatus().equals("dead")) {
        String[] params = new String[] {
          visualizator.getPlayerName(_actorHome,_actorJersey),
          };
        res[index] = VisualizationTools.getComment("IsDead",_commentId,params);
      }
      else if (action.getActorStatus().equals("serious")) {
        String[] params = new String[] {
          visualizator.getPlayerName(_actorHome,_actorJersey),
          };
        res[index] = VisualizationTools.getComment("IsSerious",_commentId,params);
      }
      else if (action.getActorStatus().equals("almostDead")) {
        String[] params = new String[] {
          visualizator.getPlayerName(_actorHome,_actorJersey),
          };
        res[index] = VisualizationTools.getComment("IsAlmostDead",_commentId,params);
      }
      index++;
    }
    // Uses the same mapping as for the actor, with the victim's name as the only parameter.
    if (!action.getVictimStatus().equals("ok")) {
      if (action.getVictimStatus().equals("wounded")) {
        String[] params = new String[] {
          visualizator.getPlayerName(action.isVictimHome(),action.getVictimJersey()),
          };
        res[index] = VisualizationTools.getComment("IsWounded",_commentId,params);
      }
      else if (action.getVictimStatus().equals("dead")) {
        String[] params = new String[] {
          visualizator.getPlayerName(action.isVictimHome(),action.getVictimJersey()),
          };
        res[index] = VisualizationTools.getComment("IsDead",_commentId,params);
      }
      else if (action.getVictimStatus().equals("serious")) {
        String[] params = new String[] {
          visualizator.getPlayerName(action.isVictimHome(),action.getVictimJersey()),
          };
        res[index] = VisualizationTools.getComment("IsSerious",_commentId,params);
      }
      else if (action.getVictimStatus().equals("almostDead")) {
        String[] params = new String[] {
          visualizator.getPlayerName(action.isVictimHome(),action.getVictimJersey()),
          };
        res[index] = VisualizationTools.getComment("IsAlmostDead",_commentId,params);
      }
      index++;
    }
    return res;
  }

  /**
   * The key is "Grenade" followed by the launch kind; the parameters are thrower, target square
   * and victim count, so a throw at square 20 hitting 2 players passes "20" and "2".
   */
  private String[] getGrenadeComment(XmlLaunchGrenadeIF action, VisualizationIF visualizator) {
    String[] params = new String[] {
      visualizator.getPlayerName(_actorHome,_actorJersey),
      action.getTo()+"",
      action.getNumberOfVictims()+""
    };
    String[] res = new String[1];
    res[0] = VisualizationTools.getComment("Grenade"+action.getKind(),_commentId,params);
    return res;
  }

  /**
   * Reports the thrower and the aimed square only; no victims are involved.
   */
  private String[] getNoGrenadeComment(XmlNoGrenadeIF action, VisualizationIF visualizator) {
    String[] params = new String[] {
      visualizator.getPlayerName(_actorHome,_actorJersey),
      action.getTo()+""
    };
    String[] res = new String[1];
    res[0] = VisualizationTools.getComment("NoGrenade",_commentId,params);
    return res;
  }

  private String[] getHooligansComment(XmlHooligansIF action, VisualizationIF visualizator) {
    String[] params = new String[] {
      visualizator.getPlayerName(_actorHome,_actorJersey)
    };
    String[] res = new String[1];
    res[0] = VisualizationTools.getComment("Hooligans",_commentId,params);
    return res;
  }

  /**
   * The bonus message names only the actor; the points are available separately through getPoints.
   */
  private String[] getBonusComment(XmlBonusIF action, VisualizationIF visualizator) {
    String[] params = new String[] {
      visualizator.getPlayerName(_actorHome,_actorJersey)
    };
    String[] res = new String[1];
    res[0] = VisualizationTools.getComment("Bonus",_commentId,params);
    return res;
  }

}
