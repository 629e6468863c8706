/* Stand-in for the UI library's set of registered night-mode entries, held by weak references. */
package collection;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ListenerList extends ArrayList<WeakReference<Object>> {
}
