/*
 * Builds the game view's footer bar as a single row: play/pause and stop buttons, a scrolling log,
 * speed-up and speed-down buttons, a pdf button and an exit button, separated by fixed struts.
 * Clicks arrive at actionPerformed. The speed buttons call the static SimulatorSpeed methods
 * directly. Every other button becomes a numbered FieldEvent that is handed to each registered
 * FieldEventListener in registration order. All buttons except exit start disabled until
 * enableButtons is called. Other code writes to the log only through addComment and empties it
 * through clearComments.
 */
package briviro.gui.client.game.graphics;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import briviro.gui.client.UbClient;
import briviro.gui.client.game.FieldEvent;
import briviro.gui.client.game.FieldEventListener;
import briviro.gui.client.game.SimulatorSpeed;

public class FooterPanel extends JPanel implements ActionListener {
	
	/**
	 * Raw Vector holding FieldEventListener objects, cast back on dispatch. A listener added twice
	 * is called twice per event, and removeElement drops only its first occurrence.
	 */
	private Vector _listeners;
	
	private JTextArea _logArea;
		
	private JButton _startButton;
	private JButton _stopButton;
	private JButton _pdfButton;
	private JButton _speedupButton;
	private JButton _speeddownButton;
	private JButton _exitButton;
	
	// Constructors
	public FooterPanel() {
		init();
		// Created after init(), which only registers this panel with the buttons. The list is read
		// only in actionPerformed, which runs on clicks.
		_listeners = new Vector();
		setBorder(BorderFactory.createEtchedBorder());
	}
	
	private void init() {
		setPreferredSize(new Dimension(800,60));
		
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		setLayout(gridbag);
		// weighty 1 gives every cell the full bar height; with fill NONE the buttons stay centered
		// in it. weightx 0 keeps struts and buttons at their preferred width.
		c.weighty = 1.0;
		c.weightx = 0.0;
		
		Component strut = Box.createHorizontalStrut(10);
		// setConstraints stores a copy, so later changes to c do not affect components already
		// placed.
		gridbag.setConstraints(strut,c);
		// gridx and gridy keep their RELATIVE defaults, so each add goes to the right of the
		// previous one; the order of add calls is the left-to-right order.
		add(strut);
		
		// Start (or Pause) button
		c.fill = GridBagConstraints.NONE;
		_startButton = new JButton();
		// Stays disabled, showing its disabled icon, until enableButtons.
		_startButton.setEnabled(false);
		// With no border, fill or focus ring, only the icon is visible.
		_startButton.setBorderPainted(false);
		_startButton.setContentAreaFilled(false);
		_startButton.setFocusPainted(false);
		gridbag.setConstraints(_startButton,c);
		_startButton.addActionListener(this);
		add(_startButton);
		// Must run after the button exists and is added; it supplies the initial icons and
		// tooltip.
		displayPlayButton();
	
		strut = Box.createHorizontalStrut(20);
		gridbag.setConstraints(strut,c);
		add(strut);
		
		// Stop button
		c.fill = GridBagConstraints.NONE;
		_stopButton = new JButton();
		_stopButton.setEnabled(false);
		_stopButton.setBorderPainted(false);
		_stopButton.setContentAreaFilled(false);
		_stopButton.setFocusPainted(false);
		gridbag.setConstraints(_stopButton,c);
		_stopButton.addActionListener(this);
		add(_stopButton);
		displayStopButton();
		
		strut = Box.createHorizontalStrut(10);
		gridbag.setConstraints(strut,c);
		add(strut);
				
		// Log area
		c.fill = GridBagConstraints.BOTH;
		// The scroll pane is the only cell with weightx 1, so it takes all extra width. weightx
		// goes back to 0 afterwards so the later cells keep their preferred size.
		c.weightx = 1.0;
		_logArea = new JTextArea();
		_logArea.setLineWrap(true);
		_logArea.setEditable(false);
		JScrollPane scrollPane = new JScrollPane(_logArea);
		scrollPane.setBorder(BorderFactory.createEtchedBorder());
		scrollPane.setPreferredSize(new Dimension(560,60));
		// Together with line wrapping, long log lines wrap instead of scrolling sideways.
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		gridbag.setConstraints(scrollPane,c);
		add(scrollPane);
		c.weightx = 0.0;
		
		strut = Box.createHorizontalStrut(10);
		gridbag.setConstraints(strut,c);
		add(strut);
		
		// Speedup button
		c.fill = GridBagConstraints.NONE;
		_speedupButton = new JButton();
		_speedupButton.setEnabled(false);
		_speedupButton.setBorderPainted(false);
		_speedupButton.setContentAreaFilled(false);
		_speedupButton.setFocusPainted(false);
		gridbag.setConstraints(_speedupButton,c);
		_speedupButton.addActionListener(this);
		add(_speedupButton);
	    displaySpeedUpButton();
		
		// Slowdown button
		c.fill = GridBagConstraints.NONE;
		_speeddownButton = new JButton();
		_speeddownButton.setEnabled(false);
		_speeddownButton.setBorderPainted(false);
		_speeddownButton.setContentAreaFilled(false);
		_speeddownButton.setFocusPainted(false);
		gridbag.setConstraints(_speeddownButton,c);
		_speeddownButton.addActionListener(this);
		add(_speeddownButton);
	    displaySpeedDownButton();
	
		strut = Box.createHorizontalStrut(20);
		gridbag.setConstraints(strut,c);
		add(strut);
		
		// Pdf button
		c.fill = GridBagConstraints.NONE;
		_pdfButton = new JButton();
		_pdfButton.setEnabled(false);
		_pdfButton.setBorderPainted(false);
		_pdfButton.setContentAreaFilled(false);
		_pdfButton.setFocusPainted(false);
		gridbag.setConstraints(_pdfButton,c);
		_pdfButton.addActionListener(this);
		add(_pdfButton);
		displayPdfButton();
		
		strut = Box.createHorizontalStrut(20);
		gridbag.setConstraints(strut,c);
		add(strut);
		
		// Exit button
		c.fill = GridBagConstraints.NONE;
		// Unlike the other buttons, exit is never disabled, so it works from the start;
		// displayExitButton sets no disabled icon for it.
		_exitButton = new JButton();
		_exitButton.setBorderPainted(false);
		_exitButton.setContentAreaFilled(false);
		_exitButton.setFocusPainted(false);
		gridbag.setConstraints(_exitButton,c);
		_exitButton.addActionListener(this);
		add(_exitButton);
		displayExitButton();
		
		strut = Box.createHorizontalStrut(15);
		gridbag.setConstraints(strut,c);
		add(strut);
	}
	
	/**
	 * Enables five buttons; exit is already enabled and is not touched.
	 */
	public void enableButtons() {
		_startButton.setEnabled(true);
		_stopButton.setEnabled(true);
		_pdfButton.setEnabled(true);
		_speeddownButton.setEnabled(true);
		_speedupButton.setEnabled(true);			
	}
	
	/**
	 * Images come from the classpath "pics/" folder through the system class loader. The pressed
	 * icon shows while the button is held, the disabled icon while it is disabled, and the tooltip
	 * text comes from UbClient.LOCALES.
	 */
	public void displayPlayButton() {	
		_startButton.setIcon(new ImageIcon(ClassLoader.getSystemResource("pics/play_def.gif")));
		_startButton.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("pics/play_pre.gif")));
		_startButton.setDisabledIcon(new ImageIcon(ClassLoader.getSystemResource("pics/play_dis.gif")));
		_startButton.setToolTipText(UbClient.LOCALES.getString("visualization.PlayTooltip"));
	}
	
	/**
	 * Only the look of _startButton changes; a click still produces FieldEvent(2) whether play or
	 * pause is shown.
	 */
	public void displayPauseButton() {
		_startButton.setIcon(new ImageIcon(ClassLoader.getSystemResource("pics/pause_def.gif")));
		_startButton.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("pics/pause_pre.gif")));
		_startButton.setDisabledIcon(new ImageIcon(ClassLoader.getSystemResource("pics/pause_dis.gif")));
		_startButton.setToolTipText(UbClient.LOCALES.getString("visualization.PauseTooltip"));
	}
	
	public void displayStopButton() {
		_stopButton.setIcon(new ImageIcon(ClassLoader.getSystemResource("pics/stop_def.gif")));
		_stopButton.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("pics/stop_pre.gif")));
		_stopButton.setDisabledIcon(new ImageIcon(ClassLoader.getSystemResource("pics/stop_dis.gif")));
		_stopButton.setToolTipText(UbClient.LOCALES.getString("visualization.StopTooltip"));
	}
	
	public void displayPdfButton() {
		_pdfButton.setIcon(new ImageIcon(ClassLoader.getSystemResource("pics/pdf_def.gif")));
		_pdfButton.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("pics/pdf_pre.gif")));
		_pdfButton.setDisabledIcon(new ImageIcon(ClassLoader.getSystemResource("pics/pdf_dis.gif")));
		_pdfButton.setToolTipText(UbClient.LOCALES.getString("visualization.PdfTooltip"));
	}
	
	public void displayExitButton() {
		_exitButton.setIcon(new ImageIcon(ClassLoader.getSystemResource("pics/exit_def.gif")));
		_exitButton.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("pics/exit_pre.gif")));
		_exitButton.setToolTipText(UbClient.LOCALES.getString("visualization.ExitTooltip"));
	}
	
	public void displaySpeedUpButton() {
		_speedupButton.setIcon(new ImageIcon(ClassLoader.getSystemResource("pics/speedup_def.gif")));
		_speedupButton.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("pics/speedup_pre.gif")));
		_speedupButton.setDisabledIcon(new ImageIcon(ClassLoader.getSystemResource("pics/speedup_dis.gif")));
		_speedupButton.setToolTipText(UbClient.LOCALES.getString("visualization.SpeedupTooltip"));
	}
	
	public void displaySpeedDownButton() {
		_speeddownButton.setIcon(new ImageIcon(ClassLoader.getSystemResource("pics/speeddown_def.gif")));
		_speeddownButton.setPressedIcon(new ImageIcon(ClassLoader.getSystemResource("pics/speeddown_pre.gif")));
		_speeddownButton.setDisabledIcon(new ImageIcon(ClassLoader.getSystemResource("pics/speeddown_dis.gif")));
		_speeddownButton.setToolTipText(UbClient.LOCALES.getString("visualization.SpeeddownTooltip"));
	}
	
	public void addFieldEventListener(FieldEventListener l) {
		_listeners.addElement(l);		
	}

	public void removeFieldEventListener(FieldEventListener l) {
		_listeners.removeElement(l);
	}
	
	/**
	 * Each source check is separate, but a source matches at most one button. The mapping is stop
	 * to 1, start to 2, pdf to 3 and exit to 4.
	 */
	public void actionPerformed(ActionEvent e) {
		FieldEvent evt = null;
		if (_stopButton.equals(e.getSource())) 
			evt = new FieldEvent(1);
		if (_startButton.equals(e.getSource())) 
			evt = new FieldEvent(2);
		if (_pdfButton.equals(e.getSource())) 
			evt = new FieldEvent(3);
		// The speed buttons leave evt null, so listeners are not notified of speed changes.
		if (_speeddownButton.equals(e.getSource())) 
			SimulatorSpeed.speedDown();
		if (_speedupButton.equals(e.getSource())) 
			SimulatorSpeed.speedUp();
		if (_exitButton.equals(e.getSource())) 
			evt = new FieldEvent(4);
		
		if (evt != null) {
			// Listeners are called synchronously, in the order they were added, on the thread that
			// delivered the click.
			for (int i=0;i<_listeners.size();i++) {
				((FieldEventListener)_listeners.elementAt(i)).eventPerformed(evt);
			}
		}
	}
	
	public void clearComments() {
		_logArea.setText("");		
	}
	
	public void addComment(String comment) {
		// A newline is added only between entries, so there is no leading blank line: log "A" plus
		// addComment("B") gives "A\nB".
		if (!_logArea.getText().equals("")) _logArea.append("\n");
		_logArea.append(comment);
		// Moving the caret to the end makes the scroll pane follow the newest entry.
		_logArea.setCaretPosition(_logArea.getText().length());
	}
}
