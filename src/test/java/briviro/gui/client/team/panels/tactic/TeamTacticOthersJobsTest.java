/*
 * Exercises the advertising and referee corruption expenses on the Tactic > Others screen. Each
 * test finds the order button by its localized text and takes the amount field from the same
 * parent container. It then orders the expense and checks both MiscOrdersIF and the label that
 * describes the order. Finally it clicks the Cancel button beside that label and checks that the
 * amount is back to 0. The orders object is taken afresh from a newly opened report before each
 * test.
 */
package briviro.gui.client.team.panels.tactic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import briviro.gui.client.Gui;
import briviro.gui.client.team.orders.MiscOrdersIF;

/**
 * Tactic > Others on the sample team report, which knows both FINADVE and FINCORR.
 * Each test cancels what it orders.
 */
class TeamTacticOthersJobsTest
{
    private MiscOrdersIF _orders;

    @BeforeEach
    void openOthers() throws Exception
    {
        // The report is opened before the menu is used, so the Others screen belongs to these
        // orders.
        _orders = Gui.openTeamReport().getOrderFile().getMiscOrders();
        Gui.menu("team.Tactic", "team.Others");
    }

    @Test
    void advertisingIsOrderedAndCancelled() throws Exception
    {
        AbstractButton advertise = Gui.find(AbstractButton.class, x -> Gui.text("finances.DoAdvert").equals(x.getText()));
        JTextField amount = field(advertise);
        // An amount of 0 disables the order button, and 5000 enables it.
        Gui.edt(() -> amount.setText("0"));
        assertFalse(Gui.edt(advertise::isEnabled));
        Gui.edt(() -> amount.setText("5000"));
        assertTrue(Gui.edt(advertise::isEnabled));
        Gui.edt(() -> advertise.doClick());
        assertEquals(5000, _orders.getAdvertAmount());
        // Once ordered, the form is replaced by a label that starts with the description and shows
        // the amount.
        assertTrue(Gui.find(JLabel.class, x -> x.getText().startsWith(Gui.text("finances.DoAdvertisingDesc")))
                .getText().contains("5000"));

        cancel(Gui.text("finances.DoAdvertisingDesc"));
        assertEquals(0, _orders.getAdvertAmount());
        // The advertising button is looked up again after the cancel, for the form that comes
        // back.
        Gui.find(AbstractButton.class, x -> Gui.text("finances.DoAdvert").equals(x.getText()));
    }

    @Test
    void refereeCorruptionIsOrderedWithItsEffectAndCancelled() throws Exception
    {
        AbstractButton corrupt = Gui.find(AbstractButton.class, x -> Gui.text("finances.DoCorruption").equals(x.getText()));
        JTextField amount = field(corrupt);
        // Only the combo under the corruption button's own parent is taken, so it is the effect
        // chooser for this order.
        JComboBox effect = Gui.find(JComboBox.class, x -> SwingUtilities.isDescendingFrom(x, corrupt.getParent()));
        // The combo's items are Booleans: TRUE is rendered as the increase text and FALSE as the
        // decrease text.
        assertEquals(Gui.text("finances.DoCorruptionIncEffect"), shown(effect, Boolean.TRUE));
        assertEquals(Gui.text("finances.DoCorruptionDecEffect"), shown(effect, Boolean.FALSE));

        Gui.edt(() -> amount.setText("3000"));
        // Choosing FALSE is what makes isCorruptionMoreControls false and puts the decrease text
        // into the order label.
        Gui.edt(() -> effect.setSelectedItem(Boolean.FALSE));
        Gui.edt(() -> corrupt.doClick());
        assertEquals(3000, _orders.getCorruptionAmount());
        assertFalse(_orders.isCorruptionMoreControls());
        assertTrue(Gui.find(JLabel.class, x -> x.getText().startsWith(Gui.text("finances.DoCorruptionDesc")))
                .getText().contains(Gui.text("finances.DoCorruptionDecEffect")));

        cancel(Gui.text("finances.DoCorruptionDesc"));
        assertEquals(0, _orders.getCorruptionAmount());
    }

    private static JTextField field(AbstractButton button) throws Exception
    {
        Container pane = button.getParent();
        // The first text field sharing the button's parent is taken as its amount field.
        return Gui.find(JTextField.class, x -> SwingUtilities.isDescendingFrom(x, pane));
    }

    private static String shown(JComboBox combo, Boolean value) throws Exception
    {
        // The value is rendered as if it were unselected and unfocused at index 0 of a throwaway
        // list, and the resulting label's text is read.
        return Gui.edt(() -> ((JLabel) combo.getRenderer().getListCellRendererComponent(new JList(), value, 0,
                false, false)).getText());
    }

    /** Clicks the Cancel button next to the message of an ordered expense. */
    private static void cancel(String message) throws Exception
    {
        JLabel label = Gui.find(JLabel.class, x -> x.getText().startsWith(message));
        Container pane = label.getParent();
        // The search is limited to the message label's parent, so the Cancel of this order is
        // clicked and not another one.
        AbstractButton cancel = Gui.find(AbstractButton.class,
                x -> SwingUtilities.isDescendingFrom(x, pane) && Gui.text("Cancel").equals(x.getText()));
        Gui.edt(() -> cancel.doClick());
    }
}
