package briviro.xml;

/**
 * This interface define a player, that is a physical person with knwon characteristics.
 */
public interface XmlPlayerKnownBasicIF extends XmlPlayerBasicIF
{
   
    /**
     * Set the initiative. 
     * @param initiative the initiative (%)
     */
    public void setInitiative(int initiative);
         
    /**
     * Get the initiative. 
     * It's corresponding to a value between 0 and MAX_KNOWN_CHARACTERISTIC%.  
     * @return the initiative (%)
     */
    public int getInitiative();
    
    /**
     * Set the combat. 
     * @param combat the combat (%)
     * @exception RuntimeException if combat < 0 or combat > MAX_KNOWN_CHARACTERISTIC
     */
    public void setCombat(int combat) ;
     
    /**
     * Get the combat. It's corresponding to a value between 0 (no ability) and 
     * MAX_KNOWN_CHARACTERISTIC%. 
     * @return the combat (%)
     */
    public int getCombat();
    
    /**
     * Set the dodge. 
     * @param dodge the dodge (%)
     */
    public void setDodge(int dodge) ;
     
    /**
     * Get the dodge. It's corresponding to a value between 0 (no ability) and 
     * MAX_KNOWN_CHARACTERISTIC%. 
     * @return the dodge (%)
     */
    public int getDodge();
    
    /**
     * Set the endurance. 
     * @param endurance the endurance (%)
     */
    public void setEndurance(int endurance) ;
     
    /**
     * Get the endurance. It's corresponding to a value between 0 (no ability) and 
     * MAX_KNOWN_CHARACTERISTIC%. 
     * @return the endurance (%)
     */
    public int getEndurance();
    
    /**
     * Set the strength. 
     * @param strength the strength (%)
     * @exception RuntimeException if strength < 0 or strength > MAX_CHARACTERISTIC
     */
    public void setStrength(int strength);
     
    /**
     * Get the strength. It's corresponding to a value between 0 (no ability) and 
     * MAX_KNOWN_CHARACTERISTIC%. 
     * @return the strength (%)
     */
    public int getStrength();
    
    /**
     * Set the toughness. 
     * @param toughness the toughness (%)
     * @exception RuntimeException if toughness < 0 or toughness > MAX_CHARACTERISTIC
     */
    public void setToughness(int toughness);
     
    /**
     * Get the toughness. It's corresponding to a value between 0 (no ability) and 
     * MAX_KNOWN_CHARACTERISTIC%. 
     * @return the toughness (%)
     */
    public int getToughness();
        
    /**
     * Set the shoot. 
     * @param shoot the shoot (%)
     */
    public void setShoot(int shoot);
     
    /**
     * Get the shoot. It's corresponding to a value between 0 (no ability) and 
     * MAX_KNOWN_CHARACTERISTIC%. 
     * @return the shoot (%)
     */
    public int getShoot();
    
    /**
     * Set the pass. 
     * @param pass the pass (%)
     */
    public void setPass(int pass);
     
    /**
     * Get the pass. It's corresponding to a value between 0 (no ability) and 
     * MAX_KNOWN_CHARACTERISTIC%. 
     * @return the pass (%)
     */
    public int getPass();
    
    /**
     * Set the intercept. 
     * @param intercept the intercept (%)
     */
    public void setIntercept(int intercept) ;
     
    /**
     * Get the intercept. It's corresponding to a value between 0 (no ability) and 
     * MAX_KNOWN_CHARACTERISTIC%. 
     * @return the intercept (%)
     */
    public int getIntercept();
    
    /**
     * Set the influence. 
     * @param influence the influence (0-100)
     */
    public void setInfluence(int influence);
    
    /**
     * Get the influence.  
     * @return the influence (0-100)
     */
    public int getInfluence();
    
    /**
     * Set the natural memory of this player. 
     * It's corresponding to a value between 0 and MAX_NATURAL_CHARACTERISTIC. 
     * @param naturalMemory the natural memory (%)
	 * @exception RuntimeException if naturalMemory < 0 or naturalMemory > MAX_NATURAL_CHARACTERISTIC
     */
    public void setNaturalMemory(int naturalMemory);
    
	/**
	 * Get the natural memory. 
	 * It's corresponding to a value between 0 (no ability) and MAX_NATURAL_CHARACTERISTIC.  
	 * @return the natural memory
	 */
	public int getNaturalMemory();
	
	/**
	 * Set the natural initiative of this player. 
	 * It's corresponding to a value between 0 (no ability) and MAX_NATURAL_KNOWN_CHARACTERISTIC. 
	 * @param naturalInitiative the natural initiative
	 * @exception RuntimeException if initiative < 0 or initiative > MAX_NATURAL_CHARACTERISTIC
	 */
	public void setNaturalInitiative(int naturalInitiative);
	
	/**
	 * Get the natural initiative. 
	 * @return the natural initiative
	 */
	public int getNaturalInitiative();

    /**
     * Set the natural combat of this player. 
     * @param naturalCombat the natural combat (%)
     * @exception RuntimeException if combat < 0 or combat > MAX_NATURAL_CHARACTERISTIC 
     */
    public void setNaturalCombat(int naturalCombat) ;
    
    /**
     * Get the natural combat.  
     * @return the natural combat (%)
     */
    public int getNaturalCombat();
	
	/**
	 * Set the natural dodge of this player. 
	 * @param naturalDodge the natural dodge (%)
	 * @exception RuntimeException if dodge < 0 or dodge > MAX_NATURAL_CHARACTERISTIC
	 */
	public void setNaturalDodge(int naturalDodge) ;
	 
	/**
	 * Get the natural dodge. 
	 * @return the natural dodge (%)
	 */
	public int getNaturalDodge();
	
	/**
	 * Set the natural endurance of this player. 
	 * @param naturalEndurance the natural endurance (%)
	 * @exception RuntimeException if endurance < 0 or endurance > MAX_NATURAL_CHARACTERISTIC 
	 */
	public void setNaturalEndurance(int naturalEndurance) ;
	 
	/**
	 * Get the natural endurance. 
	 * @return the natural endurance (%)
	 */
	public int getNaturalEndurance();
	
	/**
	 * Set the natural toughness of this player. 
	 * @param naturalToughness the natural toughness (%)
	 * @exception RuntimeException if toughness < 0 or toughness > MAX_NATURAL_CHARACTERISTIC
	 */
	public void setNaturalToughness(int naturalToughness);
	
	/**
	 * Get the natural toughness.
	  * @return the natural toughness (%)
	 */
	public int getNaturalToughness();
	
	/**
	 * Set the natural strength of this player. 
	 * @param naturalStrength the natural strength (%)
	 * @exception RuntimeException if strength < 0 or strength > MAX_NATURAL_CHARACTERISTIC
	 */
	public void setNaturalStrength(int naturalStrength) ;
	 
	/**
	 * Get the natural strength.
	 * @return the natural strength (%)
	 */
	public int getNaturalStrength();
	 
	/**
	 * Set the natural shoot of this player. 
	 * @param naturalShoot the natural shoot (%)
	 * @exception RuntimeException if shoot < 0 or shoot > MAX_NATURAL_CHARACTERISTIC
	 */
	public void setNaturalShoot(int naturalShoot) ;
	
	/**
	 * Get the natural shoot.  
	 * @return the natural shoot (%)
	 */
	public int getNaturalShoot();
	 
	/**
	 * Set the natural pass of this player. 
	 * @param naturalPass the natural pass (%)
	 * @exception RuntimeException if pass < 0 or pass > MAX_NATURAL_CHARACTERISTIC
	 */
	public void setNaturalPass(int naturalPass) ;
	 
	/**
	 * Get the natural pass.  
	 * @return the natural pass (%)
	 */
	public int getNaturalPass();
	
	/**
	 * Set the natural intercept of this player. 
	 * @param naturalIntercept the natural intercept (%)
	 * @exception RuntimeException if intercept < 0 or intercept > MAX_NATURAL_CHARACTERISTIC 
	 */
	public void setNaturalIntercept(int naturalIntercept) ;
	
	/**
	 * Get the natural intercept. 
	 * @return the natural intercept (%)
	 */
	public int getNaturalIntercept();
	
    /**
     * Set the experience. This caracteristic means the ability for this player to go up. That 
     * corresponds to a number of passed evolutions. 
     * @param experience the experience points
     */
    public void setExperience(int experience);
    
    /**
     * Get the experience. This caracteristic means the ability for this player to go up. That 
     * corresponds to a number of passed evolutions. 
     * @return the experience points
     */
    public int getExperience();
	
    /**
     * Get the player training. 
	 * @return the player training
	 */
	public XmlPlayerTrainingIF getXmlPlayerTraining();
    
	/**
	 * Return the player evolution attached to this player. The result is matter with index 
	 * parameter.  
	 * @param index the wanted index (first evolution is number 0)
	 * @return the evolution attached to this player
	 */
	public XmlPlayerEvolutionIF getXmlPlayerEvolution(int index);

	/**
	 * Return a new player evolution attached to this player. The result is a new 
	 * and un-initialized object. 
	 * @return a new and un-initialized player evolution  
	 */
	public XmlPlayerEvolutionIF getNewXmlPlayerEvolution();
	
	/**
	 * Return the number of evolutions attached to this player.  
	 * @return the number of evolutions
	 */
	public int getNumberOfPlayerEvolution();

}
