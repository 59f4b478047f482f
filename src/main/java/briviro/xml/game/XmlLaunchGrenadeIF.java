package briviro.xml.game;

public interface XmlLaunchGrenadeIF {

	public static final String TAG = "xmlLaunchGrenade";
	/**
	 * KIND_STUN is the only kind constant declared. setKind accepts any string.
	 */
	public static final String KIND_STUN = "Stun";

	/** set the target player code */
	public void setTo(int to);

	/** set the kind of grenade : Stun */
	public void setKind(String kind);

	/** whether the victim still has the ball */
	public void setVictimHasBall(boolean hasBall);

	public int getTo();

	public String getKind();

	public boolean hasVictimBall();

	/** Add a victim for this grenade launch */
	public XmlVictimIF getNewXmlVictim();

	/** Get the number of victims that were touched by the grenade */
	public int getNumberOfVictims();

	/**
	 * The index runs from 0 to getNumberOfVictims() minus one.
	 */
	public XmlVictimIF getXmlVictim(int index);

}
