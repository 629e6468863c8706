/* Stand-in for the consent SDK's process-wide provider: its consent manager and background executor. */
package sdk;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AdSdkProvider {
    private static AdSdkProvider instance;
    public final ServiceHolder consentHolder = new ServiceHolder(new ConsentManager(this));
    public final Executor executor = Executors.newSingleThreadExecutor();

    public static synchronized AdSdkProvider getInstance(Context context) {
        if (instance == null) {
            instance = new AdSdkProvider();
        }
        return instance;
    }
}
