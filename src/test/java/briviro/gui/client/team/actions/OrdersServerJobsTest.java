/*
 * Each test starts an OrdersServerProcess, opens the sample team report in the shared client and
 * drives the Orders menu items that talk to the server, reading the message shown once the work
 * ends. Setup records the order file the panel had; teardown stops the server, clears the HTTP
 * proxy properties, puts that file back and deletes any file a test saved, so later tests find the
 * client as before. save() must run before a send, because a send without an order file is refused
 * with its own message.
 */
package briviro.gui.client.team.actions;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.swing.MenuSelectionManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import briviro.gui.OrdersServerProcess;
import briviro.gui.client.Gui;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.orders.OrdersFile;
import briviro.xml.team.XmlTeamIF;

/**
 * Orders > Send to server and Orders > Test on server against the game server's
 * stand-in, running on a free loopback port and reached through the JVM's proxy setting.
 */
class OrdersServerJobsTest
{
    @TempDir Path dir;

    /**
     * Started fresh for each test, so no orders are on it until a test sends some.
     */
    private OrdersServerProcess _server;
    private TeamMainPanel _main;
    /**
     * The order file before the test, put back in restore because the client is shared between
     * tests.
     */
    private File _previousFile;
    /**
     * The file written by save(), or null when the test did not save, in which case there is
     * nothing to delete.
     */
    private File _saved;

    @BeforeEach
    void openReport() throws Exception
    {
        _server = new OrdersServerProcess();
        _main = Gui.openTeamReport();
        _previousFile = _main.getOrderFile().getFile();
    }

    @AfterEach
    void restore() throws Exception
    {
        // The test with the server down has already stopped it, so this call also runs on a
        // stopped server.
        _server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        _main.getOrderFile().setFile(_previousFile);
        if (_saved != null) _saved.delete();
    }

    @Test
    void sentOrdersLandOnTheServerWithLogoAndFieldAndTestFindsThem() throws Exception
    {
        save();
        OrdersFile orders = _main.getOrderFile();
        Image logo = _main.getReport().getLogo();
        Image field = _main.getReport().getField();
        File jpg = dir.resolve("picture.jpg").toFile();
        // A 4 by 4 JPEG written here gives the send a logo and field file whose bytes are known.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        Gui.edt(() -> {
            orders.getMiscOrders().setLogo(jpg.getPath(), null);
            orders.getStadiumOrders().setField(jpg.getPath(), null);
        });
        // The finally block gives the report its own images back even when the send's assertion
        // fails.
        try {
            assertEquals(Gui.text("orders.OrdersSentMessage"), ordersMenu("team.SendServer"));
        }
        finally {
            Gui.edt(() -> {
                orders.getMiscOrders().setLogo(null, logo);
                orders.getStadiumOrders().setField(null, field);
            });
        }
        XmlTeamIF team = _main.getReport().getTeam();
        // The stored orders file is named from the team code followed by the password and ".ord";
        // a code of 42 with password p gives orders/42p.ord.
        String code = String.valueOf(team.getCode());
        Path stored = _server.folder();
        assertArrayEquals(Files.readAllBytes(_saved.toPath()),
            Files.readAllBytes(stored.resolve("orders").resolve(code + team.getXmlManager().getPassword() + ".ord")));
        assertArrayEquals(Files.readAllBytes(jpg.toPath()), Files.readAllBytes(stored.resolve("logos").resolve(code + ".jpg")));
        assertArrayEquals(Files.readAllBytes(jpg.toPath()), Files.readAllBytes(stored.resolve("fields").resolve(code + ".jpg")));

        // Test on server only finds the orders because the send above stored them.
        assertEquals(Gui.text("orders.OrdersOnServer"), ordersMenu("team.TestServer"));
    }

    @Test
    void testBeforeAnySendFindsNoOrders() throws Exception
    {
        assertEquals(Gui.text("orders.OrdersNotOnServer"), ordersMenu("team.TestServer"));
    }

    @Test
    void sendAndTestWithTheServerDownReportTheConnectionError() throws Exception
    {
        save();
        // With the server stopped before either click, both items fail to connect.
        _server.stop();
        assertEquals(Gui.text("orders.ServerConnectionError"), ordersMenu("team.SendServer"));
        assertEquals(Gui.text("orders.ServerConnectionError"), ordersMenu("team.TestServer"));
    }

    @Test
    void sendingUnsavedOrdersIsRefused() throws Exception
    {
        // Clearing the file leaves the orders unsaved; the refusal comes straight from the click,
        // with no connection notice, so ordersMenu is not used.
        _main.getOrderFile().setFile(null);
        Gui.click(Gui.text("team.Orders"));
        String message = Gui.clickForMessage(Gui.text("team.SendServer"));
        Gui.edt(() -> MenuSelectionManager.defaultManager().clearSelectedPath());
        assertEquals(Gui.text("orders.SendErrorNotSaved"), message);
    }

    /** Saves the orders through Orders > Save under a name of this test's own. */
    private void save() throws Exception
    {
        assertEquals(Gui.text("orders.SaveOK"), Gui.saveOrders("server-jobs-test"));
        _saved = _main.getOrderFile().getFile();
    }

    /**
     * Clicks an item of the Orders menu that talks to the server: closes the notice that a
     * connection opens, then returns the outcome message once the thread shows it.
     */
    private String ordersMenu(String itemKey) throws Exception
    {
        Gui.click(Gui.text("team.Orders"));
        // The first message is the notice that a connection opens; closing it lets the work go on,
        // and the outcome message follows.
        assertEquals(Gui.text("orders.ConnexionOpenMessage"), Gui.clickForMessage(Gui.text(itemKey)));
        Gui.edt(() -> MenuSelectionManager.defaultManager().clearSelectedPath());
        return Gui.closeMessage();
    }
}
