/* Stand-in for the ads SDK's app-open ad, and base of its interstitial kd: no network, no real ad. */
package com.google.android.gms.internal.ads;

import ads.AdRequestWrapper;

import android.app.Activity;
import android.content.Context;

public class o6 {
    public final String adUnitId;
    /** Holds the full-screen callback in h. */
    public final Content b = new Content();

    public o6(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an app-open ad: it succeeds at once. */
    public static void load(Context context, String adUnitId, AdRequestWrapper request, AdRequestWrapper.LoadCallback<o6> callback) {
        callback.onAdLoaded(new o6(adUnitId));
    }

    /** Shows the ad: its callback is told that it showed, then that it was dismissed. */
    public void b(Activity activity) {
        if (b.h != null) {
            b.h.onAdShowed();
            b.h.onAdDismissed();
        }
    }

    public static class Content {
        public ScreenCallback h;
    }

    /** Told what a full-screen ad does. */
    public interface ScreenCallback {
        void onAdShowed();

        void onAdDismissed();

        void onAdFailedToShow(String error);
    }
}
