// Stands in for the outside tools library lefebvre.tools (not part of this project).
package lefebvre.tools.graphics;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicComboBoxEditor;

/** A combo box of names; when editable, only name characters can be typed (see NameTextField). */
public class NameComboBox extends JComboBox<String>
{
    public NameComboBox()
    {
        super();
        setEditor(new BasicComboBoxEditor()
        {
            protected JTextField createEditorComponent()
            {
                JTextField field = new NameTextField(9);
                field.setBorder(null);
                return field;
            }
        });
    }
}
