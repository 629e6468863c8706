/* Stand-in for the UI library's night-mode registry: the mode, its lock and the registered entries. */
package ui;

import collection.ListenerList;

public class AdCache {
    /** -100: unspecified; -1: follow the system. */
    public static int nightMode = -100;
    public static final Object lock = new Object();
    public static final ListenerList entries = new ListenerList();
}
