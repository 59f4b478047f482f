package briviro.xml.research;

import briviro.xml.XmlPrintableIF;

/**
 * You should use the proper extractor from XmlResearch instead of calling this class constructor
 * @see briviro.xml.research.XmlResearch
 *
 */
public interface XmlResearchRunningIF extends XmlPrintableIF {
	public static final String TAG = "xmlResearchRunning";
	
	/**
	 * Changing the code of an entry already held by XmlResearch does not rekey it, so lookups by
	 * string still use the old code.
	 */
	public void setCode(String code);

	public void setPercent(int percent);
	
	public void setInvestment(int investment);
	
	public String getCode();

	public int getPercent();
	
	public int getInvestment();
	
}
