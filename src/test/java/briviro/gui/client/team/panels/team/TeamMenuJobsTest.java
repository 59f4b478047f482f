/*
 * Opens each screen of the Team menu on the sample team report and checks what it shows and which
 * orders its controls give. Orders are read back from MiscOrdersIF, StadiumOrdersIF, the report
 * objects and the Properties returned by Gui.savedOrders. Components are found by type, text,
 * column count or icon size, and are driven with press, tab, Gui.edt and synthetic mouse and key
 * events. Tests that change orders or report values put the old values back in finally blocks.
 * Helpers open a menu item, read a rendered cell's style, map stand numbers to map labels and
 * write images into the temporary directory.
 */
package briviro.gui.client.team.panels.team;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static briviro.gui.client.Gui.in;
import static briviro.gui.client.Gui.press;
import static briviro.gui.client.Gui.tab;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import lefebvre.tools.graphics.ColorTextField;
import lefebvre.tools.graphics.EditableLabel;
import lefebvre.tools.graphics.IntegerTextField;
import lefebvre.tools.graphics.fileselection.FileSelector;

import briviro.StadiumCalculations;
import briviro.gui.client.Gui;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.orders.MiscOrdersIF;
import briviro.gui.client.team.orders.StadiumOrdersIF;
import briviro.xml.team.XmlManagerIF;
import briviro.xml.team.XmlStadiumStandIF;
import briviro.xml.team.XmlTeamIF;

/**
 * The screens of the Team menu on the sample team report, and the orders they give as
 * they reach the saved orders file.
 */
class TeamMenuJobsTest
{
    /**
     * JUnit supplies a new temporary directory, which jpg uses for the image files it writes.
     */
    @TempDir Path dir;

    private TeamMainPanel _main;

    @BeforeEach
    void openReport() throws Exception
    {
        _main = Gui.openTeamReport();
    }

    @Test
    void newsListsTheEventsAndShowsTheLongTextOfTheSelectedOne() throws Exception
    {
        TeamNewsPanel panel = show("team.News", TeamNewsPanel.class);
        JList list = in(panel, JList.class, x -> true);
        JTextArea details = in(panel, JTextArea.class, x -> true);
        // Selects the second event and renders that same item, so the list text and the details
        // text refer to one event.
        String second = Gui.edt(() -> {
            list.setSelectedIndex(1);
            return ((JLabel) list.getCellRenderer().getListCellRendererComponent(
                list, list.getModel().getElementAt(1), 1, false, false)).getText();
        });
        // The sample has 12 events; the second is the loan, whose long text appears in the details
        // area once it is selected.
        assertEquals(12, Gui.edt(() -> list.getModel().getSize()));
        assertEquals("New loan: 20000 credits", second);
        assertEquals("The bank lent you 20000 credits for 11 weeks.", Gui.edt(() -> details.getText()));
    }

    @Test
    void financesShowLastTurnCurrentTurnAndSalariesWithTheRemainingCapHighlighted() throws Exception
    {
        TeamFinancesPanel panel = show("team.Finances", TeamFinancesPanel.class);
        JTabbedPane tabs = in(panel, JTabbedPane.class, x -> true);
        List<String> titles = Gui.edt(() -> {
            List<String> t = new ArrayList<>();
            for (int i = 0; i < tabs.getTabCount(); i++) t.add(tabs.getTitleAt(i));
            return t;
        });
        // The tabs must appear in exactly this order.
        assertEquals(Arrays.asList(Gui.text("finances.LastTurn"), Gui.text("finances.CurrentTurn"),
            Gui.text("finances.Salaries"), Gui.text("finances.Others"), Gui.text("finances.Specials")), titles);
        tab(tabs, "finances.CurrentTurn");
        JTable current = in(panel, TeamCurrentFinancesTable.class, x -> true);
        assertEquals(10, Gui.edt(() -> current.getRowCount()));

        tab(tabs, "finances.LastTurn");
        JTable last = in(panel, TeamLastFinancesTable.class, x -> true);
        assertEquals(18, Gui.edt(() -> last.getRowCount()));

        tab(tabs, "finances.Salaries");
        JTable salaries = in(panel, TeamSalariesTable.class, x -> true);
        int players = _main.getReport().getTeam().getNumberOfPlayers();
        // The salaries table has one row per player, then a Total row at index players and a
        // remaining row at players + 1.
        assertEquals(players + 2, Gui.edt(() -> salaries.getRowCount()));
        assertEquals(Gui.text("finances.Total"), Gui.edt(() -> salaries.getValueAt(players, 0)));
        assertEquals(36400, Gui.edt(() -> salaries.getValueAt(players, 1)));
        assertEquals(Gui.text("finances.SalariesRemain"), Gui.edt(() -> salaries.getValueAt(players + 1, 0)));
        // The remaining row holds the cap minus the total: 60000 - 36400 = 23600.
        assertEquals(60000 - 36400, Gui.edt(() -> salaries.getValueAt(players + 1, 1)));
        List<Object> remain = cell(salaries, players + 1);
        // The remaining cell has a different background from a player row and is bold, while the
        // Total cell is not bold.
        assertNotEquals(cell(salaries, 0).get(0), remain.get(0));
        assertEquals(true, remain.get(1));
        assertEquals(false, cell(salaries, players).get(1));
    }

    @Test
    void currentTurnEndAmountPaysAnAdvertisingOrderOnce() throws Exception
    {
        TeamFinancesPanel panel = show("team.Finances", TeamFinancesPanel.class);
        tab(in(panel, JTabbedPane.class, x -> true), "finances.CurrentTurn");
        JTable current = in(panel, TeamCurrentFinancesTable.class, x -> true);
        // The end amount is read before the order is placed, so the drop it causes can be
        // measured.
        int end = (Integer) Gui.edt(() -> current.getValueAt(TeamCurrentFinancesTableModel.ROW_ENDAMOUNT, 1));
        MiscOrdersIF orders = _main.getOrderFile().getMiscOrders();
        Gui.edt(() -> orders.setAdvertAmount(5000));
        try {
            // The order shows as -5000 in the advertising row and not in the misc row, so the end
            // amount falls by 5000 only once.
            assertEquals(-5000, Gui.edt(() -> current.getValueAt(TeamCurrentFinancesTableModel.ROW_ADVERTISING, 1)));
            assertEquals(0, Gui.edt(() -> current.getValueAt(TeamCurrentFinancesTableModel.ROW_MISC, 1)));
            assertEquals(end - 5000, Gui.edt(() -> current.getValueAt(TeamCurrentFinancesTableModel.ROW_ENDAMOUNT, 1)));
        }
        finally {
            // The advertising order is cleared even when an assertion fails.
            Gui.edt(() -> orders.setAdvertAmount(0));
        }
    }

    @Test
    void runningLoanIsShownAndWithoutOneALoanIsTakenWithinItsBoundsThenCancelled() throws Exception
    {
        TeamFinancesPanel panel = show("team.Finances", TeamFinancesPanel.class);
        tab(in(panel, JTabbedPane.class, x -> true), "finances.Others");
        TeamFinancesOthersPanel others = in(panel, TeamFinancesOthersPanel.class, x -> true);
        // The sample's running loan of 20000 for 11 weeks must appear as these two labels.
        in(others, JLabel.class, x -> (Gui.text("finances.Loan") + " 20000 " + Gui.text("currency")).equals(x.getText()));
        in(others, JLabel.class, x -> (Gui.text("finances.LoanDuration") + " 11 " + Gui.text("weeks")).equals(x.getText()));

        MiscOrdersIF orders = _main.getOrderFile().getMiscOrders();
        // With nothing borrowed, opening the screen again shows the form for taking a loan instead
        // of the running loan.
        _main.getReport().getFinances().setBorrowedAmount(0);
        try {
            show("team.Finances", TeamFinancesPanel.class);
            IntegerTextField amount = in(others, IntegerTextField.class, x -> true);
            AbstractButton take = in(others, AbstractButton.class, x -> Gui.text("finances.TakeLoan").equals(x.getText()));
            List<Boolean> enabled = new ArrayList<>();
            for (String value : new String[] {"0", "1", "100000", "100001"})
                enabled.add(Gui.edt(() -> { amount.setText(value); return take.isEnabled(); }));
            // The button is enabled for 1 and 100000 but not for 0 or 100001, so only amounts from
            // 1 to 100000 can be ordered.
            assertEquals(Arrays.asList(false, true, true, false), enabled);

            Gui.edt(() -> amount.setText("30000"));
            press(take);
            assertEquals(30000, orders.getAmountBorrowed());
            // The order is saved under BORROWAMOUNT.
            assertEquals("30000", Gui.savedOrders().getProperty("BORROWAMOUNT"));

            press(in(others, AbstractButton.class, x -> Gui.text("Cancel").equals(x.getText())));
            assertEquals(0, orders.getAmountBorrowed());
            // After the cancel, the Take Loan button is found again on the form.
            in(others, AbstractButton.class, x -> Gui.text("finances.TakeLoan").equals(x.getText()));
        }
        finally {
            orders.setAmountBorrowed(0);
            // The sample's 20000 loan is put back and the screen is shown again, so it displays
            // the report as loaded.
            _main.getReport().getFinances().setBorrowedAmount(20000);
            show("team.Finances", TeamFinancesPanel.class);
        }
    }

    @Test
    void slushFundEmbezzlesAndFakesWagesClampedToFiftyPercent() throws Exception
    {
        TeamFinancesPanel panel = show("team.Finances", TeamFinancesPanel.class);
        tab(in(panel, JTabbedPane.class, x -> true), "finances.Specials");
        TeamFinancesSpecialsPanel specials = in(panel, TeamFinancesSpecialsPanel.class, x -> true);
        MiscOrdersIF orders = _main.getOrderFile().getMiscOrders();
        // The current fake salary percent is kept so the finally block can type it back.
        int percent = orders.getFakeSalaryPercent();
        try {
            // The embezzlement field is the one 7 columns wide, and the fake salary field is the
            // one 2 columns wide.
            IntegerTextField amount = in(specials, IntegerTextField.class, x -> x.getColumns() == 7);
            Gui.edt(() -> amount.setText("5000"));
            press(in(specials, AbstractButton.class, x -> Gui.text("finances.Embezzle").equals(x.getText())));
            assertEquals(5000, orders.getAmountEmbezzeled());
            in(specials, JLabel.class, x -> (Gui.text("finances.EmbezzlementLaunch") + " 5000 "
                + Gui.text("currency")).equals(x.getText()));

            IntegerTextField fake = in(specials, IntegerTextField.class, x -> x.getColumns() == 2);
            Gui.edt(() -> fake.setText("70"));
            // Typing 70 leaves 50 in the order, the highest percent taken.
            assertEquals(50, orders.getFakeSalaryPercent());

            Properties file = Gui.savedOrders();
            // The two special orders are saved under SLUSHEMBZAMNT and SLUSHSALARYPCT.
            assertEquals("5000", file.getProperty("SLUSHEMBZAMNT"));
            assertEquals("50", file.getProperty("SLUSHSALARYPCT"));

            show("team.Finances", TeamFinancesPanel.class);
            press(in(specials, AbstractButton.class, x -> Gui.text("Cancel").equals(x.getText())));
            assertEquals(0, orders.getAmountEmbezzeled());
        }
        finally {
            orders.setAmountEmbezzeled(0);
            IntegerTextField fake = in(specials, IntegerTextField.class, x -> x.getColumns() == 2);
            // The old percent is restored by typing it into the field, as the field is what sets
            // the order.
            Gui.edt(() -> fake.setText("" + percent));
        }
    }

    @Test
    void managerEmailIsEditedInPlaceAndSaved() throws Exception
    {
        TeamInformationsPanel panel = show("team.Informations", TeamInformationsPanel.class);
        EditableLabel email = in(panel, EditableLabel.class, x -> true);
        String old = email.getText();
        try {
            JLabel label = in(email, JLabel.class, x -> true);
            // A single click at (2, 2) on the label opens the in-place text field.
            Gui.edt(() -> label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, 2, 2, 1, false)));
            JTextField field = in(email, JTextField.class, x -> true);
            Gui.edt(() -> {
                field.setText("coach@lyon.example");
                // Pressing Enter commits the text to the manager's identity.
                field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
                    KeyEvent.VK_ENTER, '\n'));
            });
            assertEquals("coach@lyon.example", manager().getXmlIdentity().getEmail());
            // The email is saved under IDENTITYEMAIL.
            assertEquals("coach@lyon.example", Gui.savedOrders().getProperty("IDENTITYEMAIL"));
        }
        finally {
            manager().getXmlIdentity().setEmail(old);
            // Both the model and the label are put back, as they are set separately.
            Gui.edt(() -> email.setText(old));
        }
    }

    /**
     * Day 10 of the sample locks both fields for the user; the colours are set here as the panel
     * itself sets them, to check the distance rule: 199 is refused, 200 is taken.
     */
    @Test
    void teamColoursCloserThanTwoHundredShowTheErrorAndKeepTheLastPair() throws Exception
    {
        TeamInformationsPanel panel = show("team.Informations", TeamInformationsPanel.class);
        // The first colour field under the panel is taken as the home colour field.
        List<ColorTextField> fields = Gui.all(ColorTextField.class, x -> SwingUtilities.isDescendingFrom(x, panel));
        ColorTextField home = fields.get(0);
        XmlTeamIF team = _main.getReport().getTeam();
        String old = team.getHomeColor();
        assertEquals("F2C200", team.getAwayColor());
        assertFalse(home.isEnabled() || fields.get(1).isEnabled());
        try {
            // F2C2C7 differs from the away colour F2C200 only in the last channel, by 0xC7 = 199,
            // so it is refused: the error label shows and the home colour is unchanged.
            Gui.edt(() -> home.setText("F2C2C7"));
            in(panel, JLabel.class, x -> Gui.text("team.colorsError").equals(x.getText()));
            assertEquals(old, team.getHomeColor());

            // F2C2C8 differs by 0xC8 = 200, so it is accepted, the error label goes and both
            // colours are saved.
            Gui.edt(() -> home.setText("F2C2C8"));
            assertTrue(Gui.all(JLabel.class, x -> Gui.text("team.colorsError").equals(x.getText())).isEmpty());
            Properties file = Gui.savedOrders();
            assertEquals("F2C2C8", file.getProperty("HOMECOLOR"));
            assertEquals("F2C200", file.getProperty("AWAYCOLOR"));
        }
        finally {
            Gui.edt(() -> home.setText(old));
        }
    }

    @Test
    void newLogoIsPickedCheckedAndShownOnTheTeamScreen() throws Exception
    {
        // A 40 by 40 image is loaded, while a 200 by 200 one is rejected as too big.
        File logo = jpg("logo.jpg", 40, 40);
        File big = jpg("big.jpg", 200, 200);
        TeamInformationsPanel panel = show("team.Informations", TeamInformationsPanel.class);
        JButton button = in(panel, JButton.class, x -> true);
        MiscOrdersIF orders = _main.getOrderFile().getMiscOrders();
        Icon previous = button.getIcon();
        try {
            press(button);
            TeamLoadLogoPanel load = Gui.find(TeamLoadLogoPanel.class, x -> true);
            AbstractButton loadButton = in(load, AbstractButton.class, x -> Gui.text("Load").equals(x.getText()));
            FileSelector selector = in(load, FileSelector.class, x -> true);
            Gui.edt(() -> selector.setSelectedFile(big));
            in(load, JLabel.class, x -> x.getText() != null && x.getText().startsWith(Gui.text("team.imageTooBig")));
            // A rejected image shows the too-big message and disables Load.
            assertFalse(loadButton.isEnabled());
            Gui.edt(() -> selector.setSelectedFile(logo));
            in(load, JLabel.class, x -> Gui.text("team.loadLogo").equals(x.getText()));
            press(loadButton);

            Gui.find(TeamInformationsPanel.class, x -> true);
            // The button's icon now has the logo's width of 40, and the file is saved under LOGO.
            assertEquals(40, Gui.edt(() -> button.getIcon().getIconWidth()));
            assertEquals(logo, orders.getLogoFile());
            assertEquals(logo.getPath(), Gui.savedOrders().getProperty("LOGO"));
        }
        finally {
            Gui.edt(() -> {
                // Clears the logo order and puts back the earlier icon in one step.
                orders.setLogo(null, null);
                button.setIcon(previous);
            });
        }
    }

    @Test
    void ticketPriceIsChosenFromTheComboAndSaved() throws Exception
    {
        TeamStadiumPanel panel = show("team.Stadium", TeamStadiumPanel.class);
        JComboBox combo = in(panel, JComboBox.class, x -> true);
        Object old = combo.getSelectedItem();
        try {
            // The combo offers 16 ticket prices.
            assertEquals(16, combo.getItemCount());
            // A Double is selected, the same type as the combo items, and it is saved as "1.8"
            // under TICKETPRICE.
            Gui.edt(() -> combo.setSelectedItem(Double.valueOf(1.8)));
            assertEquals(1.8, _main.getReport().getTeam().getXmlStadium().getTicketPrice());
            assertEquals("1.8", Gui.savedOrders().getProperty("TICKETPRICE"));
        }
        finally {
            Gui.edt(() -> combo.setSelectedItem(old));
        }
    }

    @Test
    void standBuildShowsCostAndDurationFromStadiumCalculationsAndCanBeCancelled() throws Exception
    {
        TeamStadiumPanel panel = show("team.Stadium", TeamStadiumPanel.class);
        StadiumOrdersIF orders = _main.getOrderFile().getStadiumOrders();
        XmlStadiumStandIF west = _main.getReport().getTeam().getXmlStadium().getXmlStadiumStand("west");
        try {
            // South has works from an earlier turn: progress, and no Cancel.
            clickStand(panel, 2);
            // South shows the capacity it will have after its works, and no Cancel button anywhere
            // on the panel.
            in(panel, JLabel.class, x -> ("6500 " + Gui.text("stadium.places") + " " + Gui.text("stadium.AfterWorks")).equals(x.getText()));
            assertTrue(Gui.all(AbstractButton.class, x -> SwingUtilities.isDescendingFrom(x, panel)
                && Gui.text("Cancel").equals(x.getText())).isEmpty());

            clickStand(panel, 4);
            IntegerTextField places = in(panel, IntegerTextField.class, x -> true);
            Gui.edt(() -> places.setText("1000"));
            // West's build price and duration are computed with 2500 current places and 1000 new
            // places at factor 1.0, giving 22500 and 3 weeks; the labels must show these same
            // figures.
            int cost = StadiumCalculations.getBuildingPrice(false, 2500, 1000, 1.0);
            int weeks = StadiumCalculations.getBuildingDuration(false, 2500, 1000, 1.0);
            assertEquals(22500, cost);
            assertEquals(3, weeks);
            in(panel, JLabel.class, x -> (Gui.text("stadium.BuildingCost") + ": " + cost + " " + Gui.text("currency")).equals(x.getText()));
            in(panel, JLabel.class, x -> (Gui.text("stadium.BuildingTime") + ": " + weeks + " " + Gui.text("weeks")).equals(x.getText()));
            press(in(panel, AbstractButton.class, x -> Gui.text("stadium.Build").equals(x.getText())));
            // After the order, the future capacity is 2500 + 1000 = 3500, and the order takes the
            // first build slot, saved as BUILDPLACESLOCATION1 and BUILDPLACESNUMBER1.
            assertEquals(3500, west.getFutureCapacity());
            assertEquals(3, west.getWorkDuration());
            Properties file = Gui.savedOrders();
            assertEquals("west", file.getProperty("BUILDPLACESLOCATION1"));
            assertEquals("1000", file.getProperty("BUILDPLACESNUMBER1"));

            // The screen is shown again and west selected again before its Cancel button is looked
            // up.
            show("team.Stadium", TeamStadiumPanel.class);
            clickStand(panel, 4);
            press(in(panel, AbstractButton.class, x -> Gui.text("Cancel").equals(x.getText())));
            assertFalse(orders.hasBuildOrder(4));
            assertEquals(0, west.getWorkDuration());
            // After the cancel, the work duration is back to 0 and the capacity back to 2500.
            assertEquals(2500, west.getFutureCapacity());
        }
        finally {
            // Stand 4's build order is cancelled even when an assertion fails.
            orders.cancelBuildPlaces(4);
        }
    }

    @Test
    void fieldImageIsPickedAndShownOnTheStadiumScreen() throws Exception
    {
        File field = jpg("field.jpg", 300, 200);
        TeamStadiumPanel panel = show("team.Stadium", TeamStadiumPanel.class);
        tab(in(panel, JTabbedPane.class, x -> true), "stadium.Graphics");
        // The field button is found by its icon width of 297.
        JButton button = in(panel, JButton.class, x -> x.getIcon() != null && x.getIcon().getIconWidth() == 297);
        StadiumOrdersIF orders = _main.getOrderFile().getStadiumOrders();
        Icon before = button.getIcon();
        try {
            press(button);
            TeamLoadFieldPanel load = Gui.find(TeamLoadFieldPanel.class, x -> true);
            FileSelector selector = in(load, FileSelector.class, x -> true);
            Gui.edt(() -> selector.setSelectedFile(field));
            in(load, JLabel.class, x -> Gui.text("stadium.loadField").equals(x.getText()));
            press(in(load, AbstractButton.class, x -> Gui.text("Load").equals(x.getText())));

            Gui.find(TeamStadiumPanel.class, x -> true);
            assertTrue(_main.getReport().getField() != null);
            // After loading, the report has a field image and the button shows a different icon;
            // the file is saved under FIELD.
            assertNotEquals(before, Gui.edt(() -> button.getIcon()));
            assertEquals(field, orders.getFieldFile());
            assertEquals(field.getPath(), Gui.savedOrders().getProperty("FIELD"));
        }
        finally {
            Gui.edt(() -> orders.setField(null, null));
            // Clears the field order and goes back to the Stadium tab.
            tab(in(panel, JTabbedPane.class, x -> true), "stadium.Stadium");
        }
    }

    @Test
    void statisticsShowTheSummaryAndTheFourSeriesForTotalHomeAndAway() throws Exception
    {
        TeamStatisticsPanel panel = show("team.Statistics", TeamStatisticsPanel.class);
        JTabbedPane tabs = in(panel, JTabbedPane.class, x -> true);
        // The first table found is the summary, which has 3 rows.
        JTable summary = in(panel, JTable.class, x -> true);
        assertEquals(3, Gui.edt(() -> summary.getRowCount()));

        tab(tabs, "statistics.series");
        List<JTable> series = Gui.all(JTable.class, x -> SwingUtilities.isDescendingFrom(x, panel));
        // The series tab holds three tables, each with four rows.
        assertEquals(3, series.size());
        List<String> rows = new ArrayList<>();
        for (JTable table : series)
            rows.add(Gui.edt(() -> {
                StringBuilder b = new StringBuilder();
                for (int r = 0; r < table.getRowCount(); r++)
                    b.append(table.getValueAt(r, 1)).append('/').append(table.getValueAt(r, 2)).append(' ');
                return b.toString().trim();
            }));
        assertEquals(Arrays.asList("3/3 4/4 3/0 2/0", "2/2 2/2 1/0 1/0", "1/1 2/2 3/0 2/0"), rows);
        // The four rows are labelled in the order W, WT, LT, L, as read from the first table.
        assertEquals(Arrays.asList(Gui.text("statistics.serieW"), Gui.text("statistics.serieWT"),
            Gui.text("statistics.serieLT"), Gui.text("statistics.serieL")),
            Gui.edt(() -> Arrays.asList(series.get(0).getValueAt(0, 0), series.get(0).getValueAt(1, 0),
                series.get(0).getValueAt(2, 0), series.get(0).getValueAt(3, 0))));
        // Switches back to the summary tab.
        tab(tabs, "statistics.summary");
    }

    // ----------------------------------------------------------------------------------------

    /** Opens an item of the Team menu and returns its screen. */
    private <T extends Component> T show(String itemKey, Class<T> screen) throws Exception
    {
        Gui.menu("team.Team", itemKey);
        return Gui.find(screen, x -> true);
    }

    /** The background and boldness of a rendered salary cell. */
    private static List<Object> cell(JTable table, int row) throws Exception
    {
        return Gui.edt(() -> {
            Component c = table.prepareRenderer(table.getCellRenderer(row, 1), row, 1);
            // Column 1 of the given row is rendered, and its background and bold flag are returned
            // as a pair.
            return Arrays.<Object>asList(c.getBackground(), c.getFont().isBold());
        });
    }

    /** Clicks a stand of the stadium map: 1 north, 2 south, 3 east, 4 west. */
    private static void clickStand(TeamStadiumPanel panel, int stand) throws Exception
    {
        // The map labels are the ones the screen listens to, added west, north, field, south, east.
        List<JLabel> map = Gui.all(JLabel.class, x -> SwingUtilities.isDescendingFrom(x, panel)
            && Arrays.asList(x.getMouseListeners()).contains(panel));
        // Maps the stand number to its list position: [4,1,0,2,3].indexOf(2) is 3, the south
        // label. Index 2, the field label, is never chosen for stands 1 to 4.
        JLabel label = map.get(Arrays.asList(4, 1, 0, 2, 3).indexOf(stand));
        Gui.edt(() -> label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED,
            System.currentTimeMillis(), 0, 2, 2, 1, false)));
    }

    private XmlManagerIF manager()
    {
        return _main.getReport().getTeam().getXmlManager();
    }

    private File jpg(String name, int width, int height) throws Exception
    {
        File file = dir.resolve(name).toFile();
        // A new TYPE_INT_RGB image is all black pixels, written as a JPEG of the given size.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }
}
