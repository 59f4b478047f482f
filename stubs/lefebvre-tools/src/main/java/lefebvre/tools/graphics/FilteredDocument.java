// Stands in for the outside tools library lefebvre.tools (not part of this project): the input
// check its text fields share.
package lefebvre.tools.graphics;

import java.awt.Toolkit;
import java.util.function.IntPredicate;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A document that takes only the characters the test accepts, up to a maximum length (0 means no
 * limit). Other input is refused with a beep.
 */
class FilteredDocument extends PlainDocument
{
    private final IntPredicate _accepted;
    private int _maxLength;

    FilteredDocument(IntPredicate accepted, int maxLength)
    {
        _accepted = accepted;
        _maxLength = maxLength;
    }

    void setMaxLength(int n)
    {
        _maxLength = n;
    }

    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
    {
        if (str == null)
            return;
        if (!str.chars().allMatch(_accepted) || (_maxLength > 0 && getLength() + str.length() > _maxLength))
        {
            Toolkit.getDefaultToolkit().beep();
            return;
        }
        super.insertString(offs, str, a);
    }
}
