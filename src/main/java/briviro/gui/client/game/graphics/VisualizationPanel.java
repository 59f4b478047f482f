package briviro.gui.client.game.graphics;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;

import javax.swing.JPanel;

import briviro.gui.client.game.FieldEventListener;
import briviro.gui.client.game.SimulatorSpeed;
import briviro.gui.client.game.TimeChangeListener;
import briviro.gui.client.game.VisualizationIF;
import briviro.gui.client.game.data.GameData;
import briviro.gui.client.game.data.QuarterRosterInfo;
import briviro.gui.client.game.data.TeamInfo;

public class VisualizationPanel extends JPanel implements VisualizationIF {
  private GameData _game;

  private HeaderPanel _headerPanel;
  private TeamPanel _teamPanel1;
  private TeamPanel _teamPanel2;
  private FieldPanel _fieldPanel;
  private FieldBackgroundPanel _fieldbgPanel;
  private FooterPanel _footerPanel;

  private int _quarter;
  private int _turn;

  private TeamInfo _homeTeam;
  private TeamInfo _awayTeam;

  public VisualizationPanel() {
    init();
  }

  /**
   * Initialise GUI des Spielfelds.
   */
  private void init() {
    GridBagLayout gridbag = new GridBagLayout();
    // This one constraints object is reused for every child, so each block sets all the fields it
    // depends on again.
    GridBagConstraints c = new GridBagConstraints();

    setLayout(gridbag);
    c.fill = GridBagConstraints.BOTH;

    _headerPanel = new HeaderPanel();
    // The header spans the whole first row and takes spare width but no spare height.
    c.weightx = 1.0d;
    c.weighty = 0.0d;
    c.gridx = 0;
    c.gridy = 0;
    c.gridwidth = GridBagConstraints.REMAINDER;
    gridbag.setConstraints(_headerPanel, c);
    add(_headerPanel);

    _teamPanel1 = new TeamPanel();
    // The team panels get weight 0 and keep their preferred width. Spare width goes to the field
    // between them.
    c.weightx = 0.0d;
    c.weighty = 0.0d;
    c.gridx = 0;
    c.gridy = 1;
    c.gridwidth = 1;
    gridbag.setConstraints(_teamPanel1, c);
    add(_teamPanel1);

    _fieldPanel = new FieldPanel();
    // The background starts without an image until setField supplies one, and it wraps the field
    // panel.
    _fieldbgPanel = new FieldBackgroundPanel(null, _fieldPanel);
    c.weightx = 1.0d;
    c.weighty = 0.0d;
    c.gridx = 1;
    c.gridy = 1;
    c.gridwidth = 1;
    gridbag.setConstraints(_fieldbgPanel, c);
    add(_fieldbgPanel);

    _teamPanel2 = new TeamPanel();
    c.weightx = 0.0d;
    c.weighty = 0.0d;
    c.gridx = 2;
    c.gridy = 1;
    c.gridwidth = 1;
    gridbag.setConstraints(_teamPanel2, c);
    add(_teamPanel2);

    _footerPanel = new FooterPanel();
    c.weightx = 1.0d;
    // The footer is the only child with vertical weight, so it absorbs all extra height.
    c.weighty = 1.0d;
    c.gridx = 0;
    c.gridy = 2;
    c.gridwidth = GridBagConstraints.REMAINDER;
    gridbag.setConstraints(_footerPanel, c);
    add(_footerPanel);
  }

  // ---------------------------------------------------------------------
  // VisualizationIF implementation
  // ---------------------------------------------------------------------

  public void displayPlayButton() {
    _footerPanel.displayPlayButton();
  }

  public void displayPauseButton() {
    _footerPanel.displayPauseButton();
  }

  /**
   * Definiere das Stadion und die Zuschauermenge
   * 
   * @param name Stadionname
   * @param audience Anzahl Zuschauer
   */
  public void setStadium(String name, int audience) {
    _headerPanel.setStadium(name, audience);
  }

  /**
   * Definiere Team
   * 
   * @param home Team ist das Heimteam
   * @param team TeamInfo
   */
  public void setTeam(boolean home, TeamInfo team) {
    if (home)
      _homeTeam = team;
    else
      _awayTeam = team;

    // The teams may arrive in either order, and nothing is drawn until both are known.
    if (_homeTeam != null && _awayTeam != null)
      refreshTeams();
  }

  /**
   * Spieler-Rahmen aufblitzen lassen
   * 
   * @param jersey Jerseynummer des Spielers
   * @param home ist Heimspieler?
   * @param isHitter ist positiver Rahmen
   * @param on Aus / An
   */
  private void flash(int jersey, boolean home, boolean isHitter, boolean on) {
    // Both team panels receive every flash. After a quarter swap the given team may be drawn in
    // either one.
    _teamPanel1.flash(jersey, home, isHitter, on);
    _teamPanel2.flash(jersey, home, isHitter, on);
  }

  /**
   * Frische die FieldInfo für das Spielfeld auf (falls nötig) und baue die GUI neu auf,
   * weil sich die Rollen geändert haben könnten.
   */
  private void refreshTeams() {
    // setGameData must have been called first, or _game is null here. The returned TeamInfo
    // objects replace the stored ones, so later calls work on the refreshed instances.
    _homeTeam = _game.refreshTeamInfo(_homeTeam, _quarter, _turn);
    _awayTeam = _game.refreshTeamInfo(_awayTeam, _quarter, _turn);

    // Quarters 2 and 4 draw the away team in the left panel and header slot and the home team on
    // the right. The third setTeams argument is true only when home is on the left.
    if (_quarter == 2 || _quarter == 4) {
      // swap teams
      _headerPanel.setTeams(_awayTeam, _homeTeam, false);
      _teamPanel1.setTeam(_awayTeam, false, _quarter);
      _teamPanel2.setTeam(_homeTeam, true, _quarter);
    } else {
      _headerPanel.setTeams(_homeTeam, _awayTeam, true);
      _teamPanel1.setTeam(_homeTeam, true, _quarter);
      _teamPanel2.setTeam(_awayTeam, false, _quarter);
    }

    // The field and the buttons are only updated once both teams report ready. Until then the team
    // panels change but the field keeps its previous FieldInfo.
    if (_homeTeam.isReady() && _awayTeam.isReady()) {
      _fieldPanel.setFieldInfo(_game.buildFieldInfo(_homeTeam, _awayTeam, _quarter, _turn));

      _footerPanel.enableButtons();
      _headerPanel.enableButtons();
    }
  }

  public void setGameData(GameData game) {
    _game = game;
  }

  /**
   * sets the given image as the field background
   */
  public void setField(java.awt.Image field) {
    _fieldbgPanel.setFieldBackground(field);
  }

  /**
   * stellt aktuelle Viertel- und Phasenzahl dar
   */
  public void setTime(int quarter, int phase) {
    // This refresh has no null check like the one in setTeam, so both teams are expected to be set
    // before the first setTime.
    _quarter = quarter;
    _turn = phase;
    _headerPanel.setTime(quarter, phase);
    refreshTeams();
  }

  /**
   * fügt zur aktuellen Score-Anzeige die gegebene Anzahl Punkte hinzu
   */
  public void addPoints(boolean team, int points) {
    // Points are mirrored to match the side swap: only quarters 1 and 3 keep the given team, and
    // every other quarter value, including 0 before setTime, flips it.
    if (_quarter == 1 || _quarter == 3) {
      _headerPanel.addPoints(team, points);
    } else {
      _headerPanel.addPoints(!team, points);
    }
  }

  /**
   * setzt Score Anzeige
   */
  public void setScore(int homeScore, int awayScore) {
    // Same rule as addPoints: outside quarters 1 and 3 the two scores are passed in swapped order.
    if (_quarter == 1 || _quarter == 3) {
      _headerPanel.setScore(homeScore, awayScore);
    } else {
      _headerPanel.setScore(awayScore, homeScore);
    }
  }

  /**
   * Setzt die Anzahl Ball-(vor)träger / Blocker / Wurfspieler / ...
   * 
   * @param home Heimteam
   * @param roster QuarterRosterInfo
   */
  public void setQuarterRoster(boolean home, QuarterRosterInfo roster) {
    // The team for the given side must already be set, or this dereferences null.
    if (home)
      _homeTeam.setQuarterRoster(roster);
    else
      _awayTeam.setQuarterRoster(roster);

    refreshTeams();
  }

  /**
   * add listener object to field action buttons
   */
  public void addFieldEventListener(FieldEventListener el) {
    _footerPanel.addFieldEventListener(el);
  }

  /**
   * remove listener object from field action buttons
   */
  public void removeFieldEventListener(FieldEventListener el) {
    _footerPanel.removeFieldEventListener(el);
  }

  /**
   * add listener object to time buttons
   */
  public void addTimeChangeListener(TimeChangeListener el) {
    _headerPanel.addTimeChangeListener(el);
  }

  /**
   * remove listener object from time buttons
   */
  public void removeTimeChangeListener(TimeChangeListener el) {
    _headerPanel.removeTimeChangeListener(el);
  }

  /**
   * get player name for jersey
   */
  public String getPlayerName(boolean home, int jersey) {
    // The jersey must belong to a player of that team.
    if (home)
      return _homeTeam.getPlayer(jersey).getName();
    else
      return _awayTeam.getPlayer(jersey).getName();
  }

  /**
   * clear the comment panel
   */
  public void clearComments() {
    _footerPanel.clearComments();
  }

  /**
   * adds comment lines to the comment area
   */
  public void addComment(String[] comment) {
    // Each array element is added as its own comment line, in array order.
    for (int i = 0; i < comment.length; i++) {
      _footerPanel.addComment(comment[i]);
    }
  }

  public void addComment(String comment) {
    _footerPanel.addComment(comment);
  }

  /**
   * darstellen, wie sich Spieler bewegt
   * 
   * @param home für Heimteam: true, für Gästeteam: false
   * @param jersey Trikotnummer
   * @param destination Zielfeld
   */
  public void makePlayerMove(boolean home, int jersey, int destination) {
    // No pause here, so the frame is lit only while the field panel performs the move.
    flash(jersey, home, true, true);
    _fieldPanel.makePlayerMove(home, jersey, destination);
    flash(jersey, home, true, false);
  }

  /**
   * darstellen, wie sich Spieler hinstellt, hinkniet
   * 
   * @param home für Heimteam: true, für Gästeteam: false
   * @param jersey Trikotnummer
   * @param standing aufrecht stehen(true) oder hinknien(false)
   */
  public void makePlayerStanding(boolean home, int jersey, boolean standing) {
    flash(jersey, home, true, true);
    _fieldPanel.makePlayerStanding(home, jersey, standing);
    try {
      // The frame stays lit during this pause. Thread.sleep takes milliseconds, so a speed of 5
      // holds it for 500 ms, while the shorter actions using *10 hold it for 50 ms.
      Thread.sleep(SimulatorSpeed.getSpeed() * 100);
    } catch (java.lang.InterruptedException ex) {
    }
    flash(jersey, home, true, false);
  }

  /**
   * darstellen, wie sich Spieler von einem Block befreit
   * 
   * @param home für Heimteam: true, für Gästeteam: false
   * @param jersey Trikotnummer
   */
  public void makePlayerBlocked(boolean home, int jersey) {
    flash(jersey, home, true, true);
    _fieldPanel.makePlayerBlocked(home, jersey);
    try {
      Thread.sleep(SimulatorSpeed.getSpeed() * 10);
    } catch (java.lang.InterruptedException ex) {
    }
    flash(jersey, home, true, false);
  }

  /**
   * darstellen, wie Spieler auf Mitspieler in Vorteil wartet
   * 
   * @param home für Heimteam: true, für Gästeteam: false
   * @param jersey Trikotnummer
   */
  public void makePlayerWait(boolean home, int jersey) {
    flash(jersey, home, true, true);
    _fieldPanel.makePlayerWait(home, jersey);
    try {
      Thread.sleep(SimulatorSpeed.getSpeed() * 10);
    } catch (java.lang.InterruptedException ex) {
    }
    flash(jersey, home, true, false);
  }

  /**
   * darstellen, wie Spieler ungezielt Richtung Gegnerfeld rennt
   * 
   * @param home für Heimteam: true, für Gästeteam: false
   * @param jersey Trikotnummer
   */
  public void makePlayerDontKnow(boolean home, int jersey) {
    flash(jersey, home, true, true);
    _fieldPanel.makePlayerDontKnow(home, jersey);
    try {
      Thread.sleep(SimulatorSpeed.getSpeed() * 10);
    } catch (java.lang.InterruptedException ex) {
    }
    flash(jersey, home, true, false);
  }

  /**
   * darstellen, wie Spieler Ball aufnimmt
   * 
   * @param home für Heimteam: true, für Gästeteam: false
   * @param jersey Trikotnummer
   */
  public void makePlayerTakeBall(boolean home, int jersey) {
    flash(jersey, home, true, true);
    _fieldPanel.makePlayerTakeBall(home, jersey);
    try {
      Thread.sleep(SimulatorSpeed.getSpeed() * 100);
    } catch (java.lang.InterruptedException ex) {
    }
    flash(jersey, home, true, false);
  }

  /**
   * darsteilen, wie Spieler Ball zu Mitspieler passt
   * 
   * @param homeFrom kommt von Heimteam: true, andernfalls false
   * @param jerseyFrom Trikotnummer des Werfers
   * @param homeTo kommt von Heimteam: true, andernfalls false
   * @param jerseyTo Trikotnummer des Fängers
   */
  public void makePass(boolean homeFrom, int jerseyFrom, boolean homeTo, int jerseyTo) {
    flash(jerseyFrom, homeFrom, true, true);
    _fieldPanel.makePass(homeFrom, jerseyFrom, homeTo, jerseyTo);
    try {
      Thread.sleep(SimulatorSpeed.getSpeed() * 10);
    } catch (java.lang.InterruptedException ex) {
    }
    flash(jerseyFrom, homeFrom, true, false);
  }

  /**
   * darsteilen, wie Spieler ziellos Ball wegpasst
   * 
   * @param homeFrom kommt von Heimteam: true, andernfalls false
   * @param jerseyFrom Trikotnummer des Werfers
   * @param destination Zielfeld
   */
  public void makePass(boolean homeFrom, int jerseyFrom, int destination) {
    flash(jerseyFrom, homeFrom, true, true);
    _fieldPanel.makePass(homeFrom, jerseyFrom, destination);
    try {
      Thread.sleep(SimulatorSpeed.getSpeed() * 10);
    } catch (java.lang.InterruptedException ex) {
    }
    flash(jerseyFrom, homeFrom, true, false);
  }

  /**
   * darsteilen, wie Schlagmann Ball abschlägt
   * 
   * @param home kommt von Heimteam: true, andernfalls false
   * @param jersey Trikotnummer des Spielers
   */
  public void makePlayerShoot(boolean home, int jersey) {
    flash(jersey, home, true, true);
    _fieldPanel.makePlayerShoot(home, jersey);
    try {
      Thread.sleep(SimulatorSpeed.getSpeed() * 10);
    } catch (java.lang.InterruptedException ex) {
    }
    flash(jersey, home, true, false);
  }

  /**
   * darstellen, wie Spieler Spieler angreift
   * 
   * @param homeActor kommt von Heimteam: true, andernfalls false
   * @param jerseyActor Trikotnummer des Angreifers
   * @param homeVictim kommt von Heimteam: true, andernfalls false
   * @param jerseyVictim Trikotnummer des Verteidigers
   * @param actorDown fällt der Angreifer?
   * @param victimDown fällt der Verteidiger?
   * @param dropsBall lässt der Verteidiger den Ball fallen?
   */
  public void makePlayerAttack(boolean homeActor, int jerseyActor, boolean homeVictim,
      int jerseyVictim, boolean actorDown, boolean victimDown, boolean dropsBall) {
    flash(jerseyActor, homeActor, true, true);
    // The victim gets the negative frame (isHitter false) while the attacker gets the positive
    // one.
    flash(jerseyVictim, homeVictim, false, true);
    _fieldPanel.makePlayerAttack(homeActor, jerseyActor, homeVictim, jerseyVictim, actorDown,
        victimDown, dropsBall);
    try {
      Thread.sleep(SimulatorSpeed.getSpeed() * 100);
    } catch (java.lang.InterruptedException ex) {
    }
    flash(jerseyActor, homeActor, true, false);
    flash(jerseyVictim, homeVictim, false, false);
  }

  /**
   * darstellen, wie Spieler Granate wirft
   * 
   * @param homeActor kommt von Heimteam: true, andernfalls false
   * @param jerseyActor Trikotnummer des Angreifers
   * @param destination Landefeld der Granate
   * @param victimsTeams Teamzugehörigkeit der Verteidiger
   * @param victimsJerseys Trikotnummer der Verteidiger
   */
  public void makePlayerLaunchGrenade(boolean homeActor, int jerseyActor, int destination,
      boolean[] victimsTeams, int[] victimsJerseys) {
    flash(jerseyActor, homeActor, true, true);

    // victimsJerseys is read with the same index, so it must be at least as long as victimsTeams.
    // Only opponents of the thrower get the negative frame, and entries with the thrower's jersey
    // are skipped too.
    for (int i = 0; i < victimsTeams.length; i++) {
      if ((victimsJerseys[i] != jerseyActor) && (victimsTeams[i] != homeActor)) {
        flash(victimsJerseys[i], victimsTeams[i], false, true);
      }
    }
    _fieldPanel.makePlayerLaunchGrenade(homeActor, jerseyActor, destination, victimsTeams,
        victimsJerseys);
    try {
      Thread.sleep(SimulatorSpeed.getSpeed() * 100);
    } catch (java.lang.InterruptedException ex) {
    }
    flash(jerseyActor, homeActor, true, false);

    // The same filter as above, so every frame switched on is switched off again.
    for (int i = 0; i < victimsTeams.length; i++) {
      if ((victimsJerseys[i] != jerseyActor) && (victimsTeams[i] != homeActor)) {
        flash(victimsJerseys[i], victimsTeams[i], false, false);
      }
    }
  }

  /**
   * Only the actor's frame flashes, for the long pause. Nothing is sent to the field panel.
   */
  public void makePlayerBonus(boolean homeActor, int jerseyActor) {
    flash(jerseyActor, homeActor, true, true);
    try {
      Thread.sleep(SimulatorSpeed.getSpeed() * 100);
    } catch (java.lang.InterruptedException ex) {
    }
    flash(jerseyActor, homeActor, true, false);
  }
}
