package briviro.xml;

import lefebvre.tools.encoding.UTF8CharConverter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import briviro.GameTools;

/**
 * This class defines a transplant for a player. 
 */
public class XmlPlayerTransplant
	implements XmlPlayerTransplantIF, XmlPrintableIF
{
	private String _code = null;    
    private String _name = null;
    private int _localization = 0;
    private int _index = 0;
    
    /**
     * The default constructor. Instantiate object with default values and return a new XmlPlayerTransplant.
     */
    public XmlPlayerTransplant()
    {
		//empty
    }
    
	/**
	 * Instantiate an XmlPlayerTransplant from a known XmlElement.<br>
	 * @param elt the known xml element
	 */
	public XmlPlayerTransplant(Element elt)
	{
		// A missing attribute yields an empty string, so a read code or name is never null.
		_code = elt.getAttribute("code");
		_name = elt.getAttribute("name");
		_localization = GameTools.getIntFromString(elt.getAttribute("localization"));
		_index = GameTools.getIntFromString(elt.getAttribute("index"));
		// A negative stored index is raised to 0 on read. setLocalizationIndex does no such
		// clamping, so a negative index set there is written out as is.
		if (_index < 0) _index = 0;
	}
	
	/**
	 * Add a representation of this to a parent element.
	 * @param doc the document 
	 * @param parent the parent element
	 * 
	 */
	public void setElement(Document doc, Node parent)
	{
		Element elt = doc.createElement(TAG);
		elt.setAttribute("code",_code);
		elt.setAttribute("name",_name);
		elt.setAttribute("localization",""+_localization);
		// The index is written as decimal text, in the form the element constructor reads back.
		elt.setAttribute("index", ""+_index); 
		parent.appendChild(elt);
	}
    
    /**
     * Set a code. This code have to be unique (it used to identified
     * this transplant). The code is normally the same as the code of the 
     * player. 
     * @param code a code to identified
     */
    public void setCode(String code)
    {
    	_code = code;
    }
    
    /**
     * Set a name.  
     * @param name a name to replace 
     */
    public void setName(String name)
    {
    	// The name is converted only through this setter. A name read from an element is kept as
    	// given.
    	_name = UTF8CharConverter.convertToUTF8(name);
    }

    /**
     * Set the localization. 
     * @param localization the localization
     */
    public void setLocalization(int localization)
    {
        _localization = localization;
    }
    
    /**
     * Set the localization index. 
     * @param index the localization index
     */
    public void setLocalizationIndex(int index)
    {
    	_index = index;
    }
    
    /**
     * Get a code. This code have to be unique (it used to identified
     * this transplant). The code is normally the same as the code of the 
     * player. 
     * @return the code
     */
    public String getCode()
    {
    	return _code;
    }
    
    /**
     * Get a name linked to this player. It may be different from his 
     * name.   
     * @return the name 
     */
    public String getName()
    {
    	return _name;
    }
    
    /**
     * Get the localization. 
     * @return the localization
     */
    public int getLocalization()
    {
    	return _localization;
    }

    /**
     * Get the localisation index. This index defined an option. 
     * @return the localisation index
     */
    public int getLocalizationIndex()
    {
        return _index;
    }   
    
}
