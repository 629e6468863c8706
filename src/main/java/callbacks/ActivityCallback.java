package callbacks;

import net.gardera.MagnetSN.Act;

/**
 * The consent update's success: loads the ads once consent allows them.
 */
public class ActivityCallback implements Runnable {
    public final Act act;

    public ActivityCallback(Act act) {
        this.act = act;
    }

    @Override
    public void run() {
        if (act.consentManager.shouldLoadAds()) {
            act.loadAds();
        }
    }
}
