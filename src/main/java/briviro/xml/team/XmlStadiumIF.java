/*
 * Declares how callers read and change a stadium's name, ticket price and construction factors,
 * get the summed capacity and maintenance, and add stands or find them by location string. TAG
 * names the element used when the stadium is written.
 */
package briviro.xml.team;

/** stadium: price of ticket, stands, ... */
public interface XmlStadiumIF {
	public final static String TAG="xmlStadium";

	public void setName(String name);
	public void setTicketPrice(double ticketPrice);
	public void setConstructionPriceFactor(double factor);
	public void setConstructionDurationFactor(double factor);

	public String getName();
	public double getTicketPrice();
	public double getConstructionPriceFactor();
	public double getConstructionDurationFactor();
	public int getCapacity();
	public int getMaintenancePrice();
	public XmlStadiumStandIF getNewXmlStadiumStand();
	public XmlStadiumStandIF getXmlStadiumStand(String location);
}
