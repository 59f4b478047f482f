// Stands in for the outside tools library lefebvre.tools (not part of this project).
package lefebvre.tools.graphics;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

/**
 * A window without buttons that shows a message while some work runs. It shows itself at
 * construction, does not block, and stays open until dispose() is called.
 */
public class MessageWindow extends JDialog
{
    /** The message type is one of the JOptionPane ones and selects the icon. */
    public MessageWindow(JFrame parent, String title, int messageType, String message)
    {
        super(parent, title, false);
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        JLabel label = new JLabel(message, getIcon(messageType), JLabel.LEADING);
        label.setIconTextGap(15);
        label.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
        getContentPane().add(label);
        pack();
        setLocationRelativeTo(parent);
        setVisible(true);
    }

    private static Icon getIcon(int messageType)
    {
        switch (messageType)
        {
            case JOptionPane.ERROR_MESSAGE:
                return UIManager.getIcon("OptionPane.errorIcon");
            case JOptionPane.INFORMATION_MESSAGE:
                return UIManager.getIcon("OptionPane.informationIcon");
            case JOptionPane.WARNING_MESSAGE:
                return UIManager.getIcon("OptionPane.warningIcon");
            case JOptionPane.QUESTION_MESSAGE:
                return UIManager.getIcon("OptionPane.questionIcon");
            default:
                return null;
        }
    }
}
