/*
 * Plays back a list of turns on a VisualizationIF, one action per tick, and then any penalty
 * shots. init must be called before start; it stores the quarter, the starting turn and the list
 * of turns, each turn being a list of GameActionIF items. run consumes that list by removing each
 * action once it is shown. The owning simulator pauses the loop through setPaused and stops it
 * through interrupt, which also sets the _stopped flag checked after every action. When run ends,
 * normally or by interruption, the play button is shown again.
 */
package briviro.gui.client.game;

import java.util.ArrayList;

import briviro.gui.ClientConfiguration;
import briviro.gui.client.UbClient;
import briviro.gui.client.game.data.GameActionIF;
import briviro.gui.client.game.data.PenaltiesIF;

public class SimulatorThread extends Thread {

    private VisualizationIF _visualizator;
    
    private int _quarter;
    private int _turn;    
    private ArrayList _turns;
    private PenaltiesIF _penalties;
    
    private boolean _paused;
    
    public SimulatorThread(VisualizationIF visualizator) {
        _visualizator = visualizator;
    }
    
    public void init(int quarter, int turn, ArrayList actions, PenaltiesIF penalties) {
        _quarter = quarter;
        _turns = actions;
        _penalties = penalties;
        setTurn(turn);
    }
    
    /**
     * Each turn change is pushed straight to the display's time indicator.
     */
    private void setTurn(int turn) {
        _turn = turn;
        _visualizator.setTime(_quarter, turn);        
    }
    
    public void setPaused(boolean paused) {
        _paused = paused;
    }
    
    /**
     * Set by interrupt: the animations sleep too and swallow the interrupt, so executeAction
     * checks this instead.
     */
    private volatile boolean _stopped;
    
    public void interrupt() {
        _stopped = true;
        super.interrupt();
    }
    
    
    public void run() {
        try {
            // nextTurn marks that the next action opens a turn; start keeps the first opened turn
            // at the turn given to init instead of incrementing it.
            boolean nextTurn = true;
            boolean start = true;
            while (_turns.size() > 0) {
                // While paused nothing is consumed, but the loop keeps sleeping, so unpausing
                // resumes within one tick.
                if (!_paused) {
                    if (nextTurn) {
                        if (!start) {
                            setTurn(_turn + 1);
                            // An empty comment separates the previous turn's comments from the new
                            // phase header.
                            _visualizator.addComment("");
                        } else {
                            start = false;
                        }
                        if (_turns.size() > 0) {
                            _visualizator.addComment(UbClient.LOCALES.getString("visualization.Phase") + " " + _turn);
                        }
                    }
                    ArrayList actions = (ArrayList)_turns.get(0);
                    GameActionIF act = (GameActionIF)actions.get(0);
                    // The configuration decides whether an action's comment appears after or
                    // before its animation.
                    if (ClientConfiguration.getCommentsAfter()) {
                        executeAction(act);
                        _visualizator.addComment(act.getComment(_visualizator));
                    } else {
                        _visualizator.addComment(act.getComment(_visualizator));
                        executeAction(act);
                    }
                    actions.remove(0);
                    // Once a turn's last action is shown, the turn is dropped and the next one is
                    // announced on the following tick; e.g. turns [[a,b],[c]] show a and b, then
                    // advance the turn number for c.
                    if (actions.size() == 0) {
                        _turns.remove(0);
                        nextTurn = _turns.size() > 0;
                    } else {
                    	nextTurn = false;
                    }
                }
                // Each tick waits 200 ms times the current speed factor, read anew every time, so
                // speed changes take effect mid-playback.
                Thread.sleep(200 * SimulatorSpeed.getSpeed());
            }
            // Penalty shots are shown one per tick, honouring pause, and the shootout winner gets
            // one point.
            if (_penalties != null) {
                _visualizator.addComment("");
                _visualizator.addComment(UbClient.LOCALES.getString("visualization.Penalties"));
                for (int number = 0; number < _penalties.getNumberOfShots(); ) {
                    if (!_paused) {
                        _visualizator.addComment(_penalties.getPenaltyComment(_visualizator, number));
                        number++;
                    }
                    Thread.sleep(200 * SimulatorSpeed.getSpeed());
                }
                _visualizator.addComment(_penalties.getFinalComment());
                _visualizator.addPoints(_penalties.isHomeWinner(), 1);
            }
        } catch (InterruptedException e) { }
        _visualizator.displayPlayButton();
    }
    
    
    /**
     * Maps an action's type code to one animation call, adding scoring where the action carries
     * points; codes without a case draw nothing. It throws InterruptedException after the call if
     * interrupt was requested meanwhile, so a stop takes effect after the current animation.
     */
    private void executeAction(GameActionIF action) throws InterruptedException {
        switch (action.getType()) {
            case 0 : // Move 
                _visualizator.makePlayerMove(action.isActorHome(), action.getActorJersey(), action.getDestination());
                break;
            case 1 : // Enter Blocking Zone
                _visualizator.makePlayerBlocked(action.isActorHome(), action.getActorJersey());
                break;
            case 2 : // Dont' Know
                _visualizator.makePlayerDontKnow(action.isActorHome(), action.getActorJersey());
                break;
            case 3 : // Get Up
                _visualizator.makePlayerStanding(action.isActorHome(), action.getActorJersey(), true);
                break;
            case 4 : // Get Up Lost
                _visualizator.makePlayerWait(action.isActorHome(), action.getActorJersey());
                break;
            case 5 : // Get Up Fail                 
                _visualizator.makePlayerDontKnow(action.isActorHome(), action.getActorJersey());
                break;
            case 6 : // Manual pass
                // A jersey of 0 means no such player: the pass goes to the receiver if there is
                // one, else to the interceptor, else to the end square.
                if (action.getReceiverJersey() != 0) {
                    _visualizator.makePass(action.isActorHome(), action.getActorJersey(), action.isReceiverHome(), action.getReceiverJersey());
                } else if (action.getInterceptorJersey() != 0) {
                    _visualizator.makePass(action.isActorHome(), action.getActorJersey(), action.isInterceptorHome(), action.getInterceptorJersey());
                } else {
                    _visualizator.makePass(action.isActorHome(), action.getActorJersey(), action.getEndSquare());
                }
                break;
            case 7 : // Shot
                // A missed shot is drawn as a pass to the interceptor or to the end square.
                if (action.isSuccess()) {                                        
                    _visualizator.makePlayerShoot(action.isActorHome(), action.getActorJersey());
                    _visualizator.addPoints(action.isActorHome(), action.getPoints());
                } else {
                    if (action.getInterceptorJersey() != 0) {
                        _visualizator.makePass(action.isActorHome(), action.getActorJersey(), action.isInterceptorHome(), action.getInterceptorJersey());
                    } else {
                        _visualizator.makePass(action.isActorHome(), action.getActorJersey(), action.getEndSquare());
                    }
                }
                break;
            case 8 : // Stand wait
                _visualizator.makePlayerWait(action.isActorHome(), action.getActorJersey());
                break;
            case 9 : // Take Ball
                _visualizator.makePlayerTakeBall(action.isActorHome(), action.getActorJersey());
                break;
            case 10 : // Attack
                _visualizator.makePlayerAttack(action.isActorHome(), action.getActorJersey(), 
                        action.isVictimHome(), action.getVictimJersey(), action.isActorDown(), action.isVictimDown(), action.isDropsBall());
                // Points go to the side opposite each killed player, so if both players die, each
                // team scores.
                if (action.getPoints() != 0) {
                    if (action.isActorKilled()) {
                        _visualizator.addPoints(action.isVictimHome(), action.getPoints());
                    }
                    if (action.isVictimKilled()) {
                        _visualizator.addPoints(action.isActorHome(), action.getPoints());
                    }
                }
                break;
            case 11 : // LaunchGrenade
                _visualizator.makePlayerLaunchGrenade(action.isActorHome(), action.getActorJersey(),
                    action.getDestination(), action.getGrenadeVictimsTeams(), action.getGrenadeVictimsJerseys());
                break;
            case 13 : // Bonus
                _visualizator.makePlayerBonus(action.isActorHome(), action.getActorJersey());
                _visualizator.addPoints(action.isActorHome(), action.getPoints());
                break;
        }
        if (_stopped) throw new InterruptedException();
    }
    
}
