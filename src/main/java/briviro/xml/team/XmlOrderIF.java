package briviro.xml.team;

/**
 * XmlOrder class is a Xml Object containing an order with its priority and kind
 */
public interface XmlOrderIF {
	/**
	 * Values intended for the kind attribute. Nothing here restricts kind to them. TAG below is
	 * also "xmlOrder", the same as the tactic-orders XmlOrderIF.TAG, so a search by tag name alone
	 * cannot tell the two order types apart.
	 */
	public final static String KIND_MOVEMENT = "movement";
	public final static String KIND_WITHBALL = "withBall";
	public final static String KIND_WITHOUTBALL = "withoutBall";
	public final static String KIND_GENERAL = "general";

	/** tag is the tag corresponding to the xml object */
	public final static String TAG = "xmlOrder";

	/**
	 * Setter for priority property
	 *
	 * @param priority priority property
	 */
	public void setPriority(int priority);

	/**
	 * Setter for order property
	 *
	 * @param order order property
	 */
	public void setOrder(String order);

	/**
	 * Setter for parameter property
	 *
	 * @param parameter parameter property
	 */
	public void setParameter(String parameter);

	/**
	 * Setter for kind property
	 *
	 * @param kind kind property
	 */
	public void setKind(String kind);

	/**
	 * Getter for priority property
	 *
	 * @return priority property
	 */
	public int getPriority();

	/**
	 * Getter for order property
	 *
	 * @return order property
	 */
	public String getOrder();

	/**
	 * Getter for parameter property
	 *
	 * @return parameter property
	 */
	public String getParameter();

	/**
	 * Getter for kind property
	 *
	 * @return kind property
	 */
	public String getKind();
}
