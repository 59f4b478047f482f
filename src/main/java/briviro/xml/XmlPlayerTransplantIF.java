package briviro.xml;

/**
 * This interface defines a transplant for a player. 
 */
public interface XmlPlayerTransplantIF
{
	/** Tag for a transplant definition */
	public static final String TAG = "xmlPlayerTransplant";	

	/**
     * Set a code. This code have to be unique (it used to identified
     * this transplant). The code is normally the same as the code of the 
     * player. 
     * @param code a code to identified
     */
    public void setCode(String code);
    
    /**
     * Set a name.  
     * @param name a name to replace 
     */
    public void setName(String name);

    /**
     * Set the localization. 
     * @param localization the localization
     */
    public void setLocalization(int localization);
    
    /**
     * Set the localization index. 
     * @param index the localization index
     */
    public void setLocalizationIndex(int index);
    
    /**
     * Get a code. This code have to be unique (it used to identified
     * this transplant). The code is normally the same as the code of the 
     * player. 
     * @return the code
     */
    public String getCode();
    
    /**
     * Get a name linked to this player. It may be different from his 
     * name.   
     * @return the name 
     */
    public String getName();
    
    /**
     * Get the localization. 
     * @return the localization
     */
    public int getLocalization();

    /**
     * Get the localisation index. This index defined an option. 
     * @return the localisation index
     */
    public int getLocalizationIndex();
    
}
