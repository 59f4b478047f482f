package briviro.xml.research;

import briviro.xml.XmlPrintableIF;

/**
 * this object keeps track of the knowledge level your scientists have. Moreover it provides an easy access to the browsing of all the existing techno
 * 
 *
 */
public interface XmlResearchIF extends XmlPrintableIF {
	public static final String TAG ="xmlResearch";
	
	/**
	 * Creates and stores the entry when the code is unknown; getXmlResearchRunningByCode returns
	 * null instead.
	 */
	public XmlResearchRunningIF getXmlResearchRunning(String code);

	/**
	 * Both getNew methods add the technology to this research set before returning it.
	 */
	public XmlTechnologyIF getNewXmlTechnologyFound();

	public XmlTechnologyIF getNewXmlTechnologySearch();

	public int getNumberOfResearchesRunning();

	public XmlResearchRunningIF getXmlResearchRunning(int index);
	
	public int getNumberOfTechnologiesFound();

	public XmlTechnologyIF getXmlTechnologyFound(int index);
	
	public int getNumberOfTechnologiesSearch();
	
	public XmlTechnologyIF getXmlTechnologySearch(int index);
	
	public XmlResearchRunningIF getXmlResearchRunningByCode(String code);
	
	public XmlTechnologyIF getXmlTechnologySearchByCode(String code);
	
	public XmlTechnologyIF getXmlTechnologyFoundByCode(String code);
}
