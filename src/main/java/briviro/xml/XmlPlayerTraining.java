package briviro.xml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This class defined the training type selected by a player. 
 */
public class XmlPlayerTraining
	implements XmlPlayerTrainingIF, XmlPrintableIF
{
    private String _training = null;  
	
    /**
     *Instantiates an object of this Class.
     */
    public XmlPlayerTraining()
    {
		//empty
    }    
    
	/**
	 * Instantiate an XmlPlayerTraining from a known XmlElement.<br>
	 * Without element, the training is "general".
	 * @param elt the known xml element
	 */
	public XmlPlayerTraining(Element elt)
	{
		// A null element gives "general". An element without the attribute gives an empty string,
		// not "general".
		if(elt!=null) _training = elt.getAttribute("training");
		else _training="general";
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
        // An unset training is written as the text "null", and reading it back yields that text.
        elt.setAttribute("training", ""+_training);
		parent.appendChild(elt);
	}
	
    /**
     * Set the training.
     *  
     * @param training the type of training
     */
    
    public void setTraining(String training)
    {
        _training = training;
    }    
    
    
    /**
     * Get the training.
     * 
     * @return the type of training
     */    
    public String getTraining()
    {
        return _training;
    }
}
