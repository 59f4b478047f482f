/*
 * Each test opens a Transfers screen of the sample team report through the menu, finds its widgets
 * by type, by table model class or by the make-offer label, selects a player row by code, types an
 * offer, and then checks the offers table, the transfer orders and the properties Gui.savedOrders
 * returns. _main is opened fresh before each test, and restore cancels the offers the tests place
 * on players 2202, 2102, 3101 and 1004 in its order file. Tests that need a full rookie centre or
 * day 11 build a separate TeamMainPanel on a changed copy of the report through mainPanel, so
 * restore does not touch those. Swing calls are wrapped in Gui.edt, which also hands back the
 * value a lambda returns.
 */
package briviro.gui.client.team.panels.transfers;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import lefebvre.tools.graphics.IntegerTextField;

import briviro.gui.client.Gui;
import briviro.gui.client.UbClient;
import briviro.gui.client.graphics.ContractDurationComboBox;
import briviro.gui.client.panels.ActionPanel;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.orders.TransferOrdersIF;
import briviro.gui.client.team.panels.TeamActionPanel;
import briviro.xml.SampleReports;
import briviro.xml.XmlPlayerBasicIF;
import briviro.xml.ZipXmlReport;

/**
 * The Transfers menu on the sample team report (day 10), then the rules the offers
 * rest on: amateur salary bounds, the full rookie centre, the scout zone taken from the chosen
 * name, and who can be contacted at the end of his contract on day 10 and from day 11.
 */
class TransfersJobsTest
{
    /**
     * Team screen of the sample report, opened before each test; restore cancels offers in its
     * order file.
     */
    private TeamMainPanel _main;

    @BeforeEach
    void openReport() throws Exception
    {
        _main = Gui.openTeamReport();
    }

    @AfterEach
    void restore() throws Exception
    {
        // The orders are fetched before Gui.edt so the lambda only has to capture them.
        TransferOrdersIF orders = _main.getOrderFile().getTransferOrders();
        Gui.edt(() -> {
            // One cancel per offer kind, each keyed by the player code the tests bid on, so these
            // offers do not stay in _main's order file.
            orders.cancelTransferListOffer(2202);
            orders.cancelAmateurOffer(2102);
            orders.cancelRookieOffer(3101);
            orders.cancelEndOfContractOffer(1004);
        });
    }

    @Test
    void bidOnATransferListedPlayerThroughFiveViewsAndTheEditableOffers() throws Exception
    {
        // The transfer list screen holds two tables, the market list and the offers table, told
        // apart below by model class.
        TeamTransferListPanel panel = open("team.TransferList", TeamTransferListPanel.class);
        // The views combo is the first JComboBox in the tree.
        JComboBox<?> views = find(panel, JComboBox.class, x -> true);
        JTable list = find(panel, JTable.class, x -> !(x.getModel() instanceof TransferListOffersTableModel));
        assertEquals(5, views.getItemCount());
        // Runs from view 4 down to 0, so view 0 is left selected; each item of the combo is itself
        // the table model, checked by identity with ==, and every view lists the same 3 players.
        for (int i = 4; i >= 0; i--) {
            int view = i;
            Gui.edt(() -> views.setSelectedIndex(view));
            assertTrue(list.getModel() == views.getItemAt(view));
            assertEquals(3, list.getRowCount());
        }
        // Player 2202 is the one the offers table then shows as N. Hansen.
        select(list, rowOf(list, 2202));
        // A transfer list offer has no duration, so null skips the duration combo.
        offer(panel, "26000", null);

        JTable offers = find(panel, JTable.class, x -> x.getModel() instanceof TransferListOffersTableModel);
        assertEquals("N. Hansen", Gui.shown(offers, 0, 0));
        // 27000 is kept but the later 100 is not: the cell still shows 27000 with the currency
        // text.
        Gui.edt(() -> offers.setValueAt(Integer.valueOf(27000), 0, 1));
        Gui.edt(() -> offers.setValueAt(Integer.valueOf(100), 0, 1));
        assertEquals("27000 " + Gui.text("currency"), Gui.shown(offers, 0, 1));

        // Saved keys count from 1, while offers are indexed from 0 in the order file.
        Properties saved = Gui.savedOrders();
        assertEquals("2202", saved.getProperty("TRANSFERLISTOFFERCODE1"));
        assertEquals("27000", saved.getProperty("TRANSFERLISTOFFERAMOUNT1"));
    }

    @Test
    void contractOfferToAnAmateurReachesTheOrdersFile() throws Exception
    {
        // The amateur screen also has two tables, the market list and the offers table.
        TeamAmateursTransferPanel panel = open("team.Amateurs", TeamAmateursTransferPanel.class);
        JTable list = find(panel, JTable.class, x -> !(x.getModel() instanceof AmateurOffersTableModel));
        select(list, rowOf(list, 2102));
        // A salary of 1500 for a contract of 2 seasons.
        offer(panel, "1500", 2);
        JTable offers = find(panel, JTable.class, x -> x.getModel() instanceof AmateurOffersTableModel);
        // The salary cell shows the amount followed by the currency text.
        assertEquals("1500 " + Gui.text("currency"), Gui.shown(offers, 0, AmateurOffersTableModel.COL_SALARY));

        Properties saved = Gui.savedOrders();
        assertEquals("2102", saved.getProperty("AMATEURSAUCTIONCODE1"));
        assertEquals("1500", saved.getProperty("AMATEURSAUCTIONSALARY1"));
        // The duration is saved as the number of seasons.
        assertEquals("2", saved.getProperty("AMATEURSAUCTIONDURATION1"));
    }

    @Test
    void amateurSalaryMustBe500To20000ForOneToThreeSeasons() throws Exception
    {
        TeamAmateursTransferPanel panel = open("team.Amateurs", TeamAmateursTransferPanel.class);
        JTable list = find(panel, JTable.class, x -> !(x.getModel() instanceof AmateurOffersTableModel));
        select(list, rowOf(list, 2102));
        IntegerTextField salary = find(panel, IntegerTextField.class, x -> true);
        AbstractButton offer = find(panel, AbstractButton.class, x -> Gui.text("auctions.makeOffer").equals(x.getText()));
        // 499 and 20001 leave the button disabled while 500 and 20000 enable it, so both bounds
        // are inclusive; the typed text is the failure message.
        for (String text : new String[] { "499", "500", "20000", "20001" }) {
            Gui.edt(() -> salary.setText(text));
            assertEquals(text.equals("500") || text.equals("20000"), offer.isEnabled(), text);
        }
        ContractDurationComboBox duration = find(panel, ContractDurationComboBox.class, x -> true);
        // The duration combo holds whole seasons 1 to 3, compared as boxed Integers.
        assertEquals(3, duration.getItemCount());
        assertEquals(1, duration.getItemAt(0));
        assertEquals(3, duration.getItemAt(2));

        // null keeps the combo's default duration.
        offer(panel, "1500", null);
        JTable offers = find(panel, JTable.class, x -> x.getModel() instanceof AmateurOffersTableModel);
        TransferOrdersIF orders = _main.getOrderFile().getTransferOrders();
        // Editing the salary in the table clamps it: 25000 is stored as 20000, 300 as 500; index 1
        // of the offer array is the salary.
        Gui.edt(() -> offers.setValueAt(Integer.valueOf(25000), 0, AmateurOffersTableModel.COL_SALARY));
        assertEquals(20000, orders.getAmateurOffer(0)[1]);
        Gui.edt(() -> offers.setValueAt(Integer.valueOf(300), 0, AmateurOffersTableModel.COL_SALARY));
        assertEquals(500, orders.getAmateurOffer(0)[1]);
        // A salary of 0 removes the offer, so the count drops to 0.
        Gui.edt(() -> offers.setValueAt(Integer.valueOf(0), 0, AmateurOffersTableModel.COL_SALARY));
        assertEquals(0, orders.getNumberOfAmateurOffers());
    }

    @Test
    void bidOnARookieReachesTheOrdersFile() throws Exception
    {
        // The rookies screen is tabbed; tab 0 holds the transfer panel.
        TeamRookiesPanel rookies = open("team.Rookies", TeamRookiesPanel.class);
        JTabbedPane tabs = find(rookies, JTabbedPane.class, x -> true);
        Gui.edt(() -> tabs.setSelectedIndex(0));
        // Gui.find is used here, not the local find, since the panel is sought outside any given
        // root.
        TeamRookiesTransferPanel panel = Gui.find(TeamRookiesTransferPanel.class, x -> true);
        JTable list = find(panel, JTable.class, x -> !(x.getModel() instanceof RookieOffersTableModel));
        // Four rookies are listed, one per rookie auction of the sample report.
        assertEquals(4, list.getRowCount());
        select(list, rowOf(list, 3101));
        offer(panel, "800", null);
        JTable offers = find(panel, JTable.class, x -> x.getModel() instanceof RookieOffersTableModel);
        assertEquals("L. Garcia", Gui.shown(offers, 0, RookieOffersTableModel.COL_NAME));

        Properties saved = Gui.savedOrders();
        assertEquals("3101", saved.getProperty("ROOKIESAUCTIONCODE1"));
        assertEquals("800", saved.getProperty("ROOKIESAUCTIONAMOUNT1"));
    }

    @Test
    void aBidIsRefusedOnceTheRookieCentreIsFull() throws Exception
    {
        // six rookies in training: two bids fill the centre of eight
        ZipXmlReport report = SampleReports.teamVariant("rookies.xml", xml -> {
            // The substring runs from the first trained rookie to the closing tag; replace inserts
            // a copy just before that tag, doubling the trained rookies.
            String rookies = xml.substring(xml.indexOf("<xmlTrainedRookie "), xml.lastIndexOf("</xmlRookieCenter>"));
            return xml.replace("</xmlRookieCenter>", rookies + "</xmlRookieCenter>");
        });
        TeamMainPanel main = mainPanel(report);
        // Built directly on the variant report rather than through the menu, so the local find
        // searches only this panel's tree.
        TeamRookiesTransferPanel panel = Gui.edt(() -> new TeamRookiesTransferPanel(main));
        JTable list = find(panel, JTable.class, x -> !(x.getModel() instanceof RookieOffersTableModel));
        AbstractButton offer = find(panel, AbstractButton.class, x -> Gui.text("auctions.makeOffer").equals(x.getText()));
        // Before any message the label holds a single space, which is how it is found.
        JLabel message = find(panel, JLabel.class, x -> " ".equals(x.getText()));
        // Each of the two bids is allowed: the button is checked enabled before the click.
        for (int code : new int[] { 3101, 3102 }) {
            select(list, rowOf(list, code));
            assertTrue(offer.isEnabled());
            Gui.edt(() -> offer.doClick());
        }
        // The third rookie, 3103, cannot be bid on once the two bids are held: the button turns
        // off and the full-centre message is shown.
        select(list, rowOf(list, 3103));
        assertFalse(offer.isEnabled());
        assertEquals(Gui.text("auctions.RookieCenterFullMessage"), message.getText());
        // Only the two bids accepted earlier are in the orders.
        assertEquals(2, main.getOrderFile().getTransferOrders().getNumberOfRookieOffers());
    }

    @Test
    void scoutSentToAChosenZoneIsSavedWithItsCodeAndShownOnTheMap() throws Exception
    {
        TeamRookiesPanel rookies = open("team.Rookies", TeamRookiesPanel.class);
        JTabbedPane tabs = find(rookies, JTabbedPane.class, x -> true);
        Gui.edt(() -> tabs.setSelectedIndex(1));
        TeamRookiesScoutsPanel panel = Gui.find(TeamRookiesScoutsPanel.class, x -> true);
        // One zone combo per scout, kept to those inside the scouts panel.
        List<AreaZoneComboBox> zones = Gui.all(AreaZoneComboBox.class, x -> SwingUtilities.isDescendingFrom(x, panel));
        assertEquals(3, zones.size());
        // The combo shows the text the AREAZONES bundle gives for a zone key, here EuOcc for the
        // first scout.
        assertEquals(UbClient.AREAZONES.getString("EuOcc"), zones.get(0).getSelectedItem());
        BriviroMapPanel map = find(panel, BriviroMapPanel.class, x -> true);
        // Pixels of the map before the change, compared after it and after the restore.
        int[] before = Gui.picture(map);
        try {
            // The zone is chosen by its shown text, yet the scout orders and saved properties hold
            // the key, Ocean.
            Gui.edt(() -> zones.get(0).setSelectedItem(UbClient.AREAZONES.getString("Ocean")));
            assertEquals("Ocean", _main.getOrderFile().getScoutOrders().getScoutLocation(0));
            Properties saved = Gui.savedOrders();
            assertEquals("Ocean", saved.getProperty("SCOUTLOCATION1"));
            // The other two scouts keep their zones, AmSud and AfNor.
            assertEquals("AmSud", saved.getProperty("SCOUTLOCATION2"));
            assertEquals("AfNor", saved.getProperty("SCOUTLOCATION3"));
            assertFalse(Arrays.equals(before, Gui.picture(map)));
        }
        finally {
            // Put back in finally so later tests see the sample zones even if an assertion failed.
            Gui.edt(() -> zones.get(0).setSelectedItem(UbClient.AREAZONES.getString("EuOcc")));
        }
        // After the restore the map draws as before, so the picture follows the chosen zones only.
        assertArrayEquals(before, Gui.picture(map));
    }

    @Test
    void endOfContractOfferReachesTheOrdersFileAndTheSummaryShowsTheCap() throws Exception
    {
        TeamEndsOfContractPanel panel = open("team.EndsOfContract", TeamEndsOfContractPanel.class);
        JTabbedPane tabs = find(panel, JTabbedPane.class, x -> true);
        Gui.edt(() -> tabs.setSelectedIndex(1));
        // The remaining cap table is on tab 1; its cell (0, 1) is read before the offer.
        JTable cap = find(panel, JTable.class, x -> x.getModel() instanceof RemainingCapTableModel);
        int before = (Integer) cap.getValueAt(0, 1);
        // Back to tab 0, where the list of players at the end of their contract is.
        Gui.edt(() -> tabs.setSelectedIndex(0));

        JTable list = find(panel, JTable.class, x -> x.getModel() instanceof EndOfContractAbstractTableModel);
        select(list, rowOf(list, 1004));
        // A salary of 4000 over 2 seasons for player 1004; if the cap read 50000 before, it reads
        // 50000 - 4000 + 3800 = 49800 after.
        offer(panel, "4000", 2);
        // the order replaces the standing offer of 3800 this team holds on him
        assertEquals(before - 4000 + 3800, (int) (Integer) cap.getValueAt(0, 1));

        Properties saved = Gui.savedOrders();
        assertEquals("1004", saved.getProperty("ENDOFCONTRACTAUCTIONCODE1"));
        assertEquals("4000", saved.getProperty("ENDOFCONTRACTAUCTIONSALARY1"));
        assertEquals("2", saved.getProperty("ENDOFCONTRACTAUCTIONDURATION1"));
    }

    @Test
    void onDay10OnlyOwnPlayersCanBeContactedAndFromDay11Everyone() throws Exception
    {
        TeamEndsOfContractPanel panel = open("team.EndsOfContract", TeamEndsOfContractPanel.class);
        JTabbedPane tabs = find(panel, JTabbedPane.class, x -> true);
        Gui.edt(() -> tabs.setSelectedIndex(0));
        // On day 10 player 1004 can be contacted and 2301 cannot.
        assertContactable(panel, 1004, true);
        assertContactable(panel, 2301, false);

        // The same report with currentDay set to 11.
        TeamMainPanel day11 = mainPanel(SampleReports.dayVariant(11));
        // This constructor is not public, so it is reached by reflection with setAccessible; the
        // action panel argument is null.
        Constructor<TeamEndsOfContractPanel> build =
            TeamEndsOfContractPanel.class.getDeclaredConstructor(TeamMainPanel.class, TeamActionPanel.class);
        build.setAccessible(true);
        TeamEndsOfContractPanel later = Gui.edt(() -> build.newInstance(day11, null));
        assertContactable(later, 1004, true);
        assertContactable(later, 2301, true);
        // No row is selected here: the offer goes to 2301, the row assertContactable selected
        // last, as the order code check shows.
        offer(later, "6000", null);
        assertEquals(2301, day11.getOrderFile().getTransferOrders().getEndOfContractOffer(0)[0]);
    }

    @Test
    void aMarketPlayerCardOpensFromEachMarketList() throws Exception
    {
        card("team.TransferList", TeamTransferListPanel.class, TransferListPlayerPanel.class, null);
        card("team.Amateurs", TeamAmateursTransferPanel.class, AmateurAvailablePanel.class, null);
        // The rookies market list sits in tab 0 of its screen, so the transfer panel is given as
        // the tab.
        card("team.Rookies", TeamRookiesPanel.class, RookieAvailablePanel.class, TeamRookiesTransferPanel.class);
        card("team.EndsOfContract", TeamEndsOfContractPanel.class, EndOfContractPlayerPanel.class, null);
    }

    /**
     * Presses the first row of a market list twice, checks the card shows that player, then the
     * next one, and goes back to the list.
     */
    private void card(String itemKey, Class<? extends Container> screen, Class<? extends Container> cardType,
        Class<? extends Container> tab) throws Exception
    {
        Container panel = open(itemKey, screen);
        if (tab != null) {
            JTabbedPane tabs = find(panel, JTabbedPane.class, x -> true);
            Gui.edt(() -> tabs.setSelectedIndex(0));
        }
        // With no tab the list is sought in the screen itself.
        Container listPanel = tab == null ? panel : Gui.find(tab, x -> true);
        // The market list is the table under listPanel with at least two rows whose model yields a
        // player for column -1, which the test needs to read the first two names.
        JTable list = Gui.find(JTable.class, x -> SwingUtilities.isDescendingFrom(x, listPanel) && x.getRowCount() > 1
            && x.getModel().getValueAt(0, -1) instanceof XmlPlayerBasicIF);
        String first = ((XmlPlayerBasicIF) list.getModel().getValueAt(0, -1)).getName();
        String second = ((XmlPlayerBasicIF) list.getModel().getValueAt(1, -1)).getName();
        select(list, 0);
        // The press lands 2 pixels inside the cell at row 0, column 1.
        Rectangle cell = list.getCellRect(0, 1, true);
        // Two separate presses, each with a click count of 1, not one double-click event.
        for (int i = 0; i < 2; i++)
            Gui.edt(() -> list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0,
                cell.x + 2, cell.y + 2, 1, false, MouseEvent.BUTTON1)));

        // The card is sought anywhere, not only under the screen.
        Container card = Gui.find(cardType, x -> true);
        // The result is not kept; only the lookup of a label holding the first player's name
        // matters here.
        Gui.find(JLabel.class, x -> SwingUtilities.isDescendingFrom(x, card) && first.equals(x.getText()));
        // Icon buttons with no text; the last one found is the one clicked to move to the next
        // player, as the lookup of the second name then checks.
        List<AbstractButton> icons = Gui.all(AbstractButton.class,
            x -> SwingUtilities.isDescendingFrom(x, card) && x.getIcon() != null && (x.getText() == null || x.getText().isEmpty()));
        Gui.edt(() -> icons.get(icons.size() - 1).doClick());
        Gui.find(JLabel.class, x -> SwingUtilities.isDescendingFrom(x, card) && second.equals(x.getText()));
        Gui.click(Gui.text("Back"));
        // The market screen is sought again after Back.
        Gui.find(screen, x -> true);
    }

    /** Types the amount or salary, picks the duration if given, and clicks Make an offer. */
    private static void offer(Container panel, String amount, Integer duration) throws Exception
    {
        // Each offer screen is expected to hold one IntegerTextField, for the amount or the
        // salary.
        IntegerTextField field = find(panel, IntegerTextField.class, x -> true);
        AbstractButton button = find(panel, AbstractButton.class, x -> Gui.text("auctions.makeOffer").equals(x.getText()));
        Gui.edt(() -> field.setText(amount));
        if (duration != null) {
            ContractDurationComboBox durations = find(panel, ContractDurationComboBox.class, x -> true);
            // The duration item is selected by its Integer value, in seasons.
            Gui.edt(() -> durations.setSelectedItem(duration));
        }
        Gui.edt(() -> button.doClick());
    }

    /** Selects an end-of-contract player and tells whether an offer can be made to him. */
    private static void assertContactable(TeamEndsOfContractPanel panel, int code, boolean contactable) throws Exception
    {
        JTable list = find(panel, JTable.class, x -> x.getModel() instanceof EndOfContractAbstractTableModel);
        select(list, rowOf(list, code));
        IntegerTextField salary = find(panel, IntegerTextField.class, x -> true);
        // A salary is typed first, so the button's state reflects the player rather than an empty
        // field.
        Gui.edt(() -> salary.setText("6000"));
        // Both the salary field and the offer button must match the expected state for the player.
        assertEquals(contactable, salary.isEnabled(), "salary of " + code);
        assertEquals(contactable,
            find(panel, AbstractButton.class, x -> Gui.text("auctions.makeOffer").equals(x.getText())).isEnabled(), "offer to " + code);
    }

    /** Transfers > an item, and waits for its screen. */
    private static <T extends Container> T open(String itemKey, Class<T> screen) throws Exception
    {
        // The first argument is the menu, the second its item key.
        Gui.menu("team.Transfers", itemKey);
        return Gui.find(screen, x -> true);
    }

    /** The first component of a type inside a panel, shown or not. */
    private static <T extends Component> T find(Container root, Class<T> type, Predicate<T> which) throws Exception
    {
        // Collects every match, then returns the first, so order is the tree's depth-first order;
        // an empty result fails the test.
        return Gui.edt(() -> {
            List<T> found = new ArrayList<>();
            collect(root, type, which, found);
            if (found.isEmpty()) throw new AssertionError("no " + type.getSimpleName());
            return found.get(0);
        });
    }

    private static <T extends Component> void collect(Container c, Class<T> type, Predicate<T> which, List<T> found)
    {
        // A matching container is added before anything inside it, and getComponents returns
        // hidden components too.
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && which.test(type.cast(child))) found.add(type.cast(child));
            if (child instanceof Container) collect((Container) child, type, which, found);
        }
    }

    /** The row of a market list showing the player with this code. */
    private static int rowOf(JTable table, int code) throws Exception
    {
        return Gui.edt(() -> {
            for (int r = 0; r < table.getRowCount(); r++)
                if (((XmlPlayerBasicIF) table.getModel().getValueAt(r, -1)).getCode() == code) return r;
            throw new AssertionError("no player " + code);
        });
    }

    private static void select(JTable table, int row) throws Exception
    {
        // Selects one row, as a user click on it would.
        Gui.edt(() -> table.setRowSelectionInterval(row, row));
    }

    /** A team screen on another report, as Load builds it, kept off the window. */
    private static TeamMainPanel mainPanel(ZipXmlReport report) throws Exception
    {
        return Gui.edt(() -> {
            // The frame title is read before and set back after, so building this off-window
            // screen leaves the window's title as it was.
            String title = UbClient.FRAME.getTitle();
            // The anonymous ActionPanel hands the report back as its single parameter.
            TeamMainPanel main = new TeamMainPanel(new ActionPanel(null) {
                public Object[] getParameters() { return new Object[] { report }; }
            });
            UbClient.FRAME.setTitle(title);
            return main;
        });
    }
}
