package briviro.gui.client.graphics;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * 
 * Wrap a JProgressBar to handle long duration tasks
 * like computations or database enquiries.
 */
public class ProgressPanel extends JPanel
{
	/**
	 * @uml.property  name="_progressLabel"
	 * @uml.associationEnd  
	 */
	private JLabel _progressLabel;

	/**
	 * @uml.property  name="_progressBar"
	 * @uml.associationEnd  
	 */
	private JProgressBar _progressBar;
	
	/**
	 * Hidden until startTask is called.
	 */
	public ProgressPanel()
	{
		initLayout();
		setVisible(false);
	}
	
	private void initLayout()
	{
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		setLayout(gridbag);

		// All components share one row, placed left to right.
		c.gridwidth = 1;
		c.insets = new Insets(10, 10, 10, 10);

		// Weight 100 lets the glue take all extra width, which pushes the label and bar to the
		// right. The strut below keeps a fixed 120 px right margin.
		Component glue = Box.createGlue();
		c.weightx = 100.0;
		gridbag.setConstraints(glue, c);
		add(glue);

		_progressLabel = new JLabel();
		c.weightx = 0;
		gridbag.setConstraints(_progressLabel, c);
		add(_progressLabel);
		
		// The range is 0..100, so the value is read directly as a percent.
		_progressBar = new JProgressBar(0, 0, 100);
		Dimension size = _progressBar.getPreferredSize();
		// 1.5 times the default height, rounded up, e.g. 17 becomes 26.
		int height = (int)Math.ceil(1.5 * size.height);
		_progressBar.setPreferredSize(new Dimension(300, height));
		_progressBar.setMinimumSize(new Dimension(300, height));
		_progressBar.setStringPainted(true);
		c.weightx = 0;
		gridbag.setConstraints(_progressBar, c);
		add(_progressBar);
		
		Component strut = Box.createHorizontalStrut(120);
		c.weightx = 0;
		gridbag.setConstraints(strut, c);
		add(strut);
		
	}
	
	/**
	 * Call before launching a task for the first time.
	 * @param text
	 */
	public void startTask(String text)
	{
		// Resets the bar before showing it, so a stale percentage from an earlier task is never
		// displayed.
		setPercentage(0);
		setTaskDescription(text);
		System.out.println("Visible");
		setVisible(true);
		// The panel's visibility changed, so the parent's layout must be recomputed.
		revalidate();
	}
	
	/**
	 * Set the progression of the task.
	 * @param percent
	 */
	public void setPercentage(int percent)
	{
		_progressBar.setValue(percent);
		// The painted string reads e.g. "45 %".
		_progressBar.setString(new StringBuffer(String.valueOf(percent)).append(" %").toString());
	}
	
	/**
	 * Set the description of the task.
	 * @param text
	 */
	public void setTaskDescription(String text)
	{
		_progressLabel.setText(text);
	}
	
	/**
	 * Call when the task is finished.
	 */
	public void endTask()
	{
		System.out.println("Hidden");
		setVisible(false);
		revalidate();
	}
	
}
