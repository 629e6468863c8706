/* Stand-in for the ads SDK's banner view: keeps its size, listener and last request; a load succeeds at once, without network. */
package ads;

import adclient.AdViewCore;

import android.content.Context;
import android.widget.FrameLayout;

public class AdViewWrapper extends FrameLayout {
    public final AdViewCore core = new AdViewCore();
    public BannerSize size;
    public AdRequestWrapper.LoadCallback<AdViewWrapper> listener;
    public AdRequestWrapper request;

    public AdViewWrapper(Context context) {
        super(context);
    }

    public void setAdSize(BannerSize size) {
        this.size = size;
    }

    public void setAdListener(AdRequestWrapper.LoadCallback<AdViewWrapper> listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestWrapper request) {
        this.request = request;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }
}
