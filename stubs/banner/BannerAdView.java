/* Stand-in for the ads SDK's banner view (see ads.AdViewWrapper): no network, no real ad. */
package banner;

import ads.AdViewWrapper;

import android.content.Context;

public class BannerAdView extends AdViewWrapper {
    public BannerAdView(Context context) {
        super(context);
    }
}
