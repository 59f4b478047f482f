/*
 * Creates the action panel named by an id string and passes the current pane as the one to return
 * to. StartPanel is built with no previous pane.
 */
package briviro.gui.client.panels;

import briviro.gui.client.creation.CreationMainPanel;
import briviro.gui.client.game.GameMainPanel;
import briviro.gui.client.team.TeamMainPanel;

/**
 * Instantiate action panels.
 *
 */
public class ActionPanelFactory
{
	public static final ActionPanel buildActionPanel(final String id, final ActionPanel pane)
	{
		// Stays null, and null is returned, when id matches none of the checks. The checks are
		// separate ifs, so the last match would win.
		ActionPanel result = null;

		if ("StartPanel" == id)
			result = new StartPanel();
		if ("SelectTeamReportPanel" == id)
			result = new SelectTeamReportPanel(pane);
		if ("SelectGameReportPanel" == id)
			result = new SelectGameReportPanel(pane);
		if (PreGamePanel.ID == id)
			result = new PreGamePanel(pane);
		if (PostGamePanel.ID == id)
			result = new PostGamePanel(pane);
		if ("GameMainPanel" == id)
			result = new GameMainPanel(pane);
		if ("TeamMainPanel" == id)
			result = new TeamMainPanel(pane);
		if (CreateTeamConfirmPanel.ID == id)
			result = new CreateTeamConfirmPanel(pane);
		if ("CreationMainPanel" == id)
			result = new CreationMainPanel(pane);
		return result;
	}
}
