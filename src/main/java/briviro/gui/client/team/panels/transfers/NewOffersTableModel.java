/*
 * Shows the team's pending end-of-contract offers as a two-column table: the player's short name
 * and the offered amount. Row r reads the r-th offer pair from the transfer orders. Element 0 of
 * the pair is a player code, which is looked up among the end-of-contract auctions, and element 1
 * is the amount. The model listens to the orders, so any change refreshes the whole table.
 */
package briviro.gui.client.team.panels.transfers;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;

import briviro.gui.client.team.orders.TransferOrdersIF;
import briviro.xml.auctions.XmlAuctionsIF;
import briviro.xml.auctions.XmlEndOfContractAuctionIF;

class NewOffersTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel, ChangeListener {
	private int m_team;
	private XmlAuctionsIF m_auctions;
	private TransferOrdersIF m_orders;

	public NewOffersTableModel(int teamCode, XmlAuctionsIF auctions, TransferOrdersIF orders) {
		super();
		m_team = teamCode;
		m_auctions = auctions;
		m_orders = orders;
		m_orders.addChangeListener(this);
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
		// With no offers the row count stays at 1, so the table keeps one blank row, for which
		// getValueAt returns null.
		return m_orders.getNumberOfEndOfContractOffers() > 0 ? m_orders
				.getNumberOfEndOfContractOffers() : 1;
	}

	public Object getValueAt(int r, int c) {
		if (m_orders.getNumberOfEndOfContractOffers() == 0)
			return null;

		int[] offer = m_orders.getEndOfContractOffer(r);
		XmlEndOfContractAuctionIF player = m_auctions
				.getXmlEndOfContractAuctionByCode(offer[0]);
		return c == 0 ? player.getShortName() : new Integer(offer[1]);
	}

	public void stateChanged(ChangeEvent e) {
		fireTableDataChanged();
	}
}
