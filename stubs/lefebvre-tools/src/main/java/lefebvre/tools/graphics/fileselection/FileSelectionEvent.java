// Stands in for the outside tools library lefebvre.tools (not part of this project).
package lefebvre.tools.graphics.fileselection;

import java.io.File;
import java.util.EventObject;

/** A file picked in a FileSelector (the source). */
public class FileSelectionEvent extends EventObject
{
    private final File _file;

    public FileSelectionEvent(Object source, File file)
    {
        super(source);
        _file = file;
    }

    public File getSelectedFile()
    {
        return _file;
    }
}
