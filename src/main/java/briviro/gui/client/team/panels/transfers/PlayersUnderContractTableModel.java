/*
 * Lists the team's players whose contract runs longer than one period and who are not retiring,
 * showing short name and salary. The list is filtered once in the constructor and never rebuilt,
 * so the model shows the team as it was when the model was created.
 */
package briviro.gui.client.team.panels.transfers;

import java.util.ArrayList;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;

import briviro.xml.team.XmlPlayerIF;
import briviro.xml.team.XmlTeamIF;

class PlayersUnderContractTableModel extends AbstractEnhancedTableModel
		implements EnhancedTableModel {
	private ArrayList m_players = new ArrayList();

	public PlayersUnderContractTableModel(XmlTeamIF team) {
		super();
		for (int i = 0; i < team.getNumberOfPlayers(); i++) {
			XmlPlayerIF player = team.getXmlPlayer(i);
			// A contract of length 3 that is not retiring is kept; a length of 1 or less, or any
			// retiring contract, drops the player.
			if (player.getXmlPlayerContract().getLength() > 1
					&& !player.getXmlPlayerContract().isRetiring())
				m_players.add(player);
		}
	}

	public int getColumnCount() {
		return 2;
	}

	public Class getColumnClass(int c) {
		if (c == 0)
			return String.class;

		return Integer.class;
	}

	public int getColumnWidth(int c) {
		return c == 0 ? 180 : 80;
	}

	public int getRowCount() {
		// An empty list still yields one placeholder row whose cells are null.
		return m_players.size() > 0 ? m_players.size() : 1;
	}

	public Object getValueAt(int r, int c) {
		if (m_players.size() == 0)
			return null;

		XmlPlayerIF player = (XmlPlayerIF) m_players.get(r);
		return c == 0 ? player.getShortName() : new Integer(player
				.getXmlPlayerContract().getSalary());
	}
}
