/*
 * Base for the panels shown inside a team main panel. Each one keeps the main panel and the
 * previous pane it was given, and gets a 2-pixel line border in its foreground colour. The static
 * helper builds a title block: a label with a vertical strut of the given height above and below
 * it, stacked in a nested grid-bag panel. That block is added to the caller's panel and the label
 * is returned so its text can be changed later.
 */
package briviro.gui.client.team.panels;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;

import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.graphics.UbComponentsFactory;

public abstract class TeamActionPanel extends JPanel {

	public TeamActionPanel(TeamMainPanel mainPanel, TeamActionPanel lastPane) {
		super();
		this._mainPanel = mainPanel;
		this._lastPane = lastPane;
		// The colour is read once here, so changing the foreground later does not recolour the
		// border.
		setBorder(BorderFactory.createLineBorder(this.getForeground(), 2));
	}

	public void reinit() {}

	public static final JLabel createTitlePanel(TeamActionPanel teamPanel, String title, GridBagLayout layout, GridBagConstraints constraints) {
		// Default strut height of 50 makes the block at least 100 pixels tall plus the label's
		// height.
		return createTitlePanel(teamPanel, title, 50, layout, constraints);
	}
	
	public static final JLabel createTitlePanel(TeamActionPanel teamPanel, String title, int height, GridBagLayout layout, GridBagConstraints constraints) {
		JLabel label = UbComponentsFactory.createTitleLabel(title);
		JPanel pane = new JPanel();
		GridBagLayout pgridbag = new GridBagLayout();
		GridBagConstraints pc = new GridBagConstraints();
		pane.setLayout(pgridbag);
		pc.fill = GridBagConstraints.BOTH;
		// REMAINDER ends the row after each component, so strut, label and strut stack vertically.
		pc.gridwidth = GridBagConstraints.REMAINDER; // last
		pc.weightx = 1.0;
		Component strut = Box.createVerticalStrut(height);
		pc.weighty = 0.0;
		pgridbag.setConstraints(strut, pc);
		pane.add(strut);
		pc.weighty = 0.0;
		pgridbag.setConstraints(label, pc);
		pane.add(label);
		strut = Box.createVerticalStrut(height);
		pc.weighty = 0.0;
		pgridbag.setConstraints(strut, pc);
		pane.add(strut);
		// The constraints go on the nested pane, not the label, so layout must be the layout
		// installed on teamPanel for them to apply.
		layout.setConstraints(pane, constraints);
		teamPanel.add(pane);
		return label;
	}
	
	protected TeamMainPanel _mainPanel;

	protected TeamActionPanel _lastPane;

}
