/* Stand-in for the ads SDK's request builder: collects the extras of a request. */
package sdk;

import android.os.Bundle;

public class AdRequestBuilder {
    public final Bundle extras = new Bundle();

    /** The flags are the SDK's own and mean nothing here. */
    public AdRequestBuilder(int flags) {
    }

    public void addExtras(Bundle bundle) {
        extras.putAll(bundle);
    }
}
