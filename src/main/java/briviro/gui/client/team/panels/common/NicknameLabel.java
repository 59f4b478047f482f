/*
 * Shows a text as a label that can be swapped in place for a text field limited to 15 columns.
 * startEdit makes the swap. Enter, Escape or losing focus then stores the field's text, notifies
 * the registered ChangeListeners only if the text differs, and puts a fresh label back. startEdit
 * must run before any of those events, because validateInput reads _textField.
 */
package briviro.gui.client.team.panels.common;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lefebvre.tools.graphics.NameTextField;

public class NicknameLabel extends JPanel implements KeyListener, FocusListener {
	
	public NicknameLabel(String text) {
		super();
		this._text = text;
		this._modified = false;
		setLayout(new GridLayout(1,1));
		addLabel();
	}
	
	private void addLabel() {
		removeAll();
		_label = new JLabel(_text);
		add(_label);
		revalidate();
	}
	
	protected void startEdit() {
		// Read before removeAll, while the label is still in place, so the field can take the
		// label's width.
		Dimension labelSize = _label.getPreferredSize();
		removeAll();
		_textField = new NameTextField();
		_textField.setMaxColumns(15);
		_textField.setText(_text);
		Dimension textSize = _textField.getPreferredSize();
		// Keeps the label's width with the field's own height; a label 80 wide and a field 20 high
		// give an 80 by 20 field.
		Dimension size = new Dimension(labelSize.width, textSize.height);
		_textField.setSize(size);
		_textField.setMinimumSize(size);
		_textField.setPreferredSize(size);
		_textField.addKeyListener(this);
		_textField.addFocusListener(this);
		add(_textField);
		revalidate();
	}

	public void keyPressed(KeyEvent e) {}

	public void keyTyped(KeyEvent e) {}
	
	public void keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			validateInput();
		} else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			_textField.setText(_text);
			// Restoring the stored text first makes the comparison in validateInput equal, so
			// Escape never fires a change event.
			validateInput();
		}
	}

	public void focusGained(FocusEvent e) {}

	public void focusLost(FocusEvent e) {
		// If this follows Enter, the text already equals _text, so no second change event fires.
		validateInput();
	}
	
	private void validateInput() {
		String aux = _textField.getText();
		_modified = !aux.equals(_text);
		_text = aux;
		if (_modified)
			fireLabelChange();
		// Builds a new JLabel each time, so _label always refers to the one now on screen.
		addLabel();
	}

	private Vector _listeners = new Vector();
	private String _text;
	private JLabel _label;
	private NameTextField _textField;
	private boolean _modified;

	public void addChangeListener(ChangeListener l) {
		_listeners.add(l);
	}

	public void removeChangeListener(ChangeListener l) {
		_listeners.remove(l);
	}

	private void fireLabelChange() {
		ChangeEvent e = new ChangeEvent(this);
		// Listeners are called in the order added; a listener added twice is called twice, and
		// removeChangeListener drops only its first entry.
		for (int i = 0; i < _listeners.size(); i++)
			((ChangeListener) _listeners.elementAt(i)).stateChanged(e);
	}
	
	public String getText() {
		return _text;
	}
	
	/**
	 * Updates the current label directly and fires no change event.
	 */
	public void setText(String text) {
		this._text = text;
		_label.setText(text);
	}
	
}
