/*
 * Opens the sample team report, clicks About and compares the AboutPanel's text area with the
 * "about" entry of the resources.About bundle.
 */
package briviro.gui.client.team.panels.help;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ResourceBundle;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import briviro.gui.client.Gui;

/**
 * About shows the text of resources/About.properties.
 */
class AboutPanelJobsTest
{
    @Test
    void aboutShowsTheAboutText() throws Exception
    {
        Gui.openTeamReport();
        Gui.click(Gui.text("team.About"));
        AboutPanel panel = Gui.find(AboutPanel.class, x -> true);
        JTextArea area = Gui.find(JTextArea.class, x -> SwingUtilities.isDescendingFrom(x, panel));
        // The text is read through Gui.edt, so it is taken on the Swing event thread.
        assertEquals(ResourceBundle.getBundle("resources.About").getString("about"), Gui.edt(() -> area.getText()));
    }
}
