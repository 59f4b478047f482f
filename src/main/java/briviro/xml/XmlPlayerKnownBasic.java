package briviro.xml;

/**
 * This class define a player, that is a physical person. 
 * A player use a name, a team and a position on field. 
 * <br>
 * A player has a training, that define his specialisation in term of training. 
 * <br>
 * A player has several evolutions, that define his progress on a lot of sessions. 
 * <br>
 * This class means that characteristics are known.<br> Experience means the ability to make 
 * grow this player. This is the global perception that manager have of this player 
 * in term of potential. 
 */
public abstract class XmlPlayerKnownBasic extends XmlPlayerBasic 
	implements XmlPlayerKnownBasicIF
{
	/** Player tag. */
	static final String TAG  = "xmlPlayer";

    /**
     * Set the natural memory of this player. 
     * It's corresponding to a value between 0 and MAX_NATURAL_CHARACTERISTIC%. 
     * @param naturalMemory the natural memory (%)
	 * @exception RuntimeException if naturalMemory < 0 or naturalMemory > MAX_NATURAL_CHARACTERISTIC
     */
    public abstract void setNaturalMemory(int naturalMemory);
    
	/**
	 * Get the natural memory. 
	 * It's corresponding to a value between 0 and MAX_NATURAL_CHARACTERISTIC%.  
	 * @return the natural memory (%)
	 */
	public abstract int getNaturalMemory();
	
	/**
	 * Set the initiative. 
	 * @param initiative the initiative (%)
	 * @exception RuntimeException if initiative < 0 or initiative > MAX_KNOWN_CHARACTERISTIC 
	 */
	public abstract void setInitiative(int initiative);
         
    /**
     * Get the initiative. 
     * It's corresponding to a value between 0 and MAX_KNOWN_CHARACTERISTIC%.  
     * @return the initiative (%)
     */
    public abstract int getInitiative();
    
    /**
     * Set the combat. 
     * @param combat the combat (%)
	 * @exception RuntimeException if combat < 0 or combat > MAX_KNOWN_CHARACTERISTIC 
     */
    public abstract void setCombat(int combat) ;
     
    /**
     * Get the combat. It's corresponding to a value between 0 (no ability) and 
     * MAX_KNOWN_CHARACTERISTIC%. 
     * @return the combat (%)
     */
    public abstract int getCombat();
    
    /**
     * Set the dodge. 
     * @param dodge the dodge (%)
	 * @exception RuntimeException if dodge < 0 or dodge > MAX_KNOWN_CHARACTERISTIC 
     */
    public abstract void setDodge(int dodge) ;
     
    /**
     * Get the dodge. It's corresponding to a value between 0 (no ability) and 
     * MAX_KNOWN_CHARACTERISTIC%. 
     * @return the dodge (%)
     */
    public abstract int getDodge();
    
    /**
     * Set the endurance. 
     * @param endurance the endurance (%)
	 * @exception RuntimeException if endurance < 0 or endurance > MAX_KNOWN_CHARACTERISTIC 
     */
    public abstract void setEndurance(int endurance) ;
     
    /**
     * Get the endurance. It's corresponding to a value between 0 (no ability) and 
     * MAX_KNOWN_CHARACTERISTIC%. 
     * @return the endurance (%)
     */
    public abstract int getEndurance();
	
	/**
	 * Set the real toughness. 
	 * @param toughness the toughness (%)
	 * @exception RuntimeException if toughness < 0 or toughness > MAX_KNOWN_CHARACTERISTIC 
	 */
	public abstract void setToughness(int toughness);
	 
	/**
	 * Get the real toughness. It's corresponding to a value between 0 (no ability) and 
	 * MAX_KNOWN_CHARACTERISTIC%. 
	 * @return the real toughness (%)
	 */
	public abstract int getToughness();	
    
    /**
     * Set the strength. 
     * @param strength the strength (%)
	 * @exception RuntimeException if strength < 0 or strength > MAX_CHARACTERISTIC 
     */
    public abstract void setStrength(int strength);
     
    /**
     * Get the strength. It's corresponding to a value between 0 (no ability) and 
	 * MAX_KNOWN_CHARACTERISTIC%. 
     * @return the strength (%)
     */
    public abstract int getStrength();
    
    /**
     * Set the shoot. 
     * @param shoot the shoot (%)
	 * @exception RuntimeException if shoot < 0 or shoot > MAX_KNOWN_CHARACTERISTIC 
     */
    public abstract void setShoot(int shoot);
     
    /**
     * Get the shoot. It's corresponding to a value between 0 (no ability) and 
     * MAX_KNOWN_CHARACTERISTIC%. 
     * @return the shoot (%)
     */
    public abstract int getShoot();
    
    /**
     * Set the pass. 
     * @param pass the pass (%)
	 * @exception RuntimeException if pass < 0 or pass > MAX_KNOWN_CHARACTERISTIC 
     */
    public abstract void setPass(int pass);
     
    /**
     * Get the pass. It's corresponding to a value between 0 (no ability) and 
     * MAX_KNOWN_CHARACTERISTIC%. 
     * @return the pass (%)
     */
    public abstract int getPass();
    
    /**
     * Set the intercept. 
     * @param intercept the intercept (%)
	 * @exception RuntimeException if intercept < 0 or intercept > MAX_KNOWN_CHARACTERISTIC 
     */
    public abstract void setIntercept(int intercept) ;
     
    /**
     * Get the intercept. It's corresponding to a value between 0 (no ability) and 
     * MAX_KNOWN_CHARACTERISTIC%. 
     * @return the intercept (%)
     */
    public abstract int getIntercept();
    
    /**
     * Set the influence. 
     * @param influence the influence (0-100)
     */
    public abstract void setInfluence(int influence);
    
    /**
     * Get the influence.  
     * @return the influence (0-100)
     */
    public abstract int getInfluence();
    
    /**
     * Set the experience. This caracteristic means the ability for this player to go up. That 
     * corresponds to a number of passed evolutions. 
     * @param experience the experience points
     */
    public abstract void setExperience(int experience);
    
    /**
     * Get the experience. This caracteristic means the ability for this player to go up. That 
     * corresponds to a number of passed evolutions. 
     * @return the experience points
     */
    public abstract int getExperience();
	
    /**
     * Get the player training. 
	 * @return the player training
	 */
	public abstract XmlPlayerTrainingIF getXmlPlayerTraining();

}
