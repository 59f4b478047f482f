/*
 * Tests the game viewer: choosing a report in the file selector, the line-up and final score
 * screens, and the replay panel whose footer buttons play, pause, stop, change speed, export a PDF
 * and exit, while score panel arrows move between quarters and phases. The sample report is zipped
 * and parsed once into static fields that all tests reuse. Each test first records the simulator
 * speed and the show-numbers setting, and leave waits for playback to end, leaves the replay and
 * puts both back. Helpers find buttons by tooltip inside the footer or by position inside the
 * score panel, read score labels by index, and compare field pixels to tell whether the drawing
 * changed.
 */
package briviro.gui.client.game;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import lefebvre.tools.graphics.fileselection.FileSelector;

import briviro.gui.ClientConfiguration;
import briviro.gui.client.Gui;
import briviro.gui.client.UbClient;
import briviro.gui.client.UbClientFrame;
import briviro.gui.client.game.data.GameActionIF;
import briviro.gui.client.game.data.GameData;
import briviro.gui.client.game.graphics.FieldBackgroundPanel;
import briviro.gui.client.game.graphics.FooterPanel;
import briviro.gui.client.game.graphics.ScorePanel;
import briviro.gui.client.panels.PostGamePanel;
import briviro.gui.client.panels.PreGamePanel;
import briviro.gui.client.panels.StartPanel;
import briviro.xml.SampleReports;
import briviro.xml.ZipXmlReport;
import briviro.xml.game.XmlGameIF;
import briviro.xml.game.XmlTurnIF;

/**
 * Start > View a game, the line-up screen, and the replay screen (GameMainPanel with its
 * GameSimulator) on the sample game report: four quarters of 3 or 4 turns, a penalty shoot-out.
 */
class GameReplayJobsTest
{
    /**
     * Built by the first test and shared: the zipped sample report and the game parsed from it,
     * which gives the expected scores and counts.
     */
    private static File report;
    private static XmlGameIF game;

    @TempDir File dir;

    /**
     * Speed and show-numbers setting as found before the test; leave restores both.
     */
    private int speed;
    private boolean showNumbers;

    @BeforeEach
    void startScreen() throws Exception
    {
        Gui.start();
        // Parsed only once; later tests reuse the same file and game.
        if (report == null) {
            report = SampleReports.zip(SampleReports.GAME, ".ubg");
            ZipXmlReport zip = new ZipXmlReport(report);
            zip.load(null);
            game = zip.getGame();
        }
        // When no View a game button is shown, a new start screen is set so each test starts from
        // it.
        if (Gui.all(AbstractButton.class, x -> Gui.text("report.ViewGame").equals(x.getText())).isEmpty())
            Gui.edt(() -> ((UbClientFrame) UbClient.FRAME).setCurrentPanel(new StartPanel()));
        speed = SimulatorSpeed.getSpeed();
        showNumbers = ClientConfiguration.getShowNumbers();
    }

    @AfterEach
    void leave() throws Exception
    {
        // Playback is given time to end first; exit is then tried only if a replay panel is still
        // shown.
        waitForPlaybackEnd(20000);
        // After leaving, the speed is stepped back one press at a time: speedUp lowers the stored
        // number and speedDown raises it.
        if (!Gui.all(GameMainPanel.class, x -> true).isEmpty()) exit();
        while (SimulatorSpeed.getSpeed() > speed) SimulatorSpeed.speedUp();
        while (SimulatorSpeed.getSpeed() < speed) SimulatorSpeed.speedDown();
        ClientConfiguration.setShowNumbers(showNumbers);
    }

    @Test
    void gameReportIsPickedThenLineUpThenReplayTitledWithFileNameAndItsFolderIsKept() throws Exception
    {
        // Three files: a .ubg that is not a report, the real report copied as .zip, and a .txt the
        // selector must hide.
        File bad = new File(dir, "a.ubg");
        Files.writeString(bad.toPath(), "not a report");
        File good = new File(dir, "b.zip");
        Files.copy(report.toPath(), good.toPath());
        new File(dir, "c.txt").createNewFile();

        Gui.click(Gui.text("report.ViewGame"));
        FileSelector selector = Gui.find(FileSelector.class, x -> true);
        Gui.edt(() -> selector.setSelectedFile(bad));
        // Only the .ubg and .zip files are listed; c.txt is filtered out.
        assertEquals(List.of("a.ubg", "b.zip"), Gui.listed(selector));
        // Selecting the bad file shows the invalid-report label and leaves Load disabled.
        Gui.find(JLabel.class, x -> Gui.text("report.invalidGameReport").equals(x.getText()));
        AbstractButton load = Gui.find(AbstractButton.class, x -> Gui.text("Load").equals(x.getText()));
        assertFalse(Gui.edt(load::isEnabled));

        Gui.edt(() -> selector.setSelectedFile(good));
        Gui.find(JLabel.class, x -> Gui.text("report.loadGameReport").equals(x.getText()));
        assertTrue(Gui.edt(load::isEnabled));
        Gui.edt(() -> load.doClick());
        // The line-up screen moves on to the replay on a mouse click.
        clickOn(Gui.find(PreGamePanel.class, x -> true));

        Gui.find(GameMainPanel.class, x -> true);
        assertTrue(Gui.edt(() -> UbClient.FRAME.getTitle()).endsWith(" - b.zip"));
        // The first score panel label is the stadium name from the report.
        assertEquals("Comet Arena", labels()[0]);
        // Loading stores the chosen report's folder in the client configuration.
        assertEquals(dir.getAbsolutePath(), ClientConfiguration.getGameReportDirectory());
    }

    @Test
    void playPauseAndStopAnimateTheQuarterWithScoreAndComments() throws Exception
    {
        openReplay();
        // Top speed, then quarter 1 phase 3, so the playback under test is short.
        fastest();
        time(1, 3);
        int[] before = field();
        press("visualization.PlayTooltip");
        // Waits up to 100 × 50 ms = 5 s for the first complete comment line, which shows playback
        // has begun.
        for (int i = 0; i < 100 && !log().contains("\n"); i++) Thread.sleep(50);

        // While paused, the log must not change over half a second although the simulator thread
        // is still alive.
        press("visualization.PauseTooltip");
        Thread.sleep(500);
        String paused = log();
        Thread.sleep(500);
        assertEquals(paused, log());
        assertTrue(playing());

        press("visualization.PlayTooltip");
        // The rest of phase 3 plays to its end.
        assertTrue(waitForPlaybackEnd(15000));
        String log = log();
        // The log starts with the phase header, and no comment may contain a % placeholder or the
        // text null.
        assertTrue(log.startsWith(Gui.text("visualization.Phase") + " 3\n"), log);
        assertTrue(log.contains("L. Weber") && !log.contains("%") && !log.contains("null"), log);
        // One header line plus one line per action of the third turn, index 2, of quarter 1.
        assertEquals(1 + game.getXmlQuarter(0).getXmlTurn(2).getNumberOfActions(), log.split("\n").length);
        // At the end of the phase the score shows each team's quarter 1 statistics points, home
        // left and away right.
        assertArrayEquals(new String[] {
            String.valueOf(game.getXmlQuarter(0).getXmlQuarterStatistics(0).getPoints()),
            String.valueOf(game.getXmlQuarter(0).getXmlQuarterStatistics(1).getPoints()) }, score());
        // The field pixels differ from before play, so the drawing moved.
        assertFalse(Arrays.equals(before, field()));

        // stop goes back to phase 1 of the quarter
        press("visualization.StopTooltip");
        assertEquals(Gui.text("visualization.Phase") + " 1", labels()[5]);
        assertArrayEquals(new String[] { "0", "0" }, score());
        assertEquals("", log());

        // stopped in the middle of the first move, the playback ends there
        press("visualization.PlayTooltip");
        // A stop 200 ms after play starts falls within the first move.
        Thread.sleep(200);
        press("visualization.StopTooltip");
        // The playback thread must end within 1.5 s of Stop.
        assertTrue(waitForPlaybackEnd(1500));
        assertEquals(Gui.text("visualization.Phase") + " 1", labels()[5]);
        assertEquals("", log());
    }

    @Test
    void speedStartsFromIniAndButtonsChangeIt() throws Exception
    {
        // The simulator speed number is 11 minus the configured speed, so a configured 3 gives 8;
        // speed-up lowers it by one and speed-down raises it.
        assertEquals(11 - ClientConfiguration.getVisualizatorSpeed(), SimulatorSpeed.getSpeed());
        openReplay();
        int start = SimulatorSpeed.getSpeed();
        press("visualization.SpeedupTooltip");
        assertEquals(start - 1, SimulatorSpeed.getSpeed());
        press("visualization.SpeeddownTooltip");
        press("visualization.SpeeddownTooltip");
        assertEquals(start + 1, SimulatorSpeed.getSpeed());
    }

    @Test
    void quarterAndPhaseArrowsRedrawPositionsAndScore() throws Exception
    {
        openReplay();
        int[] first = field();
        // Quarter right shows quarter 2 at phase 1 with that turn's positions.
        arrow(1);
        // quarters 2 and 4 show the away team on the left
        XmlTurnIF turn = game.getXmlQuarter(1).getXmlTurn(0);
        assertEquals(Gui.text("visualization.Quarter") + " 2", labels()[4]);
        assertEquals(Gui.text("visualization.Phase") + " 1", labels()[5]);
        assertArrayEquals(new String[] { "" + turn.getAwayScore(), "" + turn.getHomeScore() }, score());
        int[] second = field();
        assertFalse(Arrays.equals(first, second));

        // Phase right moves to turn index 1, phase 2, redrawing score and field.
        arrow(3);
        turn = game.getXmlQuarter(1).getXmlTurn(1);
        assertEquals(Gui.text("visualization.Phase") + " 2", labels()[5]);
        assertArrayEquals(new String[] { "" + turn.getAwayScore(), "" + turn.getHomeScore() }, score());
        assertFalse(Arrays.equals(second, field()));
    }

    @Test
    void rightClickTogglesFieldNumbersAndTheChoiceIsKept() throws Exception
    {
        openReplay();
        int[] before = field();
        JCheckBoxMenuItem item = popupItem();
        // The item starts in the state recorded before the test.
        assertEquals(showNumbers, Gui.edt(item::isSelected));
        Gui.edt(() -> item.doClick());
        // Clearing the menu selection closes the popup before the next lookups.
        Gui.edt(() -> MenuSelectionManager.defaultManager().clearSelectedPath());
        assertEquals(!showNumbers, ClientConfiguration.getShowNumbers());
        // The pixel arrays are compared through their hash codes.
        assertNotEquals(Arrays.hashCode(before), Arrays.hashCode(field()));

        // Leaving and reopening the replay shows the choice is kept in the configuration.
        exit();
        openReplay();
        assertEquals(!showNumbers, Gui.edt(popupItem()::isSelected));
        Gui.edt(() -> MenuSelectionManager.defaultManager().clearSelectedPath());
    }

    @Test
    void pdfButtonWritesTheGameBesideTheReport() throws Exception
    {
        String name = report.getName();
        // The PDF name is the report name with its last three characters replaced by pdf, so a
        // name ending .ubg ends .pdf.
        File pdf = new File(report.getParentFile(), name.substring(0, name.length() - 3) + "pdf");
        pdf.delete();
        openReplay();
        try {
            press("visualization.PdfTooltip");
            assertTrue(pdf.isFile());
            // A PDF file begins with the bytes %PDF; ISO-8859-1 maps each byte to one char.
            assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
        } finally {
            pdf.delete();
        }
    }

    @Test
    void exitShowsTheFinalScoreScreenThenTheStartScreen() throws Exception
    {
        openReplay();
        press("visualization.ExitTooltip");
        // Exit goes through the final score screen, left with a click, back to the start screen.
        clickOn(Gui.find(PostGamePanel.class, x -> true));
        Gui.find(AbstractButton.class, x -> Gui.text("report.ViewGame").equals(x.getText()));
    }

    @Test
    void speedStaysBetweenOneAndTen() throws Exception
    {
        openReplay();
        // Twelve presses each way go past the range, so the speed stops at 1 and at 10.
        for (int i = 0; i < 12; i++) press("visualization.SpeedupTooltip");
        assertEquals(1, SimulatorSpeed.getSpeed());
        for (int i = 0; i < 12; i++) press("visualization.SpeeddownTooltip");
        assertEquals(10, SimulatorSpeed.getSpeed());
    }

    @Test
    void phaseIsClampedToTheQuartersLastTurn() throws Exception
    {
        openReplay();
        int last = game.getXmlQuarter(0).getNumberOfTurns();
        // Phase right is pressed two more times than the quarter has turns, and the display must
        // stay on the last turn with its home and away scores.
        for (int i = 0; i < last + 2; i++) arrow(3);
        XmlTurnIF turn = game.getXmlQuarter(0).getXmlTurn(last - 1);
        assertEquals(Gui.text("visualization.Phase") + " " + last, labels()[5]);
        assertArrayEquals(new String[] { "" + turn.getHomeScore(), "" + turn.getAwayScore() }, score());
    }

    /**
     * One action of each kind (a scoring and a missed shot, a harmless and a killing attack) played
     * by the simulator thread, then the penalty shoot-out of quarter 4.
     */
    @Test
    void eachActionTypeReachesTheVisualizationAsItsCalls() throws Exception
    {
        // Keys are action kinds in order of first appearance across quarters 1 to 4: the type
        // number, with + or - for a scoring or missed shot and k for an attack with points; values
        // are the recorded calls each action makes before its comment.
        Map<String, List<String>> expected = new LinkedHashMap<>();
        expected.put("0", List.of("makePlayerMove"));
        expected.put("9", List.of("makePlayerTakeBall"));
        expected.put("1", List.of("makePlayerBlocked"));
        expected.put("2", List.of("makePlayerDontKnow"));
        expected.put("4", List.of("makePlayerWait"));
        expected.put("6", List.of("makePass"));
        expected.put("10", List.of("makePlayerAttack"));
        expected.put("8", List.of("makePlayerWait"));
        expected.put("3", List.of("makePlayerStanding"));
        expected.put("7+", List.of("makePlayerShoot", "addPoints true 4"));
        expected.put("5", List.of("makePlayerDontKnow"));
        expected.put("11", List.of("makePlayerLaunchGrenade"));
        // Kinds 12 and 14 make no recorded calls before their comment.
        expected.put("12", List.of());
        expected.put("14", List.of());
        expected.put("7-", List.of("makePass"));
        expected.put("10k", List.of("makePlayerAttack", "addPoints true 2"));
        expected.put("13", List.of("makePlayerBonus", "addPoints true 1"));

        ZipXmlReport zip = new ZipXmlReport(report);
        zip.load(null);
        // A separate GameData on its own loaded copy of the report, not the one the replay panel
        // uses.
        GameData data = new GameData();
        data.setReport(zip);
        ArrayList<Object> chosen = new ArrayList<>();
        List<String> kinds = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        // Each element getActionsAfter returns is cast to a list of actions, and the first action
        // of each kind is kept.
        for (int q = 1; q <= 4; q++)
            for (Object turn : data.getActionsAfter(q, 1))
                for (Object o : (List<?>) turn) {
                    GameActionIF a = (GameActionIF) o;
                    String kind = a.getType() + (a.getType() == GameActionIF.SHOOT_TYPE ? (a.isSuccess() ? "+" : "-") : "")
                            + (a.getType() == GameActionIF.ATTACK_TYPE && a.getPoints() != 0 ? "k" : "");
                    // seen.add returns false for a kind already kept, so only first occurrences
                    // are chosen.
                    if (seen.add(kind)) { chosen.add(a); kinds.add(kind); }
                }
        assertEquals(new ArrayList<>(expected.keySet()), kinds);

        List<List<String>> calls = new ArrayList<>();
        List<String> comments = new ArrayList<>();
        // One-element holder so the lambda can swap in a fresh list of calls for the next action.
        List<List<String>> current = new ArrayList<>(List.of(new ArrayList<>()));
        // A dynamic proxy implements VisualizationIF: it names player n as Pn, records make calls
        // and addPoints, and closes one action's list when addComment gets a String array.
        VisualizationIF recorder = (VisualizationIF) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { VisualizationIF.class }, (proxy, method, args) -> {
                    String m = method.getName();
                    if (m.equals("getPlayerName")) return "P" + args[1];
                    if (m.equals("addComment") && args[0] instanceof String[]) {
                        calls.add(current.get(0));
                        current.set(0, new ArrayList<>());
                    } else if (m.equals("addComment")) comments.add((String) args[0]);
                    else if (m.equals("addPoints")) current.get(0).add(m + " " + args[0] + " " + args[1]);
                    else if (m.startsWith("make")) current.get(0).add(m);
                    // getPlayerName is the only call given an answer.
                    return null;
                });
        while (SimulatorSpeed.getSpeed() > 1) SimulatorSpeed.speedUp();
        // Speed 1 is the fastest; the chosen actions are played as a single turn.
        ArrayList<Object> turns = new ArrayList<>();
        turns.add(chosen);
        SimulatorThread thread = new SimulatorThread(recorder);
        // init gets quarter 4, phase 1, the single turn and quarter 4's penalties, so the
        // shoot-out follows the actions.
        thread.init(4, 1, turns, data.getPenalties(4));
        // run is called directly, so playback happens on the test thread and is over when it
        // returns.
        thread.run();

        assertEquals(new ArrayList<>(expected.values()), calls);
        // the shoot-out follows the last action: a header, one line per shot, the winner, who gets a point
        assertEquals(Gui.text("visualization.Penalties"), comments.get(2));
        // Three comments before the shots, one per penalty shot, then the winner line.
        assertEquals(3 + game.getXmlPenalties().getNumberOfPenaltyShots() + 1, comments.size());
        // The shoot-out's point is recorded after the last String-array comment, so it stays in
        // the current list.
        assertEquals(List.of("addPoints true 1"), current.get(0));
        // Quarter 3 has no shoot-out and gives null.
        assertNull(data.getPenalties(3));
    }

    // ---------------------------------------------------------------------------------------------

    /** From the start screen, opens the sample game report and clicks through the line-up screen. */
    private static void openReplay() throws Exception
    {
        Gui.pickReport("report.ViewGame", report);
        clickOn(Gui.find(PreGamePanel.class, x -> true));
        Gui.find(GameMainPanel.class, x -> true);
    }

    /** Leaves the replay through its exit button and the final score screen. */
    private static void exit() throws Exception
    {
        press("visualization.ExitTooltip");
        clickOn(Gui.find(PostGamePanel.class, x -> true));
        Gui.find(AbstractButton.class, x -> Gui.text("report.ViewGame").equals(x.getText()));
    }

    private static void clickOn(Component c) throws Exception
    {
        // Dispatches a left click at (10, 10) on the event dispatch thread, the click both the
        // line-up and final score screens go on from.
        Gui.edt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
                0, 10, 10, 1, false, MouseEvent.BUTTON1)));
    }

    /** The footer button showing this tooltip. */
    private static JButton button(String tooltipKey) throws Exception
    {
        // Only buttons inside the footer panel match the tooltip.
        return Gui.find(JButton.class, x -> Gui.text(tooltipKey).equals(x.getToolTipText())
                && SwingUtilities.getAncestorOfClass(FooterPanel.class, x) != null);
    }

    private static void press(String tooltipKey) throws Exception
    {
        JButton b = button(tooltipKey);
        Gui.edt(() -> b.doClick());
    }

    private static void arrow(int index) throws Exception
    {
        JButton b = arrows().get(index);
        Gui.edt(() -> b.doClick());
    }

    private static void fastest() throws Exception
    {
        // Ten presses reach speed 1 from any value, since the speed stays between 1 and 10.
        for (int i = 0; i < 10; i++) press("visualization.SpeedupTooltip");
    }

    /** Quarter left, quarter right, phase left, phase right. */
    private static List<JButton> arrows() throws Exception
    {
        ScorePanel score = Gui.find(ScorePanel.class, x -> true);
        return Gui.all(JButton.class, x -> SwingUtilities.isDescendingFrom(x, score));
    }

    /** Goes to a quarter and phase with the arrows. */
    private static void time(int quarter, int phase) throws Exception
    {
        // Three quarter-left presses reach quarter 1 even from quarter 4; quarter-right and
        // phase-right presses then count up from 1.
        for (int i = 0; i < 3; i++) arrow(0);
        for (int i = 1; i < quarter; i++) arrow(1);
        for (int i = 1; i < phase; i++) arrow(3);
    }

    /** Stadium, audience, left score, right score, quarter, phase. */
    private static String[] labels() throws Exception
    {
        ScorePanel score = Gui.find(ScorePanel.class, x -> true);
        // Labels come in Gui.all order, which the index positions read by score and the tests
        // depend on.
        List<JLabel> labels = Gui.all(JLabel.class, x -> SwingUtilities.isDescendingFrom(x, score));
        return Gui.edt(() -> labels.stream().map(JLabel::getText).toArray(String[]::new));
    }

    private static String[] score() throws Exception
    {
        String[] labels = labels();
        // Indexes 2 and 3 hold the left and right scores.
        return new String[] { labels[2], labels[3] };
    }

    private static String log() throws Exception
    {
        // The comment log is the text area inside the footer panel.
        JTextArea area = Gui.find(JTextArea.class, x -> SwingUtilities.getAncestorOfClass(FooterPanel.class, x) != null);
        return Gui.edt(() -> area.getText());
    }

    /** The pixels of the field as drawn now. */
    private static int[] field() throws Exception
    {
        // Tests compare these arrays before and after an action to tell whether the field was
        // redrawn.
        return Gui.picture(Gui.find(FieldBackgroundPanel.class, x -> true));
    }

    /** Right-clicks the field and returns the menu item that shows the numbers. */
    private static JCheckBoxMenuItem popupItem() throws Exception
    {
        FieldBackgroundPanel field = Gui.find(FieldBackgroundPanel.class, x -> true);
        // A right click with popupTrigger true opens the field's popup menu.
        Gui.edt(() -> field.dispatchEvent(new MouseEvent(field, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
                InputEvent.BUTTON3_DOWN_MASK, 50, 50, 1, true, MouseEvent.BUTTON3)));
        return Gui.find(JCheckBoxMenuItem.class, x -> Gui.text("visualization.ShowNumbers").equals(x.getText()));
    }

    private static boolean playing()
    {
        // Playback counts as running while any live SimulatorThread exists in the JVM.
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t instanceof SimulatorThread && t.isAlive());
    }

    private static boolean waitForPlaybackEnd(long millis) throws Exception
    {
        // Polls every 50 ms until no simulator thread is alive or the time is up; true means
        // playback ended.
        for (long end = System.currentTimeMillis() + millis; playing() && System.currentTimeMillis() < end; )
            Thread.sleep(50);
        return !playing();
    }
}
