package net.gardera.MagnetSN;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Passes lifecycle events to adoload; only ON_START does anything.
 */
public class adoload_LifecycleAdapter implements GeneratedAdapter {
    public final adoload app;

    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean skip, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (skip) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // run the observer method at most once per logger: approveCall marks bit 1 for
            // onMoveToForeground, so a second ON_START with the same logger returns, while a null
            // logger calls every time.
            if (hasLogger && !logger.approveCall("onMoveToForeground", 1)) {
                return;
            }
            app.onMoveToForeground();
        }
    }

    public adoload_LifecycleAdapter(adoload app) {
        this.app = app;
    }
}
