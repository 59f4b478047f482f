// Stands in for the outside tools library lefebvre.tools (not part of this project).
package lefebvre.tools.graphics;

import javax.swing.JTextField;
import javax.swing.text.Document;

/** A text field that takes digits only, optionally up to a maximum count. */
public class IntegerTextField extends JTextField
{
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
        ((FilteredDocument) getDocument()).setMaxLength(n);
    }

    protected Document createDefaultModel()
    {
        return new FilteredDocument(c -> c >= '0' && c <= '9', 0);
    }
}
