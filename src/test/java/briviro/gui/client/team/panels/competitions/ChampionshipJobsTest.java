/*
 * Opens the sample team report, picks a championship from the Competitions menu and checks both
 * tabs of the ChampionshipInfoPanel it shows. Tab 0 holds the standings table, and tab 1 holds the
 * results table, which changes with the day chosen in a combo box. Cells are read as rendered
 * through Gui.shown, so the checks cover formatting as well as data.
 */
package briviro.gui.client.team.panels.competitions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import briviro.gui.client.Gui;

/**
 * Competitions > a championship of the sample team report, its standings and the results of
 * a chosen day.
 */
class ChampionshipJobsTest
{
    @BeforeEach
    void openReport() throws Exception
    {
        Gui.openTeamReport();
    }

    @Test
    void championshipShowsStandingsAndTheResultsOfAChosenDay() throws Exception
    {
        Gui.click(Gui.text("team.Competitions"));
        JMenuItem item = Gui.find(JMenuItem.class, x -> "Division 2 - Group A".equals(x.getText()));
        Gui.edt(() -> item.doClick());
        Gui.edt(() -> MenuSelectionManager.defaultManager().clearSelectedPath());
        ChampionshipInfoPanel panel = Gui.find(ChampionshipInfoPanel.class, x -> true);
        JTabbedPane tabs = Gui.find(JTabbedPane.class, x -> SwingUtilities.isDescendingFrom(x, panel));
        // Selecting the first tab explicitly keeps the check from depending on the tab shown last.
        Gui.edt(() -> tabs.setSelectedIndex(0));

        JTable standings = Gui.find(JTable.class, x -> SwingUtilities.isDescendingFrom(x, panel));
        assertEquals(6, standings.getRowCount());
        assertEquals("Lille Wolves", Gui.shown(standings, 0, ChampionshipStandingsTableModel.COL_NAME).trim());
        assertEquals("18", Gui.shown(standings, 0, ChampionshipStandingsTableModel.COL_POINTS).trim());
        // Points average is shown with its sign: +12 for the first of the six rows, -24 for the
        // last.
        assertEquals("+12", Gui.shown(standings, 0, ChampionshipStandingsTableModel.COL_POINTSAVERAGE).trim());
        assertEquals("-24", Gui.shown(standings, 5, ChampionshipStandingsTableModel.COL_POINTSAVERAGE).trim());

        Gui.edt(() -> tabs.setSelectedIndex(1));
        @SuppressWarnings("unchecked")
        JComboBox<Object> days = Gui.find(JComboBox.class, x -> SwingUtilities.isDescendingFrom(x, panel));
        JTable results = Gui.find(JTable.class, x -> SwingUtilities.isDescendingFrom(x, panel));
        // Index 8 is the day selected when the tab opens, and its first game is Lyon Comets 8,
        // Bordeaux Titans 7.
        assertEquals(8, (int) Gui.edt(days::getSelectedIndex));
        assertEquals("Lyon Comets 8 7 Bordeaux Titans", game(results, 0));

        // Day index 2 has three games, read in the rows 0 and 2 below.
        Gui.edt(() -> days.setSelectedIndex(2));
        assertEquals(3, results.getRowCount());
        assertEquals("Lyon Comets 3 0 Marseille Sharks", game(results, 0));
        assertEquals("Lille Wolves 6 1 Nice Hornets", game(results, 2));
    }

    /** One results row as shown: home team, points, points, away team. */
    private static String game(JTable table, int r) throws Exception
    {
        StringBuilder text = new StringBuilder();
        // Cells are trimmed and joined by single spaces, with no leading space; four columns give
        // "Lyon Comets 3 0 Marseille Sharks".
        for (int c = 0; c < table.getColumnCount(); c++)
            text.append(c == 0 ? "" : " ").append(Gui.shown(table, r, c).trim());
        return text.toString();
    }
}
