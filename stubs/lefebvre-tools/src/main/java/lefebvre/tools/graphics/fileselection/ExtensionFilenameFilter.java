// Stands in for the outside tools library lefebvre.tools (not part of this project).
package lefebvre.tools.graphics.fileselection;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the names ending with one of the extensions (given with their dot, case ignored), and
 * the directories so that one can move through them.
 */
public class ExtensionFilenameFilter implements FilenameFilter
{
    private final String[] _extensions;

    public ExtensionFilenameFilter(String extension)
    {
        this(new String[] { extension });
    }

    public ExtensionFilenameFilter(String[] extensions)
    {
        _extensions = extensions;
    }

    public boolean accept(File dir, String name)
    {
        if (new File(dir, name).isDirectory())
            return true;
        for (int i = 0; i < _extensions.length; i++)
        {
            String ext = _extensions[i];
            if (name.regionMatches(true, name.length() - ext.length(), ext, 0, ext.length()))
                return true;
        }
        return false;
    }
}
