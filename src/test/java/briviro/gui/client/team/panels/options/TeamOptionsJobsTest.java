/*
 * Each test records the current ClientConfiguration values, opens the sample team report, fills in
 * one options panel through its Swing components and presses OK. It then stores the configuration
 * and reads briviro.ini back as properties to check the keys. The finally blocks set the recorded
 * values again and store once more, so memory and the file are restored even when an assertion
 * fails.
 */
package briviro.gui.client.team.panels.options;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.List;
import java.util.Properties;

import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import briviro.gui.ClientConfiguration;
import briviro.gui.client.Gui;

/**
 * Options > Internet configuration and Options > Client parameters write their
 * settings to ClientConfiguration, which Exit stores in briviro.ini for the next start. Each test
 * puts the previous settings back, in memory and in the file.
 */
class TeamOptionsJobsTest
{
    @Test
    void internetConfigurationKeepsTheProxyInBriviroIni() throws Exception
    {
        // Recorded in the order the setters in the finally block use them: server, port, user,
        // password.
        String[] before = { ClientConfiguration.getProxyServer(), ClientConfiguration.getProxyPort(),
            ClientConfiguration.getProxyUser(), ClientConfiguration.getProxyPassword() };
        try {
            Gui.openTeamReport();
            Gui.menu("Options", "team.InternetConfig");
            InternetPanel panel = Gui.find(InternetPanel.class, x -> true);
            List<JTextField> fields = Gui.all(JTextField.class, x -> SwingUtilities.isDescendingFrom(x, panel));
            JCheckBox authentication = Gui.find(JCheckBox.class, x -> SwingUtilities.isDescendingFrom(x, panel));
            // The box is clicked only when it is clear, since doClick toggles it and a second
            // click would clear it again.
            if (!Gui.edt(authentication::isSelected)) Gui.edt(() -> authentication.doClick());
            String[] typed = { "proxy.example", "3128", "bob", "secret" };
            // The first four text fields are taken in the order server, port, user, password,
            // matching the typed array.
            Gui.edt(() -> { for (int i = 0; i < 4; i++) fields.get(i).setText(typed[i]); });
            Gui.click(Gui.text("OK"));

            Properties ini = storeAndRead();
            assertEquals("proxy.example", ini.getProperty("ProxyServer"));
            assertEquals("3128", ini.getProperty("ProxyPort"));
            assertEquals("bob", ini.getProperty("ProxyUser"));
            assertEquals("secret", ini.getProperty("ProxyPassword"));
        }
        finally {
            ClientConfiguration.setProxyServer(before[0]);
            ClientConfiguration.setProxyPort(before[1]);
            ClientConfiguration.setProxyUser(before[2]);
            ClientConfiguration.setProxyPassword(before[3]);
            ClientConfiguration.store();
        }
    }

    @Test
    void clientParametersKeepFullScreenSpeedAndCommentsInBriviroIni() throws Exception
    {
        boolean fullScreen = ClientConfiguration.isFullScreen();
        int speed = ClientConfiguration.getVisualizatorSpeed();
        boolean after = ClientConfiguration.getCommentsAfter();
        try {
            Gui.openTeamReport();
            Gui.menu("Options", "team.ClientParameters");
            ClientParametersPanel panel = Gui.find(ClientParametersPanel.class, x -> true);
            JCheckBox full = Gui.find(JCheckBox.class, x -> SwingUtilities.isDescendingFrom(x, panel));
            JSlider slider = Gui.find(JSlider.class, x -> SwingUtilities.isDescendingFrom(x, panel));
            JRadioButton before = Gui.find(JRadioButton.class,
                x -> Gui.text("options.CommentsBefore").equals(x.getText()));
            Gui.edt(() -> {
                // Inverting each recorded value makes sure something changes, so the file cannot
                // pass by holding the old settings.
                full.setSelected(!fullScreen);
                // A speed of 3 becomes 4, and any other speed becomes 3; for example 5 is stored
                // as 3.
                slider.setValue(speed == 3 ? 4 : 3);
                // Choosing comments before is expected to store CommentsAfter as false.
                before.doClick();
            });
            Gui.click(Gui.text("OK"));

            Properties ini = storeAndRead();
            assertEquals(String.valueOf(!fullScreen), ini.getProperty("FullScreen"));
            assertEquals(speed == 3 ? "4" : "3", ini.getProperty("VisualizatorSpeed"));
            assertEquals("false", ini.getProperty("CommentsAfter"));
        }
        finally {
            ClientConfiguration.setFullScreen(fullScreen);
            // The speed setter takes text, so the recorded int is turned back into a String.
            ClientConfiguration.setVisualizatorSpeed(String.valueOf(speed));
            ClientConfiguration.setCommentsAfter(after);
            ClientConfiguration.store();
        }
    }

    /** Stores the settings as Exit does, and reads briviro.ini back as the next start would. */
    private static Properties storeAndRead() throws Exception
    {
        // Store writes briviro.ini in the working directory, which is then read back as the next
        // start would read it.
        ClientConfiguration.store();
        return Gui.properties(new File("briviro.ini"));
    }
}
