/*
 * A table model listing each player of the team with an editable training order, plus read-only
 * shape, life and wound text. The player data comes from the report. Training values are read
 * from, and written to, the training orders of the order file, keyed by player code. The model
 * registers itself as a change listener on the order file and redraws the whole table whenever
 * that file reports a change.
 */
package briviro.gui.client.team.panels.team;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lefebvre.tools.graphics.table.AbstractEnhancedTableModel;
import lefebvre.tools.graphics.table.EnhancedTableModel;

import briviro.gui.client.UbClient;
import briviro.gui.client.team.orders.OrdersFile;
import briviro.gui.client.team.orders.TrainingOrdersIF;
import briviro.xml.ZipXmlReport;
import briviro.xml.team.XmlPlayerIF;
import briviro.xml.team.XmlTeamIF;

public class TeamTrainingTableModel extends AbstractEnhancedTableModel implements EnhancedTableModel, ChangeListener
{
	private ZipXmlReport _report;
	private OrdersFile _orders;
	private XmlTeamIF _team;
	/**
	 * This is taken from the order file once. Reads and edits of the training column both go
	 * through it.
	 */
	private TrainingOrdersIF _training;

	private static final int COL_PLAYER = 0;
	/**
	 * Package-private so that TeamTrainingTable can attach its renderer and editor to this column.
	 */
	static final int COL_TRAINING = 1;
	private static final int COL_SHAPE = 2;
	private static final int COL_LIFE = 3;
	private static final int COL_WOUNDS = 4;

	private String[] _columnNames;

	public TeamTrainingTableModel(ZipXmlReport report, OrdersFile orders)
	{
		_report = report;
		_orders = orders;
		// Registering here means every change the order file announces reaches stateChanged below.
		_orders.addChangeListener(this);
		_team = report.getTeam();
		_training = _orders.getTrainingOrders();

		_columnNames = new String[5];

		_columnNames[COL_PLAYER] = UbClient.LOCALES.getString("team.Player");
		_columnNames[COL_TRAINING] = UbClient.LOCALES.getString("team.Training");
		_columnNames[COL_SHAPE] = UbClient.LOCALES.getString("player.ShapeAbbrev");
		_columnNames[COL_LIFE] = UbClient.LOCALES.getString("player.LifeAbbrev");
		_columnNames[COL_WOUNDS] = UbClient.LOCALES.getString("player.WoundsAbbrev");
	}

	public int getColumnWidth(int c)
	{
		if (c == COL_PLAYER)
			return 100;
		else if (c == COL_TRAINING)
			return 90;
		else if (c == COL_SHAPE)
			return 90;
		else if (c == COL_LIFE)
			return 90;
		else if (c == COL_WOUNDS)
			return 110;
		else
			return 0;
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnName(int)
	 */
	public String getColumnName(int c)
	{
		return _columnNames[c];
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnClass(int)
	 */
	public Class getColumnClass(int c)
	{
		// Every column reports String. The training column is drawn and edited by the renderer and
		// editor set in TeamTrainingTable.
		if (c == COL_PLAYER)
			return String.class;
		if (c == COL_TRAINING)
			return String.class;
		return String.class;
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnCount()
	 */
	public int getColumnCount()
	{
		return _columnNames.length;
	}

	public String getColumnTooltip(int c)
	{
		if (c == COL_SHAPE)
			return UbClient.LOCALES.getString("player.ShapeDesc");
		if (c == COL_LIFE)
			return UbClient.LOCALES.getString("player.LifeDesc");
		if (c == COL_WOUNDS)
			return UbClient.LOCALES.getString("player.WoundsDesc");
		return null;
	}

	public boolean isSortable(int column)
	{
		return false;
	}

	public void sortByColumn(int column, boolean isAscending)
	{}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	public int getRowCount()
	{
		// There is one row per player, and the row index is passed straight to getXmlPlayer.
		return _team.getNumberOfPlayers();
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	public Object getValueAt(int r, int c)
	{
		XmlPlayerIF player = _team.getXmlPlayer(r);

		switch (c)
		{
			case COL_PLAYER:
				return player.getShortName();
			case COL_TRAINING:
				// Training is looked up by the player's code, not by the row, so it follows the
				// player and not the row position.
				return _training.getPlayerTraining(player.getCode());
			case COL_SHAPE:
				// The value after the game comes first and the current value follows in brackets.
				// For example, 80 and 95 give "80% (95%)". The life column below uses the same
				// format.
				return new StringBuffer().append(player.getShapeAfterGame()).append("% (").append(
					player.getShape()).append("%)").toString();
			case COL_LIFE:
				return new StringBuffer().append(player.getLifeAfterGame()).append("% (").append(
					player.getLife()).append("%)").toString();
			case COL_WOUNDS:
				// Zero wounds show the localized no-wound text. Otherwise the count is followed by
				// the localized weeks word, so 3 gives "3 " followed by that word.
				if (player.getWounds() == 0)
					return UbClient.LOCALES.getString("player.nowound");
				else
					return new StringBuffer().append(player.getWounds()).append(" ").append(
						UbClient.LOCALES.getString("weeks")).toString();
			default:
				return null;
		}
	}

	/**
	 * Only the training column accepts edits; every other column is read-only.
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex)
	{
		// only training is editable
		if (columnIndex == COL_TRAINING)
			return true;

		return false;
	}

	public void setValueAt(Object value, int r, int c)
	{
		XmlPlayerIF player = _team.getXmlPlayer(r);

		// A value is stored only for the training column and only when it is a String; anything
		// else is ignored.
		if (c == COL_TRAINING && value instanceof String)
		{
			String aux = (String) value;

			_training.setPlayerTraining(player.getCode(), aux);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
	 */
	public void stateChanged(ChangeEvent e)
	{
		// The whole table is marked as changed, so every cell is read again from _team and
		// _training.
		fireTableDataChanged();
	}
}
