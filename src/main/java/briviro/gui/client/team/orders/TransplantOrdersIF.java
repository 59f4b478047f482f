package briviro.gui.client.team.orders;

import java.util.ArrayList;

import javax.swing.event.ChangeListener;

/**
 * One transplant order per player. Issuing a new order replaces the previous one, and the order
 * lists hold the transplant code, localization and index in that order.
 */
public interface TransplantOrdersIF 
{
	/**
	 * Issue a new transplant order for specified player
	 * @param player
	 * @param transplant
	 */
	void issueTransplantOrder(int player, String transplant, int localization, int index);
	
	/**
	 * Cancel previous transplant order for specified player
	 * @param player
	 */
	void cancelTransplantOrder(int player);
	
	/**
	 * Get player's transplant order
	 * @param player
	 * @return an ArrayList with 0->transplant code(String), 1->localization(Integer), 2->index(Integer)
	 */
	ArrayList getTransplantOrderForPlayer(int player);
	
	/**
	 * @return number of transplant orders
	 */
	int getNumberOfTransplantOrders();
	
	/**
	 * Get transplant order at a specified index
	 * @param index
	 * @return an ArrayList with 0->transplant code(String), 1->localization(Integer), 2->index(Integer)
	 */
	ArrayList getTransplantOrder(int index);
	
	/**
	 * Listeners are told of every issued or cancelled transplant order.
	 */
	void addChangeListener(ChangeListener l);
	void removeChangeListener(ChangeListener l);
}
