package briviro.gui.client.team.panels.transfers;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.TeamMainPanel;
import briviro.gui.client.team.panels.TeamActionPanel;

/**
 * Panel for rookie transfers. Displays in tabs the available rookies and the scouts. 
 */
public class TeamRookiesPanel extends TeamActionPanel {
	/** Identifier of this panel. */
	public static final String ID = "TeamRookiesPanel";

	/** Unique singleton instance. */
	private static TeamRookiesPanel _instance;

	/** Returns the unique instance of this panel, creating it on the first call for a main panel and otherwise only updating its parent panel.
	 * @param mainPanel Main panel for the client view.
	 * @param lastPane parent panel selected.
	 * @return An instance of this panel.
	 */
	public static final TeamRookiesPanel getInstance(TeamMainPanel mainPanel, TeamActionPanel lastPane) {
		// Later calls with the same main panel reuse the instance and only repoint _lastPane, so
		// both tabs are built only once.
		if (_instance != null && _instance._mainPanel == mainPanel) {
			_instance._lastPane = lastPane;
			return _instance;
		}
		_instance = new TeamRookiesPanel(mainPanel, lastPane);
		return _instance;
	}

	/** Constructor for this panel.
	 * @param mainPanel Main panel for the client screen.
	 * @param lastPane parent panel selected. 
	 */
	private TeamRookiesPanel(TeamMainPanel mainPanel, TeamActionPanel lastPane) {
		super(mainPanel, lastPane);
		initLayout();
	}

	/** Builds the panel, component by component. */
	private void initLayout() {
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		setLayout(gridbag);
		// Main sequential grid.
		c.fill = GridBagConstraints.BOTH;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 1.0;

		// Title bar of the panel.
		TeamActionPanel.createTitlePanel(this, UbClient.LOCALES.getString("auctions.Rookies"), 10, gridbag, c);
		
		// Central tab pane
		JPanel pane = buildRookiesPanel();		
		// The tab pane takes no vertical weight, so it keeps its preferred height.
		c.weighty = 0;
		c.weightx = 10;
		gridbag.setConstraints(pane, c);
		add(pane);
	}

	/** Builds the rookies transfer panel to be displayed, in a same tabbed pane: available rookies and scouts
	 * @return The rookies panel for transfer.
	 */
	private JPanel buildRookiesPanel() {
		JPanel pane = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pane.setLayout(gridbag);
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(1, 1, 1, 1);
		JTabbedPane tpane = new JTabbedPane();
		// Both tabs are created eagerly here, so each reads the report and order file once, when
		// this panel is first built.
		TeamRookiesTransferPanel subpane1 = new TeamRookiesTransferPanel(_mainPanel);		
		tpane.add(UbClient.LOCALES.getString("auctions.RookiesAvailable"), subpane1);
		TeamRookiesScoutsPanel subpane2 = new TeamRookiesScoutsPanel(_mainPanel);
		tpane.add(UbClient.LOCALES.getString("auctions.Scouts"), subpane2);
		
		// With weightx 0 the tab pane keeps its preferred width and is not stretched across the
		// panel.
		c.weightx = 0;			
		gridbag.setConstraints(tpane, c);
		pane.add(tpane);
		return pane;
	}
}
