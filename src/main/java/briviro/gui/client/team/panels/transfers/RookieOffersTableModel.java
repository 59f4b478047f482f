/*
 * Edits the team's pending rookie offers in a two-column table of localized player name and offer
 * amount; only the amount can be edited. Rows come straight from the transfer orders, where each
 * offer is a pair of player code and amount, and the name is looked up among the rookie auctions.
 * Edits are written back into the orders. The orders then notify the listener, which refreshes the
 * whole table. Sorting is switched off.
 */
package briviro.gui.client.team.panels.transfers;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.orders.TransferOrdersIF;
import briviro.xml.auctions.XmlAuctionsIF;
import briviro.xml.auctions.XmlRookieAuctionIF;

class RookieOffersTableModel extends AbstractEnhancedTableModel implements
		EnhancedTableModel {
	private XmlAuctionsIF _data;
	private TransferOrdersIF _orders;

	protected static final int COL_NAME = 0;
	protected static final int COL_OFFER = 1;

	private String[] _columnNames;

	RookieOffersTableModel(TransferOrdersIF orders, XmlAuctionsIF data) {
		_data = data;
		_orders = orders;
		// Refreshes on every change to the orders, including the ones made by setValueAt below.
		_orders.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent event) {
				fireTableDataChanged();
			}
		});

		_columnNames = new String[2];
		_columnNames[0] = UbClient.LOCALES.getString("player.Name");
		_columnNames[1] = UbClient.LOCALES.getString("auctions.OfferAbbrev");
	}

	public String getColumnName(int c) {
		return _columnNames[c];
	}

	public int getColumnCount() {
		return _columnNames.length;
	}

	public Class getColumnClass(int c) {
		if (c == COL_OFFER)
			return Integer.class;

		return String.class;
	}

	public int getColumnWidth(int c) {
		if (c == COL_NAME)
			return 100;
		else if (c == COL_OFFER)
			return 100;
		else
			return 0;
	}

	public String getColumnTooltip(int c) {
		if (c == COL_NAME)
			return UbClient.LOCALES.getString("player.Name");
		else if (c == COL_OFFER)
			return UbClient.LOCALES.getString("auctions.OfferDesc");
		else
			return null;
	}

	public boolean isSortable(int column) {
		return false;
	}

	public int getSortColumn() {
		return -1;
	}

	public int getSortOrder() {
		return 1;
	}

	/**
	 * Does nothing, which matches isSortable always returning false.
	 */
	public void sortByColumn(int column, boolean isAscending) {
	}

	/**
	 * There is no placeholder row, so with no rookie offers the table is empty.
	 */
	public int getRowCount() {
		return _orders.getNumberOfRookieOffers();
	}

	public Object getValueAt(int r, int c) {
		int[] offer = _orders.getRookieOffer(r);
		int code = offer[0];
		int amount = offer[1];
		XmlRookieAuctionIF player = _data.getXmlRookieAuctionByCode(code);

		switch (c) {
		case COL_NAME:
			return player.getShortName();
		case COL_OFFER:
			return new Integer(amount);
		}
		// Column indexes other than the two known ones give null.
		return null;
	}

	public void setValueAt(Object value, int r, int c) {
		// Edits to the name column are ignored.
		if (c == COL_OFFER) {
			int[] offer = _orders.getRookieOffer(r);
			int code = offer[0];
			// The value is cast to Integer, which matches getColumnClass for the offer column.
			int amount = ((Integer) value).intValue();
			
			// a zero offer cancels it, smaller offers are raised to the minimum of 500
			if (amount == 0)
				_orders.cancelRookieOffer(code);
			else if (amount < 500)
				_orders.addRookieOffer(code, 500);
			else
				_orders.addRookieOffer(code, amount);
		}
	}

	public boolean isCellEditable(int r, int c) {
		return c == COL_OFFER ? true : false;
	}
}
