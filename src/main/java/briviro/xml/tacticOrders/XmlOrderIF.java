package briviro.xml.tacticOrders;

/**
 * XmlOrder : class defining an order as Xml object
*/
public interface XmlOrderIF {

	/**
	 * tag is the tag corresponding to the xml object
	 */
	public final static String TAG = "xmlOrder";

	/**
	 * Setter for classname property
	 *
	 * @param className classname property
	 */
	public void setClassname(String className);

	/**
	 * Setter for orderType property
	 *
	 * @param orderType orderType property
	 */
	public void setOrderType(String orderType);

	/**
	 * Setter for parameter property
	 *
	 * @param parameter parameter property
	 */
	public void setParameter(String parameter);

	/**
	 * Setter for short description property
	 *
	 * @param description short description property
	 */
	public void setShortDescription(String description);

	/**
	 * Setter for long description property	
	 *
	 * @param description long description property
	 */
	public void setLongDescription(String description);

	/**
	 * Getter for classname property	
	 *
	 * @return classname property
	 */
	public String getClassname();

	/**
	 * Getter for orderType property	
	 *
	 * @return orderType property
	 */
	public String getOrderType();

	/**
	 * Getter for parameter property	
	 *
	 * @return parameter property
	 */
	public String getParameter();

	/**
	 * Getter for short description property	
	 *
	 * @return short description property
	 */
	public String getShortDescription();

	/**
	 * Getter for long description property	
	 *
	 * @return long description property
	 */
	public String getLongDescription();
}
