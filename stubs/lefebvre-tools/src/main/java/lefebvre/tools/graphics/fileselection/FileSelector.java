// Stands in for the outside tools library lefebvre.tools (not part of this project).
package lefebvre.tools.graphics.fileselection;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * An embedded file browser. It lists one directory through a filter, folders first; a double
 * click (or Enter) on a folder or on ".." opens it, and picking a file fires a FileSelectionEvent.
 * Only files are reported, never null; moving to another folder keeps the last picked file.
 */
public class FileSelector extends JPanel
{
    private final FilenameFilter _filter;
    private final JLabel _dirLabel = new JLabel();
    private final DefaultListModel<File> _listModel = new DefaultListModel<File>();
    private final JList<File> _list = new JList<File>(_listModel);
    private final Vector<FileSelectionListener> _listeners = new Vector<FileSelectionListener>();
    private File _directory;
    private File _parent;
    private File _selected;
    private boolean _updating;

    public FileSelector(File dir, FilenameFilter filter)
    {
        super(new BorderLayout());
        _filter = filter;
        _list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        _list.setCellRenderer(new DefaultListCellRenderer()
        {
            public Component getListCellRendererComponent(JList list, Object value, int index,
                boolean isSelected, boolean cellHasFocus)
            {
                File f = (File) value;
                super.getListCellRendererComponent(list, f == _parent ? ".." : f.getName(), index,
                    isSelected, cellHasFocus);
                setIcon(UIManager.getIcon(f.isDirectory() ? "FileView.directoryIcon" : "FileView.fileIcon"));
                return this;
            }
        });
        _list.addListSelectionListener(new ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent e)
            {
                File f = _list.getSelectedValue();
                if (!_updating && !e.getValueIsAdjusting() && f != null && f.isFile())
                {
                    _selected = f;
                    fireFileSelected();
                }
            }
        });
        _list.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                if (e.getClickCount() == 2)
                    openSelectedDirectory();
            }
        });
        _list.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                    openSelectedDirectory();
            }
        });
        add(_dirLabel, BorderLayout.NORTH);
        add(new JScrollPane(_list), BorderLayout.CENTER);
        showDirectory(dir);
    }

    public void addFileSelectionListener(FileSelectionListener l)
    {
        _listeners.add(l);
    }

    /** Shows the file's directory, selects the file and tells the listeners. */
    public void setSelectedFile(File f)
    {
        f = f.getAbsoluteFile();
        if (f.getParentFile() != null)
            showDirectory(f.getParentFile());
        _updating = true;
        _list.setSelectedValue(f, true);
        _updating = false;
        _selected = f;
        fireFileSelected();
    }

    /** The last picked file, or null. */
    public File getSelectedFile()
    {
        return _selected;
    }

    /** The directory shown. */
    public File getSelectedDirectory()
    {
        return _directory;
    }

    private void openSelectedDirectory()
    {
        File f = _list.getSelectedValue();
        if (f != null && f.isDirectory())
            showDirectory(f);
    }

    private void showDirectory(File dir)
    {
        _directory = dir.getAbsoluteFile();
        _parent = _directory.getParentFile();
        _dirLabel.setText(_directory.getPath());
        File[] files = _directory.listFiles(_filter);
        if (files == null)
            files = new File[0];
        Arrays.sort(files, new Comparator<File>()
        {
            public int compare(File a, File b)
            {
                if (a.isDirectory() != b.isDirectory())
                    return a.isDirectory() ? -1 : 1;
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        _updating = true;
        _listModel.clear();
        if (_parent != null)
            _listModel.addElement(_parent);
        for (int i = 0; i < files.length; i++)
            if (!files[i].isHidden())
                _listModel.addElement(files[i]);
        _updating = false;
    }

    private void fireFileSelected()
    {
        FileSelectionEvent e = new FileSelectionEvent(this, _selected);
        for (int i = 0; i < _listeners.size(); i++)
            _listeners.get(i).fileSelected(e);
    }
}
