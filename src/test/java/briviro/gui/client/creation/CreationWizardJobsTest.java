/*
 * Drives the team-creation wizard through its Swing components: opening it from the start screen,
 * filling the identity, team and players pages, the proxy settings dialog, and Send with its
 * validation messages. One wizard is held in a static field, opened on first use by page and
 * reused by later tests, which move between pages with the Next and Back arrow buttons. The
 * AfterEach step puts back the screen each test found. Helpers find components by their translated
 * label text, type into the field after a label and choose values in the players table's combo
 * editors, all on the event dispatch thread. The first test runs its own client in a child process
 * that starts from a saved orders file.
 */
package briviro.gui.client.creation;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Image;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import briviro.gui.ClientConfiguration;
import briviro.gui.OrdersServerProcess;
import briviro.gui.client.Gui;
import briviro.gui.client.ImageLoader;
import briviro.gui.client.UbClient;
import briviro.gui.client.UbClientFrame;
import briviro.gui.client.creation.data.CreationData;
import briviro.gui.client.creation.panels.CreationActionPanel;
import briviro.gui.client.creation.panels.CreationIdentityPanel;
import briviro.gui.client.creation.panels.CreationPlayersPanel;
import briviro.gui.client.creation.panels.CreationTeamPanel;
import briviro.gui.client.panels.ActionPanel;
import briviro.gui.client.panels.StartPanel;

/**
 * Start > Create team, the wizard's identity, team and players pages, its Internet
 * configuration, and Send. The tests of the shared client open the wizard once and show that one
 * again; the first wizard runs in a fresh client of its own.
 */
class CreationWizardJobsTest
{
    /**
     * Column indexes of the players table as the tests use them: blitzer, marauder and blocker
     * points, then birth country.
     */
    private static final int BLITZER = 2, MARAUDER = 3, BLOCKER = 4, COUNTRY = 5;
    /**
     * Page order used by page to choose an arrow: a target with a higher index than the shown page
     * means Next, a lower one means Back.
     */
    private static final List<Class<?>> PAGES =
        List.of(CreationIdentityPanel.class, CreationTeamPanel.class, CreationPlayersPanel.class);

    /**
     * Set on first use by page and kept, so later tests reuse the same wizard and the CreationData
     * it fills.
     */
    private static CreationMainPanel wizard;

    @TempDir File dir;

    private Container shownBefore;

    @BeforeEach
    void start() throws Exception
    {
        Gui.start();
        // Read on the event dispatch thread so the saved pane matches what Swing currently shows.
        shownBefore = Gui.edt(() -> UbClient.FRAME.getContentPane());
    }

    /** Shows again the screen shown before the test, where other tests go on. */
    @AfterEach
    void leave() throws Exception
    {
        // The cast requires the pane saved in start to be an ActionPanel; any other content pane
        // fails here with a ClassCastException.
        Gui.edt(() -> ((UbClientFrame) UbClient.FRAME).setCurrentPanel((ActionPanel) shownBefore));
    }

    @Test
    void createTeamWarnsThenOpensWizardResumedFromSavedOrders() throws Exception
    {
        StringBuilder ord = new StringBuilder("REALFIRSTNAME=Ada\nREALLASTNAME=Lovelace\nREALTOWN=Lyon\n"
            + "REALZIPCODE=69001\nREALCOUNTRY=France\nREALBIRTHYEAR=1975\nEMAIL=ada@example.org\nTEAMNAME=Lions\n"
            + "TEAMTOWN=Lyon\nTEAMCOUNTRY=ES\nSTADIUMNAME=Gerland\nMANAGERNAME=Ada\nPASSWORD=secret1\n");
        // For i = 1 this writes PLAYERBLITZER1=7, PLAYERMARAUDER1=3 and PLAYERBLOCKER1=0 with
        // country ES; for i = 10 it writes 0, 0 and 10 with country BR, so each player totals ten
        // points.
        for (int i = 1; i <= 10; i++)
            ord.append("PLAYERCOUNTRY" + i + "=" + (i == 10 ? "BR" : "ES") + "\nPLAYERBLITZER" + i + "=" + (i <= 6 ? 7 : 0)
                + "\nPLAYERMARAUDER" + i + "=" + (i <= 6 ? 3 : 0) + "\nPLAYERBLOCKER" + i + "=" + (i <= 6 ? 0 : 10) + "\n");
        // The orders folder is made inside the scratch folder the child is started from, so the
        // wizard can start from orders/creation.ord.
        new File(dir, "orders").mkdirs();
        Files.writeString(new File(dir, "orders/creation.ord").toPath(), ord);

        String out = Gui.runAlone(Child.class, dir);
        // Each expected line ends with a newline, so a longer printed line with the same beginning
        // cannot match.
        assertTrue(out.contains("warning=You are about to create a new team. Continue?\n"), out);
        assertTrue(out.contains("no=start\n"), out);
        assertTrue(out.contains("menu=[Send, Options, Exit]\n"), out);
        assertTrue(out.contains("identity=[Ada, Lovelace, Lyon, 69001, France, 1975, ada@example.org]\n"), out);
        // The combo's selected item is printed after the text fields, so ES here is the saved team
        // country.
        assertTrue(out.contains("team=[Lions, Lyon, Gerland, Ada, secret1] ES\n"), out);
        assertTrue(out.contains("player1=7/3/0 ES\nplayer10=0/0/10 BR\n"), out);
        // After Exit, a newly opened wizard reaches the team page with a single Next, which shows
        // it opens on its first page again.
        assertTrue(out.contains("second wizard next=CreationTeamPanel\n"), out);
    }

    /** Runs in the child JVM: No, then Yes on the warning, and prints what each page shows. */
    public static class Child
    {
        public static void main(String[] args) throws Exception
        {
            Gui.start();
            Gui.click(Gui.text("creation.CreateTeam"));
            // The confirmation text is printed before either answer is given.
            System.out.println("warning=" + Gui.find(JTextArea.class, x -> true).getText());
            Gui.click(Gui.text("No"));
            // Finding Create team again shows that No left the start screen in place.
            Gui.find(AbstractButton.class, x -> Gui.text("creation.CreateTeam").equals(x.getText()));
            System.out.println("no=start");
            Gui.click(Gui.text("creation.CreateTeam"));
            Gui.click(Gui.text("Yes"));
            // Yes opens the wizard; the static field set here belongs to the child JVM and is
            // separate from the shared tests' copy.
            wizard = Gui.find(CreationMainPanel.class, x -> true);
            List<String> menu = new ArrayList<>();
            // Buttons outside the current page belong to the wizard's own frame, so their texts
            // make up the menu list.
            for (JButton b : Gui.all(JButton.class, x -> !SwingUtilities.isDescendingFrom(x, wizard.getCurrentPanel())))
                menu.add(b.getText());
            System.out.println("menu=" + menu);
            System.out.println("identity=" + texts());
            // Next moves to the team page; the arrow is found by its icon image, since it carries
            // no text.
            arrow(ImageLoader.getNextBtnImage());
            System.out.println("team=" + texts() + " " + Gui.find(JComboBox.class, x -> true).getSelectedItem());
            arrow(ImageLoader.getNextBtnImage());
            // The players page holds one table row per player; rows 0 and 9 are players 1 and 10.
            JTable table = Gui.find(JTable.class, x -> true);
            for (int r : new int[] { 0, 9 })
                System.out.println("player" + (r + 1) + "=" + table.getValueAt(r, BLITZER) + "/" + table.getValueAt(r, MARAUDER)
                    + "/" + table.getValueAt(r, BLOCKER) + " " + table.getValueAt(r, COUNTRY));
            // Exit leaves the wizard for the start screen, where Create team is clicked again.
            Gui.click(Gui.text("Exit"));
            Gui.click(Gui.text("creation.CreateTeam"));
            Gui.click(Gui.text("Yes"));
            CreationMainPanel second = Gui.find(CreationMainPanel.class, x -> true);
            arrow(ImageLoader.getNextBtnImage());
            System.out.println("second wizard next=" + second.getCurrentPanel().getClass().getSimpleName());
            // Ends the child with status 0 once everything has been printed.
            System.exit(0);
        }

        /**
         * Collects the text of every text field on the shown screen, in the order Gui.all returns
         * them, which the expected lists in the parent follow.
         */
        private static List<String> texts() throws Exception
        {
            List<String> texts = new ArrayList<>();
            for (JTextField f : Gui.all(JTextField.class, x -> true))
                texts.add(f.getText());
            return texts;
        }
    }

    @Test
    void identityPageKeepsTheManagersIdentity() throws Exception
    {
        // page opens the wizard if needed and goes to the identity page, so the test does not
        // depend on which page a previous test left shown.
        page(CreationIdentityPanel.class);
        type("creation.identity.FirstName", "Grace");
        type("creation.identity.LastName", "Hopper");
        type("team.Town", "Arlington");
        type("creation.identity.ZipCode", "22201");
        type("creation.identity.Country", "USA");
        type("creation.identity.BirthYear", "1906");
        type("team.email", "grace@example.org");
        // Typing alone is expected to update the shared CreationData, with no Next or Send in
        // between.
        CreationData data = CreationData.getInstance();
        assertEquals(List.of("Grace", "Hopper", "Arlington", "22201", "USA", "grace@example.org"), List.of(data.getRealFirstName(),
            data.getRealLastName(), data.getRealTown(), data.getRealZipCode(), data.getRealCountry(), data.getEmail()));
        // The birth year is kept as a number, so the typed text 1906 comes back as the int 1906.
        assertEquals(1906, data.getBirthYear());
        arrow(ImageLoader.getNextBtnImage());
        assertInstanceOf(CreationTeamPanel.class, Gui.edt(wizard::getCurrentPanel));
    }

    @Test
    void teamPageKeepsTheTeamAndItsCountryGoesToEveryPlayer() throws Exception
    {
        page(CreationTeamPanel.class);
        type("team.Name", "Flyers");
        type("team.Town", "Arlington");
        type("team.Stadium", "Navy Yard");
        type("team.Manager", "Grace");
        type("creation.team.Password", "cobol");
        JComboBox<?> country = Gui.find(JComboBox.class, x -> true);
        // setSelectedItem on the event dispatch thread fires the combo's action and item listeners
        // as a user's choice would.
        Gui.edt(() -> country.setSelectedItem("IT"));
        CreationData data = CreationData.getInstance();
        assertEquals(List.of("Flyers", "Arlington", "IT", "Navy Yard", "Grace", "cobol"), List.of(data.getTeamName(),
            data.getTeamTown(), data.getTeamCountry(), data.getStadiumName(), data.getManagerName(), data.getPassword()));
        // Choosing the team country sets the birth country of all ten players to it.
        for (int i = 0; i < 10; i++)
            assertEquals("IT", data.getPlayer(i).getBirthCountry());
        @SuppressWarnings("unchecked")
        ListCellRenderer<Object> renderer = (ListCellRenderer<Object>) country.getRenderer();
        // The renderer is called directly with the code IT to check it shows the translated
        // country name and an icon instead of the raw code.
        JLabel shown = Gui.edt(() -> (JLabel) renderer.getListCellRendererComponent(new JList<>(), "IT", 1, false, false));
        assertEquals(Gui.text("country.IT"), shown.getText());
        assertNotNull(shown.getIcon());
    }

    @Test
    void playersPageSharesTenPointsPerPlayerAndSetsCountries() throws Exception
    {
        page(CreationPlayersPanel.class);
        JTable table = Gui.find(JTable.class, x -> true);
        // A cell's choices depend on the points used by the other two columns of the row, so both
        // are first set to 0 to free all ten points.
        choose(table, 0, BLOCKER, 0);
        choose(table, 0, MARAUDER, 0);
        // With blocker and marauder at 0 blitzer offers 0 to 10; after 6 blitzer points marauder
        // offers 0 to 4, and with 6 + 4 = 10 used blocker offers only 0.
        assertEquals(range(10), choose(table, 0, BLITZER, 6));
        assertEquals(range(4), choose(table, 0, MARAUDER, 4));
        assertEquals(range(0), choose(table, 0, BLOCKER, 0));
        // The country column is also edited through a combo editor holding country codes.
        choose(table, 9, COUNTRY, "BR");
        CreationData data = CreationData.getInstance();
        assertEquals(List.of(6, 4, 0), potentials(0));
        assertEquals("BR", data.getPlayer(9).getBirthCountry());
        // Rows 6 to 9, players 7 to 10, are not edited here and read 0/0/10 both in the table and
        // in CreationData.
        for (int r = 6; r < 10; r++) {
            assertEquals(List.of(0, 0, 10), List.of(table.getValueAt(r, BLITZER), table.getValueAt(r, MARAUDER), table.getValueAt(r, BLOCKER)));
            assertEquals(List.of(0, 0, 10), potentials(r));
        }
        // The flag renderer is asked for row 9 with the value BR; its tooltip carries the
        // translated country name.
        JLabel flag = Gui.edt(() -> (JLabel) table.getCellRenderer(9, COUNTRY)
            .getTableCellRendererComponent(table, "BR", false, false, 9, COUNTRY));
        assertEquals(Gui.text("country.BR"), flag.getToolTipText());
    }

    @Test
    void internetConfigSavesTheProxyInTheConfigurationAndCancelDropsIt() throws Exception
    {
        // The proxy settings are client-wide configuration, so they are saved here and restored in
        // finally to keep later tests unaffected.
        String[] before = { ClientConfiguration.getProxyServer(), ClientConfiguration.getProxyPort(),
            ClientConfiguration.getProxyUser(), ClientConfiguration.getProxyPassword() };
        try {
            page(CreationTeamPanel.class);
            Gui.menu("Options", "team.InternetConfig");
            type("internet.Server", "cancelled.example");
            // Cancel drops the typed server; reopening and pressing OK without changes must leave
            // the server as it was.
            Gui.click(Gui.text("Cancel"));
            Gui.menu("Options", "team.InternetConfig");
            Gui.click(Gui.text("OK"));
            assertEquals(before[0], ClientConfiguration.getProxyServer());
            Gui.menu("Options", "team.InternetConfig");
            type("internet.Server", "proxy.example");
            type("internet.Port", "3128");
            JCheckBox authentication = Gui.find(JCheckBox.class, x -> true);
            // The user and password fields are filled with authentication on; the click is skipped
            // when it is already on, because doClick toggles the box.
            if (!authentication.isSelected()) Gui.edt(() -> authentication.doClick());
            type("internet.User", "ada");
            type("internet.Password", "pw");
            Gui.click(Gui.text("OK"));
            assertEquals(List.of("proxy.example", "3128", "ada", "pw"), List.of(ClientConfiguration.getProxyServer(),
                ClientConfiguration.getProxyPort(), ClientConfiguration.getProxyUser(), ClientConfiguration.getProxyPassword()));
            // Closing the dialog leaves the wizard on the team page it was opened from.
            assertInstanceOf(CreationTeamPanel.class, Gui.edt(wizard::getCurrentPanel));
        }
        finally {
            ClientConfiguration.setProxyServer(before[0]);
            ClientConfiguration.setProxyPort(before[1]);
            ClientConfiguration.setProxyUser(before[2]);
            ClientConfiguration.setProxyPassword(before[3]);
        }
    }

    @Test
    void sendWritesCreationOrdersAndUploadsThemUnderTheEmail() throws Exception
    {
        // The path is relative to the working folder shared with the client under test; the file
        // is deleted in finally.
        File orders = new File("orders/creation.ord");
        // A local orders server for this test; its folder receives the upload, and stop is called
        // in finally.
        OrdersServerProcess server = new OrdersServerProcess();
        try {
            fillGood();
            // Send first shows a connection message; closing it lets the upload go on and shows
            // the orders-sent message.
            assertEquals(Gui.text("orders.ConnexionOpenMessage"), Gui.clickForMessage(Gui.text("Send")));
            assertEquals(Gui.text("orders.OrdersSentMessage"), Gui.closeMessage());
            Properties sent = Gui.properties(orders);
            // The orders file keeps the email's mixed case, while the uploaded file under creation
            // is named with the email in lower case.
            assertEquals(List.of("TYPECREATION", "Ada", "1975", "Ada.L@Example.org", "Lions", "secret1", "7", "3", "0", "10"),
                Arrays.stream(new String[] { "ORDERTYPE", "REALFIRSTNAME", "REALBIRTHYEAR", "EMAIL", "TEAMNAME", "PASSWORD",
                    "PLAYERBLITZER1", "PLAYERMARAUDER6", "PLAYERBLOCKER6", "PLAYERBLOCKER10" }).map(sent::getProperty).toList());
            // The uploaded copy must match the written orders file byte for byte.
            assertArrayEquals(Files.readAllBytes(orders.toPath()),
                Files.readAllBytes(server.folder().resolve("creation/ada.l@example.org")));
        }
        finally {
            server.stop();
            // Clearing these system properties keeps any proxy set during Send from applying to
            // later tests.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            orders.delete();
        }
    }

    @Test
    void sendWithoutTheOrdersFolderShowsTheSaveErrorAndUploadsNothing() throws Exception
    {
        File folder = new File("orders"), aside = new File("orders-aside");
        fillGood();
        // The orders folder must exist in the working folder; renaming it away makes saving the
        // orders fail.
        assertTrue(folder.renameTo(aside));
        try {
            assertEquals(Gui.text("creation.error.SaveError"), Gui.clickForMessage(Gui.text("Send")));
        }
        finally {
            // The rename back runs even when the message check fails, so later Send tests find the
            // folder.
            assertTrue(aside.renameTo(folder));
        }
    }

    @Test
    void sendRefusesIncompleteDataOnThePageOfTheField() throws Exception
    {
        String field = Gui.text("creation.error.FieldError");
        // The field message has a % placeholder that is replaced by the translated label of the
        // empty field.
        refused(CreationIdentityPanel.class, "creation.identity.FirstName", "",
            field.replace("%", Gui.text("creation.identity.FirstName")));
        refused(CreationTeamPanel.class, "team.Name", "", field.replace("%", Gui.text("team.Name")));
        // Both 1899 and 2001 get the birth-year message, while 1975 from fillGood is accepted.
        refused(CreationIdentityPanel.class, "creation.identity.BirthYear", "1899", Gui.text("creation.error.BirthYearError"));
        refused(CreationIdentityPanel.class, "creation.identity.BirthYear", "2001", Gui.text("creation.error.BirthYearError"));
        refused(CreationIdentityPanel.class, "team.email", "ada@example", Gui.text("creation.error.EmailError"));
        // A four-character password is refused with 5 put in the message; the seven-character
        // password of fillGood is accepted.
        refused(CreationTeamPanel.class, "creation.team.Password", "1234",
            Gui.text("creation.error.PasswordError").replace("%", "5"));

        fillGood();
        // Row 2 held 7 blitzer, 3 marauder and 0 blocker points, so marauder 2 leaves that player
        // with 9 points instead of 10.
        choose(Gui.find(JTable.class, x -> true), 2, MARAUDER, 2);
        page(CreationIdentityPanel.class);
        // Send is pressed from the identity page this time, and the wizard must move to the
        // players page that holds the error.
        assertEquals(Gui.text("creation.error.PlayersTableError"), Gui.clickForMessage(Gui.text("Send")));
        assertInstanceOf(CreationPlayersPanel.class, Gui.edt(wizard::getCurrentPanel));
    }

    /** With good data but one field, Send from the players page shows the field's page and message. */
    private static void refused(Class<?> page, String label, String value, String message) throws Exception
    {
        // fillGood resets every field first, so only the one field typed next is wrong.
        fillGood();
        page(page);
        type(label, value);
        // Leaving the bad page before Send shows that the wizard moves back to it by itself.
        page(CreationPlayersPanel.class);
        assertEquals(message, Gui.clickForMessage(Gui.text("Send")), label);
        assertInstanceOf(page, Gui.edt(wizard::getCurrentPanel), label);
    }

    /** Fills the three pages with good values, ending on the players page. */
    private static void fillGood() throws Exception
    {
        page(CreationIdentityPanel.class);
        type("creation.identity.FirstName", "Ada");
        type("creation.identity.LastName", "Lovelace");
        type("team.Town", "Lyon");
        type("creation.identity.ZipCode", "69001");
        type("creation.identity.Country", "France");
        type("creation.identity.BirthYear", "1975");
        type("team.email", "Ada.L@Example.org");
        page(CreationTeamPanel.class);
        type("team.Name", "Lions");
        type("team.Town", "Lyon");
        type("team.Stadium", "Gerland");
        type("team.Manager", "Ada");
        type("creation.team.Password", "secret1");
        page(CreationPlayersPanel.class);
        JTable table = Gui.find(JTable.class, x -> true);
        // Players 1 to 6 get 7 blitzer and 3 marauder points; blocker and marauder are zeroed
        // first so blitzer can offer up to 10 whatever the row held, while players 7 to 10 keep
        // their values.
        for (int r = 0; r < 6; r++) {
            choose(table, r, BLOCKER, 0);
            choose(table, r, MARAUDER, 0);
            choose(table, r, BLITZER, 7);
            choose(table, r, MARAUDER, 3);
        }
    }

    /**
     * Shows a page of the wizard through its Next and Back arrows. The wizard is opened from the
     * start screen the first time, and shown again later.
     */
    private static void page(Class<?> target) throws Exception
    {
        if (wizard == null) {
            // On first use the start screen may not be shown, so a new one is put up before Create
            // team is clicked.
            if (Gui.all(AbstractButton.class, x -> Gui.text("creation.CreateTeam").equals(x.getText())).isEmpty())
                Gui.edt(() -> ((UbClientFrame) UbClient.FRAME).setCurrentPanel(new StartPanel()));
            Gui.click(Gui.text("creation.CreateTeam"));
            Gui.click(Gui.text("Yes"));
            wizard = Gui.find(CreationMainPanel.class, x -> true);
        }
        else if (Gui.edt(() -> UbClient.FRAME.getContentPane() != wizard))
            Gui.edt(() -> ((UbClientFrame) UbClient.FRAME).setCurrentPanel(wizard));
        // Four rounds are enough: one Cancel out of a panel not in PAGES and two arrow clicks,
        // then a last round that finds the target shown.
        for (int i = 0; i < 4; i++) {
            CreationActionPanel shown = Gui.edt(wizard::getCurrentPanel);
            if (target.isInstance(shown)) return;
            // A target outside PAGES has index -1, so it is returned only when it is already the
            // shown panel.
            if (!PAGES.contains(shown.getClass())) Gui.click(Gui.text("Cancel"));
            else arrow(PAGES.indexOf(target) > PAGES.indexOf(shown.getClass()) ? ImageLoader.getNextBtnImage() : ImageLoader.getBackBtnImage());
        }
        // Reached when four rounds did not show the target.
        throw new AssertionError("no page " + target.getSimpleName());
    }

    /** Clicks the Next or Back arrow of the page shown. */
    private static void arrow(Image image) throws Exception
    {
        // The arrow buttons are told apart by comparing the icon's Image with ==, so the button
        // must use the same Image object ImageLoader returns.
        JButton b = Gui.find(JButton.class, x -> x.getIcon() instanceof ImageIcon && ((ImageIcon) x.getIcon()).getImage() == image);
        Gui.edt(() -> b.doClick());
    }

    /** Types into the text field that follows a label on the page shown. */
    private static void type(String labelKey, String text) throws Exception
    {
        // The label is matched by translated text, and the field is taken as the next component in
        // the same container; anything other than a JTextField there fails the cast.
        JLabel label = Gui.find(JLabel.class, x -> Gui.text(labelKey).equals(x.getText()));
        Gui.edt(() -> {
            Container c = label.getParent();
            ((JTextField) c.getComponent(Arrays.asList(c.getComponents()).indexOf(label) + 1)).setText(text);
        });
    }

    /** Picks a value in the combo editor of a players table cell; returns the values it offered. */
    private static List<Object> choose(JTable table, int row, int column, Object value) throws Exception
    {
        return Gui.edt(() -> {
            // editCellAt installs the combo editor; its items are read before selecting, so the
            // result shows what the cell offered at that moment.
            table.editCellAt(row, column);
            JComboBox<?> combo = (JComboBox<?>) table.getEditorComponent();
            List<Object> offered = new ArrayList<>();
            for (int i = 0; i < combo.getItemCount(); i++) offered.add(combo.getItemAt(i));
            combo.setSelectedItem(value);
            // Selecting may already end the edit; stopCellEditing commits the value only if the
            // table is still editing.
            if (table.isEditing()) table.getCellEditor().stopCellEditing();
            return offered;
        });
    }

    /**
     * Values 0 to max inclusive, boxed as Integer so they equal the combo items; range(4) gives
     * [0, 1, 2, 3, 4].
     */
    private static List<Object> range(int max)
    {
        List<Object> values = new ArrayList<>();
        for (int i = 0; i <= max; i++) values.add(i);
        return values;
    }

    /**
     * Reads the player's blitzer, marauder and blocker potentials, the same order as the table
     * columns.
     */
    private static List<Integer> potentials(int player)
    {
        CreationData data = CreationData.getInstance();
        return List.of(data.getPlayer(player).getBlitzerPotential(), data.getPlayer(player).getMarauderPotential(),
            data.getPlayer(player).getBlockerPotential());
    }
}
