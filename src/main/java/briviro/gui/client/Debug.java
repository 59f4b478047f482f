package briviro.gui.client;

/**
 * Debug log of the client. Lines go to the UbClient.DEBUG trace, which exists only when debug is
 * on in the configuration; otherwise they are dropped.
 */
public class Debug
{
	/**
	 * Writes one line to the debug trace, if there is one.
	 * @param msg the line to write
	 */
	public static void println(String msg)
	{
		if (UbClient.DEBUG != null)
		{
			UbClient.DEBUG.println(msg);
		}
	}
}
