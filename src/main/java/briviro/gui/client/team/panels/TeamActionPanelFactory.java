/*
 * Maps a string id to a panel returned by that panel class's static getInstance, passing the main
 * panel, the current pane and, for eight ids, the params array. Before the lookup, a fixed set of
 * twenty panel classes gets a getInstance call for the main panel, but only when that main panel
 * differs from the one recorded in a static field. A later call with a different main panel runs
 * that pass again and replaces the record. Every id test runs with no else, and the ids are
 * distinct, so at most one branch sets the result.
 */
package briviro.gui.client.team.panels;

import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.panels.competitions.ChampionshipInfoPanel;
import briviro.gui.client.team.panels.help.AboutPanel;
import briviro.gui.client.team.panels.options.ClientParametersPanel;
import briviro.gui.client.team.panels.options.InternetPanel;
import briviro.gui.client.team.panels.orders.LoadOrdersPanel;
import briviro.gui.client.team.panels.orders.SaveOrdersPanel;
import briviro.gui.client.team.panels.print.PrintPanel;
import briviro.gui.client.team.panels.research.TeamKnownTechnologiesPanel;
import briviro.gui.client.team.panels.research.TeamKnownTransplantsPanel;
import briviro.gui.client.team.panels.research.TeamResearchPanel;
import briviro.gui.client.team.panels.tactic.TeamChallengesPanel;
import briviro.gui.client.team.panels.tactic.TeamGameTacticPanel;
import briviro.gui.client.team.panels.tactic.TeamTacticCompositionPanel;
import briviro.gui.client.team.panels.tactic.TeamTacticOthersPanel;
import briviro.gui.client.team.panels.tactic.simulator.TeamTacticViewerPanel;
import briviro.gui.client.team.panels.team.TeamFinancesPanel;
import briviro.gui.client.team.panels.team.TeamInformationsPanel;
import briviro.gui.client.team.panels.team.TeamLoadFieldPanel;
import briviro.gui.client.team.panels.team.TeamLoadLogoPanel;
import briviro.gui.client.team.panels.team.TeamNewsPanel;
import briviro.gui.client.team.panels.team.TeamPlayerPanel;
import briviro.gui.client.team.panels.team.TeamPlayersListPanel;
import briviro.gui.client.team.panels.team.TeamRookieCenterPanel;
import briviro.gui.client.team.panels.team.TeamRookiePanel;
import briviro.gui.client.team.panels.team.TeamStadiumPanel;
import briviro.gui.client.team.panels.team.TeamStatisticsPanel;
import briviro.gui.client.team.panels.team.TeamTrainingPanel;
import briviro.gui.client.team.panels.team.TeamTransfersPanel;
import briviro.gui.client.team.panels.transfers.AmateurAvailablePanel;
import briviro.gui.client.team.panels.transfers.EndOfContractPlayerPanel;
import briviro.gui.client.team.panels.transfers.RookieAvailablePanel;
import briviro.gui.client.team.panels.transfers.TeamAmateursTransferPanel;
import briviro.gui.client.team.panels.transfers.TeamEndsOfContractPanel;
import briviro.gui.client.team.panels.transfers.TeamRookiesPanel;
import briviro.gui.client.team.panels.transfers.TeamTransferListPanel;
import briviro.gui.client.team.panels.transfers.TransferListPlayerPanel;

/**
 * All state is static, so every caller shares the record of which main panel was last initialized.
 */
public class TeamActionPanelFactory {

	/**
	 * The main panel that initialize last went through every listed panel with.
	 */
	private static TeamMainPanel m_initializedMainPanel = null;

	/**
	 * Calls getInstance once for each panel that takes no params, except TeamLoadFieldPanel and
	 * TeamLoadLogoPanel. It uses the mainPanel and pane of the first buildActionPanel call for
	 * that main panel.
	 */
	private final static void initialize(TeamMainPanel mainPanel, TeamActionPanel pane) {
		TeamNewsPanel.getInstance(mainPanel, pane);
		TeamFinancesPanel.getInstance(mainPanel, pane);
		TeamPlayersListPanel.getInstance(mainPanel, pane);
		TeamInformationsPanel.getInstance(mainPanel, pane);
		TeamStadiumPanel.getInstance(mainPanel, pane);
		TeamStatisticsPanel.getInstance(mainPanel, pane);
		TeamRookieCenterPanel.getInstance(mainPanel, pane);
		TeamTrainingPanel.getInstance(mainPanel, pane);
		TeamTransfersPanel.getInstance(mainPanel, pane);
		TeamTacticCompositionPanel.getInstance(mainPanel, pane);
		TeamGameTacticPanel.getInstance(mainPanel, pane);
		TeamTacticOthersPanel.getInstance(mainPanel, pane);
		TeamChallengesPanel.getInstance(mainPanel, pane);
		TeamResearchPanel.getInstance(mainPanel, pane);
		TeamKnownTechnologiesPanel.getInstance(mainPanel, pane);
		TeamKnownTransplantsPanel.getInstance(mainPanel, pane);
		TeamTransferListPanel.getInstance(mainPanel, pane);
		TeamAmateursTransferPanel.getInstance(mainPanel, pane);
		TeamRookiesPanel.getInstance(mainPanel, pane);
		TeamEndsOfContractPanel.getInstance(mainPanel, pane);
		// Set only after all twenty calls return, so if one of them throws, the field keeps its
		// old value and the next call runs the whole pass again.
		m_initializedMainPanel = mainPanel;
	}

	/**
	 * Returns null when no id matches; params is ignored except by the eight panels whose
	 * getInstance takes it.
	 */
	public static final TeamActionPanel buildActionPanel(TeamMainPanel mainPanel, String id, TeamActionPanel pane, Object[] params) {
		TeamActionPanel result = null;
		// Runs on the first call for each main panel, whatever id that call asks for.
		if (m_initializedMainPanel != mainPanel) {
			// Runs before the lookup, so on that first call a requested panel from the list gets
			// getInstance twice. InternetPanel, ClientParametersPanel, LoadOrdersPanel,
			// SaveOrdersPanel, PrintPanel and AboutPanel are not in the list and are reached only
			// through their ids below.
			initialize(mainPanel, pane);
		}
		// Ids are compared with ==, so id must be the same String object as the literal, such as
		// another literal or an interned string. An equal string built at run time matches nothing
		// and the method returns null.
		if ("TeamNewsPanel" == id)
			result = TeamNewsPanel.getInstance(mainPanel, pane);
		if ("TeamFinancesPanel" == id)
			result = TeamFinancesPanel.getInstance(mainPanel, pane);
		if ("TeamPlayersListPanel" == id)
			result = TeamPlayersListPanel.getInstance(mainPanel, pane);
		if ("TeamInformationsPanel" == id)
			result = TeamInformationsPanel.getInstance(mainPanel, pane);
		if ("TeamStadiumPanel" == id)
			result = TeamStadiumPanel.getInstance(mainPanel, pane);
		if ("TeamLoadFieldPanel" == id)
			result = TeamLoadFieldPanel.getInstance(mainPanel, pane);
		if ("TeamStatisticsPanel" == id)
			result = TeamStatisticsPanel.getInstance(mainPanel, pane);
		if ("TeamRookieCenterPanel" == id)
			result = TeamRookieCenterPanel.getInstance(mainPanel, pane);
		if ("TeamTrainingPanel" == id)
			result = TeamTrainingPanel.getInstance(mainPanel, pane);
		if ("TeamTransfersPanel" == id)
			result = TeamTransfersPanel.getInstance(mainPanel, pane);
		if ("TeamLoadLogoPanel" == id)
			result = TeamLoadLogoPanel.getInstance(mainPanel, pane);
		if ("TeamTacticCompositionPanel" == id)
			result = TeamTacticCompositionPanel.getInstance(mainPanel, pane);
		if ("TeamGameTacticPanel" == id)
			result = TeamGameTacticPanel.getInstance(mainPanel, pane);
		// This id lacks the Team prefix of the class it returns, so callers must pass
		// TacticOthersPanel, not TeamTacticOthersPanel.
		if ("TacticOthersPanel" == id)
			result = TeamTacticOthersPanel.getInstance(mainPanel, pane);
		if ("TeamChallengesPanel" == id)
			result = TeamChallengesPanel.getInstance(mainPanel, pane);
		if ("TeamTacticViewerPanel" == id)
			result = TeamTacticViewerPanel.getInstance(mainPanel, pane, params);
		if ("TeamResearchPanel" == id)
			result = TeamResearchPanel.getInstance(mainPanel, pane);
		if ("TeamKnownTechnologiesPanel" == id)
			result = TeamKnownTechnologiesPanel.getInstance(mainPanel, pane);
		if ("TeamKnownTransplantsPanel" == id)
			result = TeamKnownTransplantsPanel.getInstance(mainPanel, pane);
		if ("TeamTransferListPanel" == id)
			result = TeamTransferListPanel.getInstance(mainPanel, pane);
		if ("TransferListPlayerPanel" == id)
			result = TransferListPlayerPanel.getInstance(mainPanel, pane, params);
		if ("TeamAmateursTransferPanel" == id)
			result = TeamAmateursTransferPanel.getInstance(mainPanel, pane);
		if ("AmateurAvailablePanel" == id)
			result = AmateurAvailablePanel.getInstance(mainPanel, pane, params);
		if ("TeamRookiesPanel" == id)
			result = TeamRookiesPanel.getInstance(mainPanel, pane);
		if ("RookieAvailablePanel" == id)
			result = RookieAvailablePanel.getInstance(mainPanel, pane, params);
		if ("TeamEndsOfContractPanel" == id)
			result = TeamEndsOfContractPanel.getInstance(mainPanel, pane);
		if ("EndOfContractPlayerPanel" == id)
			result = EndOfContractPlayerPanel.getInstance(mainPanel, pane, params);
		if ("ChampionshipInfoPanel" == id)
			result = ChampionshipInfoPanel.getInstance(mainPanel, pane, params);
		if ("InternetPanel" == id)
			result = InternetPanel.getInstance(mainPanel, pane);
		if ("ClientParametersPanel" == id)
			result = ClientParametersPanel.getInstance(mainPanel, pane);
		if ("LoadOrdersPanel" == id)
			result = LoadOrdersPanel.getInstance(mainPanel, pane);
		if ("SaveOrdersPanel" == id)
			result = SaveOrdersPanel.getInstance(mainPanel, pane);
		if ("PrintPanel" == id)
			result = PrintPanel.getInstance(mainPanel, pane);
		if ("AboutPanel" == id)
			result = AboutPanel.getInstance(mainPanel, pane);
		if ("TeamPlayerPanel" == id)
			result = TeamPlayerPanel.getInstance(mainPanel, pane, params);
		if ("TeamRookiePanel" == id)
			result = TeamRookiePanel.getInstance(mainPanel, pane, params);
		// Still null if id was null or matched none of the literals above.
		return result;
	}

}
