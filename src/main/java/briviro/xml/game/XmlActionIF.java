/*
 * Declares the accessors of a game action, with TAG as the element name XmlAction.setElement
 * writes; the nested action is passed and returned as Object.
 */
package briviro.xml.game;

public interface XmlActionIF {
	public static final String TAG = "xmlAction";
	public void setAction(Object action);
	public void setNumber(int number);
	public void setCommentId(int id);
	public void setActorHome(boolean home);
	public void setActorJersey(int jersey);
	public int getNumber();
	public int getCommentId();
	public boolean isActorHome();
	public int getActorJersey();
	public Object getAction();
}
