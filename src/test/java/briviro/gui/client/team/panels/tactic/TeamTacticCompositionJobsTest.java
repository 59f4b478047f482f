/*
 * Drives the Tactic > Composition table of the sample team report and checks what its check boxes
 * write into the team's Tactic. Before each test the tactic is written into a Properties snapshot,
 * and after each test it is loaded back from that snapshot, so ticks made by one test do not carry
 * into the next. Rows are found by the player's shown name, a row's Player is read from the player
 * column, and check box cells are clicked through their cell editor. Cells are also rendered so
 * their label text and alignment can be read.
 */
package briviro.gui.client.team.panels.tactic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import briviro.gui.client.Gui;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.orders.tactic.Player;
import briviro.gui.client.team.orders.tactic.Tactic;

/**
 * Tactic > Composition on the sample team report. The tactic is put back after each test.
 */
class TeamTacticCompositionJobsTest
{
    private TeamMainPanel _main;
    private Tactic _tactic;
    private Properties _snapshot;
    private CompositionTable _table;

    @BeforeEach
    void openComposition() throws Exception
    {
        _main = Gui.openTeamReport();
        _tactic = _main.getOrderFile().getTacticOrders().getTactic();
        _snapshot = new Properties();
        // The snapshot is taken straight after the report opens, before any tick, so restore puts
        // back the tactic exactly as the sample has it.
        Gui.edt(() -> _tactic.write(_snapshot, _main.getOrderFile().getConstants()));
        Gui.menu("team.Tactic", "team.Composition");
        // The table is looked up only after the menu item has opened the screen; the first
        // CompositionTable found is used.
        _table = Gui.find(CompositionTable.class, x -> true);
    }

    @AfterEach
    void restore() throws Exception
    {
        Gui.edt(() -> _tactic.load(_snapshot, _main.getOrderFile().getConstants()));
    }

    @Test
    void playersAreTickedAndCaptainChosen() throws Exception
    {
        // Names are matched against Player.toString(), so nicknames keep their quotes as shown.
        int tornado = row("\"Tornado\""), hughes = row("O. Hughes");
        // Tornado is unticked first so a place is free for Hughes, whose plays cell is not
        // editable while the line-up is full.
        tick(tornado, CompositionTableModel.COL_PLAYS);
        tick(hughes, CompositionTableModel.COL_PLAYS);
        tick(hughes, CompositionTableModel.COL_CAPTAIN);

        Player p = player(hughes);
        assertFalse(_tactic.isPlaying(player(tornado)));
        assertTrue(_tactic.isPlaying(p));
        assertTrue(_tactic.isCaptain(p));
        // Rocket is checked not to be captain once Hughes has been chosen.
        assertFalse(_tactic.isCaptain(player(row("\"Rocket\""))));
        // The table reports the captain column as a Boolean, not as the check box itself.
        assertEquals(Boolean.TRUE, Gui.edt(() -> _table.getValueAt(hughes, CompositionTableModel.COL_CAPTAIN)));

        // the influence (a String) and the quarters are drawn centred by their renderers
        JLabel influence = cell(hughes, CompositionTableModel.COL_INFLUENCE);
        // The sample gives Hughes an influence of 15 and one quarter.
        assertEquals("15", influence.getText());
        assertEquals(SwingConstants.CENTER, influence.getHorizontalAlignment());
        JLabel quarters = cell(hughes, CompositionTableModel.COL_QUARTERS);
        assertEquals("1", quarters.getText());
        assertEquals(SwingConstants.CENTER, quarters.getHorizontalAlignment());
    }

    /** The rules: at most 8 players, unticking always allowed; unavailable players left out. */
    @Test
    void atMostEightPlayersAndOnlyAvailableOnes() throws Exception
    {
        List<String> names = new ArrayList<>();
        // The row count is read again through Gui.edt on each pass of the loop.
        for (int r = 0; r < Gui.edt(_table::getRowCount); r++) names.add(player(r).toString());
        // 11 players, of whom K. Mensah and one other are wounded
        assertEquals(9, names.size());
        assertFalse(names.contains("K. Mensah"));

        int hughes = row("O. Hughes");
        // With the line-up already full, Hughes cannot be ticked: the cell is not editable and
        // editCellAt refuses it, so the tactic is left unchanged.
        assertFalse(Gui.edt(() -> _table.isCellEditable(hughes, CompositionTableModel.COL_PLAYS)));
        assertFalse(Gui.edt(() -> _table.editCellAt(hughes, CompositionTableModel.COL_PLAYS)));
        assertFalse(_tactic.isPlaying(player(hughes)));

        int walker = row("J. Walker");
        // Walker already plays, so this click unticks him, which frees a place and makes Hughes'
        // cell editable again.
        tick(walker, CompositionTableModel.COL_PLAYS);
        assertFalse(_tactic.isPlaying(player(walker)));
        assertTrue(Gui.edt(() -> _table.isCellEditable(hughes, CompositionTableModel.COL_PLAYS)));
    }

    private int row(String shown) throws Exception
    {
        for (int r = 0; r < Gui.edt(_table::getRowCount); r++)
            if (shown.equals(player(r).toString())) return r;
        // A name that matches no row fails the test and reports that name.
        throw new AssertionError(shown);
    }

    private Player player(int row) throws Exception
    {
        return (Player) Gui.edt(() -> _table.getValueAt(row, CompositionTableModel.COL_PLAYER));
    }

    /** Clicks a check box cell as a user does. */
    private void tick(int row, int col) throws Exception
    {
        // The edit must start, or there would be no editor component to click.
        assertTrue(Gui.edt(() -> _table.editCellAt(row, col)));
        Gui.edt(() -> ((JCheckBox) _table.getEditorComponent()).doClick());
        // Stops the edit only if it is still running, so the toggled value is committed to the
        // table model.
        Gui.edt(() -> { if (_table.isEditing()) _table.getCellEditor().stopCellEditing(); });
    }

    private JLabel cell(int row, int col) throws Exception
    {
        // prepareRenderer returns the renderer as set up for this cell, with its text and
        // alignment.
        return Gui.edt(() -> (JLabel) _table.prepareRenderer(_table.getCellRenderer(row, col), row, col));
    }
}
