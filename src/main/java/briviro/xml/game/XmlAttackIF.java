/*
 * Declares the accessors of an attack record, with TAG as its element name and the KIND constants
 * as values for the kind attribute.
 */
package briviro.xml.game;

public interface XmlAttackIF {
	public static final String TAG = "xmlAttack";
	/**
	 * Kind values are compared as plain strings; XmlAttack.setKind accepts any string, not only
	 * these.
	 */
	public static final String KIND_HIT = "hit";
	public static final String KIND_HEADBUTT = "headbutt";
	public static final String KIND_PLAQUAGE = "plaquage";
	public static final String KIND_SWEEP = "sweep";
	public static final String KIND_HIGHPLAQUAGE = "highplaquage";
	/* Setters */
	public void setKind(String kind);
	public void setVictimHome(boolean home);
	public void setVictimJersey(int jersey);
	public void setSuccess(boolean success);
	public void setActorPosition(String position);
	public void setVictimPosition(String position); 
	public void setKillPoints(int points);
	public void setActorStatus(String status);
	public void setVictimStatus(String status);
	public void setDropsBall(boolean dropsBall);
	/* Getters */
	public String getKind();
	public boolean isVictimHome();
	public int getVictimJersey();
	public boolean isSuccess();
	public String getActorPosition();
	public String getVictimPosition();
	public int getKillPoints();
	/**
	 * In XmlAttack a missing status is reported as "ok" rather than null.
	 */
	public String getActorStatus();
	public String getVictimStatus();
	public boolean isDropsBall();
}
