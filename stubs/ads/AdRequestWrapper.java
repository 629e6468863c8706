/* Stand-in for the ads SDK's ad request and its load callback: no network, no real ad. */
package ads;

import android.os.Bundle;

import sdk.AdRequestBuilder;

public class AdRequestWrapper {
    public final Bundle extras;

    public AdRequestWrapper(AdRequestBuilder builder) {
        extras = builder.extras;
    }

    /** Told the result of a load. */
    public interface LoadCallback<T> {
        void onAdLoaded(T ad);

        void onAdFailedToLoad(String error);
    }
}
