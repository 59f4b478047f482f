package briviro.xml.team;

/** stadium stand: location, capacity, ... */
public interface XmlStadiumStandIF {
	/**
	 * Locations are compared with equals, so case matters: "North" matches no constant.
	 */
	public final static String LOCATION_NORTH="north";
	public final static String LOCATION_SOUTH="south";
	public final static String LOCATION_EAST="east";
	public final static String LOCATION_WEST="west";
	
	/**
	 * Element name used both for writing and for finding stands when reading.
	 */
	public final static String TAG="xmlStadiumStand";

	public void setLocation(String location);
	public void setCapacity(int capacity);
	public void setMaintenancePrice(int maintenance);
	public void setWorkDuration(int duration);
	public void setFutureCapacity(int capacity);

	public String getLocation();
	public int getCapacity();
	public int getMaintenancePrice();
	/** current duration of work on stand (0=no work in progress,n=x weeks work, -1=destroyed)*/
	public int getWorkDuration();
	/**
	 * Value held for a stand under work. Capacity counts only stands with work duration 0.
	 */
	public int getFutureCapacity();
	
	/** return true if the location of the stand is grand stand */
	public boolean isGrandStand();
}
