/* Stand-in for the ads SDK's interstitial ad: no network, no real ad; shown with b(activity) of o6. */
package com.google.android.gms.internal.ads;

import ads.AdRequestWrapper;

import android.content.Context;

public class kd extends o6 {
    public kd(String adUnitId) {
        super(adUnitId);
    }

    /** Loads an interstitial: it succeeds at once. */
    public static void a(Context context, String adUnitId, AdRequestWrapper request, AdRequestWrapper.LoadCallback<kd> callback) {
        callback.onAdLoaded(new kd(adUnitId));
    }
}
