/*
 * Writes and reads a small Java properties file of version strings, and compares versions as
 * numbers. generateFile stores only the client version constant. The package-private constructor
 * loads any properties stream, and each getter then returns its stored value, or null when that
 * key is missing.
 */
package briviro.xml;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class VersionFile {

	public static final String VERSION_CLIENT = "1.702";
	private static final String KEY_CREATION = "UbCreation";
	private static final String KEY_CLIENT = "UbClient";

	private Properties _props = new Properties();

	public static final void generateFile(String filename) {

		Properties props = new Properties();
		props.put(KEY_CLIENT, VersionFile.VERSION_CLIENT);
		try {
			FileOutputStream out = new FileOutputStream(filename);
			try {
				// The finally block closes the stream even when store throws. Any failure,
				// including one while opening the file, is only printed and never rethrown.
				props.store(out, "Ub2100 Clients versions file");
			} finally {
				out.close();
			}
		} catch (Exception e) {
			System.out.println("Error trying to write to " + filename);
		}
	}

	public static final boolean isReleaseEnough(String fileVersion0,
			String fileVersion1) {

		// Versions are compared as whole decimal numbers, not part by part: "1.702" against "1.71"
		// gives 1.702 < 1.71, so the result is false, while equal strings give true. Text that is
		// not a number throws NumberFormatException.
		double vers0 = Double.parseDouble(fileVersion0);
		double vers1 = Double.parseDouble(fileVersion1);

		if (vers0 >= vers1) {
			return true;
		} else {
			return false;
		}
	}


	VersionFile(InputStream in) throws IOException {

		// Properties.load leaves the stream open, so the caller still owns it and must close it.
		_props.load(in);
	}

	public String getUbCreationVersion() {

		return _props.getProperty(KEY_CREATION);
	}

	public String getUbClientVersion() {

		return _props.getProperty(KEY_CLIENT);
	}

}
