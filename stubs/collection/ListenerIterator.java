/* Stand-in for the UI library's iterator over a ListenerList. */
package collection;

import java.util.Iterator;

public class ListenerIterator implements Iterator<Object> {
    private final Iterator<?> entries;

    public ListenerIterator(ListenerList list) {
        entries = list.iterator();
    }

    public boolean hasNext() {
        return entries.hasNext();
    }

    public Object next() {
        return entries.next();
    }
}
