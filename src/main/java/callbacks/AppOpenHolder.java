package callbacks;

import ads.AdRequestWrapper;

import android.content.Context;

import com.google.android.gms.internal.ads.o6;

import java.util.Date;

import sdk.AdRequestBuilder;

/**
 * The app-open ad, its load time and whether it is loading or showing.
 */
public class AppOpenHolder implements AdRequestWrapper.LoadCallback<o6> {
    public long loadTime;
    public o6 ad;
    public boolean loading;
    public boolean showing;

    /** Starts one load, unless one is under way or an ad younger than four hours is kept. */
    public void load(Context context) {
        if (loading || ad != null && new Date().getTime() - loadTime < 4 * 60 * 60 * 1000) {
            return;
        }
        loading = true;
        o6.load(context, "ca-app-pub-XXXXXXXXXXXXXXXX/ZZZZZZZZZZ", new AdRequestWrapper(new AdRequestBuilder(7)), this);
    }

    @Override
    public void onAdLoaded(o6 loaded) {
        ad = loaded;
        loadTime = new Date().getTime();
        loading = false;
    }

    @Override
    public void onAdFailedToLoad(String error) {
        loading = false;
    }
}
