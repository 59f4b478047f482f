/*
 * Draws a black, fixed-width scoreboard with three stacked rows: the stadium name and audience
 * count, the two scores in large type, and quarter and phase counters with arrow buttons. The
 * displayed values live in six plain fields. Every public setter writes those fields and then
 * calls refresh, which rebuilds all label texts from them. The arrow buttons stay disabled until
 * enableButtons is called. After that, a click steps the quarter (kept within 1 to 4) or the phase
 * (kept within 1 to 12), tells every registered TimeChangeListener the new pair, and then
 * refreshes the labels.
 */
package briviro.gui.client.game.graphics;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import briviro.gui.client.UbClient;
import briviro.gui.client.game.TimeChangeListener;

public class ScorePanel extends JPanel implements ActionListener
{
	private JLabel _stadiumLabel;
	private JLabel _audienceLabel;
	private JLabel _score1Label;
	private JLabel _score2Label;
	private JButton _leftQtrButton;
	private JButton _rightQtrButton;
	private JButton _leftPhaButton;
	private JButton _rightPhaButton;
	private JLabel _quarterLabel;
	private JLabel _phaseLabel;

	/**
	 * Source values for the labels. refresh only copies them into text, so they start at an empty
	 * stadium, no audience, quarter 1, phase 1 and a 0:0 score.
	 */
	private String _stadium = "";
	private int _audience = 0;
	private int _quarter = 1;
	private int _phase = 1;
	private int _firstScore = 0;
	private int _secondScore = 0;

	public ScorePanel()
	{
		init();
	}

	private void init()
	{
		// Shared by all three rows and the panel itself, so the rows always span the full panel
		// width.
		int width = 200;

		setBackground(Color.black);
		setBorder( BorderFactory.createEtchedBorder() );

		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		setLayout(gridbag);

		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets( 1, 1, 1, 1 );
		c.weightx = 1.0F;
		c.weighty = 1.0F;
		// REMAINDER ends the grid row after each added pane, which stacks the three panes
		// vertically. GridBagLayout copies the constraints on each setConstraints call, so reusing
		// c is harmless.
		c.gridwidth = GridBagConstraints.REMAINDER;

		// first row: stadium and audience
		JPanel pane = buildUpperPane();
		gridbag.setConstraints( pane, c );
		add( pane );
		// The preferred row heights of 40, 40 and 20 add up to the panel height of 100 set below.
		pane.setPreferredSize( new Dimension( width, 40 ) );
		// second row: score
		pane =  buildMiddlePane();
		gridbag.setConstraints( pane, c );
		add( pane );
		pane.setPreferredSize( new Dimension( width, 40 ) );
		// third row: quarter and phase buttons
		pane =  buildDownPane();
		gridbag.setConstraints( pane, c );
		add( pane );
		pane.setPreferredSize( new Dimension( width, 20 ) );

		setMinimumSize( new Dimension( width, 100 ) );
		setMaximumSize( new Dimension( width, 100 ) );
		setPreferredSize( new Dimension( width, 100 ) );

		// Must run after all rows are built, because it writes into every label, and until then
		// the labels have no text.
		refresh();
	}

	private JPanel buildUpperPane()
	{
		JPanel pane = new JPanel();
		// The two cells are stacked, placing the stadium name above the audience line. Turning
		// opacity off lets the black panel background show through.
		pane.setLayout( new GridLayout( 2, 1 ) );
		pane.setOpaque( false );

		_stadiumLabel = new JLabel();
		_stadiumLabel.setForeground( Color.white );
		_stadiumLabel.setHorizontalAlignment( JLabel.CENTER );
		pane.add( _stadiumLabel );

		_audienceLabel = new JLabel();
		_audienceLabel.setForeground( Color.white );
		_audienceLabel.setHorizontalAlignment( JLabel.CENTER );
		pane.add( _audienceLabel );

		return pane;
	}

	private JPanel buildMiddlePane()
	{
		JPanel pane = new JPanel();
		pane.setLayout( new GridLayout( 1, 2 ) );
		pane.setOpaque( false );

		_score1Label = new JLabel();
		Font baseFont = _score1Label.getFont();
		// Keeps the default label font's name and style but raises the size to 20. The second
		// score label reuses the same Font object.
		Font bigFont = new Font( baseFont.getName(), baseFont.getStyle(), 20 );
		_score1Label.setFont( bigFont );
		_score1Label.setForeground( Color.white );
		_score1Label.setHorizontalAlignment( JLabel.CENTER );
		pane.add( _score1Label );

		_score2Label = new JLabel();
		_score2Label.setFont( bigFont );
		_score2Label.setForeground( Color.white );
		_score2Label.setHorizontalAlignment( JLabel.CENTER );
		pane.add( _score2Label );

		return pane;
	}

	private JPanel buildDownPane()
	{
		JPanel pane = new JPanel();
		pane.setLayout( new GridLayout( 1, 2 ) );
		pane.setOpaque( false );

		pane.add( buildQuarterPanel() );
		pane.add( buildPhasePanel() );

		return pane;
	}

	private JPanel buildQuarterPanel()
	{
		JPanel pane = new JPanel();
		pane.setOpaque( false );

		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout( gridbag );

		c.fill = GridBagConstraints.BOTH;
		// The arrow buttons get no horizontal weight, while the label between them gets 1.0, so
		// any extra width goes to the label and the arrows stay 12 pixels wide.
		c.weightx = 0.0F;
		c.weighty = 1.0F;
		c.gridwidth = 1;

		_leftQtrButton = new JButton();
		_leftQtrButton.addActionListener( this );
		_leftQtrButton.setIcon( new ImageIcon( ClassLoader.getSystemResource( "pics/btn_left.png" ) ) );
		// The disabled icon is the same image as the normal one, so a disabled arrow looks exactly
		// like an enabled one.
		_leftQtrButton.setDisabledIcon( _leftQtrButton.getIcon() );
		_leftQtrButton.setPressedIcon( new ImageIcon( ClassLoader.getSystemResource( "pics/btnpr_left.png" ) ) );
		_leftQtrButton.setPreferredSize( new Dimension( 12, 20 ) );
		_leftQtrButton.setOpaque( false );
		_leftQtrButton.setBorderPainted( false );
		_leftQtrButton.setContentAreaFilled( false );
		_leftQtrButton.setFocusPainted( false );
		// Clicks do nothing until enableButtons switches this button on.
		_leftQtrButton.setEnabled( false );

		gridbag.setConstraints( _leftQtrButton, c );
		pane.add( _leftQtrButton );

		_quarterLabel = new JLabel();
		_quarterLabel.setForeground( Color.white );
		_quarterLabel.setHorizontalAlignment( JLabel.CENTER );

		c.weightx = 1.0F;
		gridbag.setConstraints( _quarterLabel, c );
		pane.add( _quarterLabel );

		_rightQtrButton = new JButton();
		_rightQtrButton.addActionListener( this );
		_rightQtrButton.setIcon( new ImageIcon( ClassLoader.getSystemResource( "pics/btn_right.png" ) ) );
		_rightQtrButton.setDisabledIcon( _rightQtrButton.getIcon() );
		_rightQtrButton.setPressedIcon( new ImageIcon( ClassLoader.getSystemResource( "pics/btnpr_right.png" ) ) );
		_rightQtrButton.setPreferredSize( new Dimension( 12, 20 ) );
		_rightQtrButton.setOpaque( false );
		_rightQtrButton.setBorderPainted( false );
		_rightQtrButton.setContentAreaFilled( false );
		_rightQtrButton.setFocusPainted( false );
		_rightQtrButton.setEnabled( false );

		// weightx must return to 0 because c still carries the label's 1.0, which would otherwise
		// let the right arrow stretch.
		c.weightx = 0.0F;
		gridbag.setConstraints( _rightQtrButton, c );
		pane.add( _rightQtrButton );

		return pane;
	}

	/**
	 * Same three-cell layout as the quarter row, with its own two arrow buttons around the phase
	 * label.
	 */
	private JPanel buildPhasePanel()
	{
		JPanel pane = new JPanel();
		pane.setOpaque( false );

		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout( gridbag );

		c.fill = GridBagConstraints.BOTH;
		c.weightx = 0.0F;
		c.weighty = 1.0F;
		c.gridwidth = 1;

		_leftPhaButton = new JButton();
		_leftPhaButton.addActionListener( this );
		_leftPhaButton.setIcon( new ImageIcon( ClassLoader.getSystemResource( "pics/btn_left.png" ) ) );
		_leftPhaButton.setDisabledIcon( _leftPhaButton.getIcon() );
		_leftPhaButton.setPressedIcon( new ImageIcon( ClassLoader.getSystemResource( "pics/btnpr_left.png" ) ) );
		_leftPhaButton.setPreferredSize( new Dimension( 12, 20 ) );
		_leftPhaButton.setOpaque( false );
		_leftPhaButton.setBorderPainted( false );
		_leftPhaButton.setContentAreaFilled( false );
		_leftPhaButton.setFocusPainted( false );
		_leftPhaButton.setEnabled( false );

		gridbag.setConstraints( _leftPhaButton, c );
		pane.add( _leftPhaButton );

		_phaseLabel = new JLabel();
		_phaseLabel.setForeground( Color.white );
		_phaseLabel.setHorizontalAlignment( JLabel.CENTER );

		c.weightx = 1.0F;
		gridbag.setConstraints( _phaseLabel, c );
		pane.add( _phaseLabel );

		_rightPhaButton = new JButton();
		_rightPhaButton.addActionListener( this );
		_rightPhaButton.setIcon( new ImageIcon( ClassLoader.getSystemResource( "pics/btn_right.png" ) ) );
		_rightPhaButton.setDisabledIcon( _rightPhaButton.getIcon() );
		_rightPhaButton.setPressedIcon( new ImageIcon( ClassLoader.getSystemResource( "pics/btnpr_right.png" ) ) );
		_rightPhaButton.setPreferredSize( new Dimension( 12, 20 ) );
		_rightPhaButton.setOpaque( false );
		_rightPhaButton.setBorderPainted( false );
		_rightPhaButton.setContentAreaFilled( false );
		_rightPhaButton.setFocusPainted( false );
		_rightPhaButton.setEnabled( false );

		c.weightx = 0.0F;
		gridbag.setConstraints( _rightPhaButton, c );
		pane.add( _rightPhaButton );

		return pane;
	}

	/**
	 * Switches on all four arrows. Nothing in this class disables them again.
	 */
	public void enableButtons()
	{
		_leftQtrButton.setEnabled( true );
		_rightQtrButton.setEnabled( true );
		_leftPhaButton.setEnabled( true );
		_rightPhaButton.setEnabled( true );
	}

	private void refresh()
	{
		_stadiumLabel.setText( _stadium );
		// Produces the localized audience word, a space and the count, for example the word
		// followed by " 1500".
		_audienceLabel.setText( new StringBuffer()
				.append( UbClient.LOCALES.getString("visualization.Audience") )
				.append( " " )
				.append( _audience ).toString() );
		_score1Label.setText( new StringBuffer().append(_firstScore).toString() );
		_score2Label.setText( new StringBuffer().append(_secondScore).toString() );
		_quarterLabel.setText( new StringBuffer()
				.append( UbClient.LOCALES.getString("visualization.Quarter") )
				.append( " " )
				.append( _quarter ).toString() );
		_phaseLabel.setText( new StringBuffer()
				.append( UbClient.LOCALES.getString("visualization.Phase") )
				.append( " " )
				.append( _phase ).toString() );
	}

	/**
	 * Loading a stadium also resets the time to quarter 1, phase 1 and both scores to 0. It does
	 * not notify the time listeners.
	 */
	public void setStadium( String name, int audience )
	{
		_stadium = name;
		_audience = audience;
		_quarter = 1;
		_phase = 1;
		_firstScore  = 0;
		_secondScore = 0;

		refresh();
	}

	/**
	 * The first flag picks the side whose score grows. points is added without any bound, so a
	 * negative value lowers the score.
	 */
	public void addPoints( boolean first, int points )
	{
		if( first )
		{
			_firstScore += points;
		}
		else
		{
			_secondScore += points;
		}

		refresh();
	}

	public void setScore( int firstScore, int secondScore )
	{
		_firstScore = firstScore;
		_secondScore = secondScore;
		refresh();
	}

	/**
	 * Unlike the arrow buttons, this neither clamps the values nor fires listeners, so
	 * out-of-range numbers are shown as given.
	 */
	public void setTime( int quarter, int phase )
	{
		_quarter = quarter;
		_phase = phase;
		refresh();
	}

	public void actionPerformed( ActionEvent e )
	{
		// The buttons are told apart by the event source. A click on anything else registered with
		// this listener changes nothing.
		if( this._leftQtrButton.equals(e.getSource()) )
		{
			_quarter--;
			// Changing the quarter always restarts at phase 1.
			_phase = 1;
			// The clamp runs after the step. For example, in quarter 1 a left click gives 0 and
			// then back to 1, yet listeners are still fired with the unchanged quarter.
			if( _quarter < 1 )
				_quarter = 1;
			// Listeners receive the new quarter and phase before the labels are redrawn.
			fireTimeChanged();
			refresh();
		}
		else if( this._rightQtrButton.equals(e.getSource()) )
		{
			_quarter++;
			_phase = 1;
			if( _quarter > 4 )
				_quarter = 4;
			fireTimeChanged();
			refresh();
		}
		else if( this._leftPhaButton.equals(e.getSource()) )
		{
			_phase--;
			if( _phase < 1 )
				_phase = 1;
			fireTimeChanged();
			refresh();
		}
		else if( this._rightPhaButton.equals(e.getSource()) )
		{
			_phase++;
			// Phase 12 is the top value: 12 becomes 13 and is set back to 12.
			if( _phase > 12 )
				_phase = 12;
			fireTimeChanged();
			refresh();
		}
	}

	/**
	 * Raw list of TimeChangeListener objects. It accepts duplicates, so a listener added twice is
	 * notified twice.
	 */
	private ArrayList _listeners = new ArrayList();

	public void addTimeChangeListener( TimeChangeListener l )
	{
		_listeners.add( l );
	}

	public void removeTimeChangeListener( TimeChangeListener l )
	{
		// Removes one occurrence of the listener.
		_listeners.remove( l );
	}

	/**
	 * Calls each listener in the order it was added, passing the current quarter and phase. It is
	 * public, so other code can also trigger a notification without any change.
	 */
	public void fireTimeChanged()
	{
		for( int i=0; i < _listeners.size(); i++ )
		{
			((TimeChangeListener)_listeners.get(i)).timeChanged( _quarter, _phase );
		}
	}
}
