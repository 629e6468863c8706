/* Stand-in for the ads SDK's separate banner load: no network, it hands the callback a new banner at once. */
package loader;

import ads.AdRequestWrapper;
import ads.AdViewWrapper;

import android.content.Context;

import banner.BannerAdView;

public class BannerLoader {
    public static void load(Context context, String adUnitId, AdRequestWrapper request, AdRequestWrapper.LoadCallback<AdViewWrapper> callback) {
        BannerAdView view = new BannerAdView(context);
        view.core.adUnitId = adUnitId;
        view.request = request;
        callback.onAdLoaded(view);
    }
}
