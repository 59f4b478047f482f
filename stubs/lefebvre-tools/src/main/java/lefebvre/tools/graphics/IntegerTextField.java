// Stands in for the outside tools library lefebvre.tools (not part of this project).
package lefebvre.tools.graphics;

import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/** A text field that takes digits only, optionally up to a maximum count. */
public class IntegerTextField extends JTextField
{
    private int _maxColumns;

    public IntegerTextField()
    {
        super();
    }

    /** A field of the given width in columns, showing the value. */
    public IntegerTextField(int value, int columns)
    {
        super(columns);
        setText(value);
    }

    public void setText(int value)
    {
        setText(Integer.toString(value));
    }

    /** Limits the number of digits that can be typed; 0 means no limit. */
    public void setMaxColumns(int n)
    {
        _maxColumns = n;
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
                    if (str.charAt(i) < '0' || str.charAt(i) > '9')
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
