package briviro.xml.transplants;

import briviro.xml.XmlPrintableIF;

/**
 * Access to one transplant, together with the tag and attribute names used for its element.
 */
public interface XmlTransplantIF extends XmlPrintableIF {
	
	/** elements **/
	static final String TAG = "xmlTransplant";
	
	/** attributes **/
	static final String ATTRIBUTE_CODE = "code";
	/**
	 * Each attribute name is both written by setElement and read by the element constructor.
	 * Renaming one means elements that carry the old name no longer load that field.
	 */
	static final String ATTRIBUTE_NAME = "name";
	static final String ATTRIBUTE_DESCRIPTION = "description";
	static final String ATTRIBUTE_KIND = "kind";
	/**
	 * Localization, price, recovery, attack, protection and structure are ints stored as decimal
	 * text.
	 */
	static final String ATTRIBUTE_LOCALIZATION = "localization";
	static final String ATTRIBUTE_PRICE = "price";
	static final String ATTRIBUTE_RECOVERY = "recovery";
	static final String ATTRIBUTE_ATTACK = "attack";
	static final String ATTRIBUTE_PROTECTION = "protection";
	static final String ATTRIBUTE_STRUCTURE = "structure";
	/**
	 * This value is read back as true only for the exact lowercase text true.
	 */
	static final String ATTRIBUTE_ILLEGAL = "illegal";
	
	
	/**
	 * Set unique code for this transplant
	 * @param code
	 */
	void setCode(final String code);
	
	/**
	 * Set name of this transplant
	 * @param name
	 */
	void setName(final String name);
	
	/**
	 * Set description of this transplant
	 * @param description
	 */
	void setDescription(final String description);
	
	/**
	 * Set Kind of this transplant
	 * @param kind
	 */
	void setKind(final String kind);
	
	/**
	 * Set localization of this transplant
	 * @param localization
	 */
	void setLocalization(final int localization);
	
	/**
	 * Set price of this transplant
	 * @param price
	 */
	void setPrice(final int price);
	
	/**
	 * Set bonus for recovery is set
	 * @param recovery
	 */
	void setRecovery(final int recovery);
	
	/**
	 * Set bonus for attack if set
	 * @param attack
	 */
	void setAttack(final int attack);
	
	/**
	 * Set bonus for protection is set
	 * @param protection
	 */
	void setProtection(final int protection);
	
	/**
	 * Set bonus for structure is set
	 * @param structure
	 */
	void setStructure(final int structure);
	
	/**
	 * Set if this transplant is illegal
	 * @param illegal
	 * 			<code>true</code> is this transplant is illegal
	 */
	void setIllegal(final boolean illegal);
	
	/**
	 * Get unique code for this transplant
	 * @return
	 * 		a String representing the code
	 */
	String getCode();
	
	/**
	 * @return name of this transplant
	 */
	String getName();
	
	/**
	 * @return description of the transplant
	 */
	String getDescription();
	
	/**
	 * @return the kind of transplant
	 */
	String getKind();
	
	/**
	 * @return the localization of this transplant
	 */
	int getLocalization();
	
	/**
	 * @return the price to pay for this transplant
	 */
	int getPrice();
	
	/**
	 * @return the recovery bonus
	 */
	int getRecovery();
	
	/**
	 * @return the attack bonus
	 */
	int getAttack();
	
	/**
	 * @return the protection bonus
	 */
	int getProtection();
	
	/**
	 * @return the structure bonus
	 */
	int getStructure();
	
	/**
	 * @return <code>true</code> if this transplant is illegal
	 */
	boolean isIllegal();
}
