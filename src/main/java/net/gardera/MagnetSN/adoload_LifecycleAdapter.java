package net.gardera.MagnetSN;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import java.util.HashMap;

import tracking.LifecycleEventMap;

/**
 * Passes lifecycle events to adoload; only ON_START does anything.
 */
public class adoload_LifecycleAdapter implements GeneratedAdapter {
    public final adoload app;

    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean skip, MethodCallsLogger logger) {
        LifecycleEventMap map = logger == null ? null : new LifecycleEventMap(logger);
        boolean hasMap = map != null;
        if (skip) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasMap) {
                // run the observer method at most once per map
                HashMap calledMethods = map.calledMethods;
                Integer called = (Integer) calledMethods.get("onMoveToForeground");
                int flags;
                if (called != null) {
                    flags = called;
                } else {
                    flags = 0;
                }
                // Bit 1 marks onMoveToForeground as run for this map; a second ON_START with the
                // same map returns, while a null map calls every time.
                boolean alreadyCalled = (flags & 1) != 0;
                calledMethods.put("onMoveToForeground", flags | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            app.onMoveToForeground();
        }
    }

    public adoload_LifecycleAdapter(adoload app) {
        this.app = app;
    }
}
