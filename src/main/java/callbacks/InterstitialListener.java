package callbacks;

import ads.AdRequestWrapper;

import com.google.android.gms.internal.ads.kd;

import net.gardera.MagnetSN.Act;

/**
 * Keeps a loaded interstitial in the activity, and drops it when a load fails.
 */
public class InterstitialListener implements AdRequestWrapper.LoadCallback<kd> {
    public final Act act;

    public InterstitialListener(Act act) {
        this.act = act;
    }

    @Override
    public void onAdLoaded(kd ad) {
        act.mInterstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(String error) {
        act.mInterstitialAd = null;
    }
}
