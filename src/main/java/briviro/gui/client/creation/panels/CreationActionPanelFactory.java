package briviro.gui.client.creation.panels;

import briviro.gui.client.creation.CreationMainPanel;

/**
 * Usine à panels pour le méganeur d'équipe
 *
 * @see CreationActionPanel
 **/
public class CreationActionPanelFactory
{
	/**
	 * The main panel of the last initialize: it runs again when a different mainPanel is passed.
	 */
	private static CreationMainPanel m_initializedMainPanel = null;

	/**
	 * Initialise les composants
	 **/
	private static final void initialize(CreationMainPanel mainPanel, CreationActionPanel pane)
	{
		// Building all four singletons here ties them to this mainPanel; for CreationIdentityPanel,
		// later getInstance calls with it only update _lastPane.
		CreationIdentityPanel.getInstance(mainPanel, pane);
		CreationTeamPanel.getInstance(mainPanel, pane);
		CreationPlayersPanel.getInstance(mainPanel, pane);
		CreationInternetPanel.getInstance(mainPanel, pane);
		m_initializedMainPanel = mainPanel;
	}

	/**
	 * Build un panel à partir de son identifiant
	 *
	 **/
	public static final CreationActionPanel buildActionPanel(CreationMainPanel mainPanel, String id,
			CreationActionPanel pane, Object[] params)
	{
		// Stays null when id matches none of the four panel names.
		CreationActionPanel result = null;

		if (m_initializedMainPanel != mainPanel)
		{
			initialize(mainPanel, pane);
		}

		if (CreationIdentityPanel.ID.equals(id))
		{
			result = CreationIdentityPanel.getInstance(mainPanel, pane);
		}
		// These literal ids must match the strings handed to CreationNewScreenAction, such as
		// "CreationTeamPanel" used by the identity panel's next button.
		if ("CreationTeamPanel".equals(id))
		{
			result = CreationTeamPanel.getInstance(mainPanel, pane);
		}
		if ("CreationPlayersPanel".equals(id))
		{
			result = CreationPlayersPanel.getInstance(mainPanel, pane);
		}
		if ("CreationInternetPanel".equals(id))
		{
			result = CreationInternetPanel.getInstance(mainPanel, pane);
		}

		return result;
	}

}
