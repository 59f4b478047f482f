package briviro.gui.client.team.panels.common;

import lefebvre.tools.graphics.table.EnhancedTable;

/**
 * Table of a player's statistics.
 */
class PlayerStatsTable extends EnhancedTable {

	PlayerStatsTable(PlayerStatsTableModel model) {
		super(model);
	}
}
