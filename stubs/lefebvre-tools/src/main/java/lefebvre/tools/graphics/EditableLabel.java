// Stands in for the outside tools library lefebvre.tools (not part of this project).
package lefebvre.tools.graphics;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A label that turns into a text field when clicked. Enter or loss of focus keeps the typed text,
 * Escape restores the old one; listeners get a ChangeEvent (source: this label) only if the text
 * changed.
 */
public class EditableLabel extends JPanel
{
    private String _text;
    private final JLabel _label = new JLabel();
    private final JTextField _field = new JTextField();
    private final Vector<ChangeListener> _listeners = new Vector<ChangeListener>();

    public EditableLabel(String text)
    {
        super(new GridLayout(1, 1));
        _text = text;
        _label.setText(text);
        _label.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                if (isEnabled())
                    startEdit();
            }
        });
        _field.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
                    _field.setText(_text);
                if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_ESCAPE)
                    stopEdit();
            }
        });
        _field.addFocusListener(new FocusAdapter()
        {
            public void focusLost(FocusEvent e)
            {
                stopEdit();
            }
        });
        add(_label);
    }

    /** An empty label still keeps room to be clicked. */
    public Dimension getPreferredSize()
    {
        Dimension d = super.getPreferredSize();
        d.width = Math.max(d.width, 80);
        return d;
    }

    public String getText()
    {
        return _text;
    }

    /** Sets the text without notifying the listeners. */
    public void setText(String text)
    {
        _text = text;
        _label.setText(text);
        _field.setText(text);
    }

    public void addChangeListener(ChangeListener l)
    {
        _listeners.add(l);
    }

    private void startEdit()
    {
        _field.setText(_text);
        remove(_label);
        add(_field);
        revalidate();
        repaint();
        _field.selectAll();
        _field.requestFocusInWindow();
    }

    private void stopEdit()
    {
        if (_field.getParent() != this)
            return;
        remove(_field);
        add(_label);
        revalidate();
        repaint();
        String text = _field.getText();
        if (!text.equals(_text))
        {
            setText(text);
            ChangeEvent e = new ChangeEvent(this);
            for (int i = 0; i < _listeners.size(); i++)
                _listeners.get(i).stateChanged(e);
        }
    }
}
