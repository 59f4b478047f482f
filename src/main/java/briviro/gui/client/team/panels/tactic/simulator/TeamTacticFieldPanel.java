/*
 * Transparent Swing panel, so whatever is painted beneath shows through.
 */
package briviro.gui.client.team.panels.tactic.simulator;

import javax.swing.JPanel;

public class TeamTacticFieldPanel extends JPanel
{
	public TeamTacticFieldPanel()
	{
		super();
		setOpaque( false );
	}
}
