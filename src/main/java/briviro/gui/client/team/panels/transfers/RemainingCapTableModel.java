package briviro.gui.client.team.panels.transfers;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lefebvre.tools.collections.IntList;
import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;

import briviro.gui.client.team.orders.TransferOrdersIF;
import briviro.xml.auctions.XmlAuctionsIF;
import briviro.xml.auctions.XmlEndOfContractAuctionIF;
import briviro.xml.team.XmlPlayerIF;
import briviro.xml.team.XmlTeamIF;

/**
 * Single-row table showing how much of the salary cap is left. It is recomputed on every change to
 * the transfer orders.
 */
class RemainingCapTableModel extends AbstractEnhancedTableModel implements
		EnhancedTableModel, ChangeListener {

	private XmlTeamIF m_team;
	private XmlAuctionsIF m_auctions;
	private TransferOrdersIF m_orders;

	private int m_remaining;

	public RemainingCapTableModel(XmlTeamIF team, XmlAuctionsIF auctions,
			TransferOrdersIF orders) {
		super();
		m_team = team;
		m_auctions = auctions;
		m_orders = orders;
		calculateRemaining();
		m_orders.addChangeListener(this);
	}

	/**
	 * Remaining is the cap, minus the salaries of kept players, minus the amounts in pending
	 * end-of-contract orders, minus offers this team already holds on auctions with no order. For
	 * example, cap 1000, contracts 600, orders 150 and a standing offer of 100 leave 150. The result
	 * can be negative.
	 */
	private void calculateRemaining() {
		m_remaining = m_team.getSalaryCap();
		for (int i = 0; i < m_team.getNumberOfPlayers(); i++) {
			XmlPlayerIF player = m_team.getXmlPlayer(i);
			if (player.getXmlPlayerContract().getLength() > 1
					&& !player.getXmlPlayerContract().isRetiring())
				m_remaining -= player.getXmlPlayerContract().getSalary();
		}
		IntList offers = new IntList();
		for (int i = 0; i < m_orders.getNumberOfEndOfContractOffers(); i++) {
			m_remaining -= m_orders.getEndOfContractOffer(i)[1];
			offers.add(m_orders.getEndOfContractOffer(i)[0]);
		}
		for (int i = 0; i < m_auctions.getNumberOfEndOfContractAuctions(); i++) {
			XmlEndOfContractAuctionIF player = m_auctions
					.getXmlEndOfContractAuction(i);
			// Only auctions whose current offer belongs to this team reduce the cap, unless a
			// new order for the player replaces that offer.
			if (player.hasXmlContractOffer()
					&& player.getXmlContractOffer().getTeamCode() == m_team
							.getCode() && !offers.contains(player.getCode()))
				m_remaining -= player.getXmlContractOffer().getSalary();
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
		return 1;
	}

	public Object getValueAt(int r, int c) {
		// The first column is always empty text; only the amount is shown.
		return c == 0 ? "" : new Integer(m_remaining);
	}

	public void stateChanged(ChangeEvent e) {
		// The value is recomputed before the event fires so that repainting reads the new value.
		calculateRemaining();
		fireTableDataChanged();
	}
}
