package briviro.xml;

/**
 * This interface define a player, that is a physical person with unknwon characteristics.
 */
public interface XmlPlayerUnknownBasicIF extends XmlPlayerBasicIF
{		
    
	
	/**
	 * Return the approximated value matter with percent value parameter (characteristic). 
	 * @param value = the percent value (0-100) of the characteristic
	 * @return an approximated value
	 */
    public int getApproximation(double value);
            
    /**
     * Set the initiative approximation. 
     * @param initiativeApx the initiative (%)
     */
    public void setInitiativeApx(int initiativeApx);
         
    /**
     * Get the initiative approximation. 
     * It's corresponding to a value between 0 and MAX_KNOWN_CHARACTERISTIC%.  
     * @return the initiative (%)
     */
    public int getInitiativeApx();
    
    /**
     * Set the combat approximation. 
     * @param combatApx the combat (%)
     * @exception RuntimeException if combat < 0 or combat > MAX_KNOWN_CHARACTERISTIC
     */
    public void setCombatApx(int combatApx) ;
     
    /**
     * Get the combat approximation. It's corresponding to a value between 0 (no ability) and 
     * MAX_KNOWN_CHARACTERISTIC%. 
     * @return the combat (%)
     */
    public int getCombatApx();
    
    /**
     * Set the shoot approximation. 
     * @param shootApx the shoot (%)
     */
    public void setShootApx(int shootApx);
     
    /**
     * Get the shoot approximation. It's corresponding to a value between 0 (no ability) and 
     * MAX_KNOWN_CHARACTERISTIC%. 
     * @return the shoot (%)
     */
    public int getShootApx();
    
    /**
     * Set the pass approximation. 
     * @param passApx the pass (%)
     */
    public void setPassApx(int passApx);
     
    /**
     * Get the pass approximation. It's corresponding to a value between 0 (no ability) and 
     * MAX_KNOWN_CHARACTERISTIC%. 
     * @return the pass (%)
     */
    public int getPassApx();
    
    /**
     * Set the dodge approximation. 
     * @param dodgeApx the dodge (%)
     */
    public void setDodgeApx(int dodgeApx) ;
     
    /**
     * Get the dodge approximation. It's corresponding to a value between 0 (no ability) and 
     * MAX_KNOWN_CHARACTERISTIC%. 
     * @return the dodge (%)
     */
    public int getDodgeApx();
    
    /**
     * Set the endurance approximation. 
     * @param enduranceApx the endurance (%)
     */
    public void setEnduranceApx(int enduranceApx) ;
     
    /**
     * Get the endurance approximation. It's corresponding to a value between 0 (no ability) and 
     * MAX_KNOWN_CHARACTERISTIC%. 
     * @return the endurance (%)
     */
    public int getEnduranceApx();
    
    /**
     * Set the toughness approximation. 
     * @param toughnessApx the toughness (%)
     * @exception RuntimeException if toughness < 0 or toughness > MAX_CHARACTERISTIC
     */
    public void setToughnessApx(int toughnessApx);
     
    /**
     * Get the toughness approximation. It's corresponding to a value between 0 (no ability) and 
     * MAX_KNOWN_CHARACTERISTIC%. 
     * @return the toughness (%)
     */
    public int getToughnessApx();
    
    /**
     * Set the strength approximation. 
     * @param strengthApx the strength (%)
     * @exception RuntimeException if strength < 0 or strength > MAX_CHARACTERISTIC
     */
    public void setStrengthApx(int strengthApx);
     
    /**
     * Get the strength approximation. It's corresponding to a value between 0 (no ability) and 
     * MAX_KNOWN_CHARACTERISTIC%. 
     * @return the strength (%)
     */
    public int getStrengthApx();
        
    /**
     * Set the intercept approximation. 
     * @param interceptApx the intercept (%)
     */
    public void setInterceptApx(int interceptApx) ;
     
    /**
     * Get the intercept approximation. It's corresponding to a value between 0 (no ability) and 
     * MAX_KNOWN_CHARACTERISTIC%. 
     * @return the intercept (%)
     */
    public int getInterceptApx();
    
    /**
     * Set the influence approximation. 
     * @param influenceApx the influence (0-100)
     */
    public void setInfluenceApx(int influenceApx);
    
    /**
     * Get the influence approximation.  
     * @return the influence (0-100)
     */
    public int getInfluenceApx();
	
}
