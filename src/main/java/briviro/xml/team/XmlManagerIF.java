package briviro.xml.team;

/**
 * XmlManager class is a Xml Object containing tactic manager information
 */
public interface XmlManagerIF {
	/** tag is the tag corresponding to the xml object */
	public final static String TAG = "xmlManager";

	/**
	 * Setter for name property
	 *
	 * @param name name property
	 */
	public void setName(String name);

	/**
	 * Setter for password property
	 *
	 * @param password password property
	 */
	public void setPassword(String password);

	/**
	 * Getter for name property
	 *
	 * @return name property
	 */
	public String getName();

	/**
	 * Getter for password property
	 *
	 * @return password property
	 */
	public String getPassword();

	/**
	 * Gets an XmlIdentity subobject.
	 *
	 * @return the XmlIdentity object
	 */
	public XmlIdentityIF getXmlIdentity();
}
