/*
 * Drives Orders > Save and Orders > Load on the sample team report through the Gui helper, then
 * checks both the saved properties file and what a load puts back on screen. Before each test the
 * report is opened and the orders file it points at is recorded; after each test that file is
 * restored and any file the test saved is deleted. save() records the written file so teardown can
 * find it. ticketPrice() reads the stadium combo and can also set it, which gives a visible value
 * to compare before and after a load.
 */
package briviro.gui.client.team.panels.orders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;


import briviro.gui.ClientConfiguration;
import briviro.gui.client.Gui;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.orders.TransferOrdersIF;
import briviro.gui.client.team.panels.team.TeamStadiumPanel;
import briviro.xml.SampleReports;

/**
 * Orders > Save writes every section of the orders to a .ord file, and Orders > Load
 * brings them back into the screens, unless the file is unreadable or another team's.
 */
class TeamOrdersJobsTest
{
    /**
     * JUnit creates this folder for the hand-built .ord files of the error test and removes it
     * afterwards.
     */
    @TempDir Path dir;

    private TeamMainPanel _main;
    /**
     * Saving repoints the orders file, so the previous file is kept to be put back after each
     * test.
     */
    private File _previousFile;
    /**
     * Set only by save(); it stays null in tests that never save, and then teardown deletes
     * nothing.
     */
    private File _saved;

    @BeforeEach
    void openReport() throws Exception
    {
        _main = Gui.openTeamReport();
        // Captured before any save, since a save replaces the file held by the orders file.
        _previousFile = _main.getOrderFile().getFile();
    }

    @AfterEach
    void restore() throws Exception
    {
        // The old file is restored before the saved one is deleted, so the orders file never stays
        // pointed at a deleted file.
        _main.getOrderFile().setFile(_previousFile);
        if (_saved != null) _saved.delete();
    }

    @Test
    void saveWritesEverySectionToADotOrdFile() throws Exception
    {
        // The name is given with .txt, but the next assertion shows the written file is renamed to
        // .ord: "orders-jobs-test.txt" is saved as "orders-jobs-test.ord".
        assertEquals(Gui.text("orders.SaveOK"), save("orders-jobs-test.txt"));
        assertEquals("orders-jobs-test.ord", _saved.getName());
        Properties saved = Gui.properties(_saved);
        // One or more keys from each part of the orders: the header values, captain, stadium,
        // scouting, the first quarter's first row, and training.
        String[] keys = { "ORDERTYPE", "TEAMCODE", "TEAMPASSWORD", "DATETIME", "HOSTNAME", "IPADDRESS",
            "CAPTAIN", "TICKETPRICE", "SCOUTLOCATION1", "QUARTER1ROW1JERSEY", "TRAININGPLAYER1" };
        for (String key : keys)
            assertTrue(saved.containsKey(key), key);
    }

    @Test
    void loadBringsBackTheSavedOrders() throws Exception
    {
        // The price is read before saving, so the saved file holds this value.
        Object price = ticketPrice(null);
        assertEquals(Gui.text("orders.SaveOK"), save("orders-jobs-test"));
        // The new price always differs from the saved one: 2.0, or 0.5 when the saved price is
        // already 2.0. The load then has a change to undo.
        ticketPrice(Double.valueOf(2.0).equals(price) ? 0.5 : 2.0);
        TransferOrdersIF transfers = _main.getOrderFile().getTransferOrders();
        // This offer is added after the save, so it is not in the file; the final assertion shows
        // that loading drops it instead of merging it with the loaded orders.
        Gui.edt(() -> transfers.addEndOfContractOffer(1004, 2000, 2));
        assertEquals(1, transfers.getNumberOfEndOfContractOffers());

        assertEquals(Gui.text("orders.OpenOK"), Gui.loadOrders(_saved));
        assertEquals(price, ticketPrice(null));
        assertEquals(0, transfers.getNumberOfEndOfContractOffers());
    }

    @Test
    void loadOfAnotherTeamsOrdersOrOfAnUnreadableFileShowsOpenError() throws Exception
    {
        Object price = ticketPrice(null);
        // The save only supplies a valid file of this team, which is then altered.
        save("orders-jobs-test");
        Properties other = Gui.properties(_saved);
        // Appending "9" makes the team code differ from the open report's, so a code of "101"
        // becomes "1019".
        other.setProperty("TEAMCODE", other.getProperty("TEAMCODE") + "9");
        // The price is also changed, so that a wrongly accepted load would show a different price
        // on screen.
        other.setProperty("TICKETPRICE", Double.valueOf(2.0).equals(price) ? "0.5" : "2.0");
        File otherFile = dir.resolve("other-team.ord").toFile();
        try (FileOutputStream out = new FileOutputStream(otherFile)) {
            other.store(out, null);
        }
        File unreadable = Files.writeString(dir.resolve("unreadable.ord"), "TEAMCODE=\\uZZZZ").toFile();

        assertEquals(Gui.text("orders.OpenError"), Gui.loadOrders(otherFile));
        // The rejected load left the stadium price as it was.
        assertEquals(price, ticketPrice(null));
        assertEquals(Gui.text("orders.OpenError"), Gui.loadOrders(unreadable));
    }

    @Test
    void aSecondReportOpenedInTheSameRunSavesItsOwnOrdersAndItsFolderIsKept() throws Exception
    {
        // Exit closes the first report before the variant is picked.
        Gui.press(Gui.in(_main, AbstractButton.class, x -> Gui.text("Exit").equals(x.getText())));
        // The variant changes the team code from 101 to 102 and the ticket price from 1.5 to 1.3,
        // so both values show which report is open.
        File zip = SampleReports.teamVariantZip("team.xml",
            xml -> xml.replace("code=\"101\"", "code=\"102\"").replace("ticketPrice=\"1.5\"", "ticketPrice=\"1.3\""));
        Gui.pickReport("report.ViewTeam", zip);
        TeamMainPanel second = Gui.find(TeamMainPanel.class, x -> true);
        // The second report gets a new main panel instead of reusing the first one.
        assertNotSame(_main, second);
        assertEquals(zip.getParent(), ClientConfiguration.getTeamReportDirectory());
        assertEquals(1.3, ticketPrice(null));
        // Saving now writes the second team's code, not the first one's.
        assertEquals("102", Gui.savedOrders().getProperty("TEAMCODE"));
    }

    /** Orders > Save under this name; returns the message and keeps the file written. */
    private String save(String name) throws Exception
    {
        String message = Gui.saveOrders(name);
        // The written file is read back from the orders file, because its name can differ from the
        // one given, for example by its extension.
        _saved = _main.getOrderFile().getFile();
        return message;
    }

    /** Team > Stadium: picks a ticket price if one is given, and returns the price shown. */
    private Object ticketPrice(Double price) throws Exception
    {
        // The menu is opened on each call, so the combo exists whatever screen is showing.
        Gui.menu("team.Team", "team.Stadium");
        TeamStadiumPanel panel = Gui.find(TeamStadiumPanel.class, x -> true);
        JComboBox<?> combo = Gui.find(JComboBox.class, x -> SwingUtilities.isDescendingFrom(x, panel));
        if (price != null) Gui.edt(() -> combo.setSelectedItem(price));
        // The value is read on the event thread and compared with Double values by the callers.
        return Gui.edt(combo::getSelectedItem);
    }

}
