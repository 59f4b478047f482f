/*
 * Exercises the research screens on the sample team report. Weekly investments typed into the
 * current-research table become research orders, and whether they can be edited depends on the
 * report's day. The known technologies and known transplants panels show the details of the
 * selected row. The report is opened before each test, and teardown cancels research for the two
 * codes the investment test can leave set, so the next test starts without them. row() finds rows
 * by the text of their first column, so no test depends on row order.
 */
package briviro.gui.client.team.panels.research;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Properties;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import briviro.gui.client.Gui;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.orders.OrdersFile;
import briviro.gui.client.team.orders.ResearchOrdersIF;
import briviro.xml.SampleReports;
import briviro.xml.ZipXmlReport;

/**
 * The Research menu on the sample team report (day 10), and the research day limit.
 */
class ResearchJobsTest
{
    private TeamMainPanel _main;

    @BeforeEach
    void openReport() throws Exception
    {
        _main = Gui.openTeamReport();
    }

    @AfterEach
    void restore() throws Exception
    {
        // Cancels both codes on the event thread, the same way the table's edits reach the orders.
        ResearchOrdersIF orders = _main.getOrderFile().getResearchOrders();
        Gui.edt(() -> {
            orders.cancelResearch("CONMET1");
            orders.cancelResearch("MEDPSYC");
        });
    }

    @Test
    void researchInvestmentReachesTheOrdersFileAndZeroCancels() throws Exception
    {
        JTable table = researchTable();
        int metal = row(table, "Metal stands");
        int reactivity = row(table, "Reactivity booster");
        // Values taken from the sample report before any edit: a total of 20000 at 40 % progress.
        assertEquals("20000", table.getValueAt(metal, CurrentResearchesTableModel.COL_TOTAL));
        assertEquals("40 %", table.getValueAt(metal, CurrentResearchesTableModel.COL_PROGRESS));

        Gui.edt(() -> {
            // Amounts are set as strings, the way text typed into the cell arrives.
            table.setValueAt("5000", metal, CurrentResearchesTableModel.COL_WEEKLY);
            table.setValueAt("3000", reactivity, CurrentResearchesTableModel.COL_WEEKLY);
            // A negative amount is ignored: the next assertion shows that the cell still holds
            // 3000 after "-100".
            table.setValueAt("-100", reactivity, CurrentResearchesTableModel.COL_WEEKLY);
        });
        assertEquals("3000", table.getValueAt(reactivity, CurrentResearchesTableModel.COL_WEEKLY));
        // Zero cancels this research, so only the first investment is left.
        Gui.edt(() -> table.setValueAt("0", reactivity, CurrentResearchesTableModel.COL_WEEKLY));

        // The saved entries are numbered from 1: one remaining investment gives RESEARCHCODE1 and
        // RESEARCHAMOUNT1, and there is no second entry.
        Properties saved = Gui.savedOrders();
        assertEquals("CONMET1", saved.getProperty("RESEARCHCODE1"));
        assertEquals("5000", saved.getProperty("RESEARCHAMOUNT1"));
        assertNull(saved.getProperty("RESEARCHCODE2"));
    }

    @Test
    void investmentCanBeEditedOnlyBeforeDay11() throws Exception
    {
        JTable table = researchTable();
        // On day 10 the weekly amount can be edited, but the total cannot.
        assertTrue(table.isCellEditable(0, CurrentResearchesTableModel.COL_WEEKLY));
        assertFalse(table.isCellEditable(0, CurrentResearchesTableModel.COL_TOTAL));

        // The day-11 model is built directly from a variant report with its own new orders file,
        // without opening it on screen.
        ZipXmlReport day11 = SampleReports.dayVariant(11);
        CurrentResearchesTableModel model =
            new CurrentResearchesTableModel(day11, new OrdersFile(day11).getResearchOrders());
        // On day 11 the three researches are still listed, but their weekly amount is locked.
        assertEquals(3, model.getRowCount());
        assertFalse(model.isCellEditable(0, CurrentResearchesTableModel.COL_WEEKLY));
    }

    @Test
    void knownTechnologyShowsItsDescription() throws Exception
    {
        Gui.menu("team.Research", "team.Technologies");
        TeamKnownTechnologiesPanel panel = Gui.find(TeamKnownTechnologiesPanel.class, x -> true);
        JTable table = Gui.find(JTable.class, x -> SwingUtilities.isDescendingFrom(x, panel));
        assertEquals(6, table.getRowCount());
        int loans = row(table, "Bank loans");
        // Selecting a row fills the description area; the find below serves as the check, since it
        // looks in this panel for a text area showing exactly that description.
        Gui.edt(() -> table.setRowSelectionInterval(loans, loans));
        Gui.find(JTextArea.class, x -> SwingUtilities.isDescendingFrom(x, panel) && "Borrow money from the bank".equals(x.getText()));
    }

    @Test
    void knownTransplantShowsItsPartLegalityAndDetails() throws Exception
    {
        Gui.menu("team.Research", "team.Transplants");
        TeamKnownTransplantsPanel panel = Gui.find(TeamKnownTransplantsPanel.class, x -> true);
        JTable table = Gui.find(JTable.class, x -> SwingUtilities.isDescendingFrom(x, panel));
        int blood = row(table, "Nano blood");
        int eye = row(table, "Hawk eye");
        // Column 1 shows the body part as a localized text, and column 3 shows the legality as the
        // localized Yes or No.
        assertEquals(Gui.text("player.Localization8"), Gui.shown(table, blood, 1));
        assertEquals(Gui.text("Yes"), Gui.shown(table, blood, 3));
        assertEquals(Gui.text("No"), Gui.shown(table, eye, 3));

        Gui.edt(() -> table.setRowSelectionInterval(blood, blood));
        // Each number label is the number, a space and the localized "pts"; the duration is a
        // number, a space and the localized "weeks". Each find must match one label's exact text.
        String pts = " " + Gui.text("research.pts");
        for (String text : new String[] { Gui.text("transplant.kindbio"), "0" + pts, "4" + pts, "2 " + Gui.text("weeks") })
            Gui.find(JLabel.class, x -> SwingUtilities.isDescendingFrom(x, panel) && text.equals(x.getText()));
        Gui.find(JTextArea.class, x -> SwingUtilities.isDescendingFrom(x, panel) && "Nanobots that close wounds".equals(x.getText()));
    }

    /** Research > Research, and its table of technologies under research. */
    private JTable researchTable() throws Exception
    {
        Gui.menu("team.Research", "team.Research");
        TeamResearchPanel panel = Gui.find(TeamResearchPanel.class, x -> true);
        return Gui.find(JTable.class, x -> SwingUtilities.isDescendingFrom(x, panel));
    }

    /** The row whose first column shows this text. */
    private static int row(JTable table, String first) throws Exception
    {
        // The table is read on the event thread; when no row matches, an AssertionError names the
        // missing text.
        return Gui.edt(() -> {
            for (int r = 0; r < table.getRowCount(); r++)
                if (first.equals(String.valueOf(table.getValueAt(r, 0)))) return r;
            throw new AssertionError("no row " + first);
        });
    }
}
