/*
 * Declares the tag and the shot accessors that XmlPenaltyShot implements; the shot number is not
 * part of it.
 */
package briviro.xml.game;

public interface XmlPenaltyShotIF {

	public static final String TAG = "xmlPenaltyShot";

	public void setCommentId(int id);

	public void setShooterJersey(int jersey);

	public void setShooterHome(boolean home);

	public void setGoalJersey(int jersey);

	public void setSuccess(boolean success);

	public int getCommentId();

	public int getShooterJersey();

	public boolean isShooterHome();

	public int getGoalJersey();

	public boolean isSuccess();

}
