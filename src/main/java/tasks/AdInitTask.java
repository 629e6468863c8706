package tasks;

import adclient.MobileAdsInitializer;

import android.content.Context;

/**
 * Initialises the ads SDK; adoload runs it on its own thread.
 */
public class AdInitTask implements Runnable {
    public final Context context;

    /** kind 2 is the ads SDK, the only one there is. */
    public AdInitTask(Context context, int kind) {
        this.context = context;
    }

    @Override
    public void run() {
        MobileAdsInitializer.getInstance().initialize(context, null);
    }
}
