/*
 * Drives Tactic > Strategy: each quarter tab's table of players, orders and substitutes, the
 * penalties tab, the tactic library dialogs and the simulator, checking the Tactic model after
 * each user action. Before each test the whole tactic is written to a Properties snapshot.
 * Teardown loads the snapshot back, clears every quarter's tactic name and restores the orders
 * file, so tests may change the shared tactic freely. Helpers open a tab, find components inside
 * it, and drive cells and popup menus as a user does, reading and changing Swing components on the
 * event thread through Gui.edt. The library tests read and write the "tactics" folder in the
 * working directory.
 */
package briviro.gui.client.team.panels.tactic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Font;
import java.io.File;
import java.util.List;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import lefebvre.tools.graphics.NameComboBox;

import briviro.gui.client.Gui;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.orders.tactic.PenaltiesTactic;
import briviro.gui.client.team.orders.tactic.Player;
import briviro.gui.client.team.orders.tactic.PlayerTacticOrder;
import briviro.gui.client.team.orders.tactic.QuarterTactic;
import briviro.gui.client.team.orders.tactic.Tactic;
import briviro.gui.client.team.panels.tactic.simulator.TeamTacticViewerPanel;

/**
 * Tactic > Strategy, its quarter tabs, penalties, the tactic library and the
 * simulator, on the sample team report. The tactic is put back as it was after each test.
 */
class TeamGameTacticJobsTest
{
    private TeamMainPanel _main;
    private Tactic _tactic;
    /**
     * The complete tactic as it was at the start of the test, made with write() and used again
     * with load().
     */
    private Properties _snapshot;
    /**
     * Kept because one test saves the orders and so repoints the orders file.
     */
    private File _previousFile;

    @BeforeEach
    void openReport() throws Exception
    {
        _main = Gui.openTeamReport();
        _tactic = _main.getOrderFile().getTacticOrders().getTactic();
        _previousFile = _main.getOrderFile().getFile();
        _snapshot = new Properties();
        // Written with the orders file's constants, which load() needs again in teardown.
        Gui.edt(() -> _tactic.write(_snapshot, _main.getOrderFile().getConstants()));
    }

    @AfterEach
    void restore() throws Exception
    {
        Gui.edt(() -> {
            _tactic.load(_snapshot, _main.getOrderFile().getConstants());
            // Tests set tactic names directly or through the library, so all four are cleared;
            // quarters are numbered 1 to 4.
            for (int q = 1; q <= 4; q++) _tactic.getQuarterTactic(q).setTacticName("");
        });
        _main.getOrderFile().setFile(_previousFile);
    }

    @Test
    void quarterTacticTakesPlayerInitiativeOrdersAndSubstitutes() throws Exception
    {
        // Tab 0 is quarter 1; the tabs go 0 to 3 for quarters 1 to 4 and 4 for penalties.
        QuarterTacticPanel panel = quarter(0);
        QuarterTacticTable table = table(panel);
        QuarterTactic q = _tactic.getQuarterTactic(1);
        Player flash = player("\"Flash\"");

        // row 4 starts L. Weber's block; his combo offers the composition
        Gui.edt(() -> table.editCellAt(4, QuarterTacticTableModel.COL_PLAYER));
        // In the player column the editor is a combo box of the 8 players in the composition.
        JComboBox<?> players = (JComboBox<?>) Gui.edt(table::getEditorComponent);
        assertEquals(8, Gui.edt(() -> players.getItemCount()));
        // Row 4 opens slot 2's block, so the pick goes into slot 2. The picked player was in slot
        // 6, where the save test finds him, so the two swap and slot 2's player moves to slot 6.
        Gui.edt(() -> players.setSelectedItem(flash));
        assertEquals(flash, q.getPlayer(2));
        assertEquals("L. Weber", q.getPlayer(6).toString());

        Gui.edt(() -> table.editCellAt(4, QuarterTacticTableModel.COL_INITIATIVE));
        // The initiative is typed into a text field editor and reaches slot 2's orders when
        // editing stops.
        Gui.edt(() -> ((JTextField) table.getEditorComponent()).setText("60"));
        Gui.edt(() -> table.getCellEditor().stopCellEditing());
        assertEquals(60, q.getPlayerTactic(2).getInitiative());

        // under El Muro's third move, then under Flash's second with-ball order (rows moved by one)
        chooseOrder(table, 3, QuarterTacticTableModel.COL_MOVE, "Go to square", "23");
        chooseOrder(table, 7, QuarterTacticTableModel.COL_WITHBALL, "Pass", "P19");
        assertOrder("GotoCase", "23", q.getPlayerTactic(1).getMoveOrder(3));
        // Picking the "P19" parameter under "Pass" stores StraightPass with parameter "C", and the
        // cell shows "Pass P19".
        assertOrder("StraightPass", "C", q.getPlayerTactic(2).getWithBallOrder(2));
        assertEquals("Pass P19", Gui.shown(table, 7, 4));

        // the second substitute combo puts T. Neri on the bench; the substitute takes his row
        JComboBox<?> substitute2 = Gui.all(JComboBox.class, x -> SwingUtilities.isDescendingFrom(x, panel)
                && x.getModel() instanceof PlayersListComboBoxModel).get(1);
        Player neri = player("T. Neri");
        Gui.edt(() -> substitute2.setSelectedItem(neri));
        assertEquals(neri, q.getPlayer(7));
        // A player picked as the second substitute goes to slot 7 and no longer plays in the
        // quarter.
        assertFalse(q.isPlaying(neri));
    }

    @Test
    void penaltiesTakeGoalieAndShooters() throws Exception
    {
        // Tab 4 holds the penalties, so quarter() returns null and the panel is found on its own.
        quarter(4);
        PenaltiesPanel panel = Gui.find(PenaltiesPanel.class, x -> true);
        // By the assertions, combo 0 is the goalie and combos 1 to 3 are the shooters in order.
        List<JComboBox> combos = Gui.all(JComboBox.class, x -> SwingUtilities.isDescendingFrom(x, panel));
        PenaltiesTactic penalties = _tactic.getPenaltiesTactic();
        Player weber = player("L. Weber"), rocket = player("\"Rocket\""), neri = player("T. Neri");

        Gui.edt(() -> combos.get(0).setSelectedItem(neri));
        Gui.edt(() -> combos.get(1).setSelectedItem(weber));
        assertEquals(neri, penalties.getGoal());
        assertEquals(weber, penalties.getShooter(1));
        // Weber was the third shooter: the two swap
        assertEquals(rocket, penalties.getShooter(3));
        // The swap shows in the third shooter's combo as well as in the model.
        assertEquals(rocket, Gui.edt(() -> combos.get(3).getSelectedItem()));
    }

    @Test
    void resetEmptiesTheQuarter() throws Exception
    {
        QuarterTacticPanel panel = quarter(1);
        QuarterTactic q = _tactic.getQuarterTactic(2);
        // A name is set first, so that the reset clearing it can be seen.
        Gui.edt(() -> q.setTacticName("Wall"));
        click(panel, Gui.text("tactic.Reset"));
        assertEquals("", q.getTacticName());
        // After the reset, slot n holds jersey n for rows 1 to 5, with initiative 99 and no
        // orders.
        for (int row = 1; row <= 5; row++) {
            assertEquals(row, q.getPlayerTactic(row).getJersey());
            assertEquals(99, q.getPlayerTactic(row).getInitiative());
            assertEquals(0, q.getPlayerTactic(row).getNumberOfMoveOrders());
            assertEquals(0, q.getPlayerTactic(row).getNumberOfWithBallOrders());
        }
        QuarterTacticTable table = table(panel);
        // Five rows, one per player now that no block has orders, where one player's block alone
        // took four rows before.
        assertEquals(5, Gui.edt(() -> table.getRowCount()));
    }

    @Test
    void libraryTacticIsSavedLoadedRenamedAndDeleted() throws Exception
    {
        // save the 1st attack as an attacking tactic
        QuarterTacticPanel first = quarter(0);
        // The click is queued with invokeLater, so the test thread stays free to find and fill the
        // dialog the button opens.
        SwingUtilities.invokeLater(button(first, Gui.text("Save"))::doClick);
        NameComboBox name = Gui.find(NameComboBox.class, x -> true);
        Gui.edt(() -> name.setSelectedItem("Blitz h12"));
        dialogButton(Gui.text("Save"));
        File file = libraryFile("Blitz h12");
        // Attacking tactics are saved as "off" plus digits with .tac, so the file is found by its
        // TACTICNAME and not by its file name.
        assertTrue(file.getName().matches("off\\d+\\.tac"), file.getName());
        // Library files key orders by row alone, such as ROW1MOVEMENTORDER1, without the QUARTERn
        // prefix of the orders file.
        assertEquals("GotoCase", Gui.properties(file).getProperty("ROW1MOVEMENTORDER1"));

        // load it into the 2nd attack
        QuarterTacticPanel third = quarter(2);
        QuarterTactic q3 = _tactic.getQuarterTactic(3);
        SwingUtilities.invokeLater(button(third, Gui.text("Load"))::doClick);
        // The only combo box inside a dialog is the list of saved tactic names.
        JComboBox<?> names = Gui.find(JComboBox.class, x -> SwingUtilities.getWindowAncestor(x) instanceof JDialog);
        Gui.edt(() -> names.setSelectedItem("Blitz h12"));
        dialogButton(Gui.text("Load"));
        assertEquals("Blitz h12", q3.getTacticName());
        assertEquals(Gui.text("tactic.SelectedTactic") + " Blitz h12", label(third).getText());
        // Quarter 3 now holds quarter 1's saved orders: three moves for row 1 and two with-ball
        // orders for row 4.
        assertEquals(3, q3.getPlayerTactic(1).getNumberOfMoveOrders());
        assertOrder("StraightPassToScorer", "", q3.getPlayerTactic(1).getWithBallOrder(0));
        assertEquals(2, q3.getPlayerTactic(4).getNumberOfWithBallOrders());

        // rename it
        SwingUtilities.invokeLater(button(third, Gui.text("Rename"))::doClick);
        JTextField field = Gui.find(JTextField.class, x -> SwingUtilities.getWindowAncestor(x) instanceof JDialog);
        Gui.edt(() -> field.setText("Rush h12"));
        dialogButton(Gui.text("Rename"));
        assertEquals("Rush h12", q3.getTacticName());
        // Renaming rewrites TACTICNAME in the same file, so the earlier File still points to it.
        assertEquals("Rush h12", Gui.properties(file).getProperty("TACTICNAME"));

        // delete it; afterwards no tactic is selected
        SwingUtilities.invokeLater(button(third, Gui.text("tactic.Delete"))::doClick);
        dialogButton(Gui.text("tactic.Delete"));
        assertFalse(file.exists());
        assertEquals("", q3.getTacticName());
        // Deleting again with no tactic selected shows a message instead; OK closes it, so no
        // dialog is left for later finds.
        SwingUtilities.invokeLater(button(third, Gui.text("tactic.Delete"))::doClick);
        JLabel message = Gui.find(JLabel.class, x -> SwingUtilities.getWindowAncestor(x) instanceof JDialog);
        assertEquals(Gui.text("tactic.noSelectedTactic"), message.getText());
        dialogButton(Gui.text("OK"));
    }

    @Test
    void saveWithoutTheTacticsFolderShowsTheSaveError() throws Exception
    {
        // File.renameTo returns false on failure, so both renames are asserted. finally moves the
        // folder back even when an assertion fails.
        File tactics = new File("tactics"), away = new File("tactics-away");
        assertTrue(tactics.renameTo(away));
        try {
            SwingUtilities.invokeLater(button(quarter(0), Gui.text("Save"))::doClick);
            NameComboBox name = Gui.find(NameComboBox.class, x -> true);
            Gui.edt(() -> name.setSelectedItem("Lost h12"));
            // The dialog's Save is clicked with invokeLater instead of dialogButton, because an
            // error message follows, and closeMessage returns its text.
            AbstractButton save = Gui.find(AbstractButton.class,
                    x -> Gui.text("Save").equals(x.getText()) && SwingUtilities.getWindowAncestor(x) instanceof JDialog);
            SwingUtilities.invokeLater(save::doClick);
            assertEquals(Gui.text("tactic.SaveError"), Gui.closeMessage());
        } finally {
            assertTrue(away.renameTo(tactics));
        }
    }

    @Test
    void simulatorShowsTheQuarterTurnByTurnAndAllTurns() throws Exception
    {
        QuarterTacticPanel panel = quarter(0);
        click(panel, Gui.text("tactic.Simulator"));
        TeamTacticViewerPanel viewer = Gui.find(TeamTacticViewerPanel.class, x -> true);
        JLabel turn = Gui.find(JLabel.class, x -> SwingUtilities.isDescendingFrom(x, viewer)
                && x.getText().startsWith(Gui.text("tactic.Turn")));
        // The simulator opens at turn 0; two Next turns reach 2, one Previous turn returns to 1,
        // and All turns shows "*".
        assertEquals(Gui.text("tactic.Turn") + " 0", turn.getText());
        Gui.click(Gui.text("tactic.NextTurn"));
        Gui.click(Gui.text("tactic.NextTurn"));
        assertEquals(Gui.text("tactic.Turn") + " 2", turn.getText());
        Gui.click(Gui.text("tactic.PrevTurn"));
        assertEquals(Gui.text("tactic.Turn") + " 1", turn.getText());
        Gui.click(Gui.text("tactic.AllTurns"));
        assertEquals("*", turn.getText());
        Gui.click(Gui.text("tactic.Close"));
        click(quarter(1), Gui.text("tactic.Simulator"));
        // The label found before is checked again, so the simulator keeps that label and resets it
        // to turn 0 for the next quarter.
        assertEquals(Gui.text("tactic.Turn") + " 0", turn.getText());
        Gui.click(Gui.text("tactic.Close"));
        // After Close the quarter panel can be found again, showing that the strategy view is
        // back.
        Gui.find(QuarterTacticPanel.class, x -> true);
    }

    @Test
    void simulatorPlaysADefenceQuarterWithAnEmptySlot() throws Exception
    {
        // Takes the jersey in row 5 of quarter 2 and clears that player, which leaves one slot of
        // the quarter empty.
        int jersey = _tactic.getQuarterTactic(2).getPlayerTactic(5).getJersey();
        Gui.edt(() -> _tactic.setPlayer(jersey, null));
        click(quarter(1), Gui.text("tactic.Simulator"));
        // Passes if playing every turn and closing raise no error with the empty slot.
        Gui.click(Gui.text("tactic.AllTurns"));
        Gui.click(Gui.text("tactic.Close"));
        Gui.find(QuarterTacticPanel.class, x -> true);
    }

    /** The rule: a new order only directly under a filled one, and only for a row with a player. */
    @Test
    void newOrderOnlyDirectlyUnderAFilledOneAndWithAPlayer() throws Exception
    {
        QuarterTacticTable table = table(quarter(0));
        // El Muro's block is rows 0-3: three moves and one with-ball order
        assertTrue(Gui.edt(() -> table.isCellEditable(3, QuarterTacticTableModel.COL_MOVE)));
        // Row 1 can take a with-ball order because row 0 has one; row 2 cannot, because row 1's is
        // still empty. Row 3 can take a move because rows 0 to 2 hold three.
        assertTrue(Gui.edt(() -> table.isCellEditable(1, QuarterTacticTableModel.COL_WITHBALL)));
        assertFalse(Gui.edt(() -> table.isCellEditable(2, QuarterTacticTableModel.COL_WITHBALL)));
        assertTrue(Gui.edt(() -> table.isCellEditable(0, QuarterTacticTableModel.COL_GENERAL)));
        assertFalse(Gui.edt(() -> table.isCellEditable(1, QuarterTacticTableModel.COL_GENERAL)));
        // editCellAt refuses the same cell, so a user cannot open it either.
        assertFalse(Gui.edt(() -> table.editCellAt(2, QuarterTacticTableModel.COL_WITHBALL)));

        // without El Muro in the composition, his row takes no new order
        Gui.edt(() -> _tactic.removePlayer(player("\"El Muro\"")));
        assertNull(_tactic.getQuarterTactic(1).getPlayer(1));
        // An existing order still opens, but the block's general column and any new order are
        // locked.
        assertTrue(Gui.edt(() -> table.isCellEditable(0, QuarterTacticTableModel.COL_MOVE)));
        assertFalse(Gui.edt(() -> table.isCellEditable(0, QuarterTacticTableModel.COL_GENERAL)));
        assertFalse(Gui.edt(() -> table.isCellEditable(1, QuarterTacticTableModel.COL_WITHBALL)));
    }

    /** The rule: orders beyond the player's memory are marked, and unmarked when one is removed. */
    @Test
    void ordersBeyondMemoryAreMarked() throws Exception
    {
        QuarterTacticTable table = table(quarter(0));
        QuarterTactic q = _tactic.getQuarterTactic(1);
        // El Muro has memory 4: three moves and one with-ball order fit
        assertTrue(q.getPlayerTactic(1).getWithBallOrder(0).isMemorizable());
        // Orders beyond memory are drawn in italic, which italic() reads from the rendered font.
        assertFalse(italic(table, 0, QuarterTacticTableModel.COL_WITHBALL));

        // A fourth move fills memory 4 with moves alone, so the with-ball order becomes the fifth
        // and no longer fits: moves are counted first.
        chooseOrder(table, 3, QuarterTacticTableModel.COL_MOVE, "Get the ball", null);
        assertTrue(q.getPlayerTactic(1).getMoveOrder(3).isMemorizable());
        assertFalse(q.getPlayerTactic(1).getWithBallOrder(0).isMemorizable());
        assertTrue(italic(table, 0, QuarterTacticTableModel.COL_WITHBALL));

        // Choosing the menu's Delete removes the order, leaving three moves, so the with-ball
        // order fits again.
        chooseOrder(table, 3, QuarterTacticTableModel.COL_MOVE, Gui.text("tactic.Delete"), null);
        assertEquals(3, q.getPlayerTactic(1).getNumberOfMoveOrders());
        assertTrue(q.getPlayerTactic(1).getWithBallOrder(0).isMemorizable());
        assertFalse(italic(table, 0, QuarterTacticTableModel.COL_WITHBALL));
    }

    /** Each order reaches the saved orders file, and loading the file brings the tactic back. */
    @Test
    void ordersReachTheSavedOrdersFileAndComeBack() throws Exception
    {
        QuarterTacticPanel panel = quarter(0);
        // The new fourth move of row 1 is saved under QUARTER1ROW1MOVEMENTORDER4: the file counts
        // orders from 1, and the model from 0, where it is index 3.
        chooseOrder(table(panel), 3, QuarterTacticTableModel.COL_MOVE, "Mark", "P45");
        assertEquals(Gui.text("orders.SaveOK"), Gui.saveOrders("tactic-jobs-test"));
        File saved = _main.getOrderFile().getFile();
        try {
            Properties orders = Gui.properties(saved);
            assertEquals("GotoRowOpponent", orders.getProperty("QUARTER1ROW1MOVEMENTORDER4"));
            assertEquals("A", orders.getProperty("QUARTER1ROW1MOVEMENTORDER4ORDERPARAMETER"));
            assertEquals("StraightPassToScorer", orders.getProperty("QUARTER1ROW1WITHBALLORDER1"));
            assertEquals("1004", orders.getProperty("TEAMPLAYER1"));
            // By default the first substitute is in slot 6.
            assertEquals("6", orders.getProperty("QUARTER1SUBSTITUTE1"));

            // The reset empties the quarter, so the load has orders to bring back.
            click(quarter(0), Gui.text("tactic.Reset"));
            assertEquals(0, _tactic.getQuarterTactic(1).getPlayerTactic(1).getNumberOfMoveOrders());
            assertEquals(Gui.text("orders.OpenOK"), Gui.loadOrders(saved));
            // The tactic is fetched again from the orders file instead of using _tactic, so the
            // check holds whichever Tactic object the load leaves in place.
            QuarterTactic q = _main.getOrderFile().getTacticOrders().getTactic().getQuarterTactic(1);
            assertOrder("GotoRowOpponent", "A", q.getPlayerTactic(1).getMoveOrder(3));
            assertEquals("\"Flash\"", q.getPlayer(6).toString());
        }
        finally {
            // Deletes the saved file even after a failure; teardown restores the file path itself.
            saved.delete();
        }
    }

    // --- helpers ---

    /** Opens Tactic > Strategy and shows a tab; returns its quarter panel (null for penalties). */
    private QuarterTacticPanel quarter(int tab) throws Exception
    {
        // The menu is opened on each call, so the helper works from any screen.
        Gui.menu("team.Tactic", "team.Strategy");
        TeamGameTacticPanel strategy = Gui.find(TeamGameTacticPanel.class, x -> true);
        JTabbedPane tabs = Gui.find(JTabbedPane.class, x -> SwingUtilities.isDescendingFrom(x, strategy));
        Gui.edt(() -> tabs.setSelectedIndex(tab));
        Component c = Gui.edt(() -> tabs.getComponentAt(tab));
        // Any tab that is not a quarter panel gives null.
        return c instanceof QuarterTacticPanel ? (QuarterTacticPanel) c : null;
    }

    private static QuarterTacticTable table(QuarterTacticPanel panel) throws Exception
    {
        // The search is limited to this panel, so the tables on other tabs do not match.
        return Gui.find(QuarterTacticTable.class, x -> SwingUtilities.isDescendingFrom(x, panel));
    }

    private static JLabel label(QuarterTacticPanel panel) throws Exception
    {
        // The label shows the localized "tactic.SelectedTactic" text, followed by the tactic name
        // when one is selected.
        return Gui.find(JLabel.class, x -> SwingUtilities.isDescendingFrom(x, panel)
                && x.getText().startsWith(Gui.text("tactic.SelectedTactic")));
    }

    private static AbstractButton button(Component in, String text) throws Exception
    {
        return Gui.in(in, AbstractButton.class, x -> text.equals(x.getText()));
    }

    private static void click(Component in, String text) throws Exception
    {
        Gui.press(button(in, text));
    }

    /** Clicks a button of the showing tactic library dialog and waits for it to close. */
    private static void dialogButton(String text) throws Exception
    {
        AbstractButton b = Gui.find(AbstractButton.class,
                x -> text.equals(x.getText()) && SwingUtilities.getWindowAncestor(x) instanceof JDialog);
        // The dialog is taken from the button before the click, since after closing it can no
        // longer be found.
        JDialog dialog = (JDialog) SwingUtilities.getWindowAncestor(b);
        Gui.edt(() -> b.doClick());
        // Polls every 50 ms up to 100 times, about 5 seconds, then goes on even if the dialog is
        // still showing.
        for (int i = 0; i < 100 && Gui.edt(dialog::isShowing); i++) Thread.sleep(50);
    }

    /**
     * Edits an order cell as a user does: the cell opens the menu of its column's orders, then the
     * order (and its parameter, if any) is picked.
     */
    private static void chooseOrder(QuarterTacticTable table, int row, int col, String order, String param)
            throws Exception
    {
        assertTrue(Gui.edt(() -> table.editCellAt(row, col)));
        // The cell's editor opens a popup menu, which is found because its invoker is that editor.
        JPopupMenu menu = Gui.find(JPopupMenu.class, x -> x.getInvoker() == table.getEditorComponent());
        JMenuItem item = Gui.edt(() -> {
            for (Component c : menu.getComponents()) {
                // Each entry is a JMenuItem; an order with a parameter must be a JMenu whose
                // children are the parameter items.
                JMenuItem i = (JMenuItem) c;
                if (!order.equals(i.getText())) continue;
                if (param == null) return i;
                for (Component p : ((JMenu) i).getMenuComponents())
                    if (param.equals(((JMenuItem) p).getText())) return (JMenuItem) p;
            }
            // No match gives null, and the following assertion names the order and parameter that
            // were sought.
            return null;
        });
        assertNotNull(item, order + " " + param);
        Gui.edt(() -> {
            item.doClick();
            // The selection path is cleared and the popup is hidden so that no menu is left open;
            // editing must then have stopped.
            MenuSelectionManager.defaultManager().clearSelectedPath();
            menu.setVisible(false);
        });
        assertFalse(Gui.edt(table::isEditing));
    }

    private static boolean italic(QuarterTacticTable table, int row, int col) throws Exception
    {
        // prepareRenderer applies the table's per-cell styling, so the font shows whether the cell
        // is marked.
        return Gui.edt(() -> (table.prepareRenderer(table.getCellRenderer(row, col), row, col).getFont().getStyle()
                & Font.ITALIC) != 0);
    }

    /**
     * Orders without a parameter are checked with "", as the library test does.
     */
    private static void assertOrder(String name, String param, PlayerTacticOrder order)
    {
        assertNotNull(order);
        assertEquals(name, order.getOrderName());
        assertEquals(param, order.getParameter());
    }

    /**
     * Looks players up by their display text in quarter 1's player list, including the quotes
     * around nicknames, and throws AssertionError if none matches.
     */
    private Player player(String shown)
    {
        for (Object p : _tactic.getQuarterTactic(1).getPlayerList())
            if (shown.equals(p.toString())) return (Player) p;
        throw new AssertionError(shown);
    }

    /**
     * Reads each file in the tactics folder as properties and returns the one whose TACTICNAME
     * matches, throwing AssertionError if none does.
     */
    private static File libraryFile(String name) throws Exception
    {
        for (File f : new File("tactics").listFiles())
            if (name.equals(Gui.properties(f).getProperty("TACTICNAME"))) return f;
        throw new AssertionError(name);
    }

}
