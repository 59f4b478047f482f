package briviro.xml;

/**
 * This class define a player, that is a physical person. A player use a name, 
 * a team and a position on field. 
 * <br>
 * This class means that characteristics are unknown and replaced by estimations.
 */
public abstract class XmlPlayerUnknownBasic extends XmlPlayerBasic 
	implements XmlPlayerUnknownBasicIF
{
	
    /**
     * Get the initiative approximation. 
     * It's corresponding to a value between 0 and MAX_KNOWN_CHARACTERISTIC%.  
     * @return the initiative (%)
     */
    public abstract int getInitiativeApx();

    /**
     * Set the initiative approximation. 
     * @param initiativeApx the initiative (%)
     */
    public abstract void setInitiativeApx(int initiativeApx);
     
    /**
     * Get the combat approximation. It's corresponding to a value between 0 (no ability) and 
     * MAX_KNOWN_CHARACTERISTIC%. 
     * @return the combat (%)
     */
    public abstract int getCombatApx();
    
    /**
     * Set the combat approximation. 
     * @param combatApx the combat (%)
     * @exception RuntimeException if combat < 0 or combat > MAX_KNOWN_CHARACTERISTIC
     */
    public abstract void setCombatApx(int combatApx) ;
     
    /**
     * Get the shoot approximation. It's corresponding to a value between 0 (no ability) and 
     * MAX_KNOWN_CHARACTERISTIC%. 
     * @return the shoot (%)
     */
    public abstract int getShootApx();
    
    /**
     * Set the shoot approximation. 
     * @param shootApx the shoot (%)
     */
    public abstract void setShootApx(int shootApx);
     
    /**
     * Get the pass approximation. It's corresponding to a value between 0 (no ability) and 
     * MAX_KNOWN_CHARACTERISTIC%. 
     * @return the pass (%)
     */
    public abstract int getPassApx();
    
    /**
     * Set the pass approximation. 
     * @param passApx the pass (%)
     */
    public abstract void setPassApx(int passApx);
    
    /**
     * Set the dodge approximation. 
     * @param dodgeApx the dodge (%)
     */
    public abstract void setDodgeApx(int dodgeApx) ;
     
    /**
     * Get the dodge approximation. It's corresponding to a value between 0 (no ability) and 
     * MAX_KNOWN_CHARACTERISTIC%. 
     * @return the dodge (%)
     */
    public abstract int getDodgeApx();
    
    /**
     * Set the endurance approximation. 
     * @param enduranceApx the endurance (%)
     */
    public abstract void setEnduranceApx(int enduranceApx) ;
     
    /**
     * Get the endurance approximation. It's corresponding to a value between 0 (no ability) and 
     * MAX_KNOWN_CHARACTERISTIC%. 
     * @return the endurance (%)
     */
    public abstract int getEnduranceApx();
    
    /**
     * Set the toughness approximation. 
     * @param toughnessApx the toughness (%)
     * @exception RuntimeException if toughness < 0 or toughness > MAX_CHARACTERISTIC
     */
    public abstract void setToughnessApx(int toughnessApx);
     
    /**
     * Get the toughness approximation. It's corresponding to a value between 0 (no ability) and 
     * MAX_KNOWN_CHARACTERISTIC%. 
     * @return the toughness (%)
     */
    public abstract int getToughnessApx();
    
    /**
     * Set the strength approximation. 
     * @param strengthApx the strength (%)
     * @exception RuntimeException if strength < 0 or strength > MAX_CHARACTERISTIC
     */
    public abstract void setStrengthApx(int strengthApx);
     
    /**
     * Get the strength approximation. It's corresponding to a value between 0 (no ability) and 
     * MAX_KNOWN_CHARACTERISTIC%. 
     * @return the strength (%)
     */
    public abstract int getStrengthApx();
        
    /**
     * Set the intercept approximation. 
     * @param interceptApx the intercept (%)
     */
    public abstract void setInterceptApx(int interceptApx) ;
     
    /**
     * Get the intercept approximation. It's corresponding to a value between 0 (no ability) and 
     * MAX_KNOWN_CHARACTERISTIC%. 
     * @return the intercept (%)
     */
    public abstract int getInterceptApx();
    
    /**
     * Set the influence approximation. 
     * @param influenceApx the influence (0-100)
     */
    public abstract void setInfluenceApx(int influenceApx);
    
    /**
     * Get the influence approximation.  
     * @return the influence (0-100)
     */
    public abstract int getInfluenceApx();
	
	/**
	 * Return the approximated value matter with percent value parameter (characteristic). 
	 * @param value the percent value (0-100) of the characteristic
	 * @return an approximated value
	 */
    public final int getApproximation(double value)
	{
		// This is final, so every subclass maps a characteristic to its estimate the same way and
		// the estimates stay comparable across player types. The value is a percent (0-100),
		// passed as a double so a fractional percent is not rounded before the mapping.
		return XmlEvaluationTools.getCharacteristicApproximation(value);
	}
	
    

}
