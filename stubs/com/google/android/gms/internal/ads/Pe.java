/* Stand-in for the consent SDK's update task: no network; it finds consent not required and reports success on the main thread. */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import consent.ConsentRequestParams;

import java.util.function.Consumer;

import sdk.AdSdkProvider;
import sdk.ConsentManager;

public class Pe implements Runnable {
    private final AdSdkProvider sdk;
    private final ConsentRequestParams params;
    private final Runnable onUpdated;

    public Pe(AdSdkProvider sdk, Activity activity, ConsentRequestParams params, Runnable onUpdated, Consumer<String> onFailed) {
        this.sdk = sdk;
        this.params = params;
        this.onUpdated = onUpdated;
    }

    public void run() {
        ConsentManager manager = (ConsentManager) sdk.consentHolder.get();
        synchronized (manager.lock) {
            manager.requestParams = params;
            manager.notRequired = true;
            manager.updating = false;
        }
        new Handler(Looper.getMainLooper()).post(onUpdated);
    }
}
