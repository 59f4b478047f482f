// Stands in for the outside tools library lefebvre.tools (not part of this project).
package lefebvre.tools.collections;

import java.util.Arrays;

/** A growable list of int. */
public class IntList
{
    private int[] _items = new int[8];
    private int _size;

    public IntList()
    {
    }

    public void add(int value)
    {
        if (_size == _items.length)
            _items = Arrays.copyOf(_items, _size * 2);
        _items[_size++] = value;
    }

    public int item(int index)
    {
        if (index < 0 || index >= _size)
            throw new IndexOutOfBoundsException("" + index);
        return _items[index];
    }

    public int size()
    {
        return _size;
    }

    public boolean contains(int value)
    {
        return indexOf(value) >= 0;
    }

    /** Removes the first occurrence of the value. */
    public void removeElement(int value)
    {
        int i = indexOf(value);
        if (i < 0)
            return;
        System.arraycopy(_items, i + 1, _items, i, _size - i - 1);
        _size--;
    }

    public void removeAllElements()
    {
        _size = 0;
    }

    public void setElementAt(int value, int index)
    {
        item(index);
        _items[index] = value;
    }

    private int indexOf(int value)
    {
        for (int i = 0; i < _size; i++)
            if (_items[i] == value)
                return i;
        return -1;
    }
}
