/* Stand-in for the consent SDK's consent information: no network; consent is found not required once an update ends. */
package sdk;

import consent.ConsentRequestParams;

public class ConsentManager {
    public final Object lock = new Object();
    public boolean updating;
    public boolean notRequired;
    public ConsentRequestParams requestParams;
    public final AdSdkProvider sdk;

    public ConsentManager(AdSdkProvider sdk) {
        this.sdk = sdk;
    }

    /** False until an update has ended. */
    public boolean shouldLoadAds() {
        synchronized (lock) {
            return notRequired;
        }
    }
}
