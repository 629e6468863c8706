/* Stand-in for the lifecycle library's MethodCallsLogger under its renamed name: calledMethods is that logger's own map. */
package tracking;

import androidx.lifecycle.MethodCallsLogger;

import java.lang.reflect.Field;
import java.util.HashMap;

public class LifecycleEventMap {
    public final HashMap calledMethods;

    public LifecycleEventMap(MethodCallsLogger logger) {
        try {
            Field field = MethodCallsLogger.class.getDeclaredField("calledMethods");
            field.setAccessible(true);
            calledMethods = (HashMap) field.get(logger);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
