package briviro.xml.team;

/**
 * XmlIdentity class is a Xml Object containing tactic manager identity
 */
public interface XmlIdentityIF {
	/** tag is the tag corresponding to the xml object */
	public final static String TAG = "xmlIdentity";

	/**
	 * Setter for email property
	 *
	 * @param email email property
	 */
	public void setEmail(String email);

	/**
	 * Setter for ludimail property
	 *
	 * @param ludimail ludimail property
	 */
	public void setLudimail(boolean ludimail);

	/**
	 * Getter for email property
	 *
	 * @return email property
	 */
	public String getEmail();

	/**
	 * Getter for ludimail property
	 *
	 * @return ludimail property
	 */
	public boolean isLudimail();
}
