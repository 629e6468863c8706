package callbacks;

import android.app.Activity;

import com.google.android.gms.internal.ads.o6;

import state.LifecycleState;

/**
 * The app-open ad's full-screen callback: once it is gone, the holder drops it and loads the next.
 */
public class AppOpenCallback implements o6.ScreenCallback {
    public final AppOpenHolder holder;
    public final LifecycleState state;
    public final Activity activity;

    public AppOpenCallback(AppOpenHolder holder, LifecycleState state, Activity activity) {
        this.holder = holder;
        this.state = state;
        this.activity = activity;
    }

    @Override
    public void onAdShowed() {
        holder.showing = true;
    }

    @Override
    public void onAdDismissed() {
        holder.ad = null;
        holder.showing = false;
        holder.load(activity);
    }

    @Override
    public void onAdFailedToShow(String error) {
        onAdDismissed();
    }
}
