package briviro.gui.client.panels;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import lefebvre.tools.graphics.fileselection.FileSelector;

import briviro.gui.Application;
import briviro.gui.client.Gui;
import briviro.gui.client.team.panels.team.TeamNewsPanel;
import briviro.xml.SampleReports;

/**
 * Start > View a team, from the start screen. It runs in its own JVM from a scratch folder,
 * because the shared client of the other job tests may already show a team screen.
 */
class SelectTeamReportJobsTest
{
    @TempDir File dir;

    @Test
    void invalidZipKeepsLoadDisabledAndTheSampleOpensTheTeamScreen() throws Exception
    {
        Files.copy(SampleReports.zip(SampleReports.TEAM, ".ubt").toPath(), new File(dir, "lyon.ubt").toPath());
        Files.writeString(new File(dir, "broken.zip").toPath(), "not a zip");
        Files.writeString(new File(dir, "notes.txt").toPath(), "not a report");
        String out = Gui.runAlone(Child.class, dir);
        assertTrue(out.contains("listed=[broken.zip, lyon.ubt]"), out);
        assertTrue(out.contains("broken.zip=Invalid team report, load=false"), out);
        assertTrue(out.contains("lyon.ubt=Load this team report, load=true"), out);
        assertTrue(out.contains("title=BriviRo 1.702 - lyon.ubt"), out);
        assertTrue(out.contains("news=12"), out);
    }

    /** Runs in the child JVM: drives the start screen and reports what it sees. */
    public static class Child
    {
        public static void main(String[] args) throws Exception
        {
            Gui.start();
            Gui.click(Gui.text("report.ViewTeam"));
            FileSelector selector = Gui.find(FileSelector.class, x -> true);
            System.out.println("listed=" + Gui.listed(selector));
            AbstractButton load = Gui.find(AbstractButton.class, x -> Gui.text("Load").equals(x.getText()));
            select(selector, load, "broken.zip", "report.invalidTeamReport");
            select(selector, load, "lyon.ubt", "report.loadTeamReport");
            Gui.edt(() -> load.doClick());
            TeamNewsPanel news = Gui.find(TeamNewsPanel.class, x -> true);
            System.out.println("title=" + Gui.edt(() -> Application.FRAME.getTitle()));
            JList events = Gui.find(JList.class, x -> SwingUtilities.isDescendingFrom(x, news));
            System.out.println("news=" + Gui.edt(() -> events.getModel().getSize()));
            System.exit(0);
        }

        /** Selects a file and prints the message the check ends with and whether Load is on. */
        private static void select(FileSelector selector, AbstractButton load, String name, String messageKey)
            throws Exception
        {
            Gui.edt(() -> selector.setSelectedFile(new File(name).getAbsoluteFile()));
            JLabel message = Gui.find(JLabel.class, x -> Gui.text(messageKey).equals(x.getText()));
            System.out.println(name + "=" + message.getText() + ", load=" + Gui.edt(() -> load.isEnabled()));
        }
    }
}
