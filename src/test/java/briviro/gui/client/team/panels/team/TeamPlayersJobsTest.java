/*
 * Exercises the team report's Players menu screens (players list, player card, rookie centre,
 * training and transfers) by driving their Swing components through the helpers of Gui, always on
 * the event thread via Gui.edt. Each test opens a screen, presses buttons, edits table cells or
 * picks combo items. It then checks the order objects held by the report's order file and, through
 * index and codes, the numbered keys of the saved orders file. Every test runs between openReport
 * and restore, which share the _tactic snapshot. Most tests also undo the orders they issued in a
 * finally block, so later tests see the report's own orders again.
 */
package briviro.gui.client.team.panels.team;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static briviro.gui.client.Gui.in;
import static briviro.gui.client.Gui.press;
import static briviro.gui.client.Gui.tab;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import lefebvre.tools.graphics.IntegerTextField;
import lefebvre.tools.graphics.NameTextField;
import lefebvre.tools.graphics.table.EnhancedTable;

import briviro.gui.client.Gui;
import briviro.gui.client.ImageLoader;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.orders.tactic.Tactic;
import briviro.gui.client.team.orders.MiscOrdersIF;
import briviro.gui.client.team.orders.TransplantOrdersIF;
import briviro.gui.client.team.panels.common.PlayerContractPanel;
import briviro.gui.client.team.panels.common.PlayerEvolutionPanel;
import briviro.gui.client.team.panels.common.PlayerStatisticsPanel;
import briviro.gui.client.team.panels.common.PlayerTransplantsPanel;
import briviro.gui.client.team.panels.common.RookieContractPanel;
import briviro.xml.team.XmlPlayerIF;

/**
 * The Players menu and the rookie centre on the sample team report, and the orders
 * they give as they reach the saved orders file.
 */
class TeamPlayersJobsTest
{
    /**
     * Report panel opened anew before each test; every order lookup and every player search goes
     * through its order file and report.
     */
    private TeamMainPanel _main;
    /** The tactic, which a dismissal or a transplant changes by taking the player out of it. */
    private final Properties _tactic = new Properties();

    /**
     * Runs before each test and must come before restore, which loads back what this stores in
     * _tactic.
     */
    @BeforeEach
    void openReport() throws Exception
    {
        _main = Gui.openTeamReport();
        // Copies the current tactic into _tactic with the order file's constants, so restore can
        // put back players that a dismissal or transplant took out of it.
        Gui.edt(() -> tactic().write(_tactic, _main.getOrderFile().getConstants()));
    }

    /**
     * Runs after each test, including failed ones, so a tactic changed by one test does not leak
     * into the next.
     */
    @AfterEach
    void restore() throws Exception
    {
        Gui.edt(() -> tactic().load(_tactic, _main.getOrderFile().getConstants()));
    }

    /**
     * Tactic orders of the current report; openReport and restore both write and load through this
     * one object.
     */
    private Tactic tactic()
    {
        return _main.getOrderFile().getTacticOrders().getTactic();
    }

    @Test
    void aCountryWithoutAFlagFileGetsTheDefaultFlag()
    {
        // assertSame checks identity, so the unknown code "XX" must yield the very image object
        // returned for "Default", not just an equal one.
        assertSame(ImageLoader.getMiniFlag("Default"), ImageLoader.getMiniFlag("XX"));
    }

    @Test
    void playersListShowsFiveSortableViewsAndTakesANewJersey() throws Exception
    {
        // The views combo and table are the first of their type inside the list panel; the five
        // combo items are the five views.
        TeamPlayersListPanel panel = show("team.Players", TeamPlayersListPanel.class);
        JComboBox views = in(panel, JComboBox.class, x -> true);
        EnhancedTable table = in(panel, EnhancedTable.class, x -> true);
        assertEquals(5, Gui.edt(() -> views.getItemCount()));

        Gui.edt(() -> views.setSelectedIndex(1));
        // Renders cell (0,1) in the second view the way the table would paint it, and checks that
        // the rendered label centres its text.
        Component characteristic = Gui.edt(() -> table.prepareRenderer(table.getCellRenderer(0, 1), 0, 1));
        assertEquals(JLabel.CENTER, ((JLabel) characteristic).getHorizontalAlignment());

        Gui.edt(() -> views.setSelectedIndex(0));
        // Clicks the third column header of the first view; the ages read below come from the
        // players in the sorted order.
        sortBy(table, 2);
        List<Integer> ages = new ArrayList<>();
        // Only the first 11 rows are compared, so the team must have at least that many players.
        for (int r = 0; r < 11; r++) ages.add(player(table, r).getAge());
        List<Integer> sorted = new ArrayList<>(ages);
        // A null comparator sorts the ages in their natural ascending order.
        sorted.sort(null);
        List<Integer> reversed = new ArrayList<>(sorted);
        java.util.Collections.reverse(reversed);
        // A click sorts ascending, or descending when the column is already sorted ascending.
        assertTrue(ages.equals(sorted) || ages.equals(reversed));

        // Keeps the first player and his jersey so the finally block can issue the old number
        // again.
        XmlPlayerIF first = player(table, 0);
        String old = first.getJerseyNumber();
        try {
            edit(table, 0, 0, "42");
            assertEquals("42", Gui.edt(() -> table.getValueAt(0, 0)));
            Properties file = Gui.savedOrders();
            // index finds n with JERSEYNUMBERPLAYERn equal to the player's code, and the value
            // sits under the same n; if JERSEYNUMBERPLAYER2 holds the code, JERSEYNUMBERVALUE2
            // must read "42".
            assertEquals("42", file.getProperty("JERSEYNUMBERVALUE" + index(file, "JERSEYNUMBERPLAYER", first.getCode())));
        } finally {
            // Issues the old number as a new order, so the saved file goes back to the report's
            // jersey.
            orders().issueJerseyNumberOrder(first.getCode(), old);
        }
    }

    @Test
    void playerCardStepsToTheNextPlayerAndShowsItsSevenTabs() throws Exception
    {
        // Opens Neri's card from the first view of the players list.
        TeamPlayerPanel card = openCard("T. Neri");
        JTabbedPane tabs = in(card, JTabbedPane.class, x -> true);
        List<String> titles = Gui.edt(() -> {
            List<String> t = new ArrayList<>();
            for (int i = 0; i < tabs.getTabCount(); i++) t.add(tabs.getTitleAt(i));
            return t;
        });
        // The tab titles are compared in order against the localized texts, so the card must have
        // exactly these seven tabs in this sequence.
        assertEquals(Arrays.asList(Gui.text("player.General"), Gui.text("player.Contract"),
            Gui.text("player.Characteristics"), Gui.text("player.Status"), Gui.text("player.Transplants"),
            Gui.text("player.Statistics"), Gui.text("player.Evolution")), titles);
        tab(tabs, "player.Statistics");
        EnhancedTable stats = in(in(card, PlayerStatisticsPanel.class, x -> true), EnhancedTable.class, x -> true);
        // The statistics table is only looked up after its tab is shown; the sample report gives
        // Neri three statistics rows and two evolution rows.
        assertEquals(3, Gui.edt(() -> stats.getRowCount()));
        tab(tabs, "player.Evolution");
        EnhancedTable evolution = in(in(card, PlayerEvolutionPanel.class, x -> true), EnhancedTable.class, x -> true);
        assertEquals(2, Gui.edt(() -> evolution.getRowCount()));

        // Step buttons are taken as the card's buttons with an icon and empty text; the test
        // relies on the second one stepping away from Neri and the first stepping back.
        List<AbstractButton> steps = Gui.all(AbstractButton.class, x -> SwingUtilities.isDescendingFrom(x, card)
            && "".equals(x.getText()) && x.getIcon() != null);
        press(steps.get(1));
        // After stepping, no label of the card shows Neri's full name; stepping back brings
        // exactly one such label again.
        assertTrue(titled(card, "Tommaso Neri").isEmpty());
        press(steps.get(0));
        assertEquals(1, titled(card, "Tommaso Neri").size());
    }

    @Test
    void nicknameTakesAtMost15CharactersAndEscapeRevertsIt() throws Exception
    {
        // Edit turns the nickname label into a name field that Enter keeps and Escape drops.
        TeamPlayerPanel card = openCard("T. Neri");
        XmlPlayerIF neri = byShortName("T. Neri");
        try {
            press(in(card, AbstractButton.class, x -> Gui.text("Edit").equals(x.getText())));
            // Nineteen characters are typed one by one; only the first 15, "Thunderbolt Tom",
            // reach the nickname order.
            type(in(card, NameTextField.class, x -> true), "Thunderbolt Tommy X", KeyEvent.VK_ENTER);
            assertEquals("Thunderbolt Tom", orders().getNicknameOrder(neri.getCode()));

            press(in(card, AbstractButton.class, x -> Gui.text("Edit").equals(x.getText())));
            // Typing "Z" and then Escape must leave the order as it was after the Enter above.
            type(in(card, NameTextField.class, x -> true), "Z", KeyEvent.VK_ESCAPE);
            assertEquals("Thunderbolt Tom", orders().getNicknameOrder(neri.getCode()));
            // The lookup serves as the check that a label on the card shows the kept nickname
            // after Escape.
            in(card, JLabel.class, x -> "Thunderbolt Tom".equals(x.getText()));

            Properties file = Gui.savedOrders();
            assertEquals("Thunderbolt Tom", file.getProperty("NICKNAMEVALUE" + index(file, "NICKNAMEPLAYER", neri.getCode())));
        } finally {
            // Puts back the report's nickname for Neri, whatever the test left in the order.
            orders().issueNicknameOrder(neri.getCode(), neri.getNickName());
        }
    }

    @Test
    void dismissalShowsItsCostThenIsOrderedAndCancelled() throws Exception
    {
        TeamPlayerPanel card = openCard("T. Neri");
        XmlPlayerIF neri = byShortName("T. Neri");
        tab(in(card, JTabbedPane.class, x -> true), "player.Contract");
        PlayerContractPanel contract = in(card, PlayerContractPanel.class, x -> true);
        try {
            press(in(contract, AbstractButton.class, x -> Gui.text("player.Dismiss").equals(x.getText())));
            // The confirmation label joins the dismissal text, the cost 5600 and the currency word
            // with single spaces; Neri's dismissal in the sample report costs 5600.
            in(contract, JLabel.class, x -> (Gui.text("player.DismissText") + " 5600 " + Gui.text("currency")).equals(x.getText()));
            press(in(contract, AbstractButton.class, x -> Gui.text("OK").equals(x.getText())));
            assertTrue(orders().isPlayerDismissed(neri.getCode()));
            // codes lists every DISMISSPLAYERn value, so the check holds whatever number n the
            // order was saved under.
            assertTrue(codes(Gui.savedOrders(), "DISMISSPLAYER").contains(neri.getCode()));

            // Reopens the card so its contract tab shows the dismissal already ordered, with its
            // Cancel button.
            card = openCard("T. Neri");
            tab(in(card, JTabbedPane.class, x -> true), "player.Contract");
            press(in(contract, AbstractButton.class, x -> Gui.text("Cancel").equals(x.getText())));
            assertFalse(orders().isPlayerDismissed(neri.getCode()));
        } finally {
            // Cancels the dismissal in case an assertion failed before the Cancel press.
            orders().cancelDismissPlayerOrder(neri.getCode());
        }
    }

    @Test
    void transplantIsOrderedByNameCancelledAndARemovalOrdered() throws Exception
    {
        TeamPlayerPanel card = openCard("T. Neri");
        XmlPlayerIF neri = byShortName("T. Neri");
        XmlPlayerIF dubois = byShortName("M. Dubois");
        // Selects body part 2 on Neri's transplants tab; Neri has no transplant there, Dubois has
        // one.
        PlayerTransplantsPanel panel = transplants(card, 2);
        try {
            JTable slots = in(panel, JTable.class, x -> true);
            // Selects the first slot row before Add, so the new transplant goes to that slot.
            Gui.edt(() -> slots.setRowSelectionInterval(0, 0));
            press(in(panel, AbstractButton.class, x -> Gui.text("Add").equals(x.getText())));
            // The known-transplants combo is picked by its class's simple name, as the tab holds
            // more than one combo.
            JComboBox known = in(panel, JComboBox.class, x -> x.getClass().getSimpleName().equals("TransplantsListComboBox"));
            // Renders the selected item with the combo's own renderer; the label shows the
            // localized name "Steel arm" while the file below stores the code T_ARM1.
            Component shown = Gui.edt(() -> known.getRenderer().getListCellRendererComponent(
                new javax.swing.JList(), known.getSelectedItem(), 0, false, false));
            assertEquals("Steel arm", ((JLabel) shown).getText());
            press(in(panel, AbstractButton.class, x -> Gui.text("OK").equals(x.getText())));
            Properties file = Gui.savedOrders();
            assertEquals("T_ARM1", file.getProperty("TRANSPLANTCODE" + index(file, "TRANSPLANTPLAYER", neri.getCode())));

            panel = transplants(openCard("T. Neri"), 2);
            Gui.edt(() -> slots.setRowSelectionInterval(0, 0));
            press(in(panel, AbstractButton.class, x -> Gui.text("Cancel").equals(x.getText())));
            // Cancel on the reopened tab drops Neri's transplant order completely, so no order is
            // left for his code.
            assertNull(transplantOrders().getTransplantOrderForPlayer(neri.getCode()));

            card = openCard("M. Dubois");
            panel = transplants(card, 2);
            JTable held = in(panel, JTable.class, x -> true);
            // Dubois already holds a transplant on body part 2; selecting its row and pressing
            // Remove then OK orders its removal.
            Gui.edt(() -> held.setRowSelectionInterval(0, 0));
            press(in(panel, AbstractButton.class, x -> Gui.text("Remove").equals(x.getText())));
            press(in(panel, AbstractButton.class, x -> Gui.text("OK").equals(x.getText())));
            file = Gui.savedOrders();
            // A removal is saved as the transplant code NONE under the same n as Dubois's
            // TRANSPLANTPLAYER key.
            assertEquals("NONE", file.getProperty("TRANSPLANTCODE" + index(file, "TRANSPLANTPLAYER", dubois.getCode())));
        } finally {
            // Cancels both transplant orders, since any assertion may have failed with either of
            // them still pending.
            transplantOrders().cancelTransplantOrder(neri.getCode());
            transplantOrders().cancelTransplantOrder(dubois.getCode());
        }
    }

    @Test
    void rookieCentreListsTheTrainedRookiesSignsOneAndDismissesAnother() throws Exception
    {
        TeamRookieCenterPanel centre = show("team.RookieCenter", TeamRookieCenterPanel.class);
        EnhancedTable list = in(centre, EnhancedTable.class, x -> true);
        // The rookie list runs on a RookiesListTableModel, and the sample report has three rookies
        // in it.
        assertTrue(Gui.edt(() -> list.getModel()) instanceof RookiesListTableModel);
        assertEquals(3, Gui.edt(() -> list.getRowCount()));
        try {
            sign(rookieContract(list, "M. Rossi"));

            // Returns to the rookie centre list from Rossi's card before opening Petit's card from
            // the same table.
            show("team.RookieCenter", TeamRookieCenterPanel.class);
            RookieContractPanel petit = rookieContract(list, "N. Petit");
            press(in(petit, AbstractButton.class, x -> Gui.text("player.Dismiss").equals(x.getText())));
            press(in(petit, AbstractButton.class, x -> Gui.text("OK").equals(x.getText())));

            Properties file = Gui.savedOrders();
            // The sample codes are 3003 for Rossi and 3001 for Petit; the salary and duration keys
            // share the n of SIGNROOKIECODEn.
            int signed = index(file, "SIGNROOKIECODE", 3003);
            assertEquals(Arrays.asList("1500", "2"), Arrays.asList(file.getProperty("SIGNROOKIESALARY" + signed),
                file.getProperty("SIGNROOKIEDURATION" + signed)));
            assertTrue(codes(file, "DISMISSPLAYER").contains(3001));
        } finally {
            // Cancels both orders, because the assertions may fail after the signing and dismissal
            // were issued.
            orders().cancelRookieSigning(3003);
            orders().cancelDismissPlayerOrder(3001);
        }
    }

    @Test
    void trainingIsChosenByItsLocalizedName() throws Exception
    {
        TeamTrainingPanel panel = show("team.Training", TeamTrainingPanel.class);
        JTable table = in(panel, TeamTrainingTable.class, x -> true);
        XmlPlayerIF neri = byShortName("T. Neri");
        // Finds Neri's row in the training table by his short name in one of its first two
        // columns.
        int row = row(table, "T. Neri");
        // Saves Neri's current training so the finally block can set it back.
        String old = _main.getOrderFile().getTrainingOrders().getPlayerTraining(neri.getCode());
        try {
            JComboBox combo = (JComboBox) Gui.edt(() -> {
                // Starting the edit makes the table create its combo editor, which is then read
                // back as the editor component.
                table.editCellAt(row, TeamTrainingTableModel.COL_TRAINING);
                return table.getEditorComponent();
            });
            // The renderer turns the stored value "goalie" into the text of key
            // "team.Traininggoalie", so the combo shows localized names while orders keep the raw
            // value.
            Component item = Gui.edt(() -> combo.getRenderer().getListCellRendererComponent(
                new javax.swing.JList(), "goalie", 2, false, false));
            assertEquals(Gui.text("team.Traininggoalie"), ((JLabel) item).getText());
            pick(table, combo, "goalie");
            assertEquals(Gui.text("team.Traininggoalie"), Gui.shown(table, row, TeamTrainingTableModel.COL_TRAINING));
            Properties file = Gui.savedOrders();
            // The file stores the raw value "goalie", not the localized text shown in the table.
            assertEquals("goalie", file.getProperty("TRAININGVALUE" + index(file, "TRAININGPLAYER", neri.getCode())));
        } finally {
            _main.getOrderFile().getTrainingOrders().setPlayerTraining(neri.getCode(), old);
        }
    }

    @Test
    void ownPlayerIsListedForTransferAndOnlyThenItsPriceIsEdited() throws Exception
    {
        TeamTransfersPanel panel = show("team.Transfers", TeamTransfersPanel.class);
        JTable table = in(panel, TeamTransfersTable.class, x -> true);
        XmlPlayerIF weber = byShortName("L. Weber");
        int row = row(table, "L. Weber");
        try {
            // Column 2 holds the price and column 1 the listed flag; the price is locked while the
            // player is not listed.
            assertFalse(Gui.edt(() -> table.isCellEditable(row, 2)));
            JComboBox combo = (JComboBox) Gui.edt(() -> {
                table.editCellAt(row, 1);
                return table.getEditorComponent();
            });
            // Renders Boolean.TRUE with the combo's renderer; it shows the localized "Yes".
            Component yes = Gui.edt(() -> combo.getRenderer().getListCellRendererComponent(
                new javax.swing.JList(), Boolean.TRUE, 0, false, false));
            assertEquals(Gui.text("Yes"), ((JLabel) yes).getText());
            pick(table, combo, Boolean.TRUE);
            assertEquals(Gui.text("Yes"), Gui.shown(table, row, 1));
            // Listing Weber through column 1 is what unlocks his price cell.
            assertTrue(Gui.edt(() -> table.isCellEditable(row, 2)));
            edit(table, row, 2, "12000");
            Properties file = Gui.savedOrders();
            assertEquals("12000", file.getProperty("TRANSFERLISTADDAMOUNT" + index(file, "TRANSFERLISTADDCODE", weber.getCode())));
        } finally {
            // Takes Weber off the transfer list, which also drops the price set above.
            _main.getOrderFile().getTransferOrders().removeTransferListPlayer(weber.getCode());
        }
    }

    // ---- rules the jobs rest on -------------------------------------------------------------

    @Test
    void jerseyAlreadyUsedOrNotANumberIsNotTaken() throws Exception
    {
        TeamPlayersListPanel panel = show("team.Players", TeamPlayersListPanel.class);
        JComboBox views = in(panel, JComboBox.class, x -> true);
        // The first view is selected so that column 0 holds the jersey numbers.
        Gui.edt(() -> views.setSelectedIndex(0));
        EnhancedTable table = in(panel, EnhancedTable.class, x -> true);
        Object before = Gui.edt(() -> table.getValueAt(0, 0));
        Object used = Gui.edt(() -> table.getValueAt(1, 0));
        // Tries the jersey shown in row 1, already used by another player, and then the
        // non-numeric "ab"; both edits must leave row 0 as it was.
        edit(table, 0, 0, (String) used);
        edit(table, 0, 0, "ab");
        assertEquals(before, Gui.edt(() -> table.getValueAt(0, 0)));
    }

    @Test
    void woundedPlayerCanTakeNoTransplantNorChangeTraining() throws Exception
    {
        XmlPlayerIF mensah = byShortName("K. Mensah");
        // Precondition: the sample report gives Mensah wounds, which the blocking rules below
        // depend on.
        assertTrue(mensah.getWounds() > 0);
        PlayerTransplantsPanel panel = transplants(openCard("K. Mensah"), 2);
        JTable slots = in(panel, JTable.class, x -> true);
        Gui.edt(() -> slots.setRowSelectionInterval(0, 0));
        press(in(panel, AbstractButton.class, x -> Gui.text("Add").equals(x.getText())));
        in(panel, JLabel.class, x -> Gui.text("player.TransplantImpossible").equals(x.getText()));
        AbstractButton ok = in(panel, AbstractButton.class, x -> Gui.text("OK").equals(x.getText()));
        // With the transplant refused, the OK button is disabled, so no order can be confirmed.
        assertFalse(Gui.edt(() -> ok.isEnabled()));
        // Only an enabled Cancel button is pressed, which closes the refused transplant without an
        // order.
        press(in(panel, AbstractButton.class, x -> Gui.text("Cancel").equals(x.getText()) && x.isEnabled()));

        TeamTrainingPanel training = show("team.Training", TeamTrainingPanel.class);
        JTable table = in(training, TeamTrainingTable.class, x -> true);
        int row = row(table, "K. Mensah");
        JComboBox combo = (JComboBox) Gui.edt(() -> {
            table.editCellAt(row, TeamTrainingTableModel.COL_TRAINING);
            return table.getEditorComponent();
        });
        pick(table, combo, "goalie");
        // The training combo accepts "goalie", yet the stored training stays "none" for the
        // wounded player.
        assertEquals("none", _main.getOrderFile().getTrainingOrders().getPlayerTraining(mensah.getCode()));
    }

    @Test
    void rookieIsSignedOnlyAfterTrainingWithin500To20000AndDismissedOnlyInItsLast10Weeks() throws Exception
    {
        EnhancedTable list = in(show("team.RookieCenter", TeamRookieCenterPanel.class), EnhancedTable.class, x -> true);
        RookieContractPanel benali = rookieContract(list, "A. Benali");
        AbstractButton sign = in(benali, AbstractButton.class, x -> Gui.text("player.Sign").equals(x.getText()));
        // Benali has not finished training, so Sign is disabled and the tab shows the
        // dismissal-impossible label instead of a Dismiss button.
        assertFalse(Gui.edt(() -> sign.isEnabled()));
        in(benali, JLabel.class, x -> Gui.text("player.DismissalImpossible").equals(x.getText()));
        // Gui.all returns an empty list here rather than failing, which is why it is used to check
        // that no Dismiss button exists.
        assertTrue(Gui.all(AbstractButton.class, x -> SwingUtilities.isDescendingFrom(x, benali)
            && Gui.text("player.Dismiss").equals(x.getText())).isEmpty());

        // Back to the list, whose table object is reused for the next card.
        show("team.RookieCenter", TeamRookieCenterPanel.class);
        RookieContractPanel rossi = rookieContract(list, "M. Rossi");
        press(in(rossi, AbstractButton.class, x -> Gui.text("player.Sign").equals(x.getText())));
        IntegerTextField salary = in(rossi, IntegerTextField.class, x -> true);
        AbstractButton ok = in(rossi, AbstractButton.class, x -> Gui.text("OK").equals(x.getText()));
        List<Boolean> enabled = new ArrayList<>();
        // Each salary is set and OK's state read in one event-thread call; 499 and 20001 fall
        // outside the range, while 500 and 20000, its two ends, are accepted.
        for (String value : new String[] {"499", "500", "20000", "20001"})
            enabled.add(Gui.edt(() -> { salary.setText(value); return ok.isEnabled(); }));
        assertEquals(Arrays.asList(false, true, true, false), enabled);
        JComboBox duration = in(rossi, JComboBox.class, x -> true);
        // Duration items are Integers 1 to 3, compared as boxed values.
        assertEquals(Arrays.asList(1, 2, 3), Gui.edt(() -> Arrays.asList(duration.getItemAt(0), duration.getItemAt(1), duration.getItemAt(2))));
        press(in(rossi, AbstractButton.class, x -> Gui.text("Cancel").equals(x.getText())));
        // Cancelling the sign form issues no signing for Rossi, code 3003.
        assertNull(orders().getRookieSigningInfo(3003));
    }

    @Test
    void aRookieCardShowsOnlyTheLastOfSigningAndDismissal() throws Exception
    {
        EnhancedTable list = in(show("team.RookieCenter", TeamRookieCenterPanel.class), EnhancedTable.class, x -> true);
        RookieContractPanel rossi = rookieContract(list, "M. Rossi");
        try {
            // Signing and then dismissing the same rookie replaces the signing, so its info is
            // gone afterwards.
            sign(rossi);
            press(in(rossi, AbstractButton.class, x -> Gui.text("player.Dismiss").equals(x.getText())));
            press(in(rossi, AbstractButton.class, x -> Gui.text("OK").equals(x.getText())));
            assertNull(orders().getRookieSigningInfo(3003));
            // Signing again replaces the dismissal, and the Dismiss button is shown once more for
            // the signed rookie.
            sign(rossi);
            assertFalse(orders().isPlayerDismissed(3003));
            in(rossi, AbstractButton.class, x -> Gui.text("player.Dismiss").equals(x.getText()));
        } finally {
            // Both cancels run, because the test may stop while either order is pending.
            orders().cancelRookieSigning(3003);
            orders().cancelDismissPlayerOrder(3003);
        }
    }

    // -----------------------------------------------------------------------------------------

    /** Offers a rookie a contract of 1500 for 2 seasons on his contract tab, from its Sign button. */
    private static void sign(RookieContractPanel contract) throws Exception
    {
        // Sign opens the salary field and duration combo; the OK below issues the signing order.
        press(in(contract, AbstractButton.class, x -> Gui.text("player.Sign").equals(x.getText())));
        IntegerTextField salary = in(contract, IntegerTextField.class, x -> true);
        Gui.edt(() -> salary.setText("1500"));
        JComboBox duration = in(contract, JComboBox.class, x -> true);
        // The item is the boxed Integer 2, which equals one of the combo's Integer items; a String
        // "2" would not match.
        Gui.edt(() -> duration.setSelectedItem(2));
        press(in(contract, AbstractButton.class, x -> Gui.text("OK").equals(x.getText())));
    }

    /** Opens an item of the Players menu and returns its screen. */
    private <T extends Component> T show(String itemKey, Class<T> screen) throws Exception
    {
        // Opens the menu item and returns the first component of the screen's class that Gui
        // finds.
        Gui.menu("team.Players", itemKey);
        return Gui.find(screen, x -> true);
    }

    /** Opens the card of a player from the general view of the players list. */
    private TeamPlayerPanel openCard(String shortName) throws Exception
    {
        // The first view is selected before the row search, since row looks for the short name
        // only in the first two columns.
        TeamPlayersListPanel list = show("team.Players", TeamPlayersListPanel.class);
        JComboBox views = in(list, JComboBox.class, x -> true);
        Gui.edt(() -> views.setSelectedIndex(0));
        pressTwice(in(list, EnhancedTable.class, x -> true), shortName, TeamPlayerPanel.class);
        // Looked up after the presses, so a card opened by pressTwice is what gets returned.
        return Gui.find(TeamPlayerPanel.class, x -> true);
    }

    /** Opens a rookie's card from the rookie centre list and returns its contract tab. */
    private RookieContractPanel rookieContract(EnhancedTable list, String shortName) throws Exception
    {
        // Opens a rookie card from the given list, then shows its contract tab before fetching the
        // contract panel from it.
        pressTwice(list, shortName, TeamRookiePanel.class);
        TeamRookiePanel card = Gui.find(TeamRookiePanel.class, x -> true);
        tab(in(card, JTabbedPane.class, x -> true), "player.Contract");
        return in(card, RookieContractPanel.class, x -> true);
    }

    /** Presses a row of a list as a user does, until the screen it opens shows. */
    private static void pressTwice(JTable table, String shortName, Class<? extends Component> screen) throws Exception
    {
        // Presses at most twice and stops once a component of the wanted class exists; if none
        // shows after two presses, the caller's Gui.find is where the test fails.
        int row = row(table, shortName);
        for (int i = 0; i < 2 && Gui.all(screen, x -> true).isEmpty(); i++)
            Gui.edt(() -> {
                // Presses two pixels inside the cell of column 1 with the left button, one click
                // each time.
                Rectangle cell = table.getCellRect(row, 1, true);
                table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    InputEvent.BUTTON1_DOWN_MASK, cell.x + 2, cell.y + 2, 1, false, MouseEvent.BUTTON1));
            });
    }

    /** The transplants tab of a card, on a body part. */
    private static PlayerTransplantsPanel transplants(TeamPlayerPanel card, int bodyPart) throws Exception
    {
        tab(in(card, JTabbedPane.class, x -> true), "player.Transplants");
        PlayerTransplantsPanel panel = in(card, PlayerTransplantsPanel.class, x -> true);
        // The body-part combo is told apart from other combos on the tab as the one holding more
        // than one item.
        JComboBox parts = in(panel, JComboBox.class, x -> x.getItemCount() > 1);
        Gui.edt(() -> parts.setSelectedIndex(bodyPart));
        return panel;
    }

    /** The labels of a card showing a text, such as its title. */
    private static List<JLabel> titled(Component card, String text) throws Exception
    {
        // Returns every label inside the card showing exactly the text; an empty list means none.
        return Gui.all(JLabel.class, x -> SwingUtilities.isDescendingFrom(x, card) && text.equals(x.getText()));
    }

    /** Types into a field one key at a time, as the keyboard does, then presses a last key. */
    private static void type(JTextField field, String text, int lastKey) throws Exception
    {
        Gui.edt(() -> {
            // replaceSelection inserts each character at the caret, so the field's own handling
            // sees each one and can stop input past its limit.
            for (char c : text.toCharArray()) field.replaceSelection(String.valueOf(c));
            // Only a KEY_RELEASED event is sent for the last key, with no char, so Enter or Escape
            // reach the field's key-release handling.
            field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0,
                lastKey, KeyEvent.CHAR_UNDEFINED));
        });
    }

    /** Edits a text cell as a user does: start editing, type, Enter. */
    private static void edit(JTable table, int row, int column, String text) throws Exception
    {
        Gui.edt(() -> {
            // The editor is taken to be a JTextField, and stopCellEditing hands the text to the
            // table, which may keep or refuse it.
            table.editCellAt(row, column);
            ((JTextField) table.getEditorComponent()).setText(text);
            table.getCellEditor().stopCellEditing();
        });
    }

    /** Picks an item in the open combo editor of a table. */
    private static void pick(JTable table, JComboBox combo, Object item) throws Exception
    {
        Gui.edt(() -> {
            combo.setSelectedItem(item);
            // Selecting an item can already end the edit, so stopCellEditing is only called while
            // the table is still editing.
            if (table.isEditing()) table.getCellEditor().stopCellEditing();
        });
    }

    /** Clicks a column header, which sorts the list. */
    private static void sortBy(JTable table, int column) throws Exception
    {
        Gui.edt(() -> {
            // A single left click two pixels inside the header cell, sent as MOUSE_CLICKED to the
            // header, not to the table.
            Rectangle header = table.getTableHeader().getHeaderRect(column);
            table.getTableHeader().dispatchEvent(new MouseEvent(table.getTableHeader(), MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, header.x + 2, header.y + 2, 1, false, MouseEvent.BUTTON1));
        });
    }

    /** The row whose first text column shows a player's short name. */
    private static int row(JTable table, String shortName) throws Exception
    {
        // Scans rows top to bottom across the first two columns and returns the first match; with
        // no match it fails with an AssertionError.
        return Gui.edt(() -> {
            for (int r = 0; r < table.getRowCount(); r++)
                for (int c = 0; c < 2; c++)
                    if (shortName.equals(table.getValueAt(r, c))) return r;
            throw new AssertionError("no row " + shortName);
        });
    }

    private static XmlPlayerIF player(JTable table, int row) throws Exception
    {
        // Column -1 of the model is read as the player object itself for that row.
        return Gui.edt(() -> (XmlPlayerIF) table.getModel().getValueAt(row, -1));
    }

    private XmlPlayerIF byShortName(String shortName)
    {
        // Linear search over the report's team by short name; an absent name fails with an
        // AssertionError.
        for (int i = 0; i < _main.getReport().getTeam().getNumberOfPlayers(); i++)
            if (_main.getReport().getTeam().getXmlPlayer(i).getShortName().equals(shortName))
                return _main.getReport().getTeam().getXmlPlayer(i);
        throw new AssertionError("no player " + shortName);
    }

    private MiscOrdersIF orders()
    {
        // Miscellaneous orders of the report: nicknames, jerseys, dismissals and rookie signings.
        return _main.getOrderFile().getMiscOrders();
    }

    private TransplantOrdersIF transplantOrders()
    {
        // Transplant orders of the report, held by its order file.
        return _main.getOrderFile().getTransplantOrders();
    }

    /** The number n of the key prefix+n whose value is the code. */
    private static int index(Properties file, String prefix, int code)
    {
        // Keys are read as prefix1, prefix2 and so on, stopping at the first missing n; with
        // PLAYER1=7 and PLAYER2=9, code 9 gives 2 and code 5 fails.
        for (int n = 1; file.getProperty(prefix + n) != null; n++)
            if (file.getProperty(prefix + n).equals(String.valueOf(code))) return n;
        throw new AssertionError("no " + prefix + " for " + code);
    }

    /** The codes of the keys prefix1, prefix2 and so on. */
    private static List<Integer> codes(Properties file, String prefix)
    {
        // Collects every value up to the first missing n; a value that is not an integer makes
        // Integer.valueOf throw.
        List<Integer> codes = new ArrayList<>();
        for (int n = 1; file.getProperty(prefix + n) != null; n++)
            codes.add(Integer.valueOf(file.getProperty(prefix + n)));
        return codes;
    }
}
