// Stands in for the outside tools library lefebvre.tools (not part of this project).
package lefebvre.tools.trace;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/** A debug log: each println appends one line to the file. */
public class Trace
{
    private final File _file;

    /** Starts the log in the file, emptied first unless append is true. */
    public Trace(File file, boolean append)
    {
        _file = file;
        if (!append)
            file.delete();
    }

    public synchronized void println(String line)
    {
        try (PrintWriter out = new PrintWriter(new FileWriter(_file, true)))
        {
            out.println(line);
        }
        catch (IOException e)
        {
            System.err.println(line);
        }
    }

    public void println(Object o)
    {
        println(String.valueOf(o));
    }
}
