/*
 * Declares the player node contract: identity fields, a control status taken from the three
 * CONTROL_ constants, and access to the player's transplant children.
 */
package briviro.xml.game;

import briviro.xml.XmlPlayerTransplantIF;

public interface XmlGamePlayerIF {

    public static final String TAG = "xmlGamePlayer";
    
    /**
     * The status a parsed player receives when its control attribute is missing or empty.
     */
    public static final String CONTROL_NORMAL = "normal";
    public static final String CONTROL_LIFE = "life";
    public static final String CONTROL_TRANSPLANT = "transplant";

    public void setCode(int code);
    public void setJersey(int jersey);
    public void setJerseyNumber(String jerseyNumber);
    public void setName(String name);
    public void setControlStatus(String status);

    public int getCode();
    public int getJersey();
    public String getJerseyNumber();
    public String getName();
    public String getControlStatus();

    public XmlPlayerTransplantIF getNewXmlPlayerTransplant();
    public int getNumberOfPlayerTransplants();
    public XmlPlayerTransplantIF getXmlPlayerTransplant( int index );
    public XmlPlayerTransplantIF getXmlPlayerTransplantByLocalization( int localization, int index );


}
