/*
 * Declares the tag, pass type and shape constants and the accessors that XmlPass implements for
 * reading and writing a pass element.
 */
package briviro.xml.game;

public interface XmlPassIF {

	public static final String TAG = "xmlPass";

	/**
	 * The type value selects which target XmlPass reads and writes: player uses toHome and
	 * toJersey, square uses to.
	 */
	public static final String TYPE_PLAYER = "player";
	public static final String TYPE_SQUARE = "square";

	/**
	 * XmlPass parses any shape other than SHAPE_LOB as SHAPE_STRAIGHT.
	 */
	public static final String SHAPE_STRAIGHT = "Straight";
	public static final String SHAPE_LOB = "lob";

	public void setFrom(int from);

	public void setTo(int to);

	public void setToHome(boolean home);

	public void setToJersey(int jersey);

	public void setType(String ptype);

	public void setShape(String shape);

	public void setEnd(int end);

	public void setInterceptorHome(boolean home);

	public void setInterceptorJersey(int jersey);

	public void setReceiverHome(boolean home);

	public void setReceiverJersey(int jersey);

	public int getFrom();

	public int getTo();

	public boolean isToHome();

	public int getToJersey();

	public String getType();

	public String getShape();

	public int getEnd();

	public boolean isInterceptorHome();

	public int getInterceptorJersey();

	public boolean isReceiverHome();

	public int getReceiverJersey();

}
