package briviro.gui.client.game.data;

import java.awt.Color;
import java.io.File;
import java.util.ArrayList;

import org.w3c.dom.Document;

import briviro.GameTools;
import briviro.gui.client.game.VisualizationTools;
import briviro.xml.XmlBase;
import briviro.xml.ZipXmlReport;
import briviro.xml.game.XmlActionIF;
import briviro.xml.game.XmlCompositionIF;
import briviro.xml.game.XmlGameBase;
import briviro.xml.game.XmlGameIF;
import briviro.xml.game.XmlGamePlayerIF;
import briviro.xml.game.XmlPenaltiesIF;
import briviro.xml.game.XmlPlayerPositionIF;
import briviro.xml.game.XmlQuarterIF;
import briviro.xml.game.XmlQuarterStatisticsIF;
import briviro.xml.game.XmlTurnIF;

/**
 * Data storage for the visualization of a game replay.
 * Basically used to request data from the change of quarters and game state.
 * It also gives details about a game such as results per quarter
 * and the list of penalty shots.
 */
public class GameData implements GameDataIF
{
    private XmlGameIF _game;
    private File      _file;

    /**
     * _game stays null until setReport succeeds, and every other accessor except getReportFile
     * needs it.
     */
    public GameData()
    {
    }

    /**
     * Sets the xml game report whose events will be visualized.
     * If the report already holds a game object, that one is used.
     * Otherwise this function will extract and create a XmlGame
     * from the xml document itself.
     * @param report report containing the results and data about the game
     * @return true if success, false if there was any problem
     * @see ZipXmlReport
     */
    public boolean setReport(ZipXmlReport report)
    {
        _file = report.getFile();
        _game = report.getGame();

        // Falls back to parsing the file itself. Any exception leaves _game null, so the call
        // returns false while _file is still replaced.
        if (_game == null)
        {
            Document doc;
            try
            {
                doc = XmlBase.getXmlDocument(report.getFile());
                _game = XmlGameBase.getXmlGame(doc.getDocumentElement());
            }
            catch (Exception e)
            {
                // unreadable report: reported below by returning false
            }
        }
        if (_game == null)
            return false;
        return true;
    }

    /**
     * Builds a TeamInfo object with the parameters from an xml composition.
     * @param compo xml description of a team composition
     * @param home indicates if team is home or away
     * @return TeamInfo
     */
    private static TeamInfo buildTeamInfo(XmlCompositionIF compo, boolean home)
    {
        Color colorBase;
        Color colorSubs;
        Color colorText;
        Color colorText2;

        // An exact "FFFFFF" is painted as "FFFFFE". The contrast test below still measures the
        // colour string as given.
        if (compo.getColor().equals("FFFFFF"))
            colorBase = GameTools.getColor("FFFFFE");
        else
            colorBase = GameTools.getColor(compo.getColor());
        // Closer to white than to black means black text, a darker secondary colour and a brighter
        // second text colour. A tie takes the other branch.
        if (GameTools.getColorsDistance(compo.getColor(), "FFFFFF") <
            GameTools.getColorsDistance(compo.getColor(), "000000"))
        {
            colorSubs = colorBase.darker();
            colorText = Color.black;
            colorText2 = colorBase.brighter();
        }
        else
        {
            colorSubs = colorBase.brighter();
            colorText = Color.white;
            colorText2 = colorBase.darker();
        }

        ArrayList players = new ArrayList();
        ArrayList controls = new ArrayList();

        for (int i = 0; i < compo.getNumberOfGamePlayers(); i++)
        {
            XmlGamePlayerIF xmlplayer = compo.getXmlGamePlayer(i);
            // Only "normal" players enter the roster. "life" and "transplant" add a control
            // message, and any other status is dropped.
            if (xmlplayer.getControlStatus().equals("normal"))
            {
                String[] transplants = new String[xmlplayer.getNumberOfPlayerTransplants()];
                for (int j = 0; j < transplants.length; j++)
                    transplants[j] = xmlplayer.getXmlPlayerTransplant(j).getName();

                players.add(new PlayerInfo(xmlplayer.getJersey(), xmlplayer.getJerseyNumber(), xmlplayer.getName(),
                                           home, transplants, colorBase, colorSubs, colorText));
            }
            else
            {
                if (xmlplayer.getControlStatus().equals("life"))
                {
                    String[] params = { xmlplayer.getName() };
                    controls.add(VisualizationTools.getComment("ControlLife", 0, params));
                }
                else
                    if (xmlplayer.getControlStatus().equals("transplant"))
                    {
                        String[] params = { xmlplayer.getName() };
                        controls.add(VisualizationTools.getComment("ControlTransplant", 0, params));
                    }
            }
        }
        PlayerInfo[] roster = new PlayerInfo[players.size()];
        for (int i = 0; i < players.size(); i++)
            roster[i] = (PlayerInfo)players.get(i);

        String[] messages = new String[controls.size()];
        for (int i = 0; i < controls.size(); i++)
            messages[i] = (String)controls.get(i);

        TeamInfo tinfo = new TeamInfo(compo.getName(), colorBase, colorSubs, colorText, colorText2, roster, messages);

        return tinfo;
    }

    /**
     * Updates life and shape for each player in the team.
     * This function modifies and returns the same parameter received,
     * as this is not a TeamInfo builder but a TeamInfo updater
     * @param team TeamInfo to be updated
     * @param askQuarter quarter number. If zero value is passed quarter 1 will be selected.
     * @param askTurn turn number. If zero value is passed turn 1 will be selected.
     * @return the given TeamInfo with updated states
     */
    public TeamInfo refreshTeamInfo(TeamInfo team, int askQuarter, int askTurn)
    {
        int quarter = askQuarter;
        if (quarter == 0)
            quarter = 1;
        int turn = askTurn;
        if (turn == 0)
            turn = 1;

        XmlQuarterIF xquarter = null;
        int size = _game.getNumberOfQuarters();
        // If no quarter carries the number, the last one listed is used. The turn loop below
        // behaves the same way.
        for (int i = 0; i < size; i++)
        {
            xquarter = _game.getXmlQuarter(i);
            if (xquarter.getNumber() == quarter)
                break;
        }
        XmlTurnIF xturn = null;
        size = xquarter.getNumberOfTurns();
        for (int i = 0; i < size; i++)
        {
            xturn = xquarter.getXmlTurn(i);
            if (xturn.getNumber() == turn)
                break;
        }

        XmlPlayerPositionIF pos = null;
        PlayerInfo player = null;
        size = xturn.getNumberOfPlayerPositions();
        for (int i = 0; i < size; i++)
        {
            pos = xturn.getXmlPlayerPosition(i);
            player = team.getPlayer(pos.getJersey());
            // Positions of jerseys missing from this roster, or belonging to the other side, leave
            // no trace.
            if (player == null)
                continue;
            if (pos.isHome() != player.isHome())
                continue;
            player.setShapeStatus(pos.getShapePercent());
            player.setLifeStatus(pos.getLifePercent());
        }
        return team;
    }

    /**
     * Builds and returns a FieldInfo structure, a representation for the field
     * and the state of any turn of any quarter of the game
     * @param homeTeam List of home players
     * @param awayTeam List of away players
     * @param quarter Number of the involved quarter from 1 to 4
     * @param turn Number of the involved turn within the quarter
     */
    public FieldInfo buildFieldInfo(TeamInfo homeTeam, TeamInfo awayTeam, int quarter, int turn)
    {
        FieldInfo finfo = new FieldInfo(homeTeam, awayTeam);

        XmlQuarterIF xquarter = null;
        for (int i = 0; i < _game.getNumberOfQuarters(); i++)
        {
            xquarter = _game.getXmlQuarter(i);
            if (xquarter.getNumber() == quarter)
                break;
        }

        XmlTurnIF xturn = null;
        for (int i = 0; i < xquarter.getNumberOfTurns(); i++)
        {
            xturn = xquarter.getXmlTurn(i);
            if (xturn.getNumber() == turn)
                break;
        }

        int ball = xturn.getBall();
        finfo.setBall(ball);
        int size = xturn.getNumberOfPlayerPositions();
        for (int i = 0; i < size; i++)
        {
            // A position that raises NullPointerException is skipped, so the remaining players are
            // still set.
            try
            {
                XmlPlayerPositionIF pos = xturn.getXmlPlayerPosition(i);
                finfo.getPlayer(pos.isHome(), pos.getJersey()).setStanding(!pos.isOnTheGround());
            }
            catch (NullPointerException e)
            {}
        }
        return finfo;
    }

    /**
     * Reads and returns the composition of attacking or defending team at a given xml turn.
     * @param game game to search through
     * @param home indicates if home or away is requested
     * @param startTurn first turn of the involved quarter
     * @param turn xml turn of action to be analyzed
     * @param attacking indicates if selected team is attacking or defending
     * @return a new QuarterRosterInfo object
     */
    private static QuarterRosterInfo buildQuarterRosterInfo(XmlGameIF game, boolean home,
                                                            XmlTurnIF startTurn, XmlTurnIF turn, boolean attacking)
    {
        // Five slots hold the field players of the requested side and slots 5 to 7 hold up to
        // three substitutes. The turn must list at most five positions for that side, or the
        // writes below go out of bounds.
        int[] jerseys = new int[8];
        int[] initiatives = new int[5];
        int[] positions = new int[5];
        int[] startpositions = new int[5];
        int jerseyball = 0;

        int index = 0;
        for (int i = 0; i < turn.getNumberOfPlayerPositions(); i++)
        {
            XmlPlayerPositionIF pos = turn.getXmlPlayerPosition(i);
            if (pos.isHome() == home)
            {
                jerseys[index] = pos.getJersey();
                initiatives[index] = pos.getInitiative();
                positions[index] = pos.getPosition();
                // A player absent from the start turn keeps starting position 0, which sorts first
                // when attacking and last when defending.
                for (int j = 0; j < startTurn.getNumberOfPlayerPositions(); j++)
                {
                    XmlPlayerPositionIF startpos = startTurn.getXmlPlayerPosition(j);
                    if (startpos.isHome() == pos.isHome() && startpos.getJersey() == pos.getJersey())
                        startpositions[index] = startpos.getPosition();
                }
                if (pos.isBall())
                    jerseyball = pos.getJersey();
                index++;
            }
        }

        index = 5;
        // order the five field players by their starting position
        for (int i = 0; i < 4; i++)
            for (int j = i + 1; j < 5; j++)
            {
                if ((attacking && startpositions[i] > startpositions[j]) ||
                    (!attacking && startpositions[i] < startpositions[j]))
                {
                    int aux = jerseys[i];
                    jerseys[i] = jerseys[j];
                    jerseys[j] = aux;
                    aux = initiatives[i];
                    initiatives[i] = initiatives[j];
                    initiatives[j] = aux;
                    aux = positions[i];
                    positions[i] = positions[j];
                    positions[j] = aux;
                    aux = startpositions[i];
                    startpositions[i] = startpositions[j];
                    startpositions[j] = aux;
                }
            }

        int sindex = 5;

        // fill the remaining slots with the substitutes
        XmlCompositionIF compo = game.getXmlComposition(0);
        if (home != compo.isHome())
            compo = game.getXmlComposition(1);
        for (int i = 0; i < compo.getNumberOfGamePlayers(); i++)
        {
            XmlGamePlayerIF xplayer = compo.getXmlGamePlayer(i);
            // Only "normal" players outside the five field slots become substitutes, filling slots
            // 5 to 7 in composition order. Extra ones are dropped and unfilled slots stay 0.
            if (xplayer.getControlStatus().equals("normal"))
            {
                boolean found = false;
                for (int j = 0; !found && j < 5; j++)
                    if (jerseys[j] == xplayer.getJersey())
                        found = true;
                if (!found && sindex < 8)
                {
                    jerseys[sindex] = xplayer.getJersey();
                    sindex++;
                }
            }
        }
        // Starting positions are passed nowhere. They only fix the order above.
        return new QuarterRosterInfo(attacking, jerseys, initiatives, positions, jerseyball);
    }

    public File getReportFile()
    {
        return _file;
    }

    public String getStadium()
    {
        return _game.getStadium();
    }

    public int getAudience()
    {
        return _game.getAudience();
    }

    public int getInterest()
    {
        return _game.getInterest();
    }

    public TeamInfo getTeamInfo(boolean home)
    {
        XmlCompositionIF compo = null;
        for (int i = 0; i < _game.getNumberOfCompositions(); i++)
        {
            compo = _game.getXmlComposition(i);
            if (compo.isHome() == home)
                break;
        }
        return buildTeamInfo(compo, home);
    }

    public int getLastTurnNumber(int quarter)
    {
        XmlQuarterIF xquarter = null;
        for (int i = 0; i < _game.getNumberOfQuarters(); i++)
        {
            xquarter = _game.getXmlQuarter(i);
            if (xquarter.getNumber() == quarter)
                break;
        }
        // The turn count is taken as the last turn number, which holds only if turns are numbered
        // from 1 without gaps.
        return xquarter.getNumberOfTurns();
    }

    public QuarterRosterInfo getQuarterRosterInfo(boolean home, int quarter, int phase)
    {
        XmlQuarterIF xquarter = null;
        for (int i = 0; i < _game.getNumberOfQuarters(); i++)
        {
            xquarter = _game.getXmlQuarter(i);
            if (xquarter.getNumber() == quarter)
                break;
        }
        XmlTurnIF xturn = null;
        XmlTurnIF xstartturn = null;
        // The turn numbered 1 becomes the start turn only if it is met before the loop breaks.
        // xturn is cleared on every miss, so an unknown phase falls back to the start turn below.
        for (int i = 0; i < xquarter.getNumberOfTurns(); i++)
        {
            xturn = xquarter.getXmlTurn(i);
            if (xturn.getNumber() == 1)
                xstartturn = xturn;
            if (xturn.getNumber() == phase)
                break;
            xturn = null;
        }
        if (xturn == null)
            xturn = xstartturn;

        boolean attacking;

        // Sides swap each quarter: in quarters 1 and 3 the home team attacks, and in 2 and 4 it
        // defends. For example, quarter 2 with home=true gives attacking=false.
        if (quarter == 2 || quarter == 4)
            attacking = !home;
        else
            attacking = home;

        return buildQuarterRosterInfo(_game, home, xstartturn, xturn, attacking);
    }

    public ArrayList getActionsAfter(int quarter, int turn)
    {
        ArrayList turnlist = new ArrayList();
        XmlQuarterIF xquarter = null;
        for (int i = 0; i < _game.getNumberOfQuarters(); i++)
        {
            xquarter = _game.getXmlQuarter(i);
            if (xquarter.getNumber() == quarter)
                break;
        }
        // Inclusive range, giving (turn count - turn + 1) lists. For example, turn 3 of 10 yields
        // 8 lists.
        for (int t = turn; t <= xquarter.getNumberOfTurns(); t++)
        {
            ArrayList actionlist = new ArrayList();
            XmlTurnIF xturn = null;
            for (int i = 0; i < xquarter.getNumberOfTurns(); i++)
            {
                xturn = xquarter.getXmlTurn(i);
                if (xturn.getNumber() == t)
                    break;
            }
            XmlActionIF xaction = null;
            for (int a = 0; a < xturn.getNumberOfActions(); a++)
            {
                xaction = xturn.getXmlAction(a);
                actionlist.add(new GameAction(xaction));
            }
            turnlist.add(actionlist);
        }
        return turnlist;
    }

    public int[] getScoreAt(int quarter, int turn)
    {
        int[] score = new int[2];

        XmlQuarterIF xquarter = null;
        for (int i = 0; i < _game.getNumberOfQuarters(); i++)
        {
            xquarter = _game.getXmlQuarter(i);
            if (xquarter.getNumber() == quarter)
                break;
        }

        XmlTurnIF xaturn = null;
        // No break: if turn numbers repeat, the last match wins, and an unknown turn leaves {0,
        // 0}.
        for (int i = 0; i < xquarter.getNumberOfTurns(); i++)
        {
            xaturn = xquarter.getXmlTurn(i);
            if (xaturn.getNumber() == turn)
            {
                score[0] = xaturn.getHomeScore();
                score[1] = xaturn.getAwayScore();
            }
        }
        return score;
    }

    public int[] getScoreAfterQuarter(int quarter)
    {
        int[] score = new int[2];

        XmlQuarterIF xquarter = null;
        for (int i = 0; i < _game.getNumberOfQuarters(); i++)
        {
            xquarter = _game.getXmlQuarter(i);
            if (xquarter.getNumber() == quarter)
                break;
        }

        // Exactly two statistics entries are read, and each goes to its side by its own home flag.
        // Index 0 of the result is home, index 1 away.
        XmlQuarterStatisticsIF statistics = xquarter.getXmlQuarterStatistics(0);
        if (statistics.isHomeTeam())
            score[0] = statistics.getPoints();
        else
            score[1] = statistics.getPoints();
        statistics = xquarter.getXmlQuarterStatistics(1);
        if (statistics.isHomeTeam())
            score[0] = statistics.getPoints();
        else
            score[1] = statistics.getPoints();

        return score;
    }

    public PenaltiesIF getPenalties(int quarter)
    {
        if (quarter != 4)
            return null;
        XmlPenaltiesIF xpenalties = _game.getXmlPenalties();
        if (xpenalties == null)
            return null;

        // A side with no composition keeps the empty name.
        String homename = "";
        String awayname = "";
        for (int i = 0; i < _game.getNumberOfCompositions(); i++)
        {
            XmlCompositionIF xcomp = _game.getXmlComposition(i);
            if (xcomp.isHome())
                homename = xcomp.getName();
            else
                awayname = xcomp.getName();
        }

        return new Penalties(homename, awayname, xpenalties);
    }
}
