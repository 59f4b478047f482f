/*
 * Confirmation screen shown before team creation: a warning icon with a localized message above a
 * Yes and a No button. Yes opens CreationMainPanel through NewScreenAction with this panel as its
 * previous pane, and No returns to the stored previous pane through BackAction. Both inner rows
 * are fixed-size panels that glue keeps centered on every side.
 */
package briviro.gui.client.panels;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import briviro.gui.client.ImageLoader;
import briviro.gui.client.UbClient;
import briviro.gui.client.actions.BackAction;
import briviro.gui.client.actions.NewScreenAction;
import briviro.gui.client.graphics.ActionButton;

public class CreateTeamConfirmPanel extends ActionPanel
{
	public static final String ID = "CreateTeamConfirmPanel";

	public CreateTeamConfirmPanel(final ActionPanel lastPane)
	{
		super(lastPane);
		initLayout();
	}

	private void initLayout()
	{
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		setLayout(gridbag);
		// The shared constraints object keeps its values from one component to the next, so the
		// fill and anchor set here apply to all four rows, and each row resets the weights it
		// needs.
		c.weighty = 1.0;
		c.fill = GridBagConstraints.BOTH;
		c.anchor = GridBagConstraints.CENTER;

		// The top and bottom glue both take weighty 50 while the two rows take 0, so extra height
		// is split evenly and the rows stay vertically centered.
		Component glue = Box.createGlue();
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 100.0;
		c.weighty = 50.0;
		gridbag.setConstraints(glue, c);
		add(glue);

		JPanel pane = buildMessagePanel();
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 100.0;
		c.weighty = 0.0;
		gridbag.setConstraints(pane, c);
		add(pane);

		pane = buildButtonPanel();
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 100.0;
		c.weighty = 0.0;
		gridbag.setConstraints(pane, c);
		add(pane);

		glue = Box.createGlue();
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 100.0;
		c.weighty = 50.0;
		gridbag.setConstraints(glue, c);
		add(glue);
	}

	private JPanel buildMessagePanel()
	{
		JPanel pane = new JPanel();
		pane.setPreferredSize(new Dimension(400, 100));

		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		pane.setLayout(gridbag);
		
		// The left and right glue each get weightx 50 and the middle cells get 0, so spare width
		// is split equally and the icon and text stay centered.
		Component glue = Box.createGlue();
		c.gridwidth = 1;
		c.weightx = 50.0;
		c.weighty = 0.0;
		c.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		JLabel icon = new JLabel();
		icon.setIcon(new ImageIcon(ImageLoader.getMsgWarning()));
		c.gridwidth = 1;
		c.weightx = 0.0;
		c.weighty = 0.0;
		c.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints(icon, c);
		pane.add(icon);
		
		Component strut = Box.createHorizontalStrut(50);
		c.gridwidth = 1;
		c.weightx = 0.0;
		c.weighty = 0.0;
		c.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints(strut, c);
		pane.add(strut);
		
		// The text area is disabled so it cannot be edited. The label-derived font, the disabled
		// text color and the panel background make it look like a wrapped label.
		JTextArea text = new JTextArea(5,40);
		text.setText(UbClient.LOCALES.getString("creation.CreateConfirmText"));
		JLabel label = new JLabel();
		text.setBackground(pane.getBackground());
		text.setLineWrap(true);
		text.setWrapStyleWord(true);
		text.setDisabledTextColor(label.getForeground());
		text.setEnabled(false);
		text.setFont(label.getFont());
		
		c.gridwidth = 1;
		c.weightx = 0.0;
		c.weighty = 0.0;
		c.anchor = GridBagConstraints.CENTER;
		JScrollPane spane = new JScrollPane(text);
		spane.setBorder(null);
		spane.setSize(spane.getPreferredSize());
		// Setting the minimum to the preferred size keeps GridBagLayout from shrinking the 5 by 40
		// text area when the panel is short of space.
		spane.setMinimumSize(spane.getPreferredSize());
		gridbag.setConstraints(spane, c);
		pane.add(spane);
		
		glue = Box.createGlue();
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 50.0;
		c.weighty = 0.0;
		c.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		return pane;
	}

	private JPanel buildButtonPanel()
	{
		JPanel pane = new JPanel();
		pane.setPreferredSize(new Dimension(400, 100));

		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		pane.setLayout(gridbag);

		Component glue = Box.createGlue();
		c.gridwidth = 1;
		c.weightx = 50.0;
		c.weighty = 0.0;
		c.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		ActionButton btn = new ActionButton(
				NewScreenAction.getAction(UbClient.LOCALES.getString("Load"),
										  "CreationMainPanel",
										  this));
		// The button first takes its label from the action's name, and this call replaces the
		// shown text with the localized Yes while keeping the action.
		btn.setText(UbClient.LOCALES.getString("Yes"));
		c.gridwidth = 1;
		c.weightx = 0.0;
		c.weighty = 0.0;
		c.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints(btn, c);
		pane.add(btn);

		Component strut = Box.createHorizontalStrut(50);
		c.gridwidth = 1;
		c.weightx = 0.0;
		c.weighty = 0.0;
		c.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints(strut, c);
		pane.add(strut);

		// No is wired to return to the pane this panel was opened from.
		btn = new ActionButton(BackAction.getAction(_lastPane));
		btn.setText(UbClient.LOCALES.getString("No"));
		c.gridwidth = 1;
		c.weightx = 0.0;
		c.weighty = 0.0;
		c.anchor = GridBagConstraints.CENTER;

		gridbag.setConstraints(btn, c);
		pane.add(btn);

		glue = Box.createGlue();
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 50.0;
		c.weighty = 0.0;
		c.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints(glue, c);
		pane.add(glue);

		return pane;
	}
}
