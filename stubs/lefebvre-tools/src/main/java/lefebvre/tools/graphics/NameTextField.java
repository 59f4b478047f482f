// Stands in for the outside tools library lefebvre.tools (not part of this project).
package lefebvre.tools.graphics;

import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * A text field for names: letters, digits, spaces and the characters - ' . _ only, optionally up
 * to a maximum length.
 */
public class NameTextField extends JTextField
{
    private int _maxColumns;

    public NameTextField()
    {
        super();
    }

    public NameTextField(int columns)
    {
        super(columns);
    }

    /** Limits the number of characters that can be typed; 0 means no limit. */
    public void setMaxColumns(int n)
    {
        _maxColumns = n;
    }

    /** Whether the character may appear in a name. */
    private static boolean isNameChar(char c)
    {
        return Character.isLetterOrDigit(c) || c == ' ' || c == '-' || c == '\'' || c == '.' || c == '_';
    }

    protected Document createDefaultModel()
    {
        return new PlainDocument()
        {
            public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
            {
                if (str == null)
                    return;
                for (int i = 0; i < str.length(); i++)
                {
                    if (!isNameChar(str.charAt(i)))
                    {
                        Toolkit.getDefaultToolkit().beep();
                        return;
                    }
                }
                if (_maxColumns > 0 && getLength() + str.length() > _maxColumns)
                {
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }
                super.insertString(offs, str, a);
            }
        };
    }
}
