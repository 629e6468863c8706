/* Stand-in for the UI library's night-mode dispatch to one registered entry. */
package util;

import android.app.Activity;

public class AdListenerRegistry {
    /** Recreates a registered activity so it takes the current night mode; a cleared reference gives null and nothing happens. */
    public static void dispatch(Object entry) {
        if (entry instanceof Activity) {
            ((Activity) entry).recreate();
        }
    }
}
