package briviro.gui.client.team.panels.common;

import lefebvre.tools.graphics.table.EnhancedTable;

/**
 * Table of a player's characteristics season by season.
 */
class PlayerEvolutionTable extends EnhancedTable {

	PlayerEvolutionTable(PlayerEvolutionTableModel model) {
		super(model);
	}
}
