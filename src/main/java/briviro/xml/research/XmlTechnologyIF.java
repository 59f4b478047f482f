package briviro.xml.research;

import briviro.xml.XmlPrintableIF;

/**
 * A technology, either already found or still searched by your scientists
 * @see briviro.xml.research.XmlResearch#getNewXmlTechnologyFound
 *
 */
public interface XmlTechnologyIF extends XmlPrintableIF {
	
	/**
	 * Element name written by setElement and searched for by XmlResearch when loading.
	 */
	public static final String TAG ="xmlTechnology";
	
	public void setCode(String code);

	public void setField(String field);

	/**
	 * The implementation converts the value with UTF8CharConverter.
	 */
	public void setName(String name);

	public void setDescription(String description);
	
	public String getCode();

	public String getField();

	public String getName();

	public String getDescription();
}
