package callbacks;

import ads.AdRequestWrapper;
import ads.AdViewWrapper;

import android.util.Log;

import net.gardera.MagnetSN.Act;

/**
 * The extra banner load (only when CFI is set): places the loaded banner in the ad layout.
 */
public class ExtraAdLoadCallback implements AdRequestWrapper.LoadCallback<AdViewWrapper> {
    public final Act act;

    public ExtraAdLoadCallback(Act act) {
        this.act = act;
    }

    @Override
    public void onAdLoaded(AdViewWrapper ad) {
        act.adLayout.addView(ad);
    }

    @Override
    public void onAdFailedToLoad(String error) {
        Log.w("MagnetSN", "extra banner failed: " + error);
    }
}
