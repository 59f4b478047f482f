/*
 * Replays a recorded match on a VisualizationIF: it answers the panel's play/pause, stop and PDF
 * buttons and its quarter/phase changes, keeps the current quarter and turn, and runs the action
 * playback on a SimulatorThread. setVisualizator has to be called before setGameData, since
 * setGameData immediately fills the display. Pausing is passed to the running thread through
 * setPaused, and stopping interrupts it. A new thread is created for every start, beginning at the
 * current quarter and turn.
 */
package briviro.gui.client.game;

import java.awt.Image;
import java.io.File;

import briviro.gui.client.game.data.GameDataIF;
import briviro.gui.client.game.print.PDFReportPrinter;

public class GameSimulator implements GameSimulatorIF, FieldEventListener, TimeChangeListener {

    private VisualizationIF _visualizator;
    private GameDataIF _game;
    
    private Image _logoTeam1;
    private Image _logoTeam2;
    
    private int _quarter;
    private int _turn;

    
    private SimulatorThread _thread;
    
    public void setVisualizator(VisualizationIF visualizator) {
        _visualizator = visualizator;
        _visualizator.addFieldEventListener(this);
        _visualizator.addTimeChangeListener(this);
    }
    


    /**
     * Resets the position to quarter 1, turn 1 and redraws the stadium, teams, score and rosters
     * for the new data.
     */
    public void setGameData(GameDataIF game, Image logoTeam1, Image logoTeam2) {
        _game = game;
        _turn = 1;
        _quarter = 1;
        _logoTeam1 = logoTeam1;
        _logoTeam2 = logoTeam2;
        initVisualizator();
    }
    
    
    private void initVisualizator() {
        _visualizator.setStadium(_game.getStadium(), _game.getAudience());
        _visualizator.setTeam(true, _game.getTeamInfo(true));
        _visualizator.setTeam(false, _game.getTeamInfo(false));
        _visualizator.setTime(_quarter, _turn);
        refreshVisualizator();
        _visualizator.addComment(_game.getTeamInfo(true).getControlMessages());
        _visualizator.addComment(_game.getTeamInfo(false).getControlMessages());
    }


    public void eventPerformed(FieldEvent evt) {
        if (evt.getType() == FieldEvent.PLAYPAUSE_BUTTON_PRESSED) {
            // A live thread is toggled between paused and running; otherwise playback starts
            // afresh from the current position.
            if (_thread != null && _thread.isAlive()) {
                if (!_paused) {
                    pause();
                } else {
                    unpause();
                }
            } else {
                start();
            }
        } else if (evt.getType() == FieldEvent.STOP_BUTTON_PRESSED) {
            // Stop keeps the quarter but rewinds to turn 1.
            stop();
            _turn = 1;
            refreshVisualizator();
        } else if (evt.getType() == FieldEvent.PDF_BUTTON_PRESSED) {
            File reportFile = _game.getReportFile();
            String filename = reportFile.getName();
            // zamiana rozszerzenia pliku raportu na "pdf"
            File file = new File(reportFile.getParentFile(), filename.substring(0, filename.length() - 3) + "pdf");
            try {
                PDFReportPrinter.getInstance().print(_game, _visualizator, file, _logoTeam1, _logoTeam2);        
            } catch (Exception e) {
                // A failed print removes the possibly partial PDF file.
                file.delete();
            }
        }
    }

    
    public void timeChanged(int quarter, int phase) {
        _quarter = quarter;
        // The requested phase is clamped to the quarter's last turn, e.g. phase 15 with a last
        // turn of 12 gives turn 12, and any running playback is stopped.
        int max = _game.getLastTurnNumber(quarter);
        if (phase <= max) {
            _turn = phase;
        } else {
            _turn = max;
        }
        stop();
        refreshVisualizator();        
    }


    private boolean _paused = false;
    
    private void pause() {
        if (_thread != null && _thread.isAlive() && !_paused) {
            _paused = true;
            _thread.setPaused(_paused);
            _visualizator.displayPlayButton();
        }
    }
   
    private void unpause() {
        if (_thread != null && _thread.isAlive() && _paused) {
            _paused = false;
            _thread.setPaused(_paused);
            _visualizator.displayPauseButton();
        }
    }
    
    private void start() {
        _paused = false;
        _thread = new SimulatorThread(_visualizator);
        // Redraws the current position and clears comments before the thread starts adding its
        // own.
        refreshVisualizator();
        _thread.init(_quarter, _turn, _game.getActionsAfter(_quarter, _turn), _game.getPenalties(_quarter));
        _thread.start();
        _visualizator.displayPauseButton();
    }
    
    private void stop() {
        if (_thread != null && _thread.isAlive()) {
            _thread.interrupt();
            _visualizator.displayPlayButton();
            _visualizator.clearComments();
        }
    }
    
    private void refreshVisualizator() {
        _visualizator.setTime(_quarter, _turn);
        int[] score = _game.getScoreAt(_quarter, _turn);
        // score[0] is shown as the first team's points and score[1] as the second team's.
        _visualizator.setScore(score[0], score[1]);
        _visualizator.setQuarterRoster(true, _game.getQuarterRosterInfo(true, _quarter, _turn));
        _visualizator.setQuarterRoster(false, _game.getQuarterRosterInfo(false, _quarter, _turn));
        _visualizator.clearComments();
    }
    


}
