// Stands in for the outside tools library lefebvre.tools (not part of this project).
package lefebvre.tools.graphics;

import javax.swing.JTextField;
import javax.swing.text.Document;

/** A text field for an RRGGBB color: at most 6 hexadecimal digits. */
public class ColorTextField extends JTextField
{
    public ColorTextField(String rrggbb)
    {
        super(rrggbb, 6);
    }

    protected Document createDefaultModel()
    {
        return new FilteredDocument(c -> "0123456789abcdefABCDEF".indexOf(c) >= 0, 6);
    }
}
