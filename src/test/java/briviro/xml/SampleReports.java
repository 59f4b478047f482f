package briviro.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.UnaryOperator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Sample reports kept as plain files under src/test/resources: the folder "sample-team" holds a team
 * report and "sample-game" a game report. Reports are zip files, so tests zip a folder first.
 */
public final class SampleReports
{
	public static final String TEAM = "sample-team";
	public static final String GAME = "sample-game";

	/** ZipXmlReport stops at the first entry that fails, so these go first. */
	private static final List<String> FIRST = Arrays.asList("version", "team.xml", "orders.xml");

	private SampleReports()
	{
	}

	/**
	 * Returns a sample folder on the test class path.
	 * @param name = TEAM or GAME
	 */
	public static File folder(String name)
	{
		URL url = SampleReports.class.getClassLoader().getResource(name);
		if (url == null)
			throw new IllegalStateException(name + " not on the class path");
		try
		{
			return new File(url.toURI());
		}
		catch (URISyntaxException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Zips a sample folder into a new temporary file, "version", "team.xml" and "orders.xml" first
	 * and the other files by name.
	 * @param name = TEAM or GAME
	 * @param suffix = file suffix, e.g. ".ubt" or ".ubg"
	 * @param left = names of files to leave out
	 * @return the zip file, deleted on exit
	 */
	public static File zip(String name, String suffix, String... left) throws IOException
	{
		List<File> files = new ArrayList<>(Arrays.asList(folder(name).listFiles()));
		files.sort(Comparator.comparing((File f) -> FIRST.contains(f.getName()) ? FIRST.indexOf(f.getName()) : FIRST.size())
			.thenComparing(File::getName));
		File zip = File.createTempFile(name, suffix);
		zip.deleteOnExit();
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip)))
		{
			for (File file : files)
			{
				if (Arrays.asList(left).contains(file.getName()))
					continue;
				out.putNextEntry(new ZipEntry(file.getName()));
				out.write(Files.readAllBytes(file.toPath()));
				out.closeEntry();
			}
		}
		return zip;
	}

	/**
	 * The sample team report with one of its files changed, loaded.
	 * @param file = name of the file to change, e.g. "general.xml"
	 * @param change = gives the new text from the sample's
	 */
	public static ZipXmlReport teamVariant(String file, UnaryOperator<String> change) throws IOException
	{
		ZipXmlReport report = new ZipXmlReport(teamVariantZip(file, change));
		report.load(null);
		return report;
	}

	/** The zip of the sample team report with one of its files changed, as teamVariant. */
	public static File teamVariantZip(String file, UnaryOperator<String> change) throws IOException
	{
		File zip = zip(TEAM, ".ubt", file);
		try (FileSystem fs = FileSystems.newFileSystem(zip.toPath()))
		{
			Files.writeString(fs.getPath(file), change.apply(Files.readString(new File(folder(TEAM), file).toPath())));
		}
		return zip;
	}

	/** The sample team report with another current day, loaded. */
	public static ZipXmlReport dayVariant(int day) throws IOException
	{
		ZipXmlReport report = teamVariant("general.xml",
			xml -> xml.replace("currentDay=\"10\"", "currentDay=\"" + day + "\""));
		assertEquals(day, report.getGeneral().getCurrentDay());
		return report;
	}
}
