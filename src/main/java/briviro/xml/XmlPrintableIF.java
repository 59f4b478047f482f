package briviro.xml;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * This interface allow all objects to send value into a defined document and to add a representation 
 * of this in a parent element.
 */
public interface XmlPrintableIF
{
	/**
	 * Add a representation of this to a parent element.
	 * @param doc the document 
	 * @param parent the parent element
	 * 
	 */
	public void setElement(Document doc, Node parent);

}
