/*
 * Writes each banner load result to the Android log under the MagnetSN tag, marked with the index
 * fixed at construction: success at debug level, failure at warning level with the error text.
 */
package callbacks;

import ads.AdRequestWrapper;
import ads.AdViewWrapper;

import android.util.Log;

/**
 * The banner's listener: logs how banner number {@code index} loaded.
 */
public class AdListenerEvent implements AdRequestWrapper.LoadCallback<AdViewWrapper> {
    public final int index;

    public AdListenerEvent(int index) {
        this.index = index;
    }

    @Override
    public void onAdLoaded(AdViewWrapper ad) {
        Log.d("MagnetSN", "banner " + index + " loaded");
    }

    @Override
    public void onAdFailedToLoad(String error) {
        Log.w("MagnetSN", "banner " + index + " failed: " + error);
    }
}
