package briviro.server;

/**
 * Debug log sink of the game core (briviro.GameTools), which must not depend on the GUI. Messages
 * go to the standard error stream.
 */
public class Debug {

	/**
	 * Logs an object, usually a caught exception.
	 * @param obj = the object to log
	 */
	public static void println(Object obj) {
		System.err.println(obj);
	}

}
