// Stands in for the outside tools library lefebvre.tools (not part of this project).
package lefebvre.tools.graphics;

import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/** A text field for an RRGGBB color: at most 6 hexadecimal digits. */
public class ColorTextField extends JTextField
{
    public ColorTextField(String rrggbb)
    {
        super(rrggbb, 6);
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
                    if ("0123456789abcdefABCDEF".indexOf(str.charAt(i)) < 0)
                    {
                        Toolkit.getDefaultToolkit().beep();
                        return;
                    }
                }
                if (getLength() + str.length() > 6)
                {
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }
                super.insertString(offs, str, a);
            }
        };
    }
}
