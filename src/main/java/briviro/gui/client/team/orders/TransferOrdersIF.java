package briviro.gui.client.team.orders;

import javax.swing.event.ChangeListener;

/**
 * Orders the user builds up before sending: amateur offers, transfer-list bids, rookie bids,
 * end-of-contract offers, and putting players on or off the transfer list. Offers take positive
 * amounts. Indexed getters return null when the index is at or past the count, and an index is
 * only meaningful while no order is added or cancelled. getTransferListAmount and
 * getRookieOfferFor return 0 when there is no order. The add-offer and cancel-offer methods notify
 * the ChangeListeners; the transfer-list player methods do not.
 */
public interface TransferOrdersIF 
{
	/**
	 * Place a searching free agent order for one amateur
	 * @param searched : the code of the amateur having searched
	 * @param salary : the salary offer
	 * @param duration : the contract duration offered
	 */
	void addAmateurOffer(int searched, int salary, int duration); 
	
	/**
	 * Remove a searching free agent order for one amateur
	 * @param searched : the code of the amateur having searched
	 */
	void cancelAmateurOffer(int searched); 
	
	/**
	 * @return the number of searching free agent orders for amateur
	 */
	int getNumberOfAmateurOffers(); 
	
	/**
	 * @param index : the order of which get informations
	 * @return an array indexed by : 0->searched code(int), 1->salary offered(int), 2->duration
	 */
	int[] getAmateurOffer(int index); 
	
	/**
	 * Place an offer for one player on transfer list
	 * @param searched : the code of the player on transfer list
	 * @param amount : the offer
	 */
	void addTransferListOffer(int searched, int amount); 
	
	/**
	 * Remove an offer for one player on transfer list
	 * @param searched : the code of the player on transfer list
	 */
	void cancelTransferListOffer(int searched); 
	
	/**
	 * @return the number of transfer list offers
	 */
	int getNumberOfTransferListOffers();
	
	/**
	 * @param index : the order of which get informations
	 * @return an array indexed by 0->player's code(int), 1->amount(int)
	 */
	int[] getTransferListOffer(int index); 
	
	/**
	 * Place an offer for a rookie
	 * @param searched : the rookie's code
	 * @param amount : the offer
	 */
	void addRookieOffer(int searched, int amount); 
	
	/**
	 * Remove an offer for a rookie
	 * @param searched : the rookie's code
	 */
	void cancelRookieOffer(int searched); 
	
	/**
	 * @return the number of rookie offers
	 */
	int getNumberOfRookieOffers();
	
	/**
	 * @param index : the order of which get informations
	 * @return an array indexed by 0->player's code(int), 1->amount(int)
	 */
	int[] getRookieOffer(int index); 
	
	/**
	 * Get the currently offered salary for the specified rookie
	 * @param code
	 * @return the salary currently offered for specified rookie
	 */
	int getRookieOfferFor(int code); 
	
	/**
	 * Place a new contract order just by saying which salary and duration user put for a player ending its contract
	 * @param searched : the contract code
	 * @param salary
	 * @param duration
	 */
	void addEndOfContractOffer(int searched, int salary, int duration); 
	
	/**
	 * Cancel a contract order for a player ending its contract
	 * @param searched : the contract code
	 */
	void cancelEndOfContractOffer(int searched); 
	
	/**
	 * @return the number of ending of contract auction offers
	 */
	int getNumberOfEndOfContractOffers();
	
	/**
	 * @param index : the order of which get informations
	 * @return an array indexed by 0->player's code(int), 1->salary(int), 2->duration(int)
	 */
	int[] getEndOfContractOffer(int index); 
	
	/**
	 * Place a transfer list command for a player
	 * @param searched : the player's code
	 * @param amount : the sale amount
	 */
	void addTranferListPlayer(int searched, int amount); 
	
	/**
	 * Return current transfer list amount for this player
	 * @param searched : the player's code
	 * @return the amount of the transfer list, or 0 if none
	 */
	int getTransferListAmount(int searched); 
	
	/**
	 * Remove from transferlist
	 * @param searched : the player's code
	 */
	void removeTransferListPlayer(int searched); 
	
	/**
	 * Tell whether the user asked to remove this player from the transferlist
	 * @param searched : the player's code
	 * @return true if transferlist is indeed asked to be removed
	 */
	boolean isTransferToBeRemoved(int searched); 
	
	/**
	 * Add a ChangeListener, to handle in GUI the current state of orders/transferlist
	 * @param l
	 */
	void addChangeListener(ChangeListener l);
	
	/**
	 * Remove a ChangeListener
	 * @param l
	 */
	void removeChangeListener(ChangeListener l);
}
