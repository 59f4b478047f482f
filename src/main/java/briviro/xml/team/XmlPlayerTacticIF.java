package briviro.xml.team;

/**
 * Interface defining methods to set and get player tactic data.
 */
public interface XmlPlayerTacticIF{
	/**
	 * This is the element name XmlPlayerTactic.setElement creates. getNewXmlOrder appends each new
	 * order to the list, so every order it returns is written out by setElement.
	 */
	static final String TAG	= "xmlPlayerTactic";
	
	/**
	 * Set the row of the player tactic.
	 * @param row	the row
	 */
	void	setRow(int row);
	
	/**
	 * Set the jersey of the player tactic.
	 * @param jersey	the jersey
	 */
	void	setJersey(int jersey);	
	
	/**
	 * Set the initiative of the player tactic.
	 * @param initiative	the initiative
	 */
	void	setInitiative(int initiative);	
	
	/**
	 * Creates a new XmlOrderIF associated to this player tactic.
	 * @return	a new XmlOrderIF associated to this player tactic
	 */
	XmlOrderIF getNewXmlOrder();
	
	/**
	 * Returns the row of the player tactic.
	 * @return	the row of the player tactic
	 */
	int	getRow();
	
	/**
	 * Returns the jersey of the player tactic.
	 * @return	the jersey of the player tactic
	 */
	int	getJersey();	
	
	/**
	 * Returns the initiative of the player tactic.
	 * @return	the initiative of the player tactic
	 */
	int	getInitiative();
	
	/**
	 * Returns the number of orders associated to this tactic.
	 * @return	the number of orders associated to this tactic
	 */
	int getNumberOfOrders();
	
	/**
	 * Returns the specified xmlOrder connected to this play tactic.
	 * 
	 * @param index	the order number to get
	 * @return		the order required
	 */
	XmlOrderIF getXmlOrder(int index);
}
