package briviro.gui.client.team.panels.tactic.simulator;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import briviro.gui.client.UbClient;
import briviro.gui.client.game.graphics.FieldBackgroundPanel;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.panels.TeamActionPanel;
import briviro.gui.graphics.UbComponentsFactory;

/**
 * Panel to display all the players of a tactic on the field
 */
public class TeamTacticViewerPanel extends TeamActionPanel 
		implements ActionListener, ChangeListener {
	
	/** Panel identifier */
	public static final String ID = "TeamTacticViewerPanel";
	/** Color used for the dots */
	public static final Color DOT_COLOR = new Color(237, 119, 00);
	/** Color used for the dot number */
	public static final Color INIT_COLOR = Color.white;
	/** Color used for the ball */
	public static final Color BALL_COLOR = new Color(04, 222, 30);
	/*
	 * Variables
	 */
	private static TeamTacticViewerPanel _instance;
	private JPanel _field;
	private FieldBackgroundPanel _fieldBrd;
	private JButton _prevButton;
	private JButton _nextButton;
	private JLabel _turnNb;
	private JButton _allButton;
	private JButton _closeButton;
	private TeamTacticDescriptor _descriptor;
	private int _turn = 0;
	private boolean _allTurns = false;
	
	/**
	 * Returns the instance of the class, creating it if necessary
	 * @param mainPanel the main application panel
	 * @param lastPane the last panel selected
	 * @param params additional parameters, depends on panel
	 * @return the instance
	 */
	public static final TeamTacticViewerPanel getInstance(
			TeamMainPanel mainPanel, TeamActionPanel lastPane, Object [] params) {
		// One instance is shared per main panel. A later call with it only replaces the previous
		// panel and descriptor and resets the turn and its label to turn 0.
		if (_instance == null || _instance._mainPanel != mainPanel) {
			_instance = new TeamTacticViewerPanel(mainPanel, lastPane, params);
		}
		else {
			_instance._lastPane = lastPane;
			// params[0] must be a TeamTacticDescriptor, or the cast fails.
			_instance._descriptor = (TeamTacticDescriptor)params[0];
			_instance.reinit();
			_instance._allTurns = false;
		}
		return _instance;
	}
	/**
	 * Constructor
	 * @param mainPanel the main application panel
	 * @param lastPane the last panel selected
	 * @param params the additional parameters
	 */
	private TeamTacticViewerPanel(TeamMainPanel mainPanel, 
			TeamActionPanel lastPane, Object [] params) {
		super(mainPanel, lastPane);
		_descriptor = (TeamTacticDescriptor)params[0];
		initLayout();
	}
	/**
	 * Reinitializes the panel
	 */
	public void reinit() {
		super.reinit();
		_turn = 0;
		_turnNb.setText(UbClient.LOCALES.getString("tactic.Turn")+" "
					+Integer.toString(_turn));
	}
	/**
	 * Paints the panel
	 */
	public void paint(Graphics g) {
		int drawx, drawy;
		int olddrawx, olddrawy;
		// Coordinates from findCoord are relative to the field, so the field's horizontal position
		// is added to each x.
		int offSetX = _fieldBrd.getLocation().x;
		// clear the panel
		super.paint(g);
		// get and paint for the current turns
		int start, end;
		// Turns run from 0 to 12, and "all turns" overlays every one of them.
		if (_allTurns) {
			start = 0;
			end = 12;
		}
		else {
			start = _turn;
			end = _turn;
		}
		// backup the color and font
		Color oldColor = g.getColor();
		Font oldFont = g.getFont();
		// The font and colour are restored at the end so that other painting keeps the original
		// Graphics state.
		g.setFont(oldFont.deriveFont(Font.BOLD, 10f));
		// loop over all the turns
		for (int k = start; k <= end; k++) {
			// get informations for the royal ball for the current and previous turns
			int [] locs = _descriptor.getBallPositionsForTurn(k);
			int [] owners = _descriptor.getBallOwnersForTurn(k);
			int oldloc = locs[0];
			int oldowner = owners[0];
			if (k != 0) {
				// Index 4 is the last ball step of the previous turn. An owned ball (owner not 0)
				// is placed at that owner's square for this turn, otherwise at the recorded
				// square.
				oldowner = _descriptor.getBallOwnersForTurn(k-1)[4];
				if (oldowner != 0) {
					oldloc = _descriptor.getPositionForTurn(oldowner, k);
				}
				else {
					oldloc = _descriptor.getBallPositionsForTurn(k-1)[4];			
				}
			}
			// paint the royal ball
			g.setColor(BALL_COLOR);
			// loop on the hoops
			for (int i = -1; i < 4; i++) {
				Dimension oldd;
				if (i == -1) {
					oldd = findCoord(oldowner, oldloc);
				}
				else {
					oldd = findCoord(owners[i], locs[i]);
				}
				olddrawx = (int)oldd.getWidth();
				olddrawy = (int)oldd.getHeight();
				Dimension d = findCoord(owners[i+1], locs[i+1]);
				drawx = (int)d.getWidth();
				drawy = (int)d.getHeight();
				// Three lines one pixel apart make a thicker stroke; the +9 puts it at the middle
				// of an 18-pixel dot.
				g.drawLine(offSetX+olddrawx+9, olddrawy+9, offSetX+drawx+9, drawy+9);
				g.drawLine(offSetX+olddrawx+8, olddrawy+9, offSetX+drawx+8, drawy+9);
				g.drawLine(offSetX+olddrawx+9, olddrawy+8, offSetX+drawx+9, drawy+8);
				// The ball is marked at the last step and wherever it changes owner. A 22-pixel
				// circle drawn 2 pixels up and left has the same centre as an 18-pixel dot.
				if ((i == 3) || ((i > -1) && (owners[i] != owners[i+1]))){
					g.fillOval(offSetX+drawx-2, drawy-2, 22, 22);
				}
			}
			// paint dots corresponding to the players
			for (int i = 1; i <= 5; i++) {
				int oldSquare = 0;
				// get the current and previous squares
				if (k != 0) {
					oldSquare = _descriptor.getPositionForTurn(i, k-1);
				}
				int square = _descriptor.getPositionForTurn(i, k);
				// Square 0 means the player has no position this turn, so nothing is drawn; when
				// the previous square is 0, no trail line is drawn either.
				if (square != 0) {
					// there is a position to draw, get it
					Dimension d = findCoord(i, square);
					drawx = (int)d.getWidth();
					drawy = (int)d.getHeight();
					g.setColor(DOT_COLOR);
					// draw a line between quare if there was a previous position
					if (oldSquare != 0) {
						Dimension oldd = findCoord(i, oldSquare);
						olddrawx = (int)oldd.getWidth();
						olddrawy = (int)oldd.getHeight();
						g.drawLine(offSetX+olddrawx+9, olddrawy+9, offSetX+drawx+9, drawy+9);
						g.drawLine(offSetX+olddrawx+10, olddrawy+9, offSetX+drawx+10, drawy+9);
						g.drawLine(offSetX+olddrawx+9, olddrawy+10, offSetX+drawx+9, drawy+10);				
					}
					// draw a dot for the final square
					g.fillOval(offSetX+drawx, drawy, 18, 18);
					// paint the player number
					g.setColor(INIT_COLOR);
					String str = String.valueOf(_descriptor.getInitForPlayer(i));
					str += " - "+_descriptor.getOrderForTurn(i, k);
					g.drawString(str, offSetX+drawx+3, drawy+12);		
				}
			}
		}
		// restore the old color and font
		g.setColor(oldColor);
		g.setFont(oldFont);
	}
	/**
	 * Finds the dimension of a dot
	 * @param player the player
	 * @param square the position of the player
	 * @return the dimension for this player
	 */
	private Dimension findCoord(int player, int square) {
		int drawx, drawy;
		// Squares 1 to 45 form a 9-column grid read row by row, so square 20 gives row 3, column
		// 2, and square 9 gives column 0, which becomes 9.
		int locy = ((square - 1) / 9) + 1;
		int locx = square % 9;
		if (locx == 0) {
			locx = 9;
		}
		// Squares 46 and 47 sit beside row 3, at column 10 or, after the shift below, one column
		// left of column 1.
		if (square == 46) {
			locy = 3;
			locx = 10;
		}
		else if (square == 47) {
			locy = 3;
			locx = 1;
		}
		// Cells are 59 pixels apart, so square 20 maps to (103, 288) before any player shift.
		drawx = (locx-1) * 59 + 39 + 5;
		drawy = (locy-1) * 59 + 150 + 20;
		// In attack each player is shifted around the square's point; defence moves that point 33
		// pixels right and mirrors the shifts. Any other player number keeps the unshifted point.
		if (_descriptor.isAttack()) {
			switch(player) {
				// hooper
				case 0 : {
					drawx += 20;
					break;
				}
				// keeper
				case 1 : {
					drawy -= 17;
					break;
				}
				// defender 1
				case 2 : {
					drawy -= 10;
					drawx += 19;
					break;
				}
				// defender 2
				case 4 : {
					drawy += 10;
					drawx += 19;
					break;
				}
				// striker
				case 5 : {
					drawy += 17;
					break;
				}
			}
		}
		else {
			drawx += 33;
			switch(player) {
				// keeper
				case 1 : {
					drawy += 17;
					break;
				}
				// defender 1
				case 2 : {
					drawy += 10;
					drawx -= 19;
					break;
				}
				// defender 2
				case 4 : {
					drawy -= 10;
					drawx -= 19;
					break;
				}
				// striker
				case 5 : {
					drawy -= 17;
					break;
				}
			}			
		}
		if (square == 47) {
			drawx -= 59;
		}
		return new Dimension(drawx, drawy);
	}
	/**
	 * Initialises the layout
	 */
	private void initLayout() {
		// variables
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		Component strut;
		JLabel label;
		Component glue;
		// pane layout
		setLayout(gridbag);
		// title
		c.anchor = GridBagConstraints.CENTER;
		c.fill = GridBagConstraints.NONE;
		c.gridx = 0;
		// The title rows span the four columns of the turn controls below.
		c.gridwidth = 4;
		c.weightx = 1;
		c.weighty = 0;
		c.insets = new Insets(5,5,5,5);
		c.gridy = 1;
		strut = Box.createVerticalStrut(20);
		gridbag.setConstraints(strut, c);
		add(strut);
		c.gridy = 2;
		label = UbComponentsFactory.createTitleLabel(
				UbClient.LOCALES.getString("tactic.TacticViewer"));
		gridbag.setConstraints(label, c);
		add(label);
		c.gridy = 3;
		strut = Box.createVerticalStrut(20);
		gridbag.setConstraints(strut, c);
		add(strut);
		// the field and players
		c.gridy = 4;
		_field = new TeamTacticFieldPanel();
		_fieldBrd = new FieldBackgroundPanel(
				_mainPanel.getReport().getField(), _field);
		gridbag.setConstraints(_fieldBrd, c);
		add(_fieldBrd);
		// turn spinner
		c.gridy = 5;
		c.gridwidth = 1;
		c.anchor = GridBagConstraints.EAST;
		c.fill = GridBagConstraints.NONE;
		_prevButton = new JButton(
				UbClient.LOCALES.getString("tactic.PrevTurn"));
		_prevButton.setToolTipText(
				UbClient.LOCALES.getString("tactic.PrevTurnHelp"));
		_prevButton.setEnabled(true);
		_prevButton.addActionListener(this);
		gridbag.setConstraints(_prevButton, c);
		add(_prevButton);	
		c.gridx = 1;
		c.anchor = GridBagConstraints.CENTER;
		c.fill = GridBagConstraints.HORIZONTAL;
		_turnNb = new JLabel(
				UbClient.LOCALES.getString("tactic.Turn")+" "
				+Integer.toString(_turn));
		_turnNb.setEnabled(true);
		_turnNb.setHorizontalAlignment(JLabel.CENTER);
		gridbag.setConstraints(_turnNb, c);
		add(_turnNb);
		c.gridx = 2;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.NONE;
		_nextButton = new JButton(
				UbClient.LOCALES.getString("tactic.NextTurn"));
		_nextButton.setToolTipText(
				UbClient.LOCALES.getString("tactic.NextTurnHelp"));
		_nextButton.setEnabled(true);
		_nextButton.addActionListener(this);
		gridbag.setConstraints(_nextButton, c);
		add(_nextButton);		
		c.gridx = 3;
		c.anchor = GridBagConstraints.CENTER;
		_allButton = new JButton(
				UbClient.LOCALES.getString("tactic.AllTurns"));
		_allButton.setToolTipText(
				UbClient.LOCALES.getString("tactic.AllTurnsHelp"));
		_allButton.setEnabled(true);
		_allButton.addActionListener(this);
		gridbag.setConstraints(_allButton, c);
		add(_allButton);			
		// return button
		c.gridy = 6;
		c.gridwidth = 5;
		c.gridx = 0;
		c.anchor = GridBagConstraints.CENTER;
		_closeButton = new JButton(
				UbClient.LOCALES.getString("tactic.Close"));
		_closeButton.setToolTipText(
				UbClient.LOCALES.getString("tactic.CloseHelp"));
		_closeButton.setEnabled(true);
		_closeButton.addActionListener(this);
		gridbag.setConstraints(_closeButton, c);
		add(_closeButton);
		// hack to adjust everything
		c.gridy = 7;
		// This glue takes all spare vertical space, which keeps the content at the top.
		c.weighty = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		glue = Box.createGlue();
		gridbag.setConstraints(glue, c);
		add(glue);
		// The constructor runs once, so this listener is only added once.
		_mainPanel.getOrderFile().getStadiumOrders().addChangeListener(this);
	}
	/**
	 * Invoked when an action occurs.
	 * @param e the action event
	 */
	public void actionPerformed(ActionEvent e) {
		// previous turn requested 
		if (e.getSource().equals(_prevButton)) {
			// Stepping through turns leaves the all-turns view, and the turn stays between 0 and
			// 12.
			_allTurns = false;
			if (_turn > 0) {
				_turn--;
			}
			_turnNb.setText(UbClient.LOCALES.getString("tactic.Turn")+" "
					+Integer.toString(_turn));
			repaint();
		}
		// next turn requested
		else if (e.getSource().equals(_nextButton)) {
			_allTurns = false;
			if (_turn < 12) {
				_turn++;
			}
			_turnNb.setText(UbClient.LOCALES.getString("tactic.Turn")+" "
					+Integer.toString(_turn));
			repaint();
		}
		// all turns
		else if (e.getSource().equals(_allButton)) {
			_allTurns = true;
			_turnNb.setText("*");
			repaint();
		}
		// close requested, back to the previous panel
		else if (e.getSource().equals(_closeButton)) {
			_mainPanel.setCurrentPanel(_lastPane);
		}
	}
	/**
	 * Invoked when the stadium and/or weather settings change
	 * @param e the change event
	 */
	public void stateChanged(ChangeEvent e) {
		// The field background is reloaded whenever the stadium or weather settings change.
		_fieldBrd.setFieldBackground(_mainPanel.getReport().getField());
	}
}
