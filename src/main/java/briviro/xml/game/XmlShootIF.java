/*
 * Declares the setters and getters for one shot under the element name TAG: its kind as a string
 * such as KIND_STRAIGHT or KIND_SMASH, its points, a success flag, an end, and the team and jersey
 * of an intercepting player.
 */
package briviro.xml.game;

/**
 * Contains information about a Shoot action.
 */
public interface XmlShootIF {
	public static final String TAG = "xmlShoot";
	public static final String KIND_STRAIGHT = "straight";
	public static final String KIND_SMASH = "smash";

	public void setKind (String kind);
	public void setPoints (int points);
	public void setSuccess (boolean success);
	public void setEnd (int end);
	public void setInterceptorHome (boolean home);
	public void setInterceptorJersey (int jersey);
	
	public String getKind ();
	public int getPoints ();
	public boolean isSuccess ();
	public int getEnd ();
	public boolean isInterceptorHome ();
	public int getInterceptorJersey ();
	
}
