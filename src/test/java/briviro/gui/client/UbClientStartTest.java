/*
 * Starts the client in a separate process, reads back what that process prints, and checks the
 * start screen's title, content size, look and feel and button labels. It also checks that leaving
 * through Exit leaves a configuration file with a language entry in the scratch folder.
 */
package briviro.gui.client;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import briviro.gui.Application;

/**
 * The client is started in its own JVM from a scratch folder, as a user would,
 * because Exit ends the process.
 */
class UbClientStartTest
{
    @TempDir File dir;

    @Test
    void startShowsStartScreenAndExitStoresConfiguration() throws Exception
    {
        // The child prints one key=value line per fact; each assertion searches that output and
        // shows it whole on failure.
        String out = Gui.runAlone(Child.class, dir);
        assertTrue(out.contains("title=BriviRo 1.702"), out);
        assertTrue(out.contains("size=800x600"), out);
        assertTrue(out.contains("laf=UbDark"), out);
        assertTrue(out.contains("buttons=[Create team, View a team, View a game, Exit]"), out);
        assertTrue(new File(dir, "briviro.ini").isFile());
        assertTrue(Files.readString(new File(dir, "briviro.ini").toPath()).contains("Language="));
    }

    /** Runs in the child JVM: starts the client, reports the start screen, then clicks Exit. */
    public static class Child
    {
        public static void main(String[] args) throws Exception
        {
            UbClient.main(args);
            // The Exit button is matched by its translated text, so the lookup follows whatever
            // language the configuration selects.
            AbstractButton exit = Gui.find(AbstractButton.class, x -> Gui.text("Exit").equals(x.getText()));
            List<String> labels = new ArrayList<>();
            for (AbstractButton b : Gui.all(AbstractButton.class, x -> true)) labels.add(b.getText());
            // All frame and look-and-feel reads and the click run on the event dispatch thread,
            // once the start screen is built.
            SwingUtilities.invokeAndWait(() -> {
                System.out.println("title=" + Application.FRAME.getTitle());
                System.out.println("size=" + Application.FRAME.getContentPane().getWidth() + "x"
                        + Application.FRAME.getContentPane().getHeight());
                System.out.println("laf=" + UIManager.getLookAndFeel().getClass().getSimpleName());
                System.out.println("buttons=" + labels);
                exit.doClick();
            });
            // If Exit has not ended the process within ten seconds, the child ends itself with
            // status 3, distinct from a normal end.
            Thread.sleep(10000);
            System.exit(3);
        }
    }
}
