/* Stand-in for the ads SDK's initialiser: no network, it only marks the SDK as initialised. */
package adclient;

import android.content.Context;

public class MobileAdsInitializer {
    private static final MobileAdsInitializer INSTANCE = new MobileAdsInitializer();
    public volatile boolean initialized;

    public static MobileAdsInitializer getInstance() {
        return INSTANCE;
    }

    /** Every caller passes no completion listener. */
    public void initialize(Context context, Runnable onComplete) {
        initialized = true;
    }
}
