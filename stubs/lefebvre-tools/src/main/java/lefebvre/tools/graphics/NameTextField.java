// Stands in for the outside tools library lefebvre.tools (not part of this project).
package lefebvre.tools.graphics;

import javax.swing.JTextField;
import javax.swing.text.Document;

/**
 * A text field for names: letters, digits, spaces and the characters - ' . _ only, optionally up
 * to a maximum length.
 */
public class NameTextField extends JTextField
{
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
        ((FilteredDocument) getDocument()).setMaxLength(n);
    }

    /** Whether the character may appear in a name. */
    private static boolean isNameChar(int c)
    {
        return Character.isLetterOrDigit(c) || c == ' ' || c == '-' || c == '\'' || c == '.' || c == '_';
    }

    protected Document createDefaultModel()
    {
        return new FilteredDocument(NameTextField::isNameChar, 0);
    }
}
