/*
 * Checks challenge orders on Tactic > Challenges: an amount typed into the table issues a
 * challenge against that team, and zero withdraws it. The table model lists teams only on allowed
 * days and within a window of ranks around the report's own team. Before each test the report is
 * opened and its challenge orders are kept, and tests read those orders directly to see what an
 * edit recorded. The rules test changes the report's current day and builds models directly, then
 * restores the day in finally.
 */
package briviro.gui.client.team.panels.tactic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import briviro.gui.client.Gui;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.orders.ChallengeOrdersIF;
import briviro.xml.ZipXmlReport;
import briviro.xml.competitions.XmlChampionshipIF;

/**
 * Tactic > Challenges on the sample team report (day 10, Lyon Comets 3rd of 6). Each test
 * cancels the challenges it issues.
 */
class TeamChallengesJobsTest
{
    private TeamMainPanel _main;
    private ChallengeOrdersIF _orders;

    @BeforeEach
    void openReport() throws Exception
    {
        _main = Gui.openTeamReport();
        _orders = _main.getOrderFile().getChallengeOrders();
    }

    @Test
    void challengeIsIssuedAndCancelledByItsAmount() throws Exception
    {
        Gui.menu("team.Tactic", "team.Challenges");
        TeamChallengesPanel panel = Gui.find(TeamChallengesPanel.class, x -> true);
        JTable table = Gui.find(JTable.class, x -> SwingUtilities.isDescendingFrom(x, panel));
        // Row 1 of the table is the team whose code is 102, as the amounts checked next show.
        assertEquals("Paris Rockets", Gui.edt(() -> table.getValueAt(1, ChallengesTableModel.COL_TEAM)));

        amount(table, 1, "2000");
        // Amounts are stored per team code; one challenge is now counted.
        assertEquals(2000, _orders.getChallengeAmount(102));
        assertEquals(1, _orders.getNumberOfChallenges());
        // Typing 0 withdraws the challenge: the amount and the count both go back to 0.
        amount(table, 1, "0");
        assertEquals(0, _orders.getChallengeAmount(102));
        assertEquals(0, _orders.getNumberOfChallenges());
    }

    /** The rules: only from day 2 to day 10, only 5 places above to 1 below; negative ignored. */
    @Test
    void challengesOnlyOnAllowedDaysAndRanks() throws Exception
    {
        ZipXmlReport report = _main.getReport();
        // The championship of the report's own team, which supplies the ranks the model filters
        // on.
        XmlChampionshipIF championship = report.getCompetitions().getXmlChampionshipForTeam(report.getTeam().getCode());
        // Kept so that finally can put the report back on its real day.
        int day = report.getGeneral().getCurrentDay();
        try {
            for (int d : new int[] {1, 11}) {
                report.getGeneral().setCurrentDay(d);
                ChallengesTableModel closed = new ChallengesTableModel(report, championship, _orders);
                // On days 1 and 11 the model has no rows at all.
                assertEquals(0, closed.getRowCount(), "day " + d);
            }
            report.getGeneral().setCurrentDay(2);
            ChallengesTableModel model = new ChallengesTableModel(report, championship, _orders);
            List<Object> ranks = new ArrayList<>();
            for (int r = 0; r < model.getRowCount(); r++) ranks.add(model.getValueAt(r, ChallengesTableModel.COL_RANK));
            // 3rd: the 1st and 2nd above, the 4th below; not itself, not the 5th and 6th
            assertEquals(List.of("(1.)", "(2.)", "(4.)"), ranks);
            assertTrue(model.isCellEditable(0, ChallengesTableModel.COL_AMOUNT));
            assertFalse(model.isCellEditable(0, ChallengesTableModel.COL_TEAM));

            // Row 2 is the team ranked 4th, code 104 by the assertions. The model ignores -500 and
            // leaves 0, but accepts 900000.
            model.setValueAt(Integer.valueOf(-500), 2, ChallengesTableModel.COL_AMOUNT);
            assertEquals(0, _orders.getChallengeAmount(104));
            model.setValueAt(Integer.valueOf(900000), 2, ChallengesTableModel.COL_AMOUNT);
            assertEquals(900000, _orders.getChallengeAmount(104));
        }
        finally {
            report.getGeneral().setCurrentDay(day);
            // The accepted 900000 challenge went into the shared orders, so it is cancelled here.
            _orders.cancelChallenge(104);
        }
    }

    /** Types an amount into a cell as a user does. */
    private static void amount(JTable table, int row, String text) throws Exception
    {
        // editCellAt returns true only if editing starts. The editor is a text field, and
        // stopCellEditing must accept the typed text for it to reach the model.
        assertTrue(Gui.edt(() -> table.editCellAt(row, ChallengesTableModel.COL_AMOUNT)));
        Gui.edt(() -> ((JTextField) table.getEditorComponent()).setText(text));
        assertTrue(Gui.edt(() -> table.getCellEditor().stopCellEditing()));
    }
}
