// Stands in for the outside tools library lefebvre.tools (not part of this project).
package lefebvre.tools.graphics.fileselection;

import java.util.EventListener;

/** Told when a file is picked in a FileSelector. */
public interface FileSelectionListener extends EventListener
{
    void fileSelected(FileSelectionEvent e);
}
