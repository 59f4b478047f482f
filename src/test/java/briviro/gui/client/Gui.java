package briviro.gui.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import lefebvre.tools.graphics.fileselection.FileSelector;

import briviro.gui.Application;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.orders.OrdersFile;
import briviro.gui.client.team.panels.orders.LoadOrdersPanel;
import briviro.gui.client.team.panels.orders.SaveOrdersPanel;
import briviro.xml.SampleReports;

/**
 * Drives the running client as a user would, for the job tests: one client per test JVM, started
 * in the working folder (target/test-run under Maven), with its orders/ and tactics/ folders.
 */
public final class Gui
{
    private Gui() {}

    /** Starts the client once; later calls find it running. */
    public static synchronized void start() throws Exception
    {
        if (Application.FRAME != null) return;
        new File("orders").mkdirs();
        new File("tactics").mkdirs();
        new UbClient();
    }

    /** The localized text of a key. */
    public static String text(String key)
    {
        return UbClient.LOCALES.getString(key);
    }

    /** Runs on the event thread and waits. */
    public static <T> T edt(Callable<T> call) throws Exception
    {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try { result.set(call.call()); } catch (Exception e) { error.set(e); }
        });
        if (error.get() != null) throw error.get();
        return result.get();
    }

    public static void edt(Runnable run) throws Exception
    {
        SwingUtilities.invokeAndWait(run);
    }

    /** Every component of a type in the showing windows, menus and popups included. */
    public static <T extends Component> List<T> all(Class<T> type, Predicate<T> which) throws Exception
    {
        return edt(() -> {
            List<T> found = new ArrayList<>();
            for (Window w : Window.getWindows())
                if (w.isShowing()) collect(w, type, which, found);
            return found;
        });
    }

    private static <T extends Component> void collect(Container c, Class<T> type, Predicate<T> which, List<T> found)
    {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && child.isShowing() && which.test(type.cast(child)))
                found.add(type.cast(child));
            if (child instanceof Container) collect((Container) child, type, which, found);
        }
    }

    /** The one showing component of a type that passes the test, waiting up to 10 s for it. */
    public static <T extends Component> T find(Class<T> type, Predicate<T> which) throws Exception
    {
        for (int i = 0; i < 100; i++) {
            List<T> found = all(type, which);
            if (!found.isEmpty()) return found.get(0);
            Thread.sleep(100);
        }
        throw new AssertionError("no showing " + type.getSimpleName());
    }

    /** The one showing component of a type inside a root that passes the test, waiting for it. */
    public static <T extends Component> T in(Component root, Class<T> type, Predicate<T> which) throws Exception
    {
        return find(type, x -> SwingUtilities.isDescendingFrom(x, root) && which.test(x));
    }

    /** Clicks the showing button or menu item with this text. */
    public static void click(String label) throws Exception
    {
        AbstractButton b = find(AbstractButton.class, x -> label.equals(x.getText()));
        edt(() -> b.doClick());
    }

    /** Clicks a button already found. */
    public static void press(AbstractButton button) throws Exception
    {
        edt(() -> button.doClick());
    }

    /**
     * Opens a menu of the side bar and clicks one of its items, both given by key. The item is
     * looked for among menu items, as some items share their text with a side bar button.
     */
    public static void menu(String menuKey, String itemKey) throws Exception
    {
        click(text(menuKey));
        press(find(JMenuItem.class, x -> text(itemKey).equals(x.getText())));
        edt(() -> MenuSelectionManager.defaultManager().clearSelectedPath());
    }

    /** Shows the tab with the title of this key. */
    public static void tab(JTabbedPane tabs, String titleKey) throws Exception
    {
        edt(() -> tabs.setSelectedIndex(tabs.indexOfTab(text(titleKey))));
    }

    /** The text a table cell shows through its renderer. */
    public static String shown(JTable table, int row, int column) throws Exception
    {
        return edt(() -> ((JLabel) table.prepareRenderer(table.getCellRenderer(row, column), row, column)).getText());
    }

    /** The pixels of a component as it paints itself now. */
    public static int[] picture(Component c) throws Exception
    {
        return edt(() -> {
            BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            c.paint(g);
            g.dispose();
            return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        });
    }

    /** The names of the files, not folders, that a file selector lists. */
    public static List<String> listed(FileSelector selector) throws Exception
    {
        JList<?> list = find(JList.class, x -> SwingUtilities.isDescendingFrom(x, selector));
        return edt(() -> {
            List<String> names = new ArrayList<>();
            for (int i = 0; i < list.getModel().getSize(); i++) {
                File f = (File) list.getModel().getElementAt(i);
                if (f.isFile()) names.add(f.getName());
            }
            return names;
        });
    }

    /**
     * Clicks a button that opens a modal message, and returns the message once it shows, closing
     * it with its first button.
     */
    public static String clickForMessage(String label) throws Exception
    {
        AbstractButton b = find(AbstractButton.class, x -> label.equals(x.getText()));
        SwingUtilities.invokeLater(b::doClick);
        return closeMessage();
    }

    /** Waits for a modal message, returns its text and closes it with its first button. */
    public static String closeMessage() throws Exception
    {
        JOptionPane pane = find(JOptionPane.class, x -> SwingUtilities.getWindowAncestor(x) instanceof JDialog);
        String message = edt(() -> String.valueOf(pane.getMessage()));
        AbstractButton first = find(AbstractButton.class, x -> SwingUtilities.isDescendingFrom(x, pane));
        edt(() -> first.doClick());
        return message;
    }

    /** Orders > Save under this name; returns the message shown. */
    public static String saveOrders(String name) throws Exception
    {
        menu("team.Orders", "team.ordersSave");
        SaveOrdersPanel panel = find(SaveOrdersPanel.class, x -> true);
        JTextField field = find(JTextField.class, x -> SwingUtilities.isDescendingFrom(x, panel));
        edt(() -> field.setText(name));
        return clickForMessage(text("Save"));
    }

    /**
     * Orders > Save, and the entries of the file written. The file is deleted and the orders file
     * put back as it was.
     */
    public static Properties savedOrders() throws Exception
    {
        OrdersFile orders = find(TeamMainPanel.class, x -> true).getOrderFile();
        File previous = orders.getFile();
        assertEquals(text("orders.SaveOK"), saveOrders("saved-orders-test"));
        File saved = orders.getFile();
        try {
            return properties(saved);
        }
        finally {
            saved.delete();
            orders.setFile(previous);
        }
    }

    /** Orders > Load of this file, once Load is enabled; returns the message shown. */
    public static String loadOrders(File file) throws Exception
    {
        menu("team.Orders", "team.ordersLoad");
        LoadOrdersPanel panel = find(LoadOrdersPanel.class, x -> true);
        FileSelector selector = find(FileSelector.class, x -> SwingUtilities.isDescendingFrom(x, panel));
        edt(() -> selector.setSelectedFile(file));
        AbstractButton load = find(AbstractButton.class,
            x -> SwingUtilities.isDescendingFrom(x, panel) && text("Load").equals(x.getText()));
        for (int i = 0; i < 100 && !edt(load::isEnabled); i++) Thread.sleep(50);
        SwingUtilities.invokeLater(load::doClick);
        return closeMessage();
    }

    /** The entries of a properties file, such as saved orders or a library tactic. */
    public static Properties properties(File file) throws Exception
    {
        Properties properties = new Properties();
        try (FileInputStream in = new FileInputStream(file)) {
            properties.load(in);
        }
        return properties;
    }

    /** The team screen of the sample report, once opened. */
    private static TeamMainPanel _team;

    /**
     * Shows the team screen of the sample team report, opened from the start screen the first time
     * and shown again by later calls, and returns it.
     */
    public static TeamMainPanel openTeamReport() throws Exception
    {
        start();
        if (_team != null) {
            edt(() -> ((UbClientFrame) Application.FRAME).setCurrentPanel(_team));
            return _team;
        }
        pickReport("report.ViewTeam", SampleReports.zip(SampleReports.TEAM, ".ubt"));
        _team = find(TeamMainPanel.class, x -> true);
        return _team;
    }

    /**
     * From the start screen, clicks the button of this key, picks a report and loads it once Load
     * is enabled.
     */
    public static void pickReport(String buttonKey, File report) throws Exception
    {
        click(text(buttonKey));
        FileSelector selector = find(FileSelector.class, x -> true);
        edt(() -> selector.setSelectedFile(report));
        AbstractButton load = find(AbstractButton.class, x -> text("Load").equals(x.getText()));
        for (int i = 0; i < 100 && !edt(load::isEnabled); i++) Thread.sleep(100);
        edt(() -> load.doClick());
    }

    /**
     * Runs the main method of a class in a JVM of its own, with the test class path, in a folder,
     * as a user starts the client; returns what it printed once it ended with status 0.
     */
    public static String runAlone(Class<?> main, File dir) throws Exception
    {
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), main.getName())
                .directory(dir).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(0, p.waitFor(), out);
        return out;
    }
}
